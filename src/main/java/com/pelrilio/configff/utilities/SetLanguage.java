/*
 * Sets the locale used by an activity's resources from a language code saved through
 * GetSharePreference. It has to run before the activity loads its strings for them to follow the
 * saved language.
 */
package com.pelrilio.configff.utilities;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.pelrilio.configff.sharepreference.GetSharePreference;

import java.util.Locale;

public class SetLanguage {
    private static SetLanguage instance;

    public static SetLanguage getInstance() {
        return instance == null ? new SetLanguage() : instance;
    }

    /**
     * Applies the saved code ("vi" or "en") to the activity's resources; with none saved, the
     * device language.
     */
    public void configLanguage(Activity activity) {
        String code = GetSharePreference.getInstance().getCode(activity);
        Locale locale = code.equals("") ? Locale.getDefault() : new Locale(code);
        Resources resources = activity.getResources();
        // Works on a copy of the current configuration, so only the locale changes and every other
        // setting is kept.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // This changes the activity's Resources object, so strings loaded after the call use the
        // new locale; text already shown in views is not reloaded.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
