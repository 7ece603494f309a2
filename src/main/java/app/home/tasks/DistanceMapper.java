/*
 * Maps a latitude and longitude pair to two whole numbers derived from its straight-line distance
 * to a fixed point given at construction.
 */
package app.home.tasks;

import android.location.Location;
import io.reactivex.rxjava3.functions.Function;
import kotlin.Pair;

public final class DistanceMapper implements Function {
    /**
     * Fixed reference point; the incoming pair is measured against it.
     */
    public final double latitude;
    public final double longitude;

    public DistanceMapper(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object apply(Object obj) {

        double past_latitude = latitude;
        double past_longitude = longitude;
        // Expects a Pair whose first and second values are Numbers (latitude, then longitude); any
        // other input fails the cast.
        Pair value = (Pair) obj;
        Location location = new Location("");
        location.setLatitude(((Number) value.getFirst()).doubleValue());
        location.setLongitude(((Number) value.getSecond()).doubleValue());
        Location pastLocation = new Location("");
        pastLocation.setLatitude(past_latitude);
        pastLocation.setLongitude(past_longitude);
        pastLocation.setSpeed(45.0f);
        // Distance in metres between the fixed point and the incoming one.
        float distance = pastLocation.distanceTo(location);
        // Two whole-number estimates derived from the straight-line distance in metres.
        return new Pair<>(
                Integer.valueOf((int) (distance / 90)),
                Integer.valueOf((int) (distance / 25)));
    }
}
