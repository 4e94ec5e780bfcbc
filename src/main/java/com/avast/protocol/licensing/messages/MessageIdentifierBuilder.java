/*
 * Fills one MessageIdentifier through setId, through a copy from another identifier, or by parsing
 * wire format. buildPartial then hands that instance out and starts an empty one, so the returned
 * message is not changed by later calls.
 */
package com.avast.protocol.licensing.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds MessageIdentifier; build() hands out the message and starts a fresh one.
 */
public final class MessageIdentifierBuilder extends GeneratedMessageLite.Builder<MessageIdentifier, MessageIdentifierBuilder> {
  private MessageIdentifier result;

  private MessageIdentifierBuilder() {}

  static MessageIdentifierBuilder create() { return new MessageIdentifierBuilder().clear(); }

  public MessageIdentifierBuilder clear() {
    result = new MessageIdentifier(this);
    result.initFields();
    return this;
  }

  public MessageIdentifierBuilder clone() { return create().mergeFrom(result); }
  public MessageIdentifier getDefaultInstanceForType() { return MessageIdentifier.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public MessageIdentifier build() { return buildPartial(); }

  public MessageIdentifier buildPartial() {
    MessageIdentifier built = result;
    clear();
    return built;
  }

  /**
   * Only a set id is copied, so merging the default instance changes nothing.
   */
  public MessageIdentifierBuilder mergeFrom(MessageIdentifier other) {
    if ((other.presenceBits & 0x1) != 0) setId(other.id_);
    return this;
  }

  /**
   * Tag 10 is field 1 as a length-delimited string, and tag 0 ends the input. Other fields are
   * skipped, and the loop stops when parseUnknownField returns false, as it does for an end-group
   * tag.
   */
  public MessageIdentifierBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0: return this;
        case 10: setId(input.readString()); break;
        default:
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public MessageIdentifierBuilder setId(String value) { result.presenceBits |= 0x1; result.id_ = value; return this; }
}
