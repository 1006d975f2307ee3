/*
 * Checks how the app's Retrofit setup, taken from the Koin graph, turns HTTP outcomes into
 * ApiResponse values. Each test gets a fresh loopback HttpServer from setUp. Its handler picks the
 * status from the request path and records the Authorization header it received. call() runs the
 * suspend Service method through runBlocking against that server. Each result is cast to the
 * subtype its case must yield, so a wrong subtype fails the test with a ClassCastException. A
 * separate test reads the Moshi enum adapters from the same graph.
 */
package di;

import infra.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import app.api.ApiFailureError;
import app.api.ApiFailureException;
import app.api.ApiResponse;
import app.api.HttpStatusUtils;
import childcare.types.Ownership;
import childcare.types.ProgramType;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpServer;
import exceptions.EmptyBodyException;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;
import strapi.StrapiManager;

@RunWith(RobolectricTestRunner.class)
public class ApiCoreTest extends AppTest {
    /** A service as the data sources write them: suspend, full @Url, ApiResponse result. */
    interface Service {
        @GET
        Object get(@Url String url, @HeaderMap Map<String, String> headers,
                Continuation<? super ApiResponse<Map<String, Object>>> continuation);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private Service service;
    private String lastAuthorization;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and url() reads the bound port back, so tests
        // never depend on a fixed one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            lastAuthorization = exchange.getRequestHeaders().getFirst("Authorization");
            String path = exchange.getRequestURI().getPath();
            // Maps the path to a status: /ok gives 200 with a JSON object, /empty gives 204, and
            // any other path gives 404 with an error object.
            int code = path.equals("/ok") ? 200 : path.equals("/empty") ? 204 : 404;
            byte[] body = (code == 200 ? "{\"id\":3}" : code == 404 ? "{\"error\":\"missing\"}" : "").getBytes();
            // A length of -1 tells HttpServer there is no body, which a 204 needs, and the body is
            // written only when it is non-empty.
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            if (body.length > 0) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The service is built from the graph's Retrofit, so responses pass through the app's
        // converters and result wrapping rather than plain Retrofit defaults.
        service = KoinGraphTest.get(Retrofit.class).create(Service.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @SuppressWarnings("unchecked")
    private ApiResponse<Map<String, Object>> call(String path, Map<String, String> headers) throws Exception {
        // runBlocking drives the suspend method from Java, and the raw Continuation cast bridges
        // the lambda's continuation type to the one Service declares.
        return (ApiResponse<Map<String, Object>>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> service.get(url(path), headers, (Continuation) continuation));
    }

    @Test
    public void responsesBecomeSuccessErrorOrException() throws Exception {
        StrapiManager strapi = KoinGraphTest.get(StrapiManager.class);
        strapi.saveToken("jwt-1");
        // The headers come from the manager after saveToken, so the Authorization check below
        // covers the whole path from the stored token to the request.
        Map<String, String> headers = (Map<String, String>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> strapi.getAuthHeaders((Continuation) continuation));
        ApiResponse<Map<String, Object>> ok = call("/ok", headers);
        assertEquals("Bearer jwt-1", lastAuthorization);
        // Moshi reads JSON numbers into an untyped map as Double, hence 3.0 rather than 3.
        assertEquals(3.0, ((ApiResponse.Success<Map<String, Object>>) ok).getDataValue().get("id"));

        ApiFailureError<?> missing = (ApiFailureError<?>) call("/missing", Collections.emptyMap());
        // httpCode maps statusCode back to its number, here the 404 the handler sends for
        // /missing.
        assertEquals(404, HttpStatusUtils.httpCode(missing.statusCode));
        assertTrue(missing.toString().startsWith("[ApiResponse.Failure.Error-NotFound]"));

        ApiResponse.Success<?> empty = (ApiResponse.Success<?>) call("/empty", Collections.emptyMap());
        try {
            // A 204 still yields Success, and only reading its value throws, with the code kept on
            // the exception.
            empty.getDataValue();
            fail("a 204 has no body");
        } catch (EmptyBodyException e) {
            assertEquals(204, e.getCode());
        }

        // With the server stopped the connection is refused, and that must surface as
        // ApiFailureException rather than as an Error carrying a status.
        server.stop(0);
        assertTrue(call("/ok", Collections.emptyMap()) instanceof ApiFailureException);
    }

    @Test
    public void noNetworkFailsTheCallBeforeItIsSent() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the call must fail inside the client. lastAuthorization staying
        // null shows the server never received it, since JUnit builds a new test instance for each
        // test.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ApiFailureException<?> result = (ApiFailureException<?>) call("/ok", Collections.emptyMap());
        assertEquals("No internet connection", result.message);
        assertNull(lastAuthorization);
    }

    @Test
    public void moshiReadsTheEnumAdapters() throws Exception {
        Moshi moshi = KoinGraphTest.get(Moshi.class);
        assertEquals(Ownership.FamilyLike, moshi.adapter(Ownership.class).fromJson("\"family_like\""));
        // Ownership falls back to Public for an unrecognised value, while ProgramType below throws
        // on one.
        assertEquals(Ownership.Public, moshi.adapter(Ownership.class).fromJson("\"unknown\""));
        assertEquals("\"family_like\"", moshi.adapter(Ownership.class).toJson(Ownership.FamilyLike));
        try {
            moshi.adapter(ProgramType.class).fromJson("\"unknown\"");
            fail("unknown program types are rejected");
        } catch (Exception expected) {
        }
    }
}
