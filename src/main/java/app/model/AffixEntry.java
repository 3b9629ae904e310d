/*
 * ORMLite row of the affixes table, holding the id key and the affix text.
 */
package app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An affix of the dictionary (table affixes).
 */
@DatabaseTable(tableName = "affixes")
public class AffixEntry {
    @DatabaseField(id = true)
    public int id;
    @DatabaseField
    public String affix;

    public AffixEntry() {
    }
}
