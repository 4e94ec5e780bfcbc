/*
 * Assembles GoogleOffer values in one private message, through setters, merging from another offer
 * or decoding a stream. buildPartial wraps the feature list in an unmodifiable view, hands out the
 * message and starts a new empty one, so later builder calls cannot change a built offer. Singular
 * fields are overwritten by later values, while features accumulate in arrival order.
 */
package com.avast.server.offers.proto;

import com.avast.client.api.proto.Feature;
import com.avast.client.api.proto.FeatureBuilder;
import com.avast.client.api.proto.PromotionInfo;
import com.avast.client.api.proto.PromotionInfoBuilder;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds GoogleOffer; build() hands out the message and starts a fresh one.
 */
public final class GoogleOfferBuilder extends GeneratedMessageLite.Builder<GoogleOffer, GoogleOfferBuilder> {
  private GoogleOffer result;

  private GoogleOfferBuilder() {}

  static GoogleOfferBuilder create() { return new GoogleOfferBuilder().clear(); }

  public GoogleOfferBuilder clear() {
    result = new GoogleOffer(this);
    result.initFields();
    return this;
  }

  public GoogleOfferBuilder clone() { return create().mergeFrom(result); }
  public GoogleOffer getDefaultInstanceForType() { return GoogleOffer.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public GoogleOffer build() { return buildPartial(); }

  public GoogleOffer buildPartial() {
    // Wrapping before the swap freezes the handed-out list; clear then replaces result, so
    // addFeatures never reaches this view.
    result.features_ = Collections.unmodifiableList(result.features_);
    GoogleOffer built = result;
    clear();
    return built;
  }

  public GoogleOfferBuilder mergeFrom(GoogleOffer other) {
    // Reads the bits directly because GoogleOffer has no has-methods; info is replaced whole, and
    // other's features are appended after any already here, so merging an offer with 3 features
    // into a builder holding 2 gives 5.
    if ((other.presenceBits & 0x1) != 0) setSku(other.sku_);
    if ((other.presenceBits & 0x2) != 0) setInfo(other.info_);
    for (Feature element : other.features_) addFeatures(element);
    return this;
  }

  public GoogleOfferBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0: return this;
        case 10: setSku(input.readString()); break;
        case 18: {
          // Tag 18 is field 2, length-delimited; the PromotionInfo bytes are decoded by their own
          // builder and replace any earlier info.
          PromotionInfoBuilder sub = PromotionInfo.newBuilder();
          input.readMessage(sub, extensionRegistry);
          setInfo(sub.buildPartial());
          break;
        }
        // Tag 26 is field 3; each occurrence adds one feature, so repeated entries build up the
        // list in wire order.
        case 26: {
          FeatureBuilder sub = Feature.newBuilder();
          input.readMessage(sub, extensionRegistry);
          addFeatures(sub.buildPartial());
          break;
        }
        default:
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public GoogleOfferBuilder setSku(String value) { result.presenceBits |= 0x1; result.sku_ = value; return this; }
  public GoogleOfferBuilder setInfo(PromotionInfo value) { result.presenceBits |= 0x2; result.info_ = value; return this; }
  public GoogleOfferBuilder addFeatures(Feature value) {
    // The initial list is the immutable empty one, so the first add replaces it with an ArrayList
    // and later adds reuse that list.
    if (result.features_.isEmpty()) result.features_ = new ArrayList<Feature>();
    result.features_.add(value);
    return this;
  }
}
