package com.avast.android.generic.filebrowser;

/**
 * A browsable item. isDirectory and isFile decide how clicks and pick modes treat it.
 */
public interface FileEntry {
	public boolean isDirectory();

	public boolean isFile();

	public String getPath();

	/**
	 * 
	 * @return title of the entry
	 */
	public String getTitle();
}
