/*
 * Assembles ServerConfig replies in one private message, from setters, from another message or
 * from a coded input stream. Singular fields overwrite on each set and mark their presence bit,
 * while offers accumulate in arrival order in a list that starts as the shared empty one.
 * buildPartial freezes that list as an unmodifiable view, returns the message and starts a new
 * empty one, so later builder calls do not change a built reply.
 */
package com.avast.server.offers.proto;

import com.avast.server.api.messages.VoucherError;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds ServerConfig; build() hands out the message and starts a fresh one.
 */
public final class ServerConfigBuilder extends GeneratedMessageLite.Builder<ServerConfig, ServerConfigBuilder> {
  private ServerConfig result;

  private ServerConfigBuilder() {}

  static ServerConfigBuilder create() { return new ServerConfigBuilder().clear(); }

  public ServerConfigBuilder clear() {
    result = new ServerConfig(this);
    result.initFields();
    return this;
  }

  public ServerConfigBuilder clone() { return create().mergeFrom(result); }
  public ServerConfig getDefaultInstanceForType() { return ServerConfig.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public ServerConfig build() { return buildPartial(); }

  public ServerConfig buildPartial() {
    // Freezing before the swap keeps the returned list read-only; the next addOffers works on the
    // fresh message's own list.
    result.offers_ = Collections.unmodifiableList(result.offers_);
    ServerConfig built = result;
    clear();
    return built;
  }

  public ServerConfigBuilder mergeFrom(ServerConfig other) {
    // Singular fields copy only when set in other, and the primary offer is replaced whole;
    // other's offers are appended after any already here, so 2 existing plus 3 gives 5.
    if ((other.presenceBits & 0x1) != 0) setPrimaryOffer(other.primaryOffer_);
    if ((other.presenceBits & 0x2) != 0) setOfferId(other.offerId_);
    for (GoogleOffer element : other.offers_) addOffers(element);
    if ((other.presenceBits & 0x8) != 0) setVoucherError(other.voucherError_);
    if ((other.presenceBits & 0x10) != 0) setVoucherErrorMessage(other.voucherErrorMessage_);
    return this;
  }

  public ServerConfigBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0: return this;
        // Tag 10 is field 1, length-delimited; the nested PrimaryOffer is decoded by its own
        // builder and replaces any earlier one.
        case 10: {
          PrimaryOfferBuilder sub = PrimaryOffer.newBuilder();
          input.readMessage(sub, extensionRegistry);
          setPrimaryOffer(sub.buildPartial());
          break;
        }
        case 18: setOfferId(input.readString()); break;
        // Tag 26 is field 3; each occurrence decodes one GoogleOffer and appends it, keeping wire
        // order.
        case 26: {
          GoogleOfferBuilder sub = GoogleOffer.newBuilder();
          input.readMessage(sub, extensionRegistry);
          addOffers(sub.buildPartial());
          break;
        }
        // Tag 32 is field 4 as a varint; forNumber yields null outside 1 to 9, and then the value
        // is dropped, the bit stays as it was and any earlier error stays.
        case 32: {
          VoucherError value = VoucherError.forNumber(input.readEnum());
          if (value != null) setVoucherError(value);
          break;
        }
        // Tag 42 is field 5, length-delimited; a later occurrence overwrites an earlier one.
        case 42: setVoucherErrorMessage(input.readString()); break;
        default:
          // Skips unknown fields; an end-group tag stops decoding of this message.
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public ServerConfigBuilder setPrimaryOffer(PrimaryOffer value) { result.presenceBits |= 0x1; result.primaryOffer_ = value; return this; }
  public ServerConfigBuilder setOfferId(String value) { result.presenceBits |= 0x2; result.offerId_ = value; return this; }
  public ServerConfigBuilder addOffers(GoogleOffer value) {
    // The first add swaps the immutable empty list for an ArrayList, and later adds reuse it.
    if (result.offers_.isEmpty()) result.offers_ = new ArrayList<GoogleOffer>();
    result.offers_.add(value);
    return this;
  }
  public ServerConfigBuilder setVoucherError(VoucherError value) { result.presenceBits |= 0x8; result.voucherError_ = value; return this; }
  public ServerConfigBuilder setVoucherErrorMessage(String value) { result.presenceBits |= 0x10; result.voucherErrorMessage_ = value; return this; }
}
