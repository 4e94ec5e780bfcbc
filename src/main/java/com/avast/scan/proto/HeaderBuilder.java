/*
 * Holds no field values, so every Header it builds is a new empty instance. Merging from another
 * Header does nothing, and reading from a stream only skips fields. build throws
 * UninitializedMessageException and buildParsed throws InvalidProtocolBufferException for an
 * uninitialized result, which a Header never is.
 */
package com.avast.scan.proto;

/**
 * Builder of Header in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class HeaderBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<Header, HeaderBuilder> {

  private HeaderBuilder() {}
  static HeaderBuilder create() {
    return new HeaderBuilder();
  }

  public HeaderBuilder clear() {
    super.clear();
    return this;
  }

  public HeaderBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public Header getDefaultInstanceForType() {
    return Header.getDefaultInstance();
  }

  public Header build() {
    Header result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  Header buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    Header result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public Header buildPartial() {
    // A new instance is returned on every call, never the shared default.
    Header result = new Header(this);
    return result;
  }

  public HeaderBuilder mergeFrom(Header other) {
    if (other == Header.getDefaultInstance()) return this;
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public HeaderBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // Skips each field through parseUnknownField. Tag 0 ends the input, and a false return, as for
    // an end-group tag, also stops the loop.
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
      }
    }
  }

}
