/*
 * Shows a list from the papildoma_informacija string array. Tapping an item asks the host activity
 * to show another fragment, passing a "fragment" argument that the abbreviations screen reads. The
 * activity field is set in onAttach and cleared in onDetach, and both the adapter and the click
 * handler use it.
 */
package lantaro.kulver.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import lantaro.kulver.activity.LithDict4DroidActivity;
import lantaro.kulver.front.R;

/**
 * Fragmentas su papildomos informacijos sąrašu, iš kurio atveriami:
 *   1. Angliški sutrumpinimai.
 *   2. Lietuviški sutrumpinimai.
 *   3. Raidynas.
 */
public class AdditionalInfoFragment extends Fragment {

    private LithDict4DroidActivity activity;

    private AdapterView.OnItemClickListener createItemClickListener() {
        return this::onExtraInfoItemClick;
    }

    /**
     * Trace of the mapping: position 1 asks for fragment 7854 with argument 3215. Position 2 sends
     * 5646 as both the id and the argument. Every other position, including 0, sends 7854 as both.
     */
    private void onExtraInfoItemClick(final AdapterView parent, final View view, final int position, final long id) {
        final Bundle arguments = new Bundle();
        // Abu sutrumpinimų sąrašai rodomi tame pačiame fragmente, skiriasi tik argumentas.
        int idOfFragment = 7854;
        if (position != 1) {
            if (position == 2) {
                idOfFragment = 5646;
            }
            arguments.putInt("fragment", idOfFragment);
        } else {
            arguments.putInt("fragment", 3215);
        }
        // The activity field must be set, so this relies on onAttach having run with a
        // LithDict4DroidActivity.
        activity.showFragment(idOfFragment, arguments, true);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (LithDict4DroidActivity) context;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        requireActivity().setTitle(R.string.papildoma_informacija);
        return inflater.inflate(R.layout.papildoma_informacija, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        final ListView informationView = view.findViewById(R.id.extra_info);
        // The attached activity is the adapter's context, and each entry uses the support simple
        // spinner dropdown item layout.
        informationView.setAdapter(new ArrayAdapter(activity, R.layout.support_simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.papildoma_informacija)));
        // Clicks are handled by onExtraInfoItemClick through a method reference.
        informationView.setOnItemClickListener(createItemClickListener());
    }

}
