package app.di2;

import account.AccountRemoteDataSource;
import account.StrapiAccountRemoteDataSource;
import app.api.HttpStatusUtils;
import auth.AuthRepository;
import billing.PaymentRemoteDataSource;
import app.di.bindings.NoteRemoteDataSource;
import data.childcare.ChildcareRepository;
import childcare.datasource.ChildcareRemoteDataSource;
import definitions.DefinitionParams;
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
public final class AppModuleDefinition extends rj.k_2 implements qj.l_2 {
   public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

   public AppModuleDefinition() {
      super(1);
   }

   /**
    * Adds seventeen entries, one per class. Each entry pairs a class with its stateless factory
    * INSTANCE, a null name and the shared qualifier.
    */
   @Override
   public Object invoke(Object value) {
      // Throws ClassCastException unless invoked with the module being built.
      un.a_2 module = (un.a_2) value;
      rj.i_2.g(module, "$this$module");

      // Account remote data source
      {
         AccountRemoteDataSourceFactory factory = AccountRemoteDataSourceFactory.INSTANCE;
         // Every block uses this same qualifier and the same secondary-type value. Only the class
         // and the factory differ between blocks.
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(AccountRemoteDataSource.class),
               null, factory, 2, secondaryTypes);
         // The key is built from the same class, null and qualifier that the definition was made
         // with. Two blocks for the same class would therefore produce the same key.
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Auth repository
      {
         AuthRepositoryFactory factory = AuthRepositoryFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(AuthRepository.class),
               null, factory, 2, secondaryTypes);
         // AuthRepository's factory takes an AccountRemoteDataSource from the scope, so it depends
         // on the entry above.
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Preschool remote data source
      {
         PreschoolRemoteDataSourceFactory factory = PreschoolRemoteDataSourceFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(PreschoolRemoteDataSource.class),
               null, factory, 2, secondaryTypes);
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Preschool repository
      {
         PreschoolRepositoryFactory factory = PreschoolRepositoryFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(PreschoolRepository.class), null, factory, 2, secondaryTypes);
         // PreschoolRepository's factory takes a PreschoolRemoteDataSource, so it depends on the
         // entry above.
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Preschool domain data source
      {
         PreschoolDomainDataSourceFactory factory = PreschoolDomainDataSourceFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(PreschoolDomainDataSource.class), null, factory, 2, secondaryTypes);
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Preschool domain repository
      {
         PreschoolDomainRepositoryFactory factory = PreschoolDomainRepositoryFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(PreschoolDomainRepository.class), null, factory, 2, secondaryTypes);
         // PreschoolDomainRepository's factory takes a PreschoolDomainDataSource, so it depends on
         // the entry above.
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Childcare remote data source
      {
         ChildcareRemoteDataSourceFactory factory = ChildcareRemoteDataSourceFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(ChildcareRemoteDataSource.class),
               null, factory, 2, secondaryTypes);
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Childcare repository
      {
         ChildcareRepositoryFactory factory = ChildcareRepositoryFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(ChildcareRepository.class),
               null, factory, 2, secondaryTypes);
         // ChildcareRepository's factory takes a ChildcareRemoteDataSource, so it depends on the
         // entry above.
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Daltenix remote data source
      {
         DalteNixRemoteDataSourceFactory factory = DalteNixRemoteDataSourceFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(DalteNixRemoteDataSource.class),
               null, factory, 2, secondaryTypes);
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Daltenix repository
      {
         DalteNixRepositoryFactory factory = DalteNixRepositoryFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(DalteNixRepository.class),
               null, factory, 2, secondaryTypes);
         // DalteNixRepository's factory takes a DalteNixRemoteDataSource, so it depends on
         // the entry above.
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Map data remote data source
      {
         MapDataRemoteDataSourceFactory factory = MapDataRemoteDataSourceFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(MapDataRemoteDataSource.class),
               null, factory, 2, secondaryTypes);
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Map data repository
      {
         MapDataRepositoryFactory factory = MapDataRepositoryFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(MapDataRepository.class), null, factory, 2, secondaryTypes);
         // MapDataRepository's factory takes a MapDataRemoteDataSource, so it depends on the entry
         // above.
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Subscription repository
      {
         SubscriptionRepositoryFactory factory = SubscriptionRepositoryFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(SubscriptionRepository.class),
               null, factory, 2, secondaryTypes);
         // SubscriptionRepository's factory takes a PaymentRemoteDataSource, which is registered
         // in the next block rather than before this one.
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Payment remote data source
      {
         PaymentRemoteDataSourceFactory factory = PaymentRemoteDataSourceFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(PaymentRemoteDataSource.class),
               null, factory, 2, secondaryTypes);
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Note repository
      {
         NoteRepositoryFactory factory = NoteRepositoryFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(NoteRepository.class), null, factory, 2, secondaryTypes);
         // NoteRepository's factory takes both NoteRemoteDataSource and
         // StrapiAccountRemoteDataSource. Both are registered after this block, and removing
         // either leaves it without a dependency.
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Strapi account remote data source
      {
         StrapiAccountRemoteDataSourceFactory factory = StrapiAccountRemoteDataSourceFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(StrapiAccountRemoteDataSource.class),
               null, factory, 2, secondaryTypes);
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      // Note remote data source
      {
         NoteRemoteDataSourceFactory factory = NoteRemoteDataSourceFactory.INSTANCE;
         wn.b_2 scopeQualifier = xn.a_2.f;
         ej.t_2 secondaryTypes = ej.t_2.A;
         qn.a_2 definition = new qn.a_2<>(scopeQualifier, rj.y_2.a(NoteRemoteDataSource.class),
               null, factory, 2, secondaryTypes);
         HttpStatusUtils.registerListener(definition, module, DefinitionParams.mappingKey(definition.b, null, scopeQualifier), false);
      }

      return dj.m_2.a;
   }
}
