/*
 * Runs one query against the DAO's database and turns each cursor row into an EntryData, in the
 * order the cursor returns them. CoroutinesRoom.execute calls call on behalf of loadEntries. The
 * task owns its RoomSQLiteQuery and releases it when the read ends, so an instance serves a single
 * call.
 */
package app.database.entries;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.app.authentictor.database.EntryData;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The query behind EntryDatabaseImpl.loadEntries(): every row of table_entries, as Room's processor
 * reads it.
 */
public final class EntryQueryTask implements Callable {

    /**
     * The dao supplies the database. From here on the query belongs to this task, which releases
     * it in call.
     */
    public EntryQueryTask(EntryDatabaseImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // This value is set only after every row has been read. When the read throws, the
        // exception leaves call and this value is never returned.
        Object result = null;

        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery query = this.query;

        // Column indexes are resolved by name once, before the row loop.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // A column missing from the result makes getColumnIndexOrThrow throw, so a table
            // lacking any of these thirteen columns fails before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int _cursorIndexOfSecret = CursorUtil.getColumnIndexOrThrow(cursor, "secret");
            int _cursorIndexOfDigits = CursorUtil.getColumnIndexOrThrow(cursor, "digits");
            int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(cursor, "period");
            int _cursorIndexOfCounter = CursorUtil.getColumnIndexOrThrow(cursor, "counter");
            int _cursorIndexOfIssuer = CursorUtil.getColumnIndexOrThrow(cursor, "issuer");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int _cursorIndexOfAlgorithm = CursorUtil.getColumnIndexOrThrow(cursor, "algorithm");
            int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(cursor, "group");
            int _cursorIndexOfBackCodes = CursorUtil.getColumnIndexOrThrow(cursor, "backCodes");
            int _cursorIndexOfRemoveTime = CursorUtil.getColumnIndexOrThrow(cursor, "removeTime");
            // Sized to the row count so adding rows does not grow the list.
            ArrayList _result = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row, so an empty table skips the loop and returns
            // an empty list.
            while (cursor.moveToNext()) {
                // A text cell that is NULL becomes a null argument to EntryData, not an empty
                // string.
                final String _tmpId = cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId);
                final String _tmpType = cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType);
                final String _tmpSecret = cursor.isNull(_cursorIndexOfSecret) ? null : cursor.getString(_cursorIndexOfSecret);
                // Numeric columns are read without an isNull check.
                final int _tmpDigits = cursor.getInt(_cursorIndexOfDigits);
                final int _tmpPeriod = cursor.getInt(_cursorIndexOfPeriod);
                final long _tmpCounter = cursor.getLong(_cursorIndexOfCounter);
                final String _tmpIssuer = cursor.isNull(_cursorIndexOfIssuer) ? null : cursor.getString(_cursorIndexOfIssuer);
                final String _tmpLabel = cursor.isNull(_cursorIndexOfLabel) ? null : cursor.getString(_cursorIndexOfLabel);
                final String _tmpAlgorithm = cursor.isNull(_cursorIndexOfAlgorithm) ? null : cursor.getString(_cursorIndexOfAlgorithm);
                final String _tmpTags = cursor.isNull(_cursorIndexOfTags) ? null : cursor.getString(_cursorIndexOfTags);
                final String _tmpGroup = cursor.isNull(_cursorIndexOfGroup) ? null : cursor.getString(_cursorIndexOfGroup);
                final String _tmpBackCodes = cursor.isNull(_cursorIndexOfBackCodes) ? null : cursor.getString(_cursorIndexOfBackCodes);
                // removeTime has no isNull check, the same as digits, period and counter, so a
                // NULL there reaches EntryData as whatever getLong returns for it.
                final long _tmpRemoveTime = cursor.getLong(_cursorIndexOfRemoveTime);
                // The arguments follow EntryData's constructor order. A new column needs three
                // matching edits: an index lookup above, a read in the loop and a place in this
                // call.
                EntryData _item = new EntryData(_tmpId, _tmpType, _tmpSecret, _tmpDigits, _tmpPeriod, _tmpCounter, _tmpIssuer, _tmpLabel, _tmpAlgorithm, _tmpTags, _tmpGroup, _tmpBackCodes, _tmpRemoveTime);
                _result.add(_item);
            }
            result = _result;
        } finally {
            // The cursor is closed and query.release() is called on every path. A throw during
            // the read discards the partial list.
            cursor.close();
            query.release();
        }

        return result;
    }

    public final EntryDatabaseImpl dao;

    /**
     * Released in call's finally block, so it must not be used after call returns.
     */
    public final RoomSQLiteQuery query;
}
