// AppContext, the process-wide singleton that owns the database, the scale and the preferences,
// and the bridge that lets Java objects listen to the core's signals (connectXxx/disconnectSlot).
#pragma once
#include "db.h"
#include "scale.h"
#include "signal.h"
#include <jni.h>
#ifndef SWIG
#include <functional>
#include <list>
#endif

class ActiveRecipe;

#ifndef SWIG
namespace slots {
// Registers a Java listener: a global ref to obj is kept until disconnectSlot(token). connect is
// given the global ref and must connect to the signal and return a function that disconnects.
// Returns the token (> 0).
long long add(jobject obj, const std::function<std::function<void()>(jobject)>& connect);
// Looks up obj's method name with the JNI signature sig on its class or a superclass.
jmethodID method(JNIEnv* env, jobject obj, const std::string& name, const char* sig);
// Logs and clears a Java exception a slot threw.
void checkException(JNIEnv* env);
// A Java wrapper (package jni) owning a new shared_ptr to p, for a slot's argument; null for null.
template <class T>
jobject wrap(JNIEnv* env, const char* className, std::shared_ptr<T> p) {
    if (!p) return nullptr;
    std::string cls = std::string("com/zenvebex/perfectcommon/jni/") + className;
    jclass c = env->FindClass(cls.c_str());
    jmethodID init = env->GetMethodID(c, "<init>", "(JZ)V");
    jobject o = env->NewObject(c, init, (jlong) new std::shared_ptr<T>(p), JNI_TRUE);
    env->DeleteLocalRef(c);
    return o;
}
}
#endif

class AppContext {
public:
    enum scale_status_t { SCALE_DETECTED = 0, SCALE_CONNECTED = 1, SCALE_DISCONNECTED = 2, SCALE_NOTRAY = 3, SCALE_UNSUPPORTED = 4 };
    enum template_recipe_t { TR_BUILT = 0, TR_SHAKENED = 1, TR_STIRRED = 2 };

    static AppContext* instance();
    // Opens the user's database at db_rw_path, copied on the first start from the bundled one
    // (db_readonly_path: an asset path, or a file); langCodes = preferred languages.
    void init(const path& db_rw_path, const path& db_readonly_path, const path& library_path, const std::deque<std::string>& langCodes);
    PerfectDB* getDB();
    Scale* getScale();
    Preferences& getPreferences();
    region_t region();  // the preferences' region
    void region(region_t value);
    std::string author();  // the user's author string (initAndroidMisc's)
    std::shared_ptr<ActiveRecipe> getBuildRecipe();
    void setBuildRecipe(std::shared_ptr<ActiveRecipe> r);  // emits BuildRecipeChanged
    std::shared_ptr<Recipe> getTemplateRecipe(AppContext::template_recipe_t whichTemplate);
    // Delivers what the scale sent since the last call, emitting the signals; returns at once
    // when nothing is queued.
    void processPackets();
    bool no_tray_notified();
    // Test hooks: events delivered by the next processPackets().
    void testScale(float newAmt);
    void scaleButtonHit(int mask);
    void fakeBatteryLow();

#ifndef SWIG
    // Queues an event (a scale packet's effect) for the next processPackets().
    void post(std::function<void()> event);
    Signal<void(int)> ScaleStatusChanged;             // AppContext::scale_status_t
    Signal<void(std::shared_ptr<ActiveRecipe>)> BuildRecipeChanged;
    Signal<bool(int, bool)> HardwareButton;           // (standardUpdateBits button, down); true = handled
    Signal<void(bool)> BatteryStatus;                 // low
private:
    AppContext() = default;
    std::unique_ptr<PerfectDB> mDB;
    Scale mScale;
    Preferences mPrefs;
    std::shared_ptr<ActiveRecipe> mBuildRecipe;
    std::deque<std::function<void()>> mPending;
    std::mutex mPendingMutex;
    // The packet decoder's state (packets.cpp).
    int mKeys = 0;                 // the scale's keys held down
    bool mNoTrayNotified = false;  // SCALE_NOTRAY was sent and the tray is not back
    bool mDataSeen = false;        // the headset's data line was on at the last processPackets
    friend struct PacketDecoder;
#endif
};

long long connectScaleStatusChanged(jobject obj, const std::string& fname, AppContext& app);
long long connectBuildRecipeChanged(jobject obj, const std::string& fname, AppContext& app);
long long connectHardwareButton(jobject obj, const std::string& fname, AppContext& app);
long long connectBatteryStatus(jobject obj, const std::string& fname, AppContext& app);
// Drops a listener; unknown or already dropped tokens are ignored.
void disconnectSlot(long long token);

// The recipe page of the browser: a whole HTML page.
std::string browse_recipe_html(std::shared_ptr<Recipe> r, PerfectDB& db);
