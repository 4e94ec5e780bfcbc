package com.avast.cloud.licensing.proto;

import com.google.protobuf.Internal;

/**
 * How a payment provider takes the payment: the device's store, or a web page the server redirects to.
 */
public enum PaymentProviderType
    implements Internal.EnumLite {
  MANUFACTURER_STORE(0, 1),
  WEB_REDIRECT(1, 2),
  ;

  public final int getNumber() { return number; }

  public static PaymentProviderType forNumber(int value) {
    switch (value) {
      case 1: return MANUFACTURER_STORE;
      case 2: return WEB_REDIRECT;
      default: return null;
    }
  }

  private final int number;
  PaymentProviderType(int index, int number) {
    this.number = number;
  }
}
