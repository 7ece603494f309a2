/*
 * Holds the four views of one country row. inflate inflates the row layout, expects its root to be
 * a MaterialCardView, and looks up each child by id, failing fast when one is missing. The
 * constructor lets a caller that already has the views build the holder without inflating.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout list_item_choose_country, one row of the country picker (written by hand:
 * view binding is not generated here). CountryAdapter looks the views up itself and calls the
 * constructor.
 */
public final class ChooseCountryItemBinding {
    public final MaterialCardView root;
    public final TextView countryCode;
    public final TextView countryName;
    public final ImageView ivCountyFlag;

    public ChooseCountryItemBinding(MaterialCardView root, TextView countryCode, TextView countryName, ImageView ivCountyFlag) {
        this.root = root;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.ivCountyFlag = ivCountyFlag;
    }

    public static ChooseCountryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns the parent instead of the row, so this cast
        // would then apply to the parent and fail unless the parent is a MaterialCardView.
        MaterialCardView root = (MaterialCardView) inflater.inflate(R.layout.list_item_choose_country, parent, attachToParent);
        return new ChooseCountryItemBinding(root, find(root, R.id.countryCode), find(root, R.id.countryName),
                find(root, R.id.ivCountyFlag));
    }

    public MaterialCardView getRoot() {
        return root;
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        // A missing id throws, with its resource name in the message, instead of returning null,
        // so no field is null after inflate.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
