/*
 * Package-private class without members; other packages cannot reference it.
 */
package com.avast.android.generic.report.proto;

class ReportHelper {
}
