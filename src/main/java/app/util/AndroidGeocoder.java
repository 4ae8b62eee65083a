package app.util;

import android.content.Context;
import android.location.Address;

import java.io.IOException;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

/**
 * Looks an address up with the platform geocoder and answers its latitude and longitude, or null
 * when the address is not found or no geocoder is available.
 */
public class AndroidGeocoder implements Geocoder {
    private final Context context;

    public AndroidGeocoder(Context context) {
        this.context = context;
    }

    @Override
    public Object geocode(String address, Continuation<? super Pair<Double, Double>> continuation) {
        try {
            // At most one result is asked for; only the best match is used.
            List<Address> found = new android.location.Geocoder(context).getFromLocationName(address, 1);
            if (found == null || found.isEmpty()) {
                return null;
            }
            return new Pair<>(found.get(0).getLatitude(), found.get(0).getLongitude());
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
