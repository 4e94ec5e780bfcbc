/*
 * Carries the server's reply to a web payment request: an optional redirect URL string and an
 * optional RedirectError, as a lite protocol buffer message built by RedirectResponseBuilder. Each
 * field has its own presence bit, and getSerializedSize and writeTo include a field only when that
 * bit is set. parseFrom decodes a byte array through a fresh builder, which drops error numbers
 * RedirectError does not know.
 */
package com.avast.server.api.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

/**
 * The server's answer to a web payment: the page to open (1), or why there is none (2).
 */
public final class RedirectResponse extends GeneratedMessageLite {
  RedirectResponse(RedirectResponseBuilder builder) { super(builder); }
  private RedirectResponse(boolean noInit) {}

  private static final RedirectResponse defaultInstance;
  public static RedirectResponse getDefaultInstance() { return defaultInstance; }
  public RedirectResponse getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  public boolean hasRedirectUrl() { return (presenceBits & 0x1) != 0; }
  String redirectUrl_;
  public String getRedirectUrl() { return redirectUrl_; }

  /**
   * When the bit is clear getError still returns GV_NO_IDENTITIES from initFields, so callers must
   * check hasError before trusting the value.
   */
  public boolean hasError() { return (presenceBits & 0x2) != 0; }
  RedirectError error_;
  public RedirectError getError() { return error_; }

  void initFields() {
    redirectUrl_ = "";
    // An enum default keeps getError non-null even on the default instance and on replies that
    // carry only a URL.
    error_ = RedirectError.GV_NO_IDENTITIES;
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeString(1, redirectUrl_);
    // The enum goes out as its wire number, not its ordinal: GV_GENERIC writes 2 although its
    // index argument is 1.
    if ((presenceBits & 0x2) != 0) output.writeEnum(2, error_.getNumber());
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeStringSize(1, redirectUrl_);
    // An enum costs a tag byte plus its varint number, so an error of GV_GENERIC adds 1 + 1 = 2
    // bytes.
    if ((presenceBits & 0x2) != 0) size += CodedOutputStream.computeEnumSize(2, error_.getNumber());
    memoizedSerializedSize = size;
    return size;
  }

  public static RedirectResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    // Both fields are optional, so bytes holding neither still parse, to a message where both
    // has-methods return false.
    return newBuilder().mergeFrom(data).buildPartial();
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static RedirectResponseBuilder newBuilder() { return RedirectResponseBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new RedirectResponse(true);
    defaultInstance.initFields();
  }
}
