/*
 * Shows country items in a RecyclerView and reports taps on them. The adapter copies the given
 * CountryList into filteredList once, and every count and bind reads that copy. onCreateViewHolder
 * inflates a row and looks up its three child views by hand. onBindViewHolder fills those views
 * from the item at that position and attaches a CountryClickListener, which sends the item to
 * onItemClick.
 */
package app.countrypicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.locator_official.R;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import binding.ChooseCountryItemBinding;

import pickerdialog.CountryFlags;
import pickerdialog.CountrySelectedHandler;
import androidx.viewbinding.ViewBindings;

public final class CountryAdapter extends RecyclerView.Adapter {
    public final CountryList allCountries;
    public final Function1<CountryList.CountryItem, Unit> onItemClick;
    public ArrayList<CountryList.CountryItem> filteredList;

    public CountryAdapter(CountryList countryList, CountrySelectedHandler countrySelectedHandler) {
        this.allCountries = countryList;
        this.onItemClick = countrySelectedHandler;
        // ArrayList's copy constructor copies the element references. Later adds or removes on
        // filteredList leave allCountries unchanged, and changes made to the passed list after
        // construction are not seen here.
        this.filteredList = new ArrayList<>(countryList);
    }

    @Override
    public final int getItemCount() {
        return this.filteredList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
        CountryList.CountryItem countryItem = this.filteredList.get(position);
        TextView textView = (TextView) countryViewHolder.binding.countryName;
        String code = countryItem.getCode();
        // The shown name comes from a JDK Locale with an empty language and the item code as
        // country, rendered in the default display locale. It is not taken from the item's name
        // field. For a code the JDK has no name for, getDisplayCountry falls back to the code
        // itself.
        String displayCountry = new Locale("", code).getDisplayCountry();
        textView.setText(displayCountry);
        ((TextView) countryViewHolder.binding.countryCode).setText(countryItem.getDialCode());
        View cardView = (MaterialCardView) countryViewHolder.binding.root;
        // A new listener is attached on each bind, so a recycled row reports the item it currently
        // shows, not the one it showed before.
        cardView.setOnClickListener(new CountryClickListener(this, countryItem));
        String flagCode = countryItem.getCode();
        ImageView imageView = (ImageView) countryViewHolder.binding.ivCountyFlag;
        CountryFlags.loadFlag(flagCode, imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_choose_country, parent, false);
        // missingId follows the id currently being checked, so the exception names the first view that is
        // missing.
        int missingId = R.id.countryCode;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.countryCode);
        if (textView != null) {
            missingId = R.id.countryName;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.countryName);
            if (textView2 != null) {
                missingId = R.id.ivCountyFlag;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivCountyFlag);
                if (imageView != null) {
                    ChooseCountryItemBinding chooseCountryItemBinding = new ChooseCountryItemBinding((MaterialCardView) inflate, textView, textView2, imageView);
                    return new CountryViewHolder(chooseCountryItemBinding);
                }
            }
        }
        // Reached only when one of the three lookups returned null. getResourceName turns that id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final class CountryViewHolder extends RecyclerView.ViewHolder {
        public final ChooseCountryItemBinding binding;

        public CountryViewHolder(ChooseCountryItemBinding chooseCountryItemBinding) {
            super((MaterialCardView) chooseCountryItemBinding.root);
            this.binding = chooseCountryItemBinding;
        }
    }
}
