/*
 * Handles a click on one country row. It keeps the adapter and the item bound at that time, and on
 * a click passes that item to the adapter's onItemClick callback.
 */
package app.countrypicker;

import android.view.View;

public final class CountryClickListener implements View.OnClickListener {
    public final CountryAdapter adapter;
    public final CountryList.CountryItem item;

    public CountryClickListener(CountryAdapter adapter, CountryList.CountryItem countryItem) {
        this.adapter = adapter;
        this.item = countryItem;
    }

    @Override
    public final void onClick(View view) {
        CountryAdapter adapter = this.adapter;
        CountryList.CountryItem countryItem = this.item;
        adapter.onItemClick.invoke(countryItem);
    }
}
