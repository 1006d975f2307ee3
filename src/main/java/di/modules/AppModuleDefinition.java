/*
 * Fills a Koin module with three root-scope singleton definitions: Moshi, OkHttpClient and
 * Retrofit. Koin calls invoke with the module as the receiver. For each type, the code puts a
 * provider lambda into a BeanDefinition, wraps it in a SingleInstanceFactory so that one instance
 * is shared, and saves it under a key built from the type and the scope. No provider runs here.
 * The Retrofit provider later gets the Moshi and OkHttpClient instances back out of the scope, so
 * the three definitions must stay registered together.
 */
package di.modules;

import retrofit2.Retrofit;

import kotlin.Unit;

import org.koin.core.definition.BeanDefinitionKt;

import com.squareup.moshi.Moshi;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

public final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    // Registers Moshi, OkHttpClient and Retrofit as singletons in the root scope.
    @Override
    public Object invoke(Object receiver) {
        // The receiver is the Module being declared, and each definition below is stored in it.
        org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
        org.koin.core.qualifier.StringQualifier rootScopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // All three definitions share this one empty list, so each bean is bound only under its
        // own class.
        List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition moshiDefinition = new org.koin.core.definition.BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Moshi.class), null, MoshiProvider.INSTANCE, org.koin.core.definition.Kind.Singleton,
                secondaryTypes);
        // The key joins the primary type, no qualifier and the root scope qualifier, so a later
        // unqualified get of Moshi finds this entry.
        String moshiKey = BeanDefinitionKt.indexKey(moshiDefinition.getPrimaryType(), null, rootScopeQualifier);
        org.koin.core.instance.SingleInstanceFactory moshiFactory = new org.koin.core.instance.SingleInstanceFactory<>(moshiDefinition);
        // Overriding is off, so Koin rejects a second mapping under the same key in this module.
        module.saveMapping(moshiKey, moshiFactory, false);
        // The factory goes into the eager instances only when the module is created at start.
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(moshiFactory);
        }
        // Same steps as for Moshi, keyed on OkHttpClient.
        org.koin.core.definition.BeanDefinition clientDefinition = new org.koin.core.definition.BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null,
                HttpClientProvider.INSTANCE, org.koin.core.definition.Kind.Singleton, secondaryTypes);
        String clientKey = BeanDefinitionKt.indexKey(clientDefinition.getPrimaryType(), null, rootScopeQualifier);
        org.koin.core.instance.SingleInstanceFactory clientFactory = new org.koin.core.instance.SingleInstanceFactory<>(clientDefinition);
        module.saveMapping(clientKey, clientFactory, false);
        // AppModule passes createdAtStart false, so with that module this branch and the other
        // eager branches add nothing.
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(clientFactory);
        }
        org.koin.core.definition.BeanDefinition retrofitDefinition = new org.koin.core.definition.BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), null,
                RetrofitProvider.INSTANCE, org.koin.core.definition.Kind.Singleton, secondaryTypes);
        String retrofitKey = BeanDefinitionKt.indexKey(retrofitDefinition.getPrimaryType(), null, rootScopeQualifier);
        org.koin.core.instance.SingleInstanceFactory retrofitFactory = new org.koin.core.instance.SingleInstanceFactory<>(retrofitDefinition);
        module.saveMapping(retrofitKey, retrofitFactory, false);
        if (module.getCreatedAtStart()) {
            module.getEagerInstances().add(retrofitFactory);
        }
        return Unit.INSTANCE;
    }

    public AppModuleDefinition() {
        // Arity 1 matches the single Module receiver passed to invoke.
        super(1);
    }
}
