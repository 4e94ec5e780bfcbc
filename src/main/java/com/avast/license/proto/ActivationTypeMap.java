/*
 * Adapts ActivationType.forNumber to the EnumLiteMap lookup, giving null for unknown numbers.
 */
package com.avast.license.proto;

import com.google.protobuf.Internal;

final class ActivationTypeMap implements Internal.EnumLiteMap<ActivationType> {
  public ActivationType findValueByNumber(int number) {
    return ActivationType.forNumber(number);
  }
}
