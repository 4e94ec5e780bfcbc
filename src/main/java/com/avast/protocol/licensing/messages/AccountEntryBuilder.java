/*
 * Fills one AccountEntry in place. build and buildPartial are the same: they return the current
 * object, then start a new default one, so later setters do not touch the entry already returned.
 * Parsing maps tags 10, 18 and 26 to the name, type and token setters, so a field that repeats
 * keeps its last value, and unknown fields are skipped.
 */
package com.avast.protocol.licensing.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds AccountEntry; build() hands out the message and starts a fresh one.
 */
public final class AccountEntryBuilder extends GeneratedMessageLite.Builder<AccountEntry, AccountEntryBuilder> {
  /**
   * Never null after create, because create runs clear.
   */
  private AccountEntry result;

  private AccountEntryBuilder() {}

  static AccountEntryBuilder create() { return new AccountEntryBuilder().clear(); }

  public AccountEntryBuilder clear() {
    result = new AccountEntry(this);
    result.initFields();
    return this;
  }

  /**
   * Copies only the fields whose bits are set into a new builder.
   */
  public AccountEntryBuilder clone() { return create().mergeFrom(result); }
  public AccountEntry getDefaultInstanceForType() { return AccountEntry.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public AccountEntry build() { return buildPartial(); }

  public AccountEntry buildPartial() {
    AccountEntry built = result;
    clear();
    return built;
  }

  /**
   * There is no default-instance shortcut; the default has no bits set, so merging it copies
   * nothing anyway.
   */
  public AccountEntryBuilder mergeFrom(AccountEntry other) {
    if ((other.presenceBits & 0x1) != 0) setName(other.name_);
    if ((other.presenceBits & 0x2) != 0) setType(other.type_);
    if ((other.presenceBits & 0x4) != 0) setToken(other.token_);
    return this;
  }

  public AccountEntryBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0: return this;
        // readString decodes the length-delimited bytes as UTF-8 before they reach the setter.
        case 10: setName(input.readString()); break;
        case 18: setType(input.readString()); break;
        case 26: setToken(input.readString()); break;
        default:
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public AccountEntryBuilder setName(String value) { result.presenceBits |= 0x1; result.name_ = value; return this; }
  public AccountEntryBuilder setType(String value) { result.presenceBits |= 0x2; result.type_ = value; return this; }
  public AccountEntryBuilder setToken(String value) { result.presenceBits |= 0x4; result.token_ = value; return this; }
}
