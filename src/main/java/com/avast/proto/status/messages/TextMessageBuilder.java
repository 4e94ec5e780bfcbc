/*
 * Holds the single text field of a TextMessage with one presence bit, copies both into a new
 * message in buildPartial, and fills them from another message or from wire data. The text is
 * stored as Object: the empty-string default until it is set, or the raw bytes read from field 1.
 * When the text field appears more than once on the wire, the last value is kept.
 */
package com.avast.proto.status.messages;

/**
 * Builder of TextMessage in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class TextMessageBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<TextMessage, TextMessageBuilder> implements TextMessageOrBuilder {
  /**
   * Bit 0x1 marks text as set; buildPartial copies it unchanged.
   */
  private int bitField0;
  private Object text = "";

  private TextMessageBuilder() {}
  static TextMessageBuilder create() {
    return new TextMessageBuilder();
  }

  public TextMessageBuilder clear() {
    super.clear();
    text = "";
    bitField0 = 0;
    return this;
  }

  /**
   * The fresh builder has no bit set, so the text and its bit are taken over from the snapshot.
   */
  public TextMessageBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public TextMessage getDefaultInstanceForType() {
    return TextMessage.getDefaultInstance();
  }

  public TextMessage build() {
    TextMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  TextMessage buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    TextMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public TextMessage buildPartial() {
    TextMessage result = new TextMessage(this);
    result.bitField0 = bitField0;
    result.text = text;
    return result;
  }

  public TextMessageBuilder mergeFrom(TextMessage other) {
    // Merging the default instance changes nothing; otherwise a set text in other replaces this
    // one.
    if (other == TextMessage.getDefaultInstance()) return this;
    if ((other.bitField0 & 0x00000001) != 0) {
      text = other.text;
      bitField0 |= 0x00000001;
    }
    return this;
  }

  /**
   * No field is required, so this builder always counts as initialized.
   */
  public final boolean isInitialized() {
    return true;
  }

  public TextMessageBuilder mergeFrom(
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
        // Tag 10 is field 1 with wire type 2 (1*8+2); each occurrence overwrites the previous
        // text.
        case 10: {
          bitField0 |= 0x00000001;
          text = input.readBytes();
          break;
        }
      }
    }
  }

}
