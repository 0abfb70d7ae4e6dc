/*
 * execute wraps the batch in one transaction on the EntryDatabaseImpl's database and returns
 * Unit.INSTANCE, and call simply runs it. setTransactionSuccessful is reached only when every
 * write returns, so a throw from any entity makes endTransaction roll back the whole batch.
 */
package app.database.entries;

import com.app.authentictor.database.EntryData;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes a batch of entries. Kind 0 uses the insertion adapter with one execution per entity, kind
 * 1 the deletion adapter, and other kinds the update adapter.
 */
public final class EntryWriteTask implements Callable {

    public EntryWriteTask(EntryDatabaseImpl dao, EntryData[] entities, int kind) {
        this.kind = kind;

        this.dao = dao;
        this.entities = entities;
    }

    public final Unit execute() {
        Unit result = Unit.INSTANCE;

        EntryData[] entities = this.entities;
        EntryDatabaseImpl dao = this.dao;

        switch (this.kind) {
            case 0: {
                // The transaction starts before the null check on entities, so even that failure
                // reaches the finally that ends it.
                dao.database.beginTransaction();
                // setTransactionSuccessful() runs only after every write succeeds, and endTransaction() on every path.
                try {
                    EntryInsertionAdapter adapter = dao.insertionAdapter;
                    // Throws NullPointerException here when insertionAdapter is unset, before any statement is
                    // taken.
                    adapter.getClass();
                    Intrinsics.checkNotNullParameter(entities, "entities");
                    // One compiled statement serves every entity: bind overwrites the previous
                    // values before each executeInsert.
                    SupportSQLiteStatement stmt = adapter.acquire();
                    try {
                        for (EntryData entity : entities) {
                            adapter.bind(stmt, entity);
                            stmt.executeInsert();
                        }
                    } finally {
                        // The statement goes back to the adapter even when an insert throws,
                        // before the transaction is ended.
                        adapter.release(stmt);
                    }
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }

                break;
            }

            case 1: {
                dao.database.beginTransaction();
                try {
                    // The whole array goes to handleMultiple in one call, inside the same
                    // all-or-nothing transaction.
                    dao.deletionAdapter.handleMultiple(entities);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }

                break;
            }

            default: {
                dao.database.beginTransaction();
                try {
                    dao.updateAdapter.handleMultiple(entities);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }

            }
        }
        return result;
    }

    @Override
    public final Object call() {
        // All three branches do the same thing; the kind only matters inside execute.
        switch (kind) {
            case 0: {
                execute();
                return Unit.INSTANCE;
            }

            case 1: {
                execute();
                return Unit.INSTANCE;
            }

            default: {
                execute();
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;

    public final EntryDatabaseImpl dao;

    /**
     * The caller's array itself, not a copy, so changes made to it before call runs are what gets
     * written.
     */
    public final EntryData[] entities;
}
