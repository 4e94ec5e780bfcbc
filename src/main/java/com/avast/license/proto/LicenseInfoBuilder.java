/*
 * Holds a nested Identity and a LicenseType, with a two-bit mask of which are set. When a message
 * is merged or parsed, a nested Identity that is already present is combined field by field with
 * the incoming one instead of being replaced. The enum value is taken only when its number is
 * known. buildPartial hands both values and the mask to a new LicenseInfo.
 */
package com.avast.license.proto;

/**
 * Builder of LicenseInfo in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class LicenseInfoBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<LicenseInfo, LicenseInfoBuilder> implements LicenseInfoOrBuilder {
  /**
   * 0x01 marks identity_ and 0x02 marks licenseType_.
   */
  private int presenceBits;
  private Identity identity_ = Identity.getDefaultInstance();
  private LicenseType licenseType_ = LicenseType.FREE;

  private LicenseInfoBuilder() {}
  static LicenseInfoBuilder create() {
    return new LicenseInfoBuilder();
  }

  public LicenseInfoBuilder clear() {
    super.clear();
    identity_ = Identity.getDefaultInstance();
    licenseType_ = LicenseType.FREE;
    presenceBits = 0;
    return this;
  }

  public LicenseInfoBuilder clone() {
    // Goes through a built message, so the clone shares the current Identity instance, which is
    // immutable.
    return create().mergeFrom(buildPartial());
  }

  public LicenseInfo getDefaultInstanceForType() {
    return LicenseInfo.getDefaultInstance();
  }

  public LicenseInfo build() {
    LicenseInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  LicenseInfo buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    LicenseInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public LicenseInfo buildPartial() {
    LicenseInfo result = new LicenseInfo(this);
    result.presenceBits = presenceBits;
    result.identity_ = identity_;
    result.licenseType_ = licenseType_;
    return result;
  }

  public LicenseInfoBuilder mergeFrom(LicenseInfo other) {
    if (other == LicenseInfo.getDefaultInstance()) return this;
    if ((other.presenceBits & 0x00000001) != 0) {
      // If both sides have an identity, a fresh Identity builder takes this one's fields and then
      // other's set fields, so other wins only where it has values. Otherwise other's instance is
      // taken as it is.
      identity_ = (presenceBits & 0x00000001) != 0 ? Identity.newBuilder().mergeFrom(identity_).mergeFrom(other.identity_).buildPartial() : other.identity_;
      presenceBits |= 0x00000001;
    }
    if ((other.presenceBits & 0x00000002) != 0) {
      licenseType_ = other.licenseType_;
      presenceBits |= 0x00000002;
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public LicenseInfoBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // The sub-builder is seeded with the current identity when one is set, so a second
          // field-1 entry on the wire merges into the first instead of replacing it.
          IdentityBuilder subBuilder = Identity.newBuilder();
          if ((presenceBits & 0x00000001) != 0) {
            subBuilder.mergeFrom(identity_);
          }
          // Reads the length prefix and parses the nested bytes into subBuilder.
          input.readMessage(subBuilder, extensionRegistry);
          presenceBits |= 0x00000001;
          identity_ = subBuilder.buildPartial();
          break;
        }
        case 16: {
          // Tag 16 is field 2 as a varint. When forNumber gives null, the value is dropped and the
          // bit is left unchanged.
          LicenseType value = LicenseType.forNumber(input.readEnum());
          if (value != null) {
            presenceBits |= 0x00000002;
            licenseType_ = value;
          }
          break;
        }
      }
    }
  }

}
