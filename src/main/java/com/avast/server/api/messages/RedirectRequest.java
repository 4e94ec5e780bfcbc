/*
 * Wraps one optional nested WebPurchaseRequest, field 1, as a lite protocol buffer message built
 * by RedirectRequestBuilder. Its presence bit alone decides whether the nested message is sized
 * and written; when unset, getPaymentId still returns the default WebPurchaseRequest. It has no
 * parseFrom of its own and is decoded as field 2 inside ManageSubscriptionResponseBuilder.
 */
package com.avast.server.api.messages;

import com.avast.cloud.licensing.proto.WebPurchaseRequest;
import com.avast.cloud.licensing.proto.WebPurchaseRequestBuilder;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * Asks the server for the page of a web payment (1).
 */
public final class RedirectRequest extends GeneratedMessageLite {
  RedirectRequest(RedirectRequestBuilder builder) { super(builder); }
  private RedirectRequest(boolean noInit) {}

  /**
   * Has no bit set, so hasPaymentId is false; ManageSubscriptionResponse uses it as the webPayment
   * default.
   */
  private static final RedirectRequest defaultInstance;
  public static RedirectRequest getDefaultInstance() { return defaultInstance; }
  public RedirectRequest getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  public boolean hasPaymentId() { return (presenceBits & 0x1) != 0; }
  WebPurchaseRequest paymentId_;
  public WebPurchaseRequest getPaymentId() { return paymentId_; }

  void initFields() {
    paymentId_ = WebPurchaseRequest.getDefaultInstance();
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Fills the cached sizes of this message and its nested WebPurchaseRequest before writing, so
    // the length prefix writeMessage needs comes from cache.
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeMessage(1, paymentId_);
  }

  /**
   * Computed once and never reset; with no payment id the size is 0, so an empty RedirectRequest
   * encodes to zero bytes.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeMessageSize(1, paymentId_);
    memoizedSerializedSize = size;
    return size;
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static RedirectRequestBuilder newBuilder() { return RedirectRequestBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new RedirectRequest(true);
    defaultInstance.initFields();
  }
}
