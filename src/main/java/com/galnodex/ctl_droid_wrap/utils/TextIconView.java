/*
 * A compound view that inflates an icon-and-title layout into itself and fills both child views
 * from the first two entries of its styleable attribute set, read as resource ids.
 */
package com.galnodex.ctl_droid_wrap.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.StyleableIds;

public class TextIconView extends RelativeLayout {

    public TextIconView(final Context context,
                        final AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    private void init(final Context context,
                      final AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.icon_view_layout, this);

        ImageView imageView;
        TextView textView;

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.TextIconView);

        // An attribute left unset reads as 0. The icon is set even then, while the title keeps the
        // text from its layout unless a real id was given.
        int iconId = array.getResourceId(0, 0);
        int textId = array.getResourceId(1, 0);

        imageView = findViewById(R.id.icon);
        imageView.setImageResource(iconId);
        textView = findViewById(R.id.title);
        if (textId != 0) {
            textView.setText(textId);
        }

        // The TypedArray is recycled only after both ids have been read; it must not be used after
        // this call.
        array.recycle();
    }
}
