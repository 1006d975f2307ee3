// Stand-in for Realm Java's io.realm.RealmResults (Realm is not served): the list a query of the
// in-memory Realm stand-in answers.
package io.realm

/**
 * A fixed list, while Realm's results update live.
 */
class RealmResults<E : RealmObject> internal constructor(private val objects: List<E>) : AbstractList<E>() {

    override val size: Int get() = objects.size

    override fun get(index: Int): E = objects[index]
}
