/*
 * Reads rows of the childcare table into ChildcareRoomData objects, either one row by id or a
 * sorted list matched by name. Each public method acquires a pooled statement with one parameter,
 * binds its string argument, and passes a Callable to CoroutinesRoom.execute together with the
 * caller's Continuation. The Callable opens a cursor, looks up the column indexes by name, copies
 * each column into a local, and builds the result object from positional arguments. Calls share
 * only the database and one ChildcareTypeConverter, which turns the type column's text into
 * Ownership. The id lookup yields an object or null, and the search yields a list that may be
 * empty.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.childcare.ChildcareRoomData;

import childcare.types.Ownership;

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

import type.converters.ChildcareTypeConverter;

/**
 * Each method acquires its own statement and cursor and frees both before returning, so an
 * instance keeps no query state between calls.
 */
public final class ChildcareDao_Impl implements ChildcareDao {
  /**
   * Passed to CoroutinesRoom.execute and DBUtil.query on every query. It is final, so one instance always works against
   * the same database.
   */
  private final RoomDatabase __db;

  /**
   * Returns an immutable empty list, because this class needs no converter supplied from outside;
   * its one ChildcareTypeConverter comes from its own field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Java runs field initializers before constructor statements, so __childcareTypeConverter is
   * already set when this body stores the database.
   */
  public ChildcareDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * The matching row, or null when there is none, is delivered through continuation; the Object
   * returned here is whatever CoroutinesRoom.execute returns for that suspended call.
   */
  @Override
  public Object getChildcareById(final String id,
      final Continuation<? super ChildcareRoomData> continuation) {
    // The id is bound as a parameter and is not spliced into the SQL text, so quotes or other
    // characters in it are compared literally.
    final String _sql = "SELECT * FROM childcare WHERE id = ?";
    // acquire takes a pooled statement sized for one argument; release in the finally block below
    // hands it back once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite numbers parameters from 1, so the single ? is index 1.
    int _argIndex = 1;
    // A null id binds SQL NULL, and id = NULL is never true in SQL, so no row matches and the
    // result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Each call gets a fresh signal, which goes to CoroutinesRoom.execute along with the Callable.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false argument runs the read outside a transaction, and the body of call runs only when
    // execute invokes it, by which point the statement above is already bound.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChildcareRoomData>() {
      @Override
      public ChildcareRoomData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up by name once, before any row is read; getColumnIndexOrThrow
          // throws when a name is missing, so a renamed column fails here even when no row
          // matches.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuasiPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "quasi_public");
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
          final int _cursorIndexOfStudents = CursorUtil.getColumnIndexOrThrow(_cursor, "students");
          final int _cursorIndexOfEvaluationRating = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation_rating");
          final int _cursorIndexOfEvaluationYear = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation_year");
          final int _cursorIndexOfPublicSafety = CursorUtil.getColumnIndexOrThrow(_cursor, "public_safety");
          final int _cursorIndexOfFireSafety = CursorUtil.getColumnIndexOrThrow(_cursor, "fire_safety");
          final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
          final int _cursorIndexOfCaregiver = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiver");
          final int _cursorIndexOfDoctor = CursorUtil.getColumnIndexOrThrow(_cursor, "doctor");
          final int _cursorIndexOfNurse = CursorUtil.getColumnIndexOrThrow(_cursor, "nurse");
          final int _cursorIndexOfAdministrationStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "administration_staff");
          final int _cursorIndexOfChef = CursorUtil.getColumnIndexOrThrow(_cursor, "chef");
          final int _cursorIndexOfOtherStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "other_staff");
          // _result is final and set on both branches below, so every path assigns it exactly once
          // before the return.
          final ChildcareRoomData _result;
          // moveToFirst returns false on an empty result; if several rows share the id, only the
          // first is mapped and the others are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            // Every nullable text column is checked with isNull first, so a SQL NULL reaches the
            // object as a Java null.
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
            final Ownership _tmpTypeConverted;
            // fromString gets the raw text, including null, and its Ownership result goes to the
            // constructor; if it throws, the exception passes through the finally block, which
            // still closes the cursor.
            _tmpTypeConverted = __childcareTypeConverter.fromString(_tmpType);
            final int _tmpQuasiPublic;
            // quasi_public is read into a primitive int with no isNull check, so a NULL value
            // comes back from getInt as 0.
            _tmpQuasiPublic = _cursor.getInt(_cursorIndexOfQuasiPublic);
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
            // The coordinates are primitive doubles with no null check, so a NULL latitude or
            // longitude becomes 0.0.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            // All three area columns are read as text rather than numbers and reach
            // ChildcareRoomData in whatever form they are stored.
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
            final int _tmpStudents;
            // students is also a primitive int, so a NULL count and a real count of 0 look the
            // same to the caller.
            _tmpStudents = _cursor.getInt(_cursorIndexOfStudents);
            final String _tmpEvaluationRating;
            if (_cursor.isNull(_cursorIndexOfEvaluationRating)) {
              _tmpEvaluationRating = null;
            } else {
              _tmpEvaluationRating = _cursor.getString(_cursorIndexOfEvaluationRating);
            }
            // evaluation_year is the only boxed integer here, and its isNull check keeps NULL as
            // null rather than 0.
            final Integer _tmpEvaluationYear;
            if (_cursor.isNull(_cursorIndexOfEvaluationYear)) {
              _tmpEvaluationYear = null;
            } else {
              _tmpEvaluationYear = _cursor.getInt(_cursorIndexOfEvaluationYear);
            }
            final String _tmpPublicSafety;
            if (_cursor.isNull(_cursorIndexOfPublicSafety)) {
              _tmpPublicSafety = null;
            } else {
              _tmpPublicSafety = _cursor.getString(_cursorIndexOfPublicSafety);
            }
            final String _tmpFireSafety;
            if (_cursor.isNull(_cursorIndexOfFireSafety)) {
              _tmpFireSafety = null;
            } else {
              _tmpFireSafety = _cursor.getString(_cursorIndexOfFireSafety);
            }
            final int _tmpSupervisor;
            // The seven staff counts, supervisor through other_staff, are primitive ints read
            // without isNull, so each one is 0 when its column is NULL.
            _tmpSupervisor = _cursor.getInt(_cursorIndexOfSupervisor);
            final int _tmpCaregiver;
            _tmpCaregiver = _cursor.getInt(_cursorIndexOfCaregiver);
            final int _tmpDoctor;
            _tmpDoctor = _cursor.getInt(_cursorIndexOfDoctor);
            final int _tmpNurse;
            _tmpNurse = _cursor.getInt(_cursorIndexOfNurse);
            final int _tmpAdministrationStaff;
            _tmpAdministrationStaff = _cursor.getInt(_cursorIndexOfAdministrationStaff);
            final int _tmpChef;
            _tmpChef = _cursor.getInt(_cursorIndexOfChef);
            final int _tmpOtherStaff;
            _tmpOtherStaff = _cursor.getInt(_cursorIndexOfOtherStaff);
            // The 26 arguments are positional and must match the order of the ChildcareRoomData
            // constructor; swapping two Strings or two ints still compiles but puts values in the
            // wrong fields.
            _result = new ChildcareRoomData(_tmpId,_tmpName,_tmpTypeConverted,_tmpQuasiPublic,_tmpPrinciple,_tmpCity,_tmpTownship,_tmpStreet,_tmpLatitude,_tmpLongitude,_tmpTotalArea,_tmpIndoorArea,_tmpOutdoorArea,_tmpPhone,_tmpStudents,_tmpEvaluationRating,_tmpEvaluationYear,_tmpPublicSafety,_tmpFireSafety,_tmpSupervisor,_tmpCaregiver,_tmpDoctor,_tmpNurse,_tmpAdministrationStaff,_tmpChef,_tmpOtherStaff);
          } else {
            // With no matching row the suspended call resumes with null instead of throwing.
            _result = null;
          }
          return _result;
        } finally {
          // This runs on every exit, including when a read or fromString throws. The cursor is
          // always closed and _statement.release() is always reached, in that order.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Delivers every childcare whose name contains query, sorted; when nothing matches the result is
   * an empty list, not null.
   */
  @Override
  public Object searchByName(final String query,
      final Continuation<? super List<ChildcareRoomData>> continuation) {
    // The pattern is built in SQL, so the query "park" becomes %park% and matches it anywhere in
    // the name; a % or _ inside query still acts as a wildcard, and SQLite's LIKE ignores ASCII
    // case by default. An empty query gives %% and matches every non-NULL name. Rows are sorted by
    // city, then type, with NULL cities first; rows equal in both have no fixed order.
    final String _sql = "SELECT * FROM childcare WHERE name LIKE '%' || ? || '%' ORDER BY city ASC, type ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query makes the concatenation NULL, and LIKE NULL is never true, so the result is an
    // empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The Callable returns the list built below, and continuation resumes with that list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChildcareRoomData>>() {
      @Override
      public List<ChildcareRoomData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The indexes are resolved once per query, before the loop, and reused for every row, so
          // no name lookup happens per row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfQuasiPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "quasi_public");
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
          final int _cursorIndexOfStudents = CursorUtil.getColumnIndexOrThrow(_cursor, "students");
          final int _cursorIndexOfEvaluationRating = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation_rating");
          final int _cursorIndexOfEvaluationYear = CursorUtil.getColumnIndexOrThrow(_cursor, "evaluation_year");
          final int _cursorIndexOfPublicSafety = CursorUtil.getColumnIndexOrThrow(_cursor, "public_safety");
          final int _cursorIndexOfFireSafety = CursorUtil.getColumnIndexOrThrow(_cursor, "fire_safety");
          final int _cursorIndexOfSupervisor = CursorUtil.getColumnIndexOrThrow(_cursor, "supervisor");
          final int _cursorIndexOfCaregiver = CursorUtil.getColumnIndexOrThrow(_cursor, "caregiver");
          final int _cursorIndexOfDoctor = CursorUtil.getColumnIndexOrThrow(_cursor, "doctor");
          final int _cursorIndexOfNurse = CursorUtil.getColumnIndexOrThrow(_cursor, "nurse");
          final int _cursorIndexOfAdministrationStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "administration_staff");
          final int _cursorIndexOfChef = CursorUtil.getColumnIndexOrThrow(_cursor, "chef");
          final int _cursorIndexOfOtherStaff = CursorUtil.getColumnIndexOrThrow(_cursor, "other_staff");
          // The list is sized from the cursor's row count so adding every row needs no regrowth;
          // with zero rows it starts empty and is returned as it is.
          final List<ChildcareRoomData> _result = new ArrayList<ChildcareRoomData>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one; rows
          // are added in ORDER BY sequence until the cursor runs out.
          while (_cursor.moveToNext()) {
            final ChildcareRoomData _item;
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
            final Ownership _tmpTypeConverted;
            // The same converter instance maps every row's type text to Ownership, on every call
            // to this DAO.
            _tmpTypeConverted = __childcareTypeConverter.fromString(_tmpType);
            final int _tmpQuasiPublic;
            _tmpQuasiPublic = _cursor.getInt(_cursorIndexOfQuasiPublic);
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
            final int _tmpStudents;
            _tmpStudents = _cursor.getInt(_cursorIndexOfStudents);
            final String _tmpEvaluationRating;
            if (_cursor.isNull(_cursorIndexOfEvaluationRating)) {
              _tmpEvaluationRating = null;
            } else {
              _tmpEvaluationRating = _cursor.getString(_cursorIndexOfEvaluationRating);
            }
            // As in the single-row read, a NULL evaluation_year stays null, while the int columns
            // around it turn NULL into 0.
            final Integer _tmpEvaluationYear;
            if (_cursor.isNull(_cursorIndexOfEvaluationYear)) {
              _tmpEvaluationYear = null;
            } else {
              _tmpEvaluationYear = _cursor.getInt(_cursorIndexOfEvaluationYear);
            }
            final String _tmpPublicSafety;
            if (_cursor.isNull(_cursorIndexOfPublicSafety)) {
              _tmpPublicSafety = null;
            } else {
              _tmpPublicSafety = _cursor.getString(_cursorIndexOfPublicSafety);
            }
            final String _tmpFireSafety;
            if (_cursor.isNull(_cursorIndexOfFireSafety)) {
              _tmpFireSafety = null;
            } else {
              _tmpFireSafety = _cursor.getString(_cursorIndexOfFireSafety);
            }
            final int _tmpSupervisor;
            _tmpSupervisor = _cursor.getInt(_cursorIndexOfSupervisor);
            final int _tmpCaregiver;
            _tmpCaregiver = _cursor.getInt(_cursorIndexOfCaregiver);
            final int _tmpDoctor;
            _tmpDoctor = _cursor.getInt(_cursorIndexOfDoctor);
            final int _tmpNurse;
            _tmpNurse = _cursor.getInt(_cursorIndexOfNurse);
            final int _tmpAdministrationStaff;
            _tmpAdministrationStaff = _cursor.getInt(_cursorIndexOfAdministrationStaff);
            final int _tmpChef;
            _tmpChef = _cursor.getInt(_cursorIndexOfChef);
            final int _tmpOtherStaff;
            _tmpOtherStaff = _cursor.getInt(_cursorIndexOfOtherStaff);
            // This uses the same 26 positional arguments as getChildcareById, so both mappings
            // must change together when the table or the constructor changes.
            _item = new ChildcareRoomData(_tmpId,_tmpName,_tmpTypeConverted,_tmpQuasiPublic,_tmpPrinciple,_tmpCity,_tmpTownship,_tmpStreet,_tmpLatitude,_tmpLongitude,_tmpTotalArea,_tmpIndoorArea,_tmpOutdoorArea,_tmpPhone,_tmpStudents,_tmpEvaluationRating,_tmpEvaluationYear,_tmpPublicSafety,_tmpFireSafety,_tmpSupervisor,_tmpCaregiver,_tmpDoctor,_tmpNurse,_tmpAdministrationStaff,_tmpChef,_tmpOtherStaff);
            _result.add(_item);
          }
          return _result;
        } finally {
          // On every exit, including an exception partway through the loop, the cursor is closed
          // before the statement goes back to the pool, and no partial list is returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Set once when the DAO is built, before the constructor body runs; both Callables reach it
   * through the outer instance, and it is the only converter this class uses.
   */
  private final ChildcareTypeConverter __childcareTypeConverter = new ChildcareTypeConverter();
}
