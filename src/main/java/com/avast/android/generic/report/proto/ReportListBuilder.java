/*
 * Holds a list of Report messages and builds a ReportList from it, with no presence bits since its
 * one field is repeated. addReports, mergeFrom(ReportList) and stream parsing each append to
 * reports_. clear empties the list, and buildPartial hands the message an unmodifiable copy of it.
 */
package com.avast.android.generic.report.proto;

/**
 * Builder of ReportList in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class ReportListBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<ReportList, ReportListBuilder> implements ReportListOrBuilder {
  /**
   * The shared immutable empty list stays here until ensureReports replaces it with an ArrayList
   * on the first append.
   */
  private java.util.List<Report> reports_ = java.util.Collections.emptyList();

  private ReportListBuilder() {}
  static ReportListBuilder create() {
    return new ReportListBuilder();
  }

  public ReportListBuilder clear() {
    super.clear();
    reports_ = java.util.Collections.emptyList();
    return this;
  }

  public ReportListBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public ReportList getDefaultInstanceForType() {
    return ReportList.getDefaultInstance();
  }

  public ReportList build() {
    ReportList result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  ReportList buildParsed() throws com.google.protobuf.InvalidProtocolBufferException {
    ReportList result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  public ReportList buildPartial() {
    ReportList result = new ReportList(this);
    // The list is copied before wrapping, so reports added to this builder afterwards stay out of
    // the built list.
    result.reports_ = java.util.Collections.unmodifiableList(new java.util.ArrayList<Report>(reports_));
    return result;
  }

  public ReportListBuilder mergeFrom(ReportList other) {
    if (other == ReportList.getDefaultInstance()) return this;
    // Appends other's reports after the current ones; nothing is deduplicated.
    if (!other.reports_.isEmpty()) {
      ensureReports().addAll(other.reports_);
    }
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public ReportListBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // A false result from parseUnknownField ends the list.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1, length-delimited; each occurrence is parsed by its own ReportBuilder
        // and appended, so two tag-10 records give a two-element list.
        case 10: {
          ReportBuilder subBuilder = Report.newBuilder();
          input.readMessage(subBuilder, extensionRegistry);
          ensureReports().add(subBuilder.buildPartial());
          break;
        }
      }
    }
  }

  private java.util.List<Report> ensureReports() {
    // Only the initial empty list fails this test, and it cannot take adds, so it is copied into a
    // mutable ArrayList first.
    if (!(reports_ instanceof java.util.ArrayList)) {
      reports_ = new java.util.ArrayList<Report>(reports_);
    }
    return reports_;
  }

  public ReportListBuilder addReports(Report value) {
    // A null report is rejected here, before it could be stored in the list.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureReports().add(value);
    return this;
  }
}
