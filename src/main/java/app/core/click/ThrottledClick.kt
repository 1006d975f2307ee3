/*
 * Turns a view's clicks into a cold flow and thins it by the chosen StreamType. The action then
 * runs for each click that gets through. Collection happens in the owner's lifecycleScope, so it
 * stops when the owner is destroyed.
 */
package app.core.click

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.core.extension.OnClickContinuation
import app.core.extension.ThrottleFirstContinuation
import app.core.flow.StreamType
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.viewevents.ViewClickFlow
import util.LayoutInflaterUtils

/**
 * The click pipeline behind the bases' `View.onClick`: clicks of this view, thinned by [streamType]
 * over [delay] ms, each one (after clearing the focus when [clearFocus]) runs [action] while
 * [owner] is alive.
 */
@OptIn(FlowPreview::class)
fun View.setThrottledClickListener(
    owner: LifecycleOwner,
    delay: Long,
    streamType: StreamType,
    clearFocus: Boolean,
    action: () -> Unit
) {
    val clicks: Flow<Any> = callbackFlow { ViewClickFlow(this) }
    val thinned = when (streamType) {
        // debounce waits for delay ms of quiet: with delay 300, clicks at 0, 100 and 200 ms yield
        // one emission, the last, at 500 ms.
        StreamType.DEBOUNCE -> clicks.debounce(delay)
        StreamType.THROTTLE_FIRST -> flow { ThrottleFirstContinuation(clicks, delay)(this) }
    }
    // onEach runs the continuation in the collecting coroutine, so the next click is not handled
    // until the action returns.
    thinned.onEach { OnClickContinuation(clearFocus, this, action, null).invokeSuspend(Unit) }
        .launchIn(owner.lifecycleScope)
}

/**
 * The BaseActivity this view lives in, or null.
 */
fun View.findBaseActivity(): BaseActivity<*>? = LayoutInflaterUtils.findActivity(this) as? BaseActivity<*>
