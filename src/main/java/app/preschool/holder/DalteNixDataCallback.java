/*
 * A no-argument callback bound to one DalteNix item: invoking it passes the stored DalteNixData to
 * the holder's listener through onDalteNixClick and returns Unit.
 */
package app.preschool.holder;

import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixData;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DalteNixDataCallback extends Lambda implements Function0 {
    public final DalteNixItemHolder holder;
    public final DalteNixData data;

    @Override
    public Object invoke() {
        // Fetching the listener here, at call time, means the holder's current listener receives
        // the click.
        holder.getDalteNixListener().onDalteNixClick(data);
        return Unit.INSTANCE;
    }

    public DalteNixDataCallback(DalteNixItemHolder holder, DalteNixData data) {
        super(0);
        this.holder = holder;
        this.data = data;
    }

}
