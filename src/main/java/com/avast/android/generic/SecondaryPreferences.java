/*
 * Subclass of EditionProvider whose protected constructor passes null to the parent.
 */
package com.avast.android.generic;

public class SecondaryPreferences extends EditionProvider {
	protected SecondaryPreferences() {
		super(null);
	}
}
