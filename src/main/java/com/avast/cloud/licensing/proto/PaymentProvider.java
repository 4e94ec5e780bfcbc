/*
 * Holds one payment option as a protobuf-lite message with three optional fields, each tracked by
 * a bit in presenceBits that PaymentProviderBuilder sets when it writes the field. Serialisation
 * emits only fields whose bit is set, in number order, and caches the computed size. The shared
 * default instance has no bits set, so it reads as id 0, an empty name and MANUFACTURER_STORE, and
 * writes zero bytes.
 */
package com.avast.cloud.licensing.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

/**
 * A way to pay for an offer: id (1), display name (2) and type (3).
 */
public final class PaymentProvider extends GeneratedMessageLite {
  PaymentProvider(PaymentProviderBuilder builder) { super(builder); }
  private PaymentProvider(boolean noInit) {}

  private static final PaymentProvider defaultInstance;
  public static PaymentProvider getDefaultInstance() { return defaultInstance; }
  public PaymentProvider getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  /**
   * Bits map as 0x1 id, 0x2 name, 0x4 type, that is bit n-1 for field n.
   */
  public boolean hasId() { return (presenceBits & 0x1) != 0; }
  int id_;
  public int getId() { return id_; }

  public boolean hasName() { return (presenceBits & 0x2) != 0; }
  String name_;
  public String getName() { return name_; }

  public boolean hasType() { return (presenceBits & 0x4) != 0; }
  PaymentProviderType type_;
  public PaymentProviderType getType() { return type_; }

  void initFields() {
    id_ = 0;
    name_ = "";
    // MANUFACTURER_STORE is enum number 1 and is what getType returns when no type was set.
    type_ = PaymentProviderType.MANUFACTURER_STORE;
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Fills the size cache before writing, as the other messages here do.
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeInt32(1, id_);
    if ((presenceBits & 0x2) != 0) output.writeString(2, name_);
    if ((presenceBits & 0x4) != 0) output.writeEnum(3, type_.getNumber());
  }

  /**
   * -1 marks an uncomputed size; an id of 300 alone gives 1 tag byte + 2 varint bytes = 3.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeInt32Size(1, id_);
    if ((presenceBits & 0x2) != 0) size += CodedOutputStream.computeStringSize(2, name_);
    if ((presenceBits & 0x4) != 0) size += CodedOutputStream.computeEnumSize(3, type_.getNumber());
    memoizedSerializedSize = size;
    return size;
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static PaymentProviderBuilder newBuilder() { return PaymentProviderBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new PaymentProvider(true);
    defaultInstance.initFields();
  }
}
