/*
 * Holds one app resource id, CHILDREN_ALPHA_TAG, for use as a View tag key.
 */
package app.ui;

import lantaro.kulver.front.R;

/** Keys for View.setTag(int, Object); View only accepts app resource ids there. */
public final class ViewTagKeys {
    public static final int CHILDREN_ALPHA_TAG = R.id.children_alpha_tag;

    private ViewTagKeys() {
    }
}
