/*
 * Room database implementation backing a single key-value table, db_common, where each row holds
 * one unique key plus nullable int, long, float, double, boolean and string columns.
 * createOpenHelper builds the callbacks that create, drop and validate that table at schema
 * version 1, then hands them to the configured SQLite open helper factory. The remaining overrides
 * name the table to watch for invalidation and declare that no type converters or auto-migrations
 * are needed. commonDao lazily creates one CommonDao instance shared by all callers.
 */
package com.xiaojinzi.module.support.service;

import android.content.Context;
import android.database.Cursor;

import dao.CommonDao;
import dao.CommonDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DbCommonDatabase_Impl extends DbCommonDatabase {
  // Volatile, so that a CommonDao_Impl published inside the synchronized block in commonDao() is
  // seen fully built by threads that read it without taking the lock.
  public volatile CommonDao_Impl _commonDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate's argument is the schema version. The two identical hash strings passed after
    // the delegate are what Room compares against the identity hash stored in room_master_table
    // when the database is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        final SupportSQLiteDatabase _database = _db;
        _database.execSQL("CREATE TABLE IF NOT EXISTS `db_common` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `key` TEXT NOT NULL, `intValue` INTEGER, `longValue` INTEGER, `floatValue` REAL, `doubleValue` REAL, `boolValue` INTEGER, `stringValue` TEXT)");
        // The unique index means no two rows can share a key value; SQLite rejects a duplicate-key
        // insert unless the statement names a conflict resolution.
        _database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_db_common_key` ON `db_common` (`key`)");
        _database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash that later opens check against the hashes given to
        // RoomOpenHelper.
        _database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bb5afaa17bc65805576343005a298f10')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `db_common`");
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // Sets up the invalidation tracker on each opened database, so that writes to db_common
        // can be reported to observers.
        internalInitInvalidationTracker(_db);
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected schema: eight columns, _id as the first primary key column, only key
        // declared NOT NULL, no foreign keys, and one unique ascending index on key.
        final HashMap<String, TableInfo.Column> _columnsDbCommon = new HashMap<String, TableInfo.Column>(8);
        _columnsDbCommon.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
        _columnsDbCommon.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        _columnsDbCommon.put("intValue", new TableInfo.Column("intValue", "INTEGER", false, 0, null, 1));
        _columnsDbCommon.put("longValue", new TableInfo.Column("longValue", "INTEGER", false, 0, null, 1));
        _columnsDbCommon.put("floatValue", new TableInfo.Column("floatValue", "REAL", false, 0, null, 1));
        _columnsDbCommon.put("doubleValue", new TableInfo.Column("doubleValue", "REAL", false, 0, null, 1));
        _columnsDbCommon.put("boolValue", new TableInfo.Column("boolValue", "INTEGER", false, 0, null, 1));
        _columnsDbCommon.put("stringValue", new TableInfo.Column("stringValue", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbCommon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbCommon = new HashSet<TableInfo.Index>(1);
        _indicesDbCommon.add(new TableInfo.Index("index_db_common_key", true, Arrays.asList("key"), Arrays.asList("ASC")));
        final TableInfo _infoDbCommon = new TableInfo("db_common", _columnsDbCommon, _foreignKeysDbCommon, _indicesDbCommon);
        final SupportSQLiteDatabase _database = _db;

        final Cursor _columnCursor = _database.query("PRAGMA table_info(`db_common`)");
        final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
        try {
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
              _existingColumns.put(_columnName, new TableInfo.Column(_columnName, _columnType, _notNull, _primaryKeyPosition, _defaultValue, 2));
            }
          }
        } finally {
          _columnCursor.close();
        }

        final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
        final Cursor _foreignKeyCursor = _database.query("PRAGMA foreign_key_list(`db_common`)");
        try {
          final int _idIndex = _foreignKeyCursor.getColumnIndex("id");
          final int _sequenceIndex = _foreignKeyCursor.getColumnIndex("seq");
          final int _tableIndex = _foreignKeyCursor.getColumnIndex("table");
          final int _onDeleteIndex = _foreignKeyCursor.getColumnIndex("on_delete");
          final int _onUpdateIndex = _foreignKeyCursor.getColumnIndex("on_update");
          // Foreign keys are taken from TableInfo.read for the same table. The expected set is
          // empty, so any foreign key found makes validation fail.
          final List<TableInfo.ForeignKey> _read = new ArrayList<>(TableInfo.read(_database, "db_common").foreignKeys);
          _existingForeignKeys.addAll(_read);
        } finally {
          _foreignKeyCursor.close();
        }

        // Stays null when the index list cannot be read completely
        Set<TableInfo.Index> _existingIndices = null;
        final Cursor _indexCursor = _database.query("PRAGMA index_list(`db_common`)");
        try {
          final int _nameIndex = _indexCursor.getColumnIndex("name");
          final int _originIndex = _indexCursor.getColumnIndex("origin");
          final int _uniqueIndex = _indexCursor.getColumnIndex("unique");
          if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
            final Set<TableInfo.Index> _readIndices = TableInfo.read(_database, "db_common").indices;
            final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>();
            boolean _complete = true;
            while (_indexCursor.moveToNext()) {
              // Only indexes whose origin is "c" (made by a CREATE INDEX statement) are collected;
              // indexes SQLite creates for UNIQUE or PRIMARY KEY constraints are skipped.
              if (!"c".equals(_indexCursor.getString(_originIndex))) {
                continue;
              }
              TableInfo.Index _index = null;
              for (TableInfo.Index _read : _readIndices) if (_read.name.equals(_indexCursor.getString(_nameIndex))) _index = _read;
              // A created index that is missing from TableInfo.read's set stops the scan, so a
              // partial set is never passed on.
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

        final TableInfo _existingDbCommon = new TableInfo("db_common", _existingColumns, _existingForeignKeys, _existingIndices);
        // On mismatch, the result carries both table descriptions so the failure message shows
        // expected and found schemas side by side.
        if (!_infoDbCommon.equals(_existingDbCommon)) {
          return new RoomOpenHelper.ValidationResult(false, "db_common(com.xiaojinzi.module.support.service.DbCommonDO).\n"
                  + " Expected:\n" + _infoDbCommon + "\n"
                  + " Found:\n" + _existingDbCommon);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bb5afaa17bc65805576343005a298f10", "bb5afaa17bc65805576343005a298f10");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is checked first because SupportSQLiteOpenHelper.Configuration.builder takes it
    // as its required argument.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
  }

  @Override
  public void clearAllTables() {
    // Deletes every row but keeps the table, its index and room_master_table, so the schema and
    // its identity hash stay valid.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `db_common`");
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty, meaning no shadow tables and no views; db_common is the only table
    // observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "db_common");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to an empty list, so no type converter instances must be supplied for it.
    _typeConvertersMap.put(CommonDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> _specs) {
    // No auto-migrations exist, so an empty list is returned, matching the empty spec set above.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  @Override
  public final CommonDao commonDao() {
    // Double-checked locking: the unsynchronized read serves the common case, and the second null
    // check inside the lock stops two threads that both saw null from creating two DAOs.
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
