/*
 * Fills one WebPurchaseRequest in place: setters write straight into the message held in result
 * and set its presence bit, buildPartial returns that object and clear() swaps in a fresh one.
 * mergeFrom(WebPurchaseRequest) copies only the fields the other message has set, overwriting
 * current values, and the nested request is replaced rather than merged. The stream form reads
 * tags until the input ends and sends each field through the same setters.
 */
package com.avast.cloud.licensing.proto;

import com.avast.protocol.licensing.messages.LicenseRequest;
import com.avast.protocol.licensing.messages.LicenseRequestBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds WebPurchaseRequest; build() hands out the message and starts a fresh one.
 */
public final class WebPurchaseRequestBuilder extends GeneratedMessageLite.Builder<WebPurchaseRequest, WebPurchaseRequestBuilder> {
  private WebPurchaseRequest result;

  private WebPurchaseRequestBuilder() {}

  /**
   * Goes through clear() so result is ready before the first setter.
   */
  static WebPurchaseRequestBuilder create() { return new WebPurchaseRequestBuilder().clear(); }

  public WebPurchaseRequestBuilder clear() {
    result = new WebPurchaseRequest(this);
    result.initFields();
    return this;
  }

  /**
   * Copies the set fields of result into a new builder; the nested request and strings are shared
   * by reference.
   */
  public WebPurchaseRequestBuilder clone() { return create().mergeFrom(result); }
  public WebPurchaseRequest getDefaultInstanceForType() { return WebPurchaseRequest.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public WebPurchaseRequest build() { return buildPartial(); }

  public WebPurchaseRequest buildPartial() {
    WebPurchaseRequest built = result;
    // Resets so later setters do not touch the returned message.
    clear();
    return built;
  }

  public WebPurchaseRequestBuilder mergeFrom(WebPurchaseRequest other) {
    if (other.hasProductId()) setProductId(other.getProductId());
    if (other.hasProviderId()) setProviderId(other.getProviderId());
    if (other.hasPayload()) setPayload(other.getPayload());
    if (other.hasLicenseRequest()) setLicenseRequest(other.getLicenseRequest());
    return this;
  }

  public WebPurchaseRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // 10 is field 1 length-delimited, 16 field 2 varint, 26 field 3 length-delimited and 34
      // field 4 length-delimited.
      switch (tag) {
        case 0: return this;
        case 10: setProductId(input.readString()); break;
        case 16: setProviderId(input.readInt32()); break;
        case 26: setPayload(input.readString()); break;
        case 34: {
          // Each request on the wire is parsed into its own builder, so a repeated field 4
          // replaces the earlier request.
          LicenseRequestBuilder sub = LicenseRequest.newBuilder();
          input.readMessage(sub, extensionRegistry);
          setLicenseRequest(sub.buildPartial());
          break;
        }
        default:
          // Skips unknown fields; false from parseUnknownField ends this message.
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public WebPurchaseRequestBuilder setProductId(String value) { result.presenceBits |= 0x1; result.productId_ = value; return this; }
  public WebPurchaseRequestBuilder setProviderId(int value) { result.presenceBits |= 0x2; result.providerId_ = value; return this; }
  public WebPurchaseRequestBuilder setPayload(String value) { result.presenceBits |= 0x4; result.payload_ = value; return this; }
  public WebPurchaseRequestBuilder setLicenseRequest(LicenseRequest value) { result.presenceBits |= 0x8; result.licenseRequest_ = value; return this; }
  /**
   * Stores whatever builderForValue.build() returns, through the overload above.
   */
  public WebPurchaseRequestBuilder setLicenseRequest(LicenseRequestBuilder builderForValue) { return setLicenseRequest(builderForValue.build()); }
}
