package com.app.locator_official.ui.home.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.api.model.LoginResponse;
import backend.BackendServer;
import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.home.RegisteredUser;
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

@RunWith(RobolectricTestRunner.class)
public class MessagesFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        ShadowLog.stream = System.out;
        server = BackendServer.start(0);
        System.setProperty("locator.server", server.url());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("locator.server");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Job 15: the messages tab lists my chats and friends, opens a chat, and deletes a selected chat. */
    @Test
    public void listsChatsAndFriendsOpensAndDeletesAChat() throws Exception {
        LoginResponse me = RegisteredUser.register(server.url(), "Ada", "+16502530000");
        LoginResponse bob = RegisteredUser.post(server.url(), "Bob", "+16502530001");
        RegisteredUser.makeFriends(server.url(), bob, me);
        RegisteredUser.sendChatMessage(server.url(), bob.getToken(), me.getUser().getId(), "hello");

        HomeBaseActivity activity = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        activity.binding.leftTabIcon.performClick();
        MessagesFragment[] found = new MessagesFragment[1];
        waitFor(() -> (found[0] = (MessagesFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")) != null
                && found[0].adapter.getItemCount() == 1 && found[0].friendsAdapter.getItemCount() == 1);
        MessagesFragment fragment = found[0];
        assertEquals(1, fragment.adapter.getItemCount());
        assertEquals(1, fragment.friendsAdapter.getItemCount());

        RecyclerView list = fragment.binding.messagesList;
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        waitFor(() -> (row[0] = list.findViewHolderForAdapterPosition(0)) != null);
        row[0].itemView.performClick();
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        row[0].itemView.performLongClick();
        fragment.binding.messagesImage.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.primaryButton.performClick();
        waitFor(() -> server.state().getAsJsonArray("chats").size() == 0);
        assertEquals(0, server.state().getAsJsonArray("chats").size());
        waitFor(() -> fragment.adapter.getItemCount() == 0);
        assertEquals(0, fragment.adapter.getItemCount());
    }
}
