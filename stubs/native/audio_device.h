// Plain stand-in for the scale's audio device: OpenSL ES recording and playback on the headset
// jack, which carries the FSK modem link to the scale. The device is not rebuilt here: these calls
// are accepted and nothing is played or recorded, so no packet ever arrives from it.
#pragma once
#include <string>

namespace audio_device {
void open();
void enable(bool on);
void setRecordingPreset(int preset);
void setVolume(float volume);
void play(const std::string& file);
}
