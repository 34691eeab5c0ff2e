#include "app.h"
#include "platform.h"
#include <cstdio>
#include <fstream>
#include <sqlite3.h>
#include <sys/stat.h>

// The signal bridge's registry of Java listeners.

namespace {
struct Listener {
    jobject ref;
    std::function<void()> disconnect;
};
std::map<long long, Listener> gListeners;
long long gLastToken = 0;
}

long long slots::add(jobject obj, const std::function<std::function<void()>(jobject)>& connect) {
    JNIEnv* env = platform::env();
    jobject ref = env->NewGlobalRef(obj);
    long long token = ++gLastToken;
    gListeners[token] = Listener{ref, connect(ref)};
    return token;
}

void disconnectSlot(long long token) {
    auto it = gListeners.find(token);
    if (it == gListeners.end()) return;
    Listener l = it->second;
    gListeners.erase(it);
    l.disconnect();
    platform::env()->DeleteGlobalRef(l.ref);
}

jmethodID slots::method(JNIEnv* env, jobject obj, const std::string& name, const char* sig) {
    jclass cls = env->GetObjectClass(obj);
    while (cls) {
        jmethodID m = env->GetMethodID(cls, name.c_str(), sig);
        if (m) {
            env->DeleteLocalRef(cls);
            return m;
        }
        env->ExceptionClear();  // NoSuchMethodError: try the superclass
        jclass super = env->GetSuperclass(cls);
        env->DeleteLocalRef(cls);
        cls = super;
    }
    fprintf(stderr, "core: no method %s%s for a slot\n", name.c_str(), sig);
    return nullptr;
}

void slots::checkException(JNIEnv* env) {
    if (env->ExceptionCheck()) {
        env->ExceptionDescribe();
        env->ExceptionClear();
    }
}

// Connects a Java method to one of the app's signals; call(env, ref, method, args...) makes the call.
template <class R, class... A, class Call>
static long long connectJava(jobject obj, const std::string& fname, const char* sig, Signal<R(A...)>& signal, Call call) {
    return slots::add(obj, [&signal, fname, sig, call](jobject ref) -> std::function<void()> {
        jmethodID m = slots::method(platform::env(), ref, fname, sig);
        if (!m) return [] {};
        int id = signal.connect([ref, m, call](A... args) -> R {
            JNIEnv* env = platform::env();
            return call(env, ref, m, args...);
        });
        return [&signal, id] { signal.disconnect(id); };
    });
}

long long connectScaleStatusChanged(jobject obj, const std::string& fname, AppContext& app) {
    return connectJava(obj, fname, "(I)V", app.ScaleStatusChanged, [](JNIEnv* env, jobject ref, jmethodID m, int status) {
        env->CallVoidMethod(ref, m, jint(status));
        slots::checkException(env);
    });
}

long long connectBuildRecipeChanged(jobject obj, const std::string& fname, AppContext& app) {
    return connectJava(obj, fname, "(Lcom/zenvebex/perfectcommon/jni/ActiveRecipe;)V", app.BuildRecipeChanged,
                       [](JNIEnv* env, jobject ref, jmethodID m, std::shared_ptr<ActiveRecipe> r) {
                           jobject arg = slots::wrap(env, "ActiveRecipe", r);
                           env->CallVoidMethod(ref, m, arg);
                           slots::checkException(env);
                           if (arg) env->DeleteLocalRef(arg);
                       });
}

long long connectHardwareButton(jobject obj, const std::string& fname, AppContext& app) {
    return connectJava(obj, fname, "(IZ)Z", app.HardwareButton, [](JNIEnv* env, jobject ref, jmethodID m, int button, bool down) {
        bool handled = env->CallBooleanMethod(ref, m, jint(button), jboolean(down));
        slots::checkException(env);
        return handled;
    });
}

long long connectBatteryStatus(jobject obj, const std::string& fname, AppContext& app) {
    return connectJava(obj, fname, "(Z)V", app.BatteryStatus, [](JNIEnv* env, jobject ref, jmethodID m, bool low) {
        env->CallVoidMethod(ref, m, jboolean(low));
        slots::checkException(env);
    });
}

// AppContext

AppContext* AppContext::instance() {
    static AppContext app;
    return &app;
}

// Creates the directories of a file's path.
static void makeParentDirs(const std::string& file) {
    for (size_t at = file.find('/', 1); at != std::string::npos; at = file.find('/', at + 1))
        mkdir(file.substr(0, at).c_str(), 0755);
}

static bool fileExists(const std::string& file) {
    struct stat st;
    return stat(file.c_str(), &st) == 0;
}

void AppContext::init(const path& db_rw_path, const path& db_readonly_path, const path& library_path,
                      const std::deque<std::string>& langCodes) {
    const std::string& rw = db_rw_path.string();
    const std::string& ro = db_readonly_path.string();
    // First start: the user's database is a copy of the bundled one.
    if (!fileExists(rw)) {
        std::string bytes;
        bool found;
        if (!ro.empty() && ro[0] == '/') {
            std::ifstream in(ro, std::ios::binary);
            bytes.assign(std::istreambuf_iterator<char>(in), std::istreambuf_iterator<char>());
            found = bool(in) || !bytes.empty();
        } else {
            found = platform::readAsset(ro, bytes);
        }
        if (!found) throw std::runtime_error("no bundled database at " + ro);
        makeParentDirs(rw);
        std::ofstream out(rw, std::ios::binary);
        out.write(bytes.data(), bytes.size());
        if (!out) throw std::runtime_error("cannot write " + rw);
    }
    mDB.reset();
    mDB.reset(new PerfectDB(rw, "en"));
    // The content language: the first preferred one that the data has.
    for (auto& lang : langCodes) {
        PerfectDB::Stmt s(*mDB, "SELECT 1 FROM languages WHERE code = ?");
        s.bind(1, lang);
        if (s.step()) {
            mDB->language(lang);
            break;
        }
    }
    mPrefs.mDB = mDB.get();
    mPrefs.load();
}

PerfectDB* AppContext::getDB() { return mDB.get(); }
Scale* AppContext::getScale() { return &mScale; }
Preferences& AppContext::getPreferences() { return mPrefs; }
region_t AppContext::region() {
    // The region the app guessed on the first start is kept from then on.
    if (!mPrefs.mStored) mPrefs.save();
    return mPrefs.mRegion;
}
void AppContext::region(region_t value) { mPrefs.mRegion = value; }
std::string AppContext::author() { return platform::authorString(); }
std::shared_ptr<ActiveRecipe> AppContext::getBuildRecipe() { return mBuildRecipe; }

void AppContext::setBuildRecipe(std::shared_ptr<ActiveRecipe> r) {
    mBuildRecipe = r;
    BuildRecipeChanged.emit(r);
}

void AppContext::post(std::function<void()> event) {
    std::lock_guard<std::mutex> lock(mPendingMutex);
    mPending.push_back(std::move(event));
}

// processPackets: see packets.cpp.
