/*
 * Collects field values for a FeedbackRequest from setters, from another message or from the wire
 * format, writing them straight into one pending FeedbackRequest. Each setter or parsed field also
 * sets that field's presence bit, so it is written out later. buildPartial hands the pending
 * object out and starts a fresh one, so calls made after a build don't change the returned
 * message.
 */
package com.avast.android.generic.proto;

import com.google.protobuf.ByteString;

/**
 * Builds a FeedbackRequest; it also reads one from the wire format.
 */
public final class FeedbackRequestBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<FeedbackRequest, FeedbackRequestBuilder> {
  private FeedbackRequest result = new FeedbackRequest();

  FeedbackRequestBuilder() {
  }

  public FeedbackRequest getDefaultInstanceForType() {
    return FeedbackRequest.getDefaultInstance();
  }

  public boolean isInitialized() {
    return result.isInitialized();
  }

  /**
   * Throws the uninitialized-message exception while guid or description is unset; otherwise the
   * same as buildPartial.
   */
  public FeedbackRequest build() {
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  public FeedbackRequest buildPartial() {
    FeedbackRequest built = result;
    result = new FeedbackRequest();
    return built;
  }

  /**
   * Copies each field set in other, overwriting any value already here, then ORs in other's bits;
   * fields unset in other are kept. Example: pending bits 0x09 merged with 0x12 give 0x1B, with
   * email and category taken from other.
   */
  public FeedbackRequestBuilder mergeFrom(FeedbackRequest other) {
    if ((other.presenceBits & 0x01) != 0) result.guid_ = other.guid_;
    if ((other.presenceBits & 0x02) != 0) result.email_ = other.email_;
    if ((other.presenceBits & 0x04) != 0) result.name_ = other.name_;
    if ((other.presenceBits & 0x08) != 0) result.description_ = other.description_;
    if ((other.presenceBits & 0x10) != 0) result.category_ = other.category_;
    if ((other.presenceBits & 0x20) != 0) result.productInfo_ = other.productInfo_;
    if ((other.presenceBits & 0x40) != 0) result.logcat_ = other.logcat_;
    if ((other.presenceBits & 0x80) != 0) result.systemDump_ = other.systemDump_;
    result.presenceBits |= other.presenceBits;
    return this;
  }

  public FeedbackRequestBuilder mergeFrom(com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    // Reads tags until end of input (tag 0) or an end-group tag; each tag is field number << 3 |
    // wire type, so 10 is field 1 with length-delimited type 2, and 40 is field 5 as varint type
    // 0. A field that appears twice keeps its last value.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          result.presenceBits |= 0x01;
          result.guid_ = input.readBytes();
          break;
        }
        case 18: {
          result.presenceBits |= 0x02;
          result.email_ = input.readString();
          break;
        }
        case 26: {
          result.presenceBits |= 0x04;
          result.name_ = input.readString();
          break;
        }
        case 34: {
          result.presenceBits |= 0x08;
          result.description_ = input.readString();
          break;
        }
        case 40: {
          // An enum number FeedbackCategory does not know, such as 7, is dropped and the presence
          // bit stays clear, so the category keeps its prior value.
          FeedbackCategory v5 = FeedbackCategory.valueOf(input.readEnum());
          if (v5 != null) {
            result.presenceBits |= 0x10;
            result.category_ = v5;
          }
          break;
        }
        case 50: {
          // Each occurrence of field 6 is parsed into a new ProductInfo that replaces the previous
          // one rather than merging with it.
          ProductInfoBuilder sub6 = ProductInfo.newBuilder();
          input.readMessage(sub6, extensionRegistry);
          result.presenceBits |= 0x20;
          result.productInfo_ = sub6.buildPartial();
          break;
        }
        case 58: {
          result.presenceBits |= 0x40;
          result.logcat_ = input.readBytes();
          break;
        }
        case 66: {
          result.presenceBits |= 0x80;
          result.systemDump_ = input.readBytes();
          break;
        }
        default:
          // Skips other field numbers and mismatched wire types, such as tag 8 (field 1 sent as a
          // varint); parseUnknownField returns false only for an end-group tag, which ends this
          // message.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
      }
    }
  }

  public FeedbackRequestBuilder setGuid(ByteString value) {
    result.presenceBits |= 0x01;
    result.guid_ = value;
    return this;
  }

  public FeedbackRequestBuilder setEmail(String value) {
    result.presenceBits |= 0x02;
    result.email_ = value;
    return this;
  }

  public FeedbackRequestBuilder setName(String value) {
    result.presenceBits |= 0x04;
    result.name_ = value;
    return this;
  }

  public FeedbackRequestBuilder setDescription(String value) {
    result.presenceBits |= 0x08;
    result.description_ = value;
    return this;
  }

  public FeedbackRequestBuilder setCategory(FeedbackCategory value) {
    result.presenceBits |= 0x10;
    result.category_ = value;
    return this;
  }

  public FeedbackRequestBuilder setProductInfo(ProductInfo value) {
    result.presenceBits |= 0x20;
    result.productInfo_ = value;
    return this;
  }

  public FeedbackRequestBuilder setLogcat(ByteString value) {
    result.presenceBits |= 0x40;
    result.logcat_ = value;
    return this;
  }

  public FeedbackRequestBuilder setSystemDump(ByteString value) {
    result.presenceBits |= 0x80;
    result.systemDump_ = value;
    return this;
  }
}
