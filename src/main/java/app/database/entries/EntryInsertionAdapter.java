/*
 * Binds one EntryData to the thirteen placeholders of an insert into table_entries, in column
 * order from id to removeTime. Nullable strings get bindNull, and digits, period, counter and
 * removeTime are bound as longs.
 */
package app.database.entries;

import com.app.authentictor.database.EntryData;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EntryInsertionAdapter extends androidx.room.EntityInsertionAdapter {

    public EntryInsertionAdapter(RoomDatabase database) {
        super(database);

    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a constraint instead of failing the
        // statement, so a batch keeps going past it.
        return "INSERT OR IGNORE INTO `table_entries` (`id`,`type`,`secret`,`digits`,`period`,`counter`,`issuer`,`label`,`algorithm`,`tags`,`group`,`backCodes`,`removeTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // item must be an EntryData; any other type throws ClassCastException before anything is
        // bound.
        EntryData entity = (EntryData) item;

        // Bind the values in the order of the query's columns
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        if (entity.getType() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getType());
        }
        if (entity.getSecret() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getSecret());
        }
        // Numeric fields are bound with no null branch, at indices four to six for digits, period
        // and counter.
        statement.bindLong(4, entity.getDigits());
        statement.bindLong(5, entity.getPeriod());
        statement.bindLong(6, entity.getCounter());
        if (entity.getIssuer() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getIssuer());
        }
        if (entity.getLabel() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getLabel());
        }
        if (entity.getAlgorithm() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getAlgorithm());
        }
        if (entity.getTags() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getTags());
        }
        if (entity.getGroup() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getGroup());
        }
        if (entity.getBackCodes() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getBackCodes());
        }
        // removeTime fills the last placeholder, thirteen; adding a column means extending both
        // the query and this binding order.
        statement.bindLong(13, entity.getRemoveTime());
    }
}
