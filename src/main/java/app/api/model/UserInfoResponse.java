package app.api.model;

import com.google.gson.annotations.SerializedName;
import com.onesignal.m3_2;

public final class UserInfoResponse
{
  @SerializedName("message")
  private String message;
  @SerializedName("status")
  private String status;
  @SerializedName("user")
  private User user;

  @Override
  public final int hashCode()
  {
    int i = this.message.hashCode() * 31;
    return m3_2.e(this.status, i, 31) + this.user.hashCode();
  }

  @Override
  public final String toString()
  {
    StringBuilder localStringBuilder = android.support.v4.media.b_2.j("UserInfoResponse(message=");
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

  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject)
      return true;
    if (!(paramObject instanceof UserInfoResponse))
      return false;
    UserInfoResponse other = (UserInfoResponse)paramObject;
    if (!kg.i_2.a(this.message, other.message))
      return false;
    if (!kg.i_2.a(this.status, other.status))
      return false;
    if (!kg.i_2.a(this.user, other.user))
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

    @Override
    public final int hashCode()
    {
      int result = this.fullName.hashCode() * 31;
      result = m3_2.e(this.phone, result, 31);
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
      StringBuilder localStringBuilder = android.support.v4.media.b_2.j("User(fullName=");
      localStringBuilder.append(this.fullName);
      localStringBuilder.append(", phone=");
      localStringBuilder.append(this.phone);
      localStringBuilder.append(", profilePhoto=");
      return androidx.activity.e_2.d(localStringBuilder, this.profilePhoto, ')');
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
      if (!kg.i_2.a(this.fullName, other.fullName))
        return false;
      if (!kg.i_2.a(this.phone, other.phone))
        return false;
      if (!kg.i_2.a(this.profilePhoto, other.profilePhoto))
        return false;
      return true;
    }
  }
}
