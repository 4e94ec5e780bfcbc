/*
 * Holds the product and device details of a feedback message in protobuf-lite form: twenty
 * optional fields, fifteen of them byte strings, plus two 64-bit numbers, two enums and a nested
 * ProductInfoOptions message. ProductInfoBuilder fills and parses it, while this class writes it
 * out and reports its size. Field n owns presence bit 1 << (n - 1), from 0x01 for field 1 up to
 * 0x80000 for field 20, and only fields whose bit is set reach the wire. No field is required, so
 * any instance counts as initialized.
 */
package com.avast.android.generic.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

/**
 * Installed products with their versions and editions, the calling app, its update state and, for
 * premium users, the device.
 */
public final class ProductInfo extends com.google.protobuf.GeneratedMessageLite {
  /**
   * Shared empty instance with every presence bit clear; FeedbackRequest starts with it as its
   * productInfo.
   */
  private static final ProductInfo defaultInstance = new ProductInfo();
  public static ProductInfo getDefaultInstance() {
    return defaultInstance;
  }

  public ProductInfo getDefaultInstanceForType() {
    return defaultInstance;
  }

  // one bit per field that has been set, in field order
  int presenceBits;
  /**
   * Values held while a field is unset; writeTo never emits them, and the builder overwrites them
   * field by field.
   */
  ProductInfoOptions options_ = ProductInfoOptions.getDefaultInstance();
  ByteString mobileSecurityVersion_ = ByteString.EMPTY;
  ByteString antiTheftVersion_ = ByteString.EMPTY;
  ByteString backupVersion_ = ByteString.EMPTY;
  ByteString vpnVersion_ = ByteString.EMPTY;
  /**
   * Written as int64 varints: a negative value takes ten bytes on the wire, while a value below
   * 128 takes one byte after the one-byte tag.
   */
  long productBitmap_ = 0L;
  long currentProduct_ = 0L;
  ByteString clientId_ = ByteString.EMPTY;
  ByteString partnerId_ = ByteString.EMPTY;
  ByteString referrer_ = ByteString.EMPTY;
  ByteString vpsVersion_ = ByteString.EMPTY;
  /**
   * Enum defaults; only the enum's wire number, from getNumber, is written.
   */
  UpdateResult updateResult_ = UpdateResult.UPDATE_OK;
  UpdateCheckResult updateCheckResult_ = UpdateCheckResult.CHECK_OK;
  ByteString osVersion_ = ByteString.EMPTY;
  ByteString buildId_ = ByteString.EMPTY;
  ByteString brand_ = ByteString.EMPTY;
  ByteString manufacturer_ = ByteString.EMPTY;
  ByteString locale_ = ByteString.EMPTY;
  ByteString model_ = ByteString.EMPTY;
  ByteString simOperator_ = ByteString.EMPTY;

