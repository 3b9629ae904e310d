/*
 * Keeps a user's own SQLite data for the dictionary app: lookup history, favourite words, named
 * categories and the links from words to categories, all through OrmLite DAOs. The constructor
 * opens "user_db" at version 1 and, depending on its action code, sets up only one group of DAOs
 * and creates their tables if they are missing. Every other method works through one of those DAO
 * fields, so a caller must build the helper with the action code for the group it is about to use.
 * Database errors are printed; some also broadcast a "showSnackbar" intent so that a receiver
 * elsewhere can show a message.
 */
package app.dict;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.material.snackbar.Snackbar;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import model.Category;
import model.CategoryWordEntry;
import model.FavoriteEntry;
import model.HistoryEntry;

import model.SearchResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import lantaro.kulver.front.R;

public class UserDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private final Context context;
    /**
     * Each DAO stays null until the constructor's matching case assigns it, and no other method
     * assigns them.
     */
    private Dao<HistoryEntry, Integer> historyDao;
    private Dao<FavoriteEntry, Integer> favoritesDao;
    private Dao<Category, Integer> categoriesDao;
    private Dao<CategoryWordEntry, Integer> wordCategoriesDao;

    /**
     * onCreate and onUpgrade do nothing, so the tables come only from the createTableIfNotExists
     * calls here, which can run safely each time a helper is built. An action code other than
     * 7548, 9648 or 8451 matches no case and sets up no DAO.
     */
    public UserDatabaseHelper(Context context, int action){
        super(context, "user_db", null, 1);
        this.context = context;
        // action selects which tables get created
        switch (action){
            case 7548: // history
                try {
                    if(historyDao == null)historyDao = getDao(HistoryEntry.class);
                    TableUtils.createTableIfNotExists(historyDao.getConnectionSource(), HistoryEntry.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                    // The failure is reported as a broadcast carrying a string resource id, a
                    // Snackbar duration and a type code, not as an exception, so the constructor
                    // always returns normally.
                    context.sendBroadcast(new Intent("showSnackbar").putExtra("msgInt", R.string.neisiraso_vartotojo_db).putExtra("duration", Snackbar.LENGTH_SHORT).putExtra("type", 4786));
                }
                break;
            case 9648: // favorites
                try {
                    if(favoritesDao == null)favoritesDao = getDao(FavoriteEntry.class);
                    TableUtils.createTableIfNotExists(favoritesDao.getConnectionSource(), FavoriteEntry.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                    context.sendBroadcast(new Intent("showSnackbar").putExtra("msgInt", R.string.neisiraso_vartotojo_db).putExtra("duration", Snackbar.LENGTH_SHORT).putExtra("type", 4786));
                }
                break;
            // This case sets up both category DAOs together, because the category methods use
            // categoriesDao and wordCategoriesDao side by side.
            case 8451: // categories and word categories
                try {
                    if(categoriesDao == null) categoriesDao = getDao(Category.class);
                    if(wordCategoriesDao == null) wordCategoriesDao = getDao(CategoryWordEntry.class);

                    TableUtils.createTableIfNotExists(categoriesDao.getConnectionSource(), Category.class);
                    TableUtils.createTableIfNotExists(wordCategoriesDao.getConnectionSource(), CategoryWordEntry.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                    context.sendBroadcast(new Intent("showSnackbar").putExtra("msgInt", R.string.neisiraso_vartotojo_db).putExtra("duration", Snackbar.LENGTH_SHORT).putExtra("type", 4786));
                }
        }
    }

    /**
     * Unlike addHistory, this does not check for an existing category of the same name, so calling
     * it twice with one name stores two rows.
     */
    public void addCategory(String kategorija){
        try {
            categoriesDao.create(new Category(kategorija));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    /**
     * A word that already has a link to any category is skipped, so through this method each word
     * belongs to at most one category. For example, adding a word to category 3 after it was added
     * to category 1 leaves the link to 1 in place.
     */
    public void addWordToCategory(SearchResult item, int cat_id){
        try {
            if(!hasWordCategory(item.word))wordCategoriesDao.create(new CategoryWordEntry(item.word, item.side, cat_id));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    public boolean hasWordCategory(String zodis){
        try {
            // The query loads every matching row and tests whether the list has more than zero
            // elements. An SQLException counts as "no category".
            return wordCategoriesDao.queryRaw("SELECT * FROM word_categories WHERE zodis = ?", wordCategoriesDao.getRawRowMapper(), zodis).getResults().size() > 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }
    public int getCategoryIdForWord(SearchResult item){
        try {
            CategoryWordEntry categoryWordEntry = wordCategoriesDao.queryRaw("SELECT * FROM word_categories WHERE zodis = ?", wordCategoriesDao.getRawRowMapper(), item.word).getFirstResult();
            // -1 is returned both when the word has no link and when the query fails, so callers
            // cannot tell the two cases apart.
            return categoryWordEntry != null ? categoryWordEntry.cat_id : -1;
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }
    public Category findCategoryById(int id){
        try {
            // Uses the query builder on the "id" column and returns null when no category has that
            // id or when the query fails.
            return categoriesDao.queryBuilder().where().eq("id", id).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
    public Category findCategory(String category){
        try {
            return categoriesDao.queryRaw("SELECT * FROM categories WHERE kategorija = ?", categoriesDao.getRawRowMapper(), category).getFirstResult();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
    public CategoryWordEntry findWordCategory(String item){
        try {
            return wordCategoriesDao.queryRaw("SELECT * FROM word_categories WHERE zodis = ?", wordCategoriesDao.getRawRowMapper(), item).getFirstResult();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
    public List<CategoryWordEntry> getWordCategoriesByCategory(int cat_id){
        try {
            // Returns null, not an empty list, on an SQLException. removeWordCategoriesByCategory
            // passes this result straight to delete.
            return wordCategoriesDao.queryBuilder().where().eq("cat_id", cat_id).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isHistoryEmpty(){
        try {
            // A failed count reports the history as empty.
            return historyDao.countOf() == 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return true;
        }
    }
    public boolean hasFavorite(String item){
        try {
            return favoritesDao.queryRaw("SELECT * FROM favorites WHERE zodis = ?", favoritesDao.getRawRowMapper(), item).getResults().size() > 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }
    public boolean isHistorySide(String item){
        try {
            // A word with no history row makes getFirstResult return null, and reading side then
            // throws the NullPointerException caught below. A missing word and a database error
            // both return false and show the same snackbar.
            return historyDao.queryRaw("SELECT * FROM history WHERE word = ?", historyDao.getRawRowMapper(), item).getFirstResult().side;
        } catch (SQLException | NullPointerException e) {
            context.sendBroadcast(new Intent("showSnackbar").putExtra("msgInt", R.string.nesiskaito_istorija).putExtra("duration", Snackbar.LENGTH_SHORT).putExtra("type", 4786));
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Same pattern as isHistorySide. A missing row or an error gives false and a snackbar
     * (Snackbar.LENGTH_LONG).
     */
    public boolean isFavoriteSide(String item){
        try {
            return favoritesDao.queryRaw("SELECT * FROM favorites WHERE zodis = ?", favoritesDao.getRawRowMapper(), item).getFirstResult().puse;
        } catch (SQLException | NullPointerException e) {
            context.sendBroadcast(new Intent("showSnackbar").putExtra("msgInt", R.string.ivyko_klaida).putExtra("duration", Snackbar.LENGTH_LONG).putExtra("type", 4786));
            e.printStackTrace();
            return false;
        }
    }
    public HistoryEntry findHistory(String item){
        try {
            return historyDao.queryRaw("SELECT * FROM history WHERE word = ?", historyDao.getRawRowMapper(), item).getFirstResult();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
    public FavoriteEntry findFavorite(String item){
        try {
            return favoritesDao.queryRaw("SELECT * FROM favorites WHERE zodis = ?", favoritesDao.getRawRowMapper(), item).getFirstResult();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
    public List<Category> getAllCategories(){
        try {
            return categoriesDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
    public List<FavoriteEntry> getFavorites(){
        List<FavoriteEntry> favorites = new ArrayList<>();
        try {
            // Ordering by rowid DESC normally puts the most recently inserted favourite first. If
            // the query fails, the empty list made above is returned instead of null.
            favorites = favoritesDao.queryBuilder().orderByRaw("rowid DESC").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return favorites;
    }
    public int countCategories(){
        try {
            // countOf returns a long; the cast keeps only the low 32 bits, which only matters past
            // Integer.MAX_VALUE rows.
            return (int)categoriesDao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }
    public int countFavorites(){
        try {
            return (int)favoritesDao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }
    public int countHistory(){
        try {
            return (int)historyDao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }
    public String[] getHistoryWords(){
        String[] words = null;
        try {
            // Rows come newest rowid first, and the array keeps that order. Three history rows
            // give a three-element array, and a failed query gives an empty array, never null.
            List<HistoryEntry> entries = historyDao.queryBuilder().orderByRaw("rowid DESC").query();
            words = new String[entries.size()];
            for(int i=0; i<entries.size(); i++){
                words[i] = entries.get(i).word;
            }
        } catch (SQLException e) {
            e.printStackTrace();
            words = new String[0];
        }
        return words;
    }

    public int countWordsInCategory(int id) {
        try {
            return (int)wordCategoriesDao.queryBuilder().where().eq("cat_id", id).countOf();
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }
    public FavoriteEntry getRandomFavorite(){
        try {
            // ORDER BY RANDOM() makes SQLite shuffle the whole table before queryForFirst takes
            // one row, and an empty table gives null.
            return favoritesDao.queryBuilder().orderByRaw("RANDOM()").queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
    public HistoryEntry getRandomHistory(){
        try {
            // Works the same way as getRandomFavorite on the history table.
            return historyDao.queryBuilder().orderByRaw("RANDOM()").queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
    public void addHistory(String word, boolean side){
        try {
            // A word already in history is left as it is, so its stored side keeps its first value
            // even when a different side is passed.
            if(findHistory(word) == null)historyDao.create(new HistoryEntry(word, side));
        } catch (SQLException e) {
            context.sendBroadcast(new Intent("showSnackbar").putExtra("msgInt", R.string.neisiraso_istorija).putExtra("duration", Snackbar.LENGTH_SHORT).putExtra("type", 4786));
            e.printStackTrace();
        }
    }
    public void toggleFavorite(SearchResult item){
        try {
            // The lookup goes by word only, so an existing favourite with that word is deleted
            // even if item.id or item.side differ from it.
            FavoriteEntry favorite = favoritesDao.queryRaw("SELECT * FROM favorites WHERE zodis = ?", favoritesDao.getRawRowMapper(), item.word).getFirstResult();
            if(favorite == null){
                favoritesDao.create(new FavoriteEntry(item.id, item.word, item.side));
            }
            else {
                favoritesDao.delete(favorite);
            }
        } catch (SQLException | NullPointerException e) {
            context.sendBroadcast(new Intent("showSnackbar").putExtra("msgInt", R.string.ivyko_klaida).putExtra("duration", Snackbar.LENGTH_LONG).putExtra("type", 4786));
            e.printStackTrace();
        }
    }
    public void removeFavorite(String item){
        try {
            // Deletes by the object found for the word, so the call does nothing useful unless
            // findFavorite returns a row.
            favoritesDao.delete(findFavorite(item));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    public void removeHistory(String item){
        try {
            historyDao.delete(findHistory(item));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    public void removeCategory(String item){
        try {
            // Only the category row is deleted; its word links stay in word_categories until
            // removeWordCategoriesByCategory is called with the category's id.
            categoriesDao.delete(findCategory(item));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    public void clearFavorites(){
        try{
            // clearTable deletes every row but keeps the table, so later inserts work without
            // recreating it.
            TableUtils.clearTable(favoritesDao.getConnectionSource(), FavoriteEntry.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    public void clearHistory(){
        try{
            // Works like clearFavorites, but a failure here also shows a snackbar.
            TableUtils.clearTable(historyDao.getConnectionSource(), HistoryEntry.class);
        }
        catch (SQLException e){
            context.sendBroadcast(new Intent("showSnackbar").putExtra("msgInt", R.string.neissivalo_istorija).putExtra("duration", Snackbar.LENGTH_SHORT).putExtra("type", 4786));
            e.printStackTrace();
        }
    }
    /**
     * An unknown category name makes category null. The NullPointerException is caught, and only a
     * snackbar is shown.
     */
    public void updateCategory(String item, String atnaujinti){
        try {
            Category category = findCategory(item);
            // The row keeps its id, so the word links that point to it by cat_id stay valid after
            // the rename.
            category.kategorija = atnaujinti;
            categoriesDao.update(category);
        } catch (SQLException | NullPointerException e) {
            context.sendBroadcast(new Intent("showSnackbar").putExtra("msgInt", R.string.ivyko_klaida).putExtra("duration", Snackbar.LENGTH_LONG).putExtra("type", 4786));
            e.printStackTrace();
        }
    }

    public void removeWordCategory(String item) {
        try {
            wordCategoriesDao.delete(findWordCategory(item));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
    public void removeWordCategoriesByCategory(int cat_id) {
        try {
            // Deletes every word link with this cat_id in one call, using the list from
            // getWordCategoriesByCategory.
            wordCategoriesDao.delete(getWordCategoriesByCategory(cat_id));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Table creation is done in the constructor, per action code, instead of here.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

    }

    /**
     * The version passed to super is fixed at 1, so this is not reached unless that number is
     * raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}
