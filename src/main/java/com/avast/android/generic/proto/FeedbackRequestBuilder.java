package com.avast.android.generic.proto;

/**
 * Builder of FeedbackRequest in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class FeedbackRequestBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<FeedbackRequest, FeedbackRequestBuilder> {
  private int presenceBits;
  private com.google.protobuf.ByteString guid_ = com.google.protobuf.ByteString.EMPTY;
  private String email_ = "";
  private String name_ = "";
  private String description_ = "";
  private FeedbackCategory category_ = FeedbackCategory.GENERAL;
  private ProductInfo productInfo_ = ProductInfo.getDefaultInstance();
  private com.google.protobuf.ByteString logcat_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString systemDump_ = com.google.protobuf.ByteString.EMPTY;

  private FeedbackRequestBuilder() {}
  static FeedbackRequestBuilder create() {
    return new FeedbackRequestBuilder();
  }

  public FeedbackRequestBuilder clear() {
    super.clear();
    guid_ = com.google.protobuf.ByteString.EMPTY;
    email_ = "";
    name_ = "";
    description_ = "";
    category_ = FeedbackCategory.GENERAL;
    productInfo_ = ProductInfo.getDefaultInstance();
    logcat_ = com.google.protobuf.ByteString.EMPTY;
    systemDump_ = com.google.protobuf.ByteString.EMPTY;
    presenceBits = 0;
    return this;
  }

  public FeedbackRequestBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public FeedbackRequest getDefaultInstanceForType() {
    return FeedbackRequest.getDefaultInstance();
  }

  public FeedbackRequest build() {
    FeedbackRequest result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  FeedbackRequest buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    FeedbackRequest result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public FeedbackRequest buildPartial() {
    FeedbackRequest result = new FeedbackRequest(this);
    result.presenceBits = presenceBits;
    result.guid_ = guid_;
    result.email_ = email_;
    result.name_ = name_;
    result.description_ = description_;
    result.category_ = category_;
    result.productInfo_ = productInfo_;
    result.logcat_ = logcat_;
    result.systemDump_ = systemDump_;
    return result;
  }

  public FeedbackRequestBuilder mergeFrom(FeedbackRequest other) {
    if (other == FeedbackRequest.getDefaultInstance()) return this;
    if ((other.presenceBits & 0x00000001) != 0) {
      guid_ = other.guid_;
      presenceBits |= 0x00000001;
    }
    if ((other.presenceBits & 0x00000002) != 0) {
      email_ = other.email_;
      presenceBits |= 0x00000002;
    }
    if ((other.presenceBits & 0x00000004) != 0) {
      name_ = other.name_;
      presenceBits |= 0x00000004;
    }
    if ((other.presenceBits & 0x00000008) != 0) {
      description_ = other.description_;
      presenceBits |= 0x00000008;
    }
    if ((other.presenceBits & 0x00000010) != 0) {
      category_ = other.category_;
      presenceBits |= 0x00000010;
    }
    if ((other.presenceBits & 0x00000020) != 0) {
      if ((presenceBits & 0x00000020) != 0) {
        productInfo_ = ProductInfo.newBuilder().mergeFrom(productInfo_).mergeFrom(other.productInfo_).buildPartial();
      } else {
        productInfo_ = other.productInfo_;
      }
      presenceBits |= 0x00000020;
    }
    if ((other.presenceBits & 0x00000040) != 0) {
      logcat_ = other.logcat_;
      presenceBits |= 0x00000040;
    }
    if ((other.presenceBits & 0x00000080) != 0) {
      systemDump_ = other.systemDump_;
      presenceBits |= 0x00000080;
    }
    return this;
  }

  public final boolean isInitialized() {
    if ((presenceBits & 0x00000001) == 0) return false;
    if ((presenceBits & 0x00000008) == 0) return false;
    return true;
  }

  public FeedbackRequestBuilder mergeFrom(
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
          presenceBits |= 0x00000001;
          guid_ = input.readBytes();
          break;
        }
        case 18: {
          presenceBits |= 0x00000002;
          email_ = input.readString();
          break;
        }
        case 26: {
          presenceBits |= 0x00000004;
          name_ = input.readString();
          break;
        }
        case 34: {
          presenceBits |= 0x00000008;
          description_ = input.readString();
          break;
        }
        case 40: {
          int rawValue = input.readEnum();
          FeedbackCategory value = FeedbackCategory.valueOf(rawValue);
          if (value != null) {
            presenceBits |= 0x00000010;
            category_ = value;
          }
          break;
        }
        case 50: {
          ProductInfoBuilder subBuilder = ProductInfo.newBuilder();
          if ((presenceBits & 0x00000020) != 0) {
            subBuilder.mergeFrom(productInfo_);
          }
          input.readMessage(subBuilder, extensionRegistry);
          presenceBits |= 0x00000020;
          productInfo_ = subBuilder.buildPartial();
          break;
        }
        case 58: {
          presenceBits |= 0x00000040;
          logcat_ = input.readBytes();
          break;
        }
        case 66: {
          presenceBits |= 0x00000080;
          systemDump_ = input.readBytes();
          break;
        }
      }
    }
  }

  public FeedbackRequestBuilder setGuid(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000001;
    guid_ = value;
    return this;
  }
  public FeedbackRequestBuilder setEmail(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000002;
    email_ = value;
    return this;
  }
  public FeedbackRequestBuilder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000004;
    name_ = value;
    return this;
  }
  public FeedbackRequestBuilder setDescription(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000008;
    description_ = value;
    return this;
  }
  public FeedbackRequestBuilder setCategory(FeedbackCategory value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000010;
    category_ = value;
    return this;
  }
  public FeedbackRequestBuilder setProductInfo(ProductInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000020;
    productInfo_ = value;
    return this;
  }
  public FeedbackRequestBuilder setLogcat(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000040;
    logcat_ = value;
    return this;
  }
  public FeedbackRequestBuilder setSystemDump(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    presenceBits |= 0x00000080;
    systemDump_ = value;
    return this;
  }
}
