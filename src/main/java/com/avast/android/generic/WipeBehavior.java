/*
 * Two-valued enum saying whether something survives a wipe or not.
 */
package com.avast.android.generic;

public enum WipeBehavior {
	SURVIVES_WIPE, DOES_NOT_SURVIVE_WIPE;
}
