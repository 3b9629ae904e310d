/*
 * Walks through the main activity's drawer screens as a user would: creating, filling, renaming
 * and deleting a word category, then opening the abbreviation tables and the alphabets. Each test
 * starts with a fresh activity and waits until it leaves the background state. Every click, key or
 * dialog action is followed by idling, so the fragment transactions and posted work it starts have
 * run. Back is sent through onKeyDown; it steps from a detail screen to its list and from the list
 * to the main screen, where the entry looked up first must still be shown. The last test checks
 * that failures only broadcast a snackbar message.
 */
package lantaro.kulver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import adapters.CategoryListAdapter;
import data.CategoryManager;
import lantaro.kulver.activity.LithDict4DroidActivity;
import lantaro.kulver.front.R;
import model.SearchResult;
import testsupport.TestSupport;
import ui.DialogHelper;

/** Drawer rows 6 (word categories) and 8 (additional information), as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class CategoryAndInfoScreensTest {
    private LithDict4DroidActivity activity;

    @Before
    public void start() throws Exception {
        TestSupport.resetSingletons();
        activity = Robolectric.buildActivity(LithDict4DroidActivity.class).setup().get();
        // Waits until startup has finished, so drawer clicks reach the screens the test expects.
        TestSupport.idleUntil(() -> !activity.keepInBackground);
    }

    private void idle() throws Exception {
        // The condition already holds, so the call serves only to let queued work run.
        TestSupport.idleUntil(() -> true);
    }

    private void click(int listId, int position) throws Exception {
        ListView list = activity.findViewById(listId);
        // No row view is passed, and the position doubles as the row id.
        list.performItemClick(null, position, position);
        idle();
    }

    private void back() throws Exception {
        // Back is sent straight to onKeyDown, so the activity's own Back handling runs without a
        // key dispatch.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Types the name into the open category edit dialog and confirms it. */
    private void confirmName(String name) throws Exception {
        // The dialog is shown by posted work, so idling has to come before the latest dialog is
        // read.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.categoryTitle)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Looks the word up on the main screen, so that the screens below open over a shown entry. */
    private void lookUp(String word) throws Exception {
        // The search text is set on MainFragment, found by its tag, and the search button then
        // runs the lookup.
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("mainfragtag");
        main.setSearchText(word, false);
        activity.findViewById(R.id.searchButton).performClick();
        idle();
    }

    /** The main screen is back with its drawer unlocked and the entry shown again; one more Back closes it. */
    private void assertMainScreenUnlockedWithTree() throws Exception {
        DrawerLayout drawer = activity.findViewById(R.id.meniu);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
        assertEquals("tree", ((TextView) activity.findViewById(R.id.wordText)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detailLayout).getVisibility());
        // On the main screen with an entry shown, Back hides the entry and clears the current word
        // instead of leaving.
        back();
        assertEquals(View.GONE, activity.findViewById(R.id.detailLayout).getVisibility());
        assertEquals("", activity.appState.getCurrentWord().word);
    }

    @Test
    public void categoryIsCreatedFilledRenamedAndDeleted() throws Exception {
        lookUp("tree");
        click(R.id.kairys_meniu, 6);
        ListView categories = activity.findViewById(R.id.word_cat_list);
        CategoryListAdapter adapter = (CategoryListAdapter) categories.getAdapter();
        // The category list has one more row than there are categories. View position 0 opens the
        // name dialog and position 1 is the first category, while getItem(0) returns that
        // category; after "Daiktai" is added, the count is 2.
        click(R.id.word_cat_list, 0);
        confirmName("Daiktai");
        assertEquals(2, adapter.getCount());
        assertEquals("Daiktai", adapter.getItem(0).kategorija);

        // The word goes in through the category dialog of the main screen.
        SearchResult book = new SearchResult(1, "book", "[bʊk]", "knyga", false, true, false);
        // Opens the category picker the main screen shows for a word. Its content is a plain
        // ListView of categories, and row 0 is "Daiktai".
        DialogHelper.showCategoryDialog(activity, book);
        ListView dialogList = (ListView) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
        dialogList.performItemClick(null, 0, 0);
        idle();

        // Builds a fresh row view at position 1 to read the word count, which is 1 after the
        // filing above.
        View row = adapter.getView(1, null, categories);
        assertEquals(activity.getString(R.string.kategorijos_zodziu_skaicius, 1),
                ((TextView) row.findViewById(R.id.kategorijos_zodziu_skaicius)).getText().toString());
        // The row's edit button opens the same name dialog, this time to rename the category.
        row.findViewById(R.id.kategorija_redaguoti).performClick();
        confirmName("Knygos");
        assertEquals("Knygos", adapter.getItem(0).kategorija);

        // Position 1 opens the category's word list; clicking its only word shows that word and
        // its translation in an expanded bottom sheet.
        click(R.id.word_cat_list, 1);
        ListView words = activity.findViewById(R.id.wordsInCategory);
        assertEquals(1, words.getAdapter().getCount());
        click(R.id.wordsInCategory, 0);
        assertEquals("book", ((TextView) activity.findViewById(R.id.kategorijojeZodis)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.kategorijojeVertimas)).getText().toString().startsWith("knyga"));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.from(activity.findViewById(R.id.vertimas_kategorijoje)).getState());

        // Back closes the word list and returns to the category screen.
        back();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof WordCategoriesFragment);
        // The adapter is fetched again from the list now in the layout, rather than reusing the
        // one from before the word list opened.
        adapter = (CategoryListAdapter) ((ListView) activity.findViewById(R.id.word_cat_list)).getAdapter();
        // The id is read before the delete, because only this id can show afterwards that the
        // category's word links were dropped.
        int id = adapter.getItem(0).getId();
        // Deleting through the row's button leaves only the creation row, so getItem(0) is null.
        adapter.getView(1, null, categories).findViewById(R.id.kategorija_trinti).performClick();
        assertEquals(1, adapter.getCount());
        assertNull(adapter.getItem(0));
        assertTrue(CategoryManager.getInstance(activity).getWords(id).isEmpty());

        // Back from the category screen goes straight to the main screen.
        back();
        assertMainScreenUnlockedWithTree();
    }

    @Test
    public void additionalInfoOpensBothTablesAndTheAlphabets() throws Exception {
        lookUp("tree");
        click(R.id.kairys_meniu, 8);
        // There are three rows: two tables, checked in the loop below, and the alphabets.
        assertEquals(3, ((ListView) activity.findViewById(R.id.extra_info)).getAdapter().getCount());

        String[] firstCells = {"a, adj", "bdv."};
        int[] titles = {R.string.angliski_sutrumpinimai, R.string.lietuviski_sutrumpinimai};
        // Each table sets the activity title to its own string, fills more than five rows and
        // returns to the info list on Back.
        for (int i = 0; i < 2; i++) {
            click(R.id.extra_info, i);
            assertEquals(activity.getString(titles[i]), activity.getTitle().toString());
            TableLayout table = activity.findViewById(R.id.dataTable);
            assertTrue(table.getChildCount() > 5);
            TextView cell = (TextView) ((TableRow) table.getChildAt(0)).getChildAt(0);
            assertEquals(firstCells[i], cell.getText().toString());
            back();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AdditionalInfoFragment);
        }

        click(R.id.extra_info, 2);
        // The alphabet screen shows 26 and 32 letters in its two grids.
        assertEquals(26, ((GridView) activity.findViewById(R.id.eng_alphabet_grid)).getAdapter().getCount());
        assertEquals(32, ((GridView) activity.findViewById(R.id.lith_alphabet_grid)).getAdapter().getCount());
        // The first Back leaves the alphabets and the second leaves the info list.
        back();
        back();
        assertMainScreenUnlockedWithTree();
    }

    /**
     * Scans every broadcast the application sent for a "showSnackbar" action whose msgInt extra
     * matches; a missing extra reads as 0.
     */
    private boolean snackbarSent(int message) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("showSnackbar".equals(intent.getAction()) && intent.getIntExtra("msgInt", 0) == message) return true;
        }
        return false;
    }

    @Test
    public void duplicateNameAndUnknownWordOnlyShowAMessage() throws Exception {
        CategoryManager manager = CategoryManager.getInstance(activity);
        manager.add("Daiktai");
        // A word with an empty translation that the dictionary does not know, filed directly
        // through the manager.
        SearchResult unknown = new SearchResult("nėražodžio", "");
        manager.addToCategory(unknown, manager.getCategories().get(0).getId());
        click(R.id.kairys_meniu, 6);
        click(R.id.word_cat_list, 0);
        // Creating a second "Daiktai" is refused with kategorija_egzistuoja, and the list still
        // holds the one category plus the creation row.
        confirmName("Daiktai");
        assertTrue(snackbarSent(R.string.kategorija_egzistuoja));
        assertEquals(2, ((ListView) activity.findViewById(R.id.word_cat_list)).getAdapter().getCount());

        click(R.id.word_cat_list, 1);
        // Opening the unknown word sends klaida_zodzio_kategorijoje and leaves the bottom sheet
        // collapsed.
        click(R.id.wordsInCategory, 0);
        assertTrue(snackbarSent(R.string.klaida_zodzio_kategorijoje));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED,
                BottomSheetBehavior.from(activity.findViewById(R.id.vertimas_kategorijoje)).getState());
    }
}
