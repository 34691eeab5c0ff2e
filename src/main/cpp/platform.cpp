#include "platform.h"
#include "audio_device.h"
#include <algorithm>

audio_data_t timer{"timer.wav"};
audio_data_t ding_1{"ding_1.wav"};

namespace {
JavaVM* gVm = nullptr;
jobject gAssets = nullptr;
std::string gWorkDir, gResPath, gVersion, gAuthor, gFilePrefix;
bool gTablet = false, gFskAuto = true, gFskHigh = true, gData = false, gEnabled = false;
float gVolume = 1.0f;
}

extern "C" JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM* vm, void*) {
    gVm = vm;
    return JNI_VERSION_1_6;
}

namespace platform {
JavaVM* vm() { return gVm; }

JNIEnv* env() {
    JNIEnv* e = nullptr;
    if (gVm->GetEnv(reinterpret_cast<void**>(&e), JNI_VERSION_1_6) != JNI_OK)
        gVm->AttachCurrentThreadAsDaemon(reinterpret_cast<void**>(&e), nullptr);
    return e;
}

bool readAsset(const std::string& path, std::string& out) {
    if (!gAssets) return false;
    JNIEnv* e = env();
    e->PushLocalFrame(8);
    jclass amClass = e->GetObjectClass(gAssets);
    jmethodID open = e->GetMethodID(amClass, "open", "(Ljava/lang/String;)Ljava/io/InputStream;");
    jobject in = e->CallObjectMethod(gAssets, open, e->NewStringUTF(path.c_str()));
    if (e->ExceptionCheck()) {  // FileNotFoundException: no such asset
        e->ExceptionClear();
        e->PopLocalFrame(nullptr);
        return false;
    }
    jclass inClass = e->GetObjectClass(in);
    jmethodID read = e->GetMethodID(inClass, "read", "([B)I");
    jbyteArray buf = e->NewByteArray(16384);
    out.clear();
    for (jint n; (n = e->CallIntMethod(in, read, buf)) > 0 && !e->ExceptionCheck();) {
        size_t at = out.size();
        out.resize(at + n);
        e->GetByteArrayRegion(buf, 0, n, reinterpret_cast<jbyte*>(&out[at]));
    }
    bool ok = !e->ExceptionCheck();
    e->ExceptionClear();
    e->CallVoidMethod(in, e->GetMethodID(inClass, "close", "()V"));
    e->ExceptionClear();
    e->PopLocalFrame(nullptr);
    return ok;
}

const std::string& workDir() { return gWorkDir; }
const std::string& resPath() { return gResPath; }
const std::string& appVersion() { return gVersion; }
const std::string& authorString() { return gAuthor; }
bool tablet() { return gTablet; }
bool fskHigh() { return gFskHigh; }
bool dataEnabled() { return gData; }
bool platformEnabled() { return gEnabled; }
}

void audio_init() { audio_device::open(); }
void SetFskLow() { gFskHigh = false; }
void SetFskHigh() { gFskHigh = true; }
void SetFskAuto(bool fskAuto) { gFskAuto = fskAuto; }
void audio_setFilePrefix(const std::string& prefix) { gFilePrefix = prefix; }
void audio_enableData(bool enable) { gData = enable; }

float audio_setVolume(float val) {
    gVolume = std::min(1.0f, std::max(0.0f, val));
    audio_device::setVolume(gVolume);
    return gVolume;
}

float audio_getVolume() { return gVolume; }

void audio_play(audio_data_t* audio) {
    if (audio) audio_device::play(gFilePrefix + audio->filename);
}

void enableScaleAudio(bool enabled) { audio_device::enable(enabled); }

void audio_platformEnable(bool on) {
    gEnabled = on;
    audio_device::enable(on);
}

void audio_platformSetRecordingPreset(int preset) { audio_device::setRecordingPreset(preset); }

void initAndroidFS(jobject objThis, const std::string& rootPath, const std::string& resPath) {
    JNIEnv* e = platform::env();
    if (gAssets) e->DeleteGlobalRef(gAssets);
    gAssets = objThis ? e->NewGlobalRef(objThis) : nullptr;
    gWorkDir = rootPath;
    gResPath = resPath;
}

void initAndroidMisc(const std::string& app_version, const std::string& author_string, bool tabletFlag) {
    gVersion = app_version;
    gAuthor = author_string;
    gTablet = tabletFlag;
}
