/*
 * Adapts ReportType.forNumber to protobuf's EnumLiteMap lookup; unknown numbers yield null.
 */
package com.avast.android.generic.report.proto;

final class ReportTypeMap
    implements com.google.protobuf.Internal.EnumLiteMap<ReportType> {
  public ReportType findValueByNumber(int number) {
    return ReportType.forNumber(number);
  }
  
}
