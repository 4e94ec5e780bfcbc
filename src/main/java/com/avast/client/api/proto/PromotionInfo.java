/*
 * Holds one offer as a protobuf-lite message whose fields are filled in only by
 * PromotionInfoBuilder, which writes straight into the package-private fields and sets the
 * matching bit in presenceBits. writeTo and getSerializedSize walk the fields in number order and
 * emit only those whose bit is set, then one entry per payment provider, so unset defaults never
 * reach the wire. The size is computed once and cached, and writeTo fills that cache before
 * writing anything. A shared default instance, built in the static block, has no bits set and
 * serialises to zero bytes.
 */
package com.avast.client.api.proto;

import com.avast.cloud.licensing.proto.OfferType;
import com.avast.cloud.licensing.proto.PaymentProvider;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.util.Collections;
import java.util.List;

/**
 * How the offers server presents one offer (fields 1-14).
 */
public final class PromotionInfo extends GeneratedMessageLite {
  /**
   * Used by the builder; the new message holds Java defaults (null, 0, false) until the builder
   * calls initFields.
   */
  PromotionInfo(PromotionInfoBuilder builder) { super(builder); }
  /**
   * Only for the shared default instance; the flag is ignored.
   */
  private PromotionInfo(boolean noInit) {}

  private static final PromotionInfo defaultInstance;
  public static PromotionInfo getDefaultInstance() { return defaultInstance; }
  public PromotionInfo getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  /**
   * Bit n-1 of presenceBits stands for field n, so type (1) is 0x1 and limit (10) is 1 << 9 =
   * 0x200; type, product and rating are read through their getters alone.
   */
  OfferType type_;
  public OfferType getType() { return type_; }
  Product product_;
  public Product getProduct() { return product_; }
  float rating_;
  public float getRating() { return rating_; }
  public boolean hasShowHeader() { return (presenceBits & 0x8) != 0; }
  boolean showHeader_;
  public boolean getShowHeader() { return showHeader_; }
  public boolean hasHeader() { return (presenceBits & 0x10) != 0; }
  String header_;
  public String getHeader() { return header_; }
  public boolean hasSubtitle() { return (presenceBits & 0x20) != 0; }
  String subtitle_;
  public String getSubtitle() { return subtitle_; }
  public boolean hasFooter() { return (presenceBits & 0x40) != 0; }
  String footer_;
  public String getFooter() { return footer_; }
  public boolean hasFootnote() { return (presenceBits & 0x80) != 0; }
  String footnote_;
  public String getFootnote() { return footnote_; }
  public boolean hasImageUrl() { return (presenceBits & 0x100) != 0; }
  String imageUrl_;
  public String getImageUrl() { return imageUrl_; }
  public boolean hasLimit() { return (presenceBits & 0x200) != 0; }
  int limit_;
  public int getLimit() { return limit_; }
  public boolean hasPayload() { return (presenceBits & 0x400) != 0; }
  String payload_;
  public String getPayload() { return payload_; }
  public boolean hasGroupTitle() { return (presenceBits & 0x800) != 0; }
  String groupTitle_;
  public String getGroupTitle() { return groupTitle_; }
  public boolean hasDescriptionUrl() { return (presenceBits & 0x1000) != 0; }
  String descriptionUrl_;
  public String getDescriptionUrl() { return descriptionUrl_; }
  /**
   * Has no presence bit: it counts as present when non-empty and is written once per element under
   * field 14; in a built message it is wrapped read-only.
   */
  List<PaymentProvider> paymentProviders_;
  public List<PaymentProvider> getPaymentProvidersList() { return paymentProviders_; }

