/*
 * Dialog preference holding a frequency integer that is persisted unscaled. setFrequency updates
 * the field and storage together, and on first bind the stored int replaces the field, which
 * starts at 1.
 */
package lantaro.kulver.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import lantaro.kulver.front.R;

public class ZodzioDaznumasPreference extends DialogPreference {

    private int frequency = 1;

    public ZodzioDaznumasPreference(Context context) {
        super(context);
    }
    public ZodzioDaznumasPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.zodzio_daznumas_preference_dialog);
    }

    @Override
    public int getDialogLayoutResource() {
        return R.layout.zodzio_daznumas_preference_dialog;
    }

    public int getFrequency() { return frequency; }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
        this.persistInt(this.frequency);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, 1);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        super.onSetInitialValue(defaultValue);

        try {
            // The current field value is the fallback when nothing is stored; a non-int value
            // under this key throws ClassCastException and resets the field to 1.
            this.frequency = this.getPersistedInt(this.frequency);
        } catch (ClassCastException e) {
            e.printStackTrace();
            this.frequency = 1;
        }
    }
}
