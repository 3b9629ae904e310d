/*
 * Shows the user's categories under a leading "add category" row, reading them and their word
 * counts from CategoryManager. The constructor and refresh both load the full list. A delete click
 * removes the category and reloads at once, while a rename click opens a dialog that reports to
 * the fragment. Row positions are one ahead of the adapter's item indices, and getCount and
 * getItem allow for this.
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

import lantaro.kulver.fragment.WordCategoriesFragment;
import lantaro.kulver.front.R;

import model.Category;

import ui.DialogHelper;

import java.util.ArrayList;

/**
 * Žodžių kategorijų sąrašas. Row 0 is the "new category" entry, so row n shows getItem(n - 1);
 * every other row shows a category with its word count and lets it be renamed or deleted.
 */
public class CategoryListAdapter extends ArrayAdapter<Category> {

    private final int resource;
    private final WordCategoriesFragment fragment;
    private final CategoryManager manager;

    public CategoryListAdapter(final Context context, final int resource, final WordCategoriesFragment fragment) {
        // A fresh ArrayList gives the adapter a list it can change, which clear and addAll in
        // refresh need.
        super(context, resource, new ArrayList<>());
        this.resource = resource;
        this.fragment = fragment;
        manager = CategoryManager.getInstance(context);
        addAll(manager.getCategories());
    }

    /**
     * Iš naujo nuskaito kategorijas.
     */
    public void refresh() {
        // clear and addAll each notify the list view, so it redraws with the reloaded categories.
        clear();
        addAll(manager.getCategories());
    }

    @Override
    public int getCount() {
        // Viena eilutė daugiau: naujos kategorijos sukūrimas.
        return super.getCount() + 1;
    }

    /**
     * The category at that index of the category list (not of the rows), or null past its end.
     */
    @Override
    public Category getItem(final int position) {
        // Guarded because getView asks for position - 1. With 3 categories the rows are 0 to 3 and
        // row 3 reads item 2; index 3 gives null instead of throwing.
        return position >= 0 && position < super.getCount() ? super.getItem(position) : null;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        final TextView titleView = row.findViewById(R.id.kategorijos_pavadinimas);
        final TextView countView = row.findViewById(R.id.kategorijos_zodziu_skaicius);
        final ImageView editView = row.findViewById(R.id.kategorija_redaguoti);
        final ImageView deleteView = row.findViewById(R.id.kategorija_trinti);

        // A recycled view may come from any row, so both branches set every child's text and
        // visibility.
        if (position == 0) {
            titleView.setText(R.string.prideti_kategorija);
            countView.setVisibility(View.GONE);
            editView.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            return row;
        }

        final Category category = getItem(position - 1);
        titleView.setText(category.kategorija);
        // The word count is queried from the database each time the row is bound.
        countView.setText(getContext().getString(R.string.kategorijos_zodziu_skaicius,
                manager.getWordCount(category.getId())));
        countView.setVisibility(View.VISIBLE);
        editView.setVisibility(View.VISIBLE);
        deleteView.setVisibility(View.VISIBLE);
        // Pervadinimas: dialogas grąžina naują pavadinimą į fragmento renameCategory.
        editView.setOnClickListener(v ->
                DialogHelper.showCategoryEditDialog(fragment.requireActivity(), fragment, category.kategorija));
        // Ištrina kategoriją kartu su jos žodžių nuorodomis.
        deleteView.setOnClickListener(v -> {
            manager.delete(category.kategorija);
            refresh();
        });
        return row;
    }

}
