/*
 * Checks that the two outcome senders post their JSON to separate paths under a configurable base
 * URL and pass the server's answer to the given response handler. A JDK HttpServer on a free
 * loopback port records each request's method, path and body and answers with a fixed success
 * body. The client is pointed at that server through a system property. The After method clears
 * the property and stops the server. All assertions run right after the send calls, so they rely
 * on each send having finished before it returns.
 */
package outcomes;

import infra.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.onesignal.OneSignalApiResponseHandler;
import com.onesignal.OneSignalRestClientWrapper;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutcomeSenderTest extends AppTest {
    /**
     * Kept in a field so stop() can shut the server down even when an assertion fails partway
     * through.
     */
    private HttpServer server;

    @After
    public void stop() {
        // Clearing the property keeps the loopback base URL from reaching other tests in the same
        // JVM.
        System.clearProperty(OneSignalRestClientWrapper.BASE_URL_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void outcomesArePostedToTheirPathsAndTheAnswerIsHandedBack() throws Exception {
        List<String> received = new ArrayList<>();
        // Port 0 lets the OS pick any free port; the port actually bound is read back from
        // getAddress when the base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer matches contexts by path prefix, so this one context receives both the
        // measure and measure_sources requests.
        server.createContext("/api/v1/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                // Each entry reads "METHOD path body", so the assertions can check the route by
                // prefix and parse the body starting at its first brace.
                received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                        + body.toString("UTF-8"));
            }
            byte[] answer = "{\"success\":true}".getBytes(StandardCharsets.UTF_8);
            // The content length has to be sent before the body is written, and closing the
            // exchange ends the response.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty(OneSignalRestClientWrapper.BASE_URL_PROPERTY,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1/");

        List<String> answers = new ArrayList<>();
        OneSignalApiResponseHandler handler = new OneSignalApiResponseHandler() {
            @Override
            public void onSuccess(String response) {
                answers.add(response);
            }

            @Override
            public void onFailure(int statusCode, String response, Throwable throwable) {
                answers.add("failure " + statusCode);
            }
        };
        OneSignalRestClientWrapper client = new OneSignalRestClientWrapper();
        new OutcomeMeasureSender(client).send(new JSONObject().put("id", "purchase").put("weight", 2), handler);
        new OutcomeMeasureSourcesSender(client).send(new JSONObject().put("id", "click"), handler);

        assertEquals(2, received.size());
        assertTrue(received.get(0).startsWith("POST /api/v1/outcomes/measure {"));
        // The body is parsed starting at the first '{', so the assertion does not depend on key
        // order in the sent JSON.
        assertEquals("purchase", new JSONObject(received.get(0).substring(received.get(0).indexOf('{'))).getString("id"));
        assertTrue(received.get(1).startsWith("POST /api/v1/outcomes/measure_sources {"));
        // Both answers are the raw success body, which shows that onSuccess received the server's
        // text unchanged and onFailure never ran.
        assertEquals(List.of("{\"success\":true}", "{\"success\":true}"), answers);
    }
}
