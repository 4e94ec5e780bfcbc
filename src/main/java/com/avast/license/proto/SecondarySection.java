/*
 * Message with no fields: its serialized size is always 0, writeTo emits nothing, and a single
 * default instance is created in the static block.
 */
package com.avast.license.proto;

/**
 * Secondary section of the remote config; no field of it is read.
 */
public final class SecondarySection extends
    com.google.protobuf.GeneratedMessageLite {
  // Use SecondarySection.newBuilder() to construct.
  SecondarySection(SecondarySectionBuilder builder) {
    super(builder);
  }
  private SecondarySection(boolean noInit) {}

  private static final SecondarySection defaultInstance;
  public static SecondarySection getDefaultInstance() {
    return defaultInstance;
  }

  public SecondarySection getDefaultInstanceForType() {
    return defaultInstance;
  }

  private void initFields() {
  }

  public final boolean isInitialized() {
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Only fills the size cache; there is nothing to write.
    getSerializedSize();
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // The computed size is always 0, and caching it keeps the same memo pattern as the other
    // messages.
    memoizedSerializedSize = size;
    return size;
  }

  public static SecondarySectionBuilder newBuilder() { return SecondarySectionBuilder.create(); }
  public SecondarySectionBuilder newBuilderForType() { return newBuilder(); }
  public SecondarySectionBuilder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    // The no-init constructor, followed by initFields, builds the shared default instance before
    // any caller can reach it.
    defaultInstance = new SecondarySection(true);
    defaultInstance.initFields();
  }
}
