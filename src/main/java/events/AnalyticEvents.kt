/*
 * Declares the analytics events, each a subclass that names its property keys and passes its
 * constructor arguments as the values.
 */
package events

/**
 * An analytics event: AnalyticCenter.track sends it under its class name with these properties.
 * The Int the dialogs and screens pass is their action code (0 click, 1 open, 2 close); a String is
 * the id of the item concerned.
 */
abstract class AnalyticEvent(vararg pairs: Pair<String, Any?>) {
    /**
     * Built once from the pairs; with a repeated key the last pair wins, as mapOf keeps the last
     * value.
     */
    val properties: Map<String, Any?> = mapOf(*pairs)
}

class AnnouncementActionClick(id: String) : AnalyticEvent("id" to id)

class AnnouncementConfirmed(value: Any?) : AnalyticEvent("value" to value)

/**
 * With no id, the property is still present with a null value.
 */
class AnnouncementDismissed(id: String? = null) : AnalyticEvent("id" to id)

class AnnouncementShown(value: Any?) : AnalyticEvent("value" to value)

class DialogActionEvent(action: Int) : AnalyticEvent("action" to action)

class NoteStopEvent(action: Int) : AnalyticEvent("action" to action)

class PenaltyRecordEvent(action: Int) : AnalyticEvent("action" to action)

class RetryClicked(action: Int) : AnalyticEvent("action" to action)

/**
 * The only event here carrying two properties, action and data.
 */
class ScreenEventWithData(action: Int, data: Any?) : AnalyticEvent("action" to action, "data" to data)

class ShowTitleEvent(action: Int) : AnalyticEvent("action" to action)
