// The scale as the core sees it: what its packets said (detected, connected, weight, battery) and
// the calibration that turns raw readings into the net weight the build screen uses.
#pragma once
#include "signal.h"
#include <deque>

class Scale {
public:
    enum calibration_result_t { CALIBRATE_OK = 0, CALIBRATE_NOT_STABLE = 1, CALIBRATE_CONTAINER_WEIGHT = 2, CALIBRATE_NOT_CONNECTED = 3 };
    enum calibration_state_t { NOT_CALIBRATED = 0, NOTHING_DOWN = 1, HAS_CONTAINER = 2 };

    float currentGrams() const;  // the net weight: the last reading less the tare
    bool hasContainer() const;   // a container stands on the calibrated empty scale
    bool missing_tray() const;   // the reading fell below the calibrated empty weight: tray off
    // A reading in grams: stores it and emits ScaleChanged.
    void updateWeight(float newAmountGrams);
    void setTare();  // zero at the current reading
    void detected(bool value);
    bool detected() const;  // any scale signal seen
    bool is_connected() const;  // a scale is connected and speaks
    bool batteryLow() const;
    // NOTHING_DOWN records the empty scale, HAS_CONTAINER then checks the container's weight.
    Scale::calibration_result_t calibrate(Scale::calibration_state_t state);
    Scale::calibration_state_t calibration_state() const;

#ifndef SWIG
    static constexpr float kContainerGrams = 40;  // less than this on the scale is no container
    static constexpr float kTrayGrams = 20;       // this far under the empty weight: tray removed
    static constexpr float kStableGrams = 2;      // the last readings spread less: stable
    static constexpr size_t kStableReadings = 5;

    void connected(bool value);
    void batteryLow(bool value);
    bool stable() const;
    Signal<void()> ScaleChanged;  // after each reading

private:
    bool mDetected = false;
    bool mConnected = false;
    bool mBatteryLow = false;
    calibration_state_t mCalibration = NOT_CALIBRATED;
    float mRaw = 0, mTare = 0, mEmpty = 0;
    std::deque<float> mHistory;  // the last readings, newest last
#endif
};
