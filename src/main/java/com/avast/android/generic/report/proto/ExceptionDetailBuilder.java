/*
 * Collects the two byte fields of an exception record, its message and stack trace, and turns them
 * into an ExceptionDetail. Setters and mergeFrom set a bit in bitField0 for each field they store,
 * so a field set to empty bytes can be told apart from one never set. buildPartial copies the
 * values and bits into the message. The stream form of mergeFrom fills the same fields from wire
 * data, and build or buildParsed then check the result.
 */
package com.avast.android.generic.report.proto;

/**
 * Builder of ExceptionDetail in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class ExceptionDetailBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<ExceptionDetail, ExceptionDetailBuilder> implements ExceptionDetailOrBuilder {
  /**
   * Presence mask: 0x1 marks message_ and 0x2 marks stackTrace_; buildPartial copies it unchanged
   * into the built message.
   */
  private int bitField0;
  private com.google.protobuf.ByteString message_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString stackTrace_ = com.google.protobuf.ByteString.EMPTY;

  private ExceptionDetailBuilder() {}
  static ExceptionDetailBuilder create() {
    return new ExceptionDetailBuilder();
  }

  public ExceptionDetailBuilder clear() {
    super.clear();
    message_ = com.google.protobuf.ByteString.EMPTY;
    stackTrace_ = com.google.protobuf.ByteString.EMPTY;
    // The mask is cleared too, so a later build reports neither field as present.
    bitField0 = 0;
    return this;
  }

  public ExceptionDetailBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public ExceptionDetail getDefaultInstanceForType() {
    return ExceptionDetail.getDefaultInstance();
  }

  public ExceptionDetail build() {
    ExceptionDetail result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Runs the same check as build, but a failure surfaces as the checked
   * InvalidProtocolBufferException instead of the unchecked exception that build throws.
   */
  ExceptionDetail buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    ExceptionDetail result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public ExceptionDetail buildPartial() {
    ExceptionDetail result = new ExceptionDetail(this);
    result.bitField0 = bitField0;
    result.message_ = message_;
    result.stackTrace_ = stackTrace_;
    return result;
  }

  public ExceptionDetailBuilder mergeFrom(ExceptionDetail other) {
    // Merging the shared default instance changes nothing, so it returns at once; otherwise only
    // fields whose bit is set in other overwrite this builder's values.
    if (other == ExceptionDetail.getDefaultInstance()) return this;
    if ((other.bitField0 & 0x00000001) != 0) {
      message_ = other.message_;
      bitField0 |= 0x00000001;
    }
    if ((other.bitField0 & 0x00000002) != 0) {
      stackTrace_ = other.stackTrace_;
      bitField0 |= 0x00000002;
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public ExceptionDetailBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // readTag gives 0 at the end of input, which ends the message.
        case 0:
          return this;
        default: {
          // Unknown tags go to parseUnknownField; a false result from it ends this message as
          // well.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited byte string, and tag
        // 18 below is field 2 the same way (2 << 3 | 2); a repeated occurrence replaces the
        // earlier value.
        case 10: {
          bitField0 |= 0x00000001;
          message_ = input.readBytes();
          break;
        }
        case 18: {
          bitField0 |= 0x00000002;
          stackTrace_ = input.readBytes();
          break;
        }
      }
    }
  }

  public ExceptionDetailBuilder setMessage(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0 |= 0x00000001;
    message_ = value;
    return this;
  }
  public ExceptionDetailBuilder setStackTrace(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0 |= 0x00000002;
    stackTrace_ = value;
    return this;
  }
}
