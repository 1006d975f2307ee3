/*
 * Fills the module that AppModules builds. invoke receives the Koin Module and handles seventeen
 * classes. For each class it wraps that class's stateless factory singleton in a BeanDefinition of
 * kind Factory in the root scope, with no name and no secondary types. It then passes the
 * definition, the module and its index key to HttpStatusUtils.register. No object is built here: a
 * factory runs only when its class is later requested from a scope, and only then does it look up
 * its own dependencies by class. The blocks differ only in class and factory, so a new entry is
 * added by copying one block and changing those two.
 */
package app.di;

import account.AccountRemoteDataSource;
import account.StrapiAccountRemoteDataSource;
import app.api.HttpStatusUtils;
import auth.AuthRepository;
import billing.PaymentRemoteDataSource;
import app.di.bindings.NoteRemoteDataSource;
import data.childcare.ChildcareRepository;
import childcare.datasource.ChildcareRemoteDataSource;
import org.koin.core.definition.BeanDefinitionKt;
import app.mapdata.MapDataRemoteDataSource;
import maprepository.MapDataRepository;
import notes.NoteRepository;
import app.daltenix.DalteNixRepository;
import app.data.daltenix.DalteNixRemoteDataSource;
import preschool.PreschoolRemoteDataSource;
import preschooldomain.PreschoolDomainDataSource;
import preschooldomainrepository.PreschoolDomainRepository;
import preschoolrepository.PreschoolRepository;
import subscription.SubscriptionRepository;

/**
 * Registers a factory for each data-layer remote data source and repository in the module.
 */
