/*
 * Assembles ManageSubscriptionResponse values by writing straight into one private message, from
 * setters, from another message or from a coded input stream. buildPartial, and build through it,
 * returns that message and at once replaces it with a fresh one, so the builder can be reused and
 * later calls do not alter a message it has handed out. Each setter marks the field's presence
 * bit, which is what later makes the message size and write that field.
 */
package com.avast.server.api.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds ManageSubscriptionResponse; build() hands out the message and starts a fresh one.
 */
public final class ManageSubscriptionResponseBuilder extends GeneratedMessageLite.Builder<ManageSubscriptionResponse, ManageSubscriptionResponseBuilder> {
  /**
   * Assigned by create through clear before any setter can run, and replaced on every clear and
   * buildPartial.
   */
  private ManageSubscriptionResponse result;

  private ManageSubscriptionResponseBuilder() {}

  static ManageSubscriptionResponseBuilder create() { return new ManageSubscriptionResponseBuilder().clear(); }

  public ManageSubscriptionResponseBuilder clear() {
    result = new ManageSubscriptionResponse(this);
    result.initFields();
    return this;
  }

  /**
   * Copies only fields whose presence bit is set; the nested RedirectRequest is the same object,
   * not a deep copy.
   */
  public ManageSubscriptionResponseBuilder clone() { return create().mergeFrom(result); }
  public ManageSubscriptionResponse getDefaultInstanceForType() { return ManageSubscriptionResponse.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public ManageSubscriptionResponse build() { return buildPartial(); }

  public ManageSubscriptionResponse buildPartial() {
    ManageSubscriptionResponse built = result;
    // Resetting here detaches the returned message from this builder, which keeps its cached size
    // valid.
    clear();
    return built;
  }

  /**
   * Fields set in other overwrite this builder's values and unset ones are left alone; a set
   * webPayment replaces the current one whole rather than merging into it.
   */
  public ManageSubscriptionResponseBuilder mergeFrom(ManageSubscriptionResponse other) {
    if (other.hasMarketPackage()) setMarketPackage(other.getMarketPackage());
    if (other.hasWebPayment()) setWebPayment(other.getWebPayment());
    if (other.hasUrl()) setUrl(other.getUrl());
    return this;
  }

  public ManageSubscriptionResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      // Tags pack field number and wire type as number*8+type: 10 is field 1 length-delimited, 18
      // field 2, 26 field 3; readTag gives 0 at end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0: return this;
        case 10: setMarketPackage(input.readString()); break;
        case 18: {
          // The nested bytes decode into their own builder, and the result replaces any webPayment
          // read earlier from the same stream.
          RedirectRequestBuilder sub = RedirectRequest.newBuilder();
          input.readMessage(sub, extensionRegistry);
          setWebPayment(sub.buildPartial());
          break;
        }
        case 26: setUrl(input.readString()); break;
        default:
          // parseUnknownField skips fields this message does not know; it returns false on an
          // end-group tag, which also ends this message.
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public ManageSubscriptionResponseBuilder setMarketPackage(String value) { result.presenceBits |= 0x1; result.marketPackage_ = value; return this; }
  public ManageSubscriptionResponseBuilder setWebPayment(RedirectRequest value) { result.presenceBits |= 0x2; result.webPayment_ = value; return this; }
  /**
   * RedirectRequestBuilder.build hands out its message and resets that builder, so the passed
   * builder is emptied by this call.
   */
  public ManageSubscriptionResponseBuilder setWebPayment(RedirectRequestBuilder builderForValue) { return setWebPayment(builderForValue.build()); }
  public ManageSubscriptionResponseBuilder setUrl(String value) { result.presenceBits |= 0x4; result.url_ = value; return this; }
}
