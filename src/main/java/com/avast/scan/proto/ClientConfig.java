/*
 * Holds a protobuf lite message with Header and Body submessages and a raw data byte string, with
 * presence bits 0x1, 0x2 and 0x4. getSerializedSize and writeTo include a field only when its bit
 * is set, in field-number order. The size is computed once and cached, and writeTo fills that
 * cache before it writes. Unlike the license messages, it also parses from bytes through
 * parseFrom, which fills a ClientConfigBuilder and builds from it.
 */
package com.avast.scan.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public final class ClientConfig extends
    GeneratedMessageLite implements
    ClientConfigOrBuilder {
  // Use ClientConfig.newBuilder() to construct.
  ClientConfig(ClientConfigBuilder builder) {
    super(builder);
  }
  /**
   * Bare instance that sets up no fields, completed by initFields in the static block.
   */
  private ClientConfig(boolean noInit) {}
  
  private static final ClientConfig defaultInstance;
  public static ClientConfig getDefaultInstance() {
    return defaultInstance;
  }
  
  public ClientConfig getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  // one bit per field that has been set
  int presenceBits;
  /**
   * presenceBits 0x5 marks header and data present and body absent. Getters return their field
   * without checking the bit.
   */
  public boolean hasHeader() {
    return ((presenceBits & 0x00000001) == 0x00000001); 
  }
  Header header_;
  public Header getHeader() {
    return header_;
  }
  
  public boolean hasBody() {
    return ((presenceBits & 0x00000002) == 0x00000002); 
  }
  Body body_;
  public Body getBody() {
    return body_;
  }
  
  public boolean hasData() {
    return ((presenceBits & 0x00000004) == 0x00000004); 
  }
  ByteString data_;
  public ByteString getData() {
    return data_;
  }
  
  /**
   * Defaults are the default Header and Body and empty bytes. With no bit set, none of them is
   * written.
   */
  private void initFields() {
    header_ = Header.getDefaultInstance();
    body_ = Body.getDefaultInstance();
    data_ = ByteString.EMPTY;
  }
  /**
   * -1 means unchecked. The first call stores 1 and every call returns true, as no field is
   * required.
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
    // Computing the size first caches the header and body sizes, which writeMessage then uses as
    // their length prefixes.
    getSerializedSize();
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, header_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeMessage(2, body_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, data_);
    }
  }
  
  /**
   * Cached encoded length, -1 until computed and never reset. The fields and bits must stay fixed
   * once a size has been requested.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeMessageSize(1, header_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      // A 30-byte body in field 2 adds 1 tag + 1 length + 30 = 32. A 200-byte data field adds 1 +
      // 2 + 200 = 203, since 200 needs a two-byte length varint.
      size += CodedOutputStream
        .computeMessageSize(2, body_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeBytesSize(3, data_);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  
  public static ClientConfig parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    // Merges the bytes into a fresh builder and then builds. Malformed input surfaces as the
    // declared InvalidProtocolBufferException.
    return newBuilder().mergeFrom(data).buildParsed();
  }
  
  public MessageLite.Builder newBuilderForType() { return newBuilderInternal(); }
  public static ClientConfigBuilder newBuilder() { return ClientConfigBuilder.create(); }
  public ClientConfigBuilder newBuilderInternal() {
    return newBuilder();
  }
  public static ClientConfigBuilder newBuilderFrom(ClientConfig prototype) {
    // Copies a message by merging the prototype into a builder fresh from newBuilder.
    return newBuilder().mergeFrom(prototype);
  }
  public MessageLite.Builder toBuilder() { return toBuilderInternal(); }
  public ClientConfigBuilder toBuilderInternal() { return newBuilderFrom(this); }
  
  static {
    // Runs at class load. initFields loads Header and Body to fetch their defaults, and
    // presenceBits stays zero.
    defaultInstance = new ClientConfig(true);
    defaultInstance.initFields();
  }
}
