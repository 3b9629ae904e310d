package lantaro.kulver.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import lantaro.kulver.front.R;

/**
 * Shows the English and Lithuanian alphabets as read-only grids sized to their full content.
 */
public class AlphabetFragment extends Fragment {

    /**
     * Pritaiko tinklelio aukštį pagal elementų skaičių ir eilutės aukštį.
     * @param grid    objektas, kurio aukštį reikia pritaikyti.
     */
    private void fitGridHeight(final GridView grid) {
        // Must be called after setAdapter; without an adapter the height is left unchanged.
        final Adapter adapter = grid.getAdapter();
        if (adapter == null) {
            return;
        }

        // Apskaičiuoja, kokio aukščio turi būti tinklelis.
        //  * Pirmiausia, susigeneruoja pavyzdinį tinklelio eilutės vaizdą, kurį tada išmatuos.
        //  * Tada, suskaičiuoja, kiek elementų yra tinklelyje.
        //  * Galiausiai, suskaičiuoja bendrą tinklelio aukštį (po 4 elementus eilutėje), jeigu tinklelyje yra daugiau nei 4 elementai.
        int height;
        final int count = adapter.getCount();
        // Item 0 is built only to be measured, so the adapter needs at least one item, and every
        // row is taken to be as tall as the first.
        final View viewRow = adapter.getView(0, null, grid);
        // Zero specs mean unspecified, which gives the item's natural height.
        viewRow.measure(0, 0);
        height = viewRow.getMeasuredHeight();
        if (count > 4) {
            // Four items per row, the last row possibly part-filled. For example, 26 letters give
            // (26 + 3) / 4 = 7 rows, 32 give 8, and up to 4 items stay one row.
            height = height * ((count + 3) / 4);
        }

        // Pritaiko apskaičiuotą aukštį tinkleliui.
        final ViewGroup.LayoutParams params = grid.getLayoutParams();
        params.height = height;
        grid.setLayoutParams(params);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        requireActivity().setTitle(R.string.raidynas);
        return inflater.inflate(R.layout.raidynas, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Suformatuojamas ir užpildomas tinklelis su angliškomis raidėmis.
        final String[] charsEn = getResources().getStringArray(R.array.angliska_abecele_text);
        final GridView letterGrid = view.findViewById(R.id.eng_alphabet_grid);
        // Disabled so the letters are only displayed and ignore taps.
        letterGrid.setEnabled(false);
        letterGrid.setAdapter(new ArrayAdapter(getContext(), R.layout.raidynas_grid, R.id.grid_text, charsEn));
        fitGridHeight(letterGrid);
        // Suformatuojamas ir užpildomas tinklelis su lietuviškomis raidėmis.
        final String[] charsLt = getResources().getStringArray(R.array.lietuviska_abecele_text);
        final GridView letterGridLt = view.findViewById(R.id.lith_alphabet_grid);
        letterGridLt.setEnabled(false);
        letterGridLt.setAdapter(new ArrayAdapter(getContext(), R.layout.raidynas_grid, R.id.grid_text, charsLt));
        fitGridHeight(letterGridLt);

    }

}
