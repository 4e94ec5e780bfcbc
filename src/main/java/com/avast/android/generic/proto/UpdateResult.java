package com.avast.android.generic.proto;

/**
 * Outcome of the last virus definitions update. Unknown numbers give null.
 */
public enum UpdateResult
    implements com.google.protobuf.Internal.EnumLite {
  UPDATE_OK(0, 1),
  UPDATE_FAILED(1, 2),
  ;

  public final int getNumber() { return value; }

  public static UpdateResult valueOf(int value) {
    switch (value) {
      case 1: return UPDATE_OK;
      case 2: return UPDATE_FAILED;
      default: return null;
    }
  }

  private final int value;

  private UpdateResult(int index, int value) {
    this.value = value;
  }
}
