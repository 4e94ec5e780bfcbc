package com.avast.cloud.licensing.proto;

import com.google.protobuf.Internal;

/**
 * Kind of an offer; anything but the two subscriptions is a one-time purchase.
 */
public enum OfferType
    implements Internal.EnumLite {
  SUBSCRIPTION_MONTHLY(0, 1),
  SUBSCRIPTION_YEARLY(1, 2),
  ONE_TIME(2, 3),
  ;

  public final int getNumber() { return number; }

  public static OfferType forNumber(int value) {
    switch (value) {
      case 1: return SUBSCRIPTION_MONTHLY;
      case 2: return SUBSCRIPTION_YEARLY;
      case 3: return ONE_TIME;
      default: return null;
    }
  }

  private final int number;
  OfferType(int index, int number) {
    this.number = number;
  }
}
