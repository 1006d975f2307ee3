package app.di.modules;

import app.api.HttpStatusUtils;
import app.viewmodel.ChildcareViewModel;
import app.viewmodel.EleventhViewModel;
import app.viewmodel.MapDataViewModel;
import app.viewmodel.MapViewModel;
import app.viewmodel.NoteViewModel;
import app.viewmodel.DalteNixViewModel;
import app.viewmodel.PreschoolSlipViewModel;
import app.viewmodel.PreschoolViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.SecondViewModel;
import app.viewmodel.TenthViewModel;
import app.viewmodel.UserInfoViewModel;
import dj.m_2;
import dl.DefinitionParams;
import ej.t_2;
import qj.l_2;
import rj.i_2;
import rj.k_2;
import rj.y_2;

/**
 * Registers twelve view model factories on the module. Every registration uses the same qualifier,
 * kind and argument pattern, so adding one means copying a full block.
 */
public final class ViewModelModuleDefinition extends k_2 implements l_2 {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    public Object invoke(Object obj) {
        un.a_2 module = (un.a_2) obj;
        i_2.g(module, "$this$module");
        // This qualifier is shared by all twelve definitions and is also part of each registration
        // key.
        wn.b_2 qualifierName = xn.a_2.f;
        t_2 kind = t_2.A;
        FourthViewModelDefinition definition = FourthViewModelDefinition.INSTANCE;
        qn.a_2 beanDefinition = new qn.a_2(qualifierName, y_2.a(UserInfoViewModel.class), null, definition, 2, kind);
        // The key comes from the bean's class, a null name and the shared qualifier, so the class
        // alone tells entries apart. Registering one class twice would produce the same key.
        HttpStatusUtils.registerListener(beanDefinition, module, DefinitionParams.indexKey(beanDefinition.b, null, qualifierName), false);

        // This is the same object as qualifierName, so every definition and every key still share
        // one qualifier.
        wn.b_2 qualifier = qualifierName;
        FifthViewModelDefinition definition2 = FifthViewModelDefinition.INSTANCE;
        qn.a_2 beanDefinition2 = new qn.a_2(qualifier, y_2.a(PreschoolViewModel.class), null, definition2, 2, kind);
        HttpStatusUtils.registerListener(beanDefinition2, module, DefinitionParams.indexKey(beanDefinition2.b, null, qualifierName), false);

        SixthViewModelDefinition definition3 = SixthViewModelDefinition.INSTANCE;
        qn.a_2 beanDefinition3 = new qn.a_2(qualifier, y_2.a(PreschoolSlipViewModel.class), null, definition3, 2, kind);
        HttpStatusUtils.registerListener(beanDefinition3, module, DefinitionParams.indexKey(beanDefinition3.b, null, qualifierName), false);

        SeventhViewModelDefinition definition4 = SeventhViewModelDefinition.INSTANCE;
        qn.a_2 beanDefinition4 = new qn.a_2(qualifier, y_2.a(MapViewModel.class), null, definition4, 2, kind);
        HttpStatusUtils.registerListener(beanDefinition4, module, DefinitionParams.indexKey(beanDefinition4.b, null, qualifierName), false);

        EighthViewModelDefinition definition5 = EighthViewModelDefinition.INSTANCE;
        qn.a_2 beanDefinition5 = new qn.a_2(qualifier, y_2.a(SearchViewModel.class), null, definition5, 2, kind);
        HttpStatusUtils.registerListener(beanDefinition5, module, DefinitionParams.indexKey(beanDefinition5.b, null, qualifierName), false);

        NinthViewModelDefinition definition6 = NinthViewModelDefinition.INSTANCE;
        qn.a_2 beanDefinition6 = new qn.a_2(qualifier, y_2.a(ChildcareViewModel.class), null, definition6, 2, kind);
        HttpStatusUtils.registerListener(beanDefinition6, module, DefinitionParams.indexKey(beanDefinition6.b, null, qualifierName), false);

        TenthViewModelDefinition definition7 = TenthViewModelDefinition.INSTANCE;
        qn.a_2 beanDefinition7 = new qn.a_2(qualifier, y_2.a(TenthViewModel.class), null, definition7, 2, kind);
        HttpStatusUtils.registerListener(beanDefinition7, module, DefinitionParams.indexKey(beanDefinition7.b, null, qualifierName), false);

        EleventhViewModelDefinition definition8 = EleventhViewModelDefinition.INSTANCE;
        qn.a_2 beanDefinition8 = new qn.a_2(qualifier, y_2.a(EleventhViewModel.class), null, definition8, 2, kind);
        HttpStatusUtils.registerListener(beanDefinition8, module, DefinitionParams.indexKey(beanDefinition8.b, null, qualifierName), false);

        TwelfthViewModelDefinition definition9 = TwelfthViewModelDefinition.INSTANCE;
        qn.a_2 beanDefinition9 = new qn.a_2(qualifier, y_2.a(DalteNixViewModel.class), null, definition9, 2, kind);
        HttpStatusUtils.registerListener(beanDefinition9, module, DefinitionParams.indexKey(beanDefinition9.b, null, qualifierName), false);

        // Registration order does not follow the definition classes' numbering. Each block stands
        // alone, so the order can change without changing the keys.
        FirstViewModelDefinition definition10 = FirstViewModelDefinition.INSTANCE;
        qn.a_2 beanDefinition10 = new qn.a_2(qualifier, y_2.a(MapDataViewModel.class), null, definition10, 2, kind);
        HttpStatusUtils.registerListener(beanDefinition10, module, DefinitionParams.indexKey(beanDefinition10.b, null, qualifierName), false);

        SecondViewModelDefinition definition11 = SecondViewModelDefinition.INSTANCE;
        qn.a_2 beanDefinition11 = new qn.a_2(qualifier, y_2.a(SecondViewModel.class), null, definition11, 2, kind);
        HttpStatusUtils.registerListener(beanDefinition11, module, DefinitionParams.indexKey(beanDefinition11.b, null, qualifierName), false);

        ThirdViewModelDefinition definition12 = ThirdViewModelDefinition.INSTANCE;
        qn.a_2 beanDefinition12 = new qn.a_2(qualifier, y_2.a(NoteViewModel.class), null, definition12, 2, kind);
        HttpStatusUtils.registerListener(beanDefinition12, module, DefinitionParams.indexKey(beanDefinition12.b, null, qualifierName), false);

        // Returns the unit value once all twelve registrations have been made.
        return m_2.a;
    }

    public ViewModelModuleDefinition() {
        super(1);
    }
}
