/*
 * Gives every row holder its binding, Koin access, its host BaseActivity and throttled clicks.
 * Clicks are tied to the activity, so a row whose view is not inside a BaseActivity gets no
 * listener at all.
 */
package app.base;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.core.click.ThrottledClickKt;
import app.core.flow.StreamType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import util.LayoutInflaterUtils;

/**
 * A row holder over its binding; the item view is the binding's root.
 */
public abstract class BaseViewHolder<VB extends ViewBinding> extends RecyclerView.ViewHolder implements KoinComponent {

    public final VB binding;

    public BaseViewHolder(VB binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public Koin getKoin() {
        // Calls KoinComponent's default implementation, which a Java class must invoke explicitly.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * The BaseActivity the row is shown in, or null.
     */
    public BaseActivity<?> getActivity() {
        Activity activity = LayoutInflaterUtils.findActivity(itemView);
        // Any other activity type also yields null, which makes setClickListener skip binding.
        return activity instanceof BaseActivity ? (BaseActivity<?>) activity : null;
    }

    /**
     * Throttled click on [view] while the host activity lives; streamType counts StreamType from 1.
     */
    public void setClickListener(View view, long delay, int streamType, boolean clearFocus, Function0<Unit> action) {
        BaseActivity<?> activity = getActivity();
        if (activity == null) {
            return;
        }
        // streamType counts from 1, so 1 picks StreamType.values()[0]. A value of 0, or one past
        // the enum's size, throws ArrayIndexOutOfBoundsException.
        ThrottledClickKt.setThrottledClickListener(view, activity, delay, StreamType.values()[streamType - 1], clearFocus, action);
    }

    /**
     * The defaulting form callers use: mask bits 1, 2, 4 pick 500 ms, stream type 2 and clearing focus.
     */
    public static void setClickListener$default(BaseViewHolder<?> holder, View view, long delay, int streamType, boolean clearFocus, Function0<Unit> action, int mask, Object marker) {
        // For example, mask 5 (bits 1 and 4) uses 500 ms and clears focus whatever was passed, but
        // keeps the given streamType. Bit 4 can only force clearFocus to true, never to false.
        holder.setClickListener(view, (mask & 1) != 0 ? 500L : delay, (mask & 2) != 0 ? 2 : streamType, (mask & 4) != 0 || clearFocus, action);
    }

    // The penalty holder's name for getActivity
    public BaseActivity<?> getCoreActivity() {
        return getActivity();
    }
}
