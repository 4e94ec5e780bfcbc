/*
 * Holds a protobuf lite message of two byte-string fields, a session id and a session key, with
 * presence bits 0x1 and 0x2. getSerializedSize and writeTo include a field only when its bit is
 * set, id before key. The encoded size is cached on first request, and writeTo fills the cache
 * before it writes. Builders come from SessionBuilder, and toBuilder merges this message into a
 * fresh one.
 */
package com.avast.license.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class Session extends
    GeneratedMessageLite implements
    SessionOrBuilder {
  // Use Session.newBuilder() to construct.
  Session(SessionBuilder builder) {
    super(builder);
  }
  /**
   * Bare instance that sets up no fields, completed by initFields in the static block.
   */
  private Session(boolean noInit) {}
  
  private static final Session defaultInstance;
  public static Session getDefaultInstance() {
    return defaultInstance;
  }
  
  public Session getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  // one bit per field that has been set
  int presenceBits;
  /**
   * presenceBits 0x1 marks only sessionId present. The getters do not consult the bits.
   */
  public boolean hasSessionId() {
    return ((presenceBits & 0x00000001) == 0x00000001); 
  }
  ByteString sessionId_;
  public ByteString getSessionId() {
    return sessionId_;
  }
  
  public boolean hasSessionKey() {
    return ((presenceBits & 0x00000002) == 0x00000002); 
  }
  ByteString sessionKey_;
  public ByteString getSessionKey() {
    return sessionKey_;
  }
  
  /**
   * Both fields default to empty bytes, and no bit is set, so the default encodes to nothing.
   */
  private void initFields() {
    sessionId_ = ByteString.EMPTY;
    sessionKey_ = ByteString.EMPTY;
  }
  /**
   * -1 means unchecked. No field is required, so the first call stores 1 and every call returns
   * true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fills the size cache first, so a parent such as ClientInfo that measures this message
    // afterward reads the cached value.
    getSerializedSize();
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, sessionId_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, sessionKey_);
    }
  }
  
  /**
   * Cached encoded length, -1 until computed and never reset. Fields and bits must not change once
   * a size has been requested.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeBytesSize(1, sessionId_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      // A 32-byte sessionKey adds 1 tag + 1 length + 32 = 34, and with an 8-byte sessionId (10)
      // the total is 44.
      size += CodedOutputStream
        .computeBytesSize(2, sessionKey_);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  
  public MessageLite.Builder newBuilderForType() { return newBuilderInternal(); }
  public static SessionBuilder newBuilder() { return SessionBuilder.create(); }
  public SessionBuilder newBuilderInternal() {
    return newBuilder();
  }
  public static SessionBuilder newBuilderFrom(Session prototype) {
    // Copies a message by merging the prototype into a builder fresh from newBuilder.
    return newBuilder().mergeFrom(prototype);
  }
  public MessageLite.Builder toBuilder() { return toBuilderInternal(); }
  public SessionBuilder toBuilderInternal() { return newBuilderFrom(this); }
  
  static {
    // Runs at class load and leaves the default instance empty with presenceBits zero.
    defaultInstance = new Session(true);
    defaultInstance.initFields();
  }
}
