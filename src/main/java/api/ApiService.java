package api;

import kf.h_2;

import annotations.a_2;
import annotations.f_2;
import annotations.l_2;
import annotations.o_2;
import annotations.q_2;
import annotations.t_2;

import app.api.model.AddressListResult;
import app.api.model.BaseResponse;
import app.api.model.FriendsListResult;
import app.api.model.LoginResponse;
import app.api.model.MessageListResponse;
import app.api.model.MessageResult;
import app.api.model.NotificationsResponse;
import app.api.model.PersonLocationResponse;
import app.api.model.UserInfoResponse;

import app.request.AddressIdListParams;
import app.request.AddressParams;
import app.request.AddressUpdateParams;
import app.request.FriendRequestParams;
import app.request.LocationBatteryParams;
import app.request.LocationMessageParams;
import app.request.MessageIdListParams;
import app.request.NotificationSettingsParams;
import app.request.PhoneParams;
import app.request.PremiumParams;
import app.request.UserRegistrationParams;

public interface ApiService {

    @o_2("auth/register")
    h_2<LoginResponse> register(@a_2 UserRegistrationParams params);

    @o_2("auth/login")
    h_2<LoginResponse> login(@a_2 UserRegistrationParams params);

    @f_2("user/profile")
    h_2<UserInfoResponse> getProfile();

    @o_2("user/set-premium")
    h_2<BaseResponse> setPremium(@a_2 PremiumParams params);

    @l_2
    @o_2("user/update")
    h_2<BaseResponse> updateUser(@q_2 xg.t_2.c_2 image, @q_2 xg.t_2.c_2 userJson);

    @l_2
    @o_2("user/update")
    h_2<BaseResponse> updateUserProfile(@q_2 xg.t_2.c_2 part);

    @o_2("user/location")
    h_2<BaseResponse> updateLocation(@a_2 LocationBatteryParams params);

    @o_2("user/friend")
    h_2<BaseResponse> addFriend(@a_2 PhoneParams params);

    @o_2("user/friend-reject")
    h_2<BaseResponse> rejectFriend(@a_2 FriendRequestParams params);

    @o_2("user/friend-approve")
    h_2<BaseResponse> approveFriend(@a_2 FriendRequestParams params);

    @o_2("user/friend-notification")
    h_2<BaseResponse> updateFriendNotification(@a_2 NotificationSettingsParams params);

    @o_2("user/address")
    h_2<BaseResponse> addAddress(@a_2 AddressParams params);

    @o_2("user/address-update")
    h_2<BaseResponse> updateAddress(@a_2 AddressUpdateParams params);

    @o_2("user/help")
    h_2<BaseResponse> submitHelp(@a_2 LocationMessageParams params);

    @o_2("user/address-delete")
    h_2<BaseResponse> deleteAddress(@a_2 AddressIdListParams params);

    @o_2("user/phone-update")
    h_2<BaseResponse> updatePhone(@a_2 PhoneParams params);

    @o_2("user/message-delete")
    h_2<BaseResponse> deleteMessage(@a_2 MessageIdListParams params);

    @f_2("user/friends")
    h_2<FriendsListResult> getFriends();

    @f_2("user/addresses")
    h_2<AddressListResult> getAddresses();

    @f_2("user/location")
    h_2<PersonLocationResponse> getLocation(@t_2("phone") String str);

    @f_2("user/messages")
    h_2<MessageListResponse> getMessages();

    @f_2("user/message-content")
    h_2<MessageResult> getMessageContent(@t_2("get") int get, @t_2("messages_id") int messageId);

    @f_2("user/notifications")
    h_2<NotificationsResponse> getNotifications();
}
