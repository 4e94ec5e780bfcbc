/*
 * Builder for the field-less TertiarySection. It holds no state, so buildPartial returns a new
 * empty message each time and merging from another message changes nothing. Parsing reads and
 * discards every field until end of input or an end-group tag, so a tertiary section on the wire
 * is consumed but none of its contents are kept.
 */
package com.avast.license.proto;

/**
 * Builder of TertiarySection in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class TertiarySectionBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<TertiarySection, TertiarySectionBuilder> {

  private TertiarySectionBuilder() {}
  static TertiarySectionBuilder create() {
    return new TertiarySectionBuilder();
  }

  public TertiarySectionBuilder clear() {
    super.clear();
    return this;
  }

  /**
   * With no state to copy, the result is simply a fresh empty builder.
   */
  public TertiarySectionBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public TertiarySection getDefaultInstanceForType() {
    return TertiarySection.getDefaultInstance();
  }

  public TertiarySection build() {
    TertiarySection result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * TertiarySection.isInitialized always returns true, so the check here never throws.
   */
  TertiarySection buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    TertiarySection result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public TertiarySection buildPartial() {
    TertiarySection result = new TertiarySection(this);
    return result;
  }

  public TertiarySectionBuilder mergeFrom(TertiarySection other) {
    // Both paths return this unchanged, because there are no fields to copy.
    if (other == TertiarySection.getDefaultInstance()) return this;
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public TertiarySectionBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // No tag is known here, so every nonzero tag goes to parseUnknownField, which skips that
    // field's bytes.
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