public final class AppModuleDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   /**
    * Shared by AppModules. The lambda holds no fields, so one instance serves every module build.
    */
   public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

   public AppModuleDefinition() {
      // Records arity 1 for the Kotlin Lambda base, matching invoke's single module argument.
      super(1);
   }

   /**
    * Adds seventeen entries, one per class. Each entry pairs a class with its stateless factory
    * INSTANCE, a null name and the shared qualifier.
    */
   @Override
   public Object invoke(Object value) {
      // Throws ClassCastException unless invoked with the module being built.
      org.koin.core.module.Module module = (org.koin.core.module.Module) value;
      // Fails with an exception naming the Kotlin receiver when the module is null, before any
      // block runs.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");

      // Account remote data source
      {
         // INSTANCE is a field-free singleton, so every resolution of AccountRemoteDataSource
         // calls the same function object.
         AccountRemoteDataSourceFactory factory = AccountRemoteDataSourceFactory.INSTANCE;
         // Every block uses this same qualifier and the same secondary-type value. Only the class
         // and the factory differ between blocks.
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         // Empty, so each entry is reachable only by its own class, not by a supertype or
         // interface.
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         // Arguments in order are scope qualifier, primary class, name, factory, kind and extra
         // types. The name is null, so lookups must also pass null. Kind.Factory means a new
         // object per request.
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountRemoteDataSource.class),
               null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         // The key is built from the same class, null and qualifier that the definition was made
         // with. Two blocks for the same class would therefore produce the same key.
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Auth repository
      {
         // AuthRepositoryFactory resolves AccountRemoteDataSource only when it runs at request
         // time, so this registration does not itself need that entry to exist yet.
         AuthRepositoryFactory factory = AuthRepositoryFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         // Example: a request for AuthRepository calls AuthRepositoryFactory, which calls get for
         // AccountRemoteDataSource, which runs AccountRemoteDataSourceFactory, so two objects are
         // built per request.
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuthRepository.class),
               null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         // AuthRepository's factory takes an AccountRemoteDataSource from the scope, so it depends
         // on the entry above.
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Preschool remote data source
      {
         // PreschoolRemoteDataSourceFactory never reads the scope's contents, so this entry makes
         // no lookups of its own.
         PreschoolRemoteDataSourceFactory factory = PreschoolRemoteDataSourceFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         // This primary class is the key that PreschoolRepositoryFactory's get call matches: the
         // same class, a null name and the root scope.
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreschoolRemoteDataSource.class),
               null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         // The trailing false is identical in all seventeen register calls.
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Preschool repository
      {
         // Stateless factory: its invoke reads only its scope argument, never a field.
         PreschoolRepositoryFactory factory = PreschoolRepositoryFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         // Factory kind applies to both layers, so two PreschoolRepository instances never share a
         // PreschoolRemoteDataSource.
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreschoolRepository.class), null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         // PreschoolRepository's factory takes a PreschoolRemoteDataSource, so it depends on the
         // entry above.
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Preschool domain data source
      {
         // A stateless data-source factory which, like the other data-source entries, needs
         // nothing from the scope.
         PreschoolDomainDataSourceFactory factory = PreschoolDomainDataSourceFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         // Registered without a name, so a get with the PreschoolDomainDataSource class and a null
         // qualifier finds this entry.
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreschoolDomainDataSource.class), null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Preschool domain repository
      {
         // PreschoolDomainRepositoryFactory reads PreschoolDomainDataSource from the same scope it
         // is invoked with.
         PreschoolDomainRepositoryFactory factory = PreschoolDomainRepositoryFactory.INSTANCE;
         // Each block fetches this afresh, and every call yields the root scope qualifier, so all
         // seventeen entries share one scope.
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreschoolDomainRepository.class), null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         // PreschoolDomainRepository's factory takes a PreschoolDomainDataSource, so it depends on
         // the entry above.
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Childcare remote data source
      {
         // ChildcareRemoteDataSource comes from childcare.datasource while its repository comes
         // from data.childcare. The imported class objects, not the package names, form the keys.
         ChildcareRemoteDataSourceFactory factory = ChildcareRemoteDataSourceFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         // Keyed by the Kotlin class from Reflection.getOrCreateKotlinClass, the same call the
         // factories use in get, so both sides agree on the key.
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChildcareRemoteDataSource.class),
               null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Childcare repository
      {
         // ChildcareRepositoryFactory builds a new ChildcareRepository around a freshly built data
         // source on each request.
         ChildcareRepositoryFactory factory = ChildcareRepositoryFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         // With Kind.Factory no instance is cached, so each get for ChildcareRepository repeats
         // the whole two-object build.
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChildcareRepository.class),
               null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         // ChildcareRepository's factory takes a ChildcareRemoteDataSource, so it depends on the
         // entry above.
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Daltenix remote data source
      {
         // This entry has the same shape as the other remote data sources: no scope lookups and a
         // new instance per request.
         DalteNixRemoteDataSourceFactory factory = DalteNixRemoteDataSourceFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DalteNixRemoteDataSource.class),
               null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Daltenix repository
      {
         // DalteNixRepositoryFactory casts the get result to DalteNixRemoteDataSource, which holds
         // because that entry is keyed by exactly that class.
         DalteNixRepositoryFactory factory = DalteNixRepositoryFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         // Keys from different blocks never collide, because each block names a distinct class.
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DalteNixRepository.class),
               null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         // DalteNixRepository's factory takes a DalteNixRemoteDataSource, so it depends on
         // the entry above.
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Map data remote data source
      {
         // MapDataRemoteDataSource lives in app.mapdata and MapDataRepository in maprepository,
         // and their class objects give them separate keys.
         MapDataRemoteDataSourceFactory factory = MapDataRemoteDataSourceFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         // Data-source entries take the scope only to fit the Function2 signature, and their
         // factories never call get on it.
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MapDataRemoteDataSource.class),
               null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Map data repository
      {
         // MapDataRepositoryFactory pulls the MapDataRemoteDataSource entry, defined just above,
         // by class.
         MapDataRepositoryFactory factory = MapDataRepositoryFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         // It has the same null name and scope as its dependency, so the two keys differ only in
         // class.
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MapDataRepository.class), null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         // MapDataRepository's factory takes a MapDataRemoteDataSource, so it depends on the entry
         // above.
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Subscription repository
      {
         // invoke here never calls a factory, so SubscriptionRepositoryFactory looks up
         // PaymentRemoteDataSource only after this method has returned, and the payment block
         // coming later does not matter to it.
         SubscriptionRepositoryFactory factory = SubscriptionRepositoryFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         // As in every block, the factory is stored at this point, not called.
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SubscriptionRepository.class),
               null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         // SubscriptionRepository's factory takes a PaymentRemoteDataSource, which is registered
         // in the next block rather than before this one.
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Payment remote data source
      {
         // SubscriptionRepository needs this entry. Without it, that repository's get for
         // PaymentRemoteDataSource has no definition to match.
         PaymentRemoteDataSourceFactory factory = PaymentRemoteDataSourceFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PaymentRemoteDataSource.class),
               null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Note repository
      {
         // NoteRepositoryFactory issues two gets, so one NoteRepository request builds three
         // objects: the repository, a NoteRemoteDataSource and a StrapiAccountRemoteDataSource.
         NoteRepositoryFactory factory = NoteRepositoryFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NoteRepository.class), null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         // NoteRepository's factory takes both NoteRemoteDataSource and
         // StrapiAccountRemoteDataSource. Both are registered after this block, and removing
         // either leaves it without a dependency.
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Strapi account remote data source
      {
         // This class is bound only as StrapiAccountRemoteDataSource, because its secondary types
         // are empty. A get for AccountRemoteDataSource matches the first block, not this one.
         StrapiAccountRemoteDataSourceFactory factory = StrapiAccountRemoteDataSourceFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StrapiAccountRemoteDataSource.class),
               null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Note remote data source
      {
         // NoteRemoteDataSource is imported from app.di.bindings, and that exact class object is
         // the key NoteRepositoryFactory looks up.
         NoteRemoteDataSourceFactory factory = NoteRemoteDataSourceFactory.INSTANCE;
         org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
         java.util.List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
         org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NoteRemoteDataSource.class),
               null, factory, org.koin.core.definition.Kind.Factory, secondaryTypes);
         // This is the last of the seventeen register calls. After it, every class that the
         // factories in this package request has an entry.
         HttpStatusUtils.register(definition, module, BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, scopeQualifier), false);
      }

      // Unit is returned because Function1.invoke must yield an object, and the result carries no
      // data.
      return kotlin.Unit.INSTANCE;
   }
}
