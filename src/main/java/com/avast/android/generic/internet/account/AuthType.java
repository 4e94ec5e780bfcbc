/*
 * Sign-in methods; connect sends the constant's name as the type field.
 */
package com.avast.android.generic.internet.account;

public enum AuthType {
	EMAIL, FACEBOOK
}
