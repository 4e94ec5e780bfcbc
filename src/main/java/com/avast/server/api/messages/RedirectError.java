package com.avast.server.api.messages;

import com.google.protobuf.Internal;

/**
 * Why the server gave no redirect URL for a web payment.
 */
public enum RedirectError
    implements Internal.EnumLite {
  GV_NO_IDENTITIES(0, 1),
  GV_GENERIC(1, 2),
  ;

  public final int getNumber() { return number; }

  public static RedirectError forNumber(int value) {
    switch (value) {
      case 1: return GV_NO_IDENTITIES;
      case 2: return GV_GENERIC;
      default: return null;
    }
  }

  private final int number;
  RedirectError(int index, int number) {
    this.number = number;
  }
}
