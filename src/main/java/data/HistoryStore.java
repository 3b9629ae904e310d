/*
 * Keeps the lookup history through its own UserDatabaseHelper, created once per process from the
 * application context. A stored word can be rebuilt into a SearchResult so it can be looked up
 * again.
 */
package data;

import android.content.Context;

import app.dict.UserDatabaseHelper;
import model.HistoryEntry;
import model.SearchResult;

/**
 * The looked-up words (table history), newest first; side is true for English-Lithuanian.
 */
public class HistoryStore {
    private static HistoryStore instance = null;
    private final UserDatabaseHelper helper;

    private HistoryStore(Context context) {
        helper = new UserDatabaseHelper(context, 7548);
    }

    public static HistoryStore getInstance(Context context) {
        if(instance == null) {
            instance = new HistoryStore(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Only the first lookup of a word is stored.
     */
    public void addWord(String word, boolean side) {
        helper.addHistory(word, side);
    }

    /**
     * The stored word with its direction, so it can be looked up again; null when not in history.
     */
    public SearchResult getEntry(String word) {
        HistoryEntry entry = helper.findHistory(word);
        if(entry == null) return null;
        // Only word and side are set; id and every other field keep what a new SearchResult holds.
        SearchResult result = new SearchResult();
        result.word = entry.word;
        result.side = entry.side;
        return result;
    }

    public String[] getHistory() {
        return helper.getHistoryWords();
    }

    public boolean isEmpty() {
        return helper.isHistoryEmpty();
    }

    public int getCount() {
        return helper.countHistory();
    }

    /**
     * Null when the history is empty.
     */
    public HistoryEntry getRandomEntry() {
        return helper.getRandomHistory();
    }

    public void clear() {
        helper.clearHistory();
    }
}
