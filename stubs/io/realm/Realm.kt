// Stand-in for Realm Java's io.realm.Realm (Realm is not served): a small in-memory object store
// for the app's RealmObject models, with the members the app calls. Objects live for the process.
package io.realm

import android.content.Context
import java.io.Closeable

class Realm private constructor() : Closeable {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    private var inTransaction = false

    /**
     * Runs [transaction] as one write: if it throws, the store is put back as it was.
     */
    fun executeTransaction(transaction: Transaction) {
        synchronized(store) {
            val before = store.mapValues { it.value.toMutableList() }
            inTransaction = true
            try {
                transaction.execute(this)
            } catch (e: Throwable) {
                // Restores only which objects are stored, so field changes made to them stay,
                // which Realm rolls back.
                store.clear()
                store.putAll(before)
                throw e
            } finally {
                inTransaction = false
            }
        }
    }

    fun insert(objects: Collection<RealmObject>) {
        checkInTransaction()
        synchronized(store) {
            // Keeps these very instances, while Realm's insert copies them into the Realm.
            objects.forEach { store.getOrPut(it.javaClass) { mutableListOf() }.add(it) }
        }
    }

    fun delete(clazz: Class<out RealmObject>) {
        checkInTransaction()
        synchronized(store) { store.remove(clazz) }
    }

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> {
        @Suppress("UNCHECKED_CAST")
        val all = synchronized(store) { store[clazz]?.toList() ?: emptyList() } as List<E>
        return RealmQuery(all)
    }

    override fun close() {}

    private fun checkInTransaction() {
        check(inTransaction) { "Cannot modify managed objects outside of a write transaction." }
    }

    companion object {
        private val store = mutableMapOf<Class<*>, MutableList<RealmObject>>()

        @Volatile
        private var initialized = false

        @JvmStatic
        fun init(context: Context) {
            initialized = true
        }

        @JvmStatic
        fun getDefaultInstance(): Realm {
            check(initialized) { "Call `Realm.init(Context)` before calling this method." }
            return Realm()
        }
    }
}
