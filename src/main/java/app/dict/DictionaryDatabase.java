/*
 * Wraps an SQLite dictionary database through ORMLite, giving exact lookups, prefix and substring
 * searches, inserts, updates and deletes over the en_lt and lt_en tables, plus reads and writes of
 * a version row and a full read of AffixEntry rows. Each table's DAO is created lazily by its
 * getter and cached in a field, and every query method goes through that getter. Most methods
 * catch SQLException, print it and return a default (null, an empty list, 0, or true for the
 * exists and missing checks), so a failed query looks like an ordinary result to callers. The
 * delete and update methods first find the stored row by word through the find methods, then act
 * on that row.
 */
package app.dict;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;

import app.model.AccentedWordEntry;
import app.model.AffixEntry;
import app.model.DictionaryVersion;
import app.model.EbookEntry;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DictionaryDatabase extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "dict";
    /**
     * Passed to the open helper; when the stored database has a lower version, SQLiteOpenHelper
     * calls onUpgrade with the old and new numbers, so raising this value is what triggers an
     * upgrade.
     */
    private static final int DATABASE_VERSION = 44;
    private Dao<EbookEntry, Integer> enLtDao;
    private Dao<AffixEntry, Integer> entryDao;

    private Dao<AccentedWordEntry, Integer> ltEnDao;
    // the DAO object we use to access the data
    private Dao<DictionaryVersion, Integer> versionDao;

    /**
     * The null cursor factory makes SQLite use its default cursor.
     */
    public DictionaryDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static String getDictionaryDatabaseName() {
        return DATABASE_NAME;
    }

    public static int getDatabaseVersion() {
        return DATABASE_VERSION;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    /**
     * The DAO is built only while the field is null and then reused; if getDao throws, the
     * exception is printed, the field stays null, and the next call tries again.
     */
    public Dao<EbookEntry, Integer> getEnLtDao() {
        if (null == enLtDao) {
            try {
                enLtDao = getDao(EbookEntry.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return enLtDao;
    }

    public EbookEntry findEnLtById(int id) {
        EbookEntry entry = null;
        try {
            entry = getEnLtDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return entry;
    }

    /**
     * Exact match on zodis; getFirstResult gives the first matching row, or null when none match,
     * and deleteEnLt and updateEnLt receive that value as is.
     */
    public EbookEntry findEnLtByWord(String zodis) {
        EbookEntry entry = null;
        try {
            GenericRawResults<EbookEntry> rawResults = getEnLtDao().queryRaw("SELECT * FROM en_lt WHERE zodis = ?",
                    getEnLtDao().getRawRowMapper(),
                    zodis);

            entry = rawResults.getFirstResult();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return entry;
    }

    public List<EbookEntry> findEnLtPrefix(String zodis) {
        List<EbookEntry> entries = new ArrayList<>();
        try {
            // Only zodis is selected, so the other fields of the returned entries are left unset.
            // Ordering by length puts the shortest matches first: for the prefix "ca", "cat" comes
            // before "cable".
            entries = getEnLtDao().queryBuilder()
                    .selectColumns("zodis")
                    .orderByRaw("LENGTH(zodis) ASC")
                    .where()
                    .like("zodis", zodis + "%")
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return entries;
    }

    public List<EbookEntry> findEnLtPrefixLimited(String zodis, long limit) {
        List<EbookEntry> entries = new ArrayList<>();
        try {
            // Same search as findEnLtPrefix but capped; zodis + "%" turns the prefix "re" into the
            // pattern "re%", and the limit is bound as a string parameter, so 10 is sent as "10".
            GenericRawResults<EbookEntry> rawResults = getEnLtDao().queryRaw("SELECT zodis FROM en_lt " +
                            "WHERE zodis " +
                            "LIKE ? " +
                            "ORDER BY LENGTH(zodis) ASC LIMIT ?",
                    getEnLtDao().getRawRowMapper(),
                    zodis + "%",
                    limit + "");

            entries = rawResults.getResults();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return entries;
    }

    public List<EbookEntry> findEnLtContaining(String zodis) {
        List<EbookEntry> entries = new ArrayList<>();
        try {
            // Wrapping the text in % on both sides matches it anywhere in zodis; only zodis and
            // vertimas are fetched, and at most the five shortest matches come back.
            GenericRawResults<EbookEntry> rawResults = getEnLtDao().queryRaw("SELECT zodis, vertimas FROM en_lt " +
                            "WHERE zodis " +
                            "LIKE ? " +
                            "ORDER BY LENGTH(zodis) ASC LIMIT 5",
                    getEnLtDao().getRawRowMapper(), "%" + zodis + "%");

            entries = rawResults.getResults();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return entries;
    }

    public String getEnLtLastUpdate() {
        String lastUpdate = null;
        try {
            // Uses the first row queryForAll returns from the version table; a failed query
            // returns null.
            lastUpdate = getVersionDao().queryForAll().get(0).getLastUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return lastUpdate;
    }

    public Dao<AccentedWordEntry, Integer> getLtEnDao() {
        if (null == ltEnDao) {
            try {
                ltEnDao = getDao(AccentedWordEntry.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ltEnDao;
    }

    public AccentedWordEntry findLtEnById(int id) {
        AccentedWordEntry entry = null;
        try {
            entry = getLtEnDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return entry;
    }

    public AccentedWordEntry findLtEnByWord(String zodis) {
        AccentedWordEntry entry = null;
        try {
            // The same argument is bound twice, so a word matches either its zodis column or its
            // plaintext column; the first matching row is returned, or null.
            GenericRawResults<AccentedWordEntry> rawResults = getLtEnDao().queryRaw("SELECT * FROM lt_en WHERE zodis = ? OR plaintext = ?",
                    getLtEnDao().getRawRowMapper(), zodis, zodis);

            entry = rawResults.getFirstResult();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return entry;
    }

    public List<AccentedWordEntry> findLtEnPrefix(String zodis) {
        List<AccentedWordEntry> entries = new ArrayList<>();
        try {
            // The prefix is matched against both zodis and plaintext, but only zodis is returned,
            // ordered by plaintext length so shorter plain forms come first.
            GenericRawResults<AccentedWordEntry> rawResults = getLtEnDao().queryRaw("SELECT zodis FROM lt_en " +
                            "WHERE zodis " +
                            "LIKE ?" +
                            " OR plaintext " +
                            "LIKE ? " +
                            "ORDER BY LENGTH(plaintext) ASC",
                    getLtEnDao().getRawRowMapper(), zodis + "%", zodis + "%");

            entries = rawResults.getResults();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return entries;
    }

    public boolean existsEnLt(String zodis) {
        boolean exists = true;
        try {
            GenericRawResults<EbookEntry> rawResults = getEnLtDao().queryRaw("SELECT * FROM en_lt WHERE zodis = ?",
                    getEnLtDao().getRawRowMapper(), zodis);

            // exists starts as true, so a failed query reports the word as present.
            exists = rawResults.getResults().size() > 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return exists;
    }

    public List<AccentedWordEntry> findLtEnPrefixLimited(String zodis, long limit) {
        List<AccentedWordEntry> entries = new ArrayList<>();
        try {
            // Combines the two-column prefix match of findLtEnPrefix with a LIMIT bound as a
            // string.
            GenericRawResults<AccentedWordEntry> rawResults = getLtEnDao().queryRaw("SELECT zodis FROM lt_en " +
                            "WHERE zodis " +
                            "LIKE ?" +
                            " OR plaintext " +
                            "LIKE ? " +
                            "ORDER BY LENGTH(plaintext) ASC " +
                            "LIMIT ?",
                    getLtEnDao().getRawRowMapper(), zodis + "%", zodis + "%", limit + "");

            entries = rawResults.getResults();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return entries;
    }

    // Returns true unless exactly one row has this id
    public boolean missingEnLtById(int id) {
        boolean missing = true;
        try {
            missing = getEnLtDao().queryBuilder().where().eq("id", id).query().size() != 1;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return missing;
    }

    public List<AccentedWordEntry> findLtEnContaining(String zodis) {
        List<AccentedWordEntry> entries = new ArrayList<>();
        try {
            GenericRawResults<AccentedWordEntry> rawResults = getLtEnDao().queryRaw("SELECT zodis, vertimas FROM lt_en " +
                            "WHERE zodis " +
                            "LIKE ? " +
                            "ORDER BY LENGTH(zodis) ASC LIMIT 5",
                    getLtEnDao().getRawRowMapper(), "%" + zodis + "%");

            entries = rawResults.getResults();

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return entries;
    }

    public Dao<AffixEntry, Integer> getEntryDao() {
        if (null == entryDao) {
            try {
                entryDao = getDao(AffixEntry.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return entryDao;
    }

    public int countEnLt() throws SQLException {
        // Unlike most methods here, the SQLException reaches the caller instead of being printed;
        // countOf returns a long, which is narrowed to int.
        return (int) getEnLtDao().countOf();
    }

    public int countLtEn() throws SQLException {
        return (int) getLtEnDao().countOf();
    }

    public String getVersionCode() {
        String code = null;
        try {
            // Reads the code from the first version row, like getEnLtLastUpdate; null when the
            // query fails.
            code = getVersionDao().queryForAll().get(0).getCode();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return code;
    }

    public int getVersionNum() {
        int num = 0;
        try {
            // Reads the number from the first version row; 0 is returned when the query fails.
            num = getVersionDao().queryForAll().get(0).getNum();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return num;
    }


    public Dao<DictionaryVersion, Integer> getVersionDao() {
        if (null == versionDao) {
            try {
                versionDao = getDao(DictionaryVersion.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return versionDao;
    }

    public boolean existsLtEn(String zodis) {
        boolean exists = true;
        try {
            // Only zodis is checked here, not plaintext as in findLtEnByWord; a failed query still
            // reports true.
            GenericRawResults<AccentedWordEntry> rawResults = getLtEnDao().queryRaw("SELECT * FROM lt_en WHERE zodis = ?",
                    getLtEnDao().getRawRowMapper(), zodis);

            exists = rawResults.getResults().size() > 0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return exists;
    }

    public int insertEnLt(EbookEntry entry) {
        int num = 0;
        try {
            // create returns the number of rows inserted, so 1 on success; 0 remains when the
            // insert throws.
            num = getEnLtDao().create(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return num;
    }

    public int insertLtEn(AccentedWordEntry entry) {
        int num = 0;
        try {
            num = getLtEnDao().create(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return num;
    }

    public int deleteEnLt(String zodis) {
        try {
            // Deletes the row found by exact word lookup, so the result is the number of rows
            // removed, or 0 after an SQLException.
            EbookEntry entry = findEnLtByWord(zodis);
            return getEnLtDao().delete(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int deleteLtEn(String zodis) {
        try {
            AccentedWordEntry entry = findLtEnByWord(zodis);
            return getLtEnDao().delete(entry);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    // Returns true unless exactly one row has this id
    public boolean missingLtEnById(int id) {
        boolean missing = true;
        try {
            missing = getLtEnDao().queryBuilder().where().eq("id", id).query().size() != 1;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return missing;
    }


    public int updateEnLt(EbookEntry entry) {
        int result = 0;
        try {
            // The stored row is found by zodis, then vertimas and fonetika are copied onto it, so
            // update writes those values under the stored row's id and ignores other fields of the
            // argument. When no row matches, the NullPointerException is caught and 0 is returned.
            EbookEntry foundEntry = findEnLtByWord(entry.zodis);
            foundEntry.vertimas = entry.vertimas;
            foundEntry.fonetika = entry.fonetika;

            result = getEnLtDao().update(foundEntry);
        } catch (SQLException | NullPointerException e) {
            e.printStackTrace();
        }
        return result;
    }

    public int updateLtEn(AccentedWordEntry entry) {
        int result = 0;

        try {
            // Copies vertimas and kirciuotas_zodis onto the stored row found by word, so update
            // targets that row's id. A word with no row causes a NullPointerException, which is
            // caught below, and the result stays 0.
            AccentedWordEntry foundEntry = findLtEnByWord(entry.zodis);
            foundEntry.vertimas = entry.vertimas;
            foundEntry.kirciuotas_zodis = entry.kirciuotas_zodis;

            result = getLtEnDao().update(foundEntry);
        } catch (SQLException | NullPointerException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void updateVersion(DictionaryVersion newVersion) {
        try {
            // Sets num, code and last_update only on the row whose id is 0; if no row has that id,
            // nothing changes and no error is raised.
            UpdateBuilder<DictionaryVersion, Integer> updateBuilder = getVersionDao().updateBuilder();
            updateBuilder.updateColumnValue("num", newVersion.getNum());
            updateBuilder.updateColumnValue("code", newVersion.getCode());
            updateBuilder.updateColumnValue("last_update", newVersion.getLastUpdate());
            updateBuilder.where().eq("id", 0);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<AffixEntry> getAllEntries() {
        List<AffixEntry> entries = null;
        try {
            // Unlike the list finders, which start from an empty list, this returns null when the
            // query fails.
            entries = getEntryDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return entries;
    }
}
