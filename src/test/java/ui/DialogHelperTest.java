/*
 * Opens the drawer rows' dialogs and the category dialog from a fully loaded main screen and
 * checks what each does: the about and changelog dialogs, the history and favourites lists with
 * picking and clearing, letter insertion, the loading guard, reports of missing words, suggestions
 * and category assignment. setUp matches the main-screen tests but builds the activity without an
 * intent and then goes online, so the rows that need the network open their dialogs unless a test
 * turns it off. menu clicks a drawer row by position and returns the newest dialog
 * ShadowAlertDialog has recorded. Tests that expect no dialog call ShadowAlertDialog.reset first,
 * otherwise the previous dialog would still be returned and the null check would fail.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.dictionary.AppState;
import data.CategoryManager;
import data.FavoritesStore;
import data.HistoryStore;
import lantaro.kulver.activity.LithDict4DroidActivity;
import lantaro.kulver.fragment.MainFragment;
import lantaro.kulver.front.R;
import stubserver.StubServer;
import testsupport.TestSupport;

/** The drawer rows' dialogs and the category dialog, opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    private LithDict4DroidActivity activity;
    private MainFragment main;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        activity = Robolectric.buildActivity(LithDict4DroidActivity.class).setup().get();
        TestSupport.idleUntil(() -> !activity.keepInBackground);
        main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("mainfragtag");
        TestSupport.goOnline(activity);
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void search(String word) {
        main.setSearchText(word, false);
        activity.findViewById(R.id.searchButton).performClick();
        idle();
    }

    /**
     * The row positions the tests use are 0 about, 2 report, 3 suggestion, 4 favourites, 5 history
     * and 7 insert letter.
     */
    private AlertDialog menu(int row) {
        ListView drawer = activity.findViewById(R.id.kairys_meniu);
        drawer.performItemClick(null, row, row);
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void pick(AlertDialog dialog, int position) {
        // The shadow's view is the dialog's item list, and clicking it by position picks that
        // entry.
        AdapterView<?> list = (AdapterView<?>) shadowOf(dialog).getView();
        list.performItemClick(null, position, position);
    }

    /** The text of the snackbar shown in the window of the given view. */
    private String snackbar(View root) {
        // Idles first so a snackbar still waiting on the looper has been added to the window
        // before it is looked up.
        idle();
        // Searches from the root view of the given view, so passing a view inside a dialog finds a
        // snackbar shown in that dialog's window; null means no snackbar is shown.
        TextView text = root.getRootView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void aboutOpensTheChangelog() {
        AlertDialog about = menu(0);
        assertEquals(activity.getString(R.string.menu_about), shadowOf(about).getTitle().toString());
        about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.getString(R.string.pakeitimai_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void historyListsNewestFirstAndPicksClearsAndWarns() {
        search("apple");
        activity.findViewById(R.id.directionButton).performClick();
        search("šuo");
        AlertDialog history = menu(5);
        AdapterView<?> list = (AdapterView<?>) shadowOf(history).getView();
        // The history is listed newest first: the Lithuanian word searched last comes before
        // "apple".
        assertEquals("šuo", list.getItemAtPosition(0));
        assertEquals("apple", list.getItemAtPosition(1));
        // Picking "apple" also switches the direction back to English to Lithuanian, because that
        // is the direction it was searched in.
        pick(history, 1);
        // The picked word brings its own direction back.
        assertTrue(AppState.getInstance().isEnglishToLithuanian());
        assertEquals("apple", ((TextView) activity.findViewById(R.id.wordText)).getText().toString());

        // The positive button clears the history; once it is empty, row 5 opens no dialog and
        // shows a snackbar instead.
        menu(5).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(HistoryStore.getInstance(activity).isEmpty());
        ShadowAlertDialog.reset();
        assertNull(menu(5));
        assertEquals(activity.getString(R.string.istorija_tuscia), snackbar(activity.getWindow().getDecorView()));
    }

    @Test
    public void favouritesPickClearAndWarn() {
        search("apple");
        activity.findViewById(R.id.favoriteButton).performClick();
        // Resetting the main fragment clears the shown word, so the word on screen afterwards can
        // only come from the favourites pick.
        main.reset();
        pick(menu(4), 0);
        assertEquals("apple", ((TextView) activity.findViewById(R.id.wordText)).getText().toString());

        menu(4).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, FavoritesStore.getInstance(activity).getCount());
        // Clearing the favourites also clears the favourite flag of the word on screen.
        assertFalse(AppState.getInstance().getCurrentWord().favorite);
        ShadowAlertDialog.reset();
        assertNull(menu(4));
        assertEquals(activity.getString(R.string.favoritu_nera), snackbar(activity.getWindow().getDecorView()));
    }

    @Test
    public void insertLetterAppendsIt() {
        main.setSearchText("s", false);
        // Entry 5 of the letter list is appended to the existing text rather than replacing it.
        pick(menu(7), 5);
        assertEquals("sš", main.searchEdit.getText().toString());
    }

    @Test
    public void rowsThatNeedTheDictionaryWaitForIt() {
        // Setting keepInBackground makes the screen count as still loading, so row 5 shows the
        // loading snackbar instead of its dialog.
        activity.keepInBackground = true;
        ShadowAlertDialog.reset();
        assertNull(menu(5));
        assertEquals(activity.getString(R.string.loading), snackbar(activity.getWindow().getDecorView()));
    }

    @Test
    public void reportOfAMissingWordNeedsOwnTranslation() {
        search("zzz");
        AlertDialog report = menu(2);
        report.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty suggested translation keeps the report dialog open, and the warning appears in
        // the dialog's own window, found through its edit field.
        assertTrue(report.isShowing());
        assertEquals(activity.getString(R.string.tuscias_vertimas), snackbar(report.findViewById(R.id.reportEdit)));
    }

    @Test
    public void reportOfAShownWordReachesTheServerAndItsReplyIsShown() throws Exception {
        StubServer server = new StubServer("src/main/assets/dict").start();
        try {
            search("apple");
            AlertDialog report = menu(2);
            ((EditText) report.findViewById(R.id.reportEdit)).setText("obuolys");
            report.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.idleUntil(() -> activity.getString(R.string.sekmingai_nusiusta)
                    .equals(snackbar(activity.getWindow().getDecorView())));
            // The server must receive exactly these three form fields on the first request to that
            // path, with the direction sent as "EN".
            assertEquals(Map.of("word", "apple", "dict", "EN", "suggest", "obuolys"),
                    server.received("/Data_Receiver/addPataisymas").get(0));
        } finally {
            server.stop();
        }
    }

    @Test
    public void blankSuggestionWarnsAndOfflineGivesTheConnectionSnackbar() {
        AlertDialog suggestion = menu(3);
        EditText text = suggestion.findViewById(R.id.suggestionEdit);
        // Text made only of spaces counts as blank.
        text.setText("  ");
        suggestion.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.tuscias_pasiulymas), snackbar(text));
        suggestion.dismiss();

        // Turns the default network off after setUp had put it on Wi-Fi, so row 3 opens no dialog
        // and shows the connection snackbar.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        ShadowAlertDialog.reset();
        assertNull(menu(3));
        assertEquals(activity.getString(R.string.klaida_siunciant_internetas), snackbar(activity.getWindow().getDecorView()));
    }

    @Test
    public void categoryDialogAddsMovesAndRemovesTheWord() {
        CategoryManager manager = CategoryManager.getInstance(activity);
        manager.add("Maistas");
        manager.add("Gyvūnai");
        search("apple");
        View button = activity.findViewById(R.id.categoryButton);

        button.performClick();
        // Picking entry 0 puts the shown word in the first category added.
        pick(ShadowAlertDialog.getLatestAlertDialog(), 0);
        assertEquals("Maistas", manager.getCategory(AppState.getInstance().getCurrentWord()).kategorija);

        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = (ListView) shadowOf(dialog).getView();
        // A manual measure and layout make the list create its row views, so the checked state of
        // row 0 can be read.
        list.measure(0, 0);
        list.layout(0, 0, 500, 500);
        assertTrue(((CheckedTextView) list.getChildAt(0)).isChecked());
        // Picking another entry moves the word to that category instead of adding a second one.
        pick(dialog, 1);
        assertEquals("Gyvūnai", manager.getCategory(AppState.getInstance().getCurrentWord()).kategorija);

        button.performClick();
        // Picking the entry of the word's current category again takes the word out of every
        // category.
        pick(ShadowAlertDialog.getLatestAlertDialog(), 1);
        assertFalse(manager.hasCategory("apple"));
    }
}
