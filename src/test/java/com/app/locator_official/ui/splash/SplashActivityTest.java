package com.app.locator_official.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.app.locator_official.R;
import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import com.app.locator_official.ui.onboarding.OnboardingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 30: the launcher screen runs the start-up and routes to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("locator.server", server.url());
    }

    @After
    public void stopBackend() throws Exception {
        System.clearProperty("locator.server");
        server.shutdown();
    }

    @Test
    public void firstLaunchGoesOnToOnboarding() throws Exception {
        assertEquals(OnboardingActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void registeredUserWithPermissionGoesHomeAfterUploadingTheLocationAndNotifying() throws Exception {
        String answer;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/api/auth/register")
                .post(RequestBody.create("{\"fullname\":\"Ada\",\"phone\":\"5301112233\",\"device_id\":\"d1\"}", MediaType.get("application/json")))
                .build()).execute()) {
            answer = response.body().string();
        }
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit()
                .putString("auth", JsonParser.parseString(answer).getAsJsonObject().get("token").getAsString())
                .putString("userData", answer)
                .putBoolean("isOnboardingFinish", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(41.0);
        location.setLongitude(29.0);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        assertEquals(HomeBaseActivity.class.getName(), launch().getComponent().getClassName());
        JsonObject user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(41.0, user.getAsJsonObject("location").get("lat").getAsDouble(), 1e-9);
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.konum_bilgileriniz_guncellendi), notification.extras.getString(Notification.EXTRA_TITLE));
    }

    private Intent launch() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
