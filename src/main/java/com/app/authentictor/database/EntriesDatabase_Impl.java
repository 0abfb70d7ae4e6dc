/*
 * Room implementation of the entries database. It builds the SQLite open helper around
 * EntriesOpenHelperDelegate and lets Room track changes to the single table table_entries. The
 * entries DAO is created lazily, at most once per database object. Automatic migrations, their
 * specs and type converters all come back empty. onOpened is called by the delegate once the file
 * is open: it stores the connection, starts the invalidation tracker and then notifies the
 * registered callbacks.
 */
package com.app.authentictor.database;

import android.content.Context;

import app.database.entries.EntryDatabaseImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import storage.EntriesOpenHelperDelegate;

public final class EntriesDatabase_Impl extends EntriesDatabase {
  public volatile EntryDatabaseImpl _entriesDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // RoomOpenHelper compares the two identity hashes given here with those recorded in an
    // existing database when it opens, and the delegate supplies schema creation and validation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new EntriesOpenHelperDelegate(this, 1, 1), "daa66b891a667e8d30d16254aa4d7861", "58f36c934c469386e8a99410e537e720");
    final Context context = config.context;
    Intrinsics.checkNotNullParameter(context, "context");
    // The helper configuration carries the database name and the Room callback, and the factory
    // from the Room configuration turns it into the actual open helper.
    final SupportSQLiteOpenHelper.Configuration _helper = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_helper);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap _implicitColumnIndices = new HashMap(0);
    final HashMap _explicitColumnIndices = new HashMap(0);
    // Both maps are empty and table_entries is the only table observed, so only writes to that
    // table notify observers.
    return new InvalidationTracker(this, _implicitColumnIndices, _explicitColumnIndices, "table_entries");
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> typeConverters) {
    // An empty list means no automatic migrations exist between schema versions.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _requiredTypeConverters = new HashSet<>();
    return _requiredTypeConverters;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO class is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(EntryDatabaseImpl.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final EntryDatabaseImpl entriesDao() {
    // Lock-free fast path once the DAO exists; the synchronized re-check below keeps two threads
    // from each creating one.
    if (_entriesDao != null) {
      return _entriesDao;
    } else {
      synchronized(this) {
        if(_entriesDao == null) {
          _entriesDao = new EntryDatabaseImpl(this);
        }
        return _entriesDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room's check throws when this runs on the main thread, so callers must clear the tables from
    // a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction; if it throws before setTransactionSuccessful,
      // endTransaction in the finally block rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_entries`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  /** Called by the open helper's delegate once the database is open. */
  public void onOpened(final SupportSQLiteDatabase db) {
    mDatabase = db;
    // The tracker is initialised before the callbacks run, so code in onOpen already sees change
    // tracking in place.
    internalInitInvalidationTracker(db);
    if (mCallbacks != null) {
      for (RoomDatabase.Callback callback : mCallbacks) {
        callback.onOpen(db);
      }
    }
  }

  public static final int version = 0;
}
