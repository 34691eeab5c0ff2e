// The platform layer: the audio link to the scale (over the device in stubs/native), the Android
// file system (assets read through the app's AssetManager) and the facts the app hands in.
#pragma once
#include <jni.h>
#include <string>

// One sound the app can play; filename is relative to audio_setFilePrefix's prefix.
struct audio_data_t {
    std::string filename;
};

// The sounds the core plays.
extern audio_data_t timer;
extern audio_data_t ding_1;

void audio_init();
void SetFskLow();
void SetFskHigh();
void SetFskAuto(bool fskAuto);
void audio_setFilePrefix(const std::string& prefix);
void audio_enableData(bool enable);
float audio_setVolume(float val);
float audio_getVolume();
void audio_play(audio_data_t* audio);
void enableScaleAudio(bool enabled);
void audio_platformEnable(bool on);
void audio_platformSetRecordingPreset(int preset);
void initAndroidFS(jobject objThis, const std::string& rootPath, const std::string& resPath);
void initAndroidMisc(const std::string& app_version, const std::string& author_string, bool tabletFlag);

#ifndef SWIG
namespace platform {
// The Java VM, and this thread's JNIEnv (threads that native code starts are attached).
JavaVM* vm();
JNIEnv* env();
// Reads an asset through the AssetManager given to initAndroidFS; false when it is missing.
bool readAsset(const std::string& path, std::string& out);
// initAndroidFS's and initAndroidMisc's arguments.
const std::string& workDir();
const std::string& resPath();
const std::string& appVersion();
const std::string& authorString();
bool tablet();
// The audio state the app sets.
bool fskHigh();
bool dataEnabled();
bool platformEnabled();
}
#endif
