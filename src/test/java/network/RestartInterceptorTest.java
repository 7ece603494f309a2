package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import api.RestartAction;
import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The interceptor's decision on the backend's answers. Its RestartAction is built without the
 * Retrofit holder, so running it stops at its null check: before it clears prefs, restarts or
 * reaches System.exit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestartInterceptorTest {
    private BackendServer server;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        client = new OkHttpClient.Builder()
                .addInterceptor(new RestartInterceptor(app, new RestartAction(null, app))).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Job 2: a 401 answer (a token the server does not know) runs the restart action. */
    @Test
    public void unauthenticatedAnswerRunsTheRestartAction() {
        Request request = new Request.Builder().url(server.url() + "/api/user/profile")
                .header("Authorization", "Bearer gone").build();
        assertThrows(NullPointerException.class, () -> client.newCall(request).execute());
    }

    /** Job 2: an ordinary error answer (400) passes through and leaves the session alone. */
    @Test
    public void otherErrorAnswerPassesThrough() throws Exception {
        Request request = new Request.Builder().url(server.url() + "/api/auth/login")
                .post(RequestBody.create("{\"phone\":\"+15550000000\"}", MediaType.get("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(400, response.code());
        }
    }
}
