/*
 * Implements the app's Room database over two tables, preschool and childcare, at schema version
 * 2. createOpenHelper wraps a RoomOpenHelper whose delegate creates the tables, checks the tables
 * on disk against the expected columns, and on open stores the handle, starts change tracking and
 * then notifies registered callbacks. The DAO accessors each lazily create one DAO that shares
 * this database object. clearAllTables empties both tables in a single transaction and then
 * compacts the file.
 */
package com.rentadex.kidsmap.mvvm.model.room.database;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dao.ChildcareDao;
import dao.ChildcareDao_Impl;
import dao.PreschoolDao;
import dao.PreschoolDao_Impl;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("all")
public final class KidsMapDatabase_Impl extends KidsMapDatabase {
  /**
   * Volatile so that a DAO published inside the synchronized block in preschoolDao is seen by the
   * unlocked first check on other threads.
   */
  private volatile PreschoolDao _preschoolDao;

  /**
   * Volatile for the same lazy, lock-guarded creation in childcareDao.
   */
  private volatile ChildcareDao _childcareDao;

  // Builds the open helper that creates, validates and migrates the schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings after the delegate are handed to RoomOpenHelper; the first is the same value
    // written into room_master_table by createAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Nullability and types here must agree with the preschool TableInfo entries in
        // onValidateSchema. For example, latitude is REAL NOT NULL here and ("latitude", "REAL",
        // true) there; a mismatch makes validation fail when the database is next opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `preschool` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `quasi_public_start` INTEGER, `quasi_public_end` INTEGER, `created_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `license_id` TEXT NOT NULL, `principle` TEXT, `city` TEXT NOT NULL, `township` TEXT NOT NULL, `street` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `total_area` TEXT, `indoor_area` TEXT, `outdoor_area` TEXT, `phone` TEXT NOT NULL, `link` TEXT, `students` INTEGER NOT NULL, `study_allowance` INTEGER NOT NULL, `grade_school_after_school` INTEGER, `school_bus` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Kept in step with the childcare column map in onValidateSchema, with id as the only
        // primary key column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `childcare` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `quasi_public` INTEGER NOT NULL, `principle` TEXT NOT NULL, `city` TEXT NOT NULL, `township` TEXT NOT NULL, `street` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `total_area` TEXT, `indoor_area` TEXT, `outdoor_area` TEXT, `phone` TEXT NOT NULL, `students` INTEGER NOT NULL, `evaluation_rating` TEXT NOT NULL, `evaluation_year` INTEGER, `public_safety` TEXT, `fire_safety` TEXT, `supervisor` INTEGER NOT NULL, `caregiver` INTEGER NOT NULL, `doctor` INTEGER NOT NULL, `nurse` INTEGER NOT NULL, `administration_staff` INTEGER NOT NULL, `chef` INTEGER NOT NULL, `other_staff` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one identity row, overwriting it if the
        // tables are created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2a64aac20375f039d8774cbf617fe10')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `preschool`");
        _db.execSQL("DROP TABLE IF EXISTS `childcare`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      // Create hook: only checks that each registered callback is present.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle on the base class and initialises invalidation tracking on it
        // before the callbacks run, so callbacks see a database whose changes are already
        // observed.
        mDatabase = _db;
        KidsMapDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the tables on disk with the expected entity schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 23 matches the number of preschool columns put below. Each Column takes
        // the name, SQL type, not-null flag, primary-key position (1 for id, 0 for the rest) and a
        // null default.
        final HashMap<String, TableInfo.Column> _columnsPreschool = new HashMap<String, TableInfo.Column>(23);
        _columnsPreschool.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPreschool.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("quasi_public_start", new TableInfo.Column("quasi_public_start", "INTEGER", false, 0, null, 1));
        _columnsPreschool.put("quasi_public_end", new TableInfo.Column("quasi_public_end", "INTEGER", false, 0, null, 1));
        _columnsPreschool.put("created_id", new TableInfo.Column("created_id", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("license_id", new TableInfo.Column("license_id", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("principle", new TableInfo.Column("principle", "TEXT", false, 0, null, 1));
        _columnsPreschool.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("township", new TableInfo.Column("township", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsPreschool.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsPreschool.put("total_area", new TableInfo.Column("total_area", "TEXT", false, 0, null, 1));
        _columnsPreschool.put("indoor_area", new TableInfo.Column("indoor_area", "TEXT", false, 0, null, 1));
        _columnsPreschool.put("outdoor_area", new TableInfo.Column("outdoor_area", "TEXT", false, 0, null, 1));
        _columnsPreschool.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsPreschool.put("students", new TableInfo.Column("students", "INTEGER", true, 0, null, 1));
        _columnsPreschool.put("study_allowance", new TableInfo.Column("study_allowance", "INTEGER", true, 0, null, 1));
        _columnsPreschool.put("grade_school_after_school", new TableInfo.Column("grade_school_after_school", "INTEGER", false, 0, null, 1));
        _columnsPreschool.put("school_bus", new TableInfo.Column("school_bus", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected, so a table that has any fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreschool = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreschool = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreschool = new TableInfo("preschool", _columnsPreschool, _foreignKeysPreschool, _indicesPreschool);
        // TableInfo.read loads the live table's structure. equals compares columns, foreign keys
        // and indices, so one extra, missing or retyped column is enough to reject it.
        final TableInfo _existingPreschool = TableInfo.read(_db, "preschool");
        if (!_infoPreschool.equals(_existingPreschool)) {
          // Returning here stops validation, so a bad preschool table is reported without the
          // childcare table being checked. The message names the table and its entity class and
          // prints both schemas.
          return new RoomOpenHelper.ValidationResult(false, "preschool(com.rentadex.kidsmap.mvvm.model.room.entity.PreschoolRoomData).\n"
                  + " Expected:\n" + _infoPreschool + "\n"
                  + " Found:\n" + _existingPreschool);
        }
        // The capacity of 26 matches the childcare columns below.
        final HashMap<String, TableInfo.Column> _columnsChildcare = new HashMap<String, TableInfo.Column>(26);
        _columnsChildcare.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChildcare.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        // Childcare keeps quasi_public as one non-null integer, while preschool has a nullable
        // start and end pair.
        _columnsChildcare.put("quasi_public", new TableInfo.Column("quasi_public", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("principle", new TableInfo.Column("principle", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("township", new TableInfo.Column("township", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsChildcare.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsChildcare.put("total_area", new TableInfo.Column("total_area", "TEXT", false, 0, null, 1));
        _columnsChildcare.put("indoor_area", new TableInfo.Column("indoor_area", "TEXT", false, 0, null, 1));
        _columnsChildcare.put("outdoor_area", new TableInfo.Column("outdoor_area", "TEXT", false, 0, null, 1));
        _columnsChildcare.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("students", new TableInfo.Column("students", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("evaluation_rating", new TableInfo.Column("evaluation_rating", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("evaluation_year", new TableInfo.Column("evaluation_year", "INTEGER", false, 0, null, 1));
        _columnsChildcare.put("public_safety", new TableInfo.Column("public_safety", "TEXT", false, 0, null, 1));
        _columnsChildcare.put("fire_safety", new TableInfo.Column("fire_safety", "TEXT", false, 0, null, 1));
        _columnsChildcare.put("supervisor", new TableInfo.Column("supervisor", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("caregiver", new TableInfo.Column("caregiver", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("doctor", new TableInfo.Column("doctor", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("nurse", new TableInfo.Column("nurse", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("administration_staff", new TableInfo.Column("administration_staff", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("chef", new TableInfo.Column("chef", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("other_staff", new TableInfo.Column("other_staff", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChildcare = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChildcare = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChildcare = new TableInfo("childcare", _columnsChildcare, _foreignKeysChildcare, _indicesChildcare);
        final TableInfo _existingChildcare = TableInfo.read(_db, "childcare");
        if (!_infoChildcare.equals(_existingChildcare)) {
          return new RoomOpenHelper.ValidationResult(false, "childcare(com.rentadex.kidsmap.mvvm.model.room.entity.ChildcareRoomData).\n"
                  + " Expected:\n" + _infoChildcare + "\n"
                  + " Found:\n" + _existingChildcare);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a2a64aac20375f039d8774cbf617fe10", "fc8f428e7bb69251c9d0a13ce7bd1f44");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked after the Room helper is built but before anything is given to the factory, so a
    // missing context fails here with a clear message.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The two false flags are the no-backup-directory and allow-data-loss-on-recovery options of
    // the SupportSQLiteOpenHelper configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openHelper, false, false);
    // The configured factory picks the SQLite implementation. The helper is returned without being
    // opened; the delegate runs when a database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tracks changes to the preschool and childcare tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no shadow tables or views, so only the two named tables are
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "preschool","childcare");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, so this blocking work must be run in the background.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: either both tables are emptied or, on failure, neither
      // changes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `preschool`");
      _db.execSQL("DELETE FROM `childcare`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed. It rolls back if
      // setTransactionSuccessful was not reached.
      super.endTransaction();
      // Forces a full WAL checkpoint and closes the returned cursor at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so space is reclaimed only when no outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Type converters required by each DAO.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is keyed to the converter classes its implementation declares.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PreschoolDao.class, PreschoolDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChildcareDao.class, ChildcareDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are defined, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because there are no automatic migrations that could need a spec.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public PreschoolDao preschoolDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second null
    // check inside synchronized(this) ensures that concurrent first calls create only one
    // PreschoolDao_Impl.
    if (_preschoolDao != null) {
      return _preschoolDao;
    } else {
      synchronized(this) {
        if(_preschoolDao == null) {
          _preschoolDao = new PreschoolDao_Impl(this);
        }
        return _preschoolDao;
      }
    }
  }

  @Override
  public ChildcareDao childcareDao() {
    // Same pattern as preschoolDao. It locks on this, so both accessors contend for one monitor
    // only during first creation.
    if (_childcareDao != null) {
      return _childcareDao;
    } else {
      synchronized(this) {
        if(_childcareDao == null) {
          _childcareDao = new ChildcareDao_Impl(this);
        }
        return _childcareDao;
      }
    }
  }
}
