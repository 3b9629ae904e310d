/*
 * Sets the interface language of a context. wrap builds a new context from the stored "kalba"
 * setting, while setLocale changes an existing context's resources in place.
 */
package app.dictionary;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the interface language chosen in the "kalba" setting ("lith" or "eng") to a context.
 */
public class LocaleWrapper {

    /**
     * Returns a context whose resources use the language of the "kalba" setting.
     */
    public static Context wrap(Context context) {
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("kalba", "lith");
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // Any value other than "eng", including the default "lith", gives Lithuanian. The
        // configuration is a copy, so the passed context keeps its own language.
        configuration.setLocale(new Locale(language.equals("eng") ? "en" : "lt"));
        return context.createConfigurationContext(configuration);
    }

    /**
     * Switches the given context's own resources to the language code ("en" or "lt").
     */
    @SuppressWarnings("deprecation")
    public static void setLocale(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        // The code is used as given, so callers pass "en" or "lt", not the setting values "eng" or
        // "lith".
        configuration.setLocale(new Locale(language));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
