/*
 * Preference dialog for the text size. On bind it loads the size values and selects the spinner
 * entry equal to the preference's current size. On a confirmed close it maps the selected position
 * back to a value and stores it if the change listener allows.
 */
package dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

import androidx.preference.PreferenceDialogFragmentCompat;

import lantaro.kulver.front.R;
import lantaro.kulver.preferences.TextSizePreference;

/**
 * Dialog of TextSizePreference: a spinner of sizes; the chosen one is set when confirmed.
 */
public class TextSizeDialog extends PreferenceDialogFragmentCompat {

    private Spinner spinner;
    private int[] sizes;

    public static TextSizeDialog newInstance(String key) {
        final TextSizeDialog fragment = new TextSizeDialog();
        final Bundle bundle = new Bundle(1);
        bundle.putString(ARG_KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        spinner = view.findViewById(R.id.text_size_spinner);
        // The values are tenths of the size that "dydis" holds, as setTextSize persists ten times
        // its argument.
        sizes = getResources().getIntArray(R.array.settings_text_size_values);
        int current = ((TextSizePreference) getPreference()).getTextSize();
        // The spinner's entries must line up with this array by index. When no value matches the
        // current size, no selection is made and the spinner keeps its default.
        for (int i = 0; i < sizes.length; i++) {
            if (sizes[i] == current) spinner.setSelection(i);
        }
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            int size = sizes[spinner.getSelectedItemPosition()];
            TextSizePreference preference = (TextSizePreference) getPreference();
            // If callChangeListener returns false, the stored size stays unchanged.
            if (preference.callChangeListener(size)) preference.setTextSize(size);
        }
    }
}
