/*
 * Holds the home fragment's views: the constructor receives twenty-three views already found and
 * forwards eight of them up to app.databinding.FragmentHomeBinding. It also adds generic names
 * that point at some of those same views. A few views are looked up here from the root instead of
 * being passed in, and those lookups have no missing check.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;

/**
 * View binding of fragment_home. HomeFragment builds it with the views it looks up; the other
 * names its callers read stand for the same views (optionsLayout is the map-type panel, the
 * duration texts are the car and walking texts, ...) or are looked up here.
 */
public final class FragmentHomeBinding extends app.databinding.FragmentHomeBinding {
    public final CoordinatorLayout rootView;
    public final ImageView bClosePersonDataLayout;
    public final ImageView bContacts;
    public final ImageView bEmergency;
    public final ImageView bMap;
    public final ImageView bNotifications;
    public final ImageView bPerson;
    public final LinearLayout bPickCountry;
    public final Button bSatellite;
    public final Button bSendMessage;
    public final Button bShowLocation;
    public final Button bTerrain;
    public final LinearLayout chooseMapTypeLayout;
    public final EditText etPhoneNumber;
    public final LinearLayout inputNumberLayout;
    public final ImageView ivCountyFlag;
    public final ImageView ivUserPicture;
    public final LinearLayout personDataLayout;
    public final TextView tBatteryCharge;
    public final TextView tDurationWithCar;
    public final TextView tDurationWithWalking;
    public final TextView tPersonName;
    public final TextView tphoneCountryCode;

    public final View optionsLayout;
    public final TextView firstDurationText;
    public final TextView secondDurationText;
    public final View progressView;
    public final View resultView;
    public final View detailsView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Public so HomeFragment can build it from views it has found; parameters are positional and
     * many share a type, so each argument must match its name.
     */
    public FragmentHomeBinding(CoordinatorLayout rootView, ImageView bClosePersonDataLayout, ImageView bContacts,
                               ImageView bEmergency, ImageView bMap, ImageView bNotifications, ImageView bPerson,
                               LinearLayout bPickCountry, Button bSatellite, Button bSendMessage, Button bShowLocation,
                               Button bTerrain, LinearLayout chooseMapTypeLayout, EditText etPhoneNumber,
                               LinearLayout inputNumberLayout, ImageView ivCountyFlag, ImageView ivUserPicture,
                               LinearLayout personDataLayout, TextView tBatteryCharge, TextView tDurationWithCar,
                               TextView tDurationWithWalking, TextView tPersonName, TextView tphoneCountryCode) {
        // The parent call must come first, so it reads searchLayout and emptyLayout straight from
        // the rootView parameter. Unlike the passed-in views, these two are passed on unchanged
        // even when findChildViewById returns null for an absent id.
        super(ViewBindings.findChildViewById(rootView, R.id.searchLayout), ViewBindings.findChildViewById(rootView, R.id.emptyLayout),
                personDataLayout, tPersonName, ivUserPicture, tBatteryCharge, bSendMessage, etPhoneNumber);
        this.rootView = rootView;
        this.bClosePersonDataLayout = bClosePersonDataLayout;
        this.bContacts = bContacts;
        this.bEmergency = bEmergency;
        this.bMap = bMap;
        this.bNotifications = bNotifications;
        this.bPerson = bPerson;
        this.bPickCountry = bPickCountry;
        this.bSatellite = bSatellite;
        this.bSendMessage = bSendMessage;
        this.bShowLocation = bShowLocation;
        this.bTerrain = bTerrain;
        this.chooseMapTypeLayout = chooseMapTypeLayout;
        // etPhoneNumber is also the last view handed to the parent, so text typed here is what
        // both types read.
        this.etPhoneNumber = etPhoneNumber;
        this.inputNumberLayout = inputNumberLayout;
        this.ivCountyFlag = ivCountyFlag;
        this.ivUserPicture = ivUserPicture;
        this.personDataLayout = personDataLayout;
        this.tBatteryCharge = tBatteryCharge;
        this.tDurationWithCar = tDurationWithCar;
        this.tDurationWithWalking = tDurationWithWalking;
        this.tPersonName = tPersonName;
        this.tphoneCountryCode = tphoneCountryCode;
        // optionsLayout is the map-type panel itself, so showing or hiding it through either name
        // affects one view.
        this.optionsLayout = chooseMapTypeLayout;
        // DistanceMapper's first estimate (distance / 90) is the faster one: by car.
        this.firstDurationText = tDurationWithCar;
        this.secondDurationText = tDurationWithWalking;
        // These three come only from this lookup and are null when the layout lacks the id, so
        // callers of progressView, resultView and detailsView must check for null.
        this.progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);
        this.resultView = ViewBindings.findChildViewById(rootView, R.id.resultView);
        this.detailsView = ViewBindings.findChildViewById(rootView, R.id.detailsView);
        // titleText and subtitleText are the person's name and battery-charge texts under generic
        // names; writing a title through titleText replaces the name shown in the person panel.
        this.titleText = tPersonName;
        this.subtitleText = tBatteryCharge;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
