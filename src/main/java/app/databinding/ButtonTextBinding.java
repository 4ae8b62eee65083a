/*
 * Abstract base binding for a layout with a button, a title, a subtitle, six numbered labels and
 * two dividers. It only stores the views a subclass passes in and declares no inflate method. A
 * concrete subclass must map the views and call this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextBinding extends ViewDataBinding {

    // views present in layout

    public final View dividerBottom;
    public final View dividerTop;
    public final MaterialButton button;

    public final ConstraintLayout rootLayout;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;

    protected ButtonTextBinding(Object component, View view, int id, MaterialButton button, ConstraintLayout root, TextView title, TextView subtitle, TextView first, TextView second, TextView third, TextView fourth, TextView fifth, TextView sixth, View dividerTop, View dividerBottom) {

        // The third argument, named id here, goes to the base as its local field count.
        super(component, view, id);

        // Parameter order differs from field order: root becomes rootLayout, and title and
        // subtitle become titleText and subtitleText. The top and bottom dividers come last, so a
        // subclass must pass views in the constructor's order.
        this.button = button;
        this.rootLayout = root;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.firstLabel = first;
        this.secondLabel = second;
        this.thirdLabel = third;
        this.fourthLabel = fourth;
        this.fifthLabel = fifth;
        this.sixthLabel = sixth;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
}