  /**
   * Sets what the getters return for unset fields; the bits are left alone, so these defaults are
   * never written, and strings start as "" rather than null.
   */
  void initFields() {
    type_ = OfferType.SUBSCRIPTION_MONTHLY;
    product_ = Product.getDefaultInstance();
    rating_ = 0F;
    showHeader_ = false;
    header_ = "";
    subtitle_ = "";
    footer_ = "";
    footnote_ = "";
    imageUrl_ = "";
    limit_ = 0;
    payload_ = "";
    groupTitle_ = "";
    descriptionUrl_ = "";
    paymentProviders_ = Collections.emptyList();
  }
  /**
   * Always true, so the builder's build() never rejects a message for missing fields.
   */
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Fills the size cache first; computing sizes also reaches product_ and each provider through
    // computeMessageSize, so their own cached sizes exist before writeMessage writes their length
    // prefixes.
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeEnum(1, type_.getNumber());
    if ((presenceBits & 0x2) != 0) output.writeMessage(2, product_);
    if ((presenceBits & 0x4) != 0) output.writeFloat(3, rating_);
    if ((presenceBits & 0x8) != 0) output.writeBool(4, showHeader_);
    if ((presenceBits & 0x10) != 0) output.writeString(5, header_);
    if ((presenceBits & 0x20) != 0) output.writeString(6, subtitle_);
    if ((presenceBits & 0x40) != 0) output.writeString(7, footer_);
    if ((presenceBits & 0x80) != 0) output.writeString(8, footnote_);
    if ((presenceBits & 0x100) != 0) output.writeString(9, imageUrl_);
    // A negative limit takes ten bytes on the wire, since int32 varints are sign-extended to 64
    // bits.
    if ((presenceBits & 0x200) != 0) output.writeInt32(10, limit_);
    if ((presenceBits & 0x400) != 0) output.writeString(11, payload_);
    if ((presenceBits & 0x800) != 0) output.writeString(12, groupTitle_);
    if ((presenceBits & 0x1000) != 0) output.writeString(13, descriptionUrl_);
    // List order is wire order; an empty list writes nothing.
    for (PaymentProvider element : paymentProviders_) output.writeMessage(14, element);
  }

  /**
   * -1 marks a size not yet computed, and a real size is never negative. The cache assumes fields
   * no longer change, which holds once the builder has handed the message out and cleared itself.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    // Each set field adds its tag plus its value: setLimit(5) adds 1 tag byte + 1 varint byte = 2,
    // a rating adds 1 + 4 = 5, and a header of "Hi" adds 1 + 1 length byte + 2 = 4.
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeEnumSize(1, type_.getNumber());
    if ((presenceBits & 0x2) != 0) size += CodedOutputStream.computeMessageSize(2, product_);
    if ((presenceBits & 0x4) != 0) size += CodedOutputStream.computeFloatSize(3, rating_);
    if ((presenceBits & 0x8) != 0) size += CodedOutputStream.computeBoolSize(4, showHeader_);
    if ((presenceBits & 0x10) != 0) size += CodedOutputStream.computeStringSize(5, header_);
    if ((presenceBits & 0x20) != 0) size += CodedOutputStream.computeStringSize(6, subtitle_);
    if ((presenceBits & 0x40) != 0) size += CodedOutputStream.computeStringSize(7, footer_);
    if ((presenceBits & 0x80) != 0) size += CodedOutputStream.computeStringSize(8, footnote_);
    if ((presenceBits & 0x100) != 0) size += CodedOutputStream.computeStringSize(9, imageUrl_);
    if ((presenceBits & 0x200) != 0) size += CodedOutputStream.computeInt32Size(10, limit_);
    if ((presenceBits & 0x400) != 0) size += CodedOutputStream.computeStringSize(11, payload_);
    if ((presenceBits & 0x800) != 0) size += CodedOutputStream.computeStringSize(12, groupTitle_);
    if ((presenceBits & 0x1000) != 0) size += CodedOutputStream.computeStringSize(13, descriptionUrl_);
    for (PaymentProvider element : paymentProviders_) size += CodedOutputStream.computeMessageSize(14, element);
    memoizedSerializedSize = size;
    return size;
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static PromotionInfoBuilder newBuilder() { return PromotionInfoBuilder.create(); }
  /**
   * Copies only fields whose bits are set and appends each provider, so the new builder reproduces
   * this message in a list of its own.
   */
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    // Made without a builder; initFields supplies the defaults while presenceBits stays 0, so
    // every has-method on it returns false.
    defaultInstance = new PromotionInfo(true);
    defaultInstance.initFields();
  }
}
