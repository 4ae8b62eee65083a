/*
 * Compound view that, when constructed, only inflates support_articles_view_pager into itself and
 * keeps the root view and context; it has no methods that fill the layout.
 */
package com.galnodex.ctl_droid_wrap.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galnodex.ctl_droid_wrap.R;

public class SupportArticlesForViewPager extends ConstraintLayout {
    View rootView;
    Context context;
    public SupportArticlesForViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context){
        this.context = context;
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.support_articles_view_pager, this, true);
    }
}
