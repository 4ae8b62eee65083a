/*
 * Holds a ConstraintLayout and three TextViews in final fields; the constructor forwards the
 * common arguments to ViewDataBinding and assigns the views in order, and with no inflate method
 * declared instances come through a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * firstText, secondText and thirdText share a type, so a swapped argument compiles but binds
     * the wrong view.
     */
    protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, TextView firstText, TextView secondText,
            TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
