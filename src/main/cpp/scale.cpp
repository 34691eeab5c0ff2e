#include "scale.h"
#include <algorithm>

float Scale::currentGrams() const { return mRaw - mTare; }

bool Scale::hasContainer() const { return mRaw - mEmpty >= kContainerGrams; }

bool Scale::missing_tray() const { return mCalibration != NOT_CALIBRATED && mRaw < mEmpty - kTrayGrams; }

void Scale::updateWeight(float newAmountGrams) {
    mRaw = newAmountGrams;
    mHistory.push_back(newAmountGrams);
    if (mHistory.size() > kStableReadings) mHistory.pop_front();
    ScaleChanged.emit();
}

void Scale::setTare() { mTare = mRaw; }

void Scale::detected(bool value) { mDetected = value; }
bool Scale::detected() const { return mDetected; }
bool Scale::is_connected() const { return mConnected; }

void Scale::connected(bool value) {
    mConnected = value;
    // A scale that connects again has to be calibrated again.
    if (!value) {
        mCalibration = NOT_CALIBRATED;
        mHistory.clear();
    }
}

bool Scale::batteryLow() const { return mBatteryLow; }
void Scale::batteryLow(bool value) { mBatteryLow = value; }

bool Scale::stable() const {
    if (mHistory.empty()) return false;
    auto range = std::minmax_element(mHistory.begin(), mHistory.end());
    return *range.second - *range.first <= kStableGrams;
}

Scale::calibration_result_t Scale::calibrate(Scale::calibration_state_t state) {
    if (!mConnected) return CALIBRATE_NOT_CONNECTED;
    if (state == NOT_CALIBRATED) {
        mCalibration = NOT_CALIBRATED;
        mEmpty = mTare = 0;
        return CALIBRATE_OK;
    }
    if (!stable()) return CALIBRATE_NOT_STABLE;
    if (state == NOTHING_DOWN) {
        mEmpty = mRaw;
    } else {
        if (mRaw - mEmpty < kContainerGrams) return CALIBRATE_CONTAINER_WEIGHT;
    }
    mTare = mRaw;
    mCalibration = state;
    return CALIBRATE_OK;
}

Scale::calibration_state_t Scale::calibration_state() const { return mCalibration; }
