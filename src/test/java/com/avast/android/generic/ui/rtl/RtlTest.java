/*
 * Covers the right-to-left helpers. It checks that Arabic letters are shaped into positional
 * presentation forms and that layout converters mirror LinearLayout, RelativeLayout and
 * TableLayout in place. It also checks that the application's inflater is the RTL-fixing one. The
 * converter is chosen from the view and the language code "ar".
 */
package com.avast.android.generic.ui.rtl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.avast.android.generic.ui.rtl.arabic.ArabicText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RtlTest {

	@Test
	public void arabicTextIsShapedByPosition() {
		// seen + lam + alef + meem: initial seen, final lam-alef ligature, isolated meem
		assertEquals("\uFEB3\uFEFC\uFEE1", ArabicText.shapeText("\u0633\u0644\u0627\u0645"));
		// lam + alef with madda + alef: the ligature, then the alef on its own
		assertEquals("\uFEF5\uFE8D", ArabicText.shapeText("\u0644\u0622\u0627"));
		// beh + fatha + beh, then a latin run and a second line
		assertEquals("\uFE91\u064E\uFE90x1 ok\n\uFE8F", ArabicText.shapeText("\u0628\u064E\u0628x1 ok\n\u0628"));
		// dal does not join the next letter: both stay isolated
		assertEquals("\uFEA9\uFEA9", ArabicText.shapeText("\u062F\u062F"));
		// A string made only of Arabic letters counts as Arabic only.
		assertTrue(ArabicText.isArabicOnly("\u0633\u0644\u0627\u0645"));
	}

	@Test
	public void layoutsAreMirroredThroughTheirConverters() {
		final Application app = RuntimeEnvironment.getApplication();
		final LinearLayout row = new LinearLayout(app);
		row.setGravity(Gravity.LEFT | Gravity.TOP);
		final TextView first = new TextView(app);
		final TextView second = new TextView(app);
		row.addView(first, new LinearLayout.LayoutParams(10, 10));
		row.addView(second, new LinearLayout.LayoutParams(10, 10));
		((LinearLayout.LayoutParams) first.getLayoutParams()).leftMargin = 5;
		// The same LinearLayout comes back, mirrored in place. The children are reversed, the left
		// margin of 5 moves to the right margin, and LEFT gravity becomes RIGHT while TOP is kept.
		assertSame(row, LtrToRtlConverter.getConverter(row, "ar").ltrToRtlView(row));
		assertSame(second, row.getChildAt(0));
		assertEquals(5, ((LinearLayout.LayoutParams) first.getLayoutParams()).rightMargin);
		assertEquals(Gravity.RIGHT | Gravity.TOP, row.getGravity());

		final RelativeLayout relative = new RelativeLayout(app);
		final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(10, 10);
		// A parent alignment and a sibling rule both switch sides. The sibling rule keeps its
		// anchor id 7, and the old ALIGN_PARENT_LEFT entry is reset to 0.
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params.addRule(RelativeLayout.LEFT_OF, 7);
		relative.addView(new View(app), params);
		LtrToRtlConverter.getConverter(relative, "ar").ltrToRtlView(relative);
		assertEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_LEFT]);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(7, params.getRules()[RelativeLayout.RIGHT_OF]);

		final TableLayout table = new TableLayout(app);
		final TableRow tableRow = new TableRow(app);
		tableRow.addView(new TextView(app));
		tableRow.addView(new TextView(app));
		tableRow.addView(new TextView(app));
		table.addView(tableRow);
		// With three columns, column 0 mirrors to column 2, so stretchability moves there and
		// leaves column 0.
		table.setColumnStretchable(0, true);
		LtrToRtlConverter.getConverter(table, "ar").ltrToRtlView(table);
		assertTrue(table.isColumnStretchable(2));
		assertEquals(false, table.isColumnStretchable(0));
	}

	@Test
	public void applicationInflaterPassesViewsThroughRtlHelper() {
		final LayoutInflater inflater = (LayoutInflater) RuntimeEnvironment.getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflater from the application context must be the FixingLayoutInflater, so every
		// inflated view passes through it.
		assertTrue(inflater instanceof FixingLayoutInflater);
		// SDK 17 and newer lay out RTL natively, so the inflated view comes back untouched
		final View view = inflater.inflate(com.avast.android.generic.R.layout.ui_context_dialog_item, null);
		assertTrue(view instanceof TextView);
	}
}
