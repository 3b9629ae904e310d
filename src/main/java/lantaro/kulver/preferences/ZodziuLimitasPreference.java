/*
 * Dialog preference holding a word-count limit that is persisted unscaled, starting at 20.
 * setWordLimit writes the field and storage together, and the first bind loads the stored int into
 * the field.
 */
package lantaro.kulver.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import lantaro.kulver.front.R;

public class ZodziuLimitasPreference extends DialogPreference {

    public ZodziuLimitasPreference(Context context) {
        super(context);
    }

    public ZodziuLimitasPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setDialogLayoutResource(R.layout.result_limit_preference_dialog);
    }

    private int wordLimit = 20;

    @Override
    public int getDialogLayoutResource() {
        return R.layout.result_limit_preference_dialog;
    }

    public int getWordLimit() { return wordLimit; }

    public void setWordLimit(int limit) {
        this.wordLimit = limit;
        persistInt(this.wordLimit);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, 20);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        super.onSetInitialValue(defaultValue);

        try {
            // Falls back to the field's current value when nothing is stored; a stored value of
            // another type raises ClassCastException and resets the limit to 20.
            this.wordLimit = this.getPersistedInt(this.wordLimit);
        } catch (ClassCastException e) {
            e.printStackTrace();
            this.wordLimit = 20;
        }
    }
}
