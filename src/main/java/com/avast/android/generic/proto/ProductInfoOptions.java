/*
 * Message with no fields: it writes nothing, reports size 0 and is always initialized, so inside
 * ProductInfo it costs only its one-byte tag and a zero length byte.
 */
package com.avast.android.generic.proto;

import com.google.protobuf.CodedOutputStream;

/**
 * Options of a ProductInfo: which optional parts the caller asked for. No fields are defined yet.
 */
public final class ProductInfoOptions extends com.google.protobuf.GeneratedMessageLite {
  /**
   * Shared empty instance that ProductInfo starts with as options_ and that
   * getDefaultInstanceForType returns.
   */
  private static final ProductInfoOptions defaultInstance = new ProductInfoOptions();
  public static ProductInfoOptions getDefaultInstance() {
    return defaultInstance;
  }

  public ProductInfoOptions getDefaultInstanceForType() {
    return defaultInstance;
  }


  public final boolean isInitialized() {
    return true;
  }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
  }

  public int getSerializedSize() {
    int size = 0;
    return size;
  }

  public static ProductInfoOptionsBuilder newBuilder() {
    return new ProductInfoOptionsBuilder();
  }

  public ProductInfoOptionsBuilder newBuilderForType() {
    return newBuilder();
  }

  public ProductInfoOptionsBuilder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
