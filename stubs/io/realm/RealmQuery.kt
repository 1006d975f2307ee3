// Stand-in for Realm Java's io.realm.RealmQuery (Realm is not served): filters the objects the
// in-memory Realm stand-in holds by a field's value.
package io.realm

class RealmQuery<E : RealmObject> internal constructor(private val objects: List<E>) {

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> =
        RealmQuery(objects.filter { fieldValue(it, fieldName) == value })

    fun findAll(): RealmResults<E> = RealmResults(objects)

    fun findFirst(): E? = objects.firstOrNull()

    private fun fieldValue(obj: Any, fieldName: String): Any? {
        var type: Class<*>? = obj.javaClass
        while (type != null) {
            // Dotted link paths, which Realm queries follow, throw here as invalid field names.
            val field = type.declaredFields.firstOrNull { it.name == fieldName }
            if (field != null) {
                field.isAccessible = true
                return field.get(obj)
            }
            type = type.superclass
        }
        throw IllegalArgumentException("Invalid field name: '$fieldName'")
    }
}
