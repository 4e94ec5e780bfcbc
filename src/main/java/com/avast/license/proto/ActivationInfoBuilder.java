/*
 * Collects the three ActivationInfo fields in private copies rather than in a message, and copies
 * them into a new ActivationInfo on each buildPartial. Because building copies instead of handing
 * over, the builder keeps its state after build and can yield several messages that share the same
 * field references. Set payload and activation type overwrite, while a set identity is merged into
 * one already held; parsing reads tags until the input ends and follows the same rules.
 */
package com.avast.license.proto;

/**
 * Builder of ActivationInfo in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class ActivationInfoBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<ActivationInfo, ActivationInfoBuilder> implements ActivationInfoOrBuilder {
  /**
   * Bits map as 0x1 identity, 0x2 payload, 0x4 activationType; buildPartial copies them to the
   * message unchanged.
   */
  private int presenceBits;
  private Identity identity_ = Identity.getDefaultInstance();
  private com.google.protobuf.ByteString payload_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * FREE is the activation type reported when none was set.
   */
  private ActivationType activationType_ = ActivationType.FREE;

  private ActivationInfoBuilder() {}
  static ActivationInfoBuilder create() {
    return new ActivationInfoBuilder();
  }

  public ActivationInfoBuilder clear() {
    // Puts every field back to its initialiser value and clears all bits.
    super.clear();
    identity_ = Identity.getDefaultInstance();
    payload_ = com.google.protobuf.ByteString.EMPTY;
    activationType_ = ActivationType.FREE;
    presenceBits = 0;
    return this;
  }

  public ActivationInfoBuilder clone() {
    // buildPartial snapshots the current fields and the merge copies values and bits into a fresh
    // builder, so the clone starts equal but changes independently.
    return create().mergeFrom(buildPartial());
  }

  public ActivationInfo getDefaultInstanceForType() {
    return ActivationInfo.getDefaultInstance();
  }

  public ActivationInfo build() {
    ActivationInfo result = buildPartial();
    if (!result.isInitialized()) {
      // The message's own isInitialized decides; build throws the unchecked exception, while
      // buildParsed below converts it to InvalidProtocolBufferException for parse callers.
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  ActivationInfo buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    ActivationInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public ActivationInfo buildPartial() {
    // A new message on each call; fields are references, so messages built before and after later
    // setters share any value not since replaced.
    ActivationInfo result = new ActivationInfo(this);
    result.presenceBits = presenceBits;
    result.identity_ = identity_;
    result.payload_ = payload_;
    result.activationType_ = activationType_;
    return result;
  }

  public ActivationInfoBuilder mergeFrom(ActivationInfo other) {
    // Merging the shared default instance changes nothing, so it returns at once.
    if (other == ActivationInfo.getDefaultInstance()) return this;
    if ((other.presenceBits & 0x00000001) != 0) {
      // If this builder already has an identity, a temporary builder merges ours then other's, so
      // other's set fields win and ours fill the rest; otherwise other's identity is taken as is.
      identity_ = (presenceBits & 0x00000001) != 0 ? Identity.newBuilder().mergeFrom(identity_).mergeFrom(other.identity_).buildPartial() : other.identity_;
      presenceBits |= 0x00000001;
    }
    if ((other.presenceBits & 0x00000002) != 0) {
      payload_ = other.payload_;
      presenceBits |= 0x00000002;
    }
    if ((other.presenceBits & 0x00000004) != 0) {
      activationType_ = other.activationType_;
      presenceBits |= 0x00000004;
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public ActivationInfoBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // The default label comes first, but Java picks cases by value, so tags 10, 18 and 24
        // still reach their own branches.
        default: {
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          IdentityBuilder subBuilder = Identity.newBuilder();
          if ((presenceBits & 0x00000001) != 0) {
            // A second identity on the wire is merged into the one already held rather than
            // replacing it.
            subBuilder.mergeFrom(identity_);
          }
          input.readMessage(subBuilder, extensionRegistry);
          presenceBits |= 0x00000001;
          identity_ = subBuilder.buildPartial();
          break;
        }
        case 18: {
          presenceBits |= 0x00000002;
          payload_ = input.readBytes();
          break;
        }
        case 24: {
          // An unknown enum number gives null and is dropped, leaving the bit and current value as
          // they were.
          ActivationType value = ActivationType.forNumber(input.readEnum());
          if (value != null) {
            presenceBits |= 0x00000004;
            activationType_ = value;
          }
          break;
        }
      }
    }
  }

}
