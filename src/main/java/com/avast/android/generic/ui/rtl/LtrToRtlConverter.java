/*
 * Chooses and caches the right-to-left converter for a view. getConverter walks up the view's
 * class chain to the nearest class registered in the static class table. It then returns the
 * instance cached for that class in the per-language map, or builds one by reflection through a
 * constructor taking the language code. Subclasses implement ltrToRtlView and read the language
 * from mCurrentLang.
 */
package com.avast.android.generic.ui.rtl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.avast.android.generic.util.DebugLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * Base class of converters that convert LTR-designed views to RTL ones. A converter
 * is looked up by the view class (or its nearest registered superclass) and cached
 * per language.
 *
 */
public abstract class LtrToRtlConverter {

	public static final String LANG_ARABIC = "ar";

	/**
	 * Maps a language code to a map from registered view class to converter instance; both levels
	 * are filled lazily by getConverter and shared by all callers.
	 */
	private static Map<String, Map<Class<? extends View>, LtrToRtlConverter>> sLangMap = new HashMap<String, Map<Class<? extends View>, LtrToRtlConverter>>(1);
	
	private static Map<Class<? extends View>, Class<? extends LtrToRtlConverter>> sConverterClassesMap = new HashMap<Class<? extends View>, Class<? extends LtrToRtlConverter>>();
	static {
		sConverterClassesMap.put(LinearLayout.class, LinearLayoutLtrToRtlConverter.class);
		sConverterClassesMap.put(RelativeLayout.class, RelativeLayoutLtrToRtlConverter.class);
		sConverterClassesMap.put(TextView.class, TextViewLtrToRtlConverter.class);
		sConverterClassesMap.put(TableLayout.class, TableLayoutLtrToRtlConverter.class);
	}

	protected String mCurrentLang;

	@SuppressWarnings("unchecked")
	public static LtrToRtlConverter getConverter(View view, String currentLang) {
		LtrToRtlConverter converter = null;
		Map<Class<? extends View>, LtrToRtlConverter> langSubMap;
		
		if (!sLangMap.containsKey(currentLang)) {
			langSubMap = new HashMap<Class<? extends View>, LtrToRtlConverter>(2);
			sLangMap.put(currentLang, langSubMap);
		}
		else {
			langSubMap = sLangMap.get(currentLang);
		}

		Class<?> clazz = view.getClass();

		// For a Button the walk skips Button, which is not registered, and stops at TextView. All
		// TextView subclasses without a nearer entry therefore share one converter per language,
		// cached under TextView.class.
		while (clazz != null && clazz != View.class) {
			if (sConverterClassesMap.containsKey(clazz)) {
				if (langSubMap.containsKey(clazz)) {
					return langSubMap.get(clazz);
				}

				break;
			}
			clazz = clazz.getSuperclass();
		}
		// If no registered ancestor was found, the loop left clazz at View.class, which is not in
		// the table, so null is returned.
		if (sConverterClassesMap.containsKey(clazz)) {
			try {
				// A converter class needs a public constructor taking the language String. Any
				// reflection failure is logged, nothing is cached and null is returned, so the
				// next call tries again.
				Constructor<? extends LtrToRtlConverter> converterConstructor = sConverterClassesMap.get(clazz).getConstructor(String.class);
				converter = converterConstructor.newInstance(currentLang);
				langSubMap.put((Class<? extends View>) clazz, converter);
			}
			catch (InstantiationException e) {
				DebugLog.error("Can't instantiate LTR to RTL converter for class " + clazz, e);
			}
			catch (IllegalAccessException e) {
				DebugLog.error("Can't get LTR to RTL converter constructor for class " + clazz, e);
			}
			catch (InvocationTargetException e) {
				DebugLog.error("Can't invoke LTR to RTL converter constructor for class " + clazz, e);
			}
			catch (NoSuchMethodException e) {
				DebugLog.error("Can't find LTR to RTL converter constructor for class " + clazz, e);
			}
		}

		return converter;
	}

	protected LtrToRtlConverter(String currentLang) {
		mCurrentLang = currentLang;
	}

	/**
	 * Converts given non-RTL {@link android.view.View} to RTL one.
	 * @return The view converted. It's not necessary to be the same object as given.
	 */
	public abstract View ltrToRtlView(View view);
}
