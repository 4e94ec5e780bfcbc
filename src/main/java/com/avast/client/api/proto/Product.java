/*
 * Lite protobuf message with a single string field, name, numbered 1. ProductBuilder fills it, and
 * the static default instance has an empty name. The low bit of presenceBits marks a set name, and
 * only a set name is written. The serialized size is computed on first use and kept.
 */
package com.avast.client.api.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * A product of an offer: its name (1).
 */
public final class Product extends GeneratedMessageLite {
  Product(ProductBuilder builder) { super(builder); }
  /**
   * Only the default instance is made this way; the static block initializes it.
   */
  private Product(boolean noInit) {}

  private static final Product defaultInstance;
  public static Product getDefaultInstance() { return defaultInstance; }
  public Product getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  String name_;

  void initFields() {
    name_ = "";
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Fills the cached size before the bytes go out.
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeString(1, name_);
  }

  /**
   * -1 means not yet computed. For example, the name "Pro" takes 1 tag byte, 1 length byte and 3
   * bytes, 5 in all.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeStringSize(1, name_);
    memoizedSerializedSize = size;
    return size;
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static ProductBuilder newBuilder() { return ProductBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    // Its name is not marked present, so it writes no bytes.
    defaultInstance = new Product(true);
    defaultInstance.initFields();
  }
}
