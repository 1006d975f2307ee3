/*
 * A no-argument click callback tied to one childcare search result: invoking it passes the stored
 * ChildcareResult to the holder's search listener and returns Unit.
 */
package app.preschool.holder;

import app.model.ChildcareResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ChildcareCallback extends Lambda implements Function0 {
    public final ChildcareSearchHolder holder;
    public final ChildcareResult data;

    @Override
    public Object invoke() {
        // The listener is read from the holder when invoke runs, so the listener set at that
        // moment receives the selection.
        holder.getChildcareSearchListener().onSearchResultSelect(data);
        return Unit.INSTANCE;
    }

    public ChildcareCallback(ChildcareSearchHolder holder, ChildcareResult data) {
        super(0);
        this.holder = holder;
        this.data = data;
    }

}
