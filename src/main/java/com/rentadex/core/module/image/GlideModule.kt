package com.rentadex.core.module.image

import android.content.Context
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.bumptech.glide.i_2
import i3.b_2
import java.io.InputStream
import java.util.concurrent.TimeUnit
import m3.g_2
import m3.h
import o3.f_2
import tm.x_2
import y3.a_2

class GlideModule : a_2() {
    override fun a(context: Context, builder: d_2) {
        // 20971520 is 20 × 1024 × 1024 bytes, and 104857600 is 100 × 1024 × 1024 bytes.
        builder.f = h(20971520)
        builder.i = g_2(context, 104857600)
        val options = a4.g_2().k(b_2.PREFER_ARGB_8888)
        builder.m = e_2(builder, options)
    }

    override fun b(context: Context, glide: c_2, registry: i_2?) {
        val client = x_2(
            x_2.a_2()
                .e(15, TimeUnit.SECONDS)
                .c(15, TimeUnit.SECONDS)
        )

        val factory = com.bumptech.glide.integration.okhttp3.b_2.a_2(client)
        // f_2 models are loaded to InputStream through the factory built on this client, so both
        // 15-second settings apply to those loads.
        glide.D.i(f_2::class.java, InputStream::class.java, factory)
    }
}
