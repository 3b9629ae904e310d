/*
 * Maps a row of word_categories through ORMLite, which ties a word zodis, in the direction puse,
 * to the category number cat_id.
 */
package model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A word's link to its category (table word_categories); puse is true for English-Lithuanian.
 */
@DatabaseTable(tableName = "word_categories")
public class CategoryWordEntry {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String zodis;
    @DatabaseField
    public boolean puse;
    @DatabaseField
    public int cat_id;

    /**
     * No-argument constructor for ORMLite when it reads rows.
     */
    public CategoryWordEntry() {
    }

    public CategoryWordEntry(String zodis, boolean puse, int cat_id) {
        this.zodis = zodis;
        this.puse = puse;
        this.cat_id = cat_id;
    }
}
