package com.avast.android.generic.util;

/**
 * The library's other name for {@link DebugLog}; its static members are the same.
 */
public class AppLog extends DebugLog {
}
