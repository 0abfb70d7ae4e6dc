package app.database.entries;

import com.app.authentictor.database.EntryData;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes a batch of entries. Kind 0 uses adapter t with one execution per entity, kind 1 uses u,
 * and other kinds use v.
 */
public final class EntryWriteTask implements Callable {

    public EntryWriteTask(EntryDatabaseImpl database, EntryData[] entities, int kind) {
        this.kind = kind;

        this.database = database;
        this.entities = entities;
    }

    public final Unit execute() {
        Unit result = Unit.INSTANCE;

        int kind = this.kind;
        EntryData[] entities = this.entities;
        EntryDatabaseImpl database = this.database;

        switch (kind) {
            case 0: {
                ((RoomDatabase)database.s).beginTransaction();
                // setTransactionSuccessful() runs only after every write succeeds, and endTransaction() on every path.
                try {
                    EntryInsertionAdapter adapter = (EntryInsertionAdapter)database.t;
                    // Throws NullPointerException here when t is unset, before any statement is
                    // taken.
                    adapter.getClass();
                    Intrinsics.checkNotNullParameter(entities, "entities");
                    SupportSQLiteStatement stmt = adapter.acquire();
                    try {
                        // One statement is reused: each entity is bound and then executed. An
                        // empty array executes nothing.
                        for (EntryData entity : entities) {
                            adapter.bind(stmt, entity);
                            stmt.executeInsert();
                        }
                    } finally {
                        // Runs even when binding or executing throws.
                        adapter.release(stmt);
                    }
                    ((RoomDatabase)database.s).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase)database.s).endTransaction();
                }

                break;
            }

            case 1: {
                ((RoomDatabase)database.s).beginTransaction();
                try {
                    ((EntryMutationAdapter)database.u).handleMultiple(entities);
                    ((RoomDatabase)database.s).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase)database.s).endTransaction();
                }

                break;
            }

            default: {
                ((RoomDatabase)database.s).beginTransaction();
                try {
                    ((EntryMutationAdapter)database.v).handleMultiple(entities);
                    ((RoomDatabase)database.s).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase)database.s).endTransaction();
                }

            }
        }
        return result;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                execute();

                Unit wrapper = Unit.INSTANCE;
                return wrapper;
            }

            case 1: {
                execute();

                Unit wrapper = Unit.INSTANCE;
                return wrapper;
            }

            default: {
                execute();

                Unit wrapper = Unit.INSTANCE;
                return wrapper;
            }
        }
    }

    public final int kind;

    public final EntryDatabaseImpl database;

    public final EntryData[] entities;
}
