/*
 * Robolectric tests of DatabaseViewModel on the shipped dictionary. Each test starts a view model
 * and waits for its "loadingDone" broadcast. The tests then check the first copy, lookups in both
 * directions, history and favourites, deletes and updates through DictionaryDatabase, and copying
 * again over an older revision.
 */
package app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.dict.DictionaryDatabase;
import app.model.AccentedWordEntry;
import data.FavoritesStore;
import data.HistoryStore;
import model.SearchResult;
import storage.DatabaseCopier;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class DatabaseViewModelTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    private long loadingDoneCount() {
        // The loading thread adds to this synchronized list while the test reads it.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        synchronized (sent) {
            return sent.stream().map(Intent::getAction).filter("loadingDone"::equals).count();
        }
    }

    private DatabaseViewModel start() throws Exception {
        // Broadcasts already sent are counted first, so a second start in the same test waits for
        // its own announcement and not the earlier one.
        long before = loadingDoneCount();
        DatabaseViewModel vm = new DatabaseViewModel(app);
        vm.initialize();
        TestSupport.idleUntil(() -> loadingDoneCount() > before);
        return vm;
    }

    @Test
    public void firstStartCopiesTheDictionaryAndAnnouncesIt() throws Exception {
        File db = app.getDatabasePath(DictionaryDatabase.getDictionaryDatabaseName());
        // No copy exists at the start, so this run covers the first copy.
        assertFalse(db.exists());
        DatabaseViewModel vm = start();
        assertFalse(vm.isLoading());
        assertTrue(db.exists());
        assertTrue(DatabaseCopier.isSameRevision());
    }

    @Test
    public void lookupFindsEntriesInBothDirections() throws Exception {
        DatabaseViewModel vm = start();
        SearchResult house = vm.lookupWord("house", true);
        // An English entry keeps its phonetics in aux and its senses as lines joined by newlines,
        // one of them holding a link.
        assertEquals("[haʊs]", house.aux);
        assertTrue(house.side);
        assertEquals("namas\npastatas\ndar žr. <a href=\"home\"><u>home</u></a>", house.translation);
        // found by its plaintext, shown in its own spelling with the accented form
        SearchResult word = vm.lookupWord("zodis", false);
        assertEquals("žodis", word.word);
        assertEquals("žõdis", word.aux);
        assertEquals("word", word.translation);
        assertFalse(word.side);
        // The English word has no Lithuanian-English entry, so the lookup gives null.
        assertEquals(null, vm.lookupWord("house", false));
    }

    @Test
    public void repeatedLookupIsInHistoryAndFavouriteIsSeen() throws Exception {
        DatabaseViewModel vm = start();
        // Two lookups of one word leave a single history row, stored with side false.
        vm.lookupWord("ačiū", false);
        SearchResult thanks = vm.lookupWord("ačiū", false);
        HistoryStore history = HistoryStore.getInstance(app);
        assertEquals(Arrays.asList("ačiū"), Arrays.asList(history.getHistory()));
        assertFalse(history.getEntry("ačiū").side);

        // saveWord toggles: the first call makes the word a favourite, later lookups report
        // favorite, and the stored favourite has the entry's id; the second call removes it.
        vm.saveWord(thanks);
        FavoritesStore favorites = FavoritesStore.getInstance(app);
        assertTrue(favorites.isFavorite("ačiū"));
        assertTrue(vm.lookupWord("ačiū", false).favorite);
        assertEquals(thanks.id, favorites.getFavorite("ačiū").id);
        vm.saveWord(thanks);
        assertFalse(favorites.isFavorite("ačiū"));
    }

    @Test
    public void deletingAWordInEitherDirectionCountsTheRowDeleted() throws Exception {
        DatabaseViewModel vm = start();
        DictionaryDatabase dictionary = new DictionaryDatabase(app);
        // Each delete reports one row, after which the word is no longer found in its direction.
        assertEquals(1, dictionary.deleteEnLt("house"));
        assertEquals(1, dictionary.deleteLtEn("žodis"));
        assertEquals(null, vm.lookupWord("house", true));
        assertEquals(null, vm.lookupWord("žodis", false));
    }

    @Test
    public void updatingALithuanianWordWithNoRowChangesNothing() throws Exception {
        start();
        AccentedWordEntry entry = new AccentedWordEntry();
        entry.zodis = "xyzzy";
        entry.vertimas = "nothing";
        // Updating a Lithuanian word that has no row reports 0 changed rows.
        assertEquals(0, new DictionaryDatabase(app).updateLtEn(entry));
    }

    @Test
    public void laterStartKeepsSameRevisionAndRecopiesAnOldOne() throws Exception {
        start();
        File db = app.getDatabasePath(DictionaryDatabase.getDictionaryDatabaseName());
        try (SQLiteDatabase w = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // The stored number is lowered by one to stand as an older copy, which isSameRevision
            // then rejects until the next start copies the dictionary again.
            w.execSQL("UPDATE version SET num = ? WHERE id = 0", new Object[]{DictionaryDatabase.getDatabaseVersion() - 1});
        }
        assertFalse(DatabaseCopier.isSameRevision());
        start();
        assertTrue(DatabaseCopier.isSameRevision());
    }
}
