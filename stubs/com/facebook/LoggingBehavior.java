package com.facebook;

/**
 * Stand-in for the Facebook SDK 3.x (a sign-in service that is not rebuilt): logging behaviours.
 */
public enum LoggingBehavior {
	INCLUDE_ACCESS_TOKENS
}
