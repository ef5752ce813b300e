package com.dallevio.mainmenu;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.dallevio.mainmenu.helpers.SingletonInAppBilling;

import java.util.Locale;

public class ModuleMenuUtilities {
    /** The preferences key of the language that the user chose, such as "es". */
    public static final String LANGUAGE_KEY = "language";

    /**
     * Applies the chosen language to the activity's resources. With none chosen the device's stays.
     */
    public static void ChangeLanguage(Activity activity) {
        String language = SingletonInAppBilling.getSharedPreferences().getString(LANGUAGE_KEY, "");
        if (language.isEmpty()) {
            return;
        }
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
