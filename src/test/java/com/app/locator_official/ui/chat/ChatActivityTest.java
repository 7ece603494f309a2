/*
 * Tests the chat screen end to end against a local backend started for each test. befriend
 * registers two users, makes them friends, signs the first one in and reads the friend's row from
 * the friends list. open turns that row into the intent that starts ChatActivity. Each test then
 * acts through the screen's bindings or the backend's REST and socket paths. It checks both the
 * list shown and the server's stored messages and chats, polling with TestSession.await because
 * the socket and io work run on other threads.
 */
package com.app.locator_official.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.locator_official.R;
import com.app.locator_official.ui.TestSession;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;

import app.api.model.FriendsListResult;
import dialogs.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 19: the chat with a friend. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private TestSession session;
    private ActivityController<ChatActivity> controller;
    private JsonObject me;
    private JsonObject friend;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        // Only a test that opened the screen has a controller; the screen is taken down before the
        // backend it talks to is stopped.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        session.stop();
    }

    /** Registers me and my friend, signs me in, and returns the friend's row of my friends list. */
    private FriendsListResult.StoryItem befriend() throws IOException {
        me = session.register("Ayse", "+905551110001");
        friend = session.register("Mehmet", "+905551110002");
        session.befriend(me, friend);
        TestSession.signIn(me);
        // Index 0 is the only friend the signed-in user has here.
        JsonObject row = session.call("GET", "user/friends", TestSession.token(me), null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        return new Gson().fromJson(row, FriendsListResult.StoryItem.class);
    }

    private ChatActivity open(FriendsListResult.StoryItem item) {
        Context context = RuntimeEnvironment.getApplication();
        // setup takes the screen through create, start and resume, so its connection and loading
        // begin here.
        controller = Robolectric.buildActivity(ChatActivity.class, ChatActivity.Companion.newIntent(context, item)).setup();
        return controller.get();
    }

    private static int id(JsonObject user) {
        return user.getAsJsonObject("user").get("id").getAsInt();
    }

    /** The text of a view in the bubble shown for the newest message, once the list shows it. */
    private static String newestBubble(ChatActivity activity, int viewId) throws InterruptedException {
        // Waits until the list has laid out a holder for position 0; before that,
        // findViewHolderForAdapterPosition returns null.
        assertTrue(TestSession.await(() -> activity.binding.messagesList.findViewHolderForAdapterPosition(0) != null));
        View bubble = activity.binding.messagesList.findViewHolderForAdapterPosition(0).itemView;
        return ((TextView) bubble.findViewById(viewId)).getText().toString();
    }

    /** The hour of the server's stored message (its "datetime" is Unix seconds). */
    private String storedHour(int index) {
        long seconds = session.server.state().getAsJsonArray("messages").get(index).getAsJsonObject().get("datetime").getAsLong();
        // Seconds are multiplied by 1000 for the millisecond formatter, in the default locale and
        // time zone: a datetime of 3600 becomes 3600000 ms, shown as 01:00 in UTC.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(seconds * 1000);
    }

    /** Job 19: the chat subscribes over the socket and a typed text is sent and stored. */
    @Test
    public void sendingATextStoresTheMessage() throws Exception {
        ChatActivity activity = open(befriend());
        // The input is waited on until enabled, which is how these tests tell that the chat has
        // finished opening.
        assertTrue(TestSession.await(() -> activity.binding.messageInput.isEnabled()));

        activity.binding.messageInput.setText("Merhaba");
        activity.binding.sendButton.performClick();

        assertTrue(TestSession.await(() -> session.server.state().getAsJsonArray("messages").size() == 1));
        JsonArray messages = session.server.state().getAsJsonArray("messages");
        assertEquals("Merhaba", messages.get(0).getAsJsonObject().get("body").getAsString());
    }

    /** Job 19: texts the friend sent earlier are loaded when the chat opens, with the server's time. */
    @Test
    public void openingTheChatShowsTheFriendsEarlierMessages() throws Exception {
        FriendsListResult.StoryItem item = befriend();
        // Sent through a separate socket and confirmed stored before the screen opens, so it can
        // only reach the screen through the history load.
        session.sendChatMessage(TestSession.token(friend), id(me), "Selam");

        ChatActivity activity = open(item);

        // Exactly one item shows that the stored message was loaded once.
        assertTrue(TestSession.await(() -> activity.adapter.getItemCount() == 1));
        assertEquals("Selam", newestBubble(activity, R.id.tMessage));
        assertEquals(storedHour(0), newestBubble(activity, R.id.tHour));
    }

    /** Job 19: a text the friend sends while the chat is open appears in it, with the server's time. */
    @Test
    public void aTextTheFriendSendsAppearsInTheOpenChat() throws Exception {
        ChatActivity activity = open(befriend());
        // Also waits for the first message list, so the live message arrives after the history
        // load and is counted on top of it.
        assertTrue(TestSession.await(() -> activity.binding.messageInput.isEnabled()
                && activity.getViewModel().messageListEvent.getValue() != null));

        session.sendChatMessage(TestSession.token(friend), id(me), "Nasilsin");

        assertTrue(TestSession.await(() -> activity.adapter.getItemCount() == 1));
        assertEquals("Nasilsin", newestBubble(activity, R.id.tMessage));
        assertEquals(storedHour(0), newestBubble(activity, R.id.tHour));
    }

    /** Job 19: the chat with someone who is no longer a friend stays read-only, its disabled icons drawn grey. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChatWithSomeoneWhoIsNotAFriendIsReadOnly() throws Exception {
        FriendsListResult.StoryItem item = befriend();
        JsonObject reject = new JsonObject();
        // The signed-in user makes the reject call, passing the friend's user id as
        // friend_request.
        reject.addProperty("friend_request", id(friend));
        session.call("POST", "user/friend-reject", TestSession.token(me), reject);

        ChatActivity activity = open(item);

        String notFriends = activity.getString(R.string.mesaj_gonderemezsiniz_arkadas_degilsiniz);
        // The hint is polled first, as the sign that the screen has learned they are not friends;
        // the enabled states are checked after it.
        assertTrue(TestSession.await(() -> notFriends.equals(String.valueOf(activity.binding.messageInput.getHint()))));
        assertFalse(activity.binding.messageInput.isEnabled());
        assertFalse(activity.binding.sendButton.isEnabled());
        assertFalse(activity.binding.actionButton.isEnabled());
        assertEquals(DISABLED_GREY, drawnColour(activity.binding.actionButton, 12, 4));
        assertEquals(DISABLED_GREY, drawnColour(activity.binding.optionsButton, 12, 12));
    }

    private static final int DISABLED_GREY = 0xFFBDBDBD;

    /** The colour an icon is drawn with in its current state, at a point of its 24×24 viewport. */
    private static int drawnColour(ImageView icon, int x, int y) {
        // The drawable is drawn into a fresh 24×24 bitmap at those bounds whatever the view's
        // size, so x and y address its viewport; real pixels need the NATIVE graphics mode set on
        // the test.
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        Drawable drawable = icon.getDrawable();
        drawable.setBounds(0, 0, 24, 24);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /** Job 19: deleting the chat removes its messages from the server and empties the list. */
    @Test
    public void deletingTheChatRemovesItsMessages() throws Exception {
        FriendsListResult.StoryItem item = befriend();
        session.sendChatMessage(TestSession.token(friend), id(me), "Selam");
        ChatActivity activity = open(item);
        assertTrue(TestSession.await(() -> activity.adapter.getItemCount() == 1));

        // The options button opens a ConfirmDialog whose primary button confirms the delete.
        activity.binding.optionsButton.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.primaryButton.performClick();

        assertTrue(TestSession.await(() -> session.server.state().getAsJsonArray("messages").size() == 0));
        // The chat record is gone as well, checked once the messages are.
        assertEquals(0, session.server.state().getAsJsonArray("chats").size());
        assertTrue(TestSession.await(() -> activity.adapter.getItemCount() == 0));
    }

    /** Once the chat has learned its id, deleting it removes the chat on the server and closes the screen. */
    private void deleteOnceItHasAnId(ChatActivity activity) throws InterruptedException {
        // A chatId of 0 means the screen has no chat id yet, so the delete waits until the screen
        // has one.
        assertTrue(TestSession.await(() -> activity.getViewModel().chatId != 0));

        activity.binding.optionsButton.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.primaryButton.performClick();

        assertTrue(TestSession.await(() -> session.server.state().getAsJsonArray("chats").size() == 0));
        assertTrue(TestSession.await(activity::isFinishing));
    }

    /** Job 19: a chat begun in the open screen (no history when it opened) can be deleted after its first text. */
    @Test
    public void aChatBegunInTheScreenCanBeDeleted() throws Exception {
        ChatActivity activity = open(befriend());
        assertTrue(TestSession.await(() -> activity.binding.messageInput.isEnabled()));
        activity.binding.messageInput.setText("Hi, lunch on Friday?");
        activity.binding.sendButton.performClick();
        // The screen opened with no history, so the chat id it waits for comes from this first
        // text.
        deleteOnceItHasAnId(activity);
    }

    /** Job 19: a chat the friend begins while it is open (no history when it opened) can be deleted. */
    @Test
    public void aChatTheFriendBeginsInTheOpenScreenCanBeDeleted() throws Exception {
        ChatActivity activity = open(befriend());
        assertTrue(TestSession.await(() -> activity.binding.messageInput.isEnabled()
                && activity.getViewModel().messageListEvent.getValue() != null));
        // The friend's text is the chat's first message, sent only after the screen's initial list
        // has arrived.
        session.sendChatMessage(TestSession.token(friend), id(me), "Hej");
        deleteOnceItHasAnId(activity);
    }

    /** Job 19: sharing my location sends it, and the bubble shows its geocoded street. */
    @Test
    public void sharingMyLocationSendsItWithItsStreet() throws Exception {
        // Permissions and a last known GPS fix are set before the screen opens, so the fix is in
        // place when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(41.5);
        location.setLongitude(29.25);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        ChatActivity activity = open(befriend());
        Address address = new Address(Locale.US);
        address.setThoroughfare("Bahariye");
        // The geocoder belongs to the screen's view model, so its answer can only be set after
        // open; it is set before the tap that asks for the street.
        shadowOf(activity.getViewModel().geocoder).setFromLocation(Collections.singletonList(address));
        assertTrue(TestSession.await(() -> activity.binding.messageInput.isEnabled()));

        // The action button asks to share the location through a ConfirmDialog, which is confirmed
        // with its primary button.
        activity.binding.actionButton.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.primaryButton.performClick();

        assertTrue(TestSession.await(() -> session.server.state().getAsJsonArray("messages").size() == 1));
        JsonObject stored = session.server.state().getAsJsonArray("messages").get(0).getAsJsonObject();
        // The stored type is expected to be 2, and the coordinates must match the fix within 1e-6
        // degrees.
        assertEquals(2, stored.get("type").getAsInt());
        assertEquals(41.5, stored.get("lat").getAsDouble(), 1e-6);
        assertEquals(29.25, stored.get("long").getAsDouble(), 1e-6);
        // The street in the bubble comes from the address set on the geocoder shadow.
        assertEquals("Bahariye", newestBubble(activity, R.id.tLocationSubTitle));
    }

    /** Job 19: a text the server refuses offers resend or delete, and delete takes it off the list. */
    @Test
    public void aTextThatCannotBeSentCanBeDeleted() throws Exception {
        ChatActivity activity = open(befriend());
        // The chat is fully open before the friend rejects, so the rejection takes effect while
        // the screen still allows typing.
        assertTrue(TestSession.await(() -> activity.binding.messageInput.isEnabled()
                && activity.getViewModel().messageListEvent.getValue() != null));
        JsonObject reject = new JsonObject();
        reject.addProperty("friend_request", id(me));
        // Here the friend, not the signed-in user, ends the friendship, passing the signed-in
        // user's id as friend_request.
        session.call("POST", "user/friend-reject", TestSession.token(friend), reject);

        activity.binding.messageInput.setText("Merhaba");
        activity.binding.sendButton.performClick();

        String delete = activity.getString(R.string.mesaji_sil);
        // Polls until the latest dialog is a ConfirmDialog whose secondary button reads the delete
        // string, which tells this dialog apart from any other.
        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && delete.equals(((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.secondaryButton.getText().toString())));
        // The refused text is still listed while the dialog is up.
        assertEquals("Merhaba", newestBubble(activity, R.id.tMessage));
        // The primary button's text is compared as a literal, not through a string resource.
        assertEquals("Tekrar gönder", ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.primaryButton.getText().toString());
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.secondaryButton.performClick();

        // Deleting takes it off the list, and the server holds no message because it refused the
        // send.
        assertTrue(TestSession.await(() -> activity.adapter.getItemCount() == 0));
        assertEquals(0, session.server.state().getAsJsonArray("messages").size());
    }
}
