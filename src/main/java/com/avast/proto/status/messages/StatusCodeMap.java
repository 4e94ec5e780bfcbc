/*
 * Adapter that maps protobuf wire numbers to StatusCode constants, returning null for unknown
 * numbers.
 */
package com.avast.proto.status.messages;

import com.google.protobuf.Internal;

final class StatusCodeMap implements Internal.EnumLiteMap {
    @Override
    public Internal.EnumLite findValueByNumber(int number) {
        return this.forNumber(number);
    }

    public StatusCode forNumber(int value) {
        return StatusCode.forNumber(value);
    }
}
