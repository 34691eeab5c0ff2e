/*
 * Holds two int constants that core inherits by implementing this interface.
 */
package com.zenvebex.perfectcommon.jni;

public interface coreConstants {
  public final static int _GLIBCXX_HAVE_BROKEN_VSWPRINTF = 1;
  public final static int SCALE_HISTORY_LENGTH = 256;
}
