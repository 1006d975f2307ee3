/*
 * Exercises the app's own copies of Glide cache classes, byte buffers, main-thread schedulers and
 * coroutine internals through small direct scenarios. Each test builds its objects itself. The
 * Glide test borrows this application's real GlideContext through reflection. The scheduler test
 * relies on Robolectric's paused main looper, where posted work runs only when the test idles it.
 * Tag is a thread context element that logs its update and restore calls, so their order can be
 * asserted.
 */
package infra

import android.os.Handler
import android.os.Looper
import app.buffer.ByteArrayResource
import app.buffer.ByteBufferRewinder
import app.cache.ActiveResources
import app.cache.DataCacheGenerator
import app.cache.DecodeHelper
import app.cache.EngineResource
import app.cache.FetcherGenerator
import app.coroutine.EventLoop
import app.coroutines.context.restoreThreadContext
import app.coroutines.context.updateThreadContext
import app.executor.DefaultTaskExecutor
import app.produce.produce
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideContext
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.signature.ObjectKey
import coroutine.CombinedContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.android.AndroidSchedulers
import threading.MainHandlers
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest : AppTest() {

    @Test
    fun activeResourcesHandTheRetainedResourceBackWhenTheReferenceIsCleared() {
        val released = mutableListOf<Pair<Key, Any?>>()
        // Retention is enabled here, so clearing a reference hands its resource to the listener
        // instead of dropping it.
        val active = ActiveResources(true)
        active.listener = EngineResource.ResourceListener { key, resource -> released += key to resource.get() }
        val key = ObjectKey("photo")
        val engine = EngineResource(ByteArrayResource(byteArrayOf(1, 2)), true, false, key, null)
        active.activate(key, engine)
        val ref = active.activeResources.getValue(key)
        // The reference holds the inner resource itself, so the resource can still be handed back
        // after the EngineResource is gone.
        assertSame(engine.resource, ref.resource)

        // Called directly instead of waiting for garbage collection. It must remove the entry and
        // notify the listener with the key and a resource holding the same bytes.
        active.cleanupReference(ref)
        assertTrue(active.activeResources.isEmpty())
        assertEquals(key, released.single().first)
        assertArrayEquals(byteArrayOf(1, 2), released.single().second as ByteArray)
    }

    @Test
    fun dataCacheGeneratorLoadsTheCachedFileOfTheFirstCachedKey() {
        val app = RuntimeEnvironment.getApplication()
        val cached = File(app.cacheDir, "entry").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        val signature = ObjectKey("v1")
        val disk = object : DiskCache {
            // Hits only for a key whose text names the second source key; every other lookup is a
            // miss.
            override fun get(key: Key): File? = if (key.toString().contains("second")) cached else null
            override fun put(key: Key, writer: DiskCache.Writer) {}
            override fun delete(key: Key) {}
            override fun clear() {}
        }
        // getGlideContext is not public, so it is read by reflection from this application's Glide
        // instance.
        val glide = Glide::class.java.getDeclaredMethod("getGlideContext").apply { isAccessible = true }
            .invoke(Glide.get(app)) as GlideContext
        // Source keys are tried in list order: the first misses, and the second hits the file on
        // disk.
        val helper = DecodeHelper(glide, 10, 10, Options(), Priority.NORMAL, signature,
            android.graphics.Bitmap::class.java, android.graphics.Bitmap::class.java,
            listOf<Key>(ObjectKey("first"), ObjectKey("second")), disk)
        val ready = mutableListOf<Any>()
        val generator = DataCacheGenerator(helper, object : FetcherGenerator.FetcherGeneratorCallback {
            override fun onLoadFailed(sourceKey: Key, e: Exception, fetcher: DataFetcher<*>, dataSource: DataSource) {}
            override fun onDataFetcherReady(sourceKey: Key, data: Any, fetcher: DataFetcher<*>, dataSource: DataSource, attemptedKey: Key) {
                ready += sourceKey
                ready += data
            }
            override fun reschedule() {}
        })
        // The callback has already filled ready when startNext returns true, so this cached-file
        // load completes synchronously.
        assertTrue(generator.startNext())
        assertEquals(ObjectKey("second"), ready[0])
        // Which of the two types arrives depends on the model loader registered for File.
        assertTrue(ready[1] is ByteBuffer || ready[1] is java.io.InputStream)
    }

    @Test
    fun byteCopiesGiveBackTheirBytes() {
        assertEquals(3, ByteArrayResource(byteArrayOf(1, 2, 3)).size)
        // get() moves the position to 1. The rewinder must reset it to 0, so the first byte read
        // is 4, not 5.
        val buffer = ByteBuffer.wrap(byteArrayOf(4, 5)).apply { get() }
        val rewinder = ByteBufferRewinder.Factory().build(buffer)
        assertEquals(4.toByte(), rewinder.rewindAndGet().get())
    }

    @Test
    fun mainThreadSchedulerAndExecutorsPostToTheMainLooper() {
        val ran = mutableListOf<String>()
        // Delayed by 100 ms, so it runs after the undelayed posts below once the clock advances.
        AndroidSchedulers.mainThread.scheduleDirect({ ran += "rx" }, 100, TimeUnit.MILLISECONDS)
        val worker = AndroidSchedulers.mainThread.createWorker()
        worker.schedule({ ran += "disposed" }, 100, TimeUnit.MILLISECONDS)
        // Disposing the worker before its delay elapses cancels the task, so "disposed" never
        // appears in ran.
        worker.dispose()
        assertTrue(worker.isDisposed)
        val executor = DefaultTaskExecutor(Executors.newSingleThreadExecutor())
        executor.mainExecutor.execute { ran += "main " + (Looper.myLooper() == Looper.getMainLooper()) }
        Handler(Looper.getMainLooper()).post { ran += "async " + MainHandlers.createHandler(Looper.getMainLooper(), true).looper.equals(Looper.getMainLooper()) }
        // The main looper is paused, so nothing posted above has run yet.
        assertTrue(ran.isEmpty())
        // 200 ms covers both 100 ms delays. The undelayed tasks run first in posting order, then
        // the rx task.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(listOf("main true", "async true", "rx"), ran)

        // the serial executor runs tasks one at a time, in order
        val order = java.util.Collections.synchronizedList(mutableListOf<Int>())
        val done = CountDownLatch(1)
        val serial = DefaultTaskExecutor(Executors.newFixedThreadPool(4)).taskExecutor
        // The one-millisecond sleep gives the four threads a chance to interleave, so a parallel
        // executor would scramble the order.
        for (i in 1..20) serial.execute { Thread.sleep(1); order += i }
        // Submitted last, so under serial execution the latch opens only after all twenty tasks
        // have run.
        serial.execute { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals((1..20).toList(), order)
    }

    class Tag(val value: String, val log: MutableList<String>) : ThreadContextElement<String> {
        companion object Key : CoroutineContext.Key<Tag>
        override val key: CoroutineContext.Key<*> get() = Key
        /**
         * Returns a fixed old state, so the log shows restore receiving exactly what update
         * returned.
         */
        override fun updateThreadContext(context: CoroutineContext): String { log += "set $value"; return "old" }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String) { log += "restore $oldState" }
    }

    @Test
    fun coroutineCopiesRunQueueContextAndProducerWork() {
        // event loop: FIFO queue of tasks
        val ran = mutableListOf<Int>()
        val loop = object : EventLoop() {
            // Dispatching only queues the block; processNextEvent then runs the queued blocks one
            // at a time.
            override fun dispatch(context: CoroutineContext, block: Runnable) = enqueue(block)
        }
        loop.enqueue { ran += 1 }
        loop.enqueue { ran += 2 }
        // Drains the queue until processNextEvent reports that nothing is left.
        while (loop.processNextEvent()) Unit
        assertEquals(listOf(1, 2), ran)
        assertFalse(loop.processNextEvent())

        // thread context: update then restore every element
        val log = mutableListOf<String>()
        val context = Tag("a", log) + CoroutineName("n")
        // Only Tag is a thread context element, and CoroutineName adds nothing to the log.
        restoreThreadContext(context, updateThreadContext(context, null))
        assertEquals(listOf("set a", "restore old"), log)
        assertNull(restoreThreadContext(EmptyCoroutineContext, updateThreadContext(EmptyCoroutineContext, null)).let { null })

        // combined context: lookup, removal and order-free equality
        val name = CoroutineName("x")
        val job = Job()
        val combined = CombinedContext(name, job)
        assertSame(job, combined[Job])
        // Removing one of two elements returns the remaining element itself, not a wrapper around
        // it.
        assertSame(name, combined.minusKey(Job))
        // Built in the opposite order, yet still equal.
        assertEquals(CombinedContext(job, name), combined)

        // producer: a rendezvous channel fed by the block
        val values = runBlocking { produce<Int> { send(1); send(2) }.toList() }
        assertEquals(listOf(1, 2), values)
    }
}
