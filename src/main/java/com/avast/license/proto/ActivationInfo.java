/*
 * Holds a protobuf lite message with an Identity submessage, a raw byte payload and an
 * ActivationType enum. Each field has one bit in presenceBits. getSerializedSize and writeTo
 * include a field only when its bit is set, and both go in field-number order. The encoded size is
 * computed once and cached, and writeTo fills that cache before it writes. Builders come from
 * ActivationInfoBuilder, and toBuilder passes this message to mergeFrom on a fresh builder.
 */
package com.avast.license.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class ActivationInfo extends
    GeneratedMessageLite implements
    ActivationInfoOrBuilder {
  // Use ActivationInfo.newBuilder() to construct.
  ActivationInfo(ActivationInfoBuilder builder) {
    super(builder);
  }
  /**
   * Creates a bare instance that sets up no fields, so its fields stay null until the static block
   * calls initFields on it.
   */
  private ActivationInfo(boolean noInit) {}
  
  private static final ActivationInfo defaultInstance;
  public static ActivationInfo getDefaultInstance() {
    return defaultInstance;
  }
  
  public ActivationInfo getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  // one bit per field that has been set
  int presenceBits;
  /**
   * Bit 0x1 marks field 1. For example, presenceBits 0x5 makes this and hasActivationType true but
   * hasPayload false. Getters read their field directly without checking the bit, so pair each
   * getter with its has* call.
   */
  public boolean hasIdentity() {
    return ((presenceBits & 0x00000001) == 0x00000001); 
  }
  Identity identity_;
  public Identity getIdentity() {
    return identity_;
  }
  
  public boolean hasPayload() {
    return ((presenceBits & 0x00000002) == 0x00000002); 
  }
  ByteString payload_;
  public ByteString getPayload() {
    return payload_;
  }
  
  public boolean hasActivationType() {
    return ((presenceBits & 0x00000004) == 0x00000004); 
  }
  ActivationType activationType_;
  public ActivationType getActivationType() {
    return activationType_;
  }
  
  /**
   * Fills in the per-field defaults: the default Identity, empty bytes and FREE. It leaves
   * presenceBits untouched, so while the bits are zero none of these defaults is written or
   * counted in the size.
   */
  private void initFields() {
    identity_ = Identity.getDefaultInstance();
    payload_ = ByteString.EMPTY;
    activationType_ = ActivationType.FREE;
  }
  /**
   * -1 means not yet checked. No field is required, so the first call stores 1 and every call
   * returns true.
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
    // Computing the size first also fills the cached size of the nested identity, so the length
    // prefix that writeMessage writes for it comes from that cache.
    getSerializedSize();
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, identity_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, payload_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      output.writeEnum(3, activationType_.getNumber());
    }
  }
  
  /**
   * Cached encoded length, -1 until first computed. This class never resets it, so the fields and
   * presenceBits must not change after the first size request or later sizes and writes go stale.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      // A nested message costs a tag byte, a length varint and its body. An identity of 10 bytes
      // adds 1 + 1 + 10 = 12, and an activation type of 2 in field 3 adds 1 tag + 1 value = 2.
      size += CodedOutputStream
        .computeMessageSize(1, identity_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, payload_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeEnumSize(3, activationType_.getNumber());
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  
  public MessageLite.Builder newBuilderForType() { return newBuilderInternal(); }
  public static ActivationInfoBuilder newBuilder() { return ActivationInfoBuilder.create(); }
  public ActivationInfoBuilder newBuilderInternal() {
    return newBuilder();
  }
  public static ActivationInfoBuilder newBuilderFrom(ActivationInfo prototype) {
    // Copies a message by merging the prototype into a builder fresh from newBuilder.
    return newBuilder().mergeFrom(prototype);
  }
  public MessageLite.Builder toBuilder() { return toBuilderInternal(); }
  public ActivationInfoBuilder toBuilderInternal() { return newBuilderFrom(this); }
  
  static {
    // Runs once at class load. initFields here loads Identity to fetch its default, and the
    // resulting default instance keeps presenceBits at zero.
    defaultInstance = new ActivationInfo(true);
    defaultInstance.initFields();
  }
}
