/*
 * Marker interface for Report, adding nothing to MessageLiteOrBuilder.
 */
package com.avast.android.generic.report.proto;

public interface ReportOrBuilder
    extends com.google.protobuf.MessageLiteOrBuilder {
}
