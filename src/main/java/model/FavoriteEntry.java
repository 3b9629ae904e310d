/*
 * Maps a row of favorites through ORMLite: the word's id, kept in the column word_id, with the
 * word zodis and its direction puse.
 */
package model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A favourite word (table favorites); puse is true for English-Lithuanian.
 */
@DatabaseTable(tableName = "favorites")
public class FavoriteEntry {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = "word_id")
    public int wordId;
    @DatabaseField
    public String zodis;
    @DatabaseField
    public boolean puse;

    /**
     * No-argument constructor for ORMLite when it reads rows.
     */
    public FavoriteEntry() {
    }

    public FavoriteEntry(int wordId, String zodis, boolean puse) {
        this.wordId = wordId;
        this.zodis = zodis;
        this.puse = puse;
    }
}
