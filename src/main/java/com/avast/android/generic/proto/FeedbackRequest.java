/*
 * Holds one feedback message in protobuf-lite form and writes it to the wire, while
 * FeedbackRequestBuilder fills its fields and parses incoming bytes into it. Each field has a
 * presence bit, 1 << (field number - 1), and writeTo, getSerializedSize and the builder's
 * mergeFrom act only on fields whose bit is set. A field left at its default is therefore not
 * sent. The builder writes straight into an instance of this class and hands that same object out
 * from buildPartial.
 */
package com.avast.android.generic.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

/**
 * A feedback message: the installation GUID (16 raw bytes), who sends it, the text, its category,
 * the product info and the zipped logcat and system dump. GUID and description are required.
 */
public final class FeedbackRequest extends com.google.protobuf.GeneratedMessageLite {
  private static final FeedbackRequest defaultInstance = new FeedbackRequest();
  public static FeedbackRequest getDefaultInstance() {
    return defaultInstance;
  }

  public FeedbackRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

  // one bit per field that has been set, in field order
  int presenceBits;
  /**
   * Defaults that the getters return while a field is unset; writeTo skips them.
   */
  ByteString guid_ = ByteString.EMPTY;
  String email_ = "";
  String name_ = "";
  String description_ = "";
  FeedbackCategory category_ = FeedbackCategory.GENERAL;
  ProductInfo productInfo_ = ProductInfo.getDefaultInstance();
  ByteString logcat_ = ByteString.EMPTY;
  ByteString systemDump_ = ByteString.EMPTY;

  public ByteString getGuid() {
    return guid_;
  }

  public String getEmail() {
    return email_;
  }

  public boolean hasName() {
    return (presenceBits & 0x04) != 0;
  }

  public String getDescription() {
    return description_;
  }

  public FeedbackCategory getCategory() {
    return category_;
  }

  public boolean hasProductInfo() {
    return (presenceBits & 0x20) != 0;
  }

  public boolean hasLogcat() {
    return (presenceBits & 0x40) != 0;
  }

  public boolean hasSystemDump() {
    return (presenceBits & 0x80) != 0;
  }

  /**
   * Only guid (bit 0x01) and description (bit 0x08) are required: bits 0x09 pass, while 0x01 alone
   * fails because 0x01 & 0x09 is 0x01, not 0x09.
   */
  public final boolean isInitialized() {
    return (presenceBits & (0x01 | 0x08)) == (0x01 | 0x08);
  }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    if ((presenceBits & 0x01) != 0) output.writeBytes(1, guid_);
    if ((presenceBits & 0x02) != 0) output.writeString(2, email_);
    if ((presenceBits & 0x04) != 0) output.writeString(3, name_);
    if ((presenceBits & 0x08) != 0) output.writeString(4, description_);
    if ((presenceBits & 0x10) != 0) output.writeEnum(5, category_.getNumber());
    if ((presenceBits & 0x20) != 0) output.writeMessage(6, productInfo_);
    if ((presenceBits & 0x40) != 0) output.writeBytes(7, logcat_);
    if ((presenceBits & 0x80) != 0) output.writeBytes(8, systemDump_);
  }

  /**
   * Recomputed on every call, with no cache; each computeXSize counts the tag, any length prefix
   * and the payload.
   */
  public int getSerializedSize() {
    int size = 0;
    if ((presenceBits & 0x01) != 0) size += CodedOutputStream.computeBytesSize(1, guid_);
    if ((presenceBits & 0x02) != 0) size += CodedOutputStream.computeStringSize(2, email_);
    if ((presenceBits & 0x04) != 0) size += CodedOutputStream.computeStringSize(3, name_);
    if ((presenceBits & 0x08) != 0) size += CodedOutputStream.computeStringSize(4, description_);
    if ((presenceBits & 0x10) != 0) size += CodedOutputStream.computeEnumSize(5, category_.getNumber());
    if ((presenceBits & 0x20) != 0) size += CodedOutputStream.computeMessageSize(6, productInfo_);
    if ((presenceBits & 0x40) != 0) size += CodedOutputStream.computeBytesSize(7, logcat_);
    if ((presenceBits & 0x80) != 0) size += CodedOutputStream.computeBytesSize(8, systemDump_);
    return size;
  }

  public static FeedbackRequest parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
    // buildPartial skips the required-field check, so the check below turns a message lacking guid
    // or description into an InvalidProtocolBufferException instead of the builder's
    // uninitialized-message exception.
    FeedbackRequest result = newBuilder().mergeFrom(data).buildPartial();
    if (!result.isInitialized()) {
      throw new com.google.protobuf.InvalidProtocolBufferException("Message missing required fields");
    }
    return result;
  }

  public static FeedbackRequestBuilder newBuilder() {
    return new FeedbackRequestBuilder();
  }

  public FeedbackRequestBuilder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Copies only the set fields into a new builder; the field objects themselves are shared, not
   * copied.
   */
  public FeedbackRequestBuilder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
