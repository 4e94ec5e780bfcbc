/*
 * Keeps the two optional sub-messages of a ShepherdConfig, each tied to one presence bit, and
 * turns them into a message in buildPartial by copying the bits and references. Values arrive
 * three ways: the setters, merging another built message, or parsing wire data, and each path sets
 * the matching bit. When a section arrives while its bit is already set, the new contents are
 * merged into the old ones instead of replacing them. build and buildParsed differ only in the
 * exception they raise when the built message reports itself uninitialized.
 */
package com.avast.license.proto;

/**
 * Builder of ShepherdConfig in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class ShepherdConfigBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<ShepherdConfig, ShepherdConfigBuilder> {
  /**
   * Bit 0x1 marks secondarySection_ as set and bit 0x2 marks tertiarySection_; buildPartial copies
   * this mask into the message unchanged.
   */
  private int presenceBits;
  /**
   * Starts at the shared default instance, so an unset section is never null.
   */
  private SecondarySection secondarySection_ = SecondarySection.getDefaultInstance();
  private TertiarySection tertiarySection_ = TertiarySection.getDefaultInstance();

  private ShepherdConfigBuilder() {}
  static ShepherdConfigBuilder create() {
    return new ShepherdConfigBuilder();
  }

  /**
   * Resetting the bits as well as the values matters: a later merge or parse then replaces the
   * sections instead of combining with stale ones.
   */
  public ShepherdConfigBuilder clear() {
    super.clear();
    secondarySection_ = SecondarySection.getDefaultInstance();
    tertiarySection_ = TertiarySection.getDefaultInstance();
    presenceBits = 0;
    return this;
  }

  /**
   * The fresh builder has no bits set, so each section that is set here is taken over by reference
   * instead of being merged.
   */
  public ShepherdConfigBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public ShepherdConfig getDefaultInstanceForType() {
    return ShepherdConfig.getDefaultInstance();
  }

  public ShepherdConfig build() {
    ShepherdConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Used after parsing; runs the same check as build but raises InvalidProtocolBufferException, so
   * parse callers see a single exception type.
   */
  ShepherdConfig buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    ShepherdConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  /**
   * The message shares the section references with the builder; later setters only reassign the
   * builder's fields, so the built message keeps the sections it was given.
   */
  public ShepherdConfig buildPartial() {
    ShepherdConfig result = new ShepherdConfig(this);
    result.presenceBits = presenceBits;
    result.secondarySection_ = secondarySection_;
    result.tertiarySection_ = tertiarySection_;
    return result;
  }

  public ShepherdConfigBuilder mergeFrom(ShepherdConfig other) {
    // Merging the default instance changes nothing, so the identity check skips the bit tests.
    if (other == ShepherdConfig.getDefaultInstance()) return this;
    if ((other.presenceBits & 0x00000001) != 0) {
      // When both sides hold the section, other's fields are merged last and win; when only this
      // side lacks it, other's instance is reused as is.
      secondarySection_ = (presenceBits & 0x00000001) != 0 ? SecondarySection.newBuilder().mergeFrom(secondarySection_).mergeFrom(other.secondarySection_).buildPartial() : other.secondarySection_;
      presenceBits |= 0x00000001;
    }
    if ((other.presenceBits & 0x00000002) != 0) {
      tertiarySection_ = (presenceBits & 0x00000002) != 0 ? TertiarySection.newBuilder().mergeFrom(tertiarySection_).mergeFrom(other.tertiarySection_).buildPartial() : other.tertiarySection_;
      presenceBits |= 0x00000002;
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public ShepherdConfigBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // A tag is the field number shifted left by three, ORed with the wire type: field 1 as
    // length-delimited is 1*8+2 = 10, and field 2 is 2*8+2 = 18. Tag 0 means end of input.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // parseUnknownField skips the bytes of fields not handled here; false signals an
          // end-group tag, which ends this message.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          SecondarySectionBuilder subBuilder = SecondarySection.newBuilder();
          // A repeated occurrence of field 1 is merged into what was read before, so split
          // sections combine.
          if ((presenceBits & 0x00000001) != 0) {
            subBuilder.mergeFrom(secondarySection_);
          }
          input.readMessage(subBuilder, extensionRegistry);
          presenceBits |= 0x00000001;
          secondarySection_ = subBuilder.buildPartial();
          break;
        }
        case 18: {
          TertiarySectionBuilder subBuilder = TertiarySection.newBuilder();
          if ((presenceBits & 0x00000002) != 0) {
            subBuilder.mergeFrom(tertiarySection_);
          }
          input.readMessage(subBuilder, extensionRegistry);
          presenceBits |= 0x00000002;
          tertiarySection_ = subBuilder.buildPartial();
          break;
        }
      }
    }
  }

  public ShepherdConfigBuilder setSecondarySection(SecondarySection value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000001;
    secondarySection_ = value;
    return this;
  }
  public ShepherdConfigBuilder setTertiarySection(TertiarySection value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000002;
    tertiarySection_ = value;
    return this;
  }
}
