/*
 * Holds the JSON body of a user-info reply: Gson fills message, status and the nested User from
 * the keys named in @SerializedName, and callers read them through getters. Both classes compare
 * by value: equals checks exactly the fields that hashCode mixes, so equal objects always hash
 * alike, and toString prints every field, writing a null as "null".
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public final class UserInfoResponse
{
  @SerializedName("message")
  private String message;
  @SerializedName("status")
  private String status;
  @SerializedName("user")
  private User user;

  /**
   * Mixes the fields as (message*31 + status)*31 + user, wrapping on int overflow; with hashes 1,
   * 2 and 3 that gives (31+2)*31+3 = 1026. message, status and user are dereferenced directly, so
   * all three must be non-null here.
   */
  @Override
  public final int hashCode()
  {
    int i = this.message.hashCode() * 31;
    return (i + this.status.hashCode()) * 31 + this.user.hashCode();
  }

  @Override
  public final String toString()
  {
    // For message "ok", status "1" and a user, the text is UserInfoResponse(message=ok, status=1,
    // user=User(...)), with the nested part taken from User.toString.
    StringBuilder localStringBuilder = new StringBuilder("UserInfoResponse(message=");
    localStringBuilder.append(this.message);
    localStringBuilder.append(", status=");
    localStringBuilder.append(this.status);
    localStringBuilder.append(", user=");
    localStringBuilder.append(this.user);
    localStringBuilder.append(')');
    return localStringBuilder.toString();
  }

  public final User getUser()
  {
    return this.user;
  }

  /** The same as {@link #getUser()}: the profile's data, under the name the profile callback reads. */
  public final User getData()
  {
    return this.user;
  }

  /**
   * Matches only another UserInfoResponse, since a null fails the instanceof test, and checks
   * message, status and user in that order, stopping at the first difference.
   */
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if (!(paramObject instanceof UserInfoResponse))
      return false;
    UserInfoResponse other = (UserInfoResponse)paramObject;
    if (!internal.Intrinsics.areEqual(this.message, other.message))
      return false;
    if (!internal.Intrinsics.areEqual(this.status, other.status))
      return false;
    if (!internal.Intrinsics.areEqual(this.user, other.user))
      return false;
    return true;
  }

  public static final class User
  {
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("phone")
    private String phone;
    @SerializedName("profile_photo")
    private String profilePhoto;

    /**
     * Same scheme as the outer hash, except that a null profilePhoto counts as 0: fullName hash 1,
     * phone hash 2 and no photo give (31+2)*31+0 = 1023. fullName and phone must be non-null.
     */
    @Override
    public final int hashCode()
    {
      int result = this.fullName.hashCode() * 31;
      result = (result + this.phone.hashCode()) * 31;
      String photo = this.profilePhoto;
      int photoHash;
      if (photo == null)
        photoHash = 0;
      else
        photoHash = photo.hashCode();
      return result + photoHash;
    }

    @Override
    public final String toString()
    {
      StringBuilder localStringBuilder = new StringBuilder("User(fullName=");
      localStringBuilder.append(this.fullName);
      localStringBuilder.append(", phone=");
      localStringBuilder.append(this.phone);
      localStringBuilder.append(", profilePhoto=");
      return localStringBuilder.append(this.profilePhoto).append(')').toString();
    }

    public final String getFullName()
    {
      return this.fullName;
    }

    public final String getPhone()
    {
      return this.phone;
    }

    public final String getProfilePhoto()
    {
      return this.profilePhoto;
    }

    /*
     * The names the profile callback (EventCallback) reads: this class has three values, read there
     * in the same order as name, surname and picture URL.
     */

    /** The same as {@link #getFullName()}. */
    public final String getName()
    {
      return this.fullName;
    }

    /** The same as {@link #getPhone()}. */
    public final String getSurname()
    {
      return this.phone;
    }

    /** The same as {@link #getProfilePhoto()}: a path on the photo host. */
    public final String getProfilePicUrl()
    {
      return this.profilePhoto;
    }

    @Override
    public final boolean equals(Object paramObject)
    {
      if (this == paramObject)
        return true;
      if (!(paramObject instanceof User))
        return false;
      User other = (User)paramObject;
      if (!internal.Intrinsics.areEqual(this.fullName, other.fullName))
        return false;
      if (!internal.Intrinsics.areEqual(this.phone, other.phone))
        return false;
      if (!internal.Intrinsics.areEqual(this.profilePhoto, other.profilePhoto))
        return false;
      return true;
    }
  }
}
