/*
 * Holds one optional sku string, field 1, as a lite protocol buffer message built by
 * PrimaryOfferBuilder and nested in ServerConfig as its primary offer. Presence bit 0x1 alone
 * decides whether the sku is sized and written. There is no has-method, so an unset sku reads as
 * an empty string.
 */
package com.avast.server.offers.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * The offer to show first: its store sku (1).
 */
public final class PrimaryOffer extends GeneratedMessageLite {
  PrimaryOffer(PrimaryOfferBuilder builder) { super(builder); }
  private PrimaryOffer(boolean noInit) {}

  /**
   * Has an empty sku and no bit set; ServerConfig uses it as the primary offer until one is set.
   */
  private static final PrimaryOffer defaultInstance;
  public static PrimaryOffer getDefaultInstance() { return defaultInstance; }
  public PrimaryOffer getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  String sku_;
  public String getSku() { return sku_; }

  void initFields() {
    sku_ = "";
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeString(1, sku_);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    // A sku of "abc" adds 1 tag byte, 1 length byte and 3 payload bytes, 5 in all; with no sku set
    // the size is 0.
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeStringSize(1, sku_);
    memoizedSerializedSize = size;
    return size;
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static PrimaryOfferBuilder newBuilder() { return PrimaryOfferBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new PrimaryOffer(true);
    defaultInstance.initFields();
  }
}
