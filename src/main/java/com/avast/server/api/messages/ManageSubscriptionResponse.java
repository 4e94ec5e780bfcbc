/*
 * Holds one reply that says where a subscription is managed, as a lite protocol buffer message
 * with three optional fields: a package string, a nested RedirectRequest and a URL string.
 * ManageSubscriptionResponseBuilder fills a private instance through the package-private fields
 * and presence bits, then hands it out, after which only the getters read it. getSerializedSize
 * and writeTo include a field only when its bit is set, and parseFrom decodes bytes through a
 * fresh builder.
 */
package com.avast.server.api.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

/**
 * Where a subscription is managed: a store package (1), a web payment (2) or a plain URL (3).
 */
public final class ManageSubscriptionResponse extends GeneratedMessageLite {
  ManageSubscriptionResponse(ManageSubscriptionResponseBuilder builder) { super(builder); }
  private ManageSubscriptionResponse(boolean noInit) {}

  /**
   * Made in the static block with every field at its initFields default and no presence bit set,
   * so every has-method on it returns false.
   */
  private static final ManageSubscriptionResponse defaultInstance;
  public static ManageSubscriptionResponse getDefaultInstance() { return defaultInstance; }
  public ManageSubscriptionResponse getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  /**
   * Each has-method tests its own bit, while the getter returns the initFields default when the
   * bit is clear; e.g. after setting only the URL, presenceBits is 0x4, hasMarketPackage is false
   * and getMarketPackage returns an empty string.
   */
  public boolean hasMarketPackage() { return (presenceBits & 0x1) != 0; }
  String marketPackage_;
  public String getMarketPackage() { return marketPackage_; }

  public boolean hasWebPayment() { return (presenceBits & 0x2) != 0; }
  RedirectRequest webPayment_;
  public RedirectRequest getWebPayment() { return webPayment_; }

  public boolean hasUrl() { return (presenceBits & 0x4) != 0; }
  String url_;
  public String getUrl() { return url_; }

  void initFields() {
    marketPackage_ = "";
    webPayment_ = RedirectRequest.getDefaultInstance();
    url_ = "";
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Runs first so the size cache of this message, and through computeMessageSize that of the
    // nested RedirectRequest, is filled before any bytes go out; fields are then written in
    // field-number order.
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeString(1, marketPackage_);
    if ((presenceBits & 0x2) != 0) output.writeMessage(2, webPayment_);
    if ((presenceBits & 0x4) != 0) output.writeString(3, url_);
  }

  /**
   * -1 means not yet computed; the cache is set only here and never reset, so it stays right only
   * because a built message is no longer changed by its builder.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    // Each set field adds tag, length and payload bytes: a market package of "abc" costs 1 tag
    // byte, 1 length byte and 3 payload bytes, 5 in all.
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeStringSize(1, marketPackage_);
    if ((presenceBits & 0x2) != 0) size += CodedOutputStream.computeMessageSize(2, webPayment_);
    if ((presenceBits & 0x4) != 0) size += CodedOutputStream.computeStringSize(3, url_);
    memoizedSerializedSize = size;
    return size;
  }

  public static ManageSubscriptionResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    // Fields absent from the bytes keep their defaults and clear bits, buildPartial checks no
    // required fields, and malformed input surfaces as InvalidProtocolBufferException.
    return newBuilder().mergeFrom(data).buildPartial();
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static ManageSubscriptionResponseBuilder newBuilder() { return ManageSubscriptionResponseBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new ManageSubscriptionResponse(true);
    defaultInstance.initFields();
  }
}
