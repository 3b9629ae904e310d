/*
 * ORMLite row of the en_lt table, holding an English word, its translation and its phonetics in
 * public fields.
 */
package app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An English-Lithuanian dictionary entry (table en_lt).
 */
@DatabaseTable(tableName = "en_lt")
public class EbookEntry {
    @DatabaseField(id = true)
    public int id;
    @DatabaseField
    public String zodis;
    @DatabaseField
    public String vertimas;
    @DatabaseField
    public String fonetika;

    public EbookEntry() {
    }
}
