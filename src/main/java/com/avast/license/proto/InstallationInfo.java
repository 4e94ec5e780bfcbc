/*
 * Immutable message whose accessors read field values together with a mask of which fields are
 * set. writeTo and getSerializedSize both go over the same fields in the same order: they emit
 * each scalar field only when its bit is set, followed by one entry per tag. The shared default
 * instance is made once in the static block through the no-init constructor and initFields. Other
 * instances get their fields from the builder's buildPartial.
 */
package com.avast.license.proto;

/**
 * Device description sent with the config request and the crash reports: product (1), package (2),
 * version code (3), Android SDK level (4) and the config tags (5).
 */
public final class InstallationInfo extends
    com.google.protobuf.GeneratedMessageLite {
  // Use InstallationInfo.newBuilder() to construct.
  InstallationInfo(InstallationInfoBuilder builder) {
    super(builder);
  }
  private InstallationInfo(boolean noInit) {}

  private static final InstallationInfo defaultInstance;
  public static InstallationInfo getDefaultInstance() {
    return defaultInstance;
  }

  public InstallationInfo getDefaultInstanceForType() {
    return defaultInstance;
  }

  // one bit per field that has been set
  int presenceBits;
  public boolean hasProduct() {
    // 0x01 marks the product, 0x02 the package name, 0x04 the version code and 0x08 the SDK level.
    // Tags have no bit and count as present when the list is non-empty.
    return ((presenceBits & 0x00000001) == 0x00000001);
  }
  ProductType product_;
  public ProductType getProduct() {
    // Returns product_ even when hasProduct is false. On the default instance that value is AMS.
    return product_;
  }

  public boolean hasPackageName() {
    return ((presenceBits & 0x00000002) == 0x00000002);
  }
  com.google.protobuf.ByteString packageName_;
  public com.google.protobuf.ByteString getPackageName() {
    return packageName_;
  }

  public boolean hasVersionCode() {
    return ((presenceBits & 0x00000004) == 0x00000004);
  }
  int versionCode_;
  public int getVersionCode() {
    return versionCode_;
  }

  public boolean hasSdkVersion() {
    return ((presenceBits & 0x00000008) == 0x00000008);
  }
  int sdkVersion_;
  public int getSdkVersion() {
    return sdkVersion_;
  }

  /**
   * On built instances this is an unmodifiable copy made by the builder.
   */
  java.util.List<com.google.protobuf.ByteString> tags_;
  private void initFields() {
    product_ = ProductType.AMS;
    packageName_ = com.google.protobuf.ByteString.EMPTY;
    versionCode_ = 0;
    sdkVersion_ = 0;
    tags_ = java.util.Collections.emptyList();
  }

  public final boolean isInitialized() {
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fills the size cache before writing. The output itself does not depend on the returned
    // value.
    getSerializedSize();
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      // The enum is written by its wire number, not its ordinal, so AMS goes out as 1.
      output.writeEnum(1, product_.getNumber());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, packageName_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      output.writeInt32(3, versionCode_);
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      output.writeInt32(4, sdkVersion_);
    }
    // Each tag is written as its own field-5 entry, in list order. An empty list writes nothing.
    for (int i = 0; i < tags_.size(); i++) {
      output.writeBytes(5, tags_.get(i));
    }
  }

  /**
   * The value -1 means not yet computed; a real size is never negative. The cache is never reset,
   * so it reflects the fields as they were at the first call.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      // For example, with product AMS this adds 2 bytes: one for the tag of field 1 and one for
      // the varint 1.
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, product_.getNumber());
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, packageName_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, versionCode_);
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, sdkVersion_);
    }
    for (int i = 0; i < tags_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, tags_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static InstallationInfoBuilder newBuilder() { return InstallationInfoBuilder.create(); }
  public InstallationInfoBuilder newBuilderForType() { return newBuilder(); }
  /**
   * The new builder receives the set fields and all tags of this message.
   */
  public InstallationInfoBuilder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new InstallationInfo(true);
    defaultInstance.initFields();
  }
}
