/*
 * Empty package-private class with no fields or methods.
 */
package com.avast.android.generic.util.ga;

class AnalyticsHelper {
}
