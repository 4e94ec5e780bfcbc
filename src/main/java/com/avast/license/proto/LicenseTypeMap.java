/*
 * Adapts LicenseType.forNumber to the EnumLiteMap lookup, giving null for unknown numbers.
 */
package com.avast.license.proto;

import com.google.protobuf.Internal;

final class LicenseTypeMap implements Internal.EnumLiteMap<LicenseType> {
  public LicenseType findValueByNumber(int number) {
    return LicenseType.forNumber(number);
  }
}
