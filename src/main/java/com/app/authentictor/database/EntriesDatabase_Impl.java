package com.app.authentictor.database;

import android.content.Context;

import app.database.entries.EntryDatabaseImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o1.b0_2;
import o1.e_2;
import o1.n_2;

import p1.a_2;

import s1.d_2;
import s1.f_2;

import storage.EntriesOpenHelperDelegate;

public final class EntriesDatabase_Impl extends EntriesDatabase {
  public volatile EntryDatabaseImpl _entriesDao;

  @Override
  public final f_2 e(final e_2 config) {
    final b0_2 _openCallback = new b0_2(config, new EntriesOpenHelperDelegate(this, 1, 1), "daa66b891a667e8d30d16254aa4d7861", "58f36c934c469386e8a99410e537e720");
    final Context context = config.a;
    qa.e_2.l(context, "context");
    final d_2 _helper = new d_2(context, config.b, _openCallback, false);
    return config.c.c(_helper);
  }

  @Override
  public final n_2 d() {
    // Both index maps are empty, so only the table name table_entries is passed on.
    final HashMap _implicitColumnIndices = new HashMap(0);
    final HashMap _explicitColumnIndices = new HashMap(0);
    return new n_2(this, _implicitColumnIndices, _explicitColumnIndices, "table_entries");
  }

  @Override
  public final List f(final LinkedHashMap typeConverters) {
    // Always an empty list: no automatic migrations are supplied here.
    return Arrays.asList(new a_2[0]);
  }

  @Override
  public final Set h() {
    final Set<Class<?>> _requiredTypeConverters = new HashSet<Class<?>>();
    return _requiredTypeConverters;
  }

  @Override
  public final Map i() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is listed with no required type converters.
    _typeConvertersMap.put(EntryDatabaseImpl.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final EntryDatabaseImpl entriesDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // check under the lock keeps two threads from each creating one.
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

  public static final int version = 0;
}