  /**
   * Every field is optional, so this holds whatever bits are set.
   */
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Fields go out in ascending field number, and a field whose bit is clear writes nothing.
   */
  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    if ((presenceBits & 0x01) != 0) output.writeMessage(1, options_);
    if ((presenceBits & 0x02) != 0) output.writeBytes(2, mobileSecurityVersion_);
    if ((presenceBits & 0x04) != 0) output.writeBytes(3, antiTheftVersion_);
    if ((presenceBits & 0x08) != 0) output.writeBytes(4, backupVersion_);
    if ((presenceBits & 0x10) != 0) output.writeBytes(5, vpnVersion_);
    if ((presenceBits & 0x20) != 0) output.writeInt64(6, productBitmap_);
    if ((presenceBits & 0x40) != 0) output.writeInt64(7, currentProduct_);
    if ((presenceBits & 0x80) != 0) output.writeBytes(8, clientId_);
    if ((presenceBits & 0x100) != 0) output.writeBytes(9, partnerId_);
    if ((presenceBits & 0x200) != 0) output.writeBytes(10, referrer_);
    if ((presenceBits & 0x400) != 0) output.writeBytes(11, vpsVersion_);
    if ((presenceBits & 0x800) != 0) output.writeEnum(12, updateResult_.getNumber());
    if ((presenceBits & 0x1000) != 0) output.writeEnum(13, updateCheckResult_.getNumber());
    if ((presenceBits & 0x2000) != 0) output.writeBytes(14, osVersion_);
    if ((presenceBits & 0x4000) != 0) output.writeBytes(15, buildId_);
    // From field 16 on, each tag needs two varint bytes: brand's tag is 16 << 3 | 2 = 130, which
    // is over 127.
    if ((presenceBits & 0x8000) != 0) output.writeBytes(16, brand_);
    if ((presenceBits & 0x10000) != 0) output.writeBytes(17, manufacturer_);
    if ((presenceBits & 0x20000) != 0) output.writeBytes(18, locale_);
    if ((presenceBits & 0x40000) != 0) output.writeBytes(19, model_);
    if ((presenceBits & 0x80000) != 0) output.writeBytes(20, simOperator_);
  }

  /**
   * Recomputed on every call; FeedbackRequest's computeMessageSize and writeMessage each call it
   * for the length prefix, so one FeedbackRequest write computes it again.
   */
  public int getSerializedSize() {
    int size = 0;
    if ((presenceBits & 0x01) != 0) size += CodedOutputStream.computeMessageSize(1, options_);
    if ((presenceBits & 0x02) != 0) size += CodedOutputStream.computeBytesSize(2, mobileSecurityVersion_);
    if ((presenceBits & 0x04) != 0) size += CodedOutputStream.computeBytesSize(3, antiTheftVersion_);
    if ((presenceBits & 0x08) != 0) size += CodedOutputStream.computeBytesSize(4, backupVersion_);
    if ((presenceBits & 0x10) != 0) size += CodedOutputStream.computeBytesSize(5, vpnVersion_);
    if ((presenceBits & 0x20) != 0) size += CodedOutputStream.computeInt64Size(6, productBitmap_);
    if ((presenceBits & 0x40) != 0) size += CodedOutputStream.computeInt64Size(7, currentProduct_);
    if ((presenceBits & 0x80) != 0) size += CodedOutputStream.computeBytesSize(8, clientId_);
    if ((presenceBits & 0x100) != 0) size += CodedOutputStream.computeBytesSize(9, partnerId_);
    if ((presenceBits & 0x200) != 0) size += CodedOutputStream.computeBytesSize(10, referrer_);
    if ((presenceBits & 0x400) != 0) size += CodedOutputStream.computeBytesSize(11, vpsVersion_);
    if ((presenceBits & 0x800) != 0) size += CodedOutputStream.computeEnumSize(12, updateResult_.getNumber());
    if ((presenceBits & 0x1000) != 0) size += CodedOutputStream.computeEnumSize(13, updateCheckResult_.getNumber());
    if ((presenceBits & 0x2000) != 0) size += CodedOutputStream.computeBytesSize(14, osVersion_);
    if ((presenceBits & 0x4000) != 0) size += CodedOutputStream.computeBytesSize(15, buildId_);
    if ((presenceBits & 0x8000) != 0) size += CodedOutputStream.computeBytesSize(16, brand_);
    if ((presenceBits & 0x10000) != 0) size += CodedOutputStream.computeBytesSize(17, manufacturer_);
    if ((presenceBits & 0x20000) != 0) size += CodedOutputStream.computeBytesSize(18, locale_);
    if ((presenceBits & 0x40000) != 0) size += CodedOutputStream.computeBytesSize(19, model_);
    if ((presenceBits & 0x80000) != 0) size += CodedOutputStream.computeBytesSize(20, simOperator_);
    return size;
  }

  public static ProductInfoBuilder newBuilder() {
    return new ProductInfoBuilder();
  }

  public ProductInfoBuilder newBuilderForType() {
    return newBuilder();
  }

  /**
   * New builder holding this message's set fields and bits; the field objects themselves are
   * shared.
   */
  public ProductInfoBuilder toBuilder() {
    return newBuilder().mergeFrom(this);
  }
}
