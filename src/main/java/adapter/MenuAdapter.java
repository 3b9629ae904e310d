/*
 * Pairs each label of the meniu_punktai string array with the icon at the same index of ICONS,
 * drawn at the row's start.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import lantaro.kulver.front.R;

/**
 * The rows of the drawer menu, an icon and a label each, in the order the main screen's menu
 * handler reads the positions: 0 about, 1 settings, 2 report, 3 suggestion, 4 favourites,
 * 5 history, 6 categories, 7 insert a letter, 8 additional information, 9 reset.
 */
public class MenuAdapter extends ArrayAdapter<String> {
    /**
     * Indexed by row position, so it must keep the order of meniu_punktai and have at least as
     * many entries; a longer string array makes getView throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] ICONS = {
            android.R.drawable.ic_dialog_info, android.R.drawable.ic_menu_preferences,
            R.drawable.ic_menu_report, R.drawable.ic_suggestion, R.drawable.ic_fav,
            R.drawable.ic_menu_history, R.drawable.ic_menu_categories, R.drawable.ic_menu_insert,
            android.R.drawable.ic_menu_info_details, android.R.drawable.ic_menu_revert};

    public MenuAdapter(Context context, int resource) {
        super(context, resource, context.getResources().getStringArray(R.array.meniu_punktai));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // The relative start side puts the icon on the right in right-to-left layouts; the
        // resource's root view must be a TextView for the cast above.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(ICONS[position], 0, 0, 0);
        return row;
    }
}
