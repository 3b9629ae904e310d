/*
 * Gives the UI access to the bundled dictionary database and runs its one-time setup. initialize()
 * starts a background thread that copies the database from assets, or keeps an existing file if it
 * is readable, writable and of the same revision. That thread then opens DictionaryDatabase and
 * broadcasts "loadingDone" or "loadingError". The search, suggestion and lookup methods all read
 * the dictionary field, so it must be opened first, either by that thread or by initDictionary().
 * Exact lookups also record history when settings allow and report whether the word is a favorite.
 */
package app.dictionary;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import app.dict.DictionaryDatabase;
import app.model.AccentedWordEntry;
import app.model.AffixEntry;
import app.model.EbookEntry;
import formatting.TextFormatter;
import model.SearchResult;
import storage.DatabaseCopier;
import data.FavoritesStore;
import data.HistoryStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DatabaseViewModel extends AndroidViewModel {
    /**
     * Absolute path that getDatabasePath gives for the dictionary's file name; the copy is written
     * here and the existence and access checks read it.
     */
    private final String databasePath;
    /**
     * Stays null until copyDatabase passes its space check or initDictionary runs; every query
     * method dereferences it without checking.
     */
    private DictionaryDatabase dictionary;
    private final FavoritesStore favorites;
    private final HistoryStore history;
    private final Settings settings;
    private final TextFormatter textFormatter;
    /**
     * True when a copy succeeded or an existing file was accepted; it selects which broadcast
     * copyDatabase sends.
     */
    private boolean copied = false;
    /**
     * Set true by initialize and cleared by copyDatabase on the background thread once the check
     * or copy has finished.
     */
    private boolean loading = false;
    /**
     * Makes initialize start the loading thread at most once for each view model instance.
     */
    private boolean started = false;

    public DatabaseViewModel(Application application) {
        super(application);
        Context applicationContext = getApplication().getApplicationContext();
        this.databasePath = applicationContext.getDatabasePath(DictionaryDatabase.getDictionaryDatabaseName()).getAbsolutePath();
        this.textFormatter = new TextFormatter(applicationContext);
        this.settings = Settings.getInstance(applicationContext);
        this.history = HistoryStore.getInstance(applicationContext);
        this.favorites = FavoritesStore.getInstance(applicationContext);
    }

    /**
     * Runs on the thread from startLoading. Sizes are logged in megabytes with two decimals, so
     * 5242880 bytes becomes "5.00". Whatever the outcome, it ends by clearing loading and sending
     * exactly one broadcast.
     */
    private void copyDatabase() {
        Context applicationContext = getApplication().getApplicationContext();
        long freeSpace = DatabaseCopier.getFreeSpace();
        long neededSpace = DatabaseCopier.getNeededSpace(applicationContext.getAssets());
        Locale locale = Locale.US;
        String freeSpaceMb = String.format(locale, "%.2f", freeSpace / 1048576f);
        Log.d(DatabaseViewModel.class.getName(), "FREE SPACE: " + freeSpaceMb);
        String neededSpaceMb = String.format(locale, "%.2f", neededSpace / 1048576f);
        Log.d(DatabaseViewModel.class.getName(), "NEEDED SPACE: " + neededSpaceMb);
        // The comparison is strict, so free space equal to the needed space counts as too little
        // and leads to "loadingError".
        if (freeSpace > neededSpace) {
            File databaseFile = new File(this.databasePath);
            File parentFile = databaseFile.getParentFile();
            Objects.requireNonNull(parentFile);
            // mkdir returns false when the folder already exists, so an existing database file is
            // checked next; true means a fresh folder with no file, so it copies directly.
            if (!parentFile.mkdir()) {
                Log.d(DatabaseViewModel.class.getName(), "DB FOLDER WASN'T CREATED");
                if (databaseFile.exists()) {
                    Log.d(DatabaseViewModel.class.getName(), "DB EXISTS");
                    // A file that cannot be both read and written is deleted and copied again
                    // rather than reused.
                    if (!databaseFile.canRead() || !databaseFile.canWrite()) {
                        Log.d(DatabaseViewModel.class.getName(), "DB INACCESSIBLE - DELETING");
                        databaseFile.delete();
                        this.copied = DatabaseCopier.copyFromAssets(applicationContext.getAssets(), this.databasePath);
                    } else if (DatabaseCopier.isSameRevision()) {
                        Log.d(DatabaseViewModel.class.getName(), "SAME REVISION");
                        this.copied = true;
                    } else {
                        Log.d(DatabaseViewModel.class.getName(), "OLD REVISION - DELETING");
                        databaseFile.delete();
                        this.copied = DatabaseCopier.copyFromAssets(applicationContext.getAssets(), this.databasePath);
                    }
                } else {
                    Log.d(DatabaseViewModel.class.getName(), "DB DOES NOT EXIST - CREATING");
                    this.copied = DatabaseCopier.copyFromAssets(applicationContext.getAssets(), this.databasePath);
                }
            } else {
                Log.d(DatabaseViewModel.class.getName(), "DB FOLDER CREATED - COPYING");
                this.copied = DatabaseCopier.copyFromAssets(applicationContext.getAssets(), this.databasePath);
            }
            // The database is opened once the space check has passed, even when copyFromAssets
            // reported failure.
            this.dictionary = new DictionaryDatabase(applicationContext);
        } else {
            // No dictionary is opened on this path, so the query methods must not be used after a
            // "loadingError".
            this.copied = false;
        }
        // Cleared before the broadcast, so a receiver that calls isLoading() sees false.
        this.loading = false;
        Intent intent;
        if (this.copied) {
            intent = new Intent("loadingDone");
        } else {
            intent = new Intent("loadingError");
            // The extra carries the formatted megabyte string, for example "12.35", so the
            // receiver can show how much space is needed.
            intent.putExtra("megNeeded", neededSpaceMb);
        }
        applicationContext.sendBroadcast(intent);
    }

    /**
     * query must be non-null because equals is called on it. An empty query returns null without
     * touching the database; otherwise the settings choose between a search capped at getLimit()
     * results and an uncapped one.
     */
    private List<EbookEntry> searchEbookEntries(String query) {
        if (query.equals("")) {
            return null;
        }
        return this.settings.isLimited() ? this.dictionary.findEnLtPrefixLimited(query, this.settings.getLimit()) : this.dictionary.findEnLtPrefix(query);
    }

    /**
     * Same rules as searchEbookEntries, but it uses the LT-EN prefix queries.
     */
    private List<AccentedWordEntry> searchDictionaryEntries(String query) {
        if (query.equals("")) {
            return null;
        }
        return this.settings.isLimited() ? this.dictionary.findLtEnPrefixLimited(query, this.settings.getLimit()) : this.dictionary.findLtEnPrefix(query);
    }

    /**
     * Opens the database without any copy or revision check, for a file already in place; it does
     * nothing if the database is already open.
     */
    public void initDictionary() {
        if (this.dictionary == null) {
            this.dictionary = new DictionaryDatabase(getApplication().getApplicationContext());
        }
    }

    /**
     * Returns the affix of each AffixEntry in list order; a null list yields an empty array.
     */
    public String[] getAffixes() {
        List<AffixEntry> allEntries = this.dictionary.getAllEntries();
        String[] emptyResult = new String[0];
        if (allEntries != null) {
            String[] affixes = new String[allEntries.size()];
            for (int i = 0; i < allEntries.size(); i++) {
                affixes[i] = allEntries.get(i).affix;
            }
            return affixes;
        }
        return emptyResult;
    }

    /**
     * english selects the EN-LT prefix search, otherwise LT-EN. It returns the zodis of each match
     * in order; an empty query or no matches gives an empty array.
     */
    public String[] getSuggestions(String query, boolean english) {
        String[] suggestions = new String[0];
        if (english) {
            List<EbookEntry> ebookEntries = searchEbookEntries(query);
            if (ebookEntries != null && ebookEntries.size() > 0) {
                suggestions = new String[ebookEntries.size()];
                for (int i = 0; i < ebookEntries.size(); i++) {
                    suggestions[i] = ebookEntries.get(i).zodis;
                }
            }
        } else {
            List<AccentedWordEntry> dictionaryEntries = searchDictionaryEntries(query);
            if (dictionaryEntries != null && dictionaryEntries.size() > 0) {
                suggestions = new String[dictionaryEntries.size()];
                for (int i = 0; i < dictionaryEntries.size(); i++) {
                    suggestions[i] = dictionaryEntries.get(i).zodis;
                }
            }
        }
        return suggestions;
    }

    /**
     * LT-EN entries containing the query come first, followed by EN-LT ones, and every result
     * starts collapsed. The capacity of 10 is only an initial size hint.
     */
    public ArrayList<SearchResult> searchWords(String query) {
        ArrayList<SearchResult> results = new ArrayList<>(10);
        List<AccentedWordEntry> ltEnEntries = this.dictionary.findLtEnContaining(query);
        if (ltEnEntries.size() > 0) {
            for (int i = 0; i < ltEnEntries.size(); i++) {
                SearchResult searchResult = new SearchResult();
                searchResult.word = ltEnEntries.get(i).zodis;
                // The replacement runs after formatting, so every newline, including any that
                // TextFormatter adds, becomes a blank-line break in HTML.
                searchResult.translation = this.textFormatter.format(ltEnEntries.get(i).vertimas).replace("\n", "<br/><br/>");
                searchResult.expanded = false;
                results.add(searchResult);
            }
        }
        List<EbookEntry> enLtEntries = this.dictionary.findEnLtContaining(query);
        if (enLtEntries.size() > 0) {
            for (int i = 0; i < enLtEntries.size(); i++) {
                SearchResult searchResult = new SearchResult();
                searchResult.word = enLtEntries.get(i).zodis;
                searchResult.translation = this.textFormatter.format(enLtEntries.get(i).vertimas).replace("\n", "<br/><br/>");
                searchResult.expanded = false;
                results.add(searchResult);
            }
        }
        return results;
    }

    /**
     * Returns null when there is no exact match, and history is recorded only for a hit. The
     * constructor gets the id, the word, the fonetika or kirciuotas_zodis, the formatted
     * translation, false, the english flag and the word's current favorite status.
     */
    public SearchResult lookupWord(String word, boolean english) {
        SearchResult searchResult = null;
        if (english) {
            EbookEntry entry = this.dictionary.findEnLtByWord(word);
            if (entry != null) {
                if (this.settings.isHistoryEnabled()) {
                    this.history.addWord(entry.zodis, true);
                }
                String translation = this.textFormatter.format(entry.vertimas);
                String entryWord = entry.zodis;
                searchResult = new SearchResult(entry.id, entryWord, entry.fonetika, translation, false, true, this.favorites.isFavorite(entryWord));
            }
        } else {
            AccentedWordEntry entry = this.dictionary.findLtEnByWord(word);
            if (entry != null) {
                if (this.settings.isHistoryEnabled()) {
                    this.history.addWord(entry.zodis, false);
                }
                String translation = this.textFormatter.format(entry.vertimas);
                String entryWord = entry.zodis;
                searchResult = new SearchResult(entry.id, entryWord, entry.kirciuotas_zodis, translation, false, false, this.favorites.isFavorite(entryWord));
            }
        }
        return searchResult;
    }

    /**
     * Repeated calls return at once, so the copy thread is never started twice.
     */
    public void initialize() {
        if (this.started) {
            return;
        }
        this.started = true;
        this.loading = true;
        startLoading();
    }

    public boolean isLoading() {
        return this.loading;
    }

    /**
     * Passes the whole result to the favorites store.
     */
    public void saveWord(SearchResult searchResult) {
        this.favorites.save(searchResult);
    }

    // copies or checks the database on a background thread
    private void startLoading() {
        // The thread is not kept; completion is reported only through copyDatabase's broadcast.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                DatabaseViewModel.this.copyDatabase();
            }
        }).start();
    }
}
