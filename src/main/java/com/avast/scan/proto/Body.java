/*
 * Defines a message with no fields: it writes no bytes, its serialized size is always 0 and it
 * always reports itself initialized. A shared default instance is made once in the static block
 * through the constructor that takes no builder.
 */
package com.avast.scan.proto;

/**
 * Streamback reply body (field 2 of ClientConfig); no field of it is read.
 */
public final class Body extends
    com.google.protobuf.GeneratedMessageLite {
  // Use Body.newBuilder() to construct.
  Body(BodyBuilder builder) {
    super(builder);
  }
  private Body(boolean noInit) {}

  private static final Body defaultInstance;
  public static Body getDefaultInstance() {
    return defaultInstance;
  }

  public Body getDefaultInstanceForType() {
    return defaultInstance;
  }

  private void initFields() {
  }

  public final boolean isInitialized() {
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    getSerializedSize();
  }

  /**
   * -1 marks a size not yet computed; once computed, the stored value is always 0.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  public static BodyBuilder newBuilder() { return BodyBuilder.create(); }
  public BodyBuilder newBuilderForType() { return newBuilder(); }
  public BodyBuilder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new Body(true);
    defaultInstance.initFields();
  }
}
