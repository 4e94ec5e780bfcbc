/*
 * Fills one PaymentProvider in place: setters write into the message held in result and set its
 * presence bit, buildPartial hands that object out and clear() starts a new one. mergeFrom copies
 * only the fields the other message has set, and the stream form reads tags until the input ends
 * and routes each field through the same setters.
 */
package com.avast.cloud.licensing.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds PaymentProvider; build() hands out the message and starts a fresh one.
 */
public final class PaymentProviderBuilder extends GeneratedMessageLite.Builder<PaymentProvider, PaymentProviderBuilder> {
  private PaymentProvider result;

  private PaymentProviderBuilder() {}

  /**
   * Calls clear() so result exists before any setter.
   */
  static PaymentProviderBuilder create() { return new PaymentProviderBuilder().clear(); }

  public PaymentProviderBuilder clear() {
    result = new PaymentProvider(this);
    result.initFields();
    return this;
  }

  public PaymentProviderBuilder clone() { return create().mergeFrom(result); }
  public PaymentProvider getDefaultInstanceForType() { return PaymentProvider.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public PaymentProvider build() { return buildPartial(); }

  public PaymentProvider buildPartial() {
    PaymentProvider built = result;
    // Detaches the returned message so later setters cannot change it.
    clear();
    return built;
  }

  public PaymentProviderBuilder mergeFrom(PaymentProvider other) {
    if (other.hasId()) setId(other.getId());
    if (other.hasName()) setName(other.getName());
    if (other.hasType()) setType(other.getType());
    return this;
  }

  public PaymentProviderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 ends the message; 8 is field 1 varint, 18 field 2 length-delimited, 24 field 3
        // varint (3 << 3).
        case 0: return this;
        case 8: setId(input.readInt32()); break;
        case 18: setName(input.readString()); break;
        case 24: {
          // Numbers other than 1 and 2 give null; the value is dropped and type keeps its current
          // value and bit.
          PaymentProviderType value = PaymentProviderType.forNumber(input.readEnum());
          if (value != null) setType(value);
          break;
        }
        default:
          // Unknown fields are skipped; a false result ends parsing here.
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public PaymentProviderBuilder setId(int value) { result.presenceBits |= 0x1; result.id_ = value; return this; }
  public PaymentProviderBuilder setName(String value) { result.presenceBits |= 0x2; result.name_ = value; return this; }
  public PaymentProviderBuilder setType(PaymentProviderType value) { result.presenceBits |= 0x4; result.type_ = value; return this; }
}
