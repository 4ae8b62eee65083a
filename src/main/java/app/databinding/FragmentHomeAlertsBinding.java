/*
 * Declares the view references and bindable values of the home alerts layout: an icon, an apply
 * button, two card containers and three text views. It also declares seven setters for the values
 * a concrete subclass binds into those views. Instances come from the inflate methods, which
 * inflate fragment_home_alerts through the data binding library; the three-argument form supplies
 * the library's default component to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnodex.ctl_droid_wrap.R;

public abstract class FragmentHomeAlertsBinding extends ViewDataBinding {

    public final AppCompatImageView alertIcon;

    public final com.google.android.material.button.MaterialButton applyButton;

    public final ConstraintLayout alertCard;

    public final ConstraintLayout bannerCard;

    public final TextView actionView;

    public final TextView titleView;

    public final TextView messageView;

    /**
     * The bound values use boxed Boolean and String types, so each may hold null as well as a real
     * value.
     */
    protected Boolean showAction;

    protected String actionLabel;

    protected Boolean showIcon;

    protected String iconUrl;

    protected String alertTitle;

    protected String alertMessage;

    protected Boolean showAlert;

    /**
     * The argument order is the button, the two cards, the icon, then three texts, which differs
     * from the field order, so a caller must follow this signature. Each view is stored once in a
     * final field.
     */
    protected FragmentHomeAlertsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        com.google.android.material.button.MaterialButton applyButton, ConstraintLayout alertCard,
                                        ConstraintLayout bannerCard, AppCompatImageView alertIcon,
                                        TextView titleView, TextView messageView, TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertIcon = alertIcon;
        this.applyButton = applyButton;
        this.alertCard = alertCard;
        this.bannerCard = bannerCard;
        this.actionView = actionView;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    /**
     * These are abstract setters matching the protected values declared above; how a value reaches
     * the views is left to the concrete subclass.
     */
    public abstract void setShowAction(Boolean showAction);

    public abstract void setActionLabel(String actionLabel);

    public abstract void setShowIcon(Boolean showIcon);

    public abstract void setIconUrl(String iconUrl);

    public abstract void setAlertTitle(String alertTitle);

    public abstract void setAlertMessage(String alertMessage);

    public abstract void setShowAlert(Boolean showAlert);

    public static FragmentHomeAlertsBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeAlertsBinding inflate(LayoutInflater inflater,
                                                    ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentHomeAlertsBinding>inflateInternal(inflater, R.layout.fragment_home_alerts, root, attachToRoot, component);
    }
}
