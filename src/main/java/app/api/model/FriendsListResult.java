package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response for the friends list (GET user/friends). The chat list and the notification list
 * map their rows to the same StoryItem (MessageListData and NotificationData toDomainModel).
 */
public final class FriendsListResult {

    @SerializedName("data")
    private List<StoryItem> friends;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public final List<StoryItem> getFriends() { return this.friends; }

    /**
     * One friendship row, with the same keys as NotificationData. Exactly one of user and userTwo
     * is expected to hold the other person; readers take user first and fall back to userTwo.
     * Screens pass it to each other as Gson JSON (the "userData" extra).
     */
    public static final class StoryItem {

        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("friend_status")
        private int friendStatus;

        @SerializedName("id")
        private int id;

        /**
         * Boxed like NotificationData's, so a missing value stays null. The friend details result
         * sets it to 1 or 0.
         */
        @SerializedName("notification")
        private Integer notification;

        @SerializedName("updated_at")
        private String updatedAt;

        @SerializedName("user")
        private StoryItemUser user;

        @SerializedName("user_friend_id")
        private int userFriendId;

        @SerializedName("user_two")
        private StoryItemUser userTwo;

        @SerializedName("user_id")
        private int userId;

        /**
         * Every caller has one profile and passes it as user; userTwo stays null.
         */
        public StoryItem(String createdAt, int friendStatus, int id, Integer notification, String updatedAt,
                         StoryItemUser user, int userFriendId, int userId) {
            this.createdAt = createdAt;
            this.friendStatus = friendStatus;
            this.id = id;
            this.notification = notification;
            this.updatedAt = updatedAt;
            this.user = user;
            this.userFriendId = userFriendId;
            this.userId = userId;
        }

        public final int getId() { return this.id; }

        public final StoryItemUser getUser() { return this.user; }

        public final StoryItemUser getUserTwo() { return this.userTwo; }

        public final void setNotification(Integer notification) { this.notification = notification; }

        /**
         * The other person of the friendship, with the profile keys the other user models use.
         */
        public static final class StoryItemUser {

            @SerializedName("full_name")
            private String fullName;

            @SerializedName("id")
            private int id;

            @SerializedName("phone")
            private String phone;

            /**
             * A path; callers prefix the photo host. May be null.
             */
            @SerializedName("profile_photo")
            private String profilePhoto;

            public StoryItemUser(int id, String fullName, String phone, String profilePhoto) {
                this.id = id;
                this.fullName = fullName;
                this.phone = phone;
                this.profilePhoto = profilePhoto;
            }

            public final String getFullName() { return this.fullName; }

            public final int getId() { return this.id; }

            public final String getPhoneNumber() { return this.phone; }

            public final String getProfilePhoto() { return this.profilePhoto; }
        }
    }
}
