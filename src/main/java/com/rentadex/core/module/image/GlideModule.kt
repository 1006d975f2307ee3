/*
 * Sets up Glide's caches and default decode format, and routes GlideUrl loads through an OkHttp
 * client with fixed read and connect timeouts.
 */
package com.rentadex.core.module.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class GlideModule : AppGlideModule(), com.bumptech.glide.module.GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // The sizes are in bytes: a 20971520-byte (20 MiB) memory cache and a 104857600-byte (100
        // MiB) disk cache in the app's internal cache directory.
        builder.setMemoryCache(LruResourceCache(20971520))
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 104857600))
        // These options become the defaults that every request starts from.
        val options = RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
        builder.setDefaultRequestOptions(options)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client = OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build()

        val factory = OkHttpUrlLoader.Factory(client)
        // GlideUrl models are loaded to InputStream through the factory built on this client, so both
        // 15-second settings apply to those loads.
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }
}
