/*
 * Shows a Snackbar in the activity's fragment container, anchored to the ad view, with its
 * background colour picked from an int type code. The resource-id overload resolves the text and
 * then delegates to the String one.
 */
package app.dictionary;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

import lantaro.kulver.front.R;

public class SnackbarHelper {
    public static void showSnackbar(Activity activity, int text, int duration, int bgInt) {
        showSnackbar(activity, activity.getText(text).toString(), duration, bgInt);
    }

    public static void showSnackbar(Activity activity, String text, int duration, int bgInt) {
        Snackbar snack = Snackbar.make(activity.findViewById(R.id.fragment_container), text, duration)
                .setAnchorView(R.id.adView);
        // The type code chooses the background colour
        int color;
        switch(bgInt) {
            case 6544:
                color = R.color.info_snackbar;
                break;
            case 6458:
                color = R.color.confirm_snackbar;
                break;
            case 4786:
                color = R.color.error_snackbar;
                break;
            case 2154:
                color = R.color.warning_snackbar;
                break;
            // Any code other than the four listed gets the platform's dark background.
            default:
                color = android.R.color.background_dark;
                break;
        }
        snack.setBackgroundTint(activity.getResources().getColor(color, activity.getTheme()));
        snack.show();
    }
}
