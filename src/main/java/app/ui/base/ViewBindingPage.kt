/*
 * Gives pages built on CoreFragment lazily resolved analytics and constants from Koin, and the
 * hosting activity cast to BaseActivity under three names, each of which is null when the fragment
 * is detached or its activity is another type.
 */
@file:OptIn(KoinInternalApi::class)

package app.ui.base

import app.analytics.AnalyticCenter
import com.rentadex.kidsmap.module.constants.Constants
import androidx.viewbinding.ViewBinding
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import app.base.CoreFragment

abstract class ViewBindingPage<VB: ViewBinding> : CoreFragment<VB>() {

    // Dependencies resolved lazily, from this component's own scope when it has one
    val analyticCenter: AnalyticCenter by lazy {
        // Runs on first read only, and the instance is then cached for the page's lifetime.
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(AnalyticCenter::class, null, null)
    }
    val constants: Constants by lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(Constants::class, null, null)
    }

    /**
     * Renamed for the JVM so it does not clash with the getter generated for activityHost.
     */
    @JvmName("hostActivity")
    fun getActivityHost(): BaseActivity<*>?{
        return activity as? BaseActivity<*>
    }
    val activityHost: BaseActivity<*>? get() = getActivityHost()
    /**
     * Renamed because analyticCenter's generated getter already has this JVM signature.
     */
    @JvmName("analyticCenterOf")
    fun getAnalyticCenter() : AnalyticCenter {
        return analyticCenter
    }

    // The pages' name for the host
    val baseActivity: BaseActivity<*>? get() = activityHost
}
