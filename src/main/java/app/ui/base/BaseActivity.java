/*
 * Abstract base for activities that layers three lazily resolved Koin dependencies, a back-press
 * rule and header setup on top of CoreActivity. Each dependency is looked up the first time its
 * getter is called, and the result is kept for later calls. The lookup uses the activity's own
 * scope when it is a KoinScopeComponent and the root scope otherwise.
 */
package app.ui.base;

import androidx.viewbinding.ViewBinding;
import app.analytics.AnalyticCenter;
import app.base.CoreActivity;
import app.di.LazyFactory;
import app.user.UserInfoManager;
import app.util.ActivityUtils;
import com.rentadex.kidsmap.module.constants.Constants;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public abstract class BaseActivity<VB extends ViewBinding> extends CoreActivity<VB> {

    private final Lazy stateStore = LazyFactory.lazy(1, () -> {
        // Assigning this to KoinComponent compiles only because the activity is a Koin component.
        // The instanceof check then chooses between its own scope and the root scope.
        KoinComponent component = this;
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(UserInfoManager.class), null, null);
    });

    public final UserInfoManager getStateStore() {
        return (UserInfoManager) stateStore.getValue();
    }

    private final Lazy analyticCenter = LazyFactory.lazy(1, () -> {
        KoinComponent component = this;
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AnalyticCenter.class), null, null);
    });

    public final AnalyticCenter getAnalyticCenter() {
        return (AnalyticCenter) analyticCenter.getValue();
    }

    @Override
    public void onBackPressedHook() {
        // At the task root the app is closed, but handleBack still runs
        // afterwards in both cases.
        if (isTaskRoot()) {
            ActivityUtils.closeApp(BaseActivity.this);
        }
        ActivityUtils.handleBack(BaseActivity.this);
    }

    @Override
    public void setupHeader() {
        // Header setup is delegated entirely to ActivityUtils, with this activity as its argument.
        ActivityUtils.applyHeader(this);
    }

    private final Lazy constants = LazyFactory.lazy(1, () -> {
        KoinComponent component = this;
        // Resolved the same way as the user info manager and the analytics center, with no
        // qualifier or parameters.
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(Constants.class), null, null);
    });
    public final Constants getConstants() {
        return (Constants) constants.getValue();
    }
}
