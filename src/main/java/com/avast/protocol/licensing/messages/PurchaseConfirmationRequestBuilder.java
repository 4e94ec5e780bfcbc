/*
 * Builds a PurchaseConfirmationRequest in place from setters, from another request or from wire
 * format, then hands that instance out and starts a new one. Each setter writes the value straight
 * into the message and sets the bit the message tests when writing. The bits used here and in
 * writeTo must therefore stay matched. There is no required-field check, so build and buildPartial
 * return the same thing.
 */
package com.avast.protocol.licensing.messages;

import com.avast.client.api.proto.Edition;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds PurchaseConfirmationRequest; build() hands out the message and starts a fresh one.
 */
public final class PurchaseConfirmationRequestBuilder extends GeneratedMessageLite.Builder<PurchaseConfirmationRequest, PurchaseConfirmationRequestBuilder> {
  /**
   * Set by create() through clear(). It is replaced after every buildPartial, so no two built
   * messages share an instance.
   */
  private PurchaseConfirmationRequest result;

  private PurchaseConfirmationRequestBuilder() {}

  static PurchaseConfirmationRequestBuilder create() { return new PurchaseConfirmationRequestBuilder().clear(); }

  public PurchaseConfirmationRequestBuilder clear() {
    result = new PurchaseConfirmationRequest(this);
    result.initFields();
    return this;
  }

  /**
   * Copies only the set fields into a new builder; the MessageIdentifier reference is shared
   * between the two, since its setter stores what it is given.
   */
  public PurchaseConfirmationRequestBuilder clone() { return create().mergeFrom(result); }
  public PurchaseConfirmationRequest getDefaultInstanceForType() { return PurchaseConfirmationRequest.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public PurchaseConfirmationRequest build() { return buildPartial(); }

  public PurchaseConfirmationRequest buildPartial() {
    PurchaseConfirmationRequest built = result;
    clear();
    return built;
  }

  /**
   * Only fields whose bit is set in other are copied, and each copy replaces the value here. This
   * includes messageIdentifier, which is not merged field by field.
   */
  public PurchaseConfirmationRequestBuilder mergeFrom(PurchaseConfirmationRequest other) {
    if ((other.presenceBits & 0x1) != 0) setProductId(other.productId_);
    if ((other.presenceBits & 0x2) != 0) setPurchaseData(other.purchaseData_);
    if ((other.presenceBits & 0x4) != 0) setEdition(other.edition_);
    if ((other.presenceBits & 0x8) != 0) setAccountId(other.accountId_);
    if ((other.presenceBits & 0x10) != 0) setAccountToken(other.accountToken_);
    if ((other.presenceBits & 0x20) != 0) setMessageIdentifier(other.messageIdentifier_);
    if ((other.presenceBits & 0x40) != 0) setPackageName(other.packageName_);
    if ((other.presenceBits & 0x80) != 0) setInstallationId(other.installationId_);
    if ((other.presenceBits & 0x100) != 0) setLanguage(other.language_);
    if ((other.presenceBits & 0x200) != 0) setPlatform(other.platform_);
    if ((other.presenceBits & 0x400) != 0) setAndroidId(other.androidId_);
    if ((other.presenceBits & 0x800) != 0) setDeviceModel(other.deviceModel_);
    return this;
  }

  /**
   * Tags are field number << 3 | wire type. For example, 10 is field 1 as a string, 24 is field 3
   * as a varint and 50 is field 6 as an embedded message. Tag 0 ends the input. Unlisted tags are
   * skipped, and a false return from parseUnknownField stops the loop.
   */
  public PurchaseConfirmationRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0: return this;
        case 10: setProductId(input.readString()); break;
        case 18: setPurchaseData(input.readString()); break;
        case 24: {
          // forNumber yields null for an unmapped number; the field then keeps its previous value
          // and bit.
          Edition value = Edition.forNumber(input.readEnum());
          if (value != null) setEdition(value);
          break;
        }
        case 34: setAccountId(input.readString()); break;
        case 42: setAccountToken(input.readString()); break;
        case 50: {
          // A fresh builder parses the nested message, so a second field 6 on the wire replaces
          // the first instead of merging with it.
          MessageIdentifierBuilder sub = MessageIdentifier.newBuilder();
          input.readMessage(sub, extensionRegistry);
          setMessageIdentifier(sub.buildPartial());
          break;
        }
        case 58: setPackageName(input.readString()); break;
        case 66: setInstallationId(input.readString()); break;
        case 74: setLanguage(input.readString()); break;
        case 82: setPlatform(input.readString()); break;
        case 90: setAndroidId(input.readString()); break;
        case 98: setDeviceModel(input.readString()); break;
        default:
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public PurchaseConfirmationRequestBuilder setProductId(String value) { result.presenceBits |= 0x1; result.productId_ = value; return this; }
  public PurchaseConfirmationRequestBuilder setPurchaseData(String value) { result.presenceBits |= 0x2; result.purchaseData_ = value; return this; }
  public PurchaseConfirmationRequestBuilder setEdition(Edition value) { result.presenceBits |= 0x4; result.edition_ = value; return this; }
  public PurchaseConfirmationRequestBuilder setAccountId(String value) { result.presenceBits |= 0x8; result.accountId_ = value; return this; }
  public PurchaseConfirmationRequestBuilder setAccountToken(String value) { result.presenceBits |= 0x10; result.accountToken_ = value; return this; }
  public PurchaseConfirmationRequestBuilder setMessageIdentifier(MessageIdentifier value) { result.presenceBits |= 0x20; result.messageIdentifier_ = value; return this; }
  public PurchaseConfirmationRequestBuilder setPackageName(String value) { result.presenceBits |= 0x40; result.packageName_ = value; return this; }
  public PurchaseConfirmationRequestBuilder setInstallationId(String value) { result.presenceBits |= 0x80; result.installationId_ = value; return this; }
  public PurchaseConfirmationRequestBuilder setLanguage(String value) { result.presenceBits |= 0x100; result.language_ = value; return this; }
  public PurchaseConfirmationRequestBuilder setPlatform(String value) { result.presenceBits |= 0x200; result.platform_ = value; return this; }
  public PurchaseConfirmationRequestBuilder setAndroidId(String value) { result.presenceBits |= 0x400; result.androidId_ = value; return this; }
  public PurchaseConfirmationRequestBuilder setDeviceModel(String value) { result.presenceBits |= 0x800; result.deviceModel_ = value; return this; }
}
