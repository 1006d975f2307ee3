package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Returned by [updateThreadContext] when the context holds no [ThreadContextElement].
 */
val NO_THREAD_ELEMENTS_MARKER = Symbol("NO_THREAD_ELEMENTS")

val COUNT_ELEMENTS_FOLD = CountElementsFunction

/**
 * Folds to 0 when there is no [ThreadContextElement], to the element itself when there is
 * exactly one, and to their count otherwise.
 */
object CountElementsFunction : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        if (element !is ThreadContextElement<*>) return countOrElement
        // A previously found element counts as 1. For three elements the fold goes 0, element, 2,
        // 3.
        val count = countOrElement as? Int ?: 1
        return if (count == 0) element else count + 1
    }
}

/**
 * Counts the [ThreadContextElement] instances of [context], or returns the only one.
 */
fun countThreadElements(context: CoroutineContext): Any = context.fold(0, COUNT_ELEMENTS_FOLD)!!

/**
 * Updates every [ThreadContextElement] of [context] and returns the state that
 * [restoreThreadContext] needs to undo the update.
 */
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    // A null count means it was not precomputed, so the context is folded once here.
    val countOrElement = countOrElement ?: countThreadElements(context)
    return when {
        // With no elements the marker is returned, and restoring with it does nothing.
        countOrElement === 0 -> NO_THREAD_ELEMENTS_MARKER
        countOrElement is Int -> {
            // The state is sized to the count, and the fold fills one slot per element in context
            // order.
            context.fold(ThreadState(context, countOrElement), THREAD_STATE_FOLD)
        }
        else -> (countOrElement as ThreadContextElement<*>).updateThreadContext(context)
    }
}

val THREAD_STATE_FOLD = ThreadStateFunction

val FIND_UPDATER_FOLD = FindUpdaterFunction

object ThreadStateFunction : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            // The returned old value is kept so the restore step can put it back.
            val oldValue = element.updateThreadContext(state.context)
            state.elements[state.index] = element as ThreadContextElement<Any?>
            state.values[state.index] = oldValue
            state.index += 1
        }
        return state
    }
}

object FindUpdaterFunction : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        // The first element found is kept. This is used only when the context holds exactly one
        // element.
        if (found != null) return found
        return element as? ThreadContextElement<*>
    }
}

/**
 * Restores thread context that was previously updated with [updateThreadContext].
 * The result of the [updateThreadContext] must be passed as [oldState].
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS_MARKER) return
    if (oldState is ThreadState) {
        // Walk elements in the reversed order
        for (index in oldState.elements.size - 1 downTo 0) {
            // Restoring from last to first undoes the updates like a stack. Every slot is filled
            // because the state was sized to the element count.
            oldState.elements[index]!!.restoreThreadContext(context, oldState.values[index])
        }
    } else {
        // A single element was updated
        val updater = context.fold(null, FIND_UPDATER_FOLD) as ThreadContextElement<Any?>
        // Here oldState is the value returned by that single element's update.
        updater.restoreThreadContext(context, oldState)
    }
}

/**
 * Elements updated by [updateThreadContext] together with the values they returned.
 */
class ThreadState(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)

    @JvmField
    val values = arrayOfNulls<Any>(size)

    @JvmField
    var index: Int = 0
}
