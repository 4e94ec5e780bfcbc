/*
 * Keeps no field state: buildPartial makes a new Body on each call, merging another Body changes
 * nothing, and parsing skips every field on the wire. build and buildParsed differ only in the
 * exception they would throw, and since Body is always initialized, neither throws.
 */
package com.avast.scan.proto;

/**
 * Builder of Body in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class BodyBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<Body, BodyBuilder> {

  private BodyBuilder() {}
  static BodyBuilder create() {
    return new BodyBuilder();
  }

  public BodyBuilder clear() {
    super.clear();
    return this;
  }

  public BodyBuilder clone() {
    // The clone is always an empty builder, since a Body carries nothing to copy.
    return create().mergeFrom(buildPartial());
  }

  public Body getDefaultInstanceForType() {
    return Body.getDefaultInstance();
  }

  public Body build() {
    Body result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  Body buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    Body result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public Body buildPartial() {
    Body result = new Body(this);
    return result;
  }

  public BodyBuilder mergeFrom(Body other) {
    if (other == Body.getDefaultInstance()) return this;
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public BodyBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    // Each tag is passed to parseUnknownField and skipped. The loop ends at tag 0, the end of
    // input, or when parseUnknownField returns false on an end-group tag.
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
