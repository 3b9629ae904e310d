/*
 * Maps a row of history through ORMLite: a word and its direction, with an id the database
 * generates.
 */
package model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A looked-up word (table history); side is true for English-Lithuanian.
 */
@DatabaseTable(tableName = "history")
public class HistoryEntry {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String word;
    @DatabaseField
    public boolean side;

    /**
     * No-argument constructor for ORMLite when it reads rows.
     */
    public HistoryEntry() {
    }

    public HistoryEntry(String word, boolean side) {
        this.word = word;
        this.side = side;
    }
}
