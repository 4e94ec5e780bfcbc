/*
 * Fills one KeyValuePair in place. build returns the current object and starts a fresh default
 * one, so the builder can be reused for the next pair. Parsing sends tag 10 to setKey and tag 18
 * to setValue, so a repeated field keeps its last value, and any other tag is skipped.
 */
package com.avast.protocol.licensing.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds KeyValuePair; build() hands out the message and starts a fresh one.
 */
public final class KeyValuePairBuilder extends GeneratedMessageLite.Builder<KeyValuePair, KeyValuePairBuilder> {
  /**
   * Never null after create, because create runs clear.
   */
  private KeyValuePair result;

  private KeyValuePairBuilder() {}

  static KeyValuePairBuilder create() { return new KeyValuePairBuilder().clear(); }

  public KeyValuePairBuilder clear() {
    result = new KeyValuePair(this);
    result.initFields();
    return this;
  }

  /**
   * Copies only the fields whose bits are set into a new builder.
   */
  public KeyValuePairBuilder clone() { return create().mergeFrom(result); }
  public KeyValuePair getDefaultInstanceForType() { return KeyValuePair.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public KeyValuePair build() { return buildPartial(); }

  public KeyValuePair buildPartial() {
    KeyValuePair built = result;
    // Replacing result before returning keeps later setter calls away from the pair just handed
    // out.
    clear();
    return built;
  }

  /**
   * Only fields set in other are copied; an unset key or value leaves the current one in place.
   */
  public KeyValuePairBuilder mergeFrom(KeyValuePair other) {
    if ((other.presenceBits & 0x1) != 0) setKey(other.key_);
    if ((other.presenceBits & 0x2) != 0) setValue(other.value_);
    return this;
  }

  public KeyValuePairBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0: return this;
        case 10: setKey(input.readString()); break;
        case 18: setValue(input.readString()); break;
        default:
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public KeyValuePairBuilder setKey(String value) { result.presenceBits |= 0x1; result.key_ = value; return this; }
  public KeyValuePairBuilder setValue(String value) { result.presenceBits |= 0x2; result.value_ = value; return this; }
}
