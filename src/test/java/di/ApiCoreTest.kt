package di

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.api.ApiFailureError
import app.api.ApiFailureException
import app.api.ApiResponse
import app.api.HttpStatusUtils
import childcare.types.Ownership
import childcare.types.ProgramType
import com.rentadex.kidsmap.module.initializer.KoinInitializer
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpServer
import exceptions.EmptyBodyException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url
import strapi.StrapiManager
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiCoreTest {
    interface Service {
        @GET
        suspend fun get(@Url url: String, @HeaderMap headers: Map<String, String>): ApiResponse<Map<String, Any>>
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private lateinit var service: Service
    private var lastAuthorization: String? = null

    @Before
    fun setUp() {
        server.createContext("/") { exchange ->
            lastAuthorization = exchange.requestHeaders.getFirst("Authorization")
            val (code, body) = when (exchange.requestURI.path) {
                "/ok" -> 200 to """{"id":3}"""
                "/empty" -> 204 to ""
                else -> 404 to """{"error":"missing"}"""
            }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
            exchange.close()
        }
        server.start()
        KoinInitializer().create(app)
        service = GlobalContext.get().get<Retrofit>().create(Service::class.java)
    }

    @After
    fun tearDown() {
        server.stop(0)
        stopKoin()
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    @Test
    fun responsesBecomeSuccessErrorOrException() = runBlocking {
        val strapi = GlobalContext.get().get<StrapiManager>()
        strapi.saveToken("jwt-1")
        val ok = service.get(url("/ok"), strapi.getAuthHeaders())
        assertEquals("Bearer jwt-1", lastAuthorization)
        assertEquals(3.0, (ok as ApiResponse.Success).getDataValue()["id"])

        val missing = service.get(url("/missing"), emptyMap()) as ApiFailureError
        assertEquals(404, HttpStatusUtils.httpCode(missing.statusCode))
        assertTrue(missing.toString().startsWith("[ApiResponse.Failure.Error-NotFound]"))

        val empty = service.get(url("/empty"), emptyMap()) as ApiResponse.Success
        try {
            empty.getDataValue()
            fail("a 204 has no body")
        } catch (e: EmptyBodyException) {
            assertEquals(204, e.code)
        }

        server.stop(0)
        assertTrue(service.get(url("/ok"), emptyMap()) is ApiFailureException)
    }

    @Test
    fun noNetworkFailsTheCallBeforeItIsSent() = runBlocking {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val result = service.get(url("/ok"), emptyMap()) as ApiFailureException
        assertEquals("No internet connection", result.message)
        assertNull(lastAuthorization)
    }

    @Test
    fun moshiReadsTheEnumAdapters() {
        val moshi = GlobalContext.get().get<Moshi>()
        assertEquals(Ownership.FamilyLike, moshi.adapter(Ownership::class.java).fromJson("\"family_like\""))
        assertEquals(Ownership.Public, moshi.adapter(Ownership::class.java).fromJson("\"unknown\""))
        assertEquals("\"family_like\"", moshi.adapter(Ownership::class.java).toJson(Ownership.FamilyLike))
        try {
            moshi.adapter(ProgramType::class.java).fromJson("\"unknown\"")
            fail("unknown program types are rejected")
        } catch (expected: Exception) {
        }
    }
}
