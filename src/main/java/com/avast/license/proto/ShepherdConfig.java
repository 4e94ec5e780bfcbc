/*
 * Immutable top-level message holding two nested sections, each with a presence bit. It serializes
 * only the sections that are set, and getSerializedSize caches the total. The static parseFrom
 * methods run bytes or a stream through a new builder and buildParsed. The default instance comes
 * from the static block, with both sections set to their own defaults.
 */
package com.avast.license.proto;

/**
 * Remote config: the secondary (1) and tertiary (2) sections.
 */
public final class ShepherdConfig extends
    com.google.protobuf.GeneratedMessageLite {
  // Use ShepherdConfig.newBuilder() to construct.
  ShepherdConfig(ShepherdConfigBuilder builder) {
    super(builder);
  }
  private ShepherdConfig(boolean noInit) {}

  private static final ShepherdConfig defaultInstance;
  public static ShepherdConfig getDefaultInstance() {
    return defaultInstance;
  }

  public ShepherdConfig getDefaultInstanceForType() {
    return defaultInstance;
  }

  // one bit per field that has been set
  int presenceBits;
  /**
   * 0x01 marks the secondary section and 0x02 the tertiary one.
   */
  public boolean hasSecondarySection() {
    return ((presenceBits & 0x00000001) == 0x00000001);
  }
  SecondarySection secondarySection_;
  public SecondarySection getSecondarySection() {
    // When the section is absent, this returns the shared default SecondarySection, never null.
    return secondarySection_;
  }

  public boolean hasTertiarySection() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }
  TertiarySection tertiarySection_;
  public TertiarySection getTertiarySection() {
    return tertiarySection_;
  }

  private void initFields() {
    secondarySection_ = SecondarySection.getDefaultInstance();
    tertiarySection_ = TertiarySection.getDefaultInstance();
  }

  public final boolean isInitialized() {
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Computing sizes first caches this message's size and, through computeMessageSize, the nested
    // ones that writeMessage needs for its length prefixes.
    getSerializedSize();
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, secondarySection_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, tertiarySection_);
    }
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      // Adds the tag, the length varint and the nested size. For an empty SecondarySection this is
      // 1 + 1 + 0 = 2 bytes.
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, secondarySection_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, tertiarySection_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ShepherdConfig parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Malformed bytes surface as InvalidProtocolBufferException, and every call returns a new
    // message.
    return newBuilder().mergeFrom(data).buildParsed();
  }

  public static ShepherdConfig parseFrom(java.io.InputStream data)
      throws java.io.IOException {
    // Stream read failures and malformed data both surface as IOException.
    return newBuilder().mergeFrom(data).buildParsed();
  }

  public static ShepherdConfigBuilder newBuilder() { return ShepherdConfigBuilder.create(); }
  public ShepherdConfigBuilder newBuilderForType() { return newBuilder(); }
  public ShepherdConfigBuilder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new ShepherdConfig(true);
    defaultInstance.initFields();
  }
}
