package com.galnodex.ctl_droid_wrap.presentation.setting.fragment;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * The order in which a screen reader walks the settings sections: only the shown sections take
 * part, each read as one unit, one after the other in the order they were added.
 */
final class AccessibilityUtils {

    private AccessibilityUtils() {
    }

    static void addFocusableView(List<View> views, View view) {
        // Hidden and gone sections are left out, so the reading order skips them.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            views.add(view);
        }
    }

    static void configureFocus(Activity activity, List<View> views) {
        if (activity == null) return;
        // Each view points to the one after it; the last gets no traversal link.
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            view.setFocusable(true);
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            if (i + 1 < views.size()) {
                View next = views.get(i + 1);
                // Traversal links refer to ids, so a view without one gets a generated id first.
                if (next.getId() == View.NO_ID) next.setId(View.generateViewId());
                view.setAccessibilityTraversalBefore(next.getId());
            }
        }
    }
}
