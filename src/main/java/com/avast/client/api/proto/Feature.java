/*
 * Lite protobuf message with one string field, name, under field number 1. FeatureBuilder fills
 * it, and the static default instance has an empty name. presenceBits records whether name was
 * set, and only a set name is serialized. The serialized size is computed once and then cached.
 */
package com.avast.client.api.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * A feature that an offer lists: its name (1).
 */
public final class Feature extends GeneratedMessageLite {
  Feature(FeatureBuilder builder) { super(builder); }
  /**
   * Used only for the default instance, which the static block then initializes.
   */
  private Feature(boolean noInit) {}

  private static final Feature defaultInstance;
  public static Feature getDefaultInstance() { return defaultInstance; }
  public Feature getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  String name_;

  void initFields() {
    name_ = "";
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Computes and caches the size before any bytes are written.
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeString(1, name_);
  }

  /**
   * -1 means not computed yet. For example, the name "GPS" gives 1 tag byte, 1 length byte and 3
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
  public static FeatureBuilder newBuilder() { return FeatureBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    // Its presence bit stays clear, so the default instance serializes to zero bytes.
    defaultInstance = new Feature(true);
    defaultInstance.initFields();
  }
}
