package com.avast.android.generic.util;

/**
 * Where the EULA was read.
 */
public enum EulaContext {
	POST_INSTALL
}
