/*
 * Declares the Retrofit endpoints of the app's backend. Each method maps to one relative path and
 * sends its input as a request body, query parameters or multipart parts. Each returns an RxJava
 * Single that emits one parsed response or an error. Calling a method does nothing until a caller
 * subscribes, and the caller chooses the threads: PremiumBaseActivity.verifySubscription
 * subscribes on the io scheduler and observes on the main thread.
 */
package api;

import io.reactivex.rxjava3.core.Single;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import app.api.model.AddressListResult;
import app.api.model.RegisterResponse;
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

    /**
     * Register and login send the same UserRegistrationParams body and both yield a LoginResponse;
     * only the path differs.
     */
    @POST("auth/register")
    Single<LoginResponse> register(@Body UserRegistrationParams params);

    @POST("auth/login")
    Single<LoginResponse> login(@Body UserRegistrationParams params);

    @GET("user/profile")
    Single<UserInfoResponse> getProfile();

    @POST("user/set-premium")
    Single<RegisterResponse> setPremium(@Body PremiumParams params);

    /**
     * Both multipart methods post to the same user/update path: this one sends a name part and a
     * photo part, and updateUserProfile below sends a single part.
     */
    @Multipart
    @POST("user/update")
    Single<RegisterResponse> registerWithPhoto(@Part MultipartBody.Part namePart, @Part MultipartBody.Part photoPart);

    @Multipart
    @POST("user/update")
    Single<RegisterResponse> updateUserProfile(@Part MultipartBody.Part part);

    /**
     * Most write endpoints share RegisterResponse as their reply type, so their results are read
     * the same way whatever was changed.
     */
    @POST("user/location")
    Single<RegisterResponse> updateLocation(@Body LocationBatteryParams params);

    /**
     * addFriend and updatePhone send the same PhoneParams body to different paths.
     */
    @POST("user/friend")
    Single<RegisterResponse> addFriend(@Body PhoneParams params);

    @POST("user/friend-reject")
    Single<RegisterResponse> rejectFriend(@Body FriendRequestParams params);

    @POST("user/friend-approve")
    Single<RegisterResponse> approveFriend(@Body FriendRequestParams params);

    @POST("user/friend-notification")
    Single<RegisterResponse> updateFriendNotification(@Body NotificationSettingsParams params);

    @POST("user/address")
    Single<RegisterResponse> addAddress(@Body AddressParams params);

    @POST("user/address-update")
    Single<RegisterResponse> updateAddress(@Body AddressUpdateParams params);

    @POST("user/help")
    Single<RegisterResponse> submitHelp(@Body LocationMessageParams params);

    @POST("user/address-delete")
    Single<RegisterResponse> deleteAddress(@Body AddressIdListParams params);

    @POST("user/phone-update")
    Single<RegisterResponse> updatePhone(@Body PhoneParams params);

    @POST("user/message-delete")
    Single<RegisterResponse> deleteMessage(@Body MessageIdListParams params);

    @GET("user/friends")
    Single<FriendsListResult> getFriends();

    @GET("user/addresses")
    Single<AddressListResult> getAddresses();

    /**
     * The phone goes into the URL as the phone query parameter; Retrofit leaves the parameter out
     * when the argument is null.
     */
    @GET("user/location")
    Single<PersonLocationResponse> getLocation(@Query("phone") String phone);

    @GET("user/messages")
    Single<MessageListResponse> getMessages();

    /**
     * Both ints are primitives, so get and messages_id are always present in the query string.
     */
    @GET("user/message-content")
    Single<MessageResult> getMessageContent(@Query("get") int get, @Query("messages_id") int messageId);

    @GET("user/notifications")
    Single<NotificationsResponse> getNotifications();
}
