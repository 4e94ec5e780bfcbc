/*
 * Keeps ttl, content and their presence bits in its own fields rather than in a pending message,
 * so buildPartial makes a new ShepherdResponse from a copy of them each time and the builder stays
 * usable afterwards. Values arrive through setters, from another message or by parsing, and clear
 * resets them all.
 */
package com.avast.android.generic.proto;

/**
 * Builder of ShepherdResponse in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class ShepherdResponseBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<ShepherdResponse, ShepherdResponseBuilder> {
  private int presenceBits;
  private int ttl_ = 0;
  private com.google.protobuf.ByteString content_ = com.google.protobuf.ByteString.EMPTY;

  private ShepherdResponseBuilder() {}
  static ShepherdResponseBuilder create() {
    return new ShepherdResponseBuilder();
  }

  /**
   * After super.clear() the fields and bits are reset, so hasTtl and hasContent on the next build
   * report false.
   */
  public ShepherdResponseBuilder clear() {
    super.clear();
    ttl_ = 0;
    content_ = com.google.protobuf.ByteString.EMPTY;
    presenceBits = 0;
    return this;
  }

  /**
   * Copies by building a message and merging it into a new builder; every set bit carries over, so
   * the clone matches this builder.
   */
  public ShepherdResponseBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public ShepherdResponse getDefaultInstanceForType() {
    return ShepherdResponse.getDefaultInstance();
  }

  public ShepherdResponse build() {
    ShepherdResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  ShepherdResponse buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    ShepherdResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public ShepherdResponse buildPartial() {
    ShepherdResponse result = new ShepherdResponse(this);
    result.presenceBits = presenceBits;
    result.ttl_ = ttl_;
    result.content_ = content_;
    return result;
  }

  public ShepherdResponseBuilder mergeFrom(ShepherdResponse other) {
    // The shared default has no bits set, so merging it would change nothing; returning early
    // skips the checks.
    if (other == ShepherdResponse.getDefaultInstance()) return this;
    if ((other.presenceBits & 0x00000001) != 0) {
      ttl_ = other.ttl_;
      presenceBits |= 0x00000001;
    }
    if ((other.presenceBits & 0x00000002) != 0) {
      content_ = other.content_;
      presenceBits |= 0x00000002;
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public ShepherdResponseBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // Tag 8 is field 1 as a varint (1 << 3 | 0) and 18 is field 2 length-delimited (2 << 3 | 2);
    // the default branch sitting before them does not matter to a Java switch.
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
        case 8: {
          presenceBits |= 0x00000001;
          ttl_ = input.readInt32();
          break;
        }
        case 18: {
          presenceBits |= 0x00000002;
          content_ = input.readBytes();
          break;
        }
      }
    }
  }

  public ShepherdResponseBuilder setTtl(int value) {
    presenceBits |= 0x00000001;
    ttl_ = value;
    return this;
  }
  public ShepherdResponseBuilder setContent(com.google.protobuf.ByteString value) {
    // Null is rejected with NullPointerException before the bit is set, so a failed call leaves
    // the builder unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000002;
    content_ = value;
    return this;
  }
}
