/*
 * Keeps the favourite words through its own UserDatabaseHelper, created once per process from the
 * application context. Favourites are toggled rather than set. They are read back as plain words
 * for lists, or rebuilt into a SearchResult so a favourite can be opened again.
 */
package data;

import android.content.Context;

import app.dict.UserDatabaseHelper;
import model.FavoriteEntry;
import model.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite words (table favorites), newest first; puse is true for English-Lithuanian.
 */
public class FavoritesStore {
    private static FavoritesStore instance = null;
    private final UserDatabaseHelper helper;

    private FavoritesStore(Context context) {
        helper = new UserDatabaseHelper(context, 9648);
    }

    public static FavoritesStore getInstance(Context context) {
        if(instance == null) {
            instance = new FavoritesStore(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Marks the word a favourite, or unmarks it when it already is one.
     */
    public void save(SearchResult item) {
        // Calling it twice for the same word leaves the favourites as they were.
        helper.toggleFavorite(item);
    }

    public boolean isFavorite(String word) {
        return helper.hasFavorite(word);
    }

    /**
     * The favourite words, newest first; empty when there are none.
     */
    public List<String> getFavorites() {
        List<String> words = new ArrayList<>();
        // The words keep the order in which the helper returns the entries.
        for(FavoriteEntry entry : helper.getFavorites()) {
            words.add(entry.zodis);
        }
        return words;
    }

    /**
     * The stored word with its id and direction, so it can be looked up again; null when it is no
     * favourite.
     */
    public SearchResult getFavorite(String word) {
        FavoriteEntry entry = helper.findFavorite(word);
        if(entry == null) return null;
        // Only id, word, side and favorite are set; every other field keeps what a new
        // SearchResult holds.
        SearchResult result = new SearchResult();
        result.id = entry.wordId;
        result.word = entry.zodis;
        result.side = entry.puse;
        result.favorite = true;
        return result;
    }

    public int getCount() {
        return helper.countFavorites();
    }

    /**
     * Null when there are no favourites.
     */
    public FavoriteEntry getRandomEntry() {
        return helper.getRandomFavorite();
    }

    public void clear() {
        helper.clearFavorites();
    }
}
