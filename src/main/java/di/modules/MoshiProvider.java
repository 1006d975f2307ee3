/*
 * Creates the Moshi instance that AppModuleDefinition registers as a singleton. It combines
 * reflective Kotlin class support with four app-specific type adapters, and RetrofitProvider later
 * wraps it in its Moshi converter.
 */
package di.modules;

import com.rentadex.kidsmap.module.network.adapter.ChildcareTypeAdapter;
import com.rentadex.kidsmap.module.network.adapter.NoteTypeAdapter;
import com.rentadex.kidsmap.module.network.adapter.PeriodAdapter;
import com.rentadex.kidsmap.module.network.adapter.PreschoolTypeAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class MoshiProvider extends Lambda implements Function2 {
    public static final MoshiProvider INSTANCE = new MoshiProvider();

    @Override
    public Object invoke(Object scope, Object parameters) {
        Moshi.Builder builder = new Moshi.Builder();
        // KotlinJsonAdapterFactory is added as a factory; the four type adapters are added as
        // adapter objects, in this order.
        builder.add(new KotlinJsonAdapterFactory());
        builder.add(new PreschoolTypeAdapter());
        builder.add(new ChildcareTypeAdapter());
        builder.add(new PeriodAdapter());
        builder.add(new NoteTypeAdapter());
        // Each call builds a new Moshi; only the singleton definition limits it to one instance.
        return builder.build();
    }

    public MoshiProvider() {
        // Arity 2 matches Koin's (scope, parameters) provider call.
        super(2);
    }
}
