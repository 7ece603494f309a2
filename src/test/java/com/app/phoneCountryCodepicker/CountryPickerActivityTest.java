/*
 * Robolectric test of the country picker. It lays the list out at 1080×1920 so the RecyclerView
 * creates rows, taps the third row, and checks the result the picker finishes with against that
 * row's dial code.
 */
package com.app.phoneCountryCodepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.locator_official.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7: the country list, and a tap that closes the picker with result code 0 and the "data" JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountryPickerActivityTest {

    @Test
    public void tappingACountryReturnsItAsJson() throws Exception {
        CountryPickerActivity activity = Robolectric.buildActivity(CountryPickerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvCountries);
        // RecyclerView creates child rows only during layout; without this measure and layout,
        // getChildAt(2) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getAdapter().getItemCount() > 200);

        // Index 2 is the third visible row; the test expects its code to be DZ, so it depends on
        // the list's order.
        View row = list.getChildAt(2);
        String dialCode = ((TextView) row.findViewById(R.id.countryCode)).getText().toString();
        row.performClick();

        assertTrue(activity.isFinishing());
        // Result code 0 is Activity.RESULT_CANCELED, not RESULT_OK; the chosen country comes back
        // as a JSON string in the "data" extra.
        assertEquals(0, shadowOf(activity).getResultCode());
        JSONObject country = new JSONObject(shadowOf(activity).getResultIntent().getStringExtra("data"));
        assertEquals(dialCode, country.getString("dial_code"));
        assertEquals("DZ", country.getString("code"));
    }
}
