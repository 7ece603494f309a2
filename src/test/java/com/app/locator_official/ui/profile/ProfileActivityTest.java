/*
 * Tests the profile screen for a signed-in user. The first test saves a name that differs from the
 * server's, so the screen's fetch must overwrite it, then checks the friends row. The photo test,
 * run as premium, answers the picker and then the crop request by hand. It writes a real PNG where
 * the crop output should be and expects the server's photo_size to equal that file's length. The
 * last test waits for the user to load, then checks that the settings and edit rows each start
 * their activity.
 */
package com.app.locator_official.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.locator_official.ui.TestSession;
import com.app.locator_official.ui.settings.SettingsActivity;
import com.yalantis.ucrop.UCrop;
import com.app.locator_official.ui.friends.FriendsActivity;
import com.google.gson.JsonObject;

import app.core2.UserPrefs;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Job 24: profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Job 24: the profile is fetched with user/profile and saved; the friends row opens the friends list. */
    @Test
    public void profileIsFetchedAndFriendsRowOpensFriends() throws Exception {
        JsonObject answer = session.register("Ayse", "+905551110001");
        // The locally saved name differs from the server's, so the wait below can pass only after
        // the fetched profile replaces the saved one.
        answer.getAsJsonObject("user").addProperty("full_name", "Old name");
        UserPrefs prefs = TestSession.signIn(answer);

        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertTrue(TestSession.await(() -> "Ayse".equals(prefs.getUserData().getUser().getFullName())));

        // Tapped only after the profile has loaded.
        activity.binding.lFriends.performClick();
        assertEquals(FriendsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 24: a premium user's picked and cropped photo is uploaded with user/update and the server holds it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen shows the cropped file (ImageDecoder)
    public void pickedAndCroppedPhotoIsUploaded() throws Exception {
        TestSession.signIn(session.register("Ayse", "+905551110001"));
        // The user is made premium before the activity is built, so the screen starts with premium
        // already set.
        TestSession.setPremium();

        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The camera button is tapped only after loginResult has a value, so the screen has
        // finished loading.
        assertTrue(TestSession.await(() -> activity.getViewModel().loginResult.getValue() != null));
        activity.binding.bTakePicture.performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // The picker answers with a media content URI; the screen must then ask for a crop, read
        // on the next line.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // uCrop writes the square photo to the output the app asked for.
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Nothing else creates the crop output in the test, so an 8x8 RGB PNG is written at the
        // requested path.
        File photo = new File(output.getPath());
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The crop result returns the same output URI the screen asked for.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        // The server gains photo_size only once an upload is stored, so this wait marks the
        // upload's arrival.
        assertTrue(TestSession.await(() -> session.server.state().getAsJsonArray("users").get(0).getAsJsonObject().has("photo_size")));
        // Comparing with the written file's length shows that the uploaded photo is that cropped
        // file.
        assertEquals(photo.length(), session.server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("photo_size").getAsLong());
    }

    /** Job 24: the settings and edit-profile rows open their screens. */
    @Test
    public void settingsAndEditRowsOpenTheirScreens() throws Exception {
        TestSession.signIn(session.register("Ayse", "+905551110001"));

        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Waits for the user LiveData so the taps hit a loaded screen.
        assertTrue(TestSession.await(() -> activity.getViewModel().user.getValue() != null));
        activity.binding.bSettings.performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Each tap is followed by reading the next started activity, so each row is checked
        // against its own intent.
        activity.binding.lEditInformation.performClick();
        assertEquals(EditProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
