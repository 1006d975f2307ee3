/*
 * Keeps two copies of the map facilities, each refilled from the same response list. An update
 * first swaps the Realm records in one Realm transaction on the caller's thread, then swaps the
 * Room table in one SQLite transaction on the IO dispatcher. A name search asks the Room DAO for
 * matching rows, then maps their ids back onto the Realm records while keeping the DAO's order.
 * initRealm must run before any other Realm call here.
 */
package data

import android.content.Context
import app.childcare.ChildcareRoomData
import app.childcare.PreschoolRoomData
import androidx.room.Room
import childcare.types.OperatorCategory
import childcare.types.Ownership
import com.rentadex.kidsmap.mvvm.model.data.childcare.GetChildcareAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.GetPreschoolAttributesResBody
import com.rentadex.kidsmap.mvvm.model.room.database.KidsMapDatabase
import facility.ChildcareRecord
import facility.PreschoolRecord
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import type.converters.ChildcareTypeConverter
import type.converters.PreschoolTypeConverter

/**
 * Local store of the map facilities as of the stored map date. The map reads the Realm records by
 * type; the Room tables keep the full attributes and answer the name search.
 */
class Database(private val context: Context) {

    /**
     * Built on first use, so constructing Database opens nothing, and every Room call goes through
     * this one instance.
     */
    val kidsMapDatabase: KidsMapDatabase by lazy {
        Room.databaseBuilder(context, KidsMapDatabase::class.java, DATABASE_NAME).build()
    }

    private val preschoolTypeConverter = PreschoolTypeConverter()
    private val childcareTypeConverter = ChildcareTypeConverter()

    /**
     * Must run before the first Realm.getDefaultInstance call in this class.
     */
    fun initRealm() {
        Realm.init(context)
    }

    /**
     * Matches records whose stored type equals type.value, the same value updatePreschool writes
     * from attributes.type.value.
     */
    fun getPreschools(type: OperatorCategory): List<PreschoolRecord> =
        Realm.getDefaultInstance().use {
            it.where(PreschoolRecord::class.java).equalTo("type", type.value).findAll()
        }

    /**
     * Matches records whose stored type equals type.value, the same value updateChildcare writes
     * from attributes.type.value.
     */
    fun getChildcares(type: Ownership): List<ChildcareRecord> =
        Realm.getDefaultInstance().use {
            it.where(ChildcareRecord::class.java).equalTo("type", type.value).findAll()
        }

