/*
 * Fills a private RedirectRequest through setters, merging or stream decoding, and hands it out
 * from buildPartial, which at once starts a new empty message. Setting the payment id sets bit
 * 0x1, which is what later makes the message write field 1. ManageSubscriptionResponseBuilder uses
 * this builder to decode its nested webPayment field.
 */
package com.avast.server.api.messages;

import com.avast.cloud.licensing.proto.WebPurchaseRequest;
import com.avast.cloud.licensing.proto.WebPurchaseRequestBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds RedirectRequest; build() hands out the message and starts a fresh one.
 */
public final class RedirectRequestBuilder extends GeneratedMessageLite.Builder<RedirectRequest, RedirectRequestBuilder> {
  private RedirectRequest result;

  private RedirectRequestBuilder() {}

  static RedirectRequestBuilder create() { return new RedirectRequestBuilder().clear(); }

  public RedirectRequestBuilder clear() {
    result = new RedirectRequest(this);
    result.initFields();
    return this;
  }

  /**
   * Copies the payment id reference only if its bit is set in the current message; otherwise the
   * clone stays empty.
   */
  public RedirectRequestBuilder clone() { return create().mergeFrom(result); }
  public RedirectRequest getDefaultInstanceForType() { return RedirectRequest.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public RedirectRequest build() { return buildPartial(); }

  public RedirectRequest buildPartial() {
    RedirectRequest built = result;
    // Swapping in a fresh message before returning means later setter calls cannot change the one
    // handed out.
    clear();
    return built;
  }

  /**
   * A set payment id in other replaces this builder's one whole; an unset one leaves it untouched.
   */
  public RedirectRequestBuilder mergeFrom(RedirectRequest other) {
    if (other.hasPaymentId()) setPaymentId(other.getPaymentId());
    return this;
  }

  public RedirectRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0: return this;
        // Tag 10 is field 1 with the length-delimited wire type; its bytes decode into a new
        // WebPurchaseRequest builder, and if field 1 appears twice the last one is kept.
        case 10: {
          WebPurchaseRequestBuilder sub = WebPurchaseRequest.newBuilder();
          input.readMessage(sub, extensionRegistry);
          setPaymentId(sub.buildPartial());
          break;
        }
        default:
          // Unknown fields are skipped; false here means an end-group tag, which ends this message
          // just as a tag of 0 does.
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public RedirectRequestBuilder setPaymentId(WebPurchaseRequest value) { result.presenceBits |= 0x1; result.paymentId_ = value; return this; }
  /**
   * Stores whatever builderForValue.build() returns, marking bit 0x1 like the other overload.
   */
  public RedirectRequestBuilder setPaymentId(WebPurchaseRequestBuilder builderForValue) { return setPaymentId(builderForValue.build()); }
}
