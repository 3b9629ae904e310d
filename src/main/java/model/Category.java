/*
 * Maps a row of the categories table through ORMLite: an id the database generates on insert, and
 * the category name kategorija.
 */
package model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A user's word category (table categories).
 */
@DatabaseTable(tableName = "categories")
public class Category {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    public String kategorija;

    /**
     * No-argument constructor for ORMLite to build rows it reads.
     */
    public Category() {
    }

    public Category(String kategorija) {
        this.kategorija = kategorija;
    }

    public int getId() {
        return id;
    }
}
