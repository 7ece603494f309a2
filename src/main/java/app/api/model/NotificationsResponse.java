package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsResponse {

    @SerializedName("data")
    private List<NotificationData> data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    /**
     * Returns the field's own list, null when the data key was missing.
     */
    public final List<NotificationData> getData() {
        return data;
    }

    public static final class NotificationData {

        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("friend_status")
        private int friendStatus;

        @SerializedName("id")
        private int id;

        /**
         * Boxed Integer so it can stay null; it is hashed null-safely and passed to the story item
         * unchanged, null included.
         */
        @SerializedName("notification")
        private Integer notification;

        @SerializedName("updated_at")
        private String updatedAt;

        @SerializedName("user")
        private NotificationUser user;

        @SerializedName("user_friend_id")
        private int userFriendId;

        @SerializedName("user_two")
        private NotificationUser userTwo;

        @SerializedName("user_id")
        private int userId;

        public static final class NotificationUser {

            @SerializedName("full_name")
            private String fullName;

            @SerializedName("id")
            private int id;

            @SerializedName("phone")
            private String phone;

            @SerializedName("phone_code")
            private String phoneCode;

            @SerializedName("profile_photo")
            private String profilePhoto;

            public final String getFullName() {
                return this.fullName;
            }

            public final int getId() {
                return this.id;
            }

            public final String getPhone() {
                return this.phone;
            }

            public final String getProfilePhoto() {
                return this.profilePhoto;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof NotificationUser)) return false;
                NotificationUser other = (NotificationUser) obj;
                // Compares the five fields null-safely in declaration order, stopping at the first
                // difference.
                if (!Intrinsics.areEqual(this.fullName, other.fullName)) return false;
                if (this.id != other.id) return false;
                if (!Intrinsics.areEqual(this.phone, other.phone)) return false;
                if (!Intrinsics.areEqual(this.phoneCode, other.phoneCode)) return false;
                return Intrinsics.areEqual(this.profilePhoto, other.profilePhoto);
            }

            @Override
            public int hashCode() {
                // fullName, phone and phoneCode are dereferenced directly and must be non-null;
                // profilePhoto may be null and then adds 0.
                int result = this.fullName.hashCode();
                result = (31 * result) + this.id;
                result = (31 * result) + this.phone.hashCode();
                result = (31 * result) + this.phoneCode.hashCode();
                result = (31 * result) + (this.profilePhoto == null ? 0 : this.profilePhoto.hashCode());
                return result;
            }

            @Override
            public String toString() {
                StringBuilder sb = new StringBuilder();
                // Labels the output User, not NotificationUser, and prints phoneCode between phone
                // and profilePhoto.
                sb.append("User(fullName=");
                sb.append(this.fullName);
                sb.append(", id=");
                sb.append(this.id);
                sb.append(", phone=");
                sb.append(this.phone);
                sb.append(", phoneCode=");
                sb.append(this.phoneCode);
                sb.append(", profilePhoto=");
                sb.append(this.profilePhoto);
                sb.append(')');
                return sb.toString();
            }
        }

        public final String getCreatedAt() {
            return this.createdAt;
        }

        public final int getFriendStatus() {
            return this.friendStatus;
        }

        public final int getId() {
            return this.id;
        }

        public final String getUpdatedAt() {
            return this.updatedAt;
        }

        public final NotificationUser getUser() {
            return this.user;
        }

        public final int getUserFriendId() {
            return this.userFriendId;
        }

        public final NotificationUser getUserTwo() {
            return this.userTwo;
        }

        @Override
        public final int hashCode() {
            // createdAt and updatedAt must be non-null here, while notification, user and userTwo
            // each add 0 when null.
            int result = this.createdAt.hashCode();
            result = (31 * result) + this.friendStatus;
            result = (31 * result) + this.id;
            result = (31 * result) + (this.notification == null ? 0 : this.notification.hashCode());
            result = (31 * result) + this.updatedAt.hashCode();
            result = (31 * result) + (this.user == null ? 0 : this.user.hashCode());
            result = (31 * result) + this.userFriendId;
            result = (31 * result) + (this.userTwo != null ? this.userTwo.hashCode() : 0);
            return (31 * result) + this.userId;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Data(createdAt=");
            sb.append(this.createdAt);
            sb.append(", friendStatus=");
            sb.append(this.friendStatus);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", notification=");
            sb.append(this.notification);
            sb.append(", updatedAt=");
            sb.append(this.updatedAt);
            sb.append(", user=");
            sb.append(this.user);
            sb.append(", userFriendId=");
            sb.append(this.userFriendId);
            sb.append(", userTwo=");
            sb.append(this.userTwo);
            sb.append(", userId=");
            sb.append(this.userId);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NotificationData)) return false;
            NotificationData other = (NotificationData) obj;
            // Field-by-field comparison in declaration order; userId is checked last even though
            // it is declared after userTwo.
            if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) return false;
            if (this.friendStatus != other.friendStatus) return false;
            if (this.id != other.id) return false;
            if (!Intrinsics.areEqual(this.notification, other.notification)) return false;
            if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) return false;
            if (!Intrinsics.areEqual(this.user, other.user)) return false;
            if (this.userFriendId != other.userFriendId) return false;
            if (!Intrinsics.areEqual(this.userTwo, other.userTwo)) return false;
            return this.userId == other.userId;
        }

        // Builds a story item from user, falling back to userTwo.
        public final FriendsListResult.StoryItem toDomainModel() {
            // user wins when present; the null check runs only on the fallback path, so it throws
            // only when both user and userTwo are null.
            NotificationUser userProfile = this.user;
            if (userProfile == null) {
                userProfile = this.userTwo;
                Intrinsics.checkNotNull(userProfile);
            }
            String created = this.createdAt;
            // status, id, notification, the friend id and the owner id are copied unchanged,
            // unlike the conversation conversion, which fixes status and notification at 0.
            int status = this.friendStatus;
            int notificationId = this.id;
            Integer notification = this.notification;
            String updated = this.updatedAt;
            String storyItemUserName = userProfile.getFullName();
            int storyItemUserId = userProfile.getId();
            String storyItemUserPhone = userProfile.getPhone();
            String storyItemUserAvatar = userProfile.getProfilePhoto();
            // The constructor takes the id first, then name, phone and photo.
            FriendsListResult.StoryItem.StoryItemUser storyItemUser2 = new FriendsListResult.StoryItem.StoryItemUser(storyItemUserId, storyItemUserName, storyItemUserPhone, storyItemUserAvatar);
            int friendId = this.userFriendId;
            int ownerId = this.userId;
            // For example, an entry with friendStatus 1, id 40, userFriendId 9 and userId 3
            // becomes StoryItem(createdAt, 1, 40, notification, updatedAt, participant, 9, 3).
            return new FriendsListResult.StoryItem(created, status, notificationId, notification, updated, storyItemUser2, friendId, ownerId);
        }
    }

    @Override
    public final int hashCode() {
        // data, message and status are dereferenced directly, so all three must be non-null.
        int result = this.data.hashCode();
        result = (31 * result) + this.message.hashCode();
        return (31 * result) + this.status.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NotificationsResponse(data=");
        sb.append(this.data);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NotificationsResponse)) return false;
        NotificationsResponse other = (NotificationsResponse) obj;
        // null-safe comparison; the lists are equal only if they hold equal entries in the same
        // order.
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        if (!Intrinsics.areEqual(this.message, other.message)) return false;
        return Intrinsics.areEqual(this.status, other.status);
    }
}
