// Plain stand-in for the scale's audio device (see audio_device.h): accepts the calls, plays and
// records nothing.
#include "audio_device.h"

namespace audio_device {
void open() {}
void enable(bool) {}
void setRecordingPreset(int) {}
void setVolume(float) {}
void play(const std::string&) {}
}
