/*
 * Stand-in for Android's "Crypto" security provider, which Android removed: it offers SHA1PRNG and hands it on to
 * the JVM's own SHA1PRNG (which, seeded before first use, gives the same stream for the same seed).
 * The application registers it when the platform has none.
 */
package org.apache.harmony.security.provider.crypto;

import java.security.Provider;

public final class CryptoProvider extends Provider {

	public CryptoProvider() {
		super("Crypto", 1.0, "SHA1PRNG handed on to the JVM's implementation");
		put("SecureRandom.SHA1PRNG", "sun.security.provider.SecureRandom");
	}
}
