/*
 * Fills one PromotionInfo in place: every setter writes the field into the message held in result
 * and sets its presence bit, so the builder and its unfinished message share one object.
 * buildPartial makes the provider list read-only, hands that object out and calls clear() to start
 * a new one, so later setters never reach a message already returned. Data comes either from
 * another PromotionInfo through mergeFrom, which copies set fields and appends providers, or from
 * the wire through the tag loop, which routes each field through the same setters.
 */
package com.avast.client.api.proto;

import com.avast.cloud.licensing.proto.OfferType;
import com.avast.cloud.licensing.proto.PaymentProvider;
import com.avast.cloud.licensing.proto.PaymentProviderBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds PromotionInfo; build() hands out the message and starts a fresh one.
 */
public final class PromotionInfoBuilder extends GeneratedMessageLite.Builder<PromotionInfo, PromotionInfoBuilder> {
  /**
   * The message under construction; clear() replaces it with a new one.
   */
  private PromotionInfo result;

  private PromotionInfoBuilder() {}

  /**
   * Goes through clear() so result exists before any setter runs.
   */
  static PromotionInfoBuilder create() { return new PromotionInfoBuilder().clear(); }

  public PromotionInfoBuilder clear() {
    result = new PromotionInfo(this);
    result.initFields();
    return this;
  }

  /**
   * Merges result into a fresh builder, so the clone has its own message and its own provider
   * list; strings and sub-messages are shared by reference.
   */
  public PromotionInfoBuilder clone() { return create().mergeFrom(result); }
  public PromotionInfo getDefaultInstanceForType() { return PromotionInfo.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  /**
   * Same as buildPartial, since isInitialized is always true.
   */
  public PromotionInfo build() { return buildPartial(); }

  public PromotionInfo buildPartial() {
    // Read-only from here on; after clear() the builder works on a different list, so the one
    // handed out stays as built.
    result.paymentProviders_ = Collections.unmodifiableList(result.paymentProviders_);
    PromotionInfo built = result;
    // Without this, later setters would change the message just returned.
    clear();
    return built;
  }

  /**
   * Scalars and strings overwrite, product is replaced whole rather than merged field by field,
   * and providers are appended, so merging the same message twice doubles the list.
   */
  public PromotionInfoBuilder mergeFrom(PromotionInfo other) {
    if ((other.presenceBits & 0x1) != 0) setType(other.type_);
    if ((other.presenceBits & 0x2) != 0) setProduct(other.product_);
    if ((other.presenceBits & 0x4) != 0) setRating(other.rating_);
    if ((other.presenceBits & 0x8) != 0) setShowHeader(other.showHeader_);
    if ((other.presenceBits & 0x10) != 0) setHeader(other.header_);
    if ((other.presenceBits & 0x20) != 0) setSubtitle(other.subtitle_);
    if ((other.presenceBits & 0x40) != 0) setFooter(other.footer_);
    if ((other.presenceBits & 0x80) != 0) setFootnote(other.footnote_);
    if ((other.presenceBits & 0x100) != 0) setImageUrl(other.imageUrl_);
    if ((other.presenceBits & 0x200) != 0) setLimit(other.limit_);
    if ((other.presenceBits & 0x400) != 0) setPayload(other.payload_);
    if ((other.presenceBits & 0x800) != 0) setGroupTitle(other.groupTitle_);
    if ((other.presenceBits & 0x1000) != 0) setDescriptionUrl(other.descriptionUrl_);
    for (PaymentProvider element : other.paymentProviders_) addPaymentProviders(element);
    return this;
  }

  public PromotionInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      // A tag is field number << 3 | wire type: 8 is field 1 as varint, 18 is field 2
      // length-delimited, 29 is field 3 as 32-bit float (24 + 5), and 114 is field 14
      // length-delimited (112 + 2).
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input or the current limit is exhausted, which ends this message.
        case 0: return this;
        case 8: {
          // Numbers other than 1–3 give null, so the value is dropped and type keeps its current
          // value and bit.
          OfferType value = OfferType.forNumber(input.readEnum());
          if (value != null) setType(value);
          break;
        }
        case 18: {
          // A second product on the wire replaces the first instead of merging into it.
          ProductBuilder sub = Product.newBuilder();
          input.readMessage(sub, extensionRegistry);
          setProduct(sub.buildPartial());
          break;
        }
        case 29: setRating(input.readFloat()); break;
        case 32: setShowHeader(input.readBool()); break;
        case 42: setHeader(input.readString()); break;
        case 50: setSubtitle(input.readString()); break;
        case 58: setFooter(input.readString()); break;
        case 66: setFootnote(input.readString()); break;
        case 74: setImageUrl(input.readString()); break;
        case 80: setLimit(input.readInt32()); break;
        case 90: setPayload(input.readString()); break;
        case 98: setGroupTitle(input.readString()); break;
        case 106: setDescriptionUrl(input.readString()); break;
        case 114: {
          PaymentProviderBuilder sub = PaymentProvider.newBuilder();
          input.readMessage(sub, extensionRegistry);
          addPaymentProviders(sub.buildPartial());
          break;
        }
        default:
          // Unrecognised tags are skipped by parseUnknownField; when it returns false, as at an
          // end-group tag, parsing of this message stops.
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public PromotionInfoBuilder setType(OfferType value) { result.presenceBits |= 0x1; result.type_ = value; return this; }
  public PromotionInfoBuilder setProduct(Product value) { result.presenceBits |= 0x2; result.product_ = value; return this; }
  public PromotionInfoBuilder setRating(float value) { result.presenceBits |= 0x4; result.rating_ = value; return this; }
  public PromotionInfoBuilder setShowHeader(boolean value) { result.presenceBits |= 0x8; result.showHeader_ = value; return this; }
  public PromotionInfoBuilder setHeader(String value) { result.presenceBits |= 0x10; result.header_ = value; return this; }
  public PromotionInfoBuilder setSubtitle(String value) { result.presenceBits |= 0x20; result.subtitle_ = value; return this; }
  public PromotionInfoBuilder setFooter(String value) { result.presenceBits |= 0x40; result.footer_ = value; return this; }
  public PromotionInfoBuilder setFootnote(String value) { result.presenceBits |= 0x80; result.footnote_ = value; return this; }
  public PromotionInfoBuilder setImageUrl(String value) { result.presenceBits |= 0x100; result.imageUrl_ = value; return this; }
  public PromotionInfoBuilder setLimit(int value) { result.presenceBits |= 0x200; result.limit_ = value; return this; }
  public PromotionInfoBuilder setPayload(String value) { result.presenceBits |= 0x400; result.payload_ = value; return this; }
  public PromotionInfoBuilder setGroupTitle(String value) { result.presenceBits |= 0x800; result.groupTitle_ = value; return this; }
  public PromotionInfoBuilder setDescriptionUrl(String value) { result.presenceBits |= 0x1000; result.descriptionUrl_ = value; return this; }
  public PromotionInfoBuilder addPaymentProviders(PaymentProvider value) {
    // The list from initFields is Collections.emptyList(), which cannot be added to, so the first
    // add swaps in a growable list and later adds reuse it.
    if (result.paymentProviders_.isEmpty()) result.paymentProviders_ = new ArrayList<PaymentProvider>();
    result.paymentProviders_.add(value);
    return this;
  }
}
