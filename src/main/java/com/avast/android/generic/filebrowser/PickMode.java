package com.avast.android.generic.filebrowser;

/**
 * What the file browser lets the user pick; the "pick" argument holds the constant's name.
 */
enum PickMode {
	FILE, DIR, BOTH
}
