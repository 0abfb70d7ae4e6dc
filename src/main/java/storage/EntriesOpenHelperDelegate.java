/*
 * Gives RoomOpenHelper the SQL for the entries schema. It creates the entries table and Room's
 * master table, drops the entries table on a destructive reset, and hands each opened database to
 * the database object. Schema validation always passes, so a table whose columns differ is not
 * reported when the database opens.
 */
package storage;

import androidx.annotation.NonNull;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.app.authentictor.database.EntriesDatabase_Impl;

/**
 * The schema of EntriesDatabase (version 1, one table), as Room's processor writes it for the
 * columns of EntryData.
 */
public final class EntriesOpenHelperDelegate extends RoomOpenHelper.Delegate {

    private final EntriesDatabase_Impl database;

    public EntriesOpenHelperDelegate(EntriesDatabase_Impl database, int version, int kind) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // id is the only primary key, and every column except issuer, label and algorithm is NOT
        // NULL, so those three may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_entries` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `secret` TEXT NOT NULL, `digits` INTEGER NOT NULL, `period` INTEGER NOT NULL, `counter` INTEGER NOT NULL, `issuer` TEXT, `label` TEXT, `algorithm` TEXT, `tags` TEXT NOT NULL, `group` TEXT NOT NULL, `backCodes` TEXT NOT NULL, `removeTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at this fixed id even if the master table already
        // holds one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'daa66b891a667e8d30d16254aa4d7861')");
    }

    @Override
    public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `table_entries`");
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Hands the opened database to the database object; nothing else happens on open here.
        database.onOpened(db);
    }

    @Override
    public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Drops the triggers Room keeps in sync for FTS tables before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @NonNull
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
