/*
 * Holds a protobuf lite message of four byte-string fields: license key, secret, install id and
 * nonce. Each field has one presence bit, 0x1 through 0x8 in field order. getSerializedSize and
 * writeTo include only the fields whose bit is set, in field-number order. The size is computed
 * once and cached, and writeTo fills that cache before it writes. Builders come from
 * IdentityBuilder, and toBuilder merges this message into a fresh one.
 */
package com.avast.license.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class Identity extends
    GeneratedMessageLite implements
    IdentityOrBuilder {
  // Use Identity.newBuilder() to construct.
  Identity(IdentityBuilder builder) {
    super(builder);
  }
  /**
   * Bare instance that sets up no fields, completed by initFields in the static block.
   */
  private Identity(boolean noInit) {}
  
  private static final Identity defaultInstance;
  public static Identity getDefaultInstance() {
    return defaultInstance;
  }
  
  public Identity getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  // one bit per field that has been set
  int presenceBits;
  /**
   * For example, presenceBits 0xA (0x2 + 0x8) marks secret and nonce present and licenseKey and
   * installId absent. The getters do not check these bits.
   */
  public boolean hasLicenseKey() {
    return ((presenceBits & 0x00000001) == 0x00000001); 
  }
  ByteString licenseKey_;
  public ByteString getLicenseKey() {
    return licenseKey_;
  }
  
  public boolean hasSecret() {
    return ((presenceBits & 0x00000002) == 0x00000002); 
  }
  ByteString secret_;
  public ByteString getSecret() {
    return secret_;
  }
  
  public boolean hasInstallId() {
    return ((presenceBits & 0x00000004) == 0x00000004); 
  }
  ByteString installId_;
  public ByteString getInstallId() {
    return installId_;
  }
  
  public boolean hasNonce() {
    return ((presenceBits & 0x00000008) == 0x00000008); 
  }
  ByteString nonce_;
  public ByteString getNonce() {
    return nonce_;
  }
  
  /**
   * All four fields default to empty bytes. presenceBits is untouched, so the defaults are skipped
   * by sizing and writing while the bits are zero.
   */
  private void initFields() {
    licenseKey_ = ByteString.EMPTY;
    secret_ = ByteString.EMPTY;
    installId_ = ByteString.EMPTY;
    nonce_ = ByteString.EMPTY;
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
    // Fills the size cache first, so a parent that measures or length-prefixes this message
    // afterward reads the cached value.
    getSerializedSize();
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, licenseKey_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, secret_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, installId_);
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, nonce_);
    }
  }
  
  /**
   * Cached encoded length, -1 until computed and never reset. The fields must not change once a
   * size has been requested.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      // A 20-byte licenseKey adds 1 tag + 1 length + 20 = 22. A field whose bit is set but which
      // holds empty bytes still adds 2.
      size += CodedOutputStream
        .computeBytesSize(1, licenseKey_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, secret_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeBytesSize(3, installId_);
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      // A 12-byte nonce adds 14, so licenseKey (20 bytes) plus nonce gives 22 + 14 = 36.
      size += CodedOutputStream
        .computeBytesSize(4, nonce_);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  
  public MessageLite.Builder newBuilderForType() { return newBuilderInternal(); }
  public static IdentityBuilder newBuilder() { return IdentityBuilder.create(); }
  public IdentityBuilder newBuilderInternal() {
    return newBuilder();
  }
  public static IdentityBuilder newBuilderFrom(Identity prototype) {
    // Copies a message by merging the prototype into a builder fresh from newBuilder.
    return newBuilder().mergeFrom(prototype);
  }
  public MessageLite.Builder toBuilder() { return toBuilderInternal(); }
  public IdentityBuilder toBuilderInternal() { return newBuilderFrom(this); }
  
  static {
    // Runs at class load. The default instance holds empty fields with presenceBits zero, so it
    // encodes to zero bytes.
    defaultInstance = new Identity(true);
    defaultInstance.initFields();
  }
}
