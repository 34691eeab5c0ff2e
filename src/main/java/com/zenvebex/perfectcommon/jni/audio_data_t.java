package com.zenvebex.perfectcommon.jni;

/**
 * A sound that core.audio_play can play, named by its file. The globals read through core
 * (getTimer, getDing_1, ...) come back as non-owning wrappers.
 */
public class audio_data_t {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected audio_data_t(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(audio_data_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        coreJNI.delete_audio_data_t(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setFilename(String value) {
    coreJNI.audio_data_t_filename_set(swigCPtr, this, value);
  }

  public String getFilename() {
    return coreJNI.audio_data_t_filename_get(swigCPtr, this);
  }

  public audio_data_t() {
    this(coreJNI.new_audio_data_t(), true);
  }

}
