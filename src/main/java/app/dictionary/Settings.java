/*
 * Gives typed read access to the app's default SharedPreferences, plus writers for the widget's
 * word and last word. One instance is kept for the whole process, built from the first Context
 * passed in, and each getter supplies its own default for a missing key. Integer getters recover
 * from a value stored under the wrong type by rewriting the default and returning it.
 */
package app.dictionary;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Locale;

import model.SearchResult;

public class Settings {
    private static Settings instance = null;
    private final SharedPreferences prefs;

    private Settings(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Once the instance exists, later calls ignore their context argument.
     */
    public static Settings getInstance(Context context) {
        if(instance == null) {
            instance = new Settings(context);
        }

        return instance;
    }

    /**
     *
     * @return the selected language key, "lith" by default
     */
    private String getLanguage() {
        return prefs.getString("kalba", "lith");
    }

    public boolean isTtsOff() {
        // The result is inverted: with "tts" unset, the default false makes this return true, so
        // text-to-speech counts as off until it is enabled.
        return !prefs.getBoolean("tts", false);
    }

    public String getLastWidgetWord() {
        return prefs.getString("last_widget_word", "");
    }

    public boolean isAutoUpdate() {
        return prefs.getBoolean("auto_atnaujinimas", true);
    }

    public boolean isAutoTranslate() {
        return prefs.getBoolean("auto_vertimas", false);
    }

    int getLimit() {
        // SharedPreferences.getInt throws ClassCastException when the key holds another type, for
        // example a String "20"; the key is then overwritten with int 20 and 20 is returned, so
        // the next read succeeds.
        try {
            return prefs.getInt("limitas", 20);
        } catch (ClassCastException e) {
            e.printStackTrace();
            prefs.edit().putInt("limitas", 20).apply();
            return 20;
        }
    }

    public SearchResult getWidgetWords() {
        return new SearchResult(
                prefs.getString("widgeto_zodis", ""),
                prefs.getString("widgeto_vertimas", ""),
                prefs.getString("widgeto_aux", ""));
    }

    boolean isHistoryEnabled() {
        return prefs.getBoolean("istorija", true);
    }

    public Locale getTtsLocale() {
        // Only the exact value "uk" gives British English; a missing key or any other string falls
        // back to US.
        switch(prefs.getString("tts_tarimas", "us")) {
            case "uk": return Locale.UK;
            default: return Locale.US;
        }
    }

    public int getTextSize() {
        try {
            return prefs.getInt("dydis", 20);
        } catch (ClassCastException e) {
            e.printStackTrace();
            prefs.edit().putInt("dydis", 20).apply();
            return 20;
        }
    }

    public String getWidgetLanguage() {
        return prefs.getString("widgeto_kalba", "abi");
    }

    public int getWidgetWordSource() {
        // Maps the stored choice to one of three int codes; an unknown string is treated like
        // "dict".
        switch(prefs.getString("widgeto_zodziai", "dict")) {
            case "history":
                return 9654;
            case "favs":
                return 4578;
            case "dict":
            default:
                return 2134;
        }
    }

    public boolean isEnglish() {
        // Only the exact key "eng" counts as English; the default "lith" and anything else return
        // false.
        return getLanguage().equals("eng");
    }

    boolean isLimited() {
        return prefs.getBoolean("limituoti", true);
    }

    public boolean isNightMode() {
        return prefs.getBoolean("night_mode", false);
    }

    public void setWidgetWords(SearchResult newWidgetWords) {
        // All three fields go into one editor and one apply, so they are saved together;
        // newWidgetWords must not be null.
        prefs.edit()
                .putString("widgeto_zodis", newWidgetWords.word)
                .putString("widgeto_vertimas", newWidgetWords.translation)
                .putString("widgeto_aux", newWidgetWords.aux)
                .apply();
    }

    public void setLastWidgetWord(String value) {
        prefs.edit().putString("last_widget_word", value).apply();
    }

    public boolean isNotificationShown() {
        return prefs.getBoolean("show_notification", false);
    }

    public int getWordDayNumber() {
        try {
            return prefs.getInt("zodzio_daznumas", 1);
        } catch (ClassCastException e) {
            e.printStackTrace();
            prefs.edit().putInt("zodzio_daznumas", 1).apply();
            return 1;
        }
    }
}
