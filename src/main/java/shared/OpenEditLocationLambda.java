/*
 * Handles the answer to a confirmation by opening EditLocationActivity with the address already
 * gathered on PickLocationActivity. On true it finishes the pick screen. It then copies city,
 * district, neighbourhood, street, building number, coordinates, the id and the current name into
 * Intent extras and starts the edit screen.
 */
package shared;

import android.content.Intent;

import com.app.locator_official.ui.location.EditLocationActivity;
import com.app.locator_official.ui.location.PickLocationActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class OpenEditLocationLambda extends Lambda implements Function1 {
    public final PickLocationActivity activity;
    public final int id;
    /**
     * Read at invoke time, not at construction, so the latest value written to the holder is the
     * one sent.
     */
    public final ObjectRef<String> name;

    public OpenEditLocationLambda(PickLocationActivity activity, int id, ObjectRef<String> name) {
        super(1);
        this.activity = activity;
        this.id = id;
        this.name = name;
    }

    @Override
    public final Object invoke(Object confirmed) {
        // On false, nothing happens and the screen stays open. A null argument throws on unboxing.
        // The result is always Unit.INSTANCE.
        if ((Boolean) confirmed) {
            // finish only marks the activity to close, so the same activity can still start the
            // intent below.
            this.activity.finish();
            // The created instance is not used
            new EditLocationActivity();
            PickLocationActivity activity = this.activity;
            String city = activity.city;
            String district = activity.district;
            String neighbourhood = activity.neighbourhood;
            String street = activity.street;
            String buildingNumber = activity.buildingNumber;
            Double latitude = activity.latitude;
            // A null latitude or longitude throws here, before any extra is written, so the screen
            // is already finishing but nothing new opens.
            internal.Intrinsics.checkNotNull(latitude);
            double latitudeValue = latitude;
            Double longitude = this.activity.longitude;
            internal.Intrinsics.checkNotNull(longitude);
            double longitudeValue = longitude;
            int id = this.id;
            String name = this.name.element;
            // Any null text field or name also throws, and only after the coordinates have passed
            // their checks.
            internal.Intrinsics.checkNotNullParameter(city, "city");
            internal.Intrinsics.checkNotNullParameter(district, "district");
            internal.Intrinsics.checkNotNullParameter(neighbourhood, "neighbourhood");
            internal.Intrinsics.checkNotNullParameter(street, "street");
            internal.Intrinsics.checkNotNullParameter(buildingNumber, "buildingNumber");
            internal.Intrinsics.checkNotNullParameter(name, "name");
            Intent intent;
            (intent = new Intent(activity, EditLocationActivity.class)).putExtra("city", city);
            intent.putExtra("district", district);
            intent.putExtra("neighbourhood", neighbourhood);
            intent.putExtra("street", street);
            intent.putExtra("buildingNumber", buildingNumber);
            intent.putExtra("latitude", latitudeValue);
            intent.putExtra("longitude", longitudeValue);
            intent.putExtra("id", id);
            intent.putExtra("name", name);
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
