/*
 * Robolectric tests of EditLocationActivity's save, update, delete and validation paths against
 * the TestSession server. setUp registers and signs in one user, kept in me. place(id) builds the
 * launch intent: id 0 makes the screen add a place, and a saved id makes it edit that place.
 * savedPlace posts a place through the API and returns its server id. Each test clicks one button
 * and then checks the server's addresses array and whether the activity is finishing.
 */
package com.app.locator_official.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import com.app.locator_official.ui.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EditLocationActivityTest {
    private TestSession session;
    /**
     * Holds the register response of the signed-in user; the refusal test reassigns it to a second
     * user.
     */
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        ShadowLog.stream = System.out;
        session = TestSession.start();
        me = session.register("Ada", "+16502530000");
        TestSession.signIn(me);
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /**
     * Every field of the form is filled, so a test that removes one extra isolates that field's
     * required check.
     */
    private static Intent place(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), EditLocationActivity.class)
                .putExtra("id", id).putExtra("name", "Home").putExtra("city", "Istanbul").putExtra("district", "Kadikoy")
                .putExtra("neighbourhood", "Moda").putExtra("street", "Bahariye").putExtra("buildingNumber", "12")
                .putExtra("latitude", 41.0).putExtra("longitude", 29.0);
    }

    /**
     * Reads the server's stored addresses directly, bypassing the app, so the assertions see what
     * was really saved.
     */
    private JsonArray addresses() {
        return session.server.state().getAsJsonArray("addresses");
    }

    /** Job 18: saving a new place posts it (user/address) and closes the screen. */
    @Test
    public void savingANewPlaceAddsItAndCloses() throws Exception {
        EditLocationActivity activity = Robolectric.buildActivity(EditLocationActivity.class, place(0)).setup().get();
        activity.binding.bAddAddress.performClick();
        // The save runs asynchronously; finishing is the screen's signal that the server accepted
        // it.
        TestSession.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(1, addresses().size());
        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals("Home", saved.get("name").getAsString());
        assertEquals("Kadikoy", saved.get("district").getAsString());
    }

    /** Job 18: with a required field empty nothing is sent; the field shows its error and the screen stays. */
    @Test
    public void emptyRequiredFieldBlocksTheSave() throws Exception {
        Intent intent = place(0);
        // Without the "city" extra the city field starts empty, which the required-field check
        // must catch.
        intent.removeExtra("city");
        EditLocationActivity activity = Robolectric.buildActivity(EditLocationActivity.class, intent).setup().get();
        activity.binding.bAddAddress.performClick();
        // The condition never holds, so this call only lets time pass before the checks. The
        // assertions rely on that time being enough for any request the click might have sent to
        // reach the server.
        TestSession.await(() -> false);

        // The error on lCity must be exactly the bu_alan_zorunludur string.
        assertEquals(activity.getString(com.app.locator_official.R.string.bu_alan_zorunludur), activity.binding.lCity.getError().toString());
        assertEquals(0, addresses().size());
        assertTrue(!activity.isFinishing());
    }

    /**
     * Index 0 of the GET response is the new place, because this user has no other address.
     */
    private int savedPlace() throws Exception {
        session.call("POST", "user/address", TestSession.token(me), JsonParser.parseString("{\"name\":\"Old\",\"lat\":\"41.0\",\"long\":\"29.0\"}").getAsJsonObject());
        return session.call("GET", "user/addresses", TestSession.token(me), null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
    }

    /** Job 18: a saved place is updated (user/address-update) and the screen closes. */
    @Test
    public void savingAnExistingPlaceUpdatesIt() throws Exception {
        int id = savedPlace();
        EditLocationActivity activity = Robolectric.buildActivity(EditLocationActivity.class, place(id)).setup().get();
        activity.binding.bAddAddress.performClick();
        TestSession.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(1, addresses().size());
        // The count stays at 1 while the name changes from "Old" to "Home", which shows the
        // existing place was updated in place rather than added again.
        assertEquals("Home", addresses().get(0).getAsJsonObject().get("name").getAsString());
    }

    /** Job 18: delete removes the saved place (user/address-delete) and closes. */
    @Test
    public void deletingAPlaceRemovesIt() throws Exception {
        int id = savedPlace();
        EditLocationActivity activity = Robolectric.buildActivity(EditLocationActivity.class, place(id)).setup().get();
        // The delete control is lDeleteAdress; it needs a saved id from place(id) to have
        // something to remove.
        activity.binding.lDeleteAdress.performClick();
        TestSession.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(0, addresses().size());
    }

    /** Job 18: updating a place that is not mine shows the server's error and keeps the screen open. */
    @Test
    public void updateRefusedByTheServerShowsTheErrorAndStays() throws Exception {
        int id = savedPlace();
        // A second user signs in after the first one saved the place, so the update is sent with a
        // token that does not own it and the server refuses it.
        me = session.register("Eve", "+16502530009");
        TestSession.signIn(me);
        EditLocationActivity activity = Robolectric.buildActivity(EditLocationActivity.class, place(id)).setup().get();
        activity.binding.bAddAddress.performClick();
        // The refusal arrives asynchronously, so the test waits for a dialog to appear before
        // checking its type.
        TestSession.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);

        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof dialogs.ConfirmDialog);
        assertTrue(!activity.isFinishing());
        // The stored name is still "Old", so the refused update changed nothing.
        assertEquals("Old", addresses().get(0).getAsJsonObject().get("name").getAsString());
    }
}
