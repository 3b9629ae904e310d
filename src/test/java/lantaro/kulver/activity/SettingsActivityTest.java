/*
 * Checks that each settings preference reaches the rest of the app. Covered are the dictionary
 * date and language in the summaries, the word-count, result-limit and text-size dialogs, and the
 * night-mode, history and speech switches. Each test opens SettingsActivity and acts on a
 * preference through its click or its dialog. It then checks Settings, the view model or a newly
 * built main activity. Dialogs are DialogFragments found by tag, and Robolectric's main looper has
 * to be idled after each click so that posted work runs.
 */
package lantaro.kulver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.preference.ListPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

import app.dictionary.DatabaseViewModel;
import app.dictionary.LocaleWrapper;
import app.dictionary.Settings;
import data.HistoryStore;
import lantaro.kulver.front.R;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        // Robolectric sets the device configuration (en-US) on the application's resources after
        // App wrapped them, and activities wrapped for the same language share those resources:
        // the default language is applied again, as the widget does.
        LocaleWrapper.setLocale(app, "lt");
    }

    /**
     * Builds a view model and waits until initialize has finished loading the dictionary. Tests
     * that read the update date or search for words call this first.
     */
    private DatabaseViewModel copyDictionary() throws Exception {
        DatabaseViewModel vm = new DatabaseViewModel(app);
        vm.initialize();
        TestSupport.idleUntil(() -> !vm.isLoading());
        return vm;
    }

    /**
     * SettingsActivity places its fragment directly into android.R.id.content.
     */
    private static SettingsActivity.SettingsFragment settingsOf(SettingsActivity activity) {
        return (SettingsActivity.SettingsFragment)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static SettingsActivity.SettingsFragment openSettings() {
        return settingsOf(Robolectric.buildActivity(SettingsActivity.class).setup().get());
    }

    /** Taps the preference and returns the dialog it opens. */
    private static Dialog openDialog(SettingsActivity.SettingsFragment settings, String key) {
        settings.findPreference(key).performClick();
        // The dialog fragment is added in a transaction that only commits once the main looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        // "preffragtag" is the tag under which the fragment shows its preference dialogs.
        return ((DialogFragment) settings.getParentFragmentManager().findFragmentByTag("preffragtag")).getDialog();
    }

    /**
     * Idling after the click lets the button handler and the dismissal run before the test reads
     * Settings.
     */
    private static void press(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the dictionary has loaded and keepInBackground has cleared, so that search and
     * the shown entry work.
     */
    private static LithDict4DroidActivity openMain() throws Exception {
        LithDict4DroidActivity main = Robolectric.buildActivity(LithDict4DroidActivity.class).setup().get();
        TestSupport.idleUntil(() -> !main.viewModel.isLoading() && !main.keepInBackground);
        return main;
    }

    /**
     * setText with false keeps AutoCompleteTextView from filtering, so no suggestion dropdown
     * opens; the search button then runs the lookup.
     */
    private static void search(LithDict4DroidActivity main, String word) {
        ((AutoCompleteTextView) main.findViewById(R.id.searchEdit)).setText(word, false);
        main.findViewById(R.id.searchButton).performClick();
    }

    @Test
    public void opensWithTheDictionaryUpdateDate() throws Exception {
        copyDictionary();
        // The expected summary is in Lithuanian, from the locale set in setUp, and carries the
        // date stored in the copied dictionary.
        assertEquals("Paskutinis žodyno atnaujinimas: 2024-05-01",
                openSettings().findPreference("auto_atnaujinimas").getSummary().toString());
    }

    @Test
    public void englishLanguageShowsInTheNextActivity() throws Exception {
        copyDictionary();
        ActivityController<SettingsActivity> first = Robolectric.buildActivity(SettingsActivity.class).setup();
        ListPreference language = settingsOf(first.get()).findPreference("kalba");
        // Calling callChangeListener and then setValue repeats what ListPreference does when a
        // user picks a value, so the app's change listener can still veto it.
        if (language.callChangeListener("eng")) language.setValue("eng");
        // The first activity is torn down fully; the new language shows in the activity built
        // after it.
        first.pause().stop().destroy();
        assertEquals("Last dictionary update: 2024-05-01",
                openSettings().findPreference("auto_atnaujinimas").getSummary().toString());
    }

    @Test
    public void wordCountDialogSetsTheFrequencyOnlyWhenConfirmed() {
        SettingsActivity.SettingsFragment settings = openSettings();
        Dialog dialog = openDialog(settings, "zodzio_daznumas");
        ((NumberPicker) dialog.findViewById(R.id.word_count_picker)).setValue(3);
        // Cancelling keeps the default of 1, even though the picker was moved to 3.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, Settings.getInstance(app).getWordDayNumber());

        dialog = openDialog(settings, "zodzio_daznumas");
        ((NumberPicker) dialog.findViewById(R.id.word_count_picker)).setValue(3);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(3, Settings.getInstance(app).getWordDayNumber());
    }

    @Test
    public void resultLimitCutsTheSuggestions() throws Exception {
        DatabaseViewModel vm = copyDictionary();
        SettingsActivity.SettingsFragment settings = openSettings();
        Dialog dialog = openDialog(settings, "limitas");
        ((NumberPicker) dialog.findViewById(R.id.result_limit_picker)).setValue(2);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // With a limit of 2, "lab" gives exactly two suggestions.
        assertEquals(2, vm.getSuggestions("lab", false).length);

        // Clicking "limituoti" flips the limit switch, after which the same query returns 3.
        settings.findPreference("limituoti").performClick();
        assertEquals(3, vm.getSuggestions("lab", false).length);
    }

    @Test
    public void textSizeSetsTheEntryTextSize() throws Exception {
        Dialog dialog = openDialog(openSettings(), "dydis");
        ((Spinner) dialog.findViewById(R.id.text_size_spinner)).setSelection(2);
        // Spinner position 2 stores a text size of 30.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(30, Settings.getInstance(app).getTextSize());

        LithDict4DroidActivity main = openMain();
        search(main, "house");
        // The stored size is in sp, so the expected pixel size is converted with the main
        // activity's display metrics; the 0.01 tolerance covers float rounding.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
                main.getResources().getDisplayMetrics());
        assertEquals(expected, ((TextView) main.findViewById(R.id.translationText)).getTextSize(), 0.01f);
    }

    @Test
    public void nightModeDarkensTheApp() throws Exception {
        // Clicking night_mode turns it on, which sets the process-wide default night mode.
        openSettings().findPreference("night_mode").performClick();
        LithDict4DroidActivity main = openMain();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The default night mode is static and outlives the test, so it is set back to off for
        // later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void historyOffRecordsNoLookup() throws Exception {
        // History is switched off before the view model is built, so the lookup below must leave
        // no record.
        openSettings().findPreference("istorija").performClick();
        DatabaseViewModel vm = copyDictionary();
        assertNotNull(vm.lookupWord("house", true));
        assertTrue(HistoryStore.getInstance(app).isEmpty());
    }

    @Test
    public void speechOnSpeaksTheShownWord() throws Exception {
        // Registers US English with Robolectric's speech engine so the app finds its language
        // available.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        openSettings().findPreference("tts").performClick();
        LithDict4DroidActivity main = openMain();
        search(main, "house");
        View speak = main.findViewById(R.id.speakButton);
        assertEquals(View.VISIBLE, speak.getVisibility());
        // The engine is made on a worker thread; Robolectric's engine reports ready when told to.
        TestSupport.idleUntil(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The click is retried while idling, because speech can only start once the app has
        // handled the init result.
        TestSupport.idleUntil(() -> {
            speak.performClick();
            return "house".equals(shadowOf(tts).getLastSpokenText());
        });
    }
}
