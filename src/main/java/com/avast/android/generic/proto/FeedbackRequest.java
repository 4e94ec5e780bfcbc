package com.avast.android.generic.proto;

/**
 * A feedback message: the installation GUID (16 raw bytes), who sends it, the text, its category,
 * the product info and the zipped logcat and system dump. GUID and description are required.
 */
public final class FeedbackRequest extends
    com.google.protobuf.GeneratedMessageLite {
  // Use FeedbackRequest.newBuilder() to construct.
  FeedbackRequest(FeedbackRequestBuilder builder) {
    super(builder);
  }
  private FeedbackRequest(boolean noInit) {}

  private static final FeedbackRequest defaultInstance;
  public static FeedbackRequest getDefaultInstance() {
    return defaultInstance;
  }

  public FeedbackRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  // one bit per field that has been set
  int presenceBits;
  public boolean hasGuid() {
    return ((presenceBits & 0x00000001) == 0x00000001);
  }
  com.google.protobuf.ByteString guid_;
  public com.google.protobuf.ByteString getGuid() {
    return guid_;
  }

  public boolean hasEmail() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }
  String email_;
  public String getEmail() {
    return email_;
  }

  public boolean hasName() {
    return ((presenceBits & 0x00000004) == 0x00000004);
  }
  String name_;
  public String getName() {
    return name_;
  }

  public boolean hasDescription() {
    return ((presenceBits & 0x00000008) == 0x00000008);
  }
  String description_;
  public String getDescription() {
    return description_;
  }

  public boolean hasCategory() {
    return ((presenceBits & 0x00000010) == 0x00000010);
  }
  FeedbackCategory category_;
  public FeedbackCategory getCategory() {
    return category_;
  }

  public boolean hasProductInfo() {
    return ((presenceBits & 0x00000020) == 0x00000020);
  }
  ProductInfo productInfo_;
  public ProductInfo getProductInfo() {
    return productInfo_;
  }

  public boolean hasLogcat() {
    return ((presenceBits & 0x00000040) == 0x00000040);
  }
  com.google.protobuf.ByteString logcat_;
  public com.google.protobuf.ByteString getLogcat() {
    return logcat_;
  }

  public boolean hasSystemDump() {
    return ((presenceBits & 0x00000080) == 0x00000080);
  }
  com.google.protobuf.ByteString systemDump_;
  public com.google.protobuf.ByteString getSystemDump() {
    return systemDump_;
  }

  private void initFields() {
    guid_ = com.google.protobuf.ByteString.EMPTY;
    email_ = "";
    name_ = "";
    description_ = "";
    category_ = FeedbackCategory.GENERAL;
    productInfo_ = ProductInfo.getDefaultInstance();
    logcat_ = com.google.protobuf.ByteString.EMPTY;
    systemDump_ = com.google.protobuf.ByteString.EMPTY;
  }

  public final boolean isInitialized() {
    if (!hasGuid()) return false;
    if (!hasDescription()) return false;
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    getSerializedSize();
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, guid_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeString(2, email_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      output.writeString(3, name_);
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      output.writeString(4, description_);
    }
    if (((presenceBits & 0x00000010) == 0x00000010)) {
      output.writeEnum(5, category_.getNumber());
    }
    if (((presenceBits & 0x00000020) == 0x00000020)) {
      output.writeMessage(6, productInfo_);
    }
    if (((presenceBits & 0x00000040) == 0x00000040)) {
      output.writeBytes(7, logcat_);
    }
    if (((presenceBits & 0x00000080) == 0x00000080)) {
      output.writeBytes(8, systemDump_);
    }
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, guid_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, email_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(3, name_);
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(4, description_);
    }
    if (((presenceBits & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(5, category_.getNumber());
    }
    if (((presenceBits & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, productInfo_);
    }
    if (((presenceBits & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, logcat_);
    }
    if (((presenceBits & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, systemDump_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static FeedbackRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }

  public static FeedbackRequestBuilder newBuilder() { return FeedbackRequestBuilder.create(); }
  public FeedbackRequestBuilder newBuilderForType() { return newBuilder(); }
  public FeedbackRequestBuilder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new FeedbackRequest(true);
    defaultInstance.initFields();
  }
}
