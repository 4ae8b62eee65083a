/*
 * Binds the cell_support_articles layout: a card, an image and a label stored as final fields. The
 * three-argument inflate supplies the default binding component and forwards to the four-argument
 * form, which passes the layout ID to ViewDataBinding.inflateInternal and returns the resulting
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.google.android.material.card.MaterialCardView;

public abstract class SupportArticleCellBinding extends ViewDataBinding {
    public final MaterialCardView card;

    public final ImageView image;

    public final TextView label;

    protected SupportArticleCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card, ImageView image, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
        this.label = label;
    }

    public static SupportArticleCellBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SupportArticleCellBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // When inflated for a RecyclerView item, attachToRoot must be false, since the
        // RecyclerView adds the item view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cell_support_articles, root, attachToRoot, component);
    }
}
