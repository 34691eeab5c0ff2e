// The scale's packets: decoding them into the Scale's state and the AppContext's signals, and the
// test hooks that stand in for the scale (the FSK audio link itself is not rebuilt: its stand-in
// never receives anything). A hook encodes the packet a scale would send and posts it; the next
// processPackets() decodes it like any other.
#include "active.h"
#include "app.h"
#include "platform.h"
#include <cmath>
#include <cstdint>
#include <vector>

namespace {
// Packet layout: header (protocol version << 4 | hardware version), type, update bits,
// weight in tenths of a gram (int32, little endian), checksum (sum of the bytes before it).
enum { SCALE_PROTOCOL_VERSION = 2, SCALE_HW_VERSION = 1 };
enum { SCALE_WEIGHT = 1, SCALE_TOUCH = 13 };  // packet types (packetFromScaleMasks)
enum { UPDATE_ON = 1, UPDATE_OFF = 2, UPDATE_L = 4, UPDATE_R = 8, UPDATE_LOW_BATT = 16 };  // standardUpdateBits
const int kKeys = UPDATE_ON | UPDATE_OFF | UPDATE_L | UPDATE_R;
const size_t kPacketSize = 8;

typedef std::vector<uint8_t> Packet;

Packet encode(int type, int bits, float grams) {
    int32_t tenths = int32_t(std::lround(grams * 10));
    Packet p = {uint8_t(SCALE_PROTOCOL_VERSION << 4 | SCALE_HW_VERSION), uint8_t(type), uint8_t(bits)};
    for (int i = 0; i < 4; i++) p.push_back(uint8_t(uint32_t(tenths) >> (8 * i)));
    uint8_t sum = 0;
    for (uint8_t b : p) sum += b;
    p.push_back(sum);
    return p;
}

// What the test hooks' scale holds: its weight, keys and battery.
struct TestScale {
    float grams = 0;
    bool lowBattery = false;
    int bits(int keys) const { return keys | (lowBattery ? UPDATE_LOW_BATT : 0); }
} gTestScale;
}

// Applies one packet: the scale is detected and connected by any valid packet; keys and the
// battery bit are compared with the last packet's; a weight packet carries a reading.
struct PacketDecoder {
    static void handle(AppContext& app, const Packet& p) {
        if (p.size() != kPacketSize || p[0] >> 4 != SCALE_PROTOCOL_VERSION) return;
        uint8_t sum = 0;
        for (size_t i = 0; i + 1 < p.size(); i++) sum += p[i];
        if (sum != p.back()) return;

        Scale& scale = app.mScale;
        if (!scale.detected()) {
            scale.detected(true);
            app.ScaleStatusChanged.emit(AppContext::SCALE_DETECTED);
        }
        if (!scale.is_connected()) {
            scale.connected(true);
            app.ScaleStatusChanged.emit(AppContext::SCALE_CONNECTED);
        }

        int bits = p[2];
        bool low = bits & UPDATE_LOW_BATT;
        if (low != scale.batteryLow()) {
            scale.batteryLow(low);
            app.BatteryStatus.emit(low);
        }
        int keys = bits & kKeys, changed = keys ^ app.mKeys;
        app.mKeys = keys;
        for (int key = UPDATE_ON; key <= UPDATE_R; key <<= 1)
            if (changed & key) button(app, key, keys & key);

        if (p[1] == SCALE_WEIGHT) {
            uint32_t raw = 0;
            for (int i = 0; i < 4; i++) raw |= uint32_t(p[3 + i]) << (8 * i);
            bool trayWasThere = !scale.missing_tray();
            scale.updateWeight(int32_t(raw) / 10.0f);
            if (!scale.missing_tray()) {
                app.mNoTrayNotified = false;
            } else if (trayWasThere) {
                app.mNoTrayNotified = true;
                app.ScaleStatusChanged.emit(AppContext::SCALE_NOTRAY);
            }
        }
    }

    // A key went down or up: the listeners first; if none takes a press, the build recipe moves
    // on (ON) or back (OFF) itself.
    static void button(AppContext& app, int key, bool down) {
        if (app.HardwareButton.emitUntilTrue(key, down) || !down) return;
        auto recipe = app.getBuildRecipe();
        if (!recipe) return;
        if (key == UPDATE_ON) recipe->setActiveItemWithDirection(true);
        else if (key == UPDATE_OFF) recipe->setActiveItemWithDirection(false);
    }

    // The scale is gone when the headset's data line goes off while it is connected.
    static void checkConnection(AppContext& app) {
        bool data = platform::dataEnabled();
        if (app.mDataSeen && !data && app.mScale.is_connected()) {
            app.mScale.connected(false);
            app.mScale.detected(false);
            app.mKeys = 0;
            app.ScaleStatusChanged.emit(AppContext::SCALE_DISCONNECTED);
        }
        app.mDataSeen = data;
    }
};

void AppContext::processPackets() {
    std::deque<std::function<void()>> events;
    {
        std::lock_guard<std::mutex> lock(mPendingMutex);
        events.swap(mPending);
    }
    for (auto& e : events) e();
    PacketDecoder::checkConnection(*this);
}

bool AppContext::no_tray_notified() { return mNoTrayNotified; }

// Posts the packet the test hooks' scale sends.
static void send(AppContext& app, const Packet& p) {
    app.post([&app, p] { PacketDecoder::handle(app, p); });
}

void AppContext::testScale(float newAmt) {
    gTestScale.grams = newAmt;
    send(*this, encode(SCALE_WEIGHT, gTestScale.bits(0), newAmt));
}

// Presses the keys in mask and lets them go again.
void AppContext::scaleButtonHit(int mask) {
    send(*this, encode(SCALE_TOUCH, gTestScale.bits(mask & kKeys), gTestScale.grams));
    send(*this, encode(SCALE_TOUCH, gTestScale.bits(0), gTestScale.grams));
}

// The battery bit comes with every packet; a key packet carries it without a new reading.
void AppContext::fakeBatteryLow() {
    gTestScale.lowBattery = true;
    send(*this, encode(SCALE_TOUCH, gTestScale.bits(0), gTestScale.grams));
}

long long connectScaleChanged(jobject obj, const std::string& fname, Scale& s) {
    return slots::add(obj, [&s, fname](jobject ref) -> std::function<void()> {
        jmethodID m = slots::method(platform::env(), ref, fname, "()V");
        if (!m) return [] {};
        int id = s.ScaleChanged.connect([ref, m] {
            JNIEnv* env = platform::env();
            env->CallVoidMethod(ref, m);
            slots::checkException(env);
        });
        return [&s, id] { s.ScaleChanged.disconnect(id); };
    });
}
