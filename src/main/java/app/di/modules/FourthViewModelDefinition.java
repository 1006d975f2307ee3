package app.di.modules;

import app.viewmodel.UserInfoViewModel;
import qj.p_2;
import rj.i_2;
import rj.k_2;

/**
 * Stateless factory, so one shared instance is enough.
 */
public final class FourthViewModelDefinition extends k_2 implements p_2 {
    public static final FourthViewModelDefinition INSTANCE = new FourthViewModelDefinition();

    /**
     * Both arguments are only null-checked, and each call returns a fresh UserInfoViewModel.
     */
    public Object invoke(Object obj, Object obj2) {
        yn.a_2 factoryScope = (yn.a_2) obj;
        i_2.g(factoryScope, "$this$viewModel");
        i_2.g((vn.a_2) obj2, "it");
        return new UserInfoViewModel();
    }

    public FourthViewModelDefinition() {
        super(2);
    }
}
