/*
 * A message type with no fields: its serialized size is always zero and writeTo emits no bytes.
 * One default instance is made in the static block and returned by both default-instance
 * accessors.
 */
package com.avast.license.proto;

/**
 * Tertiary section of the remote config; no field of it is read.
 */
public final class TertiarySection extends
    com.google.protobuf.GeneratedMessageLite {
  // Use TertiarySection.newBuilder() to construct.
  TertiarySection(TertiarySectionBuilder builder) {
    super(builder);
  }
  /**
   * Builds the default instance in the static block without needing a builder.
   */
  private TertiarySection(boolean noInit) {}

  private static final TertiarySection defaultInstance;
  public static TertiarySection getDefaultInstance() {
    return defaultInstance;
  }

  public TertiarySection getDefaultInstanceForType() {
    return defaultInstance;
  }

  private void initFields() {
  }

  public final boolean isInitialized() {
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Only fills the size cache; there is no field to write.
    getSerializedSize();
  }

  /**
   * -1 means not yet computed, since every real size is zero or more.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  public static TertiarySectionBuilder newBuilder() { return TertiarySectionBuilder.create(); }
  public TertiarySectionBuilder newBuilderForType() { return newBuilder(); }
  public TertiarySectionBuilder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new TertiarySection(true);
    defaultInstance.initFields();
  }
}
