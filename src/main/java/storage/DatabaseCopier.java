/*
 * Static helpers for the dictionary file. getNeededSpace and getFreeSpace give the two numbers a
 * space check needs, and copyFromAssets writes the asset to a given path. isSameRevision reads the
 * version row of the copy in the databases folder. The view model tests show a start keeping a
 * copy of the same revision and copying again over an older one. Every file access goes through
 * the application context from App.
 */
package storage;

import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import app.dict.DictionaryDatabase;
import lantaro.kulver.activity.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the shipped dictionary (asset named as the database, "dict") into the app's databases
 * folder. The revision of a copy is the num of its version row (id 0); the shipped dictionary
 * carries DictionaryDatabase.getDatabaseVersion().
 */
public class DatabaseCopier {
    private static final String TAG = DatabaseCopier.class.getName();

    /**
     * Holds only static methods, so instances cannot be made.
     */
    private DatabaseCopier() {
    }

    private static File getDatabaseFile() {
        return App.getAppContext().getDatabasePath(DictionaryDatabase.getDictionaryDatabaseName());
    }

    /**
     * Usable bytes on the partition of the app's own files, where the databases folder lives too.
     */
    public static long getFreeSpace() {
        return App.getAppContext().getFilesDir().getUsableSpace();
    }

    /**
     * The size of the shipped dictionary in bytes, or 0 when it cannot be read.
     */
    public static long getNeededSpace(AssetManager assets) {
        // The size is counted by reading the whole asset in 8 KiB chunks, so it costs a full pass
        // over the file; a read error gives 0 rather than a partial count.
        long size = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = assets.open(DictionaryDatabase.getDictionaryDatabaseName())) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                size += read;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        return size;
    }

    /**
     * Writes the shipped dictionary to path. On failure the partial file is deleted and false is
     * returned.
     */
    public static boolean copyFromAssets(AssetManager assets, String path) {
        // FileOutputStream truncates an existing file, so an older copy at path is overwritten in
        // place.
        File target = new File(path);
        byte[] buffer = new byte[8192];
        try (InputStream in = assets.open(DictionaryDatabase.getDictionaryDatabaseName());
             OutputStream out = new FileOutputStream(target)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // try-with-resources has closed both streams before the catch runs, so the partial
            // file is no longer open when it is deleted.
            target.delete();
            return false;
        }
    }

    /**
     * True when the copied dictionary's version row has the revision the app ships. A copy that
     * cannot be read counts as another revision.
     */
    public static boolean isSameRevision() {
        File file = getDatabaseFile();
        // The copy is opened read-only. A missing or unreadable file raises SQLiteException, and
        // the method then returns false.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT num FROM version WHERE id = ?", new String[]{"0"})) {
            // When no row has id 0, the value is -1, which is compared like any read value.
            int num = cursor.moveToFirst() ? cursor.getInt(0) : -1;
            Log.d(TAG, "COPIED REVISION: " + num);
            return num == DictionaryDatabase.getDatabaseVersion();
        } catch (SQLiteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
