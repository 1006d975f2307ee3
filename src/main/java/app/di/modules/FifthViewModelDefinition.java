package app.di.modules;

import app.viewmodel.PreschoolViewModel;
import qj.p_2;
import rj.i_2;
import rj.k_2;

/**
 * Stateless factory, so one shared instance is enough.
 */
public final class FifthViewModelDefinition extends k_2 implements p_2 {
    public static final FifthViewModelDefinition INSTANCE = new FifthViewModelDefinition();

    /**
     * Both arguments are only null-checked, and each call returns a new PreschoolViewModel.
     */
    public Object invoke(Object obj, Object obj2) {
        yn.a_2 factoryScope = (yn.a_2) obj;
        i_2.g(factoryScope, "$this$viewModel");
        i_2.g((vn.a_2) obj2, "it");
        return new PreschoolViewModel();
    }

    public FifthViewModelDefinition() {
        super(2);
    }
}
