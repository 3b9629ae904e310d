/*
 * Lists the words stored in one category, each row showing the word and an icon for its dictionary
 * direction. The words are read once from CategoryManager when the adapter is built.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import data.CategoryManager;

import lantaro.kulver.front.R;

import model.CategoryWordEntry;

/**
 * Vienos kategorijos žodžių sąrašas: a row per word, with the icon of its dictionary direction.
 */
public class CategoryWordsAdapter extends ArrayAdapter<CategoryWordEntry> {

    private final int resource;

    public CategoryWordsAdapter(final Context context, final int resource, final int categoryId) {
        // getWords never returns null, so the adapter always gets a list. The list is not
        // reloaded, so later changes to the category need a new adapter.
        super(context, resource, CategoryManager.getInstance(context).getWords(categoryId));
        this.resource = resource;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // An existing row view is reused; the text and icon are both set on every call, so nothing
        // from a previous word remains.
        final View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        final CategoryWordEntry entry = getItem(position);
        ((TextView) row.findViewById(R.id.kategorijoje_zodis)).setText(entry.zodis);
        // puse: true anglų-lietuvių, false lietuvių-anglų.
        ((ImageView) row.findViewById(R.id.kategorijoje_kalba))
                .setImageResource(entry.puse ? R.drawable.ic_eng_lith : R.drawable.ic_lith_eng);
        return row;
    }

}
