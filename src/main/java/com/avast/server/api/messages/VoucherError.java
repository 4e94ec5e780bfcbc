/*
 * Lists the reasons a voucher code can be refused, each bound to the number used on the wire.
 * getNumber gives that number and forNumber maps it back, returning null for anything outside 1 to
 * 9; the first constructor argument is not stored, so only the second affects encoding.
 */
package com.avast.server.api.messages;

import com.google.protobuf.Internal;

/**
 * Why the server refused a voucher code.
 */
public enum VoucherError
    implements Internal.EnumLite {
  VOUCHER_CODE_ALREADY_CONSUMED(0, 1),
  VOUCHER_CODE_NOT_VALID_ANYMORE(1, 2),
  VOUCHER_CODE_NOT_YET_VALID(2, 3),
  VOUCHER_CODE_UNKNOWN(3, 4),
  VOUCHER_CODE_LOCKED(4, 5),
  VOUCHER_CODE_LICENSE_NOT_PUBLISHED(5, 6),
  VOUCHER_CODE_INVALID_OPERATOR(6, 7),
  VOUCHER_CODE_INVALID_COUNTRY(7, 8),
  GENERIC_ERROR(8, 9),
  ;

  public final int getNumber() { return number; }

  /**
   * ServerConfigBuilder treats a null result as an unknown value and leaves the voucher error
   * unset; ServerConfig uses forNumber(1) as its default.
   */
  public static VoucherError forNumber(int value) {
    switch (value) {
      case 1: return VOUCHER_CODE_ALREADY_CONSUMED;
      case 2: return VOUCHER_CODE_NOT_VALID_ANYMORE;
      case 3: return VOUCHER_CODE_NOT_YET_VALID;
      case 4: return VOUCHER_CODE_UNKNOWN;
      case 5: return VOUCHER_CODE_LOCKED;
      case 6: return VOUCHER_CODE_LICENSE_NOT_PUBLISHED;
      case 7: return VOUCHER_CODE_INVALID_OPERATOR;
      case 8: return VOUCHER_CODE_INVALID_COUNTRY;
      case 9: return GENERIC_ERROR;
      default: return null;
    }
  }

  private final int number;
  VoucherError(int index, int number) {
    this.number = number;
  }
}
