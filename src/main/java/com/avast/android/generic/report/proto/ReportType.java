/*
 * Report kinds, each mapped to a protobuf wire number from 1 to 4; forNumber reverses the mapping
 * and returns null for any other number, such as 0.
 */
package com.avast.android.generic.report.proto;

/**
 * Types for Report.
 */
public enum ReportType
    implements com.google.protobuf.Internal.EnumLite {
  ERROR(0, 1),
  WARNING(1, 2),
  ASSERT(2, 3),
  UNCAUGHT_EXCEPTION(3, 4),
  ;
  
  private static com.google.protobuf.Internal.EnumLiteMap<ReportType>
      TYPE_MAP = new ReportTypeMap();
  
  private final int value;
  public final int getNumber() { return value; }
  
  public static ReportType forNumber(int value) {
    switch (value) {
      case 1: return ERROR;
      case 2: return WARNING;
      case 3: return ASSERT;
      case 4: return UNCAUGHT_EXCEPTION;
      default: return null;
    }
  }
  
  /**
   * Only the wire number is stored.
   */
  private ReportType(int index, int value) {
    this.value = value;
  }
}
