/*
 * Wraps an existing LayoutInflater so that each view returned by any of its four inflate overloads
 * is passed through RtlHelper.fixView before the caller gets it. Factory, filter and context calls
 * are forwarded to the wrapped inflater, because that inflater does the actual inflating.
 */
package com.avast.android.generic.ui.rtl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;

public class FixingLayoutInflater extends LayoutInflater {

	private LayoutInflater baseInflater;

	private RtlHelper viewFixer;

	/**
	 * Create new inflater.
	 */
	public FixingLayoutInflater(LayoutInflater inflater) {
		// The superclass needs a context, but its own inflation state is never used, since every
		// inflate overload delegates to baseInflater.
		super(inflater.getContext());
		baseInflater = inflater;
		viewFixer = new RtlHelper(inflater.getContext());
	}

	@Override
	public Context getContext() {
		return baseInflater.getContext();
	}

	@Override
	public Filter getFilter() {
		return baseInflater.getFilter();
	}

	@Override
	public View inflate(XmlPullParser parser, ViewGroup root) {
		View v = baseInflater.inflate(parser, root);
		// The caller gets whatever fixView returns, which need not be v itself.
		return viewFixer.fixView(v);
	}

	@Override
	public View inflate(XmlPullParser parser, ViewGroup root,
			boolean attachToRoot) {
		View v = baseInflater.inflate(parser, root, attachToRoot);
		return viewFixer.fixView(v);
	}

	@Override
	public View inflate(int resource, ViewGroup root) {
		View v = baseInflater.inflate(resource, root);
		return viewFixer.fixView(v);
	}

	@Override
	public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
		// When attachToRoot is true and root is non-null, LayoutInflater returns root, so the fix
		// is applied to root rather than to the new child.
		View v = baseInflater.inflate(resource, root, attachToRoot);
		return viewFixer.fixView(v);
	}

	@Override
	public void setFactory(Factory factory) {
		// Factories must reach baseInflater, which does the work; a factory set only on this
		// wrapper's superclass would never be consulted.
		baseInflater.setFactory(factory);
	}

	@Override
	public void setFactory2(Factory2 factory) {
		baseInflater.setFactory2(factory);
	}

	@Override
	public void setFilter(Filter filter) {
		baseInflater.setFilter(filter);
	}

	@Override
	public LayoutInflater cloneInContext(Context newContext) {
		LayoutInflater inflater = baseInflater.cloneInContext(newContext);
		// The clone is wrapped again so that inflaters derived from this one keep fixing views.
		return new FixingLayoutInflater(inflater);
	}
}
