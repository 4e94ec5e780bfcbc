/*
 * Carries a time to live and a byte payload in protobuf-lite form, with presence bits 0x01 and
 * 0x02 marking ttl and content as set so only set fields are written. ShepherdResponseBuilder
 * holds the values and copies them into a new instance on each build, and parseFrom goes through
 * that builder. The serialized size is computed once and cached.
 */
package com.avast.android.generic.proto;

/**
 * Answer to a config request, carried in ClientConfig.data: time to live in seconds (1) and the
 * serialized ShepherdConfig (2).
 */
public final class ShepherdResponse extends
    com.google.protobuf.GeneratedMessageLite {
  // Use ShepherdResponse.newBuilder() to construct.
  ShepherdResponse(ShepherdResponseBuilder builder) {
    super(builder);
  }
  /**
   * Used only for the shared default instance, which the static block fills through initFields.
   */
  private ShepherdResponse(boolean noInit) {}

  private static final ShepherdResponse defaultInstance;
  public static ShepherdResponse getDefaultInstance() {
    return defaultInstance;
  }

  public ShepherdResponse getDefaultInstanceForType() {
    return defaultInstance;
  }

  // one bit per field that has been set
  int presenceBits;
  public boolean hasTtl() {
    return ((presenceBits & 0x00000001) == 0x00000001);
  }
  int ttl_;
  public int getTtl() {
    return ttl_;
  }

  public boolean hasContent() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }
  com.google.protobuf.ByteString content_;
  public com.google.protobuf.ByteString getContent() {
    return content_;
  }

  /**
   * Gives the default instance its zero ttl and empty content; builder-made instances get every
   * field from buildPartial instead.
   */
  private void initFields() {
    ttl_ = 0;
    content_ = com.google.protobuf.ByteString.EMPTY;
  }

  public final boolean isInitialized() {
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fills the size cache before any field is written.
    getSerializedSize();
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, ttl_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, content_);
    }
  }

  /**
   * -1 marks not yet computed; an empty message caches 0, which differs from -1, so it is not
   * recomputed either. The cache is never reset.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, ttl_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, content_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ShepherdResponse parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // buildParsed cannot fail here because isInitialized is always true; malformed bytes throw
    // from mergeFrom instead.
    return newBuilder().mergeFrom(data).buildParsed();
  }

  public static ShepherdResponseBuilder newBuilder() { return ShepherdResponseBuilder.create(); }
  public ShepherdResponseBuilder newBuilderForType() { return newBuilder(); }
  public ShepherdResponseBuilder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new ShepherdResponse(true);
    defaultInstance.initFields();
  }
}
