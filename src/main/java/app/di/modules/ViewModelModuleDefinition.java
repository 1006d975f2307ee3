package app.di.modules;

import app.api.HttpStatusUtils;
import app.viewmodel.ChildcareViewModel;
import viewmodel.ProfileViewModel;
import viewmodel.PaymentViewModel;
import kotlin.jvm.functions.Function2;
import app.viewmodel.MapDataViewModel;
import app.viewmodel.MapViewModel;
import app.viewmodel.NoteViewModel;
import app.viewmodel.DalteNixViewModel;
import app.viewmodel.PreschoolSlipViewModel;
import app.viewmodel.PreschoolViewModel;
import app.viewmodel.SearchViewModel;
import viewmodel.MainViewModel;
import viewmodel.SubscriptionViewModel;
import app.viewmodel.UserInfoViewModel;
import kotlin.Unit;
import org.koin.core.definition.BeanDefinitionKt;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers twelve view model factories on the module. Every registration uses the same qualifier,
 * kind and argument pattern, so adding one means copying a full block.
 */
public final class ViewModelModuleDefinition extends Lambda implements Function1 {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    public Object invoke(Object obj) {
        org.koin.core.module.Module module = (org.koin.core.module.Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // This qualifier is shared by all twelve definitions and is also part of each registration
        // key.
        org.koin.core.qualifier.StringQualifier qualifierName = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        List kind = kotlin.collections.CollectionsKt.emptyList();
        FourthViewModelDefinition definition = FourthViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(qualifierName, Reflection.getOrCreateKotlinClass(UserInfoViewModel.class), null, definition, org.koin.core.definition.Kind.Factory, kind);
        // The key comes from the bean's class, a null name and the shared qualifier, so the class
        // alone tells entries apart. Registering one class twice would produce the same key.
        HttpStatusUtils.register(beanDefinition, module, BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifierName), false);

        // This is the same object as qualifierName, so every definition and every key still share
        // one qualifier.
        org.koin.core.qualifier.StringQualifier qualifier = qualifierName;
        FifthViewModelDefinition definition2 = FifthViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition beanDefinition2 = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PreschoolViewModel.class), null, definition2, org.koin.core.definition.Kind.Factory, kind);
        HttpStatusUtils.register(beanDefinition2, module, BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, qualifierName), false);

        SixthViewModelDefinition definition3 = SixthViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition beanDefinition3 = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PreschoolSlipViewModel.class), null, definition3, org.koin.core.definition.Kind.Factory, kind);
        HttpStatusUtils.register(beanDefinition3, module, BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, qualifierName), false);

        SeventhViewModelDefinition definition4 = SeventhViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition beanDefinition4 = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MapViewModel.class), null, definition4, org.koin.core.definition.Kind.Factory, kind);
        HttpStatusUtils.register(beanDefinition4, module, BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, qualifierName), false);

        EighthViewModelDefinition definition5 = EighthViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition beanDefinition5 = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, definition5, org.koin.core.definition.Kind.Factory, kind);
        HttpStatusUtils.register(beanDefinition5, module, BeanDefinitionKt.indexKey(beanDefinition5.getPrimaryType(), null, qualifierName), false);

        NinthViewModelDefinition definition6 = NinthViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition beanDefinition6 = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ChildcareViewModel.class), null, definition6, org.koin.core.definition.Kind.Factory, kind);
        HttpStatusUtils.register(beanDefinition6, module, BeanDefinitionKt.indexKey(beanDefinition6.getPrimaryType(), null, qualifierName), false);

        TenthViewModelDefinition definition7 = TenthViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition beanDefinition7 = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), null, definition7, org.koin.core.definition.Kind.Factory, kind);
        HttpStatusUtils.register(beanDefinition7, module, BeanDefinitionKt.indexKey(beanDefinition7.getPrimaryType(), null, qualifierName), false);

        EleventhViewModelDefinition definition8 = EleventhViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition beanDefinition8 = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, definition8, org.koin.core.definition.Kind.Factory, kind);
        HttpStatusUtils.register(beanDefinition8, module, BeanDefinitionKt.indexKey(beanDefinition8.getPrimaryType(), null, qualifierName), false);

        TwelfthViewModelDefinition definition9 = TwelfthViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition beanDefinition9 = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(DalteNixViewModel.class), null, definition9, org.koin.core.definition.Kind.Factory, kind);
        HttpStatusUtils.register(beanDefinition9, module, BeanDefinitionKt.indexKey(beanDefinition9.getPrimaryType(), null, qualifierName), false);

        // Registration order does not follow the definition classes' numbering. Each block stands
        // alone, so the order can change without changing the keys.
        FirstViewModelDefinition definition10 = FirstViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition beanDefinition10 = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MapDataViewModel.class), null, definition10, org.koin.core.definition.Kind.Factory, kind);
        HttpStatusUtils.register(beanDefinition10, module, BeanDefinitionKt.indexKey(beanDefinition10.getPrimaryType(), null, qualifierName), false);

        SecondViewModelDefinition definition11 = SecondViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition beanDefinition11 = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, definition11, org.koin.core.definition.Kind.Factory, kind);
        HttpStatusUtils.register(beanDefinition11, module, BeanDefinitionKt.indexKey(beanDefinition11.getPrimaryType(), null, qualifierName), false);

        ThirdViewModelDefinition definition12 = ThirdViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition beanDefinition12 = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NoteViewModel.class), null, definition12, org.koin.core.definition.Kind.Factory, kind);
        HttpStatusUtils.register(beanDefinition12, module, BeanDefinitionKt.indexKey(beanDefinition12.getPrimaryType(), null, qualifierName), false);

        // The payment screen's view model, which no numbered definition creates
        org.koin.core.definition.BeanDefinition paymentDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PaymentViewModel.class), null, (Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PaymentViewModel>) (scope, parameters) -> new PaymentViewModel(), org.koin.core.definition.Kind.Factory, kind);
        HttpStatusUtils.register(paymentDefinition, module, BeanDefinitionKt.indexKey(paymentDefinition.getPrimaryType(), null, qualifierName), false);

        // Returns the unit value once all twelve registrations have been made.
        return Unit.INSTANCE;
    }

    public ViewModelModuleDefinition() {
        super(1);
    }
}
