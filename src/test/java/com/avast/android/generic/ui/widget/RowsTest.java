/*
 * Tests the settings row widgets built from attribute sets. A row keyed by rowKey reads and writes
 * its value in EditionProvider, reports changes to its listener and shows its title or summary.
 * Other tests cover a row with no key, saving and restoring row state, and the language selector,
 * which stores the choice and restarts the screen. The last test has ContextDialogFragment return
 * a picked id to its target fragment through onActivityResult.
 */
package com.avast.android.generic.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.R;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.util.ga.EasyTrackerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RowsTest {

	private FragmentActivity activity;

	private EditionProvider settings;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		settings = ServiceLocator.getService(activity, EditionProvider.class);
	}

	/**
	 * A minimal attribute set holding the settings key and the fixed title "Title".
	 */
	private AttributeSet keyed(String key) {
		return Robolectric.buildAttributeSet().addAttribute(R.attr.rowKey, key).addAttribute(R.attr.rowTitle, "Title").build();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void rowsStoreTheirSettings() {
		final List<Boolean> changes = new ArrayList<Boolean>();
		final CheckBoxRow check = new CheckBoxRow(activity, keyed("checkKey"));
		// bindData runs while no listener is set, so whatever value it loads is reported to no
		// one.
		check.bindData();
		check.setListener(new CheckBoxRowListener() {
			public void onCheckedChanged(CheckBoxRow row, boolean checked) {
				changes.add(checked);
			}
		});
		assertEquals("Title", ((TextView) check.findViewById(IdRes.rowTitle)).getText().toString());
		// A click stores true, and setChecked(false) stores false; the listener sees both, in that
		// order.
		check.checkBox.performClick();
		assertTrue(settings.getBoolean("checkKey", false));
		check.setChecked(false);
		assertFalse(settings.getBoolean("checkKey", true));
		assertEquals("[true, false]", changes.toString());

		final EditTextRow edit = new EditTextRow(activity, keyed("textKey"));
		edit.setText("hello");
		// commitText returns true when it saves the text; bindData later reloads whatever is
		// stored, replacing the text shown.
		assertTrue(edit.commitText());
		assertEquals("hello", settings.getString("textKey", null));
		settings.putString("textKey", "stored");
		edit.bindData();
		assertEquals("stored", edit.getText());

		final int[] picked = new int[2];
		final SelectorRow selector = new SelectorRow(activity, keyed("selectKey"));
		// Labels and values are parallel arrays, so position 1 means label "high" and stored value
		// 20.
		selector.setEntries(new CharSequence[] { "low", "high" }, new int[] { 10, 20 });
		selector.setListener(new SelectorRowListener() {
			public void onRowSelected(SelectorRow row, int selectedValue, int position) {
				picked[0] = selectedValue;
				picked[1] = position;
			}
		});
		selector.performClick();
		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Picking item 1 stores 20, passes value 20 and position 1 to the listener, and puts the
		// label "high" into the summary.
		shadowOf(dialog).clickOnItem(1);
		assertEquals(20, settings.getInt("selectKey", 0));
		assertEquals(20, picked[0]);
		assertEquals(1, picked[1]);
		assertEquals("high", ((TextView) selector.findViewById(IdRes.rowSummary)).getText().toString());
	}

	@Test
	public void checkBoxRowWithoutKeyStoresNothingAndRestoresWithoutReporting() {
		// With no rowKey, the rowValue attribute alone sets the starting state to checked.
		final CheckBoxRow row = new CheckBoxRow(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.rowValue, "true").build());
		row.bindData();
		assertTrue(row.isChecked());
		final List<Boolean> changes = new ArrayList<Boolean>();
		row.setListener(new CheckBoxRowListener() {
			public void onCheckedChanged(CheckBoxRow r, boolean checked) {
				changes.add(checked);
			}
		});
		// The row is saved while checked and disabled. It is then changed and restored, and must
		// come back checked and disabled. The only recorded change is the explicit
		// setChecked(false), so restoring reports nothing.
		row.setEnabled(false);
		final Parcelable state = row.onSaveInstanceState();
		row.setChecked(false);
		row.setEnabled(true);
		row.onRestoreInstanceState(state);
		assertTrue(row.isChecked());
		assertFalse(row.isEnabled());
		assertEquals("[false]", changes.toString());
		// No setting is written under the literal key "null" for a row without a key.
		assertFalse(settings.getBoolean("null", false));
	}

	@Test
	public void languageChangeStoresLanguageAndRestartsScreen() {
		EasyTrackerAdapter.getInstance().setContext(activity.getApplication());
		final LanguageSelectorRow row = new LanguageSelectorRow(activity, Robolectric.buildAttributeSet().build());
		activity.setContentView(row);
		final TextView summary = (TextView) row.findViewById(IdRes.rowSummary);
		// Before any choice, the summary names the default language.
		assertEquals(activity.getString(R.string.languageSummary, activity.getString(R.string.defaultLanguage)), summary.getText().toString());

		row.performClick();
		idle();
		final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Item 1 is English, stored as "en", and the summary updates to name it.
		shadowOf(dialog).clickOnItem(1);
		idle();
		assertEquals("en", settings.getLanguage());
		assertEquals(activity.getString(R.string.languageSummary, "English"), summary.getText().toString());
		// Changing the language finishes the activity and starts a restart intent flagged
		// NO_ANIMATION.
		assertTrue(activity.isFinishing());
		final Intent restart = shadowOf(activity).getNextStartedActivity();
		assertNotNull(restart);
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
	}

	/**
	 * Records the returned id only for request code 7 with RESULT_OK and records -1 otherwise, so
	 * a wrong code or result fails the assertion.
	 */
	public static class TargetFragment extends Fragment {
		long pickedId;

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			pickedId = requestCode == 7 && resultCode == Activity.RESULT_OK ? data.getLongExtra("id", -1) : -1;
		}
	}

	@Test
	public void contextDialogHandsPickedIdToTarget() {
		final TargetFragment target = new TargetFragment();
		activity.getSupportFragmentManager().beginTransaction().add(target, "target").commit();
		// Ids and item labels are parallel, so position 1 maps to id 42.
		final ContextDialogFragment dialog = new ContextDialogFragment().setIds(new long[] { 41, 42 }).setItems(new String[] { "a", "b" });
		dialog.setTargetFragment(target, 7);
		dialog.show(activity.getSupportFragmentManager(), "context");
		idle();
		final ListView list = findList(dialog.getDialog().getWindow().getDecorView());
		// A null view is passed, so the click is handled by position and id alone.
		list.performItemClick(null, 1, 1);
		idle();
		assertEquals(42, target.pickedId);
		// Picking an item also dismisses the dialog, leaving it no longer added.
		assertFalse(dialog.isAdded());
	}

	/**
	 * Searches the view tree depth first and returns the first ListView found, or null if there is
	 * none.
	 */
	private static ListView findList(android.view.View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				final ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
