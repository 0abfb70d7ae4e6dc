/*
 * Gives the process one shared Room database file named entries_database, built on first request
 * and returned on every later call, with its entries DAO declared for Room to implement.
 */
package com.app.authentictor.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.entries.EntryDatabaseImpl;

public abstract class EntriesDatabase extends RoomDatabase {
    public static volatile EntriesDatabase instance;

    public abstract EntryDatabaseImpl entriesDao();

    public static EntriesDatabase getDatabase(Context context) {
        // The volatile field is read once into a local, so after the first build callers return
        // without taking the lock.
        EntriesDatabase instance = EntriesDatabase.instance;
        if (instance != null) {
            return instance;
        }
        EntriesDatabase database;
        synchronized (EntriesDatabase.class) {
            // Checked again under the lock because another thread may have finished the build
            // while this one waited.
            if (EntriesDatabase.instance != null) {
                return EntriesDatabase.instance;
            }
            // The application context is handed to the builder so the singleton keeps no reference
            // to the caller's activity.
            Context applicationContext = context.getApplicationContext();
            RoomDatabase.Builder<EntriesDatabase> builder = Room.databaseBuilder(applicationContext, EntriesDatabase.class, "entries_database");
            database = EntriesDatabase.instance = builder.build();
        }
        return database;
    }
}
