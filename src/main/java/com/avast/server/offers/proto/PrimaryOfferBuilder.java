/*
 * Fills a private PrimaryOffer and hands it out from buildPartial, which then starts a new empty
 * one so the built offer is not changed by later calls. setSku sets bit 0x1, and mergeFrom copies
 * a sku only when that bit is set in the source. The stream mergeFrom reads tag 10, field 1
 * length-delimited, as the sku until input ends.
 */
package com.avast.server.offers.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds PrimaryOffer; build() hands out the message and starts a fresh one.
 */
public final class PrimaryOfferBuilder extends GeneratedMessageLite.Builder<PrimaryOffer, PrimaryOfferBuilder> {
  private PrimaryOffer result;

  private PrimaryOfferBuilder() {}

  static PrimaryOfferBuilder create() { return new PrimaryOfferBuilder().clear(); }

  public PrimaryOfferBuilder clear() {
    result = new PrimaryOffer(this);
    result.initFields();
    return this;
  }

  public PrimaryOfferBuilder clone() { return create().mergeFrom(result); }
  public PrimaryOffer getDefaultInstanceForType() { return PrimaryOffer.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public PrimaryOffer build() { return buildPartial(); }

  public PrimaryOffer buildPartial() {
    // Capture, then clear: the returned instance is detached from this builder and keeps a valid
    // cached size.
    PrimaryOffer built = result;
    clear();
    return built;
  }

  public PrimaryOfferBuilder mergeFrom(PrimaryOffer other) {
    if ((other.presenceBits & 0x1) != 0) setSku(other.sku_);
    return this;
  }

  public PrimaryOfferBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0: return this;
        // If the sku appears more than once the last value read is kept.
        case 10: setSku(input.readString()); break;
        default:
          // Other fields are skipped; an end-group tag stops decoding of this message.
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public PrimaryOfferBuilder setSku(String value) { result.presenceBits |= 0x1; result.sku_ = value; return this; }
}
