package app.ui.base

import analytics.AnalyticCenter
import com.rentadex.kidsmap.module.constants.Constants
import app.base.CoreFragment

/**
 * Unlike the dialog bases, pages expose no preferences dependency.
 */
abstract class ViewBindingPage<VB: u1.a_2> : CoreFragment<VB>() {

    // Dependencies resolved lazily, from this component's own scope when it has one
    @JvmField
    val navigator: dj.e_2 = rh.c_2.h(1) {
        // A component with its own scope resolves from it; any other goes through getKoin().
        val component: on.a_2 = this
        (if (component is on.b_2) component.h() else component.getKoin().a.d).a(AnalyticCenter::class, null, null)
    }
    @JvmField
    val constants: dj.e_2 = rh.c_2.h(1) {
        val component: on.a_2 = this
        (if (component is on.b_2) component.h() else component.getKoin().a.d).a(Constants::class, null, null)
    }

    fun getNavigator() : AnalyticCenter {
        return navigator.value as AnalyticCenter
    }

    fun getActivityHost(): BaseActivity<*>?{
        // Null when the host is not a BaseActivity.
        return this.L() as? BaseActivity<*>
    }

}
