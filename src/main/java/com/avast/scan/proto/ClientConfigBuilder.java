/*
 * Collects the three fields of a ClientConfig, each with its own presence bit: an embedded Header
 * as field 1 (0x1), an embedded Body as field 2 (0x2) and a byte string as field 3 (0x4).
 * buildPartial copies the current fields into a new ClientConfig without resetting the builder, so
 * one builder can build several messages. An embedded message that arrives more than once, from
 * mergeFrom or from the stream, is merged with the one already held. data is replaced instead.
 */
package com.avast.scan.proto;

/**
 * Builder of ClientConfig in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class ClientConfigBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<ClientConfig, ClientConfigBuilder> implements ClientConfigOrBuilder {
  private int presenceBits;
  private Header header_ = Header.getDefaultInstance();
  private Body body_ = Body.getDefaultInstance();
  /**
   * Starts as the empty ByteString rather than null.
   */
  private com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.EMPTY;

  private ClientConfigBuilder() {}
  static ClientConfigBuilder create() {
    return new ClientConfigBuilder();
  }

  public ClientConfigBuilder clear() {
    super.clear();
    header_ = Header.getDefaultInstance();
    body_ = Body.getDefaultInstance();
    data_ = com.google.protobuf.ByteString.EMPTY;
    presenceBits = 0;
    return this;
  }

  public ClientConfigBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public ClientConfig getDefaultInstanceForType() {
    return ClientConfig.getDefaultInstance();
  }

  public ClientConfig build() {
    ClientConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  ClientConfig buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    ClientConfig result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public ClientConfig buildPartial() {
    ClientConfig result = new ClientConfig(this);
    // Only references are copied. Later builder calls replace these fields rather than change
    // them, so a built message is unaffected.
    result.presenceBits = presenceBits;
    result.header_ = header_;
    result.body_ = body_;
    result.data_ = data_;
    return result;
  }

  public ClientConfigBuilder mergeFrom(ClientConfig other) {
    if (other == ClientConfig.getDefaultInstance()) return this;
    if ((other.presenceBits & 0x00000001) != 0) {
      // If a header is already held, the two are merged through a HeaderBuilder; otherwise the
      // other header is taken as is.
      header_ = (presenceBits & 0x00000001) != 0 ? Header.newBuilder().mergeFrom(header_).mergeFrom(other.header_).buildPartial() : other.header_;
      presenceBits |= 0x00000001;
    }
    if ((other.presenceBits & 0x00000002) != 0) {
      body_ = (presenceBits & 0x00000002) != 0 ? Body.newBuilder().mergeFrom(body_).mergeFrom(other.body_).buildPartial() : other.body_;
      presenceBits |= 0x00000002;
    }
    if ((other.presenceBits & 0x00000004) != 0) {
      data_ = other.data_;
      presenceBits |= 0x00000004;
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public ClientConfigBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // A Java switch matches by value, so this default placed before cases 10, 18 and 26 still
        // catches only unlisted tags. Tags 10, 18 and 26 are fields 1, 2 and 3, all
        // length-delimited.
        default: {
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          HeaderBuilder subBuilder = Header.newBuilder();
          // The held header is loaded into the sub-builder first, so a repeated field 1 merges
          // into the earlier one.
          if ((presenceBits & 0x00000001) != 0) {
            subBuilder.mergeFrom(header_);
          }
          input.readMessage(subBuilder, extensionRegistry);
          presenceBits |= 0x00000001;
          header_ = subBuilder.buildPartial();
          break;
        }
        case 18: {
          BodyBuilder subBuilder = Body.newBuilder();
          if ((presenceBits & 0x00000002) != 0) {
            subBuilder.mergeFrom(body_);
          }
          input.readMessage(subBuilder, extensionRegistry);
          presenceBits |= 0x00000002;
          body_ = subBuilder.buildPartial();
          break;
        }
        case 26: {
          presenceBits |= 0x00000004;
          data_ = input.readBytes();
          break;
        }
      }
    }
  }

  public ClientConfigBuilder setData(com.google.protobuf.ByteString value) {
    // Null is refused before the bit is set, so a failed call leaves the builder unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000004;
    data_ = value;
    return this;
  }
}
