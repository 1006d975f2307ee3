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
import app.task.g0_2;
import app.task.n_2;
import app.task.t_2;

@SuppressWarnings("all")
public final class KidsMapDatabase_Impl extends KidsMapDatabase {
  /**
   * Volatile so a DAO published by one thread is seen fully constructed by others. The
   * unsynchronised fast path in the getter depends on this.
   */
  private volatile PreschoolDao _preschoolDao;

  private volatile ChildcareDao _childcareDao;

  // Builds the open helper that creates, validates and migrates the schema.
  @Override
  public n1.c_2 b(n_2 configuration) {
    final g0_2 _openHelper = new g0_2(configuration, new g0_2.a_2(2) {
      @Override
      public void createAllTables(n1.b_2 _db) {
        // Column types and nullability here must match the expected column map in the validation
        // method below. For example, `principle` is nullable in this table but NOT NULL in
        // `childcare`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `preschool` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `quasi_public_start` INTEGER, `quasi_public_end` INTEGER, `created_id` TEXT NOT NULL, `created_at` TEXT NOT NULL, `license_id` TEXT NOT NULL, `principle` TEXT, `city` TEXT NOT NULL, `township` TEXT NOT NULL, `street` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `total_area` TEXT, `indoor_area` TEXT, `outdoor_area` TEXT, `phone` TEXT NOT NULL, `link` TEXT, `students` INTEGER NOT NULL, `study_allowance` INTEGER NOT NULL, `grade_school_after_school` INTEGER, `school_bus` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `childcare` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `quasi_public` INTEGER NOT NULL, `principle` TEXT NOT NULL, `city` TEXT NOT NULL, `township` TEXT NOT NULL, `street` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `total_area` TEXT, `indoor_area` TEXT, `outdoor_area` TEXT, `phone` TEXT NOT NULL, `students` INTEGER NOT NULL, `evaluation_rating` TEXT NOT NULL, `evaluation_year` INTEGER, `public_safety` TEXT, `fire_safety` TEXT, `supervisor` INTEGER NOT NULL, `caregiver` INTEGER NOT NULL, `doctor` INTEGER NOT NULL, `nurse` INTEGER NOT NULL, `administration_staff` INTEGER NOT NULL, `chef` INTEGER NOT NULL, `other_staff` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string must stay identical to the first string passed to the helper constructor.
        // Both need updating together whenever either table changes.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2a64aac20375f039d8774cbf617fe10')");
      }

      @Override
      public void dropAllTables(n1.b_2 _db) {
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
      public void a(n1.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(n1.b_2 _db) {
        // The database reference is stored before the other open steps and the callbacks run.
        mDatabase = _db;
        KidsMapDatabase_Impl.this.h(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Callbacks run in registration order, each receiving the opened database.
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(n1.b_2 _db) {
        m1.c_2.a(_db);
      }

      @Override
      public void onPostMigrate(n1.b_2 _db) {
      }

      // Compares the tables on disk with the expected entity schema.
      @Override
      public g0_2.b_2 b(n1.b_2 _db) {
        // The initial capacity of 23 equals the number of preschool columns, so the map never
        // resizes. Adding a column means adding a put here and raising the count.
        final HashMap<String, m1.d_2.a_2> _columnsPreschool = new HashMap<String, m1.d_2.a_2>(23);
        // Only `id` carries primary-key position 1; every other column uses 0. That matches the
        // single-column PRIMARY KEY(`id`).
        _columnsPreschool.put("id", new m1.d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsPreschool.put("name", new m1.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("type", new m1.d_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("quasi_public_start", new m1.d_2.a_2("quasi_public_start", "INTEGER", false, 0, null, 1));
        _columnsPreschool.put("quasi_public_end", new m1.d_2.a_2("quasi_public_end", "INTEGER", false, 0, null, 1));
        _columnsPreschool.put("created_id", new m1.d_2.a_2("created_id", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("created_at", new m1.d_2.a_2("created_at", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("license_id", new m1.d_2.a_2("license_id", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("principle", new m1.d_2.a_2("principle", "TEXT", false, 0, null, 1));
        _columnsPreschool.put("city", new m1.d_2.a_2("city", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("township", new m1.d_2.a_2("township", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("street", new m1.d_2.a_2("street", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("latitude", new m1.d_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsPreschool.put("longitude", new m1.d_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsPreschool.put("total_area", new m1.d_2.a_2("total_area", "TEXT", false, 0, null, 1));
        _columnsPreschool.put("indoor_area", new m1.d_2.a_2("indoor_area", "TEXT", false, 0, null, 1));
        _columnsPreschool.put("outdoor_area", new m1.d_2.a_2("outdoor_area", "TEXT", false, 0, null, 1));
        _columnsPreschool.put("phone", new m1.d_2.a_2("phone", "TEXT", true, 0, null, 1));
        _columnsPreschool.put("link", new m1.d_2.a_2("link", "TEXT", false, 0, null, 1));
        _columnsPreschool.put("students", new m1.d_2.a_2("students", "INTEGER", true, 0, null, 1));
        _columnsPreschool.put("study_allowance", new m1.d_2.a_2("study_allowance", "INTEGER", true, 0, null, 1));
        _columnsPreschool.put("grade_school_after_school", new m1.d_2.a_2("grade_school_after_school", "INTEGER", false, 0, null, 1));
        _columnsPreschool.put("school_bus", new m1.d_2.a_2("school_bus", "TEXT", true, 0, null, 1));
        final HashSet<m1.d_2.b_2> _foreignKeysPreschool = new HashSet<m1.d_2.b_2>(0);
        final HashSet<m1.d_2.d_3> _indicesPreschool = new HashSet<m1.d_2.d_3>(0);
        final m1.d_2 _infoPreschool = new m1.d_2("preschool", _columnsPreschool, _foreignKeysPreschool, _indicesPreschool);
        final m1.d_2 _existingPreschool = m1.d_2.a(_db, "preschool");
        // Any difference in columns, foreign keys or indices fails validation immediately. The
        // childcare table is then not checked, and the message shows both the expected and the
        // found layout.
        if (!_infoPreschool.equals(_existingPreschool)) {
          return new g0_2.b_2(false, "preschool(com.rentadex.kidsmap.mvvm.model.room.entity.PreschoolRoomData).\n"
                  + " Expected:\n" + _infoPreschool + "\n"
                  + " Found:\n" + _existingPreschool);
        }
        // The capacity of 26 equals the number of childcare columns.
        final HashMap<String, m1.d_2.a_2> _columnsChildcare = new HashMap<String, m1.d_2.a_2>(26);
        _columnsChildcare.put("id", new m1.d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsChildcare.put("name", new m1.d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("type", new m1.d_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("quasi_public", new m1.d_2.a_2("quasi_public", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("principle", new m1.d_2.a_2("principle", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("city", new m1.d_2.a_2("city", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("township", new m1.d_2.a_2("township", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("street", new m1.d_2.a_2("street", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("latitude", new m1.d_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsChildcare.put("longitude", new m1.d_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsChildcare.put("total_area", new m1.d_2.a_2("total_area", "TEXT", false, 0, null, 1));
        _columnsChildcare.put("indoor_area", new m1.d_2.a_2("indoor_area", "TEXT", false, 0, null, 1));
        _columnsChildcare.put("outdoor_area", new m1.d_2.a_2("outdoor_area", "TEXT", false, 0, null, 1));
        _columnsChildcare.put("phone", new m1.d_2.a_2("phone", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("students", new m1.d_2.a_2("students", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("evaluation_rating", new m1.d_2.a_2("evaluation_rating", "TEXT", true, 0, null, 1));
        _columnsChildcare.put("evaluation_year", new m1.d_2.a_2("evaluation_year", "INTEGER", false, 0, null, 1));
        _columnsChildcare.put("public_safety", new m1.d_2.a_2("public_safety", "TEXT", false, 0, null, 1));
        _columnsChildcare.put("fire_safety", new m1.d_2.a_2("fire_safety", "TEXT", false, 0, null, 1));
        _columnsChildcare.put("supervisor", new m1.d_2.a_2("supervisor", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("caregiver", new m1.d_2.a_2("caregiver", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("doctor", new m1.d_2.a_2("doctor", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("nurse", new m1.d_2.a_2("nurse", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("administration_staff", new m1.d_2.a_2("administration_staff", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("chef", new m1.d_2.a_2("chef", "INTEGER", true, 0, null, 1));
        _columnsChildcare.put("other_staff", new m1.d_2.a_2("other_staff", "INTEGER", true, 0, null, 1));
        final HashSet<m1.d_2.b_2> _foreignKeysChildcare = new HashSet<m1.d_2.b_2>(0);
        final HashSet<m1.d_2.d_3> _indicesChildcare = new HashSet<m1.d_2.d_3>(0);
        final m1.d_2 _infoChildcare = new m1.d_2("childcare", _columnsChildcare, _foreignKeysChildcare, _indicesChildcare);
        final m1.d_2 _existingChildcare = m1.d_2.a(_db, "childcare");
        // Both tables have to match before the success result at the end is reached.
        if (!_infoChildcare.equals(_existingChildcare)) {
          return new g0_2.b_2(false, "childcare(com.rentadex.kidsmap.mvvm.model.room.entity.ChildcareRoomData).\n"
                  + " Expected:\n" + _infoChildcare + "\n"
                  + " Found:\n" + _existingChildcare);
        }
        return new g0_2.b_2(true, null);
      }
    }, "a2a64aac20375f039d8774cbf617fe10", "fc8f428e7bb69251c9d0a13ce7bd1f44");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The null check runs after the open helper is built, so a missing context still fails here
    // before any database file is touched.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final n1.c_2.b_2 _sqliteConfig = new n1.c_2.b_2(_context, _name, _openHelper, false);
    final n1.c_2 _helper = configuration.a.create(_sqliteConfig);
    return _helper;
  }

  // Tracks changes to the preschool and childcare tables.
  @Override
  public t_2 a() {
    // These maps are empty because the schema has no shadow tables or views. The two names passed
    // below must match the CREATE TABLE names exactly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new t_2(this, _shadowTablesMap, _viewTables, "preschool","childcare");
  }

  @Override
  public void clearAllTables() {
    // Calling this from the main thread is rejected before any database work starts.
    super.assertNotMainThread();
    final n1.b_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables end up empty or neither does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `preschool`");
      _db.execSQL("DELETE FROM `childcare`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even if a delete throws. Without the success mark, the deletes
      // are not kept.
      super.endTransaction();
      // A full WAL checkpoint runs first so that VACUUM can reclaim the space freed by the
      // deletes.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Type converters required by each DAO.
  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    // Each DAO maps to the converter classes its implementation declares. A DAO added later needs
    // its own entry here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PreschoolDao.class, PreschoolDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChildcareDao.class, ChildcareDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<l1.b_2> getAutoMigrations(
      Map<Class<? extends l1.a_2>, l1.a_2> autoMigrationSpecsMap) {
    // No automatic migrations are defined, so this list is always empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends l1.a_2>> getRequiredAutoMigrationSpecs() {
    // Always empty, matching the absence of automatic migrations above.
    final HashSet<Class<? extends l1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends l1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public PreschoolDao preschoolDao() {
    // Double-checked locking: the common path skips the lock once the DAO exists. The second check
    // inside the lock stops two threads from each creating an instance.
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
    // Same lazy, once-only creation as the preschool DAO.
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
