/*
 * Fills a Feature in place. setName writes straight into the held result and sets its presence
 * bit, and mergeFrom copies a set name from another Feature or parses one from a stream.
 * buildPartial returns the held message and replaces it with a fresh one, so later setters cannot
 * change what was handed out.
 */
package com.avast.client.api.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds Feature; build() hands out the message and starts a fresh one.
 */
public final class FeatureBuilder extends GeneratedMessageLite.Builder<Feature, FeatureBuilder> {
  private Feature result;

  private FeatureBuilder() {}

  /**
   * clear creates the first result, so the builder always holds one.
   */
  static FeatureBuilder create() { return new FeatureBuilder().clear(); }

  public FeatureBuilder clear() {
    result = new Feature(this);
    result.initFields();
    return this;
  }

  /**
   * The copy carries only what mergeFrom copies, the name when it is set.
   */
  public FeatureBuilder clone() { return create().mergeFrom(result); }
  public Feature getDefaultInstanceForType() { return Feature.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public Feature build() { return buildPartial(); }

  public Feature buildPartial() {
    Feature built = result;
    clear();
    return built;
  }

  public FeatureBuilder mergeFrom(Feature other) {
    if ((other.presenceBits & 0x1) != 0) setName(other.name_);
    return this;
  }

  public FeatureBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 means the input has ended.
        case 0: return this;
        // Field 1 with wire type 2 (length-delimited) gives tag (1 << 3) | 2 = 10.
        case 10: setName(input.readString()); break;
        default:
          // Unknown fields are skipped; a false return, as at an end-group tag, ends this message.
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public FeatureBuilder setName(String value) { result.presenceBits |= 0x1; result.name_ = value; return this; }
}
