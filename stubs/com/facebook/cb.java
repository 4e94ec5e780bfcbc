package com.facebook;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the obfuscated Facebook SDK 3.x (a sign-in service that is not rebuilt): SDK settings; keeps the logging behaviours that are switched on.
 */
public class cb {

	static final Set<al> loggingBehaviors = EnumSet.noneOf(al.class);

	public static void a(al behavior) {
		loggingBehaviors.add(behavior);
	}
}
