/*
 * Reads the preschool table into PreschoolRoomData objects, either one record by id or a sorted
 * list matched by name. Both methods prepare a pooled statement with one bound string and give
 * CoroutinesRoom.execute a Callable and the caller's Continuation. Inside, the Callable queries,
 * looks up all 23 column indexes by name, reads every column into locals with null handling that
 * depends on each column's Java type, and calls the constructor positionally. Every call shares
 * the database and one PreschoolTypeConverter that maps type text to OperatorCategory. The lookup
 * resolves to a record or null, and the search to a possibly empty list.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.childcare.PreschoolRoomData;

import childcare.types.OperatorCategory;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import type.converters.PreschoolTypeConverter;

/**
 * Each query acquires and releases its own statement and cursor inside a single call, so an
 * instance holds nothing between calls besides its two final fields.
 */
public final class PreschoolDao_Impl implements PreschoolDao {
  /**
   * Passed to CoroutinesRoom.execute and DBUtil.query for every query. It is final, so this object never switches
   * databases.
   */
  private final RoomDatabase __db;

  /**
   * Returns an immutable empty list, since no converter has to be provided to this class; it
   * builds its own PreschoolTypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Field initializers run before constructor statements, so __preschoolTypeConverter exists
   * before this line stores the database.
   */
  public PreschoolDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * The first preschool whose id equals the argument, or null, is delivered through continuation;
   * the Object returned is what CoroutinesRoom.execute hands back for the suspended call.
   */
  @Override
  public Object getPreschoolById(final String id,
      final Continuation<? super PreschoolRoomData> continuation) {
    // The id goes in as a bound parameter rather than as part of the SQL text, so any quote
    // characters in it are matched as plain characters.
    final String _sql = "SELECT * FROM preschool WHERE id = ?";
    // A pooled statement for one argument is taken here and must be returned with release, which
    // happens in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Parameter positions in SQLite start at 1, so the only ? is position 1.
    int _argIndex = 1;
    // Binding NULL makes the test id = NULL, which is never true in SQL, so a null id always
    // yields null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // A new signal is created for each call and passed to CoroutinesRoom.execute with the
    // Callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag keeps the read outside a transaction, and the Callable runs later, when
    // execute invokes it, using the statement bound above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PreschoolRoomData>() {
      @Override
      public PreschoolRoomData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All indexes are resolved by name before the first row; getColumnIndexOrThrow throws
          // when a column is absent, so a schema mismatch fails even for an id with no row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuasiPublicStart = CursorUtil.getColumnIndexOrThrow(_cursor, "quasi_public_start");
          final int _cursorIndexOfQuasiPublicEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "quasi_public_end");
          final int _cursorIndexOfCreatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "license_id");
          final int _cursorIndexOfPrinciple = CursorUtil.getColumnIndexOrThrow(_cursor, "principle");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, "township");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTotalArea = CursorUtil.getColumnIndexOrThrow(_cursor, "total_area");
          final int _cursorIndexOfIndoorArea = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_area");
          final int _cursorIndexOfOutdoorArea = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_area");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfStudents = CursorUtil.getColumnIndexOrThrow(_cursor, "students");
          final int _cursorIndexOfStudyAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "study_allowance");
          final int _cursorIndexOfGradeSchoolAfterSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_school_after_school");
          final int _cursorIndexOfSchoolBus = CursorUtil.getColumnIndexOrThrow(_cursor, "school_bus");
          // Declared final without a value and assigned on both branches below, so the compiler
          // checks that the return always sees exactly one value.
          final PreschoolRoomData _result;
          // An empty result makes moveToFirst false; when duplicate ids exist, only the first row
          // returned is mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // Text columns are guarded by isNull so that a SQL NULL becomes a Java null instead of
            // being read as a value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final OperatorCategory _tmpTypeConverted;
            // A NULL type column hands null to fromString, so the OperatorCategory for it is whatever
            // the converter returns.
            _tmpTypeConverted = __preschoolTypeConverter.fromString(_tmpType);
            // Both quasi_public bounds are boxed Integers, so a missing start or end stays null
            // instead of reading as 0, and a row may carry one without the other.
            final Integer _tmpQuasiPublicStart;
            if (_cursor.isNull(_cursorIndexOfQuasiPublicStart)) {
              _tmpQuasiPublicStart = null;
            } else {
              _tmpQuasiPublicStart = _cursor.getInt(_cursorIndexOfQuasiPublicStart);
            }
            final Integer _tmpQuasiPublicEnd;
            if (_cursor.isNull(_cursorIndexOfQuasiPublicEnd)) {
              _tmpQuasiPublicEnd = null;
            } else {
              _tmpQuasiPublicEnd = _cursor.getInt(_cursorIndexOfQuasiPublicEnd);
            }
            // created_id, created_at and license_id are all read as plain text; created_at is
            // passed on as a String and is not parsed here.
            final String _tmpCreatedId;
            if (_cursor.isNull(_cursorIndexOfCreatedId)) {
              _tmpCreatedId = null;
            } else {
              _tmpCreatedId = _cursor.getString(_cursorIndexOfCreatedId);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpLicenseId;
            if (_cursor.isNull(_cursorIndexOfLicenseId)) {
              _tmpLicenseId = null;
            } else {
              _tmpLicenseId = _cursor.getString(_cursorIndexOfLicenseId);
            }
            final String _tmpPrinciple;
            if (_cursor.isNull(_cursorIndexOfPrinciple)) {
              _tmpPrinciple = null;
            } else {
              _tmpPrinciple = _cursor.getString(_cursorIndexOfPrinciple);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpTownship;
            if (_cursor.isNull(_cursorIndexOfTownship)) {
              _tmpTownship = null;
            } else {
              _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final double _tmpLatitude;
            // The coordinates are primitive doubles read without isNull, so a NULL coordinate
            // reaches PreschoolRoomData as 0.0.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            // The area columns are kept as text, not numbers, so their stored format reaches the
            // object unchanged.
            final String _tmpTotalArea;
            if (_cursor.isNull(_cursorIndexOfTotalArea)) {
              _tmpTotalArea = null;
            } else {
              _tmpTotalArea = _cursor.getString(_cursorIndexOfTotalArea);
            }
            final String _tmpIndoorArea;
            if (_cursor.isNull(_cursorIndexOfIndoorArea)) {
              _tmpIndoorArea = null;
            } else {
              _tmpIndoorArea = _cursor.getString(_cursorIndexOfIndoorArea);
            }
            final String _tmpOutdoorArea;
            if (_cursor.isNull(_cursorIndexOfOutdoorArea)) {
              _tmpOutdoorArea = null;
            } else {
              _tmpOutdoorArea = _cursor.getString(_cursorIndexOfOutdoorArea);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            // link is nullable text like the others, and getString is skipped when it is NULL.
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final int _tmpStudents;
            // students and study_allowance are primitive ints with no null check, so each becomes
            // 0 when its column is NULL.
            _tmpStudents = _cursor.getInt(_cursorIndexOfStudents);
            final int _tmpStudyAllowance;
            _tmpStudyAllowance = _cursor.getInt(_cursorIndexOfStudyAllowance);
            // grade_school_after_school is boxed, so NULL stays null while a stored 0 stays 0,
            // which a primitive could not tell apart.
            final Integer _tmpGradeSchoolAfterSchool;
            if (_cursor.isNull(_cursorIndexOfGradeSchoolAfterSchool)) {
              _tmpGradeSchoolAfterSchool = null;
            } else {
              _tmpGradeSchoolAfterSchool = _cursor.getInt(_cursorIndexOfGradeSchoolAfterSchool);
            }
            // school_bus is read as text, not as a number or flag.
            final String _tmpSchoolBus;
            if (_cursor.isNull(_cursorIndexOfSchoolBus)) {
              _tmpSchoolBus = null;
            } else {
              _tmpSchoolBus = _cursor.getString(_cursorIndexOfSchoolBus);
            }
            // The 23 arguments are positional and must follow the PreschoolRoomData constructor;
            // two same-typed values in swapped positions compile but land in the wrong fields.
            _result = new PreschoolRoomData(_tmpId,_tmpName,_tmpTypeConverted,_tmpQuasiPublicStart,_tmpQuasiPublicEnd,_tmpCreatedId,_tmpCreatedAt,_tmpLicenseId,_tmpPrinciple,_tmpCity,_tmpTownship,_tmpStreet,_tmpLatitude,_tmpLongitude,_tmpTotalArea,_tmpIndoorArea,_tmpOutdoorArea,_tmpPhone,_tmpLink,_tmpStudents,_tmpStudyAllowance,_tmpGradeSchoolAfterSchool,_tmpSchoolBus);
          } else {
            // A missing id resumes the caller with null and raises no exception.
            _result = null;
          }
          return _result;
        } finally {
          // This runs on every exit, including a throwing read or fromString. The cursor is closed
          // first, then _statement.release() is called.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Delivers every preschool whose name contains query, in sorted order; when nothing matches it
   * is an empty list, never null.
   */
  @Override
  public Object searchByName(final String query,
      final Continuation<? super List<PreschoolRoomData>> continuation) {
    // The query "sun" becomes %sun% in SQL and matches names containing it anywhere; % and _ in
    // the input act as wildcards, and LIKE ignores ASCII case by default. An empty query gives %%
    // and matches every non-NULL name. Results are sorted by city, then type, with NULL cities
    // first and no fixed order among rows that tie on both.
    final String _sql = "SELECT * FROM preschool WHERE name LIKE '%' || ? || '%' ORDER BY city ASC, type ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Concatenating with a NULL parameter gives NULL, so a null query matches nothing and yields
    // an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The Callable returns the finished list, and that list is what continuation receives.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PreschoolRoomData>>() {
      @Override
      public List<PreschoolRoomData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The indexes are resolved once per query and shared by every pass of the loop below.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuasiPublicStart = CursorUtil.getColumnIndexOrThrow(_cursor, "quasi_public_start");
          final int _cursorIndexOfQuasiPublicEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "quasi_public_end");
          final int _cursorIndexOfCreatedId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLicenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "license_id");
          final int _cursorIndexOfPrinciple = CursorUtil.getColumnIndexOrThrow(_cursor, "principle");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfTownship = CursorUtil.getColumnIndexOrThrow(_cursor, "township");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTotalArea = CursorUtil.getColumnIndexOrThrow(_cursor, "total_area");
          final int _cursorIndexOfIndoorArea = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_area");
          final int _cursorIndexOfOutdoorArea = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_area");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfStudents = CursorUtil.getColumnIndexOrThrow(_cursor, "students");
          final int _cursorIndexOfStudyAllowance = CursorUtil.getColumnIndexOrThrow(_cursor, "study_allowance");
          final int _cursorIndexOfGradeSchoolAfterSchool = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_school_after_school");
          final int _cursorIndexOfSchoolBus = CursorUtil.getColumnIndexOrThrow(_cursor, "school_bus");
          // The list is presized to the cursor's row count so appends do not regrow it; a zero-row
          // cursor gives an empty list.
          final List<PreschoolRoomData> _result = new ArrayList<PreschoolRoomData>(_cursor.getCount());
          // Starting before the first row, moveToNext visits each row once in ORDER BY order and
          // returns false after the last row.
          while (_cursor.moveToNext()) {
            final PreschoolRoomData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final OperatorCategory _tmpTypeConverted;
            // One converter instance handles the type text of every row across all calls; whatever
            // it returns for null type text is what a NULL type becomes here.
            _tmpTypeConverted = __preschoolTypeConverter.fromString(_tmpType);
            final Integer _tmpQuasiPublicStart;
            if (_cursor.isNull(_cursorIndexOfQuasiPublicStart)) {
              _tmpQuasiPublicStart = null;
            } else {
              _tmpQuasiPublicStart = _cursor.getInt(_cursorIndexOfQuasiPublicStart);
            }
            final Integer _tmpQuasiPublicEnd;
            if (_cursor.isNull(_cursorIndexOfQuasiPublicEnd)) {
              _tmpQuasiPublicEnd = null;
            } else {
              _tmpQuasiPublicEnd = _cursor.getInt(_cursorIndexOfQuasiPublicEnd);
            }
            final String _tmpCreatedId;
            if (_cursor.isNull(_cursorIndexOfCreatedId)) {
              _tmpCreatedId = null;
            } else {
              _tmpCreatedId = _cursor.getString(_cursorIndexOfCreatedId);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpLicenseId;
            if (_cursor.isNull(_cursorIndexOfLicenseId)) {
              _tmpLicenseId = null;
            } else {
              _tmpLicenseId = _cursor.getString(_cursorIndexOfLicenseId);
            }
            final String _tmpPrinciple;
            if (_cursor.isNull(_cursorIndexOfPrinciple)) {
              _tmpPrinciple = null;
            } else {
              _tmpPrinciple = _cursor.getString(_cursorIndexOfPrinciple);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpTownship;
            if (_cursor.isNull(_cursorIndexOfTownship)) {
              _tmpTownship = null;
            } else {
              _tmpTownship = _cursor.getString(_cursorIndexOfTownship);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpTotalArea;
            if (_cursor.isNull(_cursorIndexOfTotalArea)) {
              _tmpTotalArea = null;
            } else {
              _tmpTotalArea = _cursor.getString(_cursorIndexOfTotalArea);
            }
            final String _tmpIndoorArea;
            if (_cursor.isNull(_cursorIndexOfIndoorArea)) {
              _tmpIndoorArea = null;
            } else {
              _tmpIndoorArea = _cursor.getString(_cursorIndexOfIndoorArea);
            }
            final String _tmpOutdoorArea;
            if (_cursor.isNull(_cursorIndexOfOutdoorArea)) {
              _tmpOutdoorArea = null;
            } else {
              _tmpOutdoorArea = _cursor.getString(_cursorIndexOfOutdoorArea);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final int _tmpStudents;
            _tmpStudents = _cursor.getInt(_cursorIndexOfStudents);
            final int _tmpStudyAllowance;
            _tmpStudyAllowance = _cursor.getInt(_cursorIndexOfStudyAllowance);
            final Integer _tmpGradeSchoolAfterSchool;
            if (_cursor.isNull(_cursorIndexOfGradeSchoolAfterSchool)) {
              _tmpGradeSchoolAfterSchool = null;
            } else {
              _tmpGradeSchoolAfterSchool = _cursor.getInt(_cursorIndexOfGradeSchoolAfterSchool);
            }
            final String _tmpSchoolBus;
            if (_cursor.isNull(_cursorIndexOfSchoolBus)) {
              _tmpSchoolBus = null;
            } else {
              _tmpSchoolBus = _cursor.getString(_cursorIndexOfSchoolBus);
            }
            // This must list the same 23 values in the same order as getPreschoolById, so a column
            // added to the table has to be added to both mappings.
            _item = new PreschoolRoomData(_tmpId,_tmpName,_tmpTypeConverted,_tmpQuasiPublicStart,_tmpQuasiPublicEnd,_tmpCreatedId,_tmpCreatedAt,_tmpLicenseId,_tmpPrinciple,_tmpCity,_tmpTownship,_tmpStreet,_tmpLatitude,_tmpLongitude,_tmpTotalArea,_tmpIndoorArea,_tmpOutdoorArea,_tmpPhone,_tmpLink,_tmpStudents,_tmpStudyAllowance,_tmpGradeSchoolAfterSchool,_tmpSchoolBus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and then the statement is released on every exit, so an exception
          // in the loop leaves neither one open and returns no partial list.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Created once with the DAO, before the constructor body; both Callables reach it through the
   * outer instance, and it is the only converter this class uses.
   */
  private final PreschoolTypeConverter __preschoolTypeConverter = new PreschoolTypeConverter();
}
