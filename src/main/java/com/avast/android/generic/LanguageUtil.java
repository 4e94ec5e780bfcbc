package com.avast.android.generic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.avast.android.generic.notification.AbstractNotificationController;
import com.avast.android.generic.util.DebugLog;

import java.util.Locale;

public class LanguageUtil {
	/**
	 * Empty means no custom language is in effect. The value lives only as long as the process.
	 */
	private static String previousLanguage = "";  // used to remember previous value of language before we change it to the custom one
	/**
	 * Applies the stored language when it differs from the current locale and refreshes the notification.
	 * 
	 * @return the stored language
	 */

	public static String ensureLanguage(final Context context) {
		final String lan = getStoredLanguage(context);
		// Compares against the bare default language code. A stored value with a region part never
		// equals it, so setLocale runs on every call.
		if (!isLanguageCurrent(context)) {
			setLocale(context, lan);
			AbstractNotificationController notificationController = ServiceLocator.getService(context, AbstractNotificationController.class);
			// If no notification controller is registered, the locale still changes but nothing is
			// refreshed.
			if (notificationController != null) {
				notificationController.refreshPrimary();
			}
		}
		return lan;
	}

	public static void restartIfLanguageChanged(Context context, String language) {
		final String currentLanguage = getStoredLanguage(context); 
		
		if (!currentLanguage.equals(language)) {
			// Throws only when the language differs. An unchanged language accepts any context.
			if (!(context instanceof Activity)) {
				throw new IllegalArgumentException("Context must be an Activity!");
			}
			
			Activity activity = (Activity) context;
			Intent intent = activity.getIntent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			activity.getWindow().setWindowAnimations(0);
			// Relaunches the same intent with animations off so the activity reloads its resources
			// under the new locale.
			activity.finish();
			activity.startActivity(intent);
		}
	}
	
	/**
	 * Sets the locale.
	 */
	public static void setLocale(Context context, String lang) {
		DebugLog.log("Switching language: " + lang);

		Locale locale;
		Configuration config;
		// The first switch to a custom language saves the system language so that an empty lang
		// can restore it later.
		if ("".equals(previousLanguage) && lang.length() > 0) {
			previousLanguage = Locale.getDefault().getLanguage();
		}
		// An empty lang with nothing saved means there is nothing to restore, so the configuration
		// is left untouched.
		if ("".equals(previousLanguage) && "".equals(lang)) {
			// no change	
			return;
		}				
		// An empty lang restores the saved system language and clears it, so the next custom
		// switch saves it again.
		if (previousLanguage.length() > 0 && "".equals(lang)) {
			// changing from custom language to system install language 	
			lang = previousLanguage;
			previousLanguage = "";
			locale = new Locale(lang);
		}
		else {
			// changing from system language to custom language
			locale = new Locale(lang);
			

		}
		
		// country and locale together 
		if (lang.contains("-")) {
			// "pt-rBR" and "pt-BR" both become Locale("pt", "BR"). Without a hyphen, only the
			// language is set.
			String[] ar = lang.split("-");
			if (ar.length > 1) {
				if (ar[1].startsWith("r")) {
					ar[1] = ar[1].replaceFirst("r", ""); // remove r char from country in new format
				}		  
				locale = new Locale(ar[0], ar[1]);
			}
		} 

		// Changes the process-wide default that isLanguageCurrent reads, as well as this context's
		// resources.
		Locale.setDefault(locale);
		config = new Configuration();
		config.locale = locale;
		context.getResources().updateConfiguration(config, null);
	}

	private static boolean isLanguageCurrent(final Context context) {
		return getStoredLanguage(context).equals(Locale.getDefault().getLanguage());
	}
	
	private static String getStoredLanguage(final Context context) {
		return ServiceLocator.getService(context, EditionProvider.class).getLanguage();
	}
}
