/*
 * A generic base that view holders extend to get a binding of their own ViewBinding type.
 */
package app.ui.base;

import androidx.viewbinding.ViewBinding;
import app.base.BaseViewHolder;

/**
 * Adds no behaviour. It only fixes the binding type handed to BaseViewHolder.
 */
public abstract class BaseBindingViewHolder<VB extends ViewBinding> extends BaseViewHolder<VB> {
    public BaseBindingViewHolder(VB binding) {
        super(binding);
    }
}
