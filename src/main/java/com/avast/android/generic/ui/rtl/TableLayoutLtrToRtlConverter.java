package com.avast.android.generic.ui.rtl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

/**
 * Mirrors a TableLayout in place. Its rows are reversed by their own converter, so the stretchable,
 * shrinkable and collapsed columns are mirrored here to stay with their cells; the rows' margins and
 * padding are swapped. Returns the same instance.
 */
public class TableLayoutLtrToRtlConverter extends LtrToRtlConverter {

	public TableLayoutLtrToRtlConverter(String lang) {
		super(lang);
	}

	@Override
	public View ltrToRtlView(View view) {
		if (!(view instanceof TableLayout)) {
			throw new IllegalArgumentException("The view must be an instance of TableLayout and it's " + view.getClass() + ".");
		}
		final TableLayout table = (TableLayout) view;
		int columns = 0;
		for (int i = 0; i < table.getChildCount(); i++) {
			final View row = table.getChildAt(i);
			if (row instanceof ViewGroup) {
				columns = Math.max(columns, ((ViewGroup) row).getChildCount());
			}
			if (row.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
				final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) row.getLayoutParams();
				final int margin = params.leftMargin;
				params.leftMargin = params.rightMargin;
				params.rightMargin = margin;
			}
			row.setPadding(row.getPaddingRight(), row.getPaddingTop(), row.getPaddingLeft(), row.getPaddingBottom());
		}
		final boolean[][] flags = new boolean[columns][3];
		for (int c = 0; c < columns; c++) {
			flags[c][0] = table.isColumnStretchable(c);
			flags[c][1] = table.isColumnShrinkable(c);
			flags[c][2] = table.isColumnCollapsed(c);
		}
		for (int c = 0; c < columns; c++) {
			final boolean[] mirrored = flags[columns - 1 - c];
			if (!table.isStretchAllColumns()) {
				table.setColumnStretchable(c, mirrored[0]);
			}
			if (!table.isShrinkAllColumns()) {
				table.setColumnShrinkable(c, mirrored[1]);
			}
			table.setColumnCollapsed(c, mirrored[2]);
		}
		return table;
	}
}
