package com.avast.android.generic.proto;

/**
 * Outcome of the last check for an update. Unknown numbers give null.
 */
public enum UpdateCheckResult
    implements com.google.protobuf.Internal.EnumLite {
  CHECK_OK(0, 1),
  CHECK_FAILED(1, 2),
  ;

  public final int getNumber() { return value; }

  public static UpdateCheckResult valueOf(int value) {
    switch (value) {
      case 1: return CHECK_OK;
      case 2: return CHECK_FAILED;
      default: return null;
    }
  }

  private final int value;

  private UpdateCheckResult(int index, int value) {
    this.value = value;
  }
}
