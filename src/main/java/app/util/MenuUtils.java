/*
 * Menu and resource helpers: looking up a drawable by name, resolving a theme colour attribute,
 * and building and showing popup menus anchored to a view, either from named values or from plain
 * strings.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import java.util.List;

import com.google.android.material.color.MaterialColors;

public class MenuUtils {
    public static int getDrawableId(Context context, String name) {
        // Returns 0 when no drawable with that name exists in this app's package.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getThemeColor(Context context, int attrId) {

        // Opaque colours have the top bit set, so they are negative ints; they, and the -1
        // default, are returned as soon as MaterialColors resolves them. Non-negative results fall
        // through to a second lookup that passes the attribute's data to ContextCompat.getColor.
        int color = MaterialColors.getColor(context, attrId, -1);
        if (color < 0) {
            return color;
        }
        TypedValue colorAttr = new TypedValue();
        context.getTheme().resolveAttribute(attrId, colorAttr, true);
        return ContextCompat.getColor(context, colorAttr.data);
    }

    /*
    @param moreButton the {@code View} that shows a popup menu when clicked
     */
    public static void addMenuItems(Context context, View moreButton, List<NamedValue<?>> items, PopupMenu.OnMenuItemClickListener
            onMenuItemSelectedCallback) {
        PopupMenu popupMenu = new PopupMenu(context, moreButton);
        for (int i = 0; i < items.size(); i++) {
            // Each item's id and order are its list index, so the click listener can map
            // getItemId() back to the list position.
            Integer menuItemId = i;
            String text = items.get(i).key;
            popupMenu.getMenu().add(0, menuItemId, i, text);
        }
        popupMenu.setOnMenuItemClickListener(onMenuItemSelectedCallback);
        popupMenu.show();
    }

    public static void addMenuStrings(Context context, View moreButton, List<String> items, PopupMenu.OnMenuItemClickListener onMenuItemSelectedCallback) {
        PopupMenu popupMenu = new PopupMenu(context, moreButton);

        for (String item : items) {
            // Items added by title alone all share the default id, so the listener has to tell
            // them apart by title.
            popupMenu.getMenu().add(item);
        }
        popupMenu.setOnMenuItemClickListener(onMenuItemSelectedCallback);
        popupMenu.show();
    }
}
