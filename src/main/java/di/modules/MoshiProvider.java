package di.modules;

import com.rentadex.kidsmap.module.network.adapter.ChildcareTypeAdapter;
import com.rentadex.kidsmap.module.network.adapter.NoteTypeAdapter;
import com.rentadex.kidsmap.module.network.adapter.PeriodAdapter;
import com.rentadex.kidsmap.module.network.adapter.PreschoolTypeAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import eh.d0_2;

import qj.p_2;

import rj.k_2;

/**
 * Builds a new instance on every call. scope and parameters are ignored.
 */
public final class MoshiProvider extends k_2 implements p_2 {
    public static final MoshiProvider INSTANCE = new MoshiProvider();

    @Override
    public Object invoke(Object scope, Object parameters) {
        d0_2.a_2 builder = new d0_2.a_2();
        // KotlinJsonAdapterFactory is added through a(); the four type adapters are added through
        // b(), in this order.
        builder.a(new KotlinJsonAdapterFactory());
        builder.b(new PreschoolTypeAdapter());
        builder.b(new ChildcareTypeAdapter());
        builder.b(new PeriodAdapter());
        builder.b(new NoteTypeAdapter());
        return new d0_2(builder);
    }

    public MoshiProvider() {
        super(2);
    }
}
