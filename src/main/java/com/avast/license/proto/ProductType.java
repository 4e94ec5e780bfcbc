package com.avast.license.proto;

import com.google.protobuf.Internal;

/**
 * Product that asks for the remote config, field 1 of InstallationInfo.
 */
public enum ProductType
    implements Internal.EnumLite {
  AMS(0, 1),
  AAT(1, 2),
  ABCK(2, 3),
  ASL(3, 4),
  ;

  public final int getNumber() { return number; }

  /**
   * Any other number yields null.
   */
  public static ProductType forNumber(int value) {
    switch (value) {
      case 1: return AMS;
      case 2: return AAT;
      case 3: return ABCK;
      case 4: return ASL;
      default: return null;
    }
  }

  private final int number;
  ProductType(int index, int number) {
    this.number = number;
  }
}
