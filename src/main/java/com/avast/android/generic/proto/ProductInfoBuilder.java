/*
 * Assembles a ProductInfo by writing setter and parsed values straight into one pending instance,
 * setting each field's presence bit as it goes. mergeFrom(ProductInfo) copies the fields set in
 * another message, and the stream form reads tag after tag and dispatches on it, building the
 * nested options through ProductInfoOptionsBuilder. buildPartial hands the pending instance out
 * and replaces it, so one builder can produce several messages without them sharing state.
 */
package com.avast.android.generic.proto;

import com.google.protobuf.ByteString;

/**
 * Builds a ProductInfo; it also reads one from the wire format.
 */
public final class ProductInfoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ProductInfo, ProductInfoBuilder> {
  /**
   * Pending message that setters and parsing mutate in place; it leaves the builder only through
   * buildPartial.
   */
  private ProductInfo result = new ProductInfo();

  ProductInfoBuilder() {
  }

  public ProductInfo getDefaultInstanceForType() {
    return ProductInfo.getDefaultInstance();
  }

  public boolean isInitialized() {
    return result.isInitialized();
  }

  /**
   * ProductInfo is always initialized, so this never throws and returns what buildPartial does.
   */
  public ProductInfo build() {
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  /**
   * Swaps in a fresh ProductInfo so later setter calls cannot reach the message just returned.
   */
  public ProductInfo buildPartial() {
    ProductInfo built = result;
    result = new ProductInfo();
    return built;
  }

  /**
   * Takes each field set in other and leaves the rest alone: pending bits 0x03 merged with 0x60
   * give 0x63, keeping options and mobileSecurityVersion and taking productBitmap and
   * currentProduct from other. A field set on both sides ends with other's value, and nested
   * options are replaced, not merged.
   */
  public ProductInfoBuilder mergeFrom(ProductInfo other) {
    if ((other.presenceBits & 0x01) != 0) result.options_ = other.options_;
    if ((other.presenceBits & 0x02) != 0) result.mobileSecurityVersion_ = other.mobileSecurityVersion_;
    if ((other.presenceBits & 0x04) != 0) result.antiTheftVersion_ = other.antiTheftVersion_;
    if ((other.presenceBits & 0x08) != 0) result.backupVersion_ = other.backupVersion_;
    if ((other.presenceBits & 0x10) != 0) result.vpnVersion_ = other.vpnVersion_;
    if ((other.presenceBits & 0x20) != 0) result.productBitmap_ = other.productBitmap_;
    if ((other.presenceBits & 0x40) != 0) result.currentProduct_ = other.currentProduct_;
    if ((other.presenceBits & 0x80) != 0) result.clientId_ = other.clientId_;
    if ((other.presenceBits & 0x100) != 0) result.partnerId_ = other.partnerId_;
    if ((other.presenceBits & 0x200) != 0) result.referrer_ = other.referrer_;
    if ((other.presenceBits & 0x400) != 0) result.vpsVersion_ = other.vpsVersion_;
    if ((other.presenceBits & 0x800) != 0) result.updateResult_ = other.updateResult_;
    if ((other.presenceBits & 0x1000) != 0) result.updateCheckResult_ = other.updateCheckResult_;
    if ((other.presenceBits & 0x2000) != 0) result.osVersion_ = other.osVersion_;
    if ((other.presenceBits & 0x4000) != 0) result.buildId_ = other.buildId_;
    if ((other.presenceBits & 0x8000) != 0) result.brand_ = other.brand_;
    if ((other.presenceBits & 0x10000) != 0) result.manufacturer_ = other.manufacturer_;
    if ((other.presenceBits & 0x20000) != 0) result.locale_ = other.locale_;
    if ((other.presenceBits & 0x40000) != 0) result.model_ = other.model_;
    if ((other.presenceBits & 0x80000) != 0) result.simOperator_ = other.simOperator_;
    // Bits are ORed in after the copies, so a bit clear in other never clears one here.
    result.presenceBits |= other.presenceBits;
    return this;
  }

  public ProductInfoBuilder mergeFrom(com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    while (true) {
      // Tag = field number << 3 | wire type: 10 is field 1 as a length-delimited message (type 2),
      // 48 is field 6 as a varint (type 0), and 162 is field 20, 20 << 3 | 2. readTag gives 0 at
      // the end of input, which returns the builder.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // The nested options are read into a fresh builder and then replace options_, so a
          // second field-1 entry discards the first.
          ProductInfoOptionsBuilder sub1 = ProductInfoOptions.newBuilder();
          input.readMessage(sub1, extensionRegistry);
          result.presenceBits |= 0x01;
          result.options_ = sub1.buildPartial();
          break;
        }
        case 18: {
          result.presenceBits |= 0x02;
          result.mobileSecurityVersion_ = input.readBytes();
          break;
        }
        case 26: {
          result.presenceBits |= 0x04;
          result.antiTheftVersion_ = input.readBytes();
          break;
        }
        case 34: {
          result.presenceBits |= 0x08;
          result.backupVersion_ = input.readBytes();
          break;
        }
        case 42: {
          result.presenceBits |= 0x10;
          result.vpnVersion_ = input.readBytes();
          break;
        }
        // productBitmap and currentProduct are plain varints; a field 6 sent with another wire
        // type, such as tag 50, lands in default and is skipped.
        case 48: {
          result.presenceBits |= 0x20;
          result.productBitmap_ = input.readInt64();
          break;
        }
        case 56: {
          result.presenceBits |= 0x40;
          result.currentProduct_ = input.readInt64();
          break;
        }
        case 66: {
          result.presenceBits |= 0x80;
          result.clientId_ = input.readBytes();
          break;
        }
        case 74: {
          result.presenceBits |= 0x100;
          result.partnerId_ = input.readBytes();
          break;
        }
        case 82: {
          result.presenceBits |= 0x200;
          result.referrer_ = input.readBytes();
          break;
        }
        case 90: {
          result.presenceBits |= 0x400;
          result.vpsVersion_ = input.readBytes();
          break;
        }
        case 96: {
          // When valueOf returns null for the read number, the value is dropped and bit 0x800
          // stays as it was, so an earlier known value survives.
          UpdateResult v12 = UpdateResult.valueOf(input.readEnum());
          if (v12 != null) {
            result.presenceBits |= 0x800;
            result.updateResult_ = v12;
          }
          break;
        }
        case 104: {
          // Same rule for UpdateCheckResult: a null from valueOf leaves updateCheckResult_ and bit
          // 0x1000 unchanged.
          UpdateCheckResult v13 = UpdateCheckResult.valueOf(input.readEnum());
          if (v13 != null) {
            result.presenceBits |= 0x1000;
            result.updateCheckResult_ = v13;
          }
          break;
        }
        case 114: {
          result.presenceBits |= 0x2000;
          result.osVersion_ = input.readBytes();
          break;
        }
        case 122: {
          result.presenceBits |= 0x4000;
          result.buildId_ = input.readBytes();
          break;
        }
        // Tags from here on are above 127 and take two bytes on the wire; readTag still yields
        // each as one int, for example 130 for field 16.
        case 130: {
          result.presenceBits |= 0x8000;
          result.brand_ = input.readBytes();
          break;
        }
        case 138: {
          result.presenceBits |= 0x10000;
          result.manufacturer_ = input.readBytes();
          break;
        }
        case 146: {
          result.presenceBits |= 0x20000;
          result.locale_ = input.readBytes();
          break;
        }
        case 154: {
          result.presenceBits |= 0x40000;
          result.model_ = input.readBytes();
          break;
        }
        case 162: {
          result.presenceBits |= 0x80000;
          result.simOperator_ = input.readBytes();
          break;
        }
        default:
          // Unknown field numbers are skipped and not kept; the loop stops early only when
          // parseUnknownField meets an end-group tag and returns false.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
      }
    }
  }

  /**
   * Each setter sets its bit and stores the value as given, replacing any earlier one; the same
   * pattern runs through setSimOperator with bits 0x01 to 0x80000.
   */
  public ProductInfoBuilder setOptions(ProductInfoOptions value) {
    result.presenceBits |= 0x01;
    result.options_ = value;
    return this;
  }

  public ProductInfoBuilder setMobileSecurityVersion(ByteString value) {
    result.presenceBits |= 0x02;
    result.mobileSecurityVersion_ = value;
    return this;
  }

  public ProductInfoBuilder setAntiTheftVersion(ByteString value) {
    result.presenceBits |= 0x04;
    result.antiTheftVersion_ = value;
    return this;
  }

  public ProductInfoBuilder setBackupVersion(ByteString value) {
    result.presenceBits |= 0x08;
    result.backupVersion_ = value;
    return this;
  }

  public ProductInfoBuilder setVpnVersion(ByteString value) {
    result.presenceBits |= 0x10;
    result.vpnVersion_ = value;
    return this;
  }

  public ProductInfoBuilder setProductBitmap(long value) {
    result.presenceBits |= 0x20;
    result.productBitmap_ = value;
    return this;
  }

  public ProductInfoBuilder setCurrentProduct(long value) {
    result.presenceBits |= 0x40;
    result.currentProduct_ = value;
    return this;
  }

  public ProductInfoBuilder setClientId(ByteString value) {
    result.presenceBits |= 0x80;
    result.clientId_ = value;
    return this;
  }

  public ProductInfoBuilder setPartnerId(ByteString value) {
    result.presenceBits |= 0x100;
    result.partnerId_ = value;
    return this;
  }

  public ProductInfoBuilder setReferrer(ByteString value) {
    result.presenceBits |= 0x200;
    result.referrer_ = value;
    return this;
  }

  public ProductInfoBuilder setVpsVersion(ByteString value) {
    result.presenceBits |= 0x400;
    result.vpsVersion_ = value;
    return this;
  }

  /**
   * Unlike parsing, which drops numbers that valueOf rejects, this stores whatever enum value it
   * is given and marks it set.
   */
  public ProductInfoBuilder setUpdateResult(UpdateResult value) {
    result.presenceBits |= 0x800;
    result.updateResult_ = value;
    return this;
  }

  public ProductInfoBuilder setUpdateCheckResult(UpdateCheckResult value) {
    result.presenceBits |= 0x1000;
    result.updateCheckResult_ = value;
    return this;
  }

  public ProductInfoBuilder setOsVersion(ByteString value) {
    result.presenceBits |= 0x2000;
    result.osVersion_ = value;
    return this;
  }

  public ProductInfoBuilder setBuildId(ByteString value) {
    result.presenceBits |= 0x4000;
    result.buildId_ = value;
    return this;
  }

  public ProductInfoBuilder setBrand(ByteString value) {
    result.presenceBits |= 0x8000;
    result.brand_ = value;
    return this;
  }

  public ProductInfoBuilder setManufacturer(ByteString value) {
    result.presenceBits |= 0x10000;
    result.manufacturer_ = value;
    return this;
  }

  public ProductInfoBuilder setLocale(ByteString value) {
    result.presenceBits |= 0x20000;
    result.locale_ = value;
    return this;
  }

  public ProductInfoBuilder setModel(ByteString value) {
    result.presenceBits |= 0x40000;
    result.model_ = value;
    return this;
  }

  public ProductInfoBuilder setSimOperator(ByteString value) {
    result.presenceBits |= 0x80000;
    result.simOperator_ = value;
    return this;
  }
}
