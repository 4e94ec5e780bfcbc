package com.avast.android.generic.report.proto;

/**
 * Info about error.
 * There can be multiple ExceptionDetails per single Report
 */
public interface ExceptionDetailOrBuilder
    extends com.google.protobuf.MessageLiteOrBuilder {
}
