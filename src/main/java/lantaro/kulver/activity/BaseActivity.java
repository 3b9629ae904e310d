/*
 * Shared setup for the app's activities. It wraps each activity context with LocaleWrapper. In
 * onCreate it loads Settings and AppState, applies the night-mode choice and gets a
 * DatabaseViewModel. Subclasses call super.onCreate first and then read the public fields. The
 * exact class name decides how much is built: EbookActivity skips the input method manager and the
 * TTS speaker, and calls initDictionary instead of initialize.
 */
package lantaro.kulver.activity;

import app.dictionary.DatabaseViewModel;
import app.dictionary.Settings;
import app.dictionary.TtsSpeaker;
import app.dictionary.AppState;
import app.dictionary.LocaleWrapper;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelProvider;

public class BaseActivity extends AppCompatActivity {

    public TtsSpeaker ttsSpeaker;
    public DatabaseViewModel viewModel;
    public Settings preferences;
    public AppState appState;
    public InputMethodManager inputMethodManager;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exact name comparison, so a subclass of EbookActivity would take the full setup path.
        final String className = this.getClass().getName();
        preferences = Settings.getInstance(getBaseContext());
        // In EbookActivity both inputMethodManager and ttsSpeaker stay null, so shared code must
        // check for null before using them.
        if (!className.equals(EbookActivity.class.getName()))
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        appState = AppState.getInstance();
        // TTS is built only when the settings don't turn it off, so ttsSpeaker can be null in any
        // activity, not only EbookActivity.
        if (!preferences.isTtsOff() && !className.equals(EbookActivity.class.getName()))
            ttsSpeaker = new TtsSpeaker(preferences.getTtsLocale());
        // AppCompat applies this mode process-wide, and it is set again on every activity creation
        // from the current setting.
        AppCompatDelegate.setDefaultNightMode(preferences.isNightMode() ?
                AppCompatDelegate.MODE_NIGHT_YES :
                AppCompatDelegate.MODE_NIGHT_NO);
        // ViewModelProvider(this) scopes the view model to this activity: it survives
        // configuration changes but is not shared with other activities.
        viewModel = new ViewModelProvider(this).get(DatabaseViewModel.class);
        if (!className.equals(EbookActivity.class.getName())) viewModel.initialize();
        else viewModel.initDictionary();
    }

}
