/*
 * Carries one web purchase as a protobuf-lite message with four optional fields: two strings, an
 * int32 and a nested LicenseRequest. Each field has a bit in presenceBits that
 * WebPurchaseRequestBuilder sets; writeTo and getSerializedSize test the bits in field order and
 * skip unset fields, and the size is computed once and cached. The default instance, made in the
 * static block, has every field at its default and no bits set, so it serialises to nothing.
 */
package com.avast.cloud.licensing.proto;

import com.avast.protocol.licensing.messages.LicenseRequest;
import com.avast.protocol.licensing.messages.LicenseRequestBuilder;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * A purchase paid on a web page: product (1), payment provider (2), developer payload (3) and the licence request of this device (4).
 */
public final class WebPurchaseRequest extends GeneratedMessageLite {
  WebPurchaseRequest(WebPurchaseRequestBuilder builder) { super(builder); }
  private WebPurchaseRequest(boolean noInit) {}

  private static final WebPurchaseRequest defaultInstance;
  public static WebPurchaseRequest getDefaultInstance() { return defaultInstance; }
  public WebPurchaseRequest getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  /**
   * Bits map as 0x1 productId, 0x2 providerId, 0x4 payload, 0x8 licenseRequest.
   */
  public boolean hasProductId() { return (presenceBits & 0x1) != 0; }
  String productId_;
  public String getProductId() { return productId_; }

  public boolean hasProviderId() { return (presenceBits & 0x2) != 0; }
  int providerId_;
  public int getProviderId() { return providerId_; }

  public boolean hasPayload() { return (presenceBits & 0x4) != 0; }
  String payload_;
  public String getPayload() { return payload_; }

  public boolean hasLicenseRequest() { return (presenceBits & 0x8) != 0; }
  LicenseRequest licenseRequest_;
  public LicenseRequest getLicenseRequest() { return licenseRequest_; }

  void initFields() {
    productId_ = "";
    providerId_ = 0;
    payload_ = "";
    // An unset request reads as LicenseRequest's default instance rather than null.
    licenseRequest_ = LicenseRequest.getDefaultInstance();
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Filling the size cache first lets computeMessageSize store the nested request's size before
    // writeMessage writes its length prefix.
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeString(1, productId_);
    if ((presenceBits & 0x2) != 0) output.writeInt32(2, providerId_);
    if ((presenceBits & 0x4) != 0) output.writeString(3, payload_);
    // Written as tag 34, then a length, then the nested request's bytes.
    if ((presenceBits & 0x8) != 0) output.writeMessage(4, licenseRequest_);
  }

  /**
   * -1 means not yet computed; a productId of "abc" alone is 1 tag + 1 length + 3 = 5 bytes.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeStringSize(1, productId_);
    if ((presenceBits & 0x2) != 0) size += CodedOutputStream.computeInt32Size(2, providerId_);
    if ((presenceBits & 0x4) != 0) size += CodedOutputStream.computeStringSize(3, payload_);
    if ((presenceBits & 0x8) != 0) size += CodedOutputStream.computeMessageSize(4, licenseRequest_);
    memoizedSerializedSize = size;
    return size;
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static WebPurchaseRequestBuilder newBuilder() { return WebPurchaseRequestBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    // Made without a builder; only initFields runs, so presenceBits stays 0.
    defaultInstance = new WebPurchaseRequest(true);
    defaultInstance.initFields();
  }
}
