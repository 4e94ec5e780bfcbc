package com.avast.android.generic.proto;

/**
 * Installed products with their versions and editions, the calling app, its update state and, for
 * premium users, the device.
 */
public final class ProductInfo extends
    com.google.protobuf.GeneratedMessageLite {
  // Use ProductInfo.newBuilder() to construct.
  ProductInfo(ProductInfoBuilder builder) {
    super(builder);
  }
  private ProductInfo(boolean noInit) {}

  private static final ProductInfo defaultInstance;
  public static ProductInfo getDefaultInstance() {
    return defaultInstance;
  }

  public ProductInfo getDefaultInstanceForType() {
    return defaultInstance;
  }

  // one bit per field that has been set
  int presenceBits;
  ProductInfoOptions options_;
  com.google.protobuf.ByteString mobileSecurityVersion_;
  com.google.protobuf.ByteString antiTheftVersion_;
  com.google.protobuf.ByteString backupVersion_;
  com.google.protobuf.ByteString vpnVersion_;
  long productBitmap_;
  long currentProduct_;
  com.google.protobuf.ByteString clientId_;
  com.google.protobuf.ByteString partnerId_;
  com.google.protobuf.ByteString referrer_;
  com.google.protobuf.ByteString vpsVersion_;
  UpdateResult updateResult_;
  UpdateCheckResult updateCheckResult_;
  com.google.protobuf.ByteString osVersion_;
  com.google.protobuf.ByteString buildId_;
  com.google.protobuf.ByteString brand_;
  com.google.protobuf.ByteString manufacturer_;
  com.google.protobuf.ByteString locale_;
  com.google.protobuf.ByteString model_;
  com.google.protobuf.ByteString simOperator_;
  private void initFields() {
    options_ = ProductInfoOptions.getDefaultInstance();
    mobileSecurityVersion_ = com.google.protobuf.ByteString.EMPTY;
    antiTheftVersion_ = com.google.protobuf.ByteString.EMPTY;
    backupVersion_ = com.google.protobuf.ByteString.EMPTY;
    vpnVersion_ = com.google.protobuf.ByteString.EMPTY;
    productBitmap_ = 0L;
    currentProduct_ = 0L;
    clientId_ = com.google.protobuf.ByteString.EMPTY;
    partnerId_ = com.google.protobuf.ByteString.EMPTY;
    referrer_ = com.google.protobuf.ByteString.EMPTY;
    vpsVersion_ = com.google.protobuf.ByteString.EMPTY;
    updateResult_ = UpdateResult.UPDATE_OK;
    updateCheckResult_ = UpdateCheckResult.CHECK_OK;
    osVersion_ = com.google.protobuf.ByteString.EMPTY;
    buildId_ = com.google.protobuf.ByteString.EMPTY;
    brand_ = com.google.protobuf.ByteString.EMPTY;
    manufacturer_ = com.google.protobuf.ByteString.EMPTY;
    locale_ = com.google.protobuf.ByteString.EMPTY;
    model_ = com.google.protobuf.ByteString.EMPTY;
    simOperator_ = com.google.protobuf.ByteString.EMPTY;
  }

  public final boolean isInitialized() {
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    getSerializedSize();
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, options_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, mobileSecurityVersion_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      output.writeBytes(3, antiTheftVersion_);
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, backupVersion_);
    }
    if (((presenceBits & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, vpnVersion_);
    }
    if (((presenceBits & 0x00000020) == 0x00000020)) {
      output.writeInt64(6, productBitmap_);
    }
    if (((presenceBits & 0x00000040) == 0x00000040)) {
      output.writeInt64(7, currentProduct_);
    }
    if (((presenceBits & 0x00000080) == 0x00000080)) {
      output.writeBytes(8, clientId_);
    }
    if (((presenceBits & 0x00000100) == 0x00000100)) {
      output.writeBytes(9, partnerId_);
    }
    if (((presenceBits & 0x00000200) == 0x00000200)) {
      output.writeBytes(10, referrer_);
    }
    if (((presenceBits & 0x00000400) == 0x00000400)) {
      output.writeBytes(11, vpsVersion_);
    }
    if (((presenceBits & 0x00000800) == 0x00000800)) {
      output.writeEnum(12, updateResult_.getNumber());
    }
    if (((presenceBits & 0x00001000) == 0x00001000)) {
      output.writeEnum(13, updateCheckResult_.getNumber());
    }
    if (((presenceBits & 0x00002000) == 0x00002000)) {
      output.writeBytes(14, osVersion_);
    }
    if (((presenceBits & 0x00004000) == 0x00004000)) {
      output.writeBytes(15, buildId_);
    }
    if (((presenceBits & 0x00008000) == 0x00008000)) {
      output.writeBytes(16, brand_);
    }
    if (((presenceBits & 0x00010000) == 0x00010000)) {
      output.writeBytes(17, manufacturer_);
    }
    if (((presenceBits & 0x00020000) == 0x00020000)) {
      output.writeBytes(18, locale_);
    }
    if (((presenceBits & 0x00040000) == 0x00040000)) {
      output.writeBytes(19, model_);
    }
    if (((presenceBits & 0x00080000) == 0x00080000)) {
      output.writeBytes(20, simOperator_);
    }
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((presenceBits & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, options_);
    }
    if (((presenceBits & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, mobileSecurityVersion_);
    }
    if (((presenceBits & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, antiTheftVersion_);
    }
    if (((presenceBits & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, backupVersion_);
    }
    if (((presenceBits & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, vpnVersion_);
    }
    if (((presenceBits & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(6, productBitmap_);
    }
    if (((presenceBits & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(7, currentProduct_);
    }
    if (((presenceBits & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, clientId_);
    }
    if (((presenceBits & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, partnerId_);
    }
    if (((presenceBits & 0x00000200) == 0x00000200)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, referrer_);
    }
    if (((presenceBits & 0x00000400) == 0x00000400)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(11, vpsVersion_);
    }
    if (((presenceBits & 0x00000800) == 0x00000800)) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(12, updateResult_.getNumber());
    }
    if (((presenceBits & 0x00001000) == 0x00001000)) {
      size += com.google.protobuf.CodedOutputStream.computeEnumSize(13, updateCheckResult_.getNumber());
    }
    if (((presenceBits & 0x00002000) == 0x00002000)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(14, osVersion_);
    }
    if (((presenceBits & 0x00004000) == 0x00004000)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(15, buildId_);
    }
    if (((presenceBits & 0x00008000) == 0x00008000)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(16, brand_);
    }
    if (((presenceBits & 0x00010000) == 0x00010000)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(17, manufacturer_);
    }
    if (((presenceBits & 0x00020000) == 0x00020000)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(18, locale_);
    }
    if (((presenceBits & 0x00040000) == 0x00040000)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(19, model_);
    }
    if (((presenceBits & 0x00080000) == 0x00080000)) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(20, simOperator_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ProductInfoBuilder newBuilder() { return ProductInfoBuilder.create(); }
  public ProductInfoBuilder newBuilderForType() { return newBuilder(); }
  public ProductInfoBuilder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new ProductInfo(true);
    defaultInstance.initFields();
  }
}
