/*
 * Holds a protobuf lite message with a client id, a version, a DeviceInfo submessage, a Session
 * submessage and a signature. Each field has one presence bit, from 0x1 for field 1 up to 0x10 for
 * field 5. getSerializedSize and writeTo include only the fields whose bit is set, in field-number
 * order. The size is computed once and cached, and writeTo fills that cache before it writes.
 * Builders come from ClientInfoBuilder, and toBuilder merges this message into a fresh one.
 */
package com.avast.license.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class ClientInfo extends
    GeneratedMessageLite implements
    ClientInfoOrBuilder {
  // Use ClientInfo.newBuilder() to construct.
  ClientInfo(ClientInfoBuilder builder) {
    super(builder);
  }
  /**
   * Bare instance that sets up no fields, used only by the static block, which then calls
   * initFields.
   */
  private ClientInfo(boolean noInit) {}
  
  private static final ClientInfo defaultInstance;
  public static ClientInfo getDefaultInstance() {
    return defaultInstance;
  }
  
  public ClientInfo getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  // one bit per field that has been set
  int presenceBits;
  /**
   * For example, presenceBits 0x19 (0x1 + 0x8 + 0x10) marks clientId, session and signature as
   * present and leaves version and deviceInfo out. Getters return the stored value whatever the
   * bit says.
   */
  public boolean hasClientId() {
    return ((presenceBits & 0x00000001) == 0x00000001); 
  }
  ByteString clientId_;
  public ByteString getClientId() {
    return clientId_;
  }
  
  public boolean hasVersion() {
    return ((presenceBits & 0x00000002) == 0x00000002); 
  }
  ByteString version_;
  public ByteString getVersion() {
    return version_;
  }
  
  public boolean hasDeviceInfo() {
    return ((presenceBits & 0x00000004) == 0x00000004); 
  }
  DeviceInfo deviceInfo_;
  public DeviceInfo getDeviceInfo() {
    return deviceInfo_;
  }
  
  public boolean hasSession() {
    return ((presenceBits & 0x00000008) == 0x00000008); 
  }
  Session session_;
  public Session getSession() {
    return session_;
  }
  
  public boolean hasSignature() {
    return ((presenceBits & 0x00000010) == 0x00000010); 
  }
  ByteString signature_;
  public ByteString getSignature() {
    return signature_;
  }
  
  /**
   * Defaults are three empty byte strings plus the default DeviceInfo and Session. No bits are set
   * here, so the defaults stay unwritten until a bit marks them.
   */
  private void initFields() {
    clientId_ = ByteString.EMPTY;
    version_ = ByteString.EMPTY;
    deviceInfo_ = DeviceInfo.getDefaultInstance();
    session_ = Session.getDefaultInstance();
    signature_ = ByteString.EMPTY;
  }
  /**
   * -1 means unchecked. The first call stores 1 because no field is required, so the result is
   * true on every call.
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
    // Computing the size first also caches the sizes of deviceInfo and session, which writeMessage
    // then uses as their length prefixes.
    getSerializedSize();
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, clientId_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, version_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, deviceInfo_);
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      output.writeMessage(4, session_);
    }
    if (((presenceBits & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, signature_);
    }
  }
  
  /**
   * Cached encoded length, -1 until computed. It is never reset, so changing the fields or
   * presenceBits after the first size request leaves both the size and the written form
   * inconsistent.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      // A present byte field costs a tag byte, a length varint and the bytes. A 16-byte clientId
      // adds 1 + 1 + 16 = 18, and an empty one whose bit is set still adds 2.
      size += CodedOutputStream
        .computeBytesSize(1, clientId_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, version_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeMessageSize(3, deviceInfo_);
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      // A 5-byte session body in field 4 adds 1 tag + 1 length + 5 = 7. A body of 128 bytes or
      // more needs a two-byte length varint.
      size += CodedOutputStream
        .computeMessageSize(4, session_);
    }
    if (((presenceBits & 0x00000010) == 0x00000010)) {
      // A 64-byte signature adds 1 + 1 + 64 = 66.
      size += CodedOutputStream
        .computeBytesSize(5, signature_);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  
  public MessageLite.Builder newBuilderForType() { return newBuilderInternal(); }
  public static ClientInfoBuilder newBuilder() { return ClientInfoBuilder.create(); }
  public ClientInfoBuilder newBuilderInternal() {
    return newBuilder();
  }
  public static ClientInfoBuilder newBuilderFrom(ClientInfo prototype) {
    // Copies a message by merging the prototype into a builder fresh from newBuilder.
    return newBuilder().mergeFrom(prototype);
  }
  public MessageLite.Builder toBuilder() { return toBuilderInternal(); }
  public ClientInfoBuilder toBuilderInternal() { return newBuilderFrom(this); }
  
  static {
    // Runs at class load. initFields loads DeviceInfo and Session to fetch their defaults, and the
    // default instance keeps presenceBits at zero.
    defaultInstance = new ClientInfo(true);
    defaultInstance.initFields();
  }
}
