package event

import events.AnalyticEvent

/**
 * A picture book opened from the home tab, by its name.
 */
class SlipDetailEvent(name: String) : AnalyticEvent("name" to name)
