package app.animation;

import android.util.Property;
import android.view.ViewGroup;

import app.ui.ViewTagKeys;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

    /**
     * Animation property that changes the alpha of all child views of a ViewGroup.
     */
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    /**
     * New custom Property
     *
     * @param name The name to associate with this alpha property
     */
    private ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    /**
     * Gets the alpha stored in the view's tag, or 1 if none has been set.
     *
     * @param object The ViewGroup to read from
     * @return The current alpha value
     */
    @Override
    public Float get(ViewGroup object) {
        // The last value set is kept in a tag, so get() reads no child; a group that was never set
        // reads as fully opaque.
        Float alpha = (Float) object.getTag(ViewTagKeys.CHILDREN_ALPHA_TAG);
        if (alpha != null) {
            return alpha;
        } else {
            return 1.0f;
        }
    }

    /**
     * Sets the alpha value for all children within this ViewGroup.
     *
     * @param object The ViewGroup that needs to be modified
     * @param value  The new alpha value
     */
    @Override
    public void set(ViewGroup object, Float value) {
        // Unboxing a null value throws NullPointerException before the tag changes.
        float alpha = value;
        object.setTag(ViewTagKeys.CHILDREN_ALPHA_TAG, alpha);
        // Only the current children are updated; views added later keep their own alpha.
        for (int i = 0, len = object.getChildCount(); i < len; i++) {
            object.getChildAt(i).setAlpha(alpha);
        }
    }
}
