/*
 * Collects the five ClientInfo fields, three byte strings and two sub-messages, in private copies
 * with a presence bit each, and on every buildPartial copies them into a new ClientInfo, so the
 * builder keeps its state and can be built again. Merging from a message and parsing from a stream
 * share one rule: set byte fields overwrite, while set DeviceInfo and Session fields are merged
 * into any value already held. Parsing reads tags until the input ends.
 */
package com.avast.license.proto;

/**
 * Builder of ClientInfo in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class ClientInfoBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<ClientInfo, ClientInfoBuilder> implements ClientInfoOrBuilder {
  /**
   * Bits map as 0x1 clientId, 0x2 version, 0x4 deviceInfo, 0x8 session, 0x10 signature.
   */
  private int presenceBits;
  private com.google.protobuf.ByteString clientId_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString version_ = com.google.protobuf.ByteString.EMPTY;
  private DeviceInfo deviceInfo_ = DeviceInfo.getDefaultInstance();
  private Session session_ = Session.getDefaultInstance();
  /**
   * Byte fields start as ByteString.EMPTY and sub-messages as their default instances, so unset
   * fields hold a value rather than null.
   */
  private com.google.protobuf.ByteString signature_ = com.google.protobuf.ByteString.EMPTY;

  private ClientInfoBuilder() {}
  static ClientInfoBuilder create() {
    return new ClientInfoBuilder();
  }

  public ClientInfoBuilder clear() {
    // Puts every field back to its initialiser value and clears all bits.
    super.clear();
    clientId_ = com.google.protobuf.ByteString.EMPTY;
    version_ = com.google.protobuf.ByteString.EMPTY;
    deviceInfo_ = DeviceInfo.getDefaultInstance();
    session_ = Session.getDefaultInstance();
    signature_ = com.google.protobuf.ByteString.EMPTY;
    presenceBits = 0;
    return this;
  }

  public ClientInfoBuilder clone() {
    // Snapshot through buildPartial, then merge into a fresh builder; values and bits match, and
    // later changes stay separate.
    return create().mergeFrom(buildPartial());
  }

  public ClientInfo getDefaultInstanceForType() {
    return ClientInfo.getDefaultInstance();
  }

  public ClientInfo build() {
    // Throws unchecked if the message reports itself uninitialized; buildParsed below is the
    // parse-path form that throws InvalidProtocolBufferException instead.
    ClientInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  ClientInfo buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    ClientInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public ClientInfo buildPartial() {
    // A fresh message per call; byte strings and sub-messages are shared by reference with the
    // builder.
    ClientInfo result = new ClientInfo(this);
    result.presenceBits = presenceBits;
    result.clientId_ = clientId_;
    result.version_ = version_;
    result.deviceInfo_ = deviceInfo_;
    result.session_ = session_;
    result.signature_ = signature_;
    return result;
  }

  public ClientInfoBuilder mergeFrom(ClientInfo other) {
    // Merging the shared default instance is a no-op and returns at once.
    if (other == ClientInfo.getDefaultInstance()) return this;
    if ((other.presenceBits & 0x00000001) != 0) {
      clientId_ = other.clientId_;
      presenceBits |= 0x00000001;
    }
    if ((other.presenceBits & 0x00000002) != 0) {
      version_ = other.version_;
      presenceBits |= 0x00000002;
    }
    if ((other.presenceBits & 0x00000004) != 0) {
      // When both sides have device info, a temporary builder merges ours then other's, so other's
      // set fields win and ours fill the rest; when only other has it, its instance is taken as
      // is.
      deviceInfo_ = (presenceBits & 0x00000004) != 0 ? DeviceInfo.newBuilder().mergeFrom(deviceInfo_).mergeFrom(other.deviceInfo_).buildPartial() : other.deviceInfo_;
      presenceBits |= 0x00000004;
    }
    if ((other.presenceBits & 0x00000008) != 0) {
      session_ = (presenceBits & 0x00000008) != 0 ? Session.newBuilder().mergeFrom(session_).mergeFrom(other.session_).buildPartial() : other.session_;
      presenceBits |= 0x00000008;
    }
    if ((other.presenceBits & 0x00000010) != 0) {
      signature_ = other.signature_;
      presenceBits |= 0x00000010;
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public ClientInfoBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // The default label sits first, yet Java still routes 10, 18, 26, 34 and 42 to their own
        // cases; these are fields 1 to 5, all length-delimited (n << 3 | 2, e.g. 42 = 40 + 2).
        default: {
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          presenceBits |= 0x00000001;
          // A repeated field 1 on the wire replaces the earlier bytes; only sub-messages merge.
          clientId_ = input.readBytes();
          break;
        }
        case 18: {
          presenceBits |= 0x00000002;
          version_ = input.readBytes();
          break;
        }
        case 26: {
          DeviceInfoBuilder subBuilder = DeviceInfo.newBuilder();
          if ((presenceBits & 0x00000004) != 0) {
            // Seeds the builder with the held device info so a second occurrence on the wire
            // merges into it.
            subBuilder.mergeFrom(deviceInfo_);
          }
          input.readMessage(subBuilder, extensionRegistry);
          presenceBits |= 0x00000004;
          deviceInfo_ = subBuilder.buildPartial();
          break;
        }
        case 34: {
          SessionBuilder subBuilder = Session.newBuilder();
          if ((presenceBits & 0x00000008) != 0) {
            subBuilder.mergeFrom(session_);
          }
          input.readMessage(subBuilder, extensionRegistry);
          // The bit is set only after the read, so if readMessage throws, the bit and the old
          // session stay as they were.
          presenceBits |= 0x00000008;
          session_ = subBuilder.buildPartial();
          break;
        }
        case 42: {
          presenceBits |= 0x00000010;
          signature_ = input.readBytes();
          break;
        }
      }
    }
  }

}
