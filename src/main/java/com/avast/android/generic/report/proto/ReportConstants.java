/*
 * Final class with no members, so it provides nothing to callers.
 */
package com.avast.android.generic.report.proto;

public final class ReportConstants {

}
