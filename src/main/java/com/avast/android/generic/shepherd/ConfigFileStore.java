/*
 * Saves one serialized ShepherdConfig to a private app directory and reads it back. Both save and
 * load find the file through getConfigFile, so they always use the same fixed path. Errors are
 * logged and not rethrown: save can leave no file or an empty one, and load returns null.
 */
package com.avast.android.generic.shepherd;

import android.content.Context;

import com.avast.android.generic.util.DebugLog;
import com.avast.license.proto.ShepherdConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

class ConfigFileStore {

	/**
	 * A null context or config makes this do nothing, so any file saved earlier stays in place.
	 */
	protected static void save(Context context, ShepherdConfig config) {
		if (context == null || config == null) {
			return;
		}

		final File configFile = getConfigFile(context);
		if (configFile.exists()) {
			configFile.delete();
		}

		try {
			configFile.createNewFile();
		} catch (IOException e) {
			DebugLog.e(e.getMessage(), e);
			return;
		}

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(configFile);
			fos.write(config.toByteArray());
			fos.flush();
		} catch (FileNotFoundException e) {
			// not much we can do...
		} catch (IOException e) {
			// On a write failure the stream is closed and set to null so the finally block does
			// not close it a second time. The partly written file is then deleted so load will not
			// parse cut-off bytes.
			DebugLog.e(e.getMessage(), e);
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ex) {
					DebugLog.w(ex.getMessage(), ex);
				}
				fos = null;
			}
			configFile.delete();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ex) {
					DebugLog.w(ex.getMessage(), ex);
				}
			}
		}
	}

	/**
	 * Returns null when the context is null, when no file exists, or when reading or parsing
	 * fails, so callers must handle null.
	 */
	protected static ShepherdConfig load(Context context) {
		ShepherdConfig result = null;
		if (context == null) {
			return result;
		}

		final File configFile = getConfigFile(context);
		if (configFile.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(configFile);
				result = ShepherdConfig.parseFrom(fis);
			} catch (FileNotFoundException e) {
				DebugLog.e(e.getMessage(), e);
			} catch (IOException e) {
				DebugLog.e(e.getMessage(), e);
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						// not much we can do
					}
				}
			}
		}

		return result;
	}

	private static File getConfigFile(Context context) {
		// getDir creates the directory if it is absent, with private access for this app.
		final File configDir = context.getDir("shepherd", Context.MODE_PRIVATE);

		return new File(configDir, "shepherd.config");
	}

}
