/*
 * Compound view that shows an icon and a title from layout attributes. It inflates its layout into
 * itself, then reads the icon and title resource ids from ViewAttributes.TEXT_ICON_VIEW.
 */
package com.galnodex.ctl_droid_wrap.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.ViewAttributes;

public class TextIconView extends RelativeLayout {

    public TextIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.icon_view_layout, this);

        TypedArray customAttribs = context.obtainStyledAttributes(attrs, ViewAttributes.TEXT_ICON_VIEW);
        // Attributes are read by position in ViewAttributes.TEXT_ICON_VIEW: index 0 is the icon
        // and index 1 is the title. Both default to 0 when absent.
        int iconId = customAttribs.getResourceId(0, 0);
        int titleId = customAttribs.getResourceId(1, 0);

        ImageView imgIcon = findViewById(R.id.icon);
        TextView textView = findViewById(R.id.title);
        imgIcon.setImageResource(iconId);
        // A title id of 0 leaves the text the layout already has.
        if (titleId != 0) {
            textView.setText(titleId);
        }

        // Releases the TypedArray after all reads; it must not be used afterward.
        customAttribs.recycle();
    }
}
