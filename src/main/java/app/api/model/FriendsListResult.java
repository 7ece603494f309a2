/*
 * Gson model of the friends list. Each StoryItem is one friendship row, and the other person in it
 * is a StoryItemUser. The paired getters (user/userTwo, primary/secondary contact,
 * profile/fallback profile) all read the same two fields. StoryItemUser implements the Contact,
 * StoryUser and Profile interfaces, so each screen can use one object under its own name.
 * notification is the only field with a setter, so it is the one value that screens change in
 * place.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response for the friends list (GET user/friends). The chat list and the notification list
 * map their rows to the same StoryItem (MessageListData and NotificationData toDomainModel).
 */
public final class FriendsListResult {

    /**
     * Null when the response has no data key.
     */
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

        /**
         * A primitive, so a missing key reads as 0.
         */
        @SerializedName("friend_status")
        private int friendStatus;

        /**
         * The friendship row's id; a missing key reads as 0.
         */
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

        /**
         * Gson may fill user or userTwo from the response, but the constructor only sets user.
         */
        @SerializedName("user")
        private StoryItemUser user;

        /**
         * userFriendId and userId are stored and sent back in Gson JSON, but they have no getters.
         */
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
            // The dates are kept as the text the server sent; nothing here parses them.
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

        /** The friend's details and chat screens read the pair as primary and secondary contact. */
        public final StoryItemUser getPrimaryContact() { return this.user; }

        /**
         * Null for every item built with the constructor, because only Gson sets userTwo. Readers
         * must fall back to it only after checking it.
         */
        public final StoryItemUser getSecondaryContact() { return this.userTwo; }

        /** The chat screen reads the same pair as profile and fallback profile. */
        public final StoryItemUser getProfile() { return this.user; }

        /**
         * The same field as getUserTwo and getSecondaryContact, so it is null in the same cases.
         */
        public final StoryItemUser getFallbackProfile() { return this.userTwo; }

        /**
         * The person of a StoryItem as its readers name it: friend details (Contact), stories
         * (StoryUser) and chat (Profile) all read a {@link StoryItemUser}.
         */
        public interface Contact {
            /**
             * StoryItemUser implements every method here from its four fields.
             */
            int getId();

            String getFullName();

            String getPhoneNumber();

            String getProfilePhoto();

            /** The chat screen's name for the photo path. */
            String getPicture();
        }

        /**
         * Adds no methods. It exists so the stories screen can name its type; StoryItemUser
         * implements it.
         */
        public interface StoryUser extends Contact {
        }

        /**
         * Adds no methods either. Because StoryItemUser implements both marker interfaces, one
         * object serves the stories and chat readers.
         */
        public interface Profile extends Contact {
        }

        /** A StoryItemUser under the name the chat screen builds it with. */
        public static final class User extends StoryItemUser {
            /**
             * Adds no state, so an instance behaves exactly like the StoryItemUser it extends.
             */
            public User(int id, String fullName, String phone, String profilePhoto) {
                super(id, fullName, phone, profilePhoto);
            }
        }

        /** 1 when the friend's notifications are on, 0 when off; null when the row has none. */
        public final Integer getNotification() { return this.notification; }

        /**
         * Changes this object only. Any list or screen holding the same reference sees the new
         * value; a copy sent as JSON does not.
         */
        public final void setNotification(Integer notification) { this.notification = notification; }

        /**
         * The other person of the friendship, with the profile keys the other user models use.
         */
        public static class StoryItemUser implements StoryUser, Profile {

            /**
             * Any of these keys may be missing in the JSON. The strings then stay null and id
             * stays 0.
             */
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

            /**
             * The JSON key is phone; the interface calls it the phone number.
             */
            public final String getPhoneNumber() { return this.phone; }

            public final String getProfilePhoto() { return this.profilePhoto; }

            /**
             * Reads the same field as getProfilePhoto, so both names return the same path, null
             * included.
             */
            public final String getPicture() { return this.profilePhoto; }
        }
    }
}
