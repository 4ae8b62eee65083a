/*
 * Helpers for a Google Maps view. They add markers from a bitmap or a drawable resource, test the
 * distance and the longitude order between two points, apply a dark style when the device is in
 * night mode, and draw a dashed curved line between two points. The marker helpers return null
 * instead of touching a null map.
 */
package app.helpers;

import android.content.Context;
import android.graphics.Bitmap;

import app.util.MarkerIcons;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;

public final class MapUtils {
   public static final Marker addMarkerWithBitmap(GoogleMap map, LatLng position, Bitmap bitmap, Pair<Float, Float> anchor) {
      if (map != null) {
         // A null bitmap passes a null icon; the anchor pair gives the point of the icon placed on
         // the position, as fractions of its width and height.
         MarkerOptions markerOptions = (new MarkerOptions()).position(position).icon(bitmap != null ? BitmapDescriptorFactory.fromBitmap(bitmap) : null).anchor(anchor.getFirst().floatValue(), anchor.getSecond().floatValue()).flat(false);

         return map.addMarker(markerOptions);
      } else {
         return null;
      }
   }

   public static final Marker addMarkerWithIcon(GoogleMap map, Context context, LatLng position, int iconRes) {
      // The icon is built even when map is null.
      BitmapDescriptor icon = MarkerIcons.fromResource(context, iconRes);

      if (map != null) {
         // An anchor of 0.5, 0.9 puts the point near the bottom centre of the icon on the
         // position.
         MarkerOptions markerOptions = (new MarkerOptions()).position(position).icon(icon).anchor(0.5F, 0.9F).flat(false);
         Marker marker = map.addMarker(markerOptions);

         return marker;
      } else {
         return null;
      }
   }

   /**
    * True when the great-circle distance is at most 800 miles; e.g. 1,000,000 m × 0.00062137119 ≈
    * 621.4 miles gives true.
    */
   public static final boolean isWithinRange(LatLng startPoint, LatLng endPoint) {
      // Distance in meters converted to miles
      return com.google.maps.android.SphericalUtil.computeDistanceBetween(startPoint,
              endPoint) * 0.00062137119 <= 800.0;
   }

   public static final boolean isWestOf(LatLng startPoint, LatLng endPoint) {
      // Compares raw longitudes only and strictly, so equal longitudes give false.
      return startPoint.longitude < endPoint.longitude;
   }

   public static final void applyDarkMapStyle(GoogleMap map, Context context) {
      try {
         // A style is applied only in night mode; in light mode the map's current style is left as
         // is, and any exception while loading or setting the style is ignored.
         if (map != null && BrowserLauncher.isDarkMode(context)) {
            MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_darkmode_style);
            map.setMapStyle(style);
         }
      } catch (Exception e) {
      }

   }

   public static final Polyline drawCurvedPolyline(GoogleMap googleMap, LatLng startPoint, LatLng endPoint, int color) {
      PolylineOptions options = new PolylineOptions();

      // The arc is drawn around a center point offset sideways from the midpoint of the chord
      double halfDistance = com.google.maps.android.SphericalUtil.computeDistanceBetween(startPoint, endPoint) / 2.0;
      // The angle is 45 degrees (pi/4), so radius = halfDistance × √2 and centerOffset =
      // halfDistance; e.g. points 2000 m apart give halfDistance 1000, radius ≈ 1414.2 and
      // centerOffset 1000, and the chord then spans 90 degrees of the circle.
      double angle = 1.5707963267948966 / 2;
      double radius = halfDistance / Math.sin(angle);
      double centerOffset = Math.cos(angle) * radius;
      double heading = com.google.maps.android.SphericalUtil.computeHeading(startPoint, endPoint);
      LatLng midPoint = com.google.maps.android.SphericalUtil.computeOffset(startPoint, halfDistance, heading);
      double side;
      // Chooses the side of the chord the centre lies on, and with it the sweep direction below,
      // according to which point lies further east.
      if (startPoint.longitude - endPoint.longitude > 0.0) {
         side = -1.0;
      } else {
         side = 1.0;
      }

      LatLng center = com.google.maps.android.SphericalUtil.computeOffset(midPoint, centerOffset, heading + side * 90.0);
      // The line starts at endPoint; each step adds a point on the circle 0.9 degrees further
      // round, so steps 1 to 100 sweep 90 degrees and end near startPoint, giving 101 points in
      // all.
      options.add(endPoint);
      double endHeading = com.google.maps.android.SphericalUtil.computeHeading(center, endPoint);
      int step = 1;

      while (true) {
         options.add(com.google.maps.android.SphericalUtil.computeOffset(center, radius, side * -1.0 * (step * (90.0 / 100)) + endHeading));
         if (step == 100) {
            break;
         }

         step++;
      }

      // The curve comes from the closely spaced points, so each segment is drawn straight rather
      // than geodesic; the pattern repeats dash, gap, dash.
      options.geodesic(false);
      List<PatternItem> pattern = CollectionsKt.listOf(new PatternItem[]{new Dash(20.0F), new Gap(20.0F), new Dash(20.0F)});
      return googleMap.addPolyline(options.width(7.0F).color(color).clickable(false).pattern(pattern));
   }
}
