package com.avast.android.generic.ui.dialog;

import android.content.Context;
import android.text.Spanned;

/**
 * Interface separating dialog message and title building
 * from its data.
 */
public interface DialogText {

	/**
	 * Returns dialog title.
	 * @param ctx  Context used to build the title.
	 * 
	 * @return Built title.
	 */
	String resolveTitle(Context ctx);

	/**
	 * Returns formatted message.
	 * 
	 * @param ctx  Context used to build the message.
	 * 
	 * @return Built message.
	 */
	Spanned resolveMessage(Context ctx);
}
