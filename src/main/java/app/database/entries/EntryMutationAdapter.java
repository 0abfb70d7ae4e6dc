package app.database.entries;

import com.app.authentictor.database.EntryData;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Kind 0 deletes a row by id. Any other kind overwrites every column of the row that has the
 * entity's id.
 */
public final class EntryMutationAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    public EntryMutationAdapter(RoomDatabase database, int kind) {
        super(database);

        // Kind is fixed at construction, so createQuery() and bind() always take the same branch.
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `table_entries` WHERE `id` = ?";

            default:
                // With OR ABORT, a constraint violation undoes this one statement and raises an
                // error.
                return "UPDATE OR ABORT `table_entries` SET `id` = ?,`type` = ?,`secret` = ?,`digits` = ?,`period` = ?,`counter` = ?,`issuer` = ?,`label` = ?,`algorithm` = ?,`tags` = ?,`group` = ?,`backCodes` = ?,`removeTime` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        switch (kind) {
            case 0: {
                // Binding for function 'DELETE FROM `table_entries` WHERE `id` = ?'
                EntryData entity = (EntryData) item;
                // Delete binds only position 1, while the update case binds all fourteen.
                bindEntry(statement, entity);
                return;
            }

            default: {
                // Binding for function 'UPDATE OR ABORT `table_entries` SET `id` =
                // ?,`type` = ?,`secret` = ?,`digits` = ?,`period` = ?,`counter` =
                // ?,`issuer` = ?,`label` = ?,`algorithm` = ?,`tags` = ?,`group` =
                // ?,`backCodes` = ?,`removeTime` = ? WHERE `id` = ?'
                EntryData entity = (EntryData) item;
                bindEntry(statement, entity);

            }
        }
    }

    /**
     * Must bind for the same kind as createQuery(): one placeholder for delete, fourteen for update.
     */
    public final void bindEntry(SupportSQLiteStatement statement, EntryData entity) {
        switch (kind) {
            case 0: {
                // Binding for function 'DELETE FROM `table_entries` WHERE `id` = ?'
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                return;
            }

            default: {
                // Binding for function 'UPDATE OR ABORT `table_entries` SET `id` =
                // ?,`type` = ?,`secret` = ?,`digits` = ?,`period` = ?,`counter` =
                // ?,`issuer` = ?,`label` = ?,`algorithm` = ?,`tags` = ?,`group` =
                // ?,`backCodes` = ?,`removeTime` = ? WHERE `id` = ?'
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
                // Numeric fields are always bound as values, never as NULL.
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
                statement.bindLong(13, entity.getRemoveTime());
                // Position 14 is the WHERE id and repeats position 1, so an update finds the row
                // by the entity's id and never changes that id.
                if (entity.getId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getId());
                }

            }
        }
    }

    public final int kind;
}
