/*
 * Preference dialog that shows the stored suggestion limit in a picker limited to 1 to 100. It
 * writes the chosen limit back on a confirmed close, the same way WordCountDialog does.
 */
package dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.preference.PreferenceDialogFragmentCompat;

import lantaro.kulver.front.R;
import lantaro.kulver.preferences.ZodziuLimitasPreference;

/**
 * Dialog of ZodziuLimitasPreference: a number picker of the suggestion limit, set when confirmed.
 */
public class WordLimitDialog extends PreferenceDialogFragmentCompat {

    private NumberPicker picker;

    public static WordLimitDialog newInstance(String key) {
        final WordLimitDialog fragment = new WordLimitDialog();
        final Bundle bundle = new Bundle(1);
        bundle.putString(ARG_KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        picker = view.findViewById(R.id.result_limit_picker);
        // The range comes first, so the stored limit is set against 1 to 100 rather than the
        // picker's default bounds.
        picker.setMinValue(1);
        picker.setMaxValue(100);
        picker.setValue(((ZodziuLimitasPreference) getPreference()).getWordLimit());
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // Commits a number typed by hand before it is read.
            picker.clearFocus();
            int limit = picker.getValue();
            ZodziuLimitasPreference preference = (ZodziuLimitasPreference) getPreference();
            // A false return from the change listener keeps the old limit.
            if (preference.callChangeListener(limit)) preference.setWordLimit(limit);
        }
    }
}
