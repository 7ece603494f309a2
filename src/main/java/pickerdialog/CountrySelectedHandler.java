/*
 * Returns the picked country to whichever screen started the picker, then closes the picker.
 */
package pickerdialog;

import android.app.Activity;
import android.content.Intent;

import app.countrypicker.CountryList;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A tap on a country in the picker: the picker closes with result code 0 and the country as JSON
 * ({code, dial_code, name}) in the "data" extra, which the register, home and edit-profile screens
 * read.
 */
public final class CountrySelectedHandler extends Lambda<Unit> implements Function1<CountryList.CountryItem, Unit> {
    public final Activity activity;

    public CountrySelectedHandler(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(CountryList.CountryItem country) {
        Intent data = new Intent();
        // Gson writes the item with CountryItem's own field names or annotations, so readers must
        // parse it as the same type.
        data.putExtra("data", new Gson().toJson(country));
        // 0 is the value of Activity.RESULT_CANCELED, so receiving screens must accept code 0, not
        // RESULT_OK, to read the country. setResult must come before finish for the result to be
        // delivered.
        activity.setResult(0, data);
        activity.finish();
        return Unit.INSTANCE;
    }
}
