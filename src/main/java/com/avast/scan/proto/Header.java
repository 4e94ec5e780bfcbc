/*
 * Defines a message without fields: writeTo emits nothing, getSerializedSize caches and returns 0,
 * and isInitialized is always true. The single default instance is built in the static block and
 * returned by both default-instance getters.
 */
package com.avast.scan.proto;

/**
 * Streamback reply header (field 1 of ClientConfig); no field of it is read.
 */
public final class Header extends
    com.google.protobuf.GeneratedMessageLite {
  // Use Header.newBuilder() to construct.
  Header(HeaderBuilder builder) {
    super(builder);
  }
  private Header(boolean noInit) {}

  private static final Header defaultInstance;
  public static Header getDefaultInstance() {
    return defaultInstance;
  }

  public Header getDefaultInstanceForType() {
    return defaultInstance;
  }

  private void initFields() {
  }

  public final boolean isInitialized() {
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Only fills the size cache; nothing is written after it.
    getSerializedSize();
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  public static HeaderBuilder newBuilder() { return HeaderBuilder.create(); }
  public HeaderBuilder newBuilderForType() { return newBuilder(); }
  public HeaderBuilder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new Header(true);
    defaultInstance.initFields();
  }
}
