/*
 * Exercises CategoryManager against the Robolectric application. Words are filed into categories
 * and read back, names must stay unique on both add and rename, and deleting a category also drops
 * the links of the words filed in it.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.Category;
import model.SearchResult;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CategoryManagerTest {
    private CategoryManager manager;

    @Before
    public void setUp() throws Exception {
        // The singletons are cleared first, so getInstance returns a new manager and no category
        // from an earlier test is left behind.
        TestSupport.resetSingletons();
        Context context = RuntimeEnvironment.getApplication();
        manager = CategoryManager.getInstance(context);
    }

    @Test
    public void wordIsPutIntoAnAddedCategory() {
        assertTrue(manager.add("Gyvūnai"));
        Category animals = manager.getCategories().get(0);
        SearchResult cat = new SearchResult(9, "cat", "[kæt]", "katė", false, true, false);
        manager.addToCategory(cat, animals.getId());
        assertTrue(manager.hasCategory("cat"));
        assertEquals(animals.getId(), manager.getCategory(cat).getId());
        // getWords returns the filed word itself, with its zodis and puse values intact.
        assertEquals("cat", manager.getWords(animals.getId()).get(0).zodis);
        assertTrue(manager.getWords(animals.getId()).get(0).puse);
    }

    @Test
    public void namesStayUniqueAndDeleteDropsTheWordLinks() {
        assertTrue(manager.add("Maistas"));
        assertFalse(manager.add("Maistas"));
        assertTrue(manager.add("Gėrimai"));
        // Renaming onto a name that is already taken returns false, just as a duplicate add does,
        // and "Gėrimai" stays free to be renamed below.
        assertFalse(manager.rename("Gėrimai", "Maistas"));
        assertTrue(manager.rename("Gėrimai", "Kita"));

        // Index 0 is the first category added, "Maistas", which is the one deleted below.
        int id = manager.getCategories().get(0).getId();
        manager.addToCategory(new SearchResult(7, "bread", "", "duona", false, true, false), id);
        assertEquals(1, manager.getWordCount(id));
        manager.delete("Maistas");
        assertEquals(1, manager.getCategoryCount());
        assertFalse(manager.hasCategory("bread"));
        // A SearchResult built only from word and translation finds no category either once the
        // link is gone.
        assertNull(manager.getCategory(new SearchResult("bread", "duona")));
    }
}
