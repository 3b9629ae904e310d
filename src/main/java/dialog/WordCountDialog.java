/*
 * Preference dialog that shows the stored number of daily words in a picker limited to 1 to 24. It
 * writes the chosen number back on a confirmed close.
 */
package dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.preference.PreferenceDialogFragmentCompat;

import lantaro.kulver.front.R;
import lantaro.kulver.preferences.ZodzioDaznumasPreference;

/**
 * Dialog of ZodzioDaznumasPreference: a number picker of how many words of the day come in a day
 * (at most one an hour), set when confirmed.
 */
public class WordCountDialog extends PreferenceDialogFragmentCompat {

    private NumberPicker picker;

    public static WordCountDialog newInstance(String key) {
        final WordCountDialog fragment = new WordCountDialog();
        final Bundle bundle = new Bundle(1);
        bundle.putString(ARG_KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        picker = view.findViewById(R.id.word_count_picker);
        // The range is set before setValue, so the stored number is applied against 1 to 24.
        picker.setMinValue(1);
        picker.setMaxValue(24);
        picker.setValue(((ZodzioDaznumasPreference) getPreference()).getFrequency());
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // Clearing focus commits a number typed into the picker's text field before getValue
            // reads it.
            picker.clearFocus();
            int frequency = picker.getValue();
            ZodzioDaznumasPreference preference = (ZodzioDaznumasPreference) getPreference();
            // If the change listener returns false, the stored frequency stays as it was.
            if (preference.callChangeListener(frequency)) preference.setFrequency(frequency);
        }
    }
}
