package com.facebook;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the obfuscated Facebook SDK 3.x (a sign-in service that is not rebuilt): request to open a session for reading, with its permissions and callback.
 */
public class bs {
	final Fragment fragment;
	final List<String> permissions = new ArrayList<String>();
	bu callback;

	public bs(Fragment fragment) {
		this.fragment = fragment;
	}

	public bs b(List<String> permissions) {
		this.permissions.clear();
		this.permissions.addAll(permissions);
		return this;
	}

	public bs b(bu callback) {
		this.callback = callback;
		return this;
	}
}
