/*
 * Both forms hand the object to JsonUtils.simpleNameOf and return its result.
 */
package app.core.extension

/**
 * The simple class name of [obj], used as a log tag.
 */
fun simpleNameOf(obj: Any): String = JsonUtils.simpleNameOf(obj)

/**
 * Without this JvmName, both functions would compile to the same static simpleNameOf(Object).
 */
@JvmName("simpleNameOfReceiver")
fun Any.simpleNameOf(): String = JsonUtils.simpleNameOf(this)
