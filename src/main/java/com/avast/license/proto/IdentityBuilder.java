/*
 * Holds the four byte-string fields of an Identity and a mask of which are set. The values come
 * from merging another Identity or from parsing wire format. buildPartial copies them into a new
 * message, and build or buildParsed wrap that with an initialization check. clear returns every
 * field to empty and zeroes the mask.
 */
package com.avast.license.proto;

/**
 * Builder of Identity in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class IdentityBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<Identity, IdentityBuilder> implements IdentityOrBuilder {
  /**
   * 0x01 marks licenseKey_, 0x02 secret_, 0x04 installId_ and 0x08 nonce_. Only fields whose bit
   * is set are copied when another message is merged in.
   */
  private int presenceBits;
  private com.google.protobuf.ByteString licenseKey_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString secret_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString installId_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString nonce_ = com.google.protobuf.ByteString.EMPTY;

  private IdentityBuilder() {}
  static IdentityBuilder create() {
    return new IdentityBuilder();
  }

  public IdentityBuilder clear() {
    super.clear();
    licenseKey_ = com.google.protobuf.ByteString.EMPTY;
    secret_ = com.google.protobuf.ByteString.EMPTY;
    installId_ = com.google.protobuf.ByteString.EMPTY;
    nonce_ = com.google.protobuf.ByteString.EMPTY;
    presenceBits = 0;
    return this;
  }

  public IdentityBuilder clone() {
    // The new builder gets the same references and mask through a built message, and the two
    // builders stay independent afterwards.
    return create().mergeFrom(buildPartial());
  }

  public Identity getDefaultInstanceForType() {
    return Identity.getDefaultInstance();
  }

  public Identity build() {
    Identity result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  Identity buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    Identity result = buildPartial();
    if (!result.isInitialized()) {
      // Turns an uninitialized result into InvalidProtocolBufferException so that parsing reports
      // a checked error.
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public Identity buildPartial() {
    // The immutable ByteString values are shared with the message, not copied.
    Identity result = new Identity(this);
    result.presenceBits = presenceBits;
    result.licenseKey_ = licenseKey_;
    result.secret_ = secret_;
    result.installId_ = installId_;
    result.nonce_ = nonce_;
    return result;
  }

  public IdentityBuilder mergeFrom(Identity other) {
    if (other == Identity.getDefaultInstance()) return this;
    // Set fields of other overwrite this builder's values, and unset ones leave them as they are.
    // Merging a message with mask 0x09 replaces licenseKey_ and nonce_ only.
    if ((other.presenceBits & 0x00000001) != 0) {
      licenseKey_ = other.licenseKey_;
      presenceBits |= 0x00000001;
    }
    if ((other.presenceBits & 0x00000002) != 0) {
      secret_ = other.secret_;
      presenceBits |= 0x00000002;
    }
    if ((other.presenceBits & 0x00000004) != 0) {
      installId_ = other.installId_;
      presenceBits |= 0x00000004;
    }
    if ((other.presenceBits & 0x00000008) != 0) {
      nonce_ = other.nonce_;
      presenceBits |= 0x00000008;
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public IdentityBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      // Tag 0 marks the end of input. Tags 10, 18, 26 and 34 are fields 1 to 4 as length-delimited
      // values, because each tag is the field number times 8 plus wire type 2.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Unknown tags go to parseUnknownField, and a false return ends the parse early.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // If a field appears more than once on the wire, the last occurrence is kept.
          presenceBits |= 0x00000001;
          licenseKey_ = input.readBytes();
          break;
        }
        case 18: {
          presenceBits |= 0x00000002;
          secret_ = input.readBytes();
          break;
        }
        case 26: {
          presenceBits |= 0x00000004;
          installId_ = input.readBytes();
          break;
        }
        case 34: {
          presenceBits |= 0x00000008;
          nonce_ = input.readBytes();
          break;
        }
      }
    }
  }

}
