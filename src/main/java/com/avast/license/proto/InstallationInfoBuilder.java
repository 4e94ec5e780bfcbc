/*
 * Collects the fields of an InstallationInfo through the setters, through merging another message,
 * or through parsing wire format, and tracks the scalar fields in a presence mask. Tags go into a
 * list that ensureTags makes mutable on first use. buildPartial copies everything into a new
 * message and freezes the tag list there. clear restores the defaults, AMS and zeros and empty
 * values, and zeroes the mask.
 */
package com.avast.license.proto;

/**
 * Builder of InstallationInfo in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class InstallationInfoBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<InstallationInfo, InstallationInfoBuilder> {
  /**
   * 0x01 marks product_, 0x02 packageName_, 0x04 versionCode_ and 0x08 sdkVersion_. Tags are not
   * tracked in the mask.
   */
  private int presenceBits;
  private ProductType product_ = ProductType.AMS;
  private com.google.protobuf.ByteString packageName_ = com.google.protobuf.ByteString.EMPTY;
  private int versionCode_ = 0;
  private int sdkVersion_ = 0;
  /**
   * Starts as the immutable empty list; ensureTags swaps in an ArrayList before the first add.
   */
  private java.util.List<com.google.protobuf.ByteString> tags_ = java.util.Collections.emptyList();

  private InstallationInfoBuilder() {}
  static InstallationInfoBuilder create() {
    return new InstallationInfoBuilder();
  }

  public InstallationInfoBuilder clear() {
    super.clear();
    product_ = ProductType.AMS;
    packageName_ = com.google.protobuf.ByteString.EMPTY;
    versionCode_ = 0;
    sdkVersion_ = 0;
    tags_ = java.util.Collections.emptyList();
    presenceBits = 0;
    return this;
  }

  public InstallationInfoBuilder clone() {
    // Copies through a built message, so the clone's tag list is a separate ArrayList that
    // ensureTags creates from the frozen copy.
    return create().mergeFrom(buildPartial());
  }

  public InstallationInfo getDefaultInstanceForType() {
    return InstallationInfo.getDefaultInstance();
  }

  public InstallationInfo build() {
    InstallationInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  InstallationInfo buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    InstallationInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public InstallationInfo buildPartial() {
    InstallationInfo result = new InstallationInfo(this);
    result.presenceBits = presenceBits;
    result.product_ = product_;
    result.packageName_ = packageName_;
    result.versionCode_ = versionCode_;
    result.sdkVersion_ = sdkVersion_;
    // The built message gets its own unmodifiable copy, so tags added to the builder afterwards do
    // not change that message.
    result.tags_ = java.util.Collections.unmodifiableList(new java.util.ArrayList<com.google.protobuf.ByteString>(tags_));
    return result;
  }

  public InstallationInfoBuilder mergeFrom(InstallationInfo other) {
    // Returns at once for the shared default instance.
    if (other == InstallationInfo.getDefaultInstance()) return this;
    if ((other.presenceBits & 0x00000001) != 0) {
      product_ = other.product_;
      presenceBits |= 0x00000001;
    }
    if ((other.presenceBits & 0x00000002) != 0) {
      packageName_ = other.packageName_;
      presenceBits |= 0x00000002;
    }
    if ((other.presenceBits & 0x00000004) != 0) {
      versionCode_ = other.versionCode_;
      presenceBits |= 0x00000004;
    }
    if ((other.presenceBits & 0x00000008) != 0) {
      sdkVersion_ = other.sdkVersion_;
      presenceBits |= 0x00000008;
    }
    // Tags are appended, not replaced. A builder holding [a] merged with other holding [b, c] ends
    // with [a, b, c].
    if (!other.tags_.isEmpty()) {
      ensureTags().addAll(other.tags_);
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public InstallationInfoBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited, 24 and 32 are fields 3 and 4
      // as varints, and 42 is field 5 length-delimited. A tag of 0 means end of input.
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
        case 8: {
          // A number outside 1 to 4 gives null. The value is then dropped, and product_ and its
          // bit stay as they were; for example, 7 leaves the product unchanged.
          ProductType value = ProductType.forNumber(input.readEnum());
          if (value != null) {
            presenceBits |= 0x00000001;
            product_ = value;
          }
          break;
        }
        case 18: {
          presenceBits |= 0x00000002;
          packageName_ = input.readBytes();
          break;
        }
        case 24: {
          presenceBits |= 0x00000004;
          versionCode_ = input.readInt32();
          break;
        }
        case 32: {
          presenceBits |= 0x00000008;
          sdkVersion_ = input.readInt32();
          break;
        }
        case 42: {
          // Each field-5 entry on the wire appends one tag, so repeated entries accumulate.
          ensureTags().add(input.readBytes());
          break;
        }
      }
    }
  }

  private java.util.List<com.google.protobuf.ByteString> ensureTags() {
    // At the start or after clear, tags_ is the immutable empty list and is copied into an
    // ArrayList so that add works. After that, the same ArrayList is returned and changed in
    // place.
    if (!(tags_ instanceof java.util.ArrayList)) {
      tags_ = new java.util.ArrayList<com.google.protobuf.ByteString>(tags_);
    }
    return tags_;
  }

  public InstallationInfoBuilder setProduct(ProductType value) {
    // A null value throws before the mask or field changes, so a failed call leaves the builder as
    // it was.
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000001;
    product_ = value;
    return this;
  }
  public InstallationInfoBuilder setPackageName(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000002;
    packageName_ = value;
    return this;
  }
  public InstallationInfoBuilder setVersionCode(int value) {
    // Any int is accepted. Setting 0 still marks the field as present, so writeTo will emit it
    // even though it equals the default.
    presenceBits |= 0x00000004;
    versionCode_ = value;
    return this;
  }
  public InstallationInfoBuilder setSdkVersion(int value) {
    presenceBits |= 0x00000008;
    sdkVersion_ = value;
    return this;
  }
  public InstallationInfoBuilder addTags(com.google.protobuf.ByteString value) {
    // A null tag is rejected before the list is touched.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureTags().add(value);
    return this;
  }
}
