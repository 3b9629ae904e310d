/*
 * Drives the launcher activity through Robolectric and checks the main screen a user first meets:
 * the drawer rows and title, suggestions while typing, lookups in both directions, link taps,
 * not-found matches, online translation, the low-space snackbar, the favourite star and the back
 * key. Each test starts in setUp, which clears the static singletons before anything builds so no
 * state from an earlier test's application leaks in. It then builds the activity and runs the main
 * looper until keepInBackground turns false, because the dictionary loads on a worker thread. The
 * helpers search, text and idle all work on the main looper, and every assertion reads views or
 * AppState only after idling.
 */
package lantaro.kulver.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;

import app.dictionary.AppState;
import data.FavoritesStore;
import lantaro.kulver.activity.LithDict4DroidActivity;
import lantaro.kulver.front.R;
import stubserver.StubServer;
import testsupport.TestSupport;

/** The main screen as a user meets it, from the launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private LithDict4DroidActivity activity;
    private MainFragment main;

    /**
     * Order matters here: the singletons must be cleared before the activity is built, or the new
     * activity would pick up instances made for a previous test's application.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        // Builds the activity with the same MAIN/LAUNCHER intent the launcher sends, so any
        // start-up branch that looks at the intent behaves as on a device.
        activity = Robolectric.buildActivity(LithDict4DroidActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        TestSupport.idleUntil(() -> !activity.keepInBackground);
        // The tests rely on MainFragment being added under the tag "mainfragtag"; a lookup with
        // any other tag returns null and every test would fail with a NullPointerException.
        main = (MainFragment) activity.getSupportFragmentManager().findFragmentByTag("mainfragtag");
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Passes false as the second argument, while the suggestion test passes true; here the search
     * button starts the lookup, and idling lets the result reach the views before the caller reads
     * them.
     */
    private void search(String word) {
        main.setSearchText(word, false);
        activity.findViewById(R.id.searchButton).performClick();
        idle();
    }

    @Test
    public void opensWithTheDrawerOfTenRows() {
        ListAdapter rows = ((ListView) activity.findViewById(R.id.kairys_meniu)).getAdapter();
        // Expects exactly ten rows, with the about row at index 0 and the reset row at index 9,
        // the last one.
        assertEquals(10, rows.getCount());
        assertEquals(activity.getString(R.string.menu_about), rows.getItem(0));
        assertEquals(activity.getString(R.string.menu_reset), rows.getItem(9));
        assertEquals(activity.getString(R.string.app_name_eng_lith), activity.getTitle().toString());
        assertTrue(activity.findViewById(R.id.meniu) instanceof DrawerLayout);
    }

    @Test
    public void rotationLeavesNoNetworkCallbackOfTheOldScreen() {
        // The count includes the callback registered by the activity built in setUp, which stays
        // alive for the whole test.
        ShadowConnectivityManager connectivity = shadowOf(activity.getSystemService(ConnectivityManager.class));
        int callbacks = connectivity.getNetworkCallbacks().size();
        ActivityController<LithDict4DroidActivity> screen = Robolectric.buildActivity(LithDict4DroidActivity.class).setup();
        screen.recreate();
        // A second activity adds one callback; recreating it must unregister the old instance's
        // callback as it registers the new one, so the total ends at callbacks + 1 and not + 2.
        assertEquals(callbacks + 1, connectivity.getNetworkCallbacks().size());
    }

    @Test
    public void typingShowsSuggestionsOfTheDirection() throws Exception {
        main.searchEdit.requestFocus();
        main.setSearchText("good", true);
        // Suggestions arrive asynchronously, so the test polls until the adapter holds three
        // entries, and the typed word itself must come first.
        TestSupport.idleUntil(() -> main.searchEdit.getAdapter().getCount() == 3);
        assertEquals("good", main.searchEdit.getAdapter().getItem(0));
    }

    @Test
    public void searchShowsTheEntryInBothDirections() {
        search("book");
        assertEquals("book", text(R.id.wordText));
        assertEquals("[bʊk]", text(R.id.auxText));
        assertTrue(text(R.id.translationText).startsWith("knyga"));
        assertEquals("book", AppState.getInstance().getCurrentWord().word);

        // The direction button flips AppState to Lithuanian to English, switches the title and
        // hides the detail layout at once, without waiting on the looper.
        activity.findViewById(R.id.directionButton).performClick();
        assertFalse(AppState.getInstance().isEnglishToLithuanian());
        assertEquals(activity.getString(R.string.app_name_lith_eng), activity.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.detailLayout).getVisibility());
        // The query is typed without the accent, but auxText shows the accented headword the
        // dictionary returns.
        search("šuo");
        assertEquals("šuõ", text(R.id.auxText));
        assertEquals("dog", text(R.id.translationText));
    }

    @Test
    public void aLinkInTheTranslationOpensThatWord() {
        search("book");
        TextView translation = activity.findViewById(R.id.translationText);
        Spannable spans = (Spannable) translation.getText();
        // Takes the first link span; the test expects it to point to "notebook".
        URLSpan link = spans.getSpans(0, spans.length(), URLSpan.class)[0];
        Layout layout = translation.getLayout();
        // Aims one character past the span start so the touch falls inside the link rather than on
        // its edge.
        int offset = spans.getSpanStart(link) + 1;
        int line = layout.getLineForOffset(offset);
        // Layout coordinates are measured from the text area, so the total left and top padding is
        // added to turn them into view coordinates; y is the middle of the link's line.
        float x = layout.getPrimaryHorizontal(offset) + translation.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + translation.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time make a tap that the link handling turns into
        // a lookup of the linked word.
        translation.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        translation.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertEquals("notebook", text(R.id.wordText));
    }

    @Test
    public void anUnknownWordShowsTheContainingMatches() {
        // "ook" is not a headword, so the not-found text shows and the results list holds the two
        // entries that contain it, and the current word is marked as a phrase.
        search("ook");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.notFoundText).getVisibility());
        ListView matches = activity.findViewById(R.id.resultsList);
        assertEquals(2, matches.getAdapter().getCount());
        assertTrue(AppState.getInstance().getCurrentWord().phrase);
    }

    @Test
    public void anUnknownPhraseIsTranslatedOnlineWhenAsked() throws Exception {
        // The preference is committed before the search so it is already set when the lookup falls
        // through to online translation.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("auto_vertimas", true).commit();
        TestSupport.goOnline(activity);
        // The stub server is stopped in finally so a failed assertion does not leave its port open
        // for the next test.
        StubServer server = new StubServer("src/main/assets/dict").start();
        try {
            search("big tree");
            TextView online = activity.findViewById(R.id.onlineText);
            // The online reply comes back off the main thread, so the test polls for the view to
            // become visible before reading its text.
            TestSupport.idleUntil(() -> online.getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(R.string.vertimas_internetu, "didelis medis"), online.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aLoadingErrorTellsTheSpaceNeeded() {
        // The space figure travels as the string "12.50" and must appear unchanged in the
        // formatted snackbar text.
        activity.sendBroadcast(new Intent("loadingError").putExtra("megNeeded", "12.50"));
        idle();
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.nepakanka_vietos, "12.50"), snackbar.getText().toString());
    }

    @Test
    public void theFavouriteButtonTogglesTheWord() {
        search("apple");
        View star = activity.findViewById(R.id.favoriteButton);
        // Two clicks toggle the same word, so after the second one the store no longer holds it.
        star.performClick();
        assertTrue(FavoritesStore.getInstance(activity).isFavorite("apple"));
        star.performClick();
        assertFalse(FavoritesStore.getInstance(activity).isFavorite("apple"));
    }

    @Test
    public void backClosesTheDetail() {
        search("apple");
        assertTrue(main.showingDetail);
        // onKeyDown returning true means the back key was consumed by closing the detail; the
        // activity must not finish, which is checked last.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.showingDetail);
        assertEquals(View.GONE, activity.findViewById(R.id.detailLayout).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
