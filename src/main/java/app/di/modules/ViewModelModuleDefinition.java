/*
 * Builds the Koin module body that registers thirteen view model types. Each block makes a
 * BeanDefinition from the root scope qualifier, the view model's Kotlin class, no qualifier of its
 * own, a factory and an empty list of extra types. It then hands that definition to
 * HttpStatusUtils.register together with the module and an index key built from the same type, a
 * null qualifier and the scope.
 */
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
 * Stateless, so the single INSTANCE can be passed to ModuleKt.module from ViewModelModule.
 */
public final class ViewModelModuleDefinition extends Lambda implements Function1 {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition();

    public Object invoke(Object value) {
        // Any argument other than a Koin Module fails this cast with ClassCastException.
        org.koin.core.module.Module module = (org.koin.core.module.Module) value;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Fetched once and shared by every definition and index key below.
        org.koin.core.qualifier.StringQualifier qualifierName = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // Shared empty list, so no definition is also bound to other types.
        List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        UserInfoViewModelDefinition userInfoFactory = UserInfoViewModelDefinition.INSTANCE;
        // Kind.Factory makes Koin call the factory on each request, giving a new view model each
        // time; the null is the definition's own qualifier.
        org.koin.core.definition.BeanDefinition userInfoDefinition = new org.koin.core.definition.BeanDefinition(qualifierName, Reflection.getOrCreateKotlinClass(UserInfoViewModel.class), null, userInfoFactory, org.koin.core.definition.Kind.Factory, secondaryTypes);
        // The key is rebuilt from the definition's primary type, so it matches the class just
        // registered; every class appears once here, so all thirteen keys differ.
        HttpStatusUtils.register(userInfoDefinition, module, BeanDefinitionKt.indexKey(userInfoDefinition.getPrimaryType(), null, qualifierName), false);

        // Only an alias: later blocks pass qualifier to BeanDefinition and qualifierName to
        // indexKey, and both name the same object, so scope and key agree.
        org.koin.core.qualifier.StringQualifier qualifier = qualifierName;
        PreschoolViewModelDefinition preschoolFactory = PreschoolViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition preschoolDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PreschoolViewModel.class), null, preschoolFactory, org.koin.core.definition.Kind.Factory, secondaryTypes);
        HttpStatusUtils.register(preschoolDefinition, module, BeanDefinitionKt.indexKey(preschoolDefinition.getPrimaryType(), null, qualifierName), false);

        // From here each block repeats the first pattern; only the Kotlin class and the factory
        // singleton change, and the two must name the same view model.
        PreschoolSlipViewModelDefinition preschoolSlipFactory = PreschoolSlipViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition preschoolSlipDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PreschoolSlipViewModel.class), null, preschoolSlipFactory, org.koin.core.definition.Kind.Factory, secondaryTypes);
        HttpStatusUtils.register(preschoolSlipDefinition, module, BeanDefinitionKt.indexKey(preschoolSlipDefinition.getPrimaryType(), null, qualifierName), false);

        MapViewModelDefinition mapFactory = MapViewModelDefinition.INSTANCE;
        // Map and map-data view models are separate classes, so each gets its own key despite the
        // similar names.
        org.koin.core.definition.BeanDefinition mapDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MapViewModel.class), null, mapFactory, org.koin.core.definition.Kind.Factory, secondaryTypes);
        HttpStatusUtils.register(mapDefinition, module, BeanDefinitionKt.indexKey(mapDefinition.getPrimaryType(), null, qualifierName), false);

        SearchViewModelDefinition searchFactory = SearchViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition searchDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, searchFactory, org.koin.core.definition.Kind.Factory, secondaryTypes);
        HttpStatusUtils.register(searchDefinition, module, BeanDefinitionKt.indexKey(searchDefinition.getPrimaryType(), null, qualifierName), false);

        ChildcareViewModelDefinition childcareFactory = ChildcareViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition childcareDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ChildcareViewModel.class), null, childcareFactory, org.koin.core.definition.Kind.Factory, secondaryTypes);
        HttpStatusUtils.register(childcareDefinition, module, BeanDefinitionKt.indexKey(childcareDefinition.getPrimaryType(), null, qualifierName), false);

        // Subscription and profile view models come from the viewmodel package rather than
        // app.viewmodel, which affects only the imports.
        SubscriptionViewModelDefinition subscriptionFactory = SubscriptionViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition subscriptionDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), null, subscriptionFactory, org.koin.core.definition.Kind.Factory, secondaryTypes);
        HttpStatusUtils.register(subscriptionDefinition, module, BeanDefinitionKt.indexKey(subscriptionDefinition.getPrimaryType(), null, qualifierName), false);

        ProfileViewModelDefinition profileFactory = ProfileViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition profileDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, profileFactory, org.koin.core.definition.Kind.Factory, secondaryTypes);
        HttpStatusUtils.register(profileDefinition, module, BeanDefinitionKt.indexKey(profileDefinition.getPrimaryType(), null, qualifierName), false);

        // Definition singletons are read through INSTANCE, so each block reuses one shared factory
        // object instead of making a new one.
        DalteNixViewModelDefinition dalteNixFactory = DalteNixViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition dalteNixDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(DalteNixViewModel.class), null, dalteNixFactory, org.koin.core.definition.Kind.Factory, secondaryTypes);
        HttpStatusUtils.register(dalteNixDefinition, module, BeanDefinitionKt.indexKey(dalteNixDefinition.getPrimaryType(), null, qualifierName), false);

        // Registration order follows no particular rule. Each block stands
        // alone, so the order can change without changing the keys.
        MapDataViewModelDefinition mapDataFactory = MapDataViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition mapDataDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MapDataViewModel.class), null, mapDataFactory, org.koin.core.definition.Kind.Factory, secondaryTypes);
        HttpStatusUtils.register(mapDataDefinition, module, BeanDefinitionKt.indexKey(mapDataDefinition.getPrimaryType(), null, qualifierName), false);

        // MainViewModel, like the payment one, is imported from the viewmodel package.
        MainViewModelDefinition mainFactory = MainViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition mainDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, mainFactory, org.koin.core.definition.Kind.Factory, secondaryTypes);
        HttpStatusUtils.register(mainDefinition, module, BeanDefinitionKt.indexKey(mainDefinition.getPrimaryType(), null, qualifierName), false);

        NoteViewModelDefinition noteFactory = NoteViewModelDefinition.INSTANCE;
        org.koin.core.definition.BeanDefinition noteDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(NoteViewModel.class), null, noteFactory, org.koin.core.definition.Kind.Factory, secondaryTypes);
        HttpStatusUtils.register(noteDefinition, module, BeanDefinitionKt.indexKey(noteDefinition.getPrimaryType(), null, qualifierName), false);

        // The payment screen's view model, which has no definition class of its own
        org.koin.core.definition.BeanDefinition paymentDefinition = new org.koin.core.definition.BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(PaymentViewModel.class), null, (Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PaymentViewModel>) (scope, parameters) -> new PaymentViewModel(), org.koin.core.definition.Kind.Factory, secondaryTypes);
        // Registered last, with the same scope and key pattern as the others.
        HttpStatusUtils.register(paymentDefinition, module, BeanDefinitionKt.indexKey(paymentDefinition.getPrimaryType(), null, qualifierName), false);

        // Function1 needs a return value; the result is Unit because the module is changed in
        // place.
        return Unit.INSTANCE;
    }

    public ViewModelModuleDefinition() {
        // Arity 1 matches Function1's single Module argument.
        super(1);
    }
}
