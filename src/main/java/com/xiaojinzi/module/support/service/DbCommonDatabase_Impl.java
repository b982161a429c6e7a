package com.xiaojinzi.module.support.service;

import android.content.Context;
import android.database.Cursor;

import dao.CommonDao;
import dao.CommonDao_Impl;

import app.media.k_2;
import app.media.q_2;
import app.media.x_2;

import h4.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Creates the database holding the single table db_common. On open, it checks that the table on
 * disk matches the columns and the unique index declared here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DbCommonDatabase_Impl extends DbCommonDatabase {
  // volatile, so a caller that reads _commonDao outside the lock in getCommonDao sees a fully
  // built instance.
  public volatile CommonDao_Impl _commonDao;

  @Override
  public final j4.c_2 d(k_2 configuration) {
    final x_2 _openCallback = new x_2(configuration, new x_2.a_2() {
      @Override
      public final void a(j4.b_2 _db) {
        final k4.a_2 _database = (k4.a_2) _db;
        // This DDL and the expected description built in b() must change together. Any column or
        // index differing between them makes the open-time check report a mismatch.
        _database.t("CREATE TABLE IF NOT EXISTS `db_common` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `intValue` INTEGER, `longValue` INTEGER, `floatValue` REAL, `doubleValue` REAL, `boolValue` INTEGER, `stringValue` TEXT)");
        // The unique index allows only one row per key.
        _database.t("CREATE UNIQUE INDEX IF NOT EXISTS `index_db_common_key` ON `db_common` (`key`)");
        _database.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row in room_master_table however
        // often this runs.
        _database.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bb5afaa17bc65805576343005a298f10')");
      }

      @Override
      public final x_2.b_2 b(j4.b_2 _db) {
        final HashMap<String, d_2.a_2> _columnsDbCommon = new HashMap<String, d_2.a_2>(8);
        // _id is expected nullable with primary-key position 1. SQLite's table_info reports
        // notnull only for an explicit NOT NULL, and the DDL has none on _id.
        _columnsDbCommon.put("_id", new d_2.a_2("_id", "INTEGER", false, 1, null, 1));
        _columnsDbCommon.put("key", new d_2.a_2("key", "TEXT", true, 0, null, 1));
        _columnsDbCommon.put("intValue", new d_2.a_2("intValue", "INTEGER", false, 0, null, 1));
        _columnsDbCommon.put("longValue", new d_2.a_2("longValue", "INTEGER", false, 0, null, 1));
        _columnsDbCommon.put("floatValue", new d_2.a_2("floatValue", "REAL", false, 0, null, 1));
        _columnsDbCommon.put("doubleValue", new d_2.a_2("doubleValue", "REAL", false, 0, null, 1));
        _columnsDbCommon.put("boolValue", new d_2.a_2("boolValue", "INTEGER", false, 0, null, 1));
        _columnsDbCommon.put("stringValue", new d_2.a_2("stringValue", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysDbCommon = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesDbCommon = new HashSet<d_2.d_3>(1);
        _indicesDbCommon.add(new d_2.d_3("index_db_common_key", true, Arrays.asList("key"), Arrays.asList("ASC")));
        final d_2 _infoDbCommon = new d_2(_columnsDbCommon, _foreignKeysDbCommon, _indicesDbCommon);
        final k4.a_2 _database = (k4.a_2) _db;

        final Cursor _columnCursor = _database.a0("PRAGMA table_info(`db_common`)");
        final HashMap<String, d_2.a_2> _existingColumns = new HashMap<String, d_2.a_2>();
        try {
          // With no result columns the lookups are skipped and the map stays empty, so the
          // comparison below fails.
          if (_columnCursor.getColumnCount() > 0) {
            final int _nameIndex = _columnCursor.getColumnIndex("name");
            final int _typeIndex = _columnCursor.getColumnIndex("type");
            final int _notNullIndex = _columnCursor.getColumnIndex("notnull");
            final int _primaryKeyIndex = _columnCursor.getColumnIndex("pk");
            final int _defaultValueIndex = _columnCursor.getColumnIndex("dflt_value");
            while (_columnCursor.moveToNext()) {
              final String _columnName = _columnCursor.getString(_nameIndex);
              final String _columnType = _columnCursor.getString(_typeIndex);
              final boolean _notNull = _columnCursor.getInt(_notNullIndex) != 0;
              final int _primaryKeyPosition = _columnCursor.getInt(_primaryKeyIndex);
              final String _defaultValue = _columnCursor.getString(_defaultValueIndex);
              _existingColumns.put(_columnName, new d_2.a_2(_columnName, _columnType, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        final HashSet<d_2.b_2> _existingForeignKeys = new HashSet<d_2.b_2>();
        final Cursor _foreignKeyCursor = _database.a0("PRAGMA foreign_key_list(`db_common`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _sequenceIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          final List<d_2.c_2> _references = d_2.a(_foreignKeyCursor);
          final int _count = _foreignKeyCursor.getCount();
          for (int _i = 0; _i < _count; _i++) {
            _foreignKeyCursor.moveToPosition(_i);
            // A foreign key spanning several columns gives one row per column. Only the seq 0 row
            // creates the entry, and its columns are gathered from the references sharing its id.
            if (_foreignKeyCursor.getInt(_sequenceIndex) == 0) {
              final int _id = _foreignKeyCursor.getInt(_idIndex);
              final ArrayList<String> _fromColumns = new ArrayList<String>();
              final ArrayList<String> _toColumns = new ArrayList<String>();
              for (d_2.c_2 _reference : _references) {
                if (_reference.b == _id) {
                  _fromColumns.add(_reference.d);
                  _toColumns.add(_reference.e);
                }
              }
              _existingForeignKeys.add(new d_2.b_2(_foreignKeyCursor.getString(_tableIndex), _foreignKeyCursor.getString(_onDeleteIndex),
                  _foreignKeyCursor.getString(_onUpdateIndex), _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeyCursor.close();
        }

        // Stays null when the index list cannot be read completely
        HashSet<d_2.d_3> _existingIndices = null;
        final Cursor _indexCursor = _database.a0("PRAGMA index_list(`db_common`)");
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            final HashSet<d_2.d_3> _indices = new HashSet<d_2.d_3>();
            boolean _complete = true;
            while (_indexCursor.moveToNext()) {
              // Only indexes with origin "c" (made by CREATE INDEX) are compared. Those SQLite
              // creates for UNIQUE or PRIMARY KEY constraints are skipped.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              final d_2.d_3 _index = d_2.b(_database, _indexCursor.getString(_nameIndex),
                  _indexCursor.getInt(_uniqueIndex) == 1);
              // One unreadable index discards the whole set rather than comparing a partial one.
              if (_index == null) {
                _complete = false;
                break;
              }
              _indices.add(_index);
            }
            if (_complete) {
              _existingIndices = _indices;
            }
          }
        } finally {
          _indexCursor.close();
        }

        final d_2 _existingDbCommon = new d_2(_existingColumns, _existingForeignKeys, _existingIndices);
        if (!_infoDbCommon.equals(_existingDbCommon)) {
          // The message carries both descriptions so the difference can be read off directly.
          return new x_2.b_2(false, "db_common(com.xiaojinzi.module.support.service.DbCommonDO).\n"
                  + " Expected:\n" + _infoDbCommon + "\n"
                  + " Found:\n" + _existingDbCommon);
        }
        return new x_2.b_2(true, null);
      }
    });
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Checked after the callback is built but before any database object is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return new k4.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public final q_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // db_common is the only table tracked, with no shadow tables or views.
    return new q_2(this, _shadowTablesMap, _viewTables, "db_common");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommonDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends g4.a_2>> f() {
    final HashSet<Class<? extends g4.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends g4.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<g4.b_2> e() {
    return Arrays.asList(new g4.b_2[0]);
  }

  @Override
  public final CommonDao getCommonDao() {
    // The first check avoids locking once the DAO exists. The second, under the lock, keeps two
    // threads from each creating an instance.
    if (_commonDao != null) {
      return _commonDao;
    } else {
      synchronized(this) {
        if(_commonDao == null) {
          _commonDao = new CommonDao_Impl(this);
        }
        return _commonDao;
      }
    }
  }
}
