/*
 * Abstract base for custom views built on CoreView, which leaves layout height, layout width and a
 * lifecycle observer to subclasses. It finds the hosting BaseActivity by unwrapping context
 * wrappers, and it resolves an AnalyticCenter from Koin on first use.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleObserver;
import androidx.viewbinding.ViewBinding;

import app.analytics.AnalyticCenter;
import app.base.CoreView;
import app.di.LazyFactory;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public abstract class BaseView<VB extends ViewBinding> extends CoreView<VB> {

    @Override
    public abstract int getLayoutHeight();

    @Override
    public abstract int getLayoutWidth();

    @Override
    public abstract LifecycleObserver getLifeCycleObserver();

    /**
     * Walks down base contexts until an Activity is found. It returns null when the chain holds no
     * Activity or when the Activity found is not a BaseActivity. For example, a view inflated with
     * a ContextThemeWrapper around a BaseActivity gets that activity after one unwrap.
     */
    public final BaseActivity<?> getBaseActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            Activity activity = null;
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
                continue;
            }
            return activity instanceof BaseActivity ? (BaseActivity) activity : null;
        }
        return null;
    }

    public final Lazy analytics = LazyFactory.lazy(1, () -> {
        KoinComponent component = this;
        // Uses the view's own scope if the view is a KoinScopeComponent and the root scope
        // otherwise; the lookup happens once, on the first getAnalyticCenter call.
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AnalyticCenter.class), null, null);
    });

    public final AnalyticCenter getAnalyticCenter() {
        return (AnalyticCenter) analytics.getValue();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
