/*
 * Collects the five fields of a ReportMessage (name, value, count, category and message), each
 * with a presence bit in bitField0, and copies them into a new message in buildPartial. Text
 * fields are held as Object, so they can carry either the empty-string default or the raw bytes
 * read from the wire without decoding them. Unlike the other builders, this builder reports itself
 * initialized only when all five bits are set.
 */
package com.avast.proto.status.messages;

/**
 * Builder of ReportMessage in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class ReportMessageBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<ReportMessage, ReportMessageBuilder> implements ReportMessageOrBuilder {
  /**
   * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark name, value, count, category and message, in that order.
   */
  private int bitField0;
  /**
   * A String default here, replaced by the raw bytes once the field is parsed.
   */
  private Object name = "";
  private Object value = "";
  private int count = 0;
  private Object category = "";
  private Object message = "";

  private ReportMessageBuilder() {}
  static ReportMessageBuilder create() {
    return new ReportMessageBuilder();
  }

  public ReportMessageBuilder clear() {
    super.clear();
    name = "";
    value = "";
    count = 0;
    category = "";
    message = "";
    bitField0 = 0;
    return this;
  }

  public ReportMessageBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public ReportMessage getDefaultInstanceForType() {
    return ReportMessage.getDefaultInstance();
  }

  public ReportMessage build() {
    ReportMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  ReportMessage buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    ReportMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  /**
   * Copies references and the bit mask; no bytes are decoded here.
   */
  public ReportMessage buildPartial() {
    ReportMessage result = new ReportMessage(this);
    result.bitField0 = bitField0;
    result.name = name;
    result.value = value;
    result.count = count;
    result.category = category;
    result.message = message;
    return result;
  }

  public ReportMessageBuilder mergeFrom(ReportMessage other) {
    // Fields set in other overwrite those here, and fields other lacks keep their current values.
    // For example, if this builder has name "a" and other has only count 5, the result has name
    // "a", count 5 and bits 0x1|0x4 = 0x5.
    if (other == ReportMessage.getDefaultInstance()) return this;
    if ((other.bitField0 & 0x00000001) != 0) {
      name = other.name;
      bitField0 |= 0x00000001;
    }
    if ((other.bitField0 & 0x00000002) != 0) {
      value = other.value;
      bitField0 |= 0x00000002;
    }
    if ((other.bitField0 & 0x00000004) != 0) {
      count = other.count;
      bitField0 |= 0x00000004;
    }
    if ((other.bitField0 & 0x00000008) != 0) {
      category = other.category;
      bitField0 |= 0x00000008;
    }
    if ((other.bitField0 & 0x00000010) != 0) {
      message = other.message;
      bitField0 |= 0x00000010;
    }
    return this;
  }

  public final boolean isInitialized() {
    // 0x1f is the five low bits together, one per field; if count (0x4) is missing, the mask is
    // 0x1b and the check fails.
    return (bitField0 & 0x0000001f) == 0x0000001f;
  }

  public ReportMessageBuilder mergeFrom(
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
        // Tags 10, 18, 34 and 42 are fields 1, 2, 4 and 5 as length-delimited; tag 24 below is
        // field 3 as a varint (3*8+0).
        case 10: {
          bitField0 |= 0x00000001;
          name = input.readBytes();
          break;
        }
        case 18: {
          bitField0 |= 0x00000002;
          value = input.readBytes();
          break;
        }
        case 24: {
          bitField0 |= 0x00000004;
          // readInt32 reads a varint; a negative count takes ten bytes on the wire.
          count = input.readInt32();
          break;
        }
        case 34: {
          bitField0 |= 0x00000008;
          category = input.readBytes();
          break;
        }
        case 42: {
          bitField0 |= 0x00000010;
          message = input.readBytes();
          break;
        }
      }
    }
  }

}
