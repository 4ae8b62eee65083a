/*
 * Colour helpers for views: resolving a theme colour with a white fallback, and striping rows with
 * two alternating backgrounds. collectVisibleViews and applyAlternatingBackground work as a pair.
 * Collecting the visible rows into a list first, then colouring that list, keeps hidden rows from
 * breaking the alternation.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galnodex.ctl_droid_wrap.R;

import java.util.ArrayList;

public class ColorUtils {
    public static int getThemeColorSafe(Context context,
                                        int attr) {
        TypedValue outValue = new TypedValue();
        int color;
        context.getTheme().resolveAttribute(attr, outValue, true);
        // The attribute's resource id is used; if no colour resource exists for it, a warning is
        // logged and white is returned.
        int colorRes = outValue.resourceId;
        try {
            color = context.getResources().getColor(colorRes);
        } catch (Resources.NotFoundException exception ) {
            Log.w("TAG", "Not found color resource by id: " +
                    colorRes);
            color = Color.WHITE;
        }
        return color;
    }

    public void collectVisibleViews(ArrayList<View> visibleViews, View child) {
        if (child.getVisibility() == View.VISIBLE) {
            visibleViews.add(child);
        }
    }

    public void applyAlternatingBackground(Context context, ArrayList<View> visibleViews) {
        for (int i = 0; i < visibleViews.size(); i++) {
            // Even positions get light_blue_darker_blue and odd ones get white_dark_blue, counted
            // over the list only.
            int color = i % 2 == 0 ? R.color.light_blue_darker_blue : R.color.white_dark_blue;
            int backgroundColor = ContextCompat.getColor(context, color);
            visibleViews.get(i).setBackgroundColor(backgroundColor);
        }
    }
}
