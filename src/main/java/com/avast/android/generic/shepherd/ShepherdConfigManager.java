/*
 * Holds the current ShepherdConfig in a lazily created singleton and passes it to the secondary
 * and tertiary section holders and to registered listeners. On construction it loads the stored
 * config and falls back to the built-in defaults when nothing was saved. update parses new bytes,
 * saves them, refreshes both holders and notifies listeners while holding the instance lock.
 * addListener takes the same lock, so the shared list is not changed during a notification.
 */
package com.avast.android.generic.shepherd;

import android.content.Context;

import com.avast.license.proto.ShepherdConfig;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ShepherdConfigManager {

	/**
	 * Weak references let a listener be garbage collected without unregistering; cleared entries
	 * are removed during the next notification.
	 */
	private final static List<WeakReference<ShepherdConfigListener>> listeners = new LinkedList<WeakReference<ShepherdConfigListener>>();
	private static ShepherdConfigManager instance = null;

	private ShepherdConfig config;
	private ShepherdTertiaryConfig tertiaryConfig = null;
	private ShepherdSecondaryConfig secondaryConfig = null;

    /**
     * Read only in the constructor; when no file was loaded, config stays null until the first
     * update.
     */
    private final ShepherdConfig defaultConfig = com.avast.license.ShepherdDefaults.createDefaultConfig();

	private ShepherdConfigManager(Context context) {
		// try to load the saved config
		config = ConfigFileStore.load(context);
		secondaryConfig = new ShepherdSecondaryConfig();
		tertiaryConfig = new ShepherdTertiaryConfig();
		secondaryConfig.update(config != null ? config : defaultConfig);
		tertiaryConfig.update(config != null ? config : defaultConfig);
    }

	public static void addListener(Context context, ShepherdConfigListener listener) {
		// update notifies under the instance lock, so the list changes under the same lock
		synchronized (getInstance(context)) {
			listeners.add(new WeakReference<ShepherdConfigListener>(listener));
		}
	}

	protected synchronized static ShepherdConfigManager getInstance(Context context) {
		if (instance == null) {
			instance = new ShepherdConfigManager(context);
		}
		return instance;
	}

	/**
	 * If parsing fails it throws before anything is saved or changed, so the previous config stays
	 * in effect.
	 */
	protected synchronized void update(Context context, byte[] configDataParam) throws InvalidProtocolBufferException {
		config = ShepherdConfig.parseFrom(configDataParam);
		ConfigFileStore.save(context, config);

		if (tertiaryConfig != null) {
			tertiaryConfig.update(config);
		}

		if (secondaryConfig != null) {
			secondaryConfig.update(config);
		}

		notifyListeners(context);
	}

	private static void notifyListeners(Context context) {
		Iterator<WeakReference<ShepherdConfigListener>> iterator = listeners.iterator();
		while (iterator.hasNext()) {
			WeakReference<ShepherdConfigListener> weakRefListener = iterator.next();
			ShepherdConfigListener listener = weakRefListener.get();
			if (listener == null) {
				iterator.remove();
			} else {
				// getInstance takes the class lock, which is separate from the instance lock
				// already held here.
				listener.onConfigChanged(ShepherdConfigManager.getInstance(context));
			}
		}
    }
}
