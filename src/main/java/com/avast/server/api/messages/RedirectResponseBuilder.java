/*
 * Assembles RedirectResponse values in one private instance and hands it out from buildPartial,
 * replacing it with a new empty message each time. Setters mark presence bit 0x1 for the URL and
 * 0x2 for the error. mergeFrom copies only marked fields from another message, and the stream
 * mergeFrom maps wire tags to those setters until input ends.
 */
package com.avast.server.api.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds RedirectResponse; build() hands out the message and starts a fresh one.
 */
public final class RedirectResponseBuilder extends GeneratedMessageLite.Builder<RedirectResponse, RedirectResponseBuilder> {
  private RedirectResponse result;

  private RedirectResponseBuilder() {}

  static RedirectResponseBuilder create() { return new RedirectResponseBuilder().clear(); }

  public RedirectResponseBuilder clear() {
    result = new RedirectResponse(this);
    result.initFields();
    return this;
  }

  public RedirectResponseBuilder clone() { return create().mergeFrom(result); }
  public RedirectResponse getDefaultInstanceForType() { return RedirectResponse.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public RedirectResponse build() { return buildPartial(); }

  public RedirectResponse buildPartial() {
    RedirectResponse built = result;
    clear();
    return built;
  }

  /**
   * Set fields in other win; unset ones leave this builder's values as they are.
   */
  public RedirectResponseBuilder mergeFrom(RedirectResponse other) {
    if (other.hasRedirectUrl()) setRedirectUrl(other.getRedirectUrl());
    if (other.hasError()) setError(other.getError());
    return this;
  }

  public RedirectResponseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0: return this;
        // Tag 10 is field 1, length-delimited; if the URL appears more than once the last value
        // read is kept.
        case 10: setRedirectUrl(input.readString()); break;
        // Tag 16 is field 2 with the varint wire type; forNumber returns null for any number other
        // than 1 or 2, and then the error and its bit are left untouched, so a 3 is read and
        // dropped.
        case 16: {
          RedirectError value = RedirectError.forNumber(input.readEnum());
          if (value != null) setError(value);
          break;
        }
        default:
          // Skips fields not handled above; an end-group tag stops decoding of this message.
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public RedirectResponseBuilder setRedirectUrl(String value) { result.presenceBits |= 0x1; result.redirectUrl_ = value; return this; }
  public RedirectResponseBuilder setError(RedirectError value) { result.presenceBits |= 0x2; result.error_ = value; return this; }
}
