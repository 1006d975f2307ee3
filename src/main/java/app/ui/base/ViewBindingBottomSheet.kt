@file:OptIn(KoinInternalApi::class)

package app.ui.base

import app.analytics.AnalyticCenter
import childcare.ChildcareRegulations
import com.rentadex.kidsmap.module.constants.Constants
import androidx.viewbinding.ViewBinding
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import app.base.CoreDialog

abstract class ViewBindingBottomSheet<VB: ViewBinding> : CoreDialog<VB>() {

    // Dependencies resolved lazily, from this component's own scope when it has one
    val analyticCenter: AnalyticCenter by lazy {
        // A component with its own scope resolves from it; any other goes through getKoin().
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(AnalyticCenter::class, null, null)
    }
    val constants: Constants by lazy {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(Constants::class, null, null)
    }
    val regulations: ChildcareRegulations by lazy {
        // ChildcareRegulations, where ViewBindingFragment's preferences are the UserInfoManager.
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(ChildcareRegulations::class, null, null)
    }

    /**
     * Corner radius in dp for this sheet.
     */
    override fun getCornerRadiusDp(): Float = 15f

    @JvmName("hostActivity")
    fun getActivityHost(): BaseActivity<*>?{
        // Null when the host is not a BaseActivity.
        return activity as? BaseActivity<*>
    }
    val activityHost: BaseActivity<*>? get() = getActivityHost()
    @JvmName("analyticCenterOf")
    fun getAnalyticCenter() : AnalyticCenter{
        return analyticCenter
    }

    // The host under the names the detail dialogs use
    val baseActivity: BaseActivity<*>? get() = activityHost

    // The hooks under the names the map and detail dialogs use, run where the base runs its own:
    // the first four once when the dialog is built, the last on every show (updateViews,
    // bindClickListeners and the common dialog's hooks come from DialogSetupListener)
    open fun setup() {}
    open fun createViewModel() {}
    open fun initViewModels() {}
    open fun initDependencies() {}
    open fun release() {}
    open fun initView() {}
    open fun resetContent() {}
    open fun initListeners() {}
    open fun bindButtons() {}
    open fun setupListeners() {}
    open fun initObservers() {}
    open fun initViews() {}
    open fun initData() {}
    open fun onRetry() {}
    open fun onRefresh() {}
    // The payment-success dialog's names for the view and listener hooks
    open fun configureViews() {}
    open fun initCallbacks() {}
    // The info, report and penalty sheets' names
    open fun initInstances() {}
    open fun bindData() {}
    open fun onHide() {}
    override fun initDialogs() { setup(); createViewModel(); initViewModels(); initDependencies(); initInstances(); lockDismiss() }
    override fun setupDialogViews() { release(); initView(); resetContent(); updateViews(); configureViews() }
    override fun setupClickListeners() { initListeners(); bindButtons(); setupListeners(); bindClickListeners(); initCallbacks() }
    override fun initViewModelObserver() { initObservers(); onHide(); observeViewModel() }
    override fun setUpViews() { initViews(); initData(); onRetry(); onRefresh(); bindData(); refreshViews() }
}
