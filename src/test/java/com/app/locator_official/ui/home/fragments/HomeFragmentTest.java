/*
 * Robolectric tests of the home map fragment inside HomeBaseActivity, each with a fresh
 * TestSession and a user made and signed in during setUp and kept in me. openHome builds the
 * activity and polls until the pager has created the fragment tagged f1 and its mapDelegate is
 * set, so every test starts with a usable map. The tests cover the camera and map-type buttons,
 * phone search for a friend, a stranger, an unregistered number and an invalid number, the paywall
 * without premium, the contacts picker served by the nested Contacts provider, and the header
 * shortcuts. Search tests mark isRateShown first so the in-app review does not take the tap.
 * Several dialogs may appear in either order, so the tests search the shown ones as a list.
 */
package com.app.locator_official.ui.home.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.content.Context;
import android.view.View;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.app.locator_official.ui.TestSession;
import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import com.google.android.gms.maps.GoogleMap;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.app.locator_official.ui.emergency.EmergencyActivity;
import com.app.locator_official.ui.notifications.NotificationsActivity;
import com.app.locator_official.ui.profile.ProfileActivity;
import dialogs.ConfirmDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private TestSession session;
    /**
     * The register response for the signed-in user; the friend-request test reads its user.id.
     */
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        ShadowLog.stream = System.out;
        session = TestSession.start();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        me = session.register("Ada", "+16502530000");
        TestSession.signIn(me);
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /**
     * The one-element array lets the polling lambda hand back the fragment it found, and the loop
     * stops only once both the tag lookup and mapDelegate are non-null.
     */
    private static HomeFragment openHome() throws InterruptedException {
        HomeBaseActivity activity = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        HomeFragment[] fragment = new HomeFragment[1];
        // f1 is the tag ViewPager2's fragment adapter gives the item with id 1, which is the map
        // page.
        TestSession.await(() -> (fragment[0] = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("f1")) != null
                && fragment[0].mapDelegate != null);
        return fragment[0];
    }

    /** Job 10: when the map is ready the camera goes to my last location; satellite and back to normal. */
    @Test
    public void mapReadyShowsMyLastLocationAndSwitchesMapType() throws Exception {
        Location last = new Location(LocationManager.GPS_PROVIDER);
        last.setLatitude(41.0);
        last.setLongitude(29.0);
        last.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The last known location is set before openHome, so it is already there when the map
        // becomes ready.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);

        HomeFragment fragment = openHome();
        GoogleMap map = fragment.mapDelegate;
        // Polls until the camera latitude is non-zero, meaning it has moved to the fix, before the
        // exact target is checked.
        TestSession.await(() -> map.getCameraPosition().target.latitude != 0);
        assertEquals(41.0, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(29.0, map.getCameraPosition().target.longitude, 1e-6);

        // bMap opens the options layout, bSatellite sets MAP_TYPE_SATELLITE, and bTerrain gives
        // MAP_TYPE_NORMAL.
        fragment.binding.bMap.performClick();
        assertEquals(View.VISIBLE, fragment.binding.optionsLayout.getVisibility());
        fragment.binding.bSatellite.performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        fragment.binding.bTerrain.performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
    }

    /** Job 11: searching a friend's phone shows the person panel with their name and battery. */
    @Test
    public void searchingAFriendsPhoneShowsThePerson() throws Exception {
        JsonObject bob = session.register("Bob", "+16502530001");
        // Gives the friend a stored location with battery 77, so the panel has data to show; lat
        // and long are sent as strings.
        session.call("POST", "user/location", TestSession.token(bob), JsonParser.parseString("{\"lat\":\"41.1\",\"long\":\"29.1\",\"battery\":77}").getAsJsonObject());
        session.befriend(bob, me);

        // Premium is needed, because without it the search opens the paywall, as a later test
        // shows.
        TestSession.setPremium();
        HomeFragment fragment = openHome();
        // The friend's number typed without its +1 prefix.
        fragment.binding.etPhoneNumber.setText("6502530001");
        // The first search shows the in-app review (review_mode 1) and marks it shown; the next one searches.
        fragment.binding.bShowLocation.performClick();
        // Waits until the review flag is stored, so the second tap goes to the search.
        TestSession.await(() -> fragment.prefs.prefs.getBoolean("isRateShown", false));
        fragment.binding.bShowLocation.performClick();
        TestSession.await(() -> fragment.binding.tPersonName.getText().length() > 0);

        assertEquals("Bob", fragment.binding.tPersonName.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.personDataLayout.getVisibility());
        // The posted battery of 77 is shown with a percent sign.
        assertEquals("77%", fragment.binding.tBatteryCharge.getText().toString());
        // A marker must exist; get(0) is reached only when the list is not empty, and otherwise
        // the null fails the assertion.
        assertNotNull(fragment.mapDelegate.getMarkers().isEmpty() ? null : fragment.mapDelegate.getMarkers().get(0));
    }

    /** Job 12: a phone picked from the contacts goes into the search box with its country. */
    @Test
    public void pickedContactFillsTheSearchBox() throws Exception {
        // Registers the nested Contacts provider under the contacts authority, so the picked URI
        // resolves to its single row.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        HomeFragment fragment = openHome();
        fragment.binding.bContacts.performClick();
        ShadowActivity activity = shadowOf(fragment.requireActivity());
        // The contacts tap starts a pick for a result, and the test takes that request and answers
        // it itself.
        ShadowActivity.IntentForResult pick = activity.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Answers with RESULT_OK and a data URI under the contacts authority; Contacts ignores the
        // path and returns its one row.
        activity.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/1")));
        TestSession.await(() -> fragment.binding.etPhoneNumber.getText().length() > 0);
        // Non-digits are stripped before the comparison, so the stored "+1 650 253 0001" must
        // leave 6502530001 in the box once +1 has moved to the country field.
        assertEquals("6502530001", fragment.binding.etPhoneNumber.getText().toString().replaceAll("\\D", ""));
        assertEquals("+1", fragment.binding.tphoneCountryCode.getText().toString());
    }

    /** Job 13: notifications, emergency and profile open after the (absent) ad for a registered user. */
    @Test
    public void headerShortcutsOpenTheirScreens() throws Exception {
        HomeFragment fragment = openHome();
        ShadowActivity activity = shadowOf(fragment.requireActivity());
        fragment.binding.bNotifications.performClick();
        // peek leaves the intent queued and the following get consumes it, so each shortcut is
        // read from an empty queue.
        TestSession.await(() -> activity.peekNextStartedActivity() != null);
        assertEquals(NotificationsActivity.class.getName(), activity.getNextStartedActivity().getComponent().getClassName());
        fragment.binding.bEmergency.performClick();
        TestSession.await(() -> activity.peekNextStartedActivity() != null);
        assertEquals(EmergencyActivity.class.getName(), activity.getNextStartedActivity().getComponent().getClassName());
        fragment.binding.bPerson.performClick();
        TestSession.await(() -> activity.peekNextStartedActivity() != null);
        assertEquals(ProfileActivity.class.getName(), activity.getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 14: searching a phone nobody registered offers an invite, which shares the app's Play store link. */
    @Test
    public void invitingAnUnregisteredPhoneSharesTheStoreLink() throws Exception {
        TestSession.setPremium();
        HomeFragment fragment = openHome();
        // The review is marked as already shown so that the first tap searches.
        fragment.prefs.prefs.edit().putBoolean("isRateShown", true).apply();
        // No user has this number, so the search must end in the invite dialog.
        fragment.binding.etPhoneNumber.setText("6502530002");
        fragment.binding.bShowLocation.performClick();
        ConfirmDialog[] invite = new ConfirmDialog[1];
        // Every shown dialog is scanned because others may be on top; the invite is the
        // ConfirmDialog whose callback is a ShareAppAction.
        TestSession.await(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ConfirmDialog && ((ConfirmDialog) d).callback instanceof app.callback.ShareAppAction) invite[0] = (ConfirmDialog) d;
            }
            return invite[0] != null;
        });
        invite[0].binding.primaryButton.performClick();
        TestSession.await(() -> shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null);

        // The share goes through a chooser whose EXTRA_INTENT wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must contain the store link with the app's package id, and the text
        // doubles as the failure message.
        org.junit.Assert.assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.app.locator_official"));
    }

    /**
     * Returns the first shown PhoneVerificationDialog, or null while none has appeared, so it can
     * be polled.
     */
    private static dialogs.PhoneVerificationDialog addPersonDialog() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof dialogs.PhoneVerificationDialog) {
                return (dialogs.PhoneVerificationDialog) dialog;
            }
        }
        return null;
    }

    private static void search(HomeFragment fragment, String number) {
        // Marks the review as already shown so this single tap goes straight to the search.
        fragment.prefs.prefs.edit().putBoolean("isRateShown", true).apply();
        fragment.binding.etPhoneNumber.setText(number);
        fragment.binding.bShowLocation.performClick();
    }

    /** Job 11: a registered phone that is not my friend offers the add-person dialog, which sends a friend request. */
    @Test
    public void searchingAStrangerOffersAFriendRequest() throws Exception {
        // This user is registered but not befriended, so the search finds a stranger.
        session.register("Bob", "+16502530001");
        TestSession.setPremium();
        HomeFragment fragment = openHome();
        search(fragment, "6502530001");
        // The add-person dialog may be shown before the location error dialog, so it is looked up among the shown ones.
        TestSession.await(() -> addPersonDialog() != null);
        addPersonDialog().binding.primaryButton.performClick();
        // Confirming the dialog must create exactly one friendship row.
        TestSession.await(() -> session.server.state().getAsJsonArray("friendships").size() == 1);

        JsonObject request = session.server.state().getAsJsonArray("friendships").get(0).getAsJsonObject();
        // The request must come from me, with user_id set to my id and friend_status equal to 0.
        assertEquals(me.getAsJsonObject("user").get("id").getAsInt(), request.get("user_id").getAsInt());
        assertEquals(0, request.get("friend_status").getAsInt());
    }

    /** Job 11: without premium a found friend is not shown; the paywall opens instead. */
    @Test
    public void searchingWithoutPremiumOpensThePaywall() throws Exception {
        JsonObject bob = session.register("Bob", "+16502530001");
        session.call("POST", "user/location", TestSession.token(bob), JsonParser.parseString("{\"lat\":\"41.1\",\"long\":\"29.1\",\"battery\":77}").getAsJsonObject());
        session.befriend(bob, me);
        HomeFragment fragment = openHome();
        search(fragment, "6502530001");
        ShadowActivity activity = shadowOf(fragment.requireActivity());
        // Waits for the next started activity, which must be the paywall.
        TestSession.await(() -> activity.peekNextStartedActivity() != null);

        Intent paywall = activity.getNextStartedActivity();
        // AppConfig.createIntent gives the paywall intent, and only its component is compared.
        assertEquals(config.AppConfig.createIntent(fragment.requireContext()).getComponent(), paywall.getComponent());
        // The person panel stays GONE, so no friend was shown.
        assertEquals(View.GONE, fragment.binding.personDataLayout.getVisibility());
    }

    /** Job 11: a number that is not a valid phone number shows the invalid-number dialog and asks nothing. */
    @Test
    public void invalidNumberShowsTheDialogWithoutARequest() throws Exception {
        HomeFragment fragment = openHome();
        search(fragment, "12");
        // The condition never holds, so the full wait runs and gives the app time to show its
        // dialogs and send any request.
        TestSession.await(() -> false);

        // The location error dialog (no last location here) may be shown before or after it, so the shown ones are read.
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            // Dialogs that are not ConfirmDialogs add null, so the list keeps one entry per shown
            // dialog.
            titles.add(shown instanceof ConfirmDialog ? ((ConfirmDialog) shown).title : null);
        }
        org.junit.Assert.assertTrue(titles.toString(), titles.contains(fragment.getString(com.app.locator_official.R.string.gecersiz_telefon_numarasi)));
        // No log line under the LoggingInterceptor tag may mention user/location.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LoggingInterceptor")) {
            org.junit.Assert.assertFalse(item.msg, item.msg.contains("user/location"));
        }
    }

    /** A contacts provider with one phone row (number and display name). */
    public static final class Contacts extends ContentProvider {
        /**
         * Returning true marks the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same single row with columns data1 and display_name, whatever
            // its URI, projection or selection.
            MatrixCursor cursor = new MatrixCursor(new String[] {"data1", "display_name"});
            cursor.addRow(new Object[] {"+1 650 253 0001", "Bob"});
            return cursor;
        }
        /**
         * The tests do not use the write and type operations, which return null or zero.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