    /**
     * Replaces the stored preschools with [data], in Realm and in the preschool table.
     */
    suspend fun updatePreschool(data: List<GetPreschoolAttributesResBody.Data>) {
        // executeTransaction commits the delete and the insert together, or rolls both back if
        // building a record throws.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // Deleting everything first means any facility missing from data disappears, and
                // an empty list leaves no preschools.
                it.delete(PreschoolRecord::class.java)
                it.insert(data.map { item ->
                    val attributes = item.attributes
                    // Quasi-public is true only when both start and end are non-zero: start 0 and
                    // end 5 give false. Penalties are flagged when the list is non-null and
                    // non-empty, and a missing isActive counts as active.
                    PreschoolRecord(
                        attributes.id, item.id, attributes.name, attributes.type.value,
                        attributes.quasiPublicStart != 0 && attributes.quasiPublicEnd != 0,
                        attributes.latitude, attributes.longitude,
                        attributes.city, attributes.township, attributes.street,
                        !attributes.preschoolPenalties?.data.isNullOrEmpty(),
                        attributes.isActive ?: true
                    )
                })
            }
        }
        // Runs after the Realm commit, so Realm already holds the new list while this transaction
        // is under way.
        withContext(Dispatchers.IO) {
            // runInTransaction commits the delete and all inserts as one unit, and an exception
            // rolls back the whole table.
            kidsMapDatabase.runInTransaction {
                // Raw SQL goes through the open helper rather than DAO entities, so the column
                // list in INSERT_PRESCHOOL must match the table.
                val db = kidsMapDatabase.openHelper.writableDatabase
                db.execSQL("DELETE FROM preschool")
                data.forEach {
                    val attributes = it.attributes
                    // There are 23 arguments for 23 columns, in INSERT_PRESCHOOL's order.
                    // studyAllowance becomes 1 or 0, and the type goes through the converter.
                    db.execSQL(INSERT_PRESCHOOL, arrayOf(
                        attributes.id, attributes.name, preschoolTypeConverter.fromPreschoolType(attributes.type),
                        attributes.quasiPublicStart, attributes.quasiPublicEnd, attributes.createdId, attributes.createdAt, attributes.licenseId,
                        attributes.principle, attributes.city, attributes.township, attributes.street, attributes.latitude, attributes.longitude,
                        attributes.totalArea, attributes.indoorArea, attributes.outdoorArea, attributes.phone, attributes.link, attributes.students,
                        if (attributes.studyAllowance) 1 else 0, attributes.gradeSchoolAfterSchool, attributes.schoolBus
                    ))
                }
            }
        }
    }

    /**
     * Replaces the stored childcares with [data], in Realm and in the childcare table.
     */
    suspend fun updateChildcare(data: List<GetChildcareAttributesResBody.Data>) {
        // executeTransaction commits the delete and the insert together, or rolls both back if
        // building a record throws.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.delete(ChildcareRecord::class.java)
                it.insert(data.map { item ->
                    val attributes = item.attributes
                    // quasiPublic is taken as given here, unlike the preschool pair of values, and
                    // a missing isActive counts as active.
                    ChildcareRecord(
                        attributes.id, item.id, attributes.name, attributes.type.value,
                        attributes.quasiPublic, attributes.latitude, attributes.longitude,
                        attributes.city, attributes.township, attributes.street,
                        attributes.isActive ?: true
                    )
                })
            }
        }
        // Runs after the Realm commit, so Realm already holds the new list while this transaction
        // is under way.
        withContext(Dispatchers.IO) {
            kidsMapDatabase.runInTransaction {
                val db = kidsMapDatabase.openHelper.writableDatabase
                db.execSQL("DELETE FROM childcare")
                data.forEach {
                    val attributes = it.attributes
                    // There are 26 arguments for 26 columns. quasiPublic becomes 1 or 0, a null
                    // principle is stored as an empty string, and rating and year go into
                    // evaluation_rating and evaluation_year.
                    db.execSQL(INSERT_CHILDCARE, arrayOf(
                        attributes.id, attributes.name, childcareTypeConverter.fromChildcareType(attributes.type),
                        if (attributes.quasiPublic) 1 else 0, attributes.principle ?: "", attributes.city, attributes.township, attributes.street,
                        attributes.latitude, attributes.longitude, attributes.totalArea, attributes.indoorArea, attributes.outdoorArea, attributes.phone,
                        attributes.students, attributes.rating, attributes.year, attributes.publicSafety, attributes.fireSafety, attributes.supervisor,
                        attributes.caregiver, attributes.doctor, attributes.nurse, attributes.administrationStaff, attributes.chef, attributes.otherStaff
                    ))
                }
            }
        }
    }

    /**
     * Preschools whose name contains [query], sorted by city then type.
     */
    suspend fun searchPreschools(query: String): List<PreschoolRecord> {
        val dao = kidsMapDatabase.preschoolDao()
        // Hands this coroutine's continuation straight to the DAO's suspending search, which
        // either returns the rows at once or resumes the caller when they are ready.
        val rows = suspendCoroutineUninterceptedOrReturn<List<PreschoolRoomData>> { dao.searchByName(query, it) }
        val records = Realm.getDefaultInstance().use {
            // Loads every Realm preschool keyed by preschoolId; if two records share an id, the
            // later one wins.
            it.where(PreschoolRecord::class.java).findAll().associateBy { record -> record.preschoolId }
        }
        // Keeps the Room order and drops rows with no Realm record: rows 3, 7 and 9, with only 3
        // and 9 in Realm, give two records.
        return rows.mapNotNull { records[it.id] }
    }

    /**
     * Childcares whose name contains [query], sorted by city then type.
     */
    suspend fun searchChildcares(query: String): List<ChildcareRecord> {
        val dao = kidsMapDatabase.childcareDao()
        // Same continuation hand-off as the preschool search, here to the childcare DAO.
        val rows = suspendCoroutineUninterceptedOrReturn<List<ChildcareRoomData>> { dao.searchByName(query, it) }
        val records = Realm.getDefaultInstance().use {
            it.where(ChildcareRecord::class.java).findAll().associateBy { record -> record.childcareId }
        }
        // Keeps the Room order and drops any row whose id has no Realm record under childcareId.
        return rows.mapNotNull { records[it.id] }
    }

    companion object {
        /**
         * The Room file name; a different name opens a separate, empty database.
         */
        private const val DATABASE_NAME = "kidsmap.db"

        /**
         * Rows that conflict on a unique key are replaced rather than failing the transaction.
         */
        private const val INSERT_PRESCHOOL = "INSERT OR REPLACE INTO preschool (id, name, type, " +
            "quasi_public_start, quasi_public_end, created_id, created_at, license_id, principle, city, " +
            "township, street, latitude, longitude, total_area, indoor_area, outdoor_area, phone, link, " +
            "students, study_allowance, grade_school_after_school, school_bus) " +
            "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"

        private const val INSERT_CHILDCARE = "INSERT OR REPLACE INTO childcare (id, name, type, " +
            "quasi_public, principle, city, township, street, latitude, longitude, total_area, " +
            "indoor_area, outdoor_area, phone, students, evaluation_rating, evaluation_year, " +
            "public_safety, fire_safety, supervisor, caregiver, doctor, nurse, administration_staff, " +
            "chef, other_staff) " +
            "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
    }
}
