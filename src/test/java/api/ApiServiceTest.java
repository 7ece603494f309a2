/*
 * Checks the app's Retrofit ApiService against a local mock HTTP server. Each test queues one JSON
 * answer and makes one blocking call. It then checks the recorded request's method, path and body,
 * and the fields of the parsed model. A fresh server is started before every test and shut down
 * after it. The service is rebuilt against its /api/ URL, with Gson for JSON and RxJava 3 for the
 * reactive return types.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.api.model.LoginResponse;
import app.api.model.PersonLocationResponse;
import app.request.AddressIdListParams;
import app.request.UserRegistrationParams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import java.util.Arrays;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The app's ApiService: what its request classes send and how its models read the answers. */
public class ApiServiceTest {
    private final MockWebServer server = new MockWebServer();
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Retrofit requires a base URL ending in a slash; endpoint paths are resolved under it,
        // giving paths such as /api/auth/register.
        api = new Retrofit.Builder().baseUrl(server.url("/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build().create(ApiService.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void registerPostsTheUserAndReadsTokenAndUser() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"token\":\"t-1\","
                + "\"user\":{\"id\":7,\"full_name\":\"Ada\",\"phone\":\"+905551234567\",\"device_id\":\"dev\"}}"));

        // blockingGet returns only after the queued answer has been read, so takeRequest finds the
        // request at once.
        LoginResponse login = api.register(new UserRegistrationParams("Ada", "dev", "+90", "5551234567", "tr", "TR", "os-1")).blockingGet();

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/auth/register", request.getPath());
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        // The request names the field fullname, while the answer's user uses full_name.
        assertEquals("Ada", body.get("fullname").getAsString());
        // The dial code and the number are sent as one joined value: "+90" and "5551234567" give
        // "+905551234567".
        assertEquals("+905551234567", body.get("phone").getAsString());
        assertEquals("dev", body.get("device_id").getAsString());
        assertEquals("os-1", body.get("onesignal_id").getAsString());
        assertEquals("t-1", login.getToken());
        assertEquals(7, login.getUser().getId());
        assertEquals("Ada", login.getUser().getFullName());
    }

    @Test
    public void locationLookupSendsThePhoneAsQueryAndReadsThePerson() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\",\"data\":{\"battery\":64,\"lat\":\"41.0\",\"long\":\"29.0\"},"
                + "\"user\":{\"full_name\":\"Bo\",\"phone\":\"+15550000\"}}"));

        PersonLocationResponse person = api.getLocation("+15550000").blockingGet();

        // The plus sign of the phone must reach the server percent-encoded as %2B in the query.
        assertEquals("/api/user/location?phone=%2B15550000", server.takeRequest().getPath());
        assertEquals(64, person.getData().getBattery());
        assertEquals("29.0", person.getData().getLongitude());
        assertEquals("Bo", person.getUser().getFullName());
    }

    @Test
    public void addressDeleteSendsTheIdsAsTexts() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"success\"}"));

        api.deleteAddress(new AddressIdListParams(Arrays.asList(3, 5))).blockingGet();

        String body = server.takeRequest().getBody().readUtf8();
        // The integer ids must be written as a JSON array of strings; contains checks only that
        // field, and the body doubles as the failure message.
        assertTrue(body, body.contains("\"address_id\":[\"3\",\"5\"]"));
    }
}
