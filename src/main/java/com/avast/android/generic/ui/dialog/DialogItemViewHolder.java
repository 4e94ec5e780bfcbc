package com.avast.android.generic.ui.dialog;

import android.widget.TextView;

/**
 * View holder for rows.
 */
class DialogItemViewHolder {
	
	TextView title;
	TextView subtitle;
	/**
	 * The adapter that created this holder; set once.
	 */
	final DialogItemAdapter owner;

	/**
	 * Creates a view holder for the given adapter.
	 */
	DialogItemViewHolder(DialogItemAdapter owner) {
		this.owner = owner;
	}
}
