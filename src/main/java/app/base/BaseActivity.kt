/*
 * Base for screens that each supply a ViewBinding type argument. onCreate inflates that binding by
 * reflection, sets it as content, and then calls the open setup hooks in a fixed order, so
 * subclasses override only the steps they need. The class keeps isResumed in step with onResume
 * and onPause, and logs each overridden lifecycle callback under the class's simple name. Clicks
 * go through a throttled listener. The screen finishes itself when the shared activity event flow
 * emits an event that passes its filter.
 */
package app.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.core.extension.ConnectionState
import app.core.extension.simpleNameOf
import app.events.InternetListener
import app.loader.ImageLoader
import app.core.click.setThrottledClickListener
import app.core.flow.StreamType
import event.flow.ActivityEventFilter
import event.flow.ActivityEventFlow
import event.flow.InitCallback
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.lang.reflect.ParameterizedType

open class BaseActivity<VB : ViewBinding> : AppCompatActivity(), KoinComponent, InternetListener, InitCallback {

override fun onInternetStatusChanged(internetStatus: ConnectionState) {}

lateinit var binding: VB
        private set
// Activity has a hidden isResumed() of its own, hence another JVM name.
@get:JvmName("isScreenResumed")
var isResumed = false
        private set

/**
 * Injected lazily through Koin on first access, with this activity passed as the definition
 * parameter; imageLoader returns this same instance.
 */
val screenImageLoader: ImageLoader by inject { parametersOf(this) }

@Suppress("UNCHECKED_CAST")
override fun onCreate(savedInstanceState: Bundle?) {
    Log.i(simpleNameOf(this), "onCreate")
    super.onCreate(savedInstanceState)
    // Reads VB from the runtime class's direct generic superclass, so that superclass must be
    // written with a concrete binding type as its first argument; a non-generic superclass makes
    // this cast throw ClassCastException.
    val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
    // Looks up the generated static inflate(LayoutInflater) and invokes it with a null receiver
    // because it is static.
    val inflateMethod = type.getMethod("inflate", LayoutInflater::class.java)
    binding = inflateMethod.invoke(null, layoutInflater) as VB
    setContentView(binding.root)
    setupViews()
    setupHeader()
    // Runs after setupViews and setupHeader but before the other hooks. Each fragment the manager
    // holds at this point, such as ones restored by super.onCreate, is removed in its own
    // transaction, and commit() schedules that removal rather than running it at once.
    supportFragmentManager.fragments.forEach {supportFragmentManager.beginTransaction().remove(it).commit() }  // ..destroy the fragments.

    // The remaining hooks run in this order, all after setContentView, so each of them can use
    // binding.
    setupAdapters()
    setupData()
    setupObservers()
    setupNavigation()
    initViewModelObserver()
    initAction()
    // Listen to the shared activity events while this activity's lifecycle scope is alive.
    ActivityEventFilter(ActivityEventFlow.eventFlow.asSharedFlow())
        .onEach { onActivityFlowReady() }
        .launchIn(lifecycleScope)
}

/**
 * Called for each filtered event. The isFinishing check keeps a later event from calling finish
 * again, and overridePendingTransition(0, 0) drops the exit animation.
 */
override fun onActivityFlowReady() {
    if (!isFinishing) {
        finish()
        overridePendingTransition(0, 0)
    }
}

open fun View.onClick(
    delay: Long = 500L,
    streamType: Int = 2,
    enabled: Boolean = true,
    action: () -> Unit
) {
    // streamType is a 1-based position in StreamType.values(): the default 2 picks the second
    // constant, while 0 or a value above the constant count throws ArrayIndexOutOfBoundsException.
    setThrottledClickListener(this@BaseActivity, delay, StreamType.values()[streamType - 1], enabled, action)
}

/** The activities' name for [onClick] with its defaults. */
fun View.setClickDebounced(action: () -> Unit) = onClick(action = action)

open fun setupViews() {}
open fun setupHeader() {}
open fun setupAdapters() {}
open fun setupData() {}
open fun setupObservers() {}
open fun setupNavigation() {}
open fun initViewModelObserver() {}
open fun initAction() {}

/** A short toast with [message]; nothing for null. */
fun showToast(message: String?) {
    if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

open fun onBackPressedHook(){}


override fun onBackPressed() {
    // super.onBackPressed() is never called, so back does nothing unless a subclass puts its own
    // handling into onBackPressedHook.
    onBackPressedHook()
}


override fun onDestroy() {
    Log.i(simpleNameOf(this), "onDestroy")
    super.onDestroy()
}

override fun onPause() {
    Log.i(simpleNameOf(this), "onPause")
    super.onPause()
    // Cleared after super.onPause and set after super.onResume, so isResumed is true only between
    // those two callbacks.
    isResumed = false
}

override fun onRestart() {
    Log.i(simpleNameOf(this), "onRestart")
    super.onRestart()
}

override fun onResume() {
    Log.i(simpleNameOf(this), "onResume")
    super.onResume()
    isResumed = true
}

override fun onStart() {
    Log.i(simpleNameOf(this), "onStart")
    super.onStart()
}

override fun onStop() {
    Log.i(simpleNameOf(this), "onStop")
    super.onStop()
}

// The main screen's name for onClick; the image loader under its other name
fun click(view: View, action: () -> Unit) = view.onClick(action = action)
val imageLoader: ImageLoader get() = screenImageLoader
}
