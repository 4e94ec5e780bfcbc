package com.avast.client.api.proto;

import com.google.protobuf.Internal;

/**
 * Product edition; the packages of an edition share their purchases.
 */
public enum Edition implements Internal.EnumLite {
  SUITE(1),
  VPN(2),
  ;

  public final int getNumber() { return number; }

  public static Edition forNumber(int value) {
    for (Edition e : values()) {
      if (e.number == value) return e;
    }
    return null;
  }

  private final int number;
  Edition(int number) { this.number = number; }
}
