/*
 * Shows the country list in a vertical RecyclerView. CountryUtils.getCountries supplies the rows
 * and CountrySelectedHandler, bound to this activity, receives the taps.
 */
package com.app.phoneCountryCodepicker;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.countrypicker.CountryAdapter;

import com.app.locator_official.R;

import countries.CountryUtils;

import pickerdialog.CountrySelectedHandler;

/**
 * The app's country picker: the list of countries (flag, name in the device language, dial code).
 * A tap closes it with result code 0 and the country as JSON in the "data" extra; back closes it
 * with no data, and the caller keeps its country.
 */
public final class CountryPickerActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_picker);
        RecyclerView list = findViewById(R.id.rvCountries);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new CountryAdapter(CountryUtils.getCountries(this), new CountrySelectedHandler(this)));
    }
}
