/*
 * Assembles one LicenseRequest in place, from setters, from another request through mergeFrom, or
 * by reading protobuf wire format until the input ends. Each scalar setter stores its value and
 * sets the field's presence bit, which for field number n is 1 << (n - 1), so timestamp, field 11,
 * uses 0x400. The two repeated fields, 1 and 10, use no bit and grow lists instead. buildPartial
 * freezes those lists, hands the instance out and replaces it, so later builder calls never touch
 * a message already returned.
 */
package com.avast.protocol.licensing.messages;

import com.avast.client.api.proto.Edition;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds LicenseRequest; build() hands out the message and starts a fresh one.
 */
public final class LicenseRequestBuilder extends GeneratedMessageLite.Builder<LicenseRequest, LicenseRequestBuilder> {
  /**
   * The message under construction, written directly by every setter; create() calls clear(), so
   * it is set before any setter runs.
   */
  private LicenseRequest result;

  private LicenseRequestBuilder() {}

  /**
   * Without the clear() call, result would be null and the first setter would throw.
   */
  static LicenseRequestBuilder create() { return new LicenseRequestBuilder().clear(); }

  public LicenseRequestBuilder clear() {
    result = new LicenseRequest(this);
    result.initFields();
    return this;
  }

  /**
   * Copies by replaying the current fields into a new builder, so the clone appends to its own new
   * lists and edits to either builder stay apart.
   */
  public LicenseRequestBuilder clone() { return create().mergeFrom(result); }
  public LicenseRequest getDefaultInstanceForType() { return LicenseRequest.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  /**
   * isInitialized is always true, so build needs no required-field check and returns the same as
   * buildPartial.
   */
  public LicenseRequest build() { return buildPartial(); }

  public LicenseRequest buildPartial() {
    // Making the lists read-only cannot affect the builder, because clear() on the next lines
    // gives it a new message to fill.
    result.account_ = Collections.unmodifiableList(result.account_);
    result.parameter_ = Collections.unmodifiableList(result.parameter_);
    LicenseRequest built = result;
    clear();
    return built;
  }

  /**
   * A field is copied only when other has its presence bit set, so an unset field never overwrites
   * a value here; for example, accountId "a" survives a merge whose bit 0x4 is clear. Repeated
   * entries are appended, not replaced.
   */
  public LicenseRequestBuilder mergeFrom(LicenseRequest other) {
    for (AccountEntry element : other.account_) addAccount(element);
    if ((other.presenceBits & 0x2) != 0) setEdition(other.edition_);
    if ((other.presenceBits & 0x4) != 0) setAccountId(other.accountId_);
    if ((other.presenceBits & 0x8) != 0) setAccountToken(other.accountToken_);
    if ((other.presenceBits & 0x10) != 0) setMessageIdentifier(other.messageIdentifier_);
    if ((other.presenceBits & 0x20) != 0) setPackageName(other.packageName_);
    if ((other.presenceBits & 0x40) != 0) setConfirmPurchases(other.confirmPurchases_);
    if ((other.presenceBits & 0x80) != 0) setConfirmAccounts(other.confirmAccounts_);
    if ((other.presenceBits & 0x100) != 0) setInstallationId(other.installationId_);
    for (KeyValuePair element : other.parameter_) addParameter(element);
    if ((other.presenceBits & 0x400) != 0) setTimestamp(other.timestamp_);
    if ((other.presenceBits & 0x800) != 0) setLanguage(other.language_);
    if ((other.presenceBits & 0x1000) != 0) setPlatform(other.platform_);
    if ((other.presenceBits & 0x2000) != 0) setAndroidId(other.androidId_);
    if ((other.presenceBits & 0x4000) != 0) setDeviceModel(other.deviceModel_);
    return this;
  }

  /**
   * A tag is field number << 3 | wire type: 26 is field 3 as a length-delimited string, and 16 is
   * field 2 as a varint. Tag 0 marks the end of input. Unlisted tags are skipped by
   * parseUnknownField, and a false return from it ends the loop. A repeated scalar tag keeps the
   * last value, while tags 10 and 82 append.
   */
  public LicenseRequestBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0: return this;
        case 10: {
          AccountEntryBuilder sub = AccountEntry.newBuilder();
          input.readMessage(sub, extensionRegistry);
          addAccount(sub.buildPartial());
          break;
        }
        case 16: {
          // forNumber gives null for a number Edition does not map; the field then keeps its
          // previous value and bit.
          Edition value = Edition.forNumber(input.readEnum());
          if (value != null) setEdition(value);
          break;
        }
        case 26: setAccountId(input.readString()); break;
        case 34: setAccountToken(input.readString()); break;
        case 42: {
          MessageIdentifierBuilder sub = MessageIdentifier.newBuilder();
          input.readMessage(sub, extensionRegistry);
          setMessageIdentifier(sub.buildPartial());
          break;
        }
        case 50: setPackageName(input.readString()); break;
        case 56: setConfirmPurchases(input.readBool()); break;
        case 64: setConfirmAccounts(input.readBool()); break;
        case 74: setInstallationId(input.readString()); break;
        case 82: {
          KeyValuePairBuilder sub = KeyValuePair.newBuilder();
          input.readMessage(sub, extensionRegistry);
          addParameter(sub.buildPartial());
          break;
        }
        case 88: setTimestamp(input.readInt64()); break;
        case 98: setLanguage(input.readString()); break;
        case 106: setPlatform(input.readString()); break;
        case 114: setAndroidId(input.readString()); break;
        case 122: setDeviceModel(input.readString()); break;
        default:
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public LicenseRequestBuilder addAccount(AccountEntry value) {
    // An empty list is swapped for a new ArrayList before the add, so the first add never writes
    // into the list the message started with.
    if (result.account_.isEmpty()) result.account_ = new ArrayList<AccountEntry>();
    result.account_.add(value);
    return this;
  }
  public LicenseRequestBuilder setEdition(Edition value) { result.presenceBits |= 0x2; result.edition_ = value; return this; }
  public LicenseRequestBuilder setAccountId(String value) { result.presenceBits |= 0x4; result.accountId_ = value; return this; }
  public LicenseRequestBuilder setAccountToken(String value) { result.presenceBits |= 0x8; result.accountToken_ = value; return this; }
  public LicenseRequestBuilder setMessageIdentifier(MessageIdentifier value) { result.presenceBits |= 0x10; result.messageIdentifier_ = value; return this; }
  public LicenseRequestBuilder setPackageName(String value) { result.presenceBits |= 0x20; result.packageName_ = value; return this; }
  public LicenseRequestBuilder setConfirmPurchases(boolean value) { result.presenceBits |= 0x40; result.confirmPurchases_ = value; return this; }
  public LicenseRequestBuilder setConfirmAccounts(boolean value) { result.presenceBits |= 0x80; result.confirmAccounts_ = value; return this; }
  public LicenseRequestBuilder setInstallationId(String value) { result.presenceBits |= 0x100; result.installationId_ = value; return this; }
  public LicenseRequestBuilder addParameter(KeyValuePair value) {
    if (result.parameter_.isEmpty()) result.parameter_ = new ArrayList<KeyValuePair>();
    result.parameter_.add(value);
    return this;
  }
  public LicenseRequestBuilder setTimestamp(long value) { result.presenceBits |= 0x400; result.timestamp_ = value; return this; }
  public LicenseRequestBuilder setLanguage(String value) { result.presenceBits |= 0x800; result.language_ = value; return this; }
  public LicenseRequestBuilder setPlatform(String value) { result.presenceBits |= 0x1000; result.platform_ = value; return this; }
  public LicenseRequestBuilder setAndroidId(String value) { result.presenceBits |= 0x2000; result.androidId_ = value; return this; }
  public LicenseRequestBuilder setDeviceModel(String value) { result.presenceBits |= 0x4000; result.deviceModel_ = value; return this; }
}
