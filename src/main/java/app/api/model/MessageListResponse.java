package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageListResponse {

    /**
     * Conversations under the data key; null when the key is missing, and the order is whatever
     * the JSON array gives.
     */
    @SerializedName("data")
    private List<MessageListData> data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    /**
     * Returns the field's own list, so changes made through the returned reference show in this
     * response.
     */
    public final List<MessageListData> getData() { return this.data; }

    public static final class MessageListData {

        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("id")
        private int id;

        /**
         * A list, not a single object, under last_message; hashCode and equals both accept it
         * being null.
         */
        @SerializedName("last_message")
        private List<MessageListLastMessage> lastMessage;

        @SerializedName("not_seen_count")
        private int notSeenCount;

        @SerializedName("status")
        private int status;

        @SerializedName("updated_at")
        private String updatedAt;

        @SerializedName("user_1")
        private int user1;

        @SerializedName("user_2")
        private int user2;

        @SerializedName("user_two")
        private MessageListUserTwo userTwo;

        @SerializedName("user")
        private MessageListUserTwo user;

        /**
         * One message entry. Its ints fall back to 0 when absent, while lat and long are boxed
         * Double so they can stay null.
         */
        public static final class MessageListLastMessage {

            @SerializedName("body")
            private String body;

            @SerializedName("created_at")
            private String createdAt;

            @SerializedName("datetime")
            private String datetime;

            @SerializedName("id")
            private int id;

            @SerializedName("lat")
            private Double lat;

            @SerializedName("long")
            private Double longitude;

            @SerializedName("messages_id")
            private int messagesId;

            @SerializedName("seen")
            private int seen;

            @SerializedName("type")
            private int type;

            @SerializedName("updated_at")
            private String updatedAt;

            @SerializedName("users_id")
            private int usersId;

            public final String getBody() { return this.body; }

            /**
             * Returns the raw timestamp string; no parsing or format check happens here.
             */
            public final String getUpdatedAt() { return this.updatedAt; }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof MessageListLastMessage)) return false;
                MessageListLastMessage other = (MessageListLastMessage) obj;
                // Compares the eleven fields in declaration order, null-safely for strings and the
                // boxed coordinates, and returns at the first difference.
                if (!Intrinsics.areEqual(this.body, other.body)) return false;
                if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) return false;
                if (!Intrinsics.areEqual(this.datetime, other.datetime)) return false;
                if (this.id != other.id) return false;
                if (!Intrinsics.areEqual(this.lat, other.lat)) return false;
                if (!Intrinsics.areEqual(this.longitude, other.longitude)) return false;
                if (this.messagesId != other.messagesId) return false;
                if (this.seen != other.seen) return false;
                if (this.type != other.type) return false;
                if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) return false;
                return this.usersId == other.usersId;
            }

            @Override
            public final int hashCode() {
                // body, createdAt, datetime and updatedAt are dereferenced directly and must be
                // non-null here, while a null lat or long adds 0. That way a message without
                // coordinates still hashes.
                int result = this.body.hashCode();
                result = (31 * result) + this.createdAt.hashCode();
                result = (31 * result) + this.datetime.hashCode();
                result = (31 * result) + this.id;
                result = (31 * result) + (this.lat == null ? 0 : this.lat.hashCode());
                result = (31 * result) + (this.longitude == null ? 0 : this.longitude.hashCode());
                result = (31 * result) + this.messagesId;
                result = (31 * result) + this.seen;
                result = (31 * result) + this.type;
                result = (31 * result) + this.updatedAt.hashCode();
                return (31 * result) + this.usersId;
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder();
                // Prints under the label LastMessage and shows the longitude as long=, matching
                // the JSON key rather than the field name.
                sb.append("LastMessage(body=");
                sb.append(this.body);
                sb.append(", createdAt=");
                sb.append(this.createdAt);
                sb.append(", datetime=");
                sb.append(this.datetime);
                sb.append(", id=");
                sb.append(this.id);
                sb.append(", lat=");
                sb.append(this.lat);
                sb.append(", long=");
                sb.append(this.longitude);
                sb.append(", messagesId=");
                sb.append(this.messagesId);
                sb.append(", seen=");
                sb.append(this.seen);
                sb.append(", type=");
                sb.append(this.type);
                sb.append(", updatedAt=");
                sb.append(this.updatedAt);
                sb.append(", usersId=");
                sb.append(this.usersId);
                sb.append(')');
                return sb.toString();
            }
        }

        public static final class MessageListUserTwo {

            @SerializedName("full_name")
            private String fullName;

            @SerializedName("id")
            private int id;

            @SerializedName("phone")
            private String phone;

            @SerializedName("profile_photo")
            private String profilePhoto;

            public final String getFullName() { return this.fullName; }

            public final int getId() { return this.id; }

            public final String getPhone() { return this.phone; }

            public final String getProfilePhoto() { return this.profilePhoto; }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof MessageListUserTwo)) return false;
                MessageListUserTwo other = (MessageListUserTwo) obj;
                if (!Intrinsics.areEqual(this.fullName, other.fullName)) return false;
                if (this.id != other.id) return false;
                if (!Intrinsics.areEqual(this.phone, other.phone)) return false;
                return Intrinsics.areEqual(this.profilePhoto, other.profilePhoto);
            }

            @Override
            public final int hashCode() {
                // fullName and phone must be non-null for this to return; profilePhoto may be null
                // and then adds 0.
                int result = this.fullName.hashCode();
                result = (31 * result) + this.id;
                result = (31 * result) + this.phone.hashCode();
                return (31 * result) + (this.profilePhoto == null ? 0 : this.profilePhoto.hashCode());
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("UserTwo(fullName=");
                sb.append(this.fullName);
                sb.append(", id=");
                sb.append(this.id);
                sb.append(", phone=");
                sb.append(this.phone);
                sb.append(", profilePhoto=");
                sb.append(this.profilePhoto);
                sb.append(')');
                return sb.toString();
            }
        }

        public final int getId() { return this.id; }

        /**
         * Returns the field's own list of last messages, which may be null when the key was
         * absent.
         */
        public final List<MessageListLastMessage> getLastMessage() { return this.lastMessage; }

        public final MessageListUserTwo getUser() { return this.user; }

        public final MessageListUserTwo getUserTwo() { return this.userTwo; }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof MessageListData)) return false;
            MessageListData other = (MessageListData) obj;
            if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) return false;
            if (this.id != other.id) return false;
            if (!Intrinsics.areEqual(this.lastMessage, other.lastMessage)) return false;
            if (this.notSeenCount != other.notSeenCount) return false;
            if (this.status != other.status) return false;
            if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) return false;
            if (this.user1 != other.user1) return false;
            if (this.user2 != other.user2) return false;
            if (!Intrinsics.areEqual(this.userTwo, other.userTwo)) return false;
            return Intrinsics.areEqual(this.user, other.user);
        }

        @Override
        public final int hashCode() {
            // createdAt and updatedAt are dereferenced directly, so both must be present;
            // lastMessage, userTwo and user each add 0 when null.
            int result = this.createdAt.hashCode();
            result = (31 * result) + this.id;
            result = (31 * result) + (this.lastMessage == null ? 0 : this.lastMessage.hashCode());
            result = (31 * result) + this.notSeenCount;
            result = (31 * result) + this.status;
            result = (31 * result) + this.updatedAt.hashCode();
            result = (31 * result) + this.user1;
            result = (31 * result) + this.user2;
            result = (31 * result) + (this.userTwo == null ? 0 : this.userTwo.hashCode());
            return (31 * result) + (this.user != null ? this.user.hashCode() : 0);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Data(createdAt=");
            sb.append(this.createdAt);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", lastMessage=");
            sb.append(this.lastMessage);
            sb.append(", notSeenCount=");
            sb.append(this.notSeenCount);
            sb.append(", status=");
            sb.append(this.status);
            sb.append(", updatedAt=");
            sb.append(this.updatedAt);
            sb.append(", user1=");
            sb.append(this.user1);
            sb.append(", user2=");
            sb.append(this.user2);
            sb.append(", userTwo=");
            sb.append(this.userTwo);
            sb.append(", user=");
            sb.append(this.user);
            sb.append(')');
            return sb.toString();
        }

        // Builds a story item from whichever of user / userTwo is present.
        public final FriendsListResult.StoryItem toDomainModel() {
            // user is preferred; userTwo is only the fallback when user is null.
            MessageListData.MessageListUserTwo chatUser = this.user;
            if (chatUser == null) chatUser = this.userTwo;
            String created = this.createdAt;
            int chatId = this.id;
            // The conversation has no notification field, so the story item always gets a boxed 0
            // here.
            Integer notification = 0;
            String updated = this.updatedAt;
            // Throws NullPointerException when both user and userTwo are null, so a conversation
            // needs at least one participant object to be converted.
            Intrinsics.checkNotNull(chatUser);
            String fullName = chatUser.getFullName();
            int userId = chatUser.getId();
            String phone = chatUser.getPhone();
            String profilePhoto = chatUser.getProfilePhoto();
            // The constructor takes the id first, then name, phone and photo, not the order the
            // locals were read in.
            FriendsListResult.StoryItem.StoryItemUser storyItemUser = new FriendsListResult.StoryItem.StoryItemUser(userId, fullName, phone, profilePhoto);
            // Both id slots of the story item get the chosen participant's id, unlike
            // NotificationData, which fills them from its own friend and user id fields.
            int userFriendId = chatUser.getId();
            int storyUserId = chatUser.getId();
            // Arguments in order are created time, a fixed status of 0, the conversation id,
            // notification, updated time, the participant, then the two ids. For example,
            // conversation 12 with participant 7 yields StoryItem(createdAt, 0, 12, 0, updatedAt,
            // user 7, 7, 7).
            return new FriendsListResult.StoryItem(created, 0, chatId, notification, updated, storyItemUser, userFriendId, storyUserId);
        }
    }

    @Override
    public final int hashCode() {
        // data, message and status are all dereferenced, so none may be null when this is called.
        int result = this.data.hashCode();
        result = (31 * result) + this.message.hashCode();
        return (31 * result) + this.status.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MessageListResponse(data=");
        sb.append(this.data);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MessageListResponse)) return false;
        MessageListResponse other = (MessageListResponse) obj;
        // null-safe comparison of the three fields; list equality compares the conversations
        // element by element in order.
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        if (!Intrinsics.areEqual(this.message, other.message)) return false;
        return Intrinsics.areEqual(this.status, other.status);
    }
}
