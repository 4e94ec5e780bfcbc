/*
 * Keeps a session id and a session key as byte strings, with a two-bit mask of which are set. The
 * builder is filled by merging another Session or by parsing wire format, and buildPartial copies
 * both values and the mask into a new message. build and buildParsed add the initialization check,
 * and clear returns both fields to empty.
 */
package com.avast.license.proto;

/**
 * Builder of Session in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class SessionBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<Session, SessionBuilder> implements SessionOrBuilder {
  /**
   * 0x01 marks sessionId_ and 0x02 marks sessionKey_.
   */
  private int presenceBits;
  private com.google.protobuf.ByteString sessionId_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString sessionKey_ = com.google.protobuf.ByteString.EMPTY;

  private SessionBuilder() {}
  static SessionBuilder create() {
    return new SessionBuilder();
  }

  public SessionBuilder clear() {
    super.clear();
    sessionId_ = com.google.protobuf.ByteString.EMPTY;
    sessionKey_ = com.google.protobuf.ByteString.EMPTY;
    presenceBits = 0;
    return this;
  }

  public SessionBuilder clone() {
    // The clone holds the same immutable values and the same mask.
    return create().mergeFrom(buildPartial());
  }

  public Session getDefaultInstanceForType() {
    return Session.getDefaultInstance();
  }

  public Session build() {
    Session result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  Session buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    Session result = buildPartial();
    if (!result.isInitialized()) {
      // Reported as a checked InvalidProtocolBufferException for callers on the parse path.
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public Session buildPartial() {
    // The ByteString values are shared with the built message; they are immutable, so no copy is
    // needed.
    Session result = new Session(this);
    result.presenceBits = presenceBits;
    result.sessionId_ = sessionId_;
    result.sessionKey_ = sessionKey_;
    return result;
  }

  public SessionBuilder mergeFrom(Session other) {
    if (other == Session.getDefaultInstance()) return this;
    // Only the set fields of other overwrite this builder's values. A message with mask 0x02
    // replaces just the key.
    if ((other.presenceBits & 0x00000001) != 0) {
      sessionId_ = other.sessionId_;
      presenceBits |= 0x00000001;
    }
    if ((other.presenceBits & 0x00000002) != 0) {
      sessionKey_ = other.sessionKey_;
      presenceBits |= 0x00000002;
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public SessionBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. A tag of 0 means end of
      // input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // A false result from parseUnknownField, such as for an end-group tag, stops the parse.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // If the id appears again on the wire, the later value replaces the earlier one.
          presenceBits |= 0x00000001;
          sessionId_ = input.readBytes();
          break;
        }
        case 18: {
          presenceBits |= 0x00000002;
          sessionKey_ = input.readBytes();
          break;
        }
      }
    }
  }

}
