// Signal<R(A...)>: the core's signals (see app.h for the bridge that lets Java listen to them).
#pragma once
#ifndef SWIG
#include <deque>
#include <functional>
#include <list>
#include <memory>

// A signal: slots are called in connection order. A slot may disconnect itself or any other slot
// while the signal is being emitted; a disconnected slot is not called again.
template <class Sig> class Signal;
template <class R, class... A>
class Signal<R(A...)> {
public:
    typedef std::function<R(A...)> Slot;
    int connect(Slot slot) {
        mSlots.push_back(Entry{++mNext, std::make_shared<Slot>(std::move(slot))});
        return mNext;
    }
    void disconnect(int id) {
        for (auto it = mSlots.begin(); it != mSlots.end(); ++it)
            if (it->id == id) {
                *it->slot = nullptr;  // a running emission skips it from now on
                mSlots.erase(it);
                return;
            }
    }
    // Calls every slot (R = void).
    void emit(A... args) {
        for (auto& slot : snapshot())
            if (Slot f = *slot) f(args...);  // a copy: the slot may disconnect itself
    }
    // Calls the slots until one returns true (R = bool); false when none did.
    bool emitUntilTrue(A... args) {
        for (auto& slot : snapshot())
            if (Slot f = *slot)
                if (f(args...)) return true;
        return false;
    }
private:
    struct Entry { int id; std::shared_ptr<Slot> slot; };
    std::deque<std::shared_ptr<Slot>> snapshot() const {
        std::deque<std::shared_ptr<Slot>> out;
        for (auto& e : mSlots) out.push_back(e.slot);
        return out;
    }
    std::list<Entry> mSlots;
    int mNext = 0;
};
#endif
