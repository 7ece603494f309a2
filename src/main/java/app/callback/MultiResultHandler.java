/*
 * Routes activity results, Rx values and task completions for several screens; kind picks the
 * branch and target is cast to that branch's object. For kind 0 the result is a picked contact:
 * the number is read through the content resolver, stripped of whitespace, parsed with
 * libphonenumber against the device region, matched by dial code to the country list and written
 * into the home form. Any other kind treats the result as a UCrop output for the register photo.
 * accept posts to view models, and onComplete centres the location picker's map on the location
 * the task returns.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.country.CountryResponse;
import app.databinding.FragmentHomeBinding;
import app.util.CountryUtils;

import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.location.PickLocationActivity;
import com.app.locator_official.ui.notifications.NotificationsViewModel;
import com.app.locator_official.ui.register.RegisterActivity;
import com.google.android.gms.maps.model.LatLng;
import com.yalantis.ucrop.UCrop;

import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Pair;
import kotlin.text.CharsKt;

/**
 * Callback shared by several call sites; [kind] selects which one an instance serves and
 * [target] is the object it works on.
 */
public final class MultiResultHandler implements ActivityResultCallback, Consumer, OnCompleteListener {

    public final int kind;
    public final Object target;

    public MultiResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                // Contact picked: read its number and fill in the country and phone fields
                HomeFragment fragment = (HomeFragment) target;
                ActivityResult activityResult = (ActivityResult) result;
                Context context = fragment.requireContext();
                Intent resultIntent = activityResult.getData();
                Pair contact;
                // A missing intent or data URI leaves contact null, and nothing else happens. A
                // cursor with no row instead yields an empty pair, which fails parsing and leads
                // to the invalid-number message.
                if ((resultIntent != null ? resultIntent.getData() : null) == null) {
                    contact = null;
                } else {
                    Uri data = activityResult.getData().getData();
                    // data1 and display_name are the ContactsContract column names for a phone
                    // number and the contact's display name.
                    String[] projection = {"data1", "display_name"};
                    Cursor cursor = context.getContentResolver().query(data, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int numberIndex = cursor.getColumnIndex("data1");
                        int nameIndex = cursor.getColumnIndex("display_name");
                        // getColumnIndex returns -1 for a column the cursor lacks. A null number
                        // would throw on length() in the loop below.
                        String number = cursor.getString(numberIndex);
                        StringBuilder builder = new StringBuilder();
                        // Every whitespace character (CharsKt.isWhitespace) is dropped before
                        // parsing.
                        for (int i = 0; i < number.length(); i++) {
                            char c = number.charAt(i);
                            if (!CharsKt.isWhitespace(c)) {
                                builder.append(c);
                            }
                        }
                        // For example, "+1 202 555 0100" becomes "+12025550100".
                        String filteredNumber = builder.toString();
                        String name = cursor.getString(nameIndex);
                        // The cursor is closed on both paths before parsing starts, so no provider
                        // cursor is left open.
                        cursor.close();
                        contact = new Pair<>(name, filteredNumber);
                    } else {
                        if (cursor != null) {
                            cursor.close();
                        }
                        contact = new Pair<>("", "");
                    }
                }
                if (contact != null) {
                    String phoneNumber = (String) contact.getSecond();
                    Phonenumber.PhoneNumber parsedNumber;
                    try {
                        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                        // The device locale's country is the default region and applies only to
                        // numbers without a leading +. A number that throws while parsing or fails
                        // validation becomes null.
                        parsedNumber = phoneUtil.parse(phoneNumber, Locale.getDefault().getCountry().toString());
                        if (!phoneUtil.isValidNumber(parsedNumber)) {
                            parsedNumber = null;
                        }
                    } catch (Exception e) {
                        parsedNumber = null;
                    }
                    if (parsedNumber != null) {
                        Context fragmentContext = fragment.requireContext();
                        // For example, a parsed UK number gives "+44". That string is compared
                        // exactly with each country's dial code, and the first match wins.
                        String phoneCountryCode = "+" + parsedNumber.getCountryCode();
                        CountryResponse.Country match = null;
                        Iterator<CountryResponse.Country> iterator = CountryUtils.getCountries(fragmentContext).iterator();
                        while (iterator.hasNext()) {
                            CountryResponse.Country country = iterator.next();
                            if (Intrinsics.areEqual(country.getDialCode(), phoneCountryCode)) {
                                match = country;
                                break;
                            }
                        }
                        if (match != null) {
                            fragment.selectedCountry = match;
                            FragmentHomeBinding binding = fragment.binding;
                            // Only the national number goes into the input, for example 2025550100
                            // for +1 202 555 0100, because the selected country supplies the
                            // prefix.
                            binding.phoneInput.setText(String.valueOf(parsedNumber.getNationalNumber()));
                            fragment.updateCountryView();
                            return;
                        }
                    }
                    // This is reached when parsing fails, the number is invalid, or no listed
                    // country has a matching dial code.
                    fragment.showInvalidNumberMessage();
                }
                return;
            }
            default: {
                // Cropped profile photo returned
                RegisterActivity activity = (RegisterActivity) target;
                ActivityResult activityResult = (ActivityResult) result;
                Objects.toString(activityResult);
                // ImageView skips reloading when it is given the URI it already shows, so clearing
                // it first makes a new crop appear even at the same output URI.
                activity.binding.profileImage.setImageURI(null);
                Intent resultIntent = activityResult.getData();
                // Any returned intent is used, whatever the result code, and hasPendingResult is
                // set only in that case.
                if (resultIntent != null) {
                    Uri output = UCrop.getOutput(resultIntent);
                    activity.binding.profileImage.setImageURI(output);
                    activity.binding.addPhotoIcon.setVisibility(View.GONE);
                    activity.hasPendingResult = true;
                }
                return;
            }
        }
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 1: {
                HomeSharedViewModel viewModel = (HomeSharedViewModel) target;
                Throwable error = (Throwable) value;
                // The first slot is null and the second holds the error. postValue allows the call
                // from a background thread.
                viewModel.requestResult.postValue(new Pair<>(null, error));
                return;
            }
            default: {
                NotificationsViewModel viewModel = (NotificationsViewModel) target;
                // The received value is ignored and observers get null.
                viewModel.errorEvent.postValue(null);
                return;
            }
        }
    }


    @Override
    public final void onComplete(Task task) {
        PickLocationActivity activity = (PickLocationActivity) target;
        // A successful task can still carry a null location, and the camera then stays where it
        // is. map must already be set before this callback runs.
        if (task.isSuccessful()) {
            Location location = (Location) task.getResult();
            if (location != null) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                float zoom = activity.zoom;
                GoogleMap map = activity.map;
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            }
        } else {
            // Failure shows a fixed English toast rather than a string resource.
            Toast.makeText(activity, "Current Location not found.", Toast.LENGTH_SHORT).show();
        }
    }

}
