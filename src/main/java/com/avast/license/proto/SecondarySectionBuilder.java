/*
 * Builder for a message type with no fields, so it holds no state of its own beyond what the
 * library base class keeps. Every build path returns a new, empty SecondarySection. Parsing reads
 * tags until input ends and passes each one to parseUnknownField, since no tag matches a known
 * field.
 */
package com.avast.license.proto;

/**
 * Builder of SecondarySection in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class SecondarySectionBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<SecondarySection, SecondarySectionBuilder> {

  private SecondarySectionBuilder() {}
  static SecondarySectionBuilder create() {
    return new SecondarySectionBuilder();
  }

  public SecondarySectionBuilder clear() {
    super.clear();
    return this;
  }

  public SecondarySectionBuilder clone() {
    // Gives a new builder that is equal to this one, since there are no fields to carry over.
    return create().mergeFrom(buildPartial());
  }

  public SecondarySection getDefaultInstanceForType() {
    return SecondarySection.getDefaultInstance();
  }

  public SecondarySection build() {
    SecondarySection result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  SecondarySection buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    SecondarySection result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public SecondarySection buildPartial() {
    // Each call gives a new instance rather than the shared default one.
    SecondarySection result = new SecondarySection(this);
    return result;
  }

  public SecondarySectionBuilder mergeFrom(SecondarySection other) {
    // With no fields, there is nothing to copy from any message, whether or not it is the default
    // instance.
    if (other == SecondarySection.getDefaultInstance()) return this;
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public SecondarySectionBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      // A tag of 0 ends the parse. Every other tag goes to parseUnknownField, and a false result,
      // as for an end-group tag, also ends it.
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
