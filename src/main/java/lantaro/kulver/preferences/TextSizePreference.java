/*
 * Dialog preference holding a text size that is persisted as an int scaled by ten: setTextSize
 * stores the value times ten, and getTextSize divides the stored value back by ten. On first bind
 * the persisted int replaces the in-memory value, falling back to 20 when the stored value is not
 * an int.
 */
package lantaro.kulver.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import lantaro.kulver.front.R;

public class TextSizePreference extends DialogPreference {

    public TextSizePreference(Context context) {
        super(context);
    }

    public TextSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDialogLayoutResource(R.layout.text_size_spinner);
    }

    private int textSize = 20;

    @Override
    public int getDialogLayoutResource() {
        return R.layout.text_size_spinner;
    }

    /**
     * Integer division: a stored 25 reads as 2, and the initial 20 also reads as 2.
     */
    public int getTextSize() { return textSize / 10; }

    public void setTextSize(int textSize) {
        this.textSize = textSize * 10;
        persistInt(this.textSize);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, 20);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        super.onSetInitialValue(defaultValue);

        try {
            this.textSize = this.getPersistedInt(this.textSize);
        } catch (ClassCastException e) {
            e.printStackTrace();
            this.textSize = 20;
        }
    }
}
