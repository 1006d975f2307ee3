package di.modules;

import app.api.ApiResponseCallAdapterFactory;

import com.rentadex.kidsmap.module.constants.Constants;
import com.squareup.moshi.Moshi;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitProvider extends Lambda implements Function2 {
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    // Builds the Retrofit instance from the Moshi and OkHttp singletons.
    @Override
    public Object invoke(Object scope, Object parameters) {
        // scope must resolve both a Moshi and an OkHttpClient, or this call fails.
        org.koin.core.scope.Scope koinScope = (org.koin.core.scope.Scope) scope;
        Moshi moshi = (Moshi) koinScope.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null);
        OkHttpClient client = (OkHttpClient) koinScope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        // Every call passes its full URL (@Url, from Constants); the base is the configured API root.
        Constants constants = (Constants) koinScope.get(Reflection.getOrCreateKotlinClass(Constants.class), null, null);
        HttpUrl baseUrl = HttpUrl.get(constants.getBaseUrl());
        List<String> pathSegments = baseUrl.pathSegments();
        // Rejects a base URL whose last path segment is non-empty, that is, one without a trailing
        // slash. This happens before any factory is added.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        // Both factory lists are wrapped as unmodifiable.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(new ApiResponseCallAdapterFactory())
                .build();
    }

    public RetrofitProvider() {
        super(2);
    }
}
