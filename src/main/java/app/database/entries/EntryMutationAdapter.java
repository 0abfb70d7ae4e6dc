package app.database.entries;

import com.app.authentictor.database.EntryData;

import o1.y_2;

/**
 * Kind 0 deletes a row by id. Any other kind overwrites every column of the row that has the
 * entity's id.
 */
public final class EntryMutationAdapter extends o1.g_2 {

    public EntryMutationAdapter(y_2 database, int kind) {
        super(database, 0);

        // Kind is fixed at construction, so n() and F() always take the same branch.
        this.kind = kind;
    }

    @Override
    public final String n() {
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
    public final void F(s1.i_2 statement, Object item) {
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
     * Must bind for the same kind as n(): one placeholder for delete, fourteen for update.
     */
    public final void bindEntry(s1.i_2 statement, EntryData entity) {
        switch (kind) {
            case 0: {
                // Binding for function 'DELETE FROM `table_entries` WHERE `id` = ?'
                if (entity.getId() == null) {
                    statement.o(1);
                } else {
                    statement.k(1, entity.getId());
                }
                return;
            }

            default: {
                // Binding for function 'UPDATE OR ABORT `table_entries` SET `id` =
                // ?,`type` = ?,`secret` = ?,`digits` = ?,`period` = ?,`counter` =
                // ?,`issuer` = ?,`label` = ?,`algorithm` = ?,`tags` = ?,`group` =
                // ?,`backCodes` = ?,`removeTime` = ? WHERE `id` = ?'
                if (entity.getId() == null) {
                    statement.o(1);
                } else {
                    statement.k(1, entity.getId());
                }
                if (entity.getType() == null) {
                    statement.o(2);
                } else {
                    statement.k(2, entity.getType());
                }
                if (entity.getSecret() == null) {
                    statement.o(3);
                } else {
                    statement.k(3, entity.getSecret());
                }
                // Numeric fields are always bound as values, never as NULL.
                statement.w(4, entity.getDigits());
                statement.w(5, entity.getPeriod());
                statement.w(6, entity.getCounter());
                if (entity.getIssuer() == null) {
                    statement.o(7);
                } else {
                    statement.k(7, entity.getIssuer());
                }
                if (entity.getLabel() == null) {
                    statement.o(8);
                } else {
                    statement.k(8, entity.getLabel());
                }
                if (entity.getAlgorithm() == null) {
                    statement.o(9);
                } else {
                    statement.k(9, entity.getAlgorithm());
                }
                if (entity.getTags() == null) {
                    statement.o(10);
                } else {
                    statement.k(10, entity.getTags());
                }
                if (entity.getGroup() == null) {
                    statement.o(11);
                } else {
                    statement.k(11, entity.getGroup());
                }
                if (entity.getBackCodes() == null) {
                    statement.o(12);
                } else {
                    statement.k(12, entity.getBackCodes());
                }
                statement.w(13, entity.getRemoveTime());
                // Position 14 is the WHERE id and repeats position 1, so an update finds the row
                // by the entity's id and never changes that id.
                if (entity.getId() == null) {
                    statement.o(14);
                } else {
                    statement.k(14, entity.getId());
                }

            }
        }
    }

    public final int kind;
}
