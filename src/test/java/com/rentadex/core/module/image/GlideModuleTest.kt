/*
 * Checks that Glide's registry, built on first access to its singleton, has an OkHttp loader among
 * those for URL models. After each test the singleton is torn down and Koin stopped, so the next
 * test builds both afresh.
 */
package com.rentadex.core.module.image

import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlideModuleTest {

    @After
    fun tearDown() {
        Glide.tearDown()
        GlobalContext.stopKoin()
    }

    @Test
    fun glideLoadsUrlsThroughTheModuleTheManifestRegisters() {
        val registry = Glide.get(RuntimeEnvironment.getApplication()).registry
        // Only the loader list is inspected, so the local address is never fetched.
        assertTrue(registry.getModelLoaders(GlideUrl("http://127.0.0.1/book.png")).any { it is OkHttpUrlLoader })
    }
}
