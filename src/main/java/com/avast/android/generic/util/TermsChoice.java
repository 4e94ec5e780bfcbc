/*
 * The user's answer to the terms, sent as a terms event label.
 */
package com.avast.android.generic.util;

public enum TermsChoice {
	AGREE, DISAGREE
}
