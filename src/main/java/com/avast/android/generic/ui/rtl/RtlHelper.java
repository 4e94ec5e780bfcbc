package com.avast.android.generic.ui.rtl;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.avast.android.generic.IdRes;
import com.avast.android.generic.LanguageUtil;

import java.util.Locale;
import java.util.Stack;

/**
 * Converts view trees to RTL for Arabic on platform versions that lack native support.
 */
public class RtlHelper {

	private Context context;
	private String lang;
	
	public RtlHelper(Context context) {
		this.context = context;
		lang = LanguageUtil.ensureLanguage(this.context);
	}

	/**
	 * Checks whether the locale is arabic.
	 *
	 * @return <code>true</code> if the locale is 'ar', otherwise <code>false</code>
	 */
	public static boolean isArabicLocale() {
		Locale loc = Locale.getDefault();
		return loc.getLanguage().equals(LtrToRtlConverter.LANG_ARABIC);
	}

	/**
	 * Convert LTR view and all of it's children to RTL view. If the converted view has a parent, it should return us the new view which must be added to the particular parent view. Otherwise the
	 * changes made on the view will be lost.
	 *
	 * @param view The <code>View</code> to transform
	 * @return For cases like <code>TextView</code> we return the 'new' view. Otherwise we can stay with original view.
	 */
	public View fixView(View view) {
		return convertView(view, false);
	}

	/**
	 * Convert LTR view and all of it's children to RTL view. The convertion can be limited to TextViews which fixes some usual issues.
	 *
	 * @param view The <code>View</code> to transform
	 * @param convertOnlyTextViews <code>true</code> if you want to convert only TextViews
	 * @return For cases like <code>TextView</code> we return the 'new' view. Otherwise we can stay with original view.
	 */
	public View convertView(View view, boolean convertOnlyTextViews) {
		// API 17 and newer handle RTL natively
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			return view;
		}

		// Proceeds only for Arabic, taken from lang or, when lang is empty, from the default
		// locale.
		if (!lang.equals(LtrToRtlConverter.LANG_ARABIC) && !(lang.equals("") && isArabicLocale())) {
			return view;
		}
		// Fixed to Arabic, so converters are cached and looked up under that language from here
		// on.
		lang = LtrToRtlConverter.LANG_ARABIC;

		// Framework menu rows are left alone.
		if (view.getClass().getName().equals("com.android.internal.view.menu.ListMenuItemView")) {
			return view;
		}

		// The root may be replaced, so its children are walked from the returned view.
		View convertedView = convertSingle(view, convertOnlyTextViews);

		if (convertedView instanceof ViewGroup) {
			Stack<ViewGroup> stack = new Stack<ViewGroup>();
			stack.add((ViewGroup) convertedView);

			while (!stack.isEmpty()) {
				ViewGroup viewGroup = stack.pop();

				for (int i = 0; i < viewGroup.getChildCount(); i++) {
					View child = viewGroup.getChildAt(i);
					// Child containers are queued before the child is converted. A replacement
					// goes in at the same index, so the loop index stays valid.
					collectChildren(stack, child);
					convertSingle(child, convertOnlyTextViews);
				}
			}
		}

		return convertedView;
	}

	/**
	 * Marks the view as not converted, so it is converted again by an instance of this helper.
	 * 
	 * @param view the view to mark
	 */
	public void markUnconverted(View view) {
		// convertSingle reads this tag; false lets the view be converted again.
		view.setTag(IdRes.rtlConverted, false);		
	}	
	
	/**
	 * Recursively collects all children containers.
	 * 
	 * @param stack stack the found containers are pushed to
	 * @param view view to inspect
	 * @return <code>true</code> if the view is a container
	 */
	private boolean collectChildren(Stack<ViewGroup> stack, View view) {
		boolean container = false;
		
		// The AdapterView itself is not pushed. Instead its current child containers are collected
		// recursively.
		if (view instanceof AdapterView) {
			AdapterView viewGroup = (AdapterView) view;

			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				collectChildren(stack, viewGroup.getChildAt(i));
			}
			container = true;
		} else if (view instanceof ViewGroup) {
			stack.add((ViewGroup) view);
			container = true;
		}
	
		return container;
	}
	
	/**
	 * Converts a view.
	 * 
	 * @param view the view to convert
	 * @param convertOnlyTextViews <code>true</code> if you want to convert only TextViews
	 * @return the converted view
	 */
	private View convertSingle(View view, boolean convertOnlyTextViews) {
		View resultView = view;					
		
		// skip view if it is already marked as converted or it is a non-TextView and we want to convert only text views
		Boolean converted = (Boolean) view.getTag(IdRes.rtlConverted);
		// Converted views are skipped because a second pass would swap their sides back.
		if ((converted != null && converted) || (convertOnlyTextViews && !(view instanceof TextView))) {
			return view;
		}
		
		LtrToRtlConverter converter = LtrToRtlConverter.getConverter(view, lang);			

		// Views without a registered converter are still marked as converted.
		if (converter != null) {
			resultView = converter.ltrToRtlView(view);
		}

		// The tag goes on the result, which may be a new view, so the copy is not converted again.
		resultView.setTag(IdRes.rtlConverted, true);
		return resultView;
	}
}
