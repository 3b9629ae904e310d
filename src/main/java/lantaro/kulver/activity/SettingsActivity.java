/*
 * Hosts the preference screen from R.xml.preference in a fragment that fills the activity content.
 * Three custom preference types get their own dialog fragments. The database update row shows the
 * last update date read from DictionaryDatabase. Leaving the screen sends a widget update
 * broadcast, and all notifications are cancelled when the setting turns them off.
 */
package lantaro.kulver.activity;

import app.dictionary.Settings;
import app.dictionary.LocaleWrapper;

import app.dict.DictionaryDatabase;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;

import ui.NotificationHelper;

import dialog.TextSizeDialog;
import dialog.WordCountDialog;
import dialog.WordLimitDialog;

import lantaro.kulver.front.R;
import lantaro.kulver.preferences.TextSizePreference;
import lantaro.kulver.preferences.ZodzioDaznumasPreference;
import lantaro.kulver.preferences.ZodziuLimitasPreference;
import lantaro.kulver.widget.WidgetWordHelper;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the preference views.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        Log.d("*** onCreate() ***", "SettingsActivity -- CALLED");
        // Runs on every onCreate, including after recreation, so a new fragment replaces any
        // restored one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, new SettingsFragment())
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A NullPointerException from the widget update is logged, so the notification check below
        // still runs.
        try {
            WidgetWordHelper.sendUpdateBroadcast();
        } catch (NullPointerException exc) {
            exc.printStackTrace();
        }
        Context ctx = getApplication().getApplicationContext();
        if (!Settings.getInstance(ctx).isNotificationShown())
            NotificationHelper.cancelAllNotifications();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat {

        private DictionaryDatabase databaseHelper;

        /**
         * Puts the last update date into the summary format, or "--" when the database returns
         * null. Nothing is set if the key is not in the screen.
         */
        private void updateDatabaseSummary() {
            Preference dbUpd = findPreference("auto_atnaujinimas");
            String dateStr = databaseHelper.getEnLtLastUpdate();
            if (dateStr == null) dateStr = "--";
            if (dbUpd != null) dbUpd.setSummary(String.format(
                    getString(R.string.settings_db_atnaujinimas_summ), dateStr));
        }

        @Override
        public void onDisplayPreferenceDialog(Preference preference) {
            PreferenceDialogFragmentCompat dialogFragment;

            // Each custom preference type gets its own dialog, built from the preference key. Any
            // other type falls back to the default dialog and returns early.
            if (preference instanceof ZodziuLimitasPreference) {
                dialogFragment = WordLimitDialog.newInstance(preference.getKey());
            } else if (preference instanceof TextSizePreference) {
                dialogFragment = TextSizeDialog.newInstance(preference.getKey());
            } else if (preference instanceof ZodzioDaznumasPreference) {
                dialogFragment = WordCountDialog.newInstance(preference.getKey());
            } else {
                super.onDisplayPreferenceDialog(preference);
                return;
            }

            // The target fragment lets the dialog reach this preference fragment. It is shown
            // through the parent fragment manager under the tag "preffragtag".
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(this.getParentFragmentManager(), "preffragtag");
        }

        @Override
        public void onCreatePreferences(Bundle bundle, String rootKey) {
            addPreferencesFromResource(R.xml.preference);
            // The database helper is created once per fragment instance, before the summary reads
            // from it.
            if (databaseHelper == null)
                databaseHelper = new DictionaryDatabase(getActivity());
            updateDatabaseSummary();
        }
    }
}
