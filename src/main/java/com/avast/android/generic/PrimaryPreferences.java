/*
 * Subclass of EditionProvider whose protected constructor passes null to the parent.
 */
package com.avast.android.generic;

public class PrimaryPreferences extends EditionProvider {
	protected PrimaryPreferences() {
		super(null);
	}
}
