package com.avast.android.generic.proto;

/**
 * What a feedback message is about; the feedback screen's selector lists them in this order. Unknown numbers give null.
 */
public enum FeedbackCategory
    implements com.google.protobuf.Internal.EnumLite {
  GENERAL(0, 1),
  PROBLEM(1, 2),
  SUGGESTION(2, 3),
  ;

  public final int getNumber() { return value; }

  public static FeedbackCategory valueOf(int value) {
    switch (value) {
      case 1: return GENERAL;
      case 2: return PROBLEM;
      case 3: return SUGGESTION;
      default: return null;
    }
  }

  private final int value;

  private FeedbackCategory(int index, int value) {
    this.value = value;
  }
}
