/*
 * ORMLite row of the lt_en table; the word, its plain and accented forms and its translation are
 * public fields.
 */
package app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A Lithuanian-English dictionary entry (table lt_en); plaintext is the word without diacritics.
 */
@DatabaseTable(tableName = "lt_en")
public class AccentedWordEntry {
    @DatabaseField(id = true)
    public int id;
    @DatabaseField
    public String zodis;
    @DatabaseField
    public String plaintext;
    @DatabaseField
    public String vertimas;
    @DatabaseField
    public String kirciuotas_zodis;

    /**
     * ORMLite creates rows through this no-argument constructor.
     */
    public AccentedWordEntry() {
    }
}
