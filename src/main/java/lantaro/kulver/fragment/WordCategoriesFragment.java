/*
 * Lists word categories, with a leading row for creating a new one. Tapping that row opens the
 * category edit dialog; tapping any other row opens fragment 1245 with the chosen category's id.
 * addCategory and renameCategory write through CategoryManager. On success they refresh the list,
 * and on failure they broadcast a message. categoryList is set only in onViewCreated, so these
 * methods and the click handler need the view to exist.
 */
package lantaro.kulver.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import ui.DialogHelper;

import model.Category;

import data.CategoryManager;

import lantaro.kulver.activity.LithDict4DroidActivity;
import lantaro.kulver.front.R;

import adapters.CategoryListAdapter;

/**
 * Fragmentas, kuriame hostuojamas žodžių kategorijų sąrašas.
 */
public class WordCategoriesFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach; it is the adapter's context and receives
     * showFragment calls.
     */
    private LithDict4DroidActivity activity;
    /**
     * Assigned in onViewCreated; the add, rename and click paths cast its adapter to
     * CategoryListAdapter.
     */
    private ListView categoryList;

    // Įvykių handleriai.

    private AdapterView.OnItemClickListener createItemClickListener() {
        return this::onCategoryItemClick;
    }

    // Įvykiai.

    /**
     * Funkcija, kuri išanalizuoja paspaudimą ant kategorijos sąrašo.
     */
    private void onCategoryItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // List indexes are offset by one because of the leading row: list position 3 reads adapter
        // item 2.
        if (position == 0) {
            // Pirma pozicija yra priskirta prie mygtuko naujos kategorijos sukūrimui.
            DialogHelper.showCategoryEditDialog(requireActivity(), this, null);
        } else {
            // Kitos pozicijos priskirtos prie kategorijos sąrašo elementų.
            final CategoryListAdapter adapter = (CategoryListAdapter) categoryList.getAdapter();
            final Category category = adapter.getItem(position - 1);
            // Siunčiama informacija apie pasirinktą kategoriją į šią kategoriją specifinį fragmenta.
            final Bundle arguments = new Bundle();
            // A null category leaves categoryId out of the bundle, so a reader using getInt gets
            // 0. Fragment 1245 is shown either way.
            if (category != null) {
                arguments.putInt("categoryId", category.getId());
            }
            activity.showFragment(1245, arguments, true);
        }
    }

    // Kategorijų pridėjimas ir pervadinimas.

    public void addCategory(final String name) {
        // add returns a boolean. The list refreshes only when it is true, so a failed add leaves
        // the shown data unchanged.
        final boolean success = CategoryManager.getInstance(getActivity())
                .add(name);
        if (!success) {
            // Add and rename failures send the same kategorija_egzistuoja message with a short
            // duration and type 4786.
            requireContext().sendBroadcast(
                    new Intent("showSnackbar")
                            .putExtra("msgInt", R.string.kategorija_egzistuoja)
                            .putExtra("duration", Snackbar.LENGTH_SHORT)
                            .putExtra("type", 4786));
        } else {
            // Atnaujina sąrašą.
            ((CategoryListAdapter) categoryList.getAdapter()).refresh();
        }
    }

    /**
     * Renames the category called oldName to newName through CategoryManager, then handles the
     * result the same way as addCategory.
     */
    public void renameCategory(final String oldName, final String newName) {
        final boolean success = CategoryManager.getInstance(getActivity())
                .rename(oldName, newName);
        if (!success) {
            requireContext().sendBroadcast(
                    new Intent("showSnackbar")
                            .putExtra("msgInt", R.string.kategorija_egzistuoja)
                            .putExtra("duration", Snackbar.LENGTH_SHORT)
                            .putExtra("type", 4786));
        } else {
            // Atnaujina sąrašą.
            ((CategoryListAdapter) categoryList.getAdapter()).refresh();
        }
    }

    // Fragmento valdymas.


    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (LithDict4DroidActivity) context;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Generuoja viršuje esantį pavadinimą.
        requireActivity().setTitle(R.string.zodziu_kategorijos);
        // Generuoja vaizdą.
        return inflater.inflate(R.layout.zodziu_kategorijos_fragment, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        categoryList = view.findViewById(R.id.word_cat_list);
        // The adapter is given this fragment as well as the activity and the row layout.
        categoryList.setAdapter(new CategoryListAdapter(
            activity,
            R.layout.zodziu_kategorija,
            this
        ));
        // The listener is attached after the adapter, so every click resolves against the adapter
        // built in the line above.
        categoryList.setOnItemClickListener(createItemClickListener());
    }

}
