/*
 * Binds each Category to a checkable row that shows its kategorija text. The row is checked when
 * its id matches the category passed in, so the dialog shows where the word currently is.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import java.util.List;

import model.Category;

/**
 * The category rows of the category dialog; the row of the word's current category is checked.
 */
public class CategoryAdapter extends ArrayAdapter<Category> {
    private final Category current;

    /**
     * @param current the word's category, or null when the word is in none
     */
    public CategoryAdapter(Context context, int resource, List<Category> categories, Category current) {
        super(context, resource, categories);
        this.current = current;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) super.getView(position, convertView, parent);
        Category category = getItem(position);
        row.setText(category.kategorija);
        // Compared by id, not identity, because current comes from a separate lookup. Set on every
        // bind, since recycled rows keep their old check state.
        row.setChecked(current != null && current.getId() == category.getId());
        return row;
    }
}
