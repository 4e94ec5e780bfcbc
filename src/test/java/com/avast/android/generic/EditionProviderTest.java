/*
 * Checks the preference store: the service locator returns one object for EditionProvider and
 * PrimaryPreferences, edits between beginEdit and commit stay unseen by a fresh instance until
 * commit, and the tag, licence and account helpers read back what they store.
 */
package com.avast.android.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class EditionProviderTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void applicationServesOneStoreAndEditsLandOnCommit() {
		EditionProvider store = ServiceLocator.getService(context, EditionProvider.class);
		assertTrue(store == ServiceLocator.getService(context, PrimaryPreferences.class));
		store.putInt("single", 1);
		store.beginEdit();
		store.putString("a", "x");
		store.putBoolean("b", true);
		// A second instance reads the shared storage, so null shows the batched put is not written
		// before commit, while the earlier putInt is seen afterwards.
		assertEquals(null, new EditionProvider(context).getString("a", null));
		assertTrue(store.commit());
		EditionProvider other = new EditionProvider(context);
		assertEquals(1, other.getInt("single", 0));
		assertEquals("x", other.getString("a", null));
		assertTrue(other.getBoolean("b", false));
	}

	@Test
	public void tagsLicenceAndAccountRules() {
		EditionProvider store = new EditionProvider(context);
		store.setTags(new HashSet<String>(Arrays.asList("beta", "cz")));
		assertEquals(new HashSet<String>(Arrays.asList("beta", "cz")), store.getTags());
		store.setTags((String[]) null);
		assertTrue(store.getTags().isEmpty());

		// With the other arguments equal, -1 gives a premium user but a time 1000 ms before now
		// does not, so a past time ends premium.
		store.setLicense(true, -1L, true, "sku");
		assertTrue(store.isPremiumUser());
		store.setLicense(true, System.currentTimeMillis() - 1000L, true, "sku");
		assertFalse(store.isPremiumUser());
		store.setLicense(false, -1L, false, "");
		assertFalse(store.isPremiumUser());

		assertFalse(store.isAccountConnected());
		// saveAccountInfo alone makes the account connected, and the name joins the two name
		// arguments with a space.
		store.saveAccountInfo(context, "auid", "Jan", "Novak", "", "token", "cs");
		assertTrue(store.isAccountConnected());
		assertEquals("Jan Novak", store.getAccountName());
	}
}
