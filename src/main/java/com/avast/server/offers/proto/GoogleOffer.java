/*
 * Describes one offer as a lite protocol buffer message: a sku string, a nested PromotionInfo and
 * a repeated list of Feature messages, filled by GoogleOfferBuilder and carried in ServerConfig.
 * The sku and info fields use presence bits 0x1 and 0x2 but have no has-methods, so readers see
 * only values or defaults. The feature list has no bit: it is written one entry per element, so an
 * empty list writes nothing.
 */
package com.avast.server.offers.proto;

import com.avast.client.api.proto.Feature;
import com.avast.client.api.proto.PromotionInfo;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.util.Collections;
import java.util.List;

/**
 * One store offer: its sku (1), how it is presented (2) and its features (3).
 */
public final class GoogleOffer extends GeneratedMessageLite {
  GoogleOffer(GoogleOfferBuilder builder) { super(builder); }
  private GoogleOffer(boolean noInit) {}

  private static final GoogleOffer defaultInstance;
  public static GoogleOffer getDefaultInstance() { return defaultInstance; }
  public GoogleOffer getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  String sku_;
  public String getSku() { return sku_; }
  PromotionInfo info_;
  public PromotionInfo getInfo() { return info_; }
  List<Feature> features_;
  /**
   * Returns the list as stored: an unmodifiable view on a built message, and the shared empty list
   * on the default instance.
   */
  public List<Feature> getFeaturesList() { return features_; }

  void initFields() {
    sku_ = "";
    info_ = PromotionInfo.getDefaultInstance();
    // The immutable empty list stands for no features until the builder's first addFeatures swaps
    // in an ArrayList.
    features_ = Collections.emptyList();
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeString(1, sku_);
    if ((presenceBits & 0x2) != 0) output.writeMessage(2, info_);
    // Each feature is written as its own field 3 entry in list order, so decoding appends them
    // back in the same order.
    for (Feature element : features_) output.writeMessage(3, element);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeStringSize(1, sku_);
    if ((presenceBits & 0x2) != 0) size += CodedOutputStream.computeMessageSize(2, info_);
    // Three features add three tag, length and payload entries; an empty list adds 0.
    for (Feature element : features_) size += CodedOutputStream.computeMessageSize(3, element);
    memoizedSerializedSize = size;
    return size;
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static GoogleOfferBuilder newBuilder() { return GoogleOfferBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new GoogleOffer(true);
    defaultInstance.initFields();
  }
}
