/*
 * Robolectric tests of the messages tab in HomeBaseActivity, run against the server that
 * TestSession starts. Each test gets a fresh session in setUp and stops it in tearDown, so chats
 * and users never carry over between tests. openWithAChatFromBob seeds two friends, one of whom
 * has sent the signed-in user one message. It then opens the tab and returns the fragment only
 * once both the chat list and the friends list hold one entry. The tests then drive the first row,
 * the long press, the delete icon and the ConfirmDialog, and check both the server's state and the
 * fragment's adapters.
 */
package com.app.locator_official.ui.home.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.adapters.MessagesAdapter;
import app.api.model.MessageListResponse;
import app.bindings.MessagesItemBinding;
import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.TestSession;
import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import dialogs.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesFragmentTest {
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        // Sends the log output that Robolectric captures to standard out, so the app's logs show
        // up next to the test results.
        ShadowLog.stream = System.out;
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Job 15: the messages tab lists my chats and friends, opens a chat, and deletes a selected chat. */
    @Test
    public void listsChatsAndFriendsOpensAndDeletesAChat() throws Exception {
        MessagesFragment fragment = openWithAChatFromBob();
        HomeBaseActivity activity = (HomeBaseActivity) fragment.requireActivity();
        assertEquals(1, fragment.adapter.getItemCount());
        assertEquals(1, fragment.friendsAdapter.getItemCount());

        RecyclerView list = fragment.binding.messagesList;
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // A lambda can only capture effectively final locals, so the one-slot array carries the
        // found holder out of the await condition. The row exists only after the RecyclerView has
        // laid out position 0.
        TestSession.await(() -> (row[0] = list.findViewHolderForAdapterPosition(0)) != null);
        // A plain tap on the chat row must start ChatActivity; getNextStartedActivity takes the
        // started intent off the shadow's queue.
        row[0].itemView.performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The long press selects the row, so the tap on messagesImage that follows has a chat to
        // delete; the dialog's primary button confirms the delete.
        row[0].itemView.performLongClick();
        fragment.binding.messagesImage.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.primaryButton.performClick();
        // The server's chats array is checked first and the adapter after, because the list can
        // only empty once the delete has gone through. Each await is followed by the same check as
        // an assertion, so a timeout fails with the actual count.
        TestSession.await(() -> session.server.state().getAsJsonArray("chats").size() == 0);
        assertEquals(0, session.server.state().getAsJsonArray("chats").size());
        TestSession.await(() -> fragment.adapter.getItemCount() == 0);
        assertEquals(0, fragment.adapter.getItemCount());
    }

    /** Job 15: a recycled row bound to a chat with no last message shows no date or text of the chat it showed before. */
    @Test
    public void aChatWithoutALastMessageShowsNoneInARecycledRow() throws Exception {
        MessagesFragment fragment = openWithAChatFromBob();
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestSession.await(() -> (row[0] = fragment.binding.messagesList.findViewHolderForAdapterPosition(0)) != null);
        // Holding the row's binding lets the test read the same TextViews before and after the
        // rebind below.
        MessagesItemBinding binding = ((MessagesAdapter.MessageViewHolder) row[0]).binding;
        assertEquals("hello", binding.tMessage.getText().toString());

        Gson gson = new Gson();
        // Serializing the adapter's item to a JsonObject and parsing it back gives a copy of the
        // same chat whose last_message is an empty array. No constructor or setters of
        // MessageListData are needed for this.
        JsonObject chat = gson.toJsonTree(fragment.adapter.items.get(0)).getAsJsonObject();
        chat.add("last_message", new JsonArray());
        fragment.adapter.items = List.of(gson.fromJson(chat, MessageListResponse.MessageListData.class));
        // Rebinding into the holder that already shows the chat's last message mimics recycling.
        // Empty text and date prove that the adapter clears both fields when there is no last
        // message, rather than leaving the old values in place.
        fragment.adapter.onBindViewHolder((MessagesAdapter.MessageViewHolder) row[0], 0);
        assertEquals("", binding.tMessage.getText().toString());
        assertEquals("", binding.tDate.getText().toString());
    }

    /** Signs in Ada, whose friend Bob has written her "hello"; opens the messages tab once it lists the chat and Bob. */
    private MessagesFragment openWithAChatFromBob() throws Exception {
        // The first registered user is signed in, so the activity built below acts as that user.
        JsonObject me = session.register("Ada", "+16502530000");
        TestSession.signIn(me);
        JsonObject bob = session.register("Bob", "+16502530001");
        session.befriend(bob, me);
        // The message is sent with the second user's token to the signed-in user's id, which is
        // read from the "user" object of the register response.
        session.sendChatMessage(TestSession.token(bob), me.getAsJsonObject("user").get("id").getAsInt(), "hello");

        // setup() drives the activity through create, start and resume, so its tabs can be clicked
        // right away.
        HomeBaseActivity activity = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        activity.binding.leftTabIcon.performClick();
        MessagesFragment[] found = new MessagesFragment[1];
        // The fragment of the left tab is looked up under the tag "f0". The wait also requires
        // both adapters to hold their one entry, so callers never see a half-loaded tab.
        TestSession.await(() -> (found[0] = (MessagesFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")) != null
                && found[0].adapter.getItemCount() == 1 && found[0].friendsAdapter.getItemCount() == 1);
        return found[0];
    }
}
