/*
 * Maps the two license kinds to their protobuf wire numbers, FREE to 1 and PREMIUM to 2, with
 * forNumber as the reverse lookup used by LicenseTypeMap.
 */
package com.avast.license.proto;

import com.google.protobuf.Internal;

public enum LicenseType
    implements Internal.EnumLite {
  /**
   * <code>FREE = 1;</code>
   */
  FREE(0, 1),
  /**
   * <code>PREMIUM = 2;</code>
   */
  PREMIUM(1, 2),
  ;
  
  
  public final int getNumber() { return number; }
  
  /**
   * Any number besides 1 and 2, such as 0, yields null, so code decoding wire values must check
   * for null.
   */
  public static LicenseType forNumber(int value) {
    switch (value) {
      case 1: return FREE;
      case 2: return PREMIUM;
      default: return null;
    }
  }
  
  private static Internal.EnumLiteMap<LicenseType>
      internalValueMap = new LicenseTypeMap();
  
  private final int number;
  // index is the constant's position, number its wire value
  LicenseType(int index, int number) {
    this.number = number;
  }
}
