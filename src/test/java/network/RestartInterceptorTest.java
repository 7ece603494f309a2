/*
 * Tests of RestartInterceptor against a TestSession backend. The first test signs in with a token
 * the server never issued, then opens a screen that calls the API. It waits for the reaction: an
 * exit caught by ExitTrap, an emptied stored token and a splash intent carrying
 * FLAG_ACTIVITY_CLEAR_TASK. The second test builds its own OkHttpClient with only the interceptor
 * and checks that a 400 answer reaches the caller unchanged.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import api.RestartAction;
import app.core2.UserPrefs;
import com.app.locator_official.ui.ExitTrap;
import com.app.locator_official.ui.TestSession;
import com.app.locator_official.ui.profile.ProfileActivity;
import com.app.locator_official.ui.splash.SplashActivity;
import com.google.gson.JsonObject;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 2: an ended session (the server answers 401) clears the stored session and restarts at the splash. */
@RunWith(RobolectricTestRunner.class)
public class RestartInterceptorTest {
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Job 2: a token the server no longer knows logs the user out: prefs cleared, splash started, the app ends. */
    @Test
    public void endedSessionClearsPrefsAndRestartsAtTheSplash() throws Exception {
        JsonObject answer = session.register("Ada", "+16502530000");
        // Overwrites the issued token with a value the server never issued, so the profile call
        // made by ProfileActivity is answered with 401.
        answer.addProperty("token", "ended");
        UserPrefs prefs = TestSession.signIn(answer);
        Application app = RuntimeEnvironment.getApplication();

        try (ExitTrap trap = ExitTrap.install()) {
            Robolectric.buildActivity(ProfileActivity.class).setup();
            // The interceptor acts during the network call, so the test polls until ExitTrap has
            // recorded an exit, then requires status 0.
            assertTrue(TestSession.await(() -> trap.status != null));
            assertEquals(0, trap.status.intValue());
        }
        assertEquals("", prefs.getAuthToken());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Masks out the one flag, so any other flags the restart intent carries don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** Job 2: an ordinary error answer (400) passes through and leaves the session alone. */
    @Test
    public void otherErrorAnswerPassesThrough() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RestartInterceptor(app, new RestartAction(null, app))).build();
        Request request = new Request.Builder().url(session.server.url() + "/api/auth/login")
                .post(RequestBody.create("{\"phone\":\"+15550000000\"}", MediaType.get("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(400, response.code());
        }
    }
}
