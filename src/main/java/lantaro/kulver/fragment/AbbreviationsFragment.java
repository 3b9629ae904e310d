/*
 * Shows a table of abbreviations built from a JSON string resource. onCreateView picks the screen
 * title from the "fragment" argument and inflates the layout. onViewCreated uses the same argument
 * to choose the Lithuanian or English JSON and turns each inner array into a row of TextView
 * cells. The host activity, held from onAttach to onDetach, supplies the dp-to-pixel conversion
 * for cell padding.
 */
package lantaro.kulver.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lantaro.kulver.activity.LithDict4DroidActivity;
import lantaro.kulver.front.R;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

/**
 * Fragmentas, kuriame pateikiami žodžių sutrumpinimai:
 *   1. Angliški.
 *   2. Lietuviški.
 */
public class AbbreviationsFragment extends Fragment {

    /**
     * The host activity is needed for its AppState's dp-to-pixel conversion when padding the
     * cells.
     */
    private LithDict4DroidActivity activity;

    /**
     * The cast requires the host to be a LithDict4DroidActivity; the field stays null for a
     * non-Activity context.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (LithDict4DroidActivity) context;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Parenka ir parodo pavadinimą.
        int parsedTitle;
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // The values 7854, 3215 and 5646 each map to their own title. Any other value falls
            // back to papildoma_informacija, and so does a missing key, since getInt then returns
            // 0.
            switch (arguments.getInt("fragment")) {
                case 7854:
                    parsedTitle = R.string.angliski_sutrumpinimai;
                    break;
                case 3215:
                    parsedTitle = R.string.lietuviski_sutrumpinimai;
                    break;
                case 5646:
                    parsedTitle = R.string.raidynas;
                    break;
                default:
                    parsedTitle = R.string.papildoma_informacija;
            }
        } else {
            parsedTitle = R.string.papildoma_informacija;
        }
        // The title is set before the view exists, so it shows even though the table is filled
        // later.
        requireActivity().setTitle(parsedTitle);
        return inflater.inflate(R.layout.sutrumpinimai, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The activity reference is dropped so the fragment does not keep it after detaching.
        activity = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        if (arguments != null) {
            int declaredAbbreviations;
            // Only 3215 selects the Lithuanian JSON. Every other value, including 7854, 5646 and
            // 0, loads the English one. Without arguments nothing is parsed and the table stays
            // empty.
            switch (arguments.getInt("fragment")) {
                case 3215:
                    declaredAbbreviations = R.string.lietuviski_sutrumpinimai_text_json;
                    break;
                default:
                    declaredAbbreviations = R.string.angliski_sutrumpinimai_text_json;
                    break;
            }
            // The resource must be a JSON array of arrays of strings: each inner array becomes one
            // row and each element one cell. For example, [["a","b"],["c","d"]] gives two rows of
            // two cells.
            final JsonArray dataTree = new Gson().fromJson(getResources().getString(declaredAbbreviations), JsonArray.class);
            final TableLayout table = view.findViewById(R.id.dataTable);
            // One params object is shared by every row and cell.
            final TableRow.LayoutParams rowLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);

            for (int i = 0; i < dataTree.size(); i ++) {
                final JsonArray dataCells = dataTree.get(i).getAsJsonArray();
                final TableRow row = new TableRow(getActivity());
                row.setLayoutParams(rowLayoutParams);

                for (int a = 0; a < dataCells.size(); a ++) {
                    TextView cellView = new TextView(getActivity());
                    cellView.setLayoutParams(rowLayoutParams);
                    cellView.setText(dataCells.get(a).getAsString());
                    // The padding is 10 dp on the left, top and right and none at the bottom. It
                    // reads the activity field for every cell, so the fragment must still be
                    // attached.
                    cellView.setPadding(
                        activity.appState.dpToPx(10),
                        activity.appState.dpToPx(10),
                        activity.appState.dpToPx(10),
                        0 // BOTTOM
                    );
                    cellView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    row.addView(cellView);
                }

                // Rows are added in array order, so the table keeps the JSON order.
                table.addView(row);
            }
        }
    }

}
