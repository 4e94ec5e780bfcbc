package com.avast.android.generic.filebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.ActionMode;
import com.avast.android.generic.IdRes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest {

	File root;

	@Before
	public void setUp() throws Exception {
		// createTempFile reserves a unique name. Deleting the file frees that path so mkdirs can
		// recreate it as a directory.
		root = File.createTempFile("browse", "");
		root.delete();
		new File(root, "b_folder").mkdirs();
		new File(root, "b_folder/inner.txt").createNewFile();
		new File(root, "a.txt").createNewFile();
		new File(root, "c.txt").createNewFile();
		// This must be set before the activity is built, because the fragment reads root in
		// onCreate.
		ExampleFileBrowserFragment.root = root;
	}

	private Activity open(String pick, boolean multiple) throws Exception {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT).putExtra("pick", pick).putExtra("pick_multiple", multiple);
		Activity activity = Robolectric.buildActivity(ExampleFileBrowserActivity.class, intent).setup().get();
		idle();
		return activity;
	}

	/**
	 * The folder is listed on a background thread. Each round sleeps to let the load finish, then
	 * idles the main looper to deliver the result. Ten rounds give about 200 ms; a slower load
	 * leaves the list empty and the count checks fail.
	 */
	private static void idle() throws InterruptedException {
		for (int i = 0; i < 10; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static ListView list(Activity activity) {
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		// A ListView creates its child rows only during layout. Without measure and layout,
		// getChildAt returns null. 480x800 is tall enough for every row used here.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		return list;
	}

	private static void click(ListView list, int position) {
		// Passes the position as the id, which matches Adapter.getItemId returning the position.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	private static ExampleFileBrowserFragment browser(Activity activity) {
		// The pane is found by the tag "singleFragment". The cast fails for any host other than
		// ExampleFileBrowserActivity.
		return (ExampleFileBrowserFragment) ((ExampleFileBrowserActivity) activity).getSupportFragmentManager().findFragmentByTag("singleFragment");
	}

	/** Picks the checked entries through the action mode's pick item. */
	private static void pickSelected(ExampleFileBrowserFragment browser) {
		ActionMode mode = browser.actionMode;
		// Calls the callback's handler directly with the pick item from the fragment's current
		// action mode. A long click must have started that mode first, or actionMode is null.
		new FileActionCallback(browser).onActionItemClicked(mode, mode.getMenu().findItem(IdRes.fileBrowserPickSelected));
	}

	@Test
	public void browsesIntoAFolderAndPicksAFile() throws Exception {
		Activity activity = open(AbstractFileBrowserActivity.PICK_FILE, false);
		assertEquals(3, list(activity).getAdapter().getCount());

		// Position 1 is b_folder in the sorted listing, so this opens the folder instead of
		// picking a file.
		click(list(activity), 1);
		idle();
		assertEquals("b_folder", ((TextView) activity.findViewById(IdRes.fileBrowserPath)).getText().toString());
		assertEquals(1, list(activity).getAdapter().getCount());

		click(list(activity), 0);
		ShadowActivity shadow = shadowOf(activity);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals("file://" + new File(root, "b_folder/inner.txt").getPath(), shadow.getResultIntent().getDataString());
	}

	@Test
	public void backReturnsToTheParentThenCancels() throws Exception {
		Activity activity = open(AbstractFileBrowserActivity.PICK_BOTH, false);
		click(list(activity), 1);
		idle();
		// The first back press returns to the parent folder. The second, pressed at the root,
		// cancels the activity and finishes it.
		activity.onBackPressed();
		idle();
		assertEquals(3, list(activity).getAdapter().getCount());
		assertEquals(root.getName(), ((TextView) activity.findViewById(IdRes.fileBrowserPath)).getText().toString());
		activity.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void selectButtonPicksTheShownFolder() throws Exception {
		Activity activity = open(AbstractFileBrowserActivity.PICK_DIR, false);
		// In directory mode the select button picks the folder being shown, here root, without any
		// row being clicked.
		activity.findViewById(IdRes.fileBrowserSelectButton).performClick();
		assertEquals("file://" + root.getPath(), shadowOf(activity).getResultIntent().getDataString());
	}

	@Test
	public void picksSeveralFiles() throws Exception {
		Activity activity = open(AbstractFileBrowserActivity.PICK_FILE, true);
		ListView list = list(activity);
		// The long click starts the selection and checks a.txt at position 0.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		click(list, 2);
		// a folder cannot be picked in file mode
		click(list, 1);
		ExampleFileBrowserFragment browser = browser(activity);
		assertEquals(Arrays.asList(0, 2), browser.getCheckedPositions());

		pickSelected(browser);
		// A multiple pick returns its URIs in the "result" string list extra rather than in the
		// intent's data.
		ArrayList<String> result = shadowOf(activity).getResultIntent().getStringArrayListExtra("result");
		assertEquals(Arrays.asList("file://" + new File(root, "a.txt").getPath(), "file://" + new File(root, "c.txt").getPath()), result);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void singlePickKeepsOneFileChecked() throws Exception {
		Activity activity = open(AbstractFileBrowserActivity.PICK_FILE, false);
		ListView list = list(activity);
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		// In single mode, clicking c.txt after a.txt leaves only c.txt checked, so the result
		// holds c.txt alone.
		click(list, 2);
		pickSelected(browser(activity));
		assertEquals("file://" + new File(root, "c.txt").getPath(), shadowOf(activity).getResultIntent().getDataString());
	}
}
