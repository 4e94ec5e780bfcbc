/*
 * Collects the five byte-string fields of a DeviceInfo and a mask of which ones are set, filled
 * either by mergeFrom of another message or by reading protobuf wire format from a
 * CodedInputStream. buildPartial copies the fields and mask into a new message. build and
 * buildParsed both start from buildPartial and differ only in which exception they throw for a
 * result that reports itself uninitialized. clear puts every field back to empty and zeroes the
 * mask so the builder can be reused.
 */
package com.avast.license.proto;

/**
 * Builder of DeviceInfo in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class DeviceInfoBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<DeviceInfo, DeviceInfoBuilder> implements DeviceInfoOrBuilder {
  /**
   * One bit per field in declaration order, from 0x01 for deviceId_ to 0x10 for locale_. mergeFrom
   * of a message copies only the fields whose bit is set there.
   */
  private int presenceBits;
  private com.google.protobuf.ByteString deviceId_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString model_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString manufacturer_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString osVersion_ = com.google.protobuf.ByteString.EMPTY;
  private com.google.protobuf.ByteString locale_ = com.google.protobuf.ByteString.EMPTY;

  private DeviceInfoBuilder() {}
  static DeviceInfoBuilder create() {
    return new DeviceInfoBuilder();
  }

  public DeviceInfoBuilder clear() {
    super.clear();
    deviceId_ = com.google.protobuf.ByteString.EMPTY;
    model_ = com.google.protobuf.ByteString.EMPTY;
    manufacturer_ = com.google.protobuf.ByteString.EMPTY;
    osVersion_ = com.google.protobuf.ByteString.EMPTY;
    locale_ = com.google.protobuf.ByteString.EMPTY;
    presenceBits = 0;
    return this;
  }

  public DeviceInfoBuilder clone() {
    // Goes through a built message, so the new builder gets the same field references and the same
    // mask. ByteString is immutable, so later changes to either builder do not reach the other.
    return create().mergeFrom(buildPartial());
  }

  public DeviceInfo getDefaultInstanceForType() {
    return DeviceInfo.getDefaultInstance();
  }

  public DeviceInfo build() {
    DeviceInfo result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  DeviceInfo buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    DeviceInfo result = buildPartial();
    if (!result.isInitialized()) {
      // The same check as build, but the error is raised as the checked
      // InvalidProtocolBufferException, which parse callers expect.
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public DeviceInfo buildPartial() {
    // The ByteString references are shared rather than copied, which is sound because ByteString
    // is immutable.
    DeviceInfo result = new DeviceInfo(this);
    result.presenceBits = presenceBits;
    result.deviceId_ = deviceId_;
    result.model_ = model_;
    result.manufacturer_ = manufacturer_;
    result.osVersion_ = osVersion_;
    result.locale_ = locale_;
    return result;
  }

  public DeviceInfoBuilder mergeFrom(DeviceInfo other) {
    if (other == DeviceInfo.getDefaultInstance()) return this;
    // Field by field, later values overwrite earlier ones, and fields whose bit is clear in other
    // keep this builder's value. For example, other with mask 0x02 replaces only model_.
    if ((other.presenceBits & 0x00000001) != 0) {
      deviceId_ = other.deviceId_;
      presenceBits |= 0x00000001;
    }
    if ((other.presenceBits & 0x00000002) != 0) {
      model_ = other.model_;
      presenceBits |= 0x00000002;
    }
    if ((other.presenceBits & 0x00000004) != 0) {
      manufacturer_ = other.manufacturer_;
      presenceBits |= 0x00000004;
    }
    if ((other.presenceBits & 0x00000008) != 0) {
      osVersion_ = other.osVersion_;
      presenceBits |= 0x00000008;
    }
    if ((other.presenceBits & 0x00000010) != 0) {
      locale_ = other.locale_;
      presenceBits |= 0x00000010;
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public DeviceInfoBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      // readTag returns 0 at end of input, which ends the loop. Any other tag is the field number
      // times 8 plus the wire type, so 10 is field 1 length-delimited, 18 is field 2, and so on up
      // to 42 for field 5.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Tags not listed below go to parseUnknownField. A false result, as for an end-group
          // tag, stops parsing at that point.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          // If the same field appears again on the wire, the later bytes replace the earlier ones,
          // so the last occurrence wins.
          presenceBits |= 0x00000001;
          deviceId_ = input.readBytes();
          break;
        }
        case 18: {
          presenceBits |= 0x00000002;
          model_ = input.readBytes();
          break;
        }
        case 26: {
          presenceBits |= 0x00000004;
          manufacturer_ = input.readBytes();
          break;
        }
        case 34: {
          presenceBits |= 0x00000008;
          osVersion_ = input.readBytes();
          break;
        }
        case 42: {
          presenceBits |= 0x00000010;
          locale_ = input.readBytes();
          break;
        }
      }
    }
  }

}
