/*
 * Koin factory for a single definition: given the scope and its parameters, it builds a
 * StrapiManager from the scope's Android context. StrapiModuleDefinition registers its INSTANCE as
 * the creator of the singleton.
 */
package strapi;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StrapiManagerFactory extends Lambda implements Function2 {
    public static final StrapiManagerFactory INSTANCE = new StrapiManagerFactory();

    public StrapiManagerFactory() {
        // An arity of 2 matches the scope-and-parameters signature of invoke.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parametersHolder = (org.koin.core.parameter.ParametersHolder) parameters;
        // The two names only appear in the null-parameter error messages.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new StrapiManager(ModuleExtKt.androidContext(scope));
    }
}
