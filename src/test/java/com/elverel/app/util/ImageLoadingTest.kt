/*
 * Serves a three-byte image from a local HttpServer and fetches it through the first model loader
 * that the app's Glide registry gives for a GlideUrl. The bytes must arrive intact, and the
 * request's User-Agent, which OkHttp sets to a value starting "okhttp/", shows the loader used
 * OkHttp rather than another HTTP stack.
 */
package com.elverel.app.util

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.sun.net.httpserver.HttpServer
import java.io.InputStream
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Glide starts with the app's module, so an image URL is fetched through its OkHttp client. */
@RunWith(RobolectricTestRunner::class)
class ImageLoadingTest {
    @Test
    fun imageUrlIsFetchedThroughTheAppsOkHttpClient() {
        // Filled from the server's handler thread and read by the test thread, so a blocking queue
        // carries the value across.
        val agents = LinkedBlockingQueue<String>()
        val picture = byteArrayOf(7, 1, 2)
        // Port 0 lets the system pick a free port, read back when the URL is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/logo.png") { exchange ->
            agents.add(exchange.requestHeaders.getFirst("User-Agent"))
            exchange.sendResponseHeaders(200, picture.size.toLong())
            exchange.responseBody.use { it.write(picture) }
        }
        server.start()
        try {
            val url = GlideUrl("http://127.0.0.1:${server.address.port}/logo.png")
            // Glide.get builds Glide with the app's module on first use, so the first loader for a
            // GlideUrl is whichever that module registered.
            val loader = Glide.get(RuntimeEnvironment.getApplication()).registry.getModelLoaders(url).first()
            @Suppress("UNCHECKED_CAST")
            val fetcher = loader.buildLoadData(url, 48, 48, Options())!!.fetcher as DataFetcher<InputStream>
            // Receives either the bytes or the failure; a failure then breaks the ByteArray cast
            // and fails the test.
            val result = LinkedBlockingQueue<Any>()
            fetcher.loadData(Priority.HIGH, object : DataFetcher.DataCallback<InputStream> {
                override fun onDataReady(data: InputStream?) { result.add(data!!.readBytes()) }
                override fun onLoadFailed(e: Exception) { result.add(e) }
            })
            // Waits up to ten seconds, since loadData may finish on another thread.
            assertArrayEquals(picture, result.poll(10, TimeUnit.SECONDS) as ByteArray)
            assertTrue(agents.poll(1, TimeUnit.SECONDS).startsWith("okhttp/"))
        } finally {
            // Stops the server without a grace delay, even when an assertion fails.
            server.stop(0)
        }
    }
}
