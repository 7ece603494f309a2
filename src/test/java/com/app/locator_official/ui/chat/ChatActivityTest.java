package com.app.locator_official.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;



import com.app.locator_official.ui.TestSession;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.api.model.FriendsListResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 19: the chat with a friend. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private TestSession session;
    private ActivityController<ChatActivity> controller;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        session.stop();
    }

    /** Job 19: the chat subscribes over the socket and a typed text is sent and stored. */
    @Test
    public void sendingATextStoresTheMessage() throws Exception {
        JsonObject me = session.register("Ayse", "+905551110001");
        JsonObject friend = session.register("Mehmet", "+905551110002");
        session.befriend(me, friend);
        TestSession.signIn(me);
        JsonObject row = session.call("GET", "user/friends", TestSession.token(me), null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        FriendsListResult.StoryItem item = new Gson().fromJson(row, FriendsListResult.StoryItem.class);

        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(ChatActivity.class, ChatActivity.Companion.newIntent(context, item)).setup();
        ChatActivity activity = controller.get();
        assertTrue(TestSession.await(() -> activity.binding.messageInput.isEnabled()));

        activity.binding.messageInput.setText("Merhaba");
        activity.binding.sendButton.performClick();

        assertTrue(TestSession.await(() -> session.server.state().getAsJsonArray("messages").size() == 1));
        JsonArray messages = session.server.state().getAsJsonArray("messages");
        assertEquals("Merhaba", messages.get(0).getAsJsonObject().get("body").getAsString());
    }
}
