/*
 * Carries the offers server's reply as a lite protocol buffer message: an optional PrimaryOffer,
 * an offer id string, a repeated list of GoogleOffer entries, and an optional VoucherError with
 * its message text. ServerConfigBuilder fills it through package-private fields and presence bits,
 * and parseFrom decodes a byte array through a fresh builder. getSerializedSize caches the total,
 * and writeTo emits fields in number order, skipping unset ones and writing each offer as its own
 * field 3 entry.
 */
package com.avast.server.offers.proto;

import com.avast.server.api.messages.VoucherError;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.util.Collections;
import java.util.List;

/**
 * The offers server's answer: primary offer (1), offer id (2), offers (3), and why a promo code was refused (4, 5).
 */
public final class ServerConfig extends GeneratedMessageLite {
  ServerConfig(ServerConfigBuilder builder) { super(builder); }
  private ServerConfig(boolean noInit) {}

  private static final ServerConfig defaultInstance;
  public static ServerConfig getDefaultInstance() { return defaultInstance; }
  public ServerConfig getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  /**
   * Bits are 0x1 primary offer, 0x2 offer id, 0x8 voucher error and 0x10 voucher message, and the
   * offers list has none; a reply with only an error and its text has presenceBits 0x18.
   */
  public boolean hasPrimaryOffer() { return (presenceBits & 0x1) != 0; }
  PrimaryOffer primaryOffer_;
  public PrimaryOffer getPrimaryOffer() { return primaryOffer_; }
  public boolean hasOfferId() { return (presenceBits & 0x2) != 0; }
  String offerId_;
  public String getOfferId() { return offerId_; }
  /**
   * Unmodifiable after build, and the shared empty list when no offers were added.
   */
  List<GoogleOffer> offers_;
  public List<GoogleOffer> getOffersList() { return offers_; }
  public boolean hasVoucherError() { return (presenceBits & 0x8) != 0; }
  VoucherError voucherError_;
  public VoucherError getVoucherError() { return voucherError_; }
  public boolean hasVoucherErrorMessage() { return (presenceBits & 0x10) != 0; }
  String voucherErrorMessage_;
  public String getVoucherErrorMessage() { return voucherErrorMessage_; }

  void initFields() {
    primaryOffer_ = PrimaryOffer.getDefaultInstance();
    offerId_ = "";
    offers_ = Collections.emptyList();
    // forNumber(1) gives VOUCHER_CODE_ALREADY_CONSUMED, so getVoucherError is non-null yet
    // meaningful only when hasVoucherError is true.
    voucherError_ = VoucherError.forNumber(1);
    voucherErrorMessage_ = "";
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Fills the cached sizes of this message and of each nested offer before writing, so the
    // length prefixes come from cache.
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeMessage(1, primaryOffer_);
    if ((presenceBits & 0x2) != 0) output.writeString(2, offerId_);
    for (GoogleOffer element : offers_) output.writeMessage(3, element);
    // Written as its wire number, so GENERIC_ERROR goes out as 9.
    if ((presenceBits & 0x8) != 0) output.writeEnum(4, voucherError_.getNumber());
    if ((presenceBits & 0x10) != 0) output.writeString(5, voucherErrorMessage_);
  }

  /**
   * Computed once and never reset; valid because the builder no longer changes a message after
   * handing it out.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeMessageSize(1, primaryOffer_);
    if ((presenceBits & 0x2) != 0) size += CodedOutputStream.computeStringSize(2, offerId_);
    for (GoogleOffer element : offers_) size += CodedOutputStream.computeMessageSize(3, element);
    // An enum adds a tag byte and a varint, so GENERIC_ERROR adds 1 + 1 = 2 bytes.
    if ((presenceBits & 0x8) != 0) size += CodedOutputStream.computeEnumSize(4, voucherError_.getNumber());
    if ((presenceBits & 0x10) != 0) size += CodedOutputStream.computeStringSize(5, voucherErrorMessage_);
    memoizedSerializedSize = size;
    return size;
  }

  public static ServerConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
    // No field is required, so empty input yields a message with no bits set and no offers.
    return newBuilder().mergeFrom(data).buildPartial();
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static ServerConfigBuilder newBuilder() { return ServerConfigBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new ServerConfig(true);
    defaultInstance.initFields();
  }
}
