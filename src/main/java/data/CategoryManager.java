/*
 * Manages the user's categories and the words assigned to them, passing each call to one
 * UserDatabaseHelper. One instance serves the process; it is created on the first getInstance from
 * the application context, so no activity is kept alive. add and rename check for a clash before
 * writing and look the name up again afterwards, so their result reflects what the database holds.
 */
package data;

import android.content.Context;

import app.dict.UserDatabaseHelper;
import model.Category;
import model.CategoryWordEntry;
import model.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's word categories (table categories) and the words put into them (table
 * word_categories). A word belongs to at most one category.
 */
public class CategoryManager {
    private static CategoryManager instance = null;
    private final UserDatabaseHelper helper;

    private CategoryManager(Context context) {
        // Opens its own helper; FavoritesStore and HistoryStore each open another with their own
        // argument.
        helper = new UserDatabaseHelper(context, 8451);
    }

    public static CategoryManager getInstance(Context context) {
        if(instance == null) {
            instance = new CategoryManager(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * False when a category of that name already exists.
     */
    public boolean add(String name) {
        // Example: add("Verbs") when "Verbs" exists returns false without writing. Otherwise the
        // result is whether the lookup after the insert finds the name.
        if(helper.findCategory(name) != null) return false;
        helper.addCategory(name);
        return helper.findCategory(name) != null;
    }

    /**
     * False when a category named newName already exists (also when the name is unchanged).
     */
    public boolean rename(String oldName, String newName) {
        // rename("a", "a") returns false, because "a" is found as an existing name.
        if(helper.findCategory(newName) != null) return false;
        helper.updateCategory(oldName, newName);
        return helper.findCategory(newName) != null;
    }

    /**
     * Removes the category together with its words' links.
     */
    public void delete(String name) {
        Category category = helper.findCategory(name);
        if(category == null) return;
        // The id found through the name is needed to remove the links. The links are removed
        // before the category row itself.
        helper.removeWordCategoriesByCategory(category.getId());
        helper.removeCategory(name);
    }

    /**
     * Never null: empty when the query fails.
     */
    public List<Category> getCategories() {
        List<Category> categories = helper.getAllCategories();
        return categories != null ? categories : new ArrayList<>();
    }

    public int getCategoryCount() {
        return helper.countCategories();
    }

    public int getWordCount(int categoryId) {
        return helper.countWordsInCategory(categoryId);
    }

    /**
     * The words put into the category; never null.
     */
    public List<CategoryWordEntry> getWords(int categoryId) {
        List<CategoryWordEntry> words = helper.getWordCategoriesByCategory(categoryId);
        return words != null ? words : new ArrayList<>();
    }

    public boolean hasCategory(String word) {
        return helper.hasWordCategory(word);
    }

    /**
     * The word's category, or null when it is in none.
     */
    public Category getCategory(SearchResult item) {
        int id = helper.getCategoryIdForWord(item);
        // The helper returns -1 for a word with no category.
        return id != -1 ? helper.findCategoryById(id) : null;
    }

    /**
     * Does nothing when the word is already in a category.
     */
    public void addToCategory(SearchResult item, int categoryId) {
        helper.addWordToCategory(item, categoryId);
    }

    public void removeFromCategory(String word) {
        helper.removeWordCategory(word);
    }
}
