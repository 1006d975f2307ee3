/*
 * Gives a BillingCenter from Koin as a no-argument function, so the lookup can wait until first
 * needed. Each invoke picks the scope afresh and passes the qualifier and parameters through
 * unchanged.
 */
package app.di.bindings

import billing.BillingCenter
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

@OptIn(KoinInternalApi::class)
class ClientLazyResolver(val inject: KoinComponent, val qualifier: Qualifier?, val parameters: ParametersDefinition?) :
    Function0<BillingCenter> {
    override fun invoke(): BillingCenter {
        // Scoped components resolve from their own scope, others from the root scope
        val scope: Scope = if (inject is KoinScopeComponent) {
            inject.scope
        } else {
            inject.getKoin().scopeRegistry.rootScope
        }
        // A null qualifier asks for the unqualified definition, and null parameters pass no
        // injection parameters.
        return scope.get(BillingCenter::class, qualifier, parameters)
    }
}
