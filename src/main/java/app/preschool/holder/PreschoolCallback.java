/*
 * A no-argument callback tied to one preschool search result: invoking it forwards the stored
 * PreschoolResult to the holder's search listener and returns Unit.
 */
package app.preschool.holder;

import app.model.PreschoolResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PreschoolCallback extends Lambda implements Function0 {
    public final PreschoolSearchHolder holder;
    public final PreschoolResult data;

    @Override
    public Object invoke() {
        // The listener is taken from the holder at the moment of the call, so the holder's current
        // listener gets the selection.
        holder.getPreschoolSearchListener().onSearchResultSelect(data);
        return Unit.INSTANCE;
    }

    public PreschoolCallback(PreschoolSearchHolder holder, PreschoolResult data) {
        super(0);
        this.holder = holder;
        this.data = data;
    }

}
