/*
 * Draws a drawable resource into an ARGB_8888 bitmap at its intrinsic size and wraps the bitmap as
 * a map marker descriptor. This lets vector and other non-bitmap drawables serve as marker icons.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Map marker icons from drawable resources, vector drawables included (drawn into a bitmap).
 */
public final class MarkerIcons {

    private MarkerIcons() {
    }

    public static BitmapDescriptor fromResource(Context context, int iconRes) {
        Drawable drawable = ContextCompat.getDrawable(context, iconRes);
        if (drawable == null) {
            // A resource id that resolves to no drawable falls back to the default marker.
            return BitmapDescriptorFactory.defaultMarker();
        }
        // Drawables with no intrinsic size report -1; the floor of 1 keeps createBitmap valid,
        // e.g. a -1 × -1 drawable becomes 1 × 1.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set before draw, because the drawable paints inside its bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
