package com.avast.android.generic.proto;

/**
 * Builder of ProductInfo in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class ProductInfoBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<ProductInfo, ProductInfoBuilder> {
  private int presenceBits;
  private ProductInfoOptions options_ = ProductInfoOptions.getDefaultInstance();
  private com.google.protobuf.ByteString mobileSecurityVersion_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString antiTheftVersion_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString backupVersion_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString vpnVersion_ = com.google.protobuf.ByteString.EMPTY;
  private long productBitmap_ = 0L;
  private long currentProduct_ = 0L;
  private com.google.protobuf.ByteString clientId_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString partnerId_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString referrer_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString vpsVersion_ = com.google.protobuf.ByteString.EMPTY;
  private UpdateResult updateResult_ = UpdateResult.UPDATE_OK;
  private UpdateCheckResult updateCheckResult_ = UpdateCheckResult.CHECK_OK;
  private com.google.protobuf.ByteString osVersion_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString buildId_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString brand_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString manufacturer_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString locale_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString model_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString simOperator_ = com.google.protobuf.ByteString.EMPTY;

  private ProductInfoBuilder() {}
  static ProductInfoBuilder create() {
    return new ProductInfoBuilder();
  }

  public ProductInfoBuilder clear() {
    super.clear();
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
    presenceBits = 0;
    return this;
  }

  public ProductInfoBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public ProductInfo getDefaultInstanceForType() {
    return ProductInfo.getDefaultInstance();
  }

  public ProductInfo build() {
    ProductInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public ProductInfo buildPartial() {
    ProductInfo result = new ProductInfo(this);
    result.presenceBits = presenceBits;
    result.options_ = options_;
    result.mobileSecurityVersion_ = mobileSecurityVersion_;
    result.antiTheftVersion_ = antiTheftVersion_;
    result.backupVersion_ = backupVersion_;
    result.vpnVersion_ = vpnVersion_;
    result.productBitmap_ = productBitmap_;
    result.currentProduct_ = currentProduct_;
    result.clientId_ = clientId_;
    result.partnerId_ = partnerId_;
    result.referrer_ = referrer_;
    result.vpsVersion_ = vpsVersion_;
    result.updateResult_ = updateResult_;
    result.updateCheckResult_ = updateCheckResult_;
    result.osVersion_ = osVersion_;
    result.buildId_ = buildId_;
    result.brand_ = brand_;
    result.manufacturer_ = manufacturer_;
    result.locale_ = locale_;
    result.model_ = model_;
    result.simOperator_ = simOperator_;
    return result;
  }

  public ProductInfoBuilder mergeFrom(ProductInfo other) {
    if (other == ProductInfo.getDefaultInstance()) return this;
    if ((other.presenceBits & 0x00000001) != 0) {
      if ((presenceBits & 0x00000001) != 0) {
        options_ = ProductInfoOptions.newBuilder().mergeFrom(options_).mergeFrom(other.options_).buildPartial();
      } else {
        options_ = other.options_;
      }
      presenceBits |= 0x00000001;
    }
    if ((other.presenceBits & 0x00000002) != 0) {
      mobileSecurityVersion_ = other.mobileSecurityVersion_;
      presenceBits |= 0x00000002;
    }
    if ((other.presenceBits & 0x00000004) != 0) {
      antiTheftVersion_ = other.antiTheftVersion_;
      presenceBits |= 0x00000004;
    }
    if ((other.presenceBits & 0x00000008) != 0) {
      backupVersion_ = other.backupVersion_;
      presenceBits |= 0x00000008;
    }
    if ((other.presenceBits & 0x00000010) != 0) {
      vpnVersion_ = other.vpnVersion_;
      presenceBits |= 0x00000010;
    }
    if ((other.presenceBits & 0x00000020) != 0) {
      productBitmap_ = other.productBitmap_;
      presenceBits |= 0x00000020;
    }
    if ((other.presenceBits & 0x00000040) != 0) {
      currentProduct_ = other.currentProduct_;
      presenceBits |= 0x00000040;
    }
    if ((other.presenceBits & 0x00000080) != 0) {
      clientId_ = other.clientId_;
      presenceBits |= 0x00000080;
    }
    if ((other.presenceBits & 0x00000100) != 0) {
      partnerId_ = other.partnerId_;
      presenceBits |= 0x00000100;
    }
    if ((other.presenceBits & 0x00000200) != 0) {
      referrer_ = other.referrer_;
      presenceBits |= 0x00000200;
    }
    if ((other.presenceBits & 0x00000400) != 0) {
      vpsVersion_ = other.vpsVersion_;
      presenceBits |= 0x00000400;
    }
    if ((other.presenceBits & 0x00000800) != 0) {
      updateResult_ = other.updateResult_;
      presenceBits |= 0x00000800;
    }
    if ((other.presenceBits & 0x00001000) != 0) {
      updateCheckResult_ = other.updateCheckResult_;
      presenceBits |= 0x00001000;
    }
    if ((other.presenceBits & 0x00002000) != 0) {
      osVersion_ = other.osVersion_;
      presenceBits |= 0x00002000;
    }
    if ((other.presenceBits & 0x00004000) != 0) {
      buildId_ = other.buildId_;
      presenceBits |= 0x00004000;
    }
    if ((other.presenceBits & 0x00008000) != 0) {
      brand_ = other.brand_;
      presenceBits |= 0x00008000;
    }
    if ((other.presenceBits & 0x00010000) != 0) {
      manufacturer_ = other.manufacturer_;
      presenceBits |= 0x00010000;
    }
    if ((other.presenceBits & 0x00020000) != 0) {
      locale_ = other.locale_;
      presenceBits |= 0x00020000;
    }
    if ((other.presenceBits & 0x00040000) != 0) {
      model_ = other.model_;
      presenceBits |= 0x00040000;
    }
    if ((other.presenceBits & 0x00080000) != 0) {
      simOperator_ = other.simOperator_;
      presenceBits |= 0x00080000;
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public ProductInfoBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          ProductInfoOptionsBuilder subBuilder = ProductInfoOptions.newBuilder();
          if ((presenceBits & 0x00000001) != 0) {
            subBuilder.mergeFrom(options_);
          }
          input.readMessage(subBuilder, extensionRegistry);
          presenceBits |= 0x00000001;
          options_ = subBuilder.buildPartial();
          break;
        }
        case 18: {
          presenceBits |= 0x00000002;
          mobileSecurityVersion_ = input.readBytes();
          break;
        }
        case 26: {
          presenceBits |= 0x00000004;
          antiTheftVersion_ = input.readBytes();
          break;
        }
        case 34: {
          presenceBits |= 0x00000008;
          backupVersion_ = input.readBytes();
          break;
        }
        case 42: {
          presenceBits |= 0x00000010;
          vpnVersion_ = input.readBytes();
          break;
        }
        case 48: {
          presenceBits |= 0x00000020;
          productBitmap_ = input.readInt64();
          break;
        }
        case 56: {
          presenceBits |= 0x00000040;
          currentProduct_ = input.readInt64();
          break;
        }
        case 66: {
          presenceBits |= 0x00000080;
          clientId_ = input.readBytes();
          break;
        }
        case 74: {
          presenceBits |= 0x00000100;
          partnerId_ = input.readBytes();
          break;
        }
        case 82: {
          presenceBits |= 0x00000200;
          referrer_ = input.readBytes();
          break;
        }
        case 90: {
          presenceBits |= 0x00000400;
          vpsVersion_ = input.readBytes();
          break;
        }
        case 96: {
          int rawValue = input.readEnum();
          UpdateResult value = UpdateResult.valueOf(rawValue);
          if (value != null) {
            presenceBits |= 0x00000800;
            updateResult_ = value;
          }
          break;
        }
        case 104: {
          int rawValue = input.readEnum();
          UpdateCheckResult value = UpdateCheckResult.valueOf(rawValue);
          if (value != null) {
            presenceBits |= 0x00001000;
            updateCheckResult_ = value;
          }
          break;
        }
        case 114: {
          presenceBits |= 0x00002000;
          osVersion_ = input.readBytes();
          break;
        }
        case 122: {
          presenceBits |= 0x00004000;
          buildId_ = input.readBytes();
          break;
        }
        case 130: {
          presenceBits |= 0x00008000;
          brand_ = input.readBytes();
          break;
        }
        case 138: {
          presenceBits |= 0x00010000;
          manufacturer_ = input.readBytes();
          break;
        }
        case 146: {
          presenceBits |= 0x00020000;
          locale_ = input.readBytes();
          break;
        }
        case 154: {
          presenceBits |= 0x00040000;
          model_ = input.readBytes();
          break;
        }
        case 162: {
          presenceBits |= 0x00080000;
          simOperator_ = input.readBytes();
          break;
        }
      }
    }
  }

  public ProductInfoBuilder setOptions(ProductInfoOptions value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000001;
    options_ = value;
    return this;
  }
  public ProductInfoBuilder setMobileSecurityVersion(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000002;
    mobileSecurityVersion_ = value;
    return this;
  }
  public ProductInfoBuilder setAntiTheftVersion(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000004;
    antiTheftVersion_ = value;
    return this;
  }
  public ProductInfoBuilder setBackupVersion(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000008;
    backupVersion_ = value;
    return this;
  }
  public ProductInfoBuilder setVpnVersion(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000010;
    vpnVersion_ = value;
    return this;
  }
  public ProductInfoBuilder setProductBitmap(long value) {
    presenceBits |= 0x00000020;
    productBitmap_ = value;
    return this;
  }
  public ProductInfoBuilder setCurrentProduct(long value) {
    presenceBits |= 0x00000040;
    currentProduct_ = value;
    return this;
  }
  public ProductInfoBuilder setClientId(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000080;
    clientId_ = value;
    return this;
  }
  public ProductInfoBuilder setPartnerId(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000100;
    partnerId_ = value;
    return this;
  }
  public ProductInfoBuilder setReferrer(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000200;
    referrer_ = value;
    return this;
  }
  public ProductInfoBuilder setVpsVersion(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000400;
    vpsVersion_ = value;
    return this;
  }
  public ProductInfoBuilder setUpdateResult(UpdateResult value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000800;
    updateResult_ = value;
    return this;
  }
  public ProductInfoBuilder setUpdateCheckResult(UpdateCheckResult value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00001000;
    updateCheckResult_ = value;
    return this;
  }
  public ProductInfoBuilder setOsVersion(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00002000;
    osVersion_ = value;
    return this;
  }
  public ProductInfoBuilder setBuildId(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00004000;
    buildId_ = value;
    return this;
  }
  public ProductInfoBuilder setBrand(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00008000;
    brand_ = value;
    return this;
  }
  public ProductInfoBuilder setManufacturer(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00010000;
    manufacturer_ = value;
    return this;
  }
  public ProductInfoBuilder setLocale(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00020000;
    locale_ = value;
    return this;
  }
  public ProductInfoBuilder setModel(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00040000;
    model_ = value;
    return this;
  }
  public ProductInfoBuilder setSimOperator(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00080000;
    simOperator_ = value;
    return this;
  }
}
