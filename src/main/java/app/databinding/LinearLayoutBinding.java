/*
 * Wraps a single LinearLayoutCompat, stored as container. The class is abstract with no inflate
 * helper, so a subclass supplies the view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding  extends ViewDataBinding {

    public final LinearLayoutCompat container;


    protected LinearLayoutBinding(Object obj, View view, int i, LinearLayoutCompat viewPager) {
        super(obj, view, i);
        this.container = viewPager;
    }


}
