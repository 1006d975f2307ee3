/*
 * Inflates the ViewBinding named by the subclass's type argument in onCreateView. Before returning
 * the root, it runs a fixed sequence of setup hooks through onViewReady. Subclasses override only
 * the hooks they need, and the ones declared here do nothing by default. Clicks are throttled
 * against the view lifecycle. Internet status updates are subscribed only when shouldRegister() is
 * true, which by default holds only for MapFragment.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.core.click.setThrottledClickListener
import app.core.extension.ConnectionState
import app.core.extension.JsonUtils
import app.core.flow.StreamType
import app.loader.ImageLoader
import app.events.CoreGeneralFlowBus
import app.events.InternetListener
import app.map.MapFragment
import org.koin.core.component.KoinComponent
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class CoreFragment<VB: ViewBinding> : Fragment(), PageSetupListener,
    InternetListener, KoinComponent {

    /**
     * Created on first access and bound to this fragment.
     */
    protected val helper by lazy { ImageLoader(this) }
    /**
     * Assigned in onCreateView before any hook runs; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding: VB

    open fun shouldRegister() = this is MapFragment

    /**
     * Ties throttling to viewLifecycleOwner, so it follows the view's lifecycle rather than the
     * fragment's; 500 ms and THROTTLE_FIRST by default.
     */
    open fun View.onClick(
        delay: Long = 500L,
        streamType: StreamType = StreamType.THROTTLE_FIRST,
        enabled: Boolean = true,
        action: () -> Unit
    ) {
        setThrottledClickListener(viewLifecycleOwner, delay, streamType, enabled, action)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates VB through the static inflate(LayoutInflater) of its generated binding class
        val method: Method = ((javaClass
            .genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>)
            .getMethod("inflate", LayoutInflater::class.java)
        // The concrete class must extend CoreFragment<X> directly with X a generated binding
        // class, or the cast or the inflate lookup fails.
        binding = method.invoke(null, inflater) as VB
        // The hooks run before the root is returned, so the binding exists but the view is not yet
        // attached to the container.
        onViewReady(inflater, container, savedInstanceState)

        return binding!!.root
    }

    override fun onStart() {
        Log.i(JsonUtils.simpleNameOf(this), "onStart")
        super.onStart()
    }

    override fun onDestroy() {
        Log.i(JsonUtils.simpleNameOf(this), "onDestroy")
        super.onDestroy()
    }

    override fun onStop() {
        Log.i(JsonUtils.simpleNameOf(this), "onStop")
        super.onStop()
    }

    override fun onPause() {
        Log.i(JsonUtils.simpleNameOf(this), "onPause")
        super.onPause()
    }

    override fun onResume() {
        Log.i(JsonUtils.simpleNameOf(this), "onResume")
        super.onResume()
    }

    override fun onDestroyView() {
        Log.i(JsonUtils.simpleNameOf(this), "onDestroyView")
        super.onDestroyView()
    }

    override fun onInternetStatusChanged(internetStatus: ConnectionState) {}

    /**
     * Uses the fragment itself as lifecycle owner, not the view lifecycle.
     */
    open fun registerInternetStatus() {
        if (!shouldRegister()) {
            return
        }

        CoreGeneralFlowBus.initListener(
            lifecycleOwner = this,
            internetListener = this
        )
    }

    /**
     * Arguments and view model come first, so later hooks can read them; data refresh runs before
     * the views are set up, and internet registration runs last.
     */
    open fun onViewReady(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        loadArguments()
        initViewModel()
        initComponents()
        setupAdapters()
        onRefreshData()
        setupHeader()
        setupRecyclerView()
        setupViews()
        observeViewModel()
        observeData()
        setupObservers()
        setupListeners()
        registerInternetStatus()
    }

    // The pages' names for the hooks above, run by onViewReady beside them: arguments and view
    // model first, then adapters, header, list, views, observers and listeners
    open fun loadArguments() {}
    open fun initViewModel() {}
    open fun initComponents() {}
    open fun onRefreshData() {}
    open fun setupRecyclerView() {}
    open fun observeViewModel() {}
    open fun observeData() {}
    // Hooks the home page calls from its own onViewReady
    open fun createAdapter() {}
    open fun setupRetryListener() {}
    // Hooks the map tab calls from its own onViewReady
    open fun initDialogs() {}
    open fun setupMapView() {}
    open fun setupClickListeners() {}
    open fun initViewModelObserver() {}

    /** The pages' name for [onClick] with its defaults. */
    fun View.setClickListener(action: () -> Unit) = onClick(action = action)

    // The map tab's names for onClick with its defaults and for the context
    fun View.click(action: () -> Unit) = onClick(action = action)
    /**
     * Null while the fragment is not attached to a context.
     */
    fun contextOrNull(): Context? = context
}
