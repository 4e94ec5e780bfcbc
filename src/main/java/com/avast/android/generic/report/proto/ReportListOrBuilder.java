/*
 * Marker interface for ReportList, adding nothing to MessageLiteOrBuilder.
 */
package com.avast.android.generic.report.proto;

public interface ReportListOrBuilder
    extends com.google.protobuf.MessageLiteOrBuilder {
}
