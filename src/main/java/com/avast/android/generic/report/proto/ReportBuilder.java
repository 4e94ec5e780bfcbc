/*
 * Accumulates the fields of a report and produces a Report from them: type, device info, payload
 * bytes, exception records, error code, details, extra byte blobs and a timestamp. Six single
 * fields carry a bit in bitField0 (type 0x1, deviceInfo 0x2, payload 0x4, errorCode 0x8, details
 * 0x10, timestamp 0x20). The two lists carry no bit and simply hold whatever was appended.
 * Setters, both mergeFrom forms and clear change these fields, and buildPartial snapshots them
 * into a Report whose lists later builder calls cannot alter.
 */
package com.avast.android.generic.report.proto;

/**
 * Builder of Report in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class ReportBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<Report, ReportBuilder> implements ReportOrBuilder {
  private int bitField0;
  private ReportType type_ = ReportType.ERROR;
  private com.avast.license.proto.InstallationInfo deviceInfo_ = com.avast.license.proto.InstallationInfo.getDefaultInstance();
  private com.google.protobuf.ByteString payload_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * Starts as the shared immutable empty list; ensureExceptions swaps in an ArrayList before the
   * first add, and extras_ below works the same way.
   */
  private java.util.List<ExceptionDetail> exceptions_ = java.util.Collections.emptyList();
  private int errorCode_ = 0;
  private com.google.protobuf.ByteString details_ = com.google.protobuf.ByteString.EMPTY;
  private java.util.List<com.google.protobuf.ByteString> extras_ = java.util.Collections.emptyList();
  private long timestamp_ = 0L;

  private ReportBuilder() {}
  static ReportBuilder create() {
    return new ReportBuilder();
  }

  public ReportBuilder clear() {
    super.clear();
    type_ = ReportType.ERROR;
    deviceInfo_ = com.avast.license.proto.InstallationInfo.getDefaultInstance();
    payload_ = com.google.protobuf.ByteString.EMPTY;
    exceptions_ = java.util.Collections.emptyList();
    errorCode_ = 0;
    details_ = com.google.protobuf.ByteString.EMPTY;
    extras_ = java.util.Collections.emptyList();
    timestamp_ = 0L;
    // Clearing the mask makes every single field count as unset again.
    bitField0 = 0;
    return this;
  }

  public ReportBuilder clone() {
    // Copies by building a snapshot and merging it into a fresh builder; since only set fields and
    // non-empty lists are merged, the copy ends with the same presence bits and list contents.
    return create().mergeFrom(buildPartial());
  }

  public Report getDefaultInstanceForType() {
    return Report.getDefaultInstance();
  }

  public Report build() {
    Report result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  Report buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    Report result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public Report buildPartial() {
    Report result = new Report(this);
    result.bitField0 = bitField0;
    result.type_ = type_;
    result.deviceInfo_ = deviceInfo_;
    result.payload_ = payload_;
    // Each list is copied into a new ArrayList and wrapped as unmodifiable, so an addExceptions on
    // this builder after building never shows up in the returned Report.
    result.exceptions_ = java.util.Collections.unmodifiableList(new java.util.ArrayList<ExceptionDetail>(exceptions_));
    result.errorCode_ = errorCode_;
    result.details_ = details_;
    result.extras_ = java.util.Collections.unmodifiableList(new java.util.ArrayList<com.google.protobuf.ByteString>(extras_));
    result.timestamp_ = timestamp_;
    return result;
  }

  public ReportBuilder mergeFrom(Report other) {
    if (other == Report.getDefaultInstance()) return this;
    if ((other.bitField0 & 0x00000001) != 0) {
      type_ = other.type_;
      bitField0 |= 0x00000001;
    }
    if ((other.bitField0 & 0x00000002) != 0) {
      // When both sides have device info, the two are merged field by field through a fresh
      // InstallationInfo builder, with other's set fields winning; otherwise other's instance is
      // taken as it is.
      deviceInfo_ = (bitField0 & 0x00000002) != 0 ? com.avast.license.proto.InstallationInfo.newBuilder().mergeFrom(deviceInfo_).mergeFrom(other.deviceInfo_).buildPartial() : other.deviceInfo_;
      bitField0 |= 0x00000002;
    }
    if ((other.bitField0 & 0x00000004) != 0) {
      payload_ = other.payload_;
      bitField0 |= 0x00000004;
    }
    // Repeated fields append rather than replace: this builder with exceptions [a], merged with
    // other holding [b], ends with [a, b], and duplicates are kept.
    if (!other.exceptions_.isEmpty()) {
      ensureExceptions().addAll(other.exceptions_);
    }
    if ((other.bitField0 & 0x00000008) != 0) {
      errorCode_ = other.errorCode_;
      bitField0 |= 0x00000008;
    }
    if ((other.bitField0 & 0x00000010) != 0) {
      details_ = other.details_;
      bitField0 |= 0x00000010;
    }
    if (!other.extras_.isEmpty()) {
      ensureExtras().addAll(other.extras_);
    }
    if ((other.bitField0 & 0x00000020) != 0) {
      timestamp_ = other.timestamp_;
      bitField0 |= 0x00000020;
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public ReportBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // A false result from parseUnknownField ends this message.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 as a varint (1 << 3 | 0). The number is mapped with
        // ReportType.forNumber, and when that gives null the value is dropped, leaving type_ and
        // its bit as they were.
        case 8: {
          ReportType value = ReportType.forNumber(input.readEnum());
          if (value != null) {
            bitField0 |= 0x00000001;
            type_ = value;
          }
          break;
        }
        // Tag 18 is field 2, length-delimited. Device info that was already read or set is merged
        // into rather than replaced, so split occurrences on the wire combine.
        case 18: {
          com.avast.license.proto.InstallationInfoBuilder subBuilder = com.avast.license.proto.InstallationInfo.newBuilder();
          if ((bitField0 & 0x00000002) != 0) {
            subBuilder.mergeFrom(deviceInfo_);
          }
          input.readMessage(subBuilder, extensionRegistry);
          bitField0 |= 0x00000002;
          deviceInfo_ = subBuilder.buildPartial();
          break;
        }
        case 26: {
          bitField0 |= 0x00000004;
          payload_ = input.readBytes();
          break;
        }
        // Tag 34 (field 4) and tag 58 (field 7) each add one element per occurrence, so a list of
        // three exceptions arrives as three tag-34 records.
        case 34: {
          ExceptionDetailBuilder subBuilder = ExceptionDetail.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          ensureExceptions().add(subBuilder.buildPartial());
          break;
        }
        // Tag 40 is field 5 read as int32, tag 50 is field 6 as bytes and tag 64 is field 8 as
        // int64; each later occurrence overwrites the earlier one.
        case 40: {
          bitField0 |= 0x00000008;
          errorCode_ = input.readInt32();
          break;
        }
        case 50: {
          bitField0 |= 0x00000010;
          details_ = input.readBytes();
          break;
        }
        case 58: {
          ensureExtras().add(input.readBytes());
          break;
        }
        case 64: {
          bitField0 |= 0x00000020;
          timestamp_ = input.readInt64();
          break;
        }
      }
    }
  }

  private java.util.List<ExceptionDetail> ensureExceptions() {
    // The initial empty list is not an ArrayList, so it is copied into one to let add and addAll
    // work; later calls reuse that copy.
    if (!(exceptions_ instanceof java.util.ArrayList)) {
      exceptions_ = new java.util.ArrayList<ExceptionDetail>(exceptions_);
    }
    return exceptions_;
  }

  private java.util.List<com.google.protobuf.ByteString> ensureExtras() {
    if (!(extras_ instanceof java.util.ArrayList)) {
      extras_ = new java.util.ArrayList<com.google.protobuf.ByteString>(extras_);
    }
    return extras_;
  }

  public ReportBuilder setType(ReportType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0 |= 0x00000001;
    type_ = value;
    return this;
  }
  public ReportBuilder setDeviceInfo(com.avast.license.proto.InstallationInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0 |= 0x00000002;
    deviceInfo_ = value;
    return this;
  }
  public ReportBuilder addExceptions(ExceptionDetailBuilder builderForValue) {
    // builderForValue is built at once, which runs build's initialization check here and keeps its
    // later changes out of this report.
    ensureExceptions().add(builderForValue.build());
    return this;
  }
  /**
   * Primitive setters need no null check; setting 0 still sets the bit, so an explicit 0 counts as
   * present, unlike an untouched field.
   */
  public ReportBuilder setErrorCode(int value) {
    bitField0 |= 0x00000008;
    errorCode_ = value;
    return this;
  }
  public ReportBuilder setDetails(com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0 |= 0x00000010;
    details_ = value;
    return this;
  }
  public ReportBuilder setTimestamp(long value) {
    bitField0 |= 0x00000020;
    timestamp_ = value;
    return this;
  }
}
