package com.app.authentictor.database;

import app.database.entries.EntryDatabaseImpl;

import o1.y_2;

import app.overlay.IntentLauncher;

import storage.EntryConverters;

public abstract class EntriesDatabase extends y_2 {
    /**
     * Volatile so that an instance published by one thread is seen fully by other threads.
     */
    public static volatile EntriesDatabase instance;

    public abstract EntryDatabaseImpl entriesDao();

    public static final IntentLauncher migrations = new IntentLauncher(6, 0);

    public static final EntryConverters typeConverters = new EntryConverters();
}
