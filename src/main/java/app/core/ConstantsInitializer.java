package app.core;

import com.rentadex.kidsmap.module.constants.Constants;

import rj.k_2;
import rj.y_2;

/**
 * Supplies Constants for BaseRepository's constants getter.
 */
public final class ConstantsInitializer extends k_2 implements qj.a_2 {
    public final on.a_2 component;

    // Resolves from the component's own scope if it has one, otherwise from the root scope
    @Override
    public final Object invoke() {
        on.a_2 owner = component;
        return (owner instanceof on.b_2 ? ((on.b_2) owner).h() : owner.getKoin().a.d)
                .a(y_2.a(Constants.class), null, null);
    }

    /**
     * The qualifier and parameters are not stored, so the lookup always passes null for both of
     * them.
     */
    public ConstantsInitializer(on.a_2 component, wn.a_2 qualifier, qj.a_2 parameters) {
        super(0);
        this.component = component;
    }
}
