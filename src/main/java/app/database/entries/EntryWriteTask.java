package app.database.entries;

import com.app.authentictor.database.EntryData;

import java.util.concurrent.Callable;

import o1.y_2;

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

    public final qa.h_2 execute() {
        qa.h_2 result = qa.h_2.a;

        int kind = this.kind;
        EntryData[] entities = this.entities;
        EntryDatabaseImpl database = this.database;

        switch (kind) {
            case 0: {
                ((y_2)database.s).c();
                // p() runs only after every write succeeds, and l() runs on every path.
                try {
                    o1.g_2 adapter = (o1.g_2)database.t;
                    // Throws NullPointerException here when t is unset, before any statement is
                    // taken.
                    adapter.getClass();
                    qa.e_2.l(entities, "entities");
                    s1.i_2 stmt = adapter.c();
                    try {
                        // One statement is reused: each entity is bound and then executed. An
                        // empty array executes nothing.
                        for (EntryData entity : entities) {
                            adapter.F(stmt, entity);
                            stmt.D();
                        }
                    } finally {
                        // Runs even when binding or executing throws.
                        adapter.s(stmt);
                    }
                    ((y_2)database.s).p();
                } finally {
                    ((y_2)database.s).l();
                }

                break;
            }

            case 1: {
                ((y_2)database.s).c();
                try {
                    ((o1.g_2)database.u).G(entities);
                    ((y_2)database.s).p();
                } finally {
                    ((y_2)database.s).l();
                }

                break;
            }

            default: {
                ((y_2)database.s).c();
                try {
                    ((o1.g_2)database.v).G(entities);
                    ((y_2)database.s).p();
                } finally {
                    ((y_2)database.s).l();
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

                qa.h_2 wrapper = qa.h_2.a;
                return wrapper;
            }

            case 1: {
                execute();

                qa.h_2 wrapper = qa.h_2.a;
                return wrapper;
            }

            default: {
                execute();

                qa.h_2 wrapper = qa.h_2.a;
                return wrapper;
            }
        }
    }

    public final int kind;

    public final EntryDatabaseImpl database;

    public final EntryData[] entities;
}
