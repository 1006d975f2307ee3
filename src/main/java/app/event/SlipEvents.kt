/*
 * Each event hands AnalyticEvent one pair, whose key is action and whose value is the given int.
 */
package app.event

import events.AnalyticEvent

/**
 * Fee-slip sheet opened (action 1) or closed (action 2).
 */
class SlipDetailEvent(action: Int) : AnalyticEvent("action" to action)

class SlipDetailCloseEvent(action: Int) : AnalyticEvent("action" to action)
