/*
 * Holds a single TextView in a final field; the constructor forwards the common arguments to
 * ViewDataBinding, and with no inflate method declared instances come only through a concrete
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    public final TextView messageText;

    protected SingleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }
}
