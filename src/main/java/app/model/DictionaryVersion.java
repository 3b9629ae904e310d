/*
 * Read-only ORMLite row of the version table. The fields are private with getters only, so ORMLite
 * fills them by reflection.
 */
package app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The dictionary's version row (table version, id 0).
 */
@DatabaseTable(tableName = "version")
public class DictionaryVersion {
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private int num;
    @DatabaseField
    private String code;
    /**
     * The column name differs from the field name, so it is given explicitly.
     */
    @DatabaseField(columnName = "last_update")
    private String lastUpdate;

    public DictionaryVersion() {
    }

    public int getNum() {
        return num;
    }

    public String getCode() {
        return code;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }
}
