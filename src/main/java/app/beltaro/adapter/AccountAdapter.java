/*
 * Binds BeltaRoUserAccount items into account-information rows and turns row taps into
 * AccountActionListener callbacks. bindViewHolder fills the email, first-name, last-name and
 * user-name fields. It wires each field's button and the remove text to private handlers, which
 * forward to the listener only when one is set. It also presets the biometric switch without
 * firing its listener. The biometric row is shown only when the account reports biometric
 * hardware. addAccount replaces the adapter's contents with a single account.
 */
package app.beltaro.adapter;

import app.databinding.ItemElUserAccountInformationBinding;

import app.util.MenuUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.BeltaRoUserAccount;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import app.ui.base.BaseListAdapter2;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends BaseListAdapter2<BeltaRoUserAccount> {

    /**
     * May be null. Every handler and the toggle callback check for null, so with no listener, taps
     * and toggles are silently dropped.
     */
    private final AccountActionListener listener;

    public AccountAdapter(DiffUtil.ItemCallback<BeltaRoUserAccount> diffUtil, AccountActionListener listener) {
        super(diffUtil);
        this.listener = listener;
    }


    /**
     * Implemented by the hosting screen. Each callback receives the account of the row that was
     * tapped, and onBiometricToggled also gets the switch's new checked state.
     */
    public interface AccountActionListener {
        void onFirstNameClicked(BeltaRoUserAccount account);
        void onLastNameClicked(BeltaRoUserAccount account);
        void onUserNameClicked(BeltaRoUserAccount account);
        void onPasswordClicked(BeltaRoUserAccount account);
        void onEmailClicked(BeltaRoUserAccount account);
        void onRemoveClicked(BeltaRoUserAccount account);
        void onBiometricToggled(BeltaRoUserAccount account, boolean isEnabled);
    }

    /**
     * Each private handler forwards only the account to the listener.
     */
    private void onFirstNameClicked(BeltaRoUserAccount account, View view) {
        if (listener != null) {
            listener.onFirstNameClicked(account);
        }
    }

    private void onLastNameClicked(BeltaRoUserAccount account, View view) {
        if (listener != null) {
            listener.onLastNameClicked(account);
        }
    }

    private void onUserNameClicked(BeltaRoUserAccount account, View view) {
        if (listener != null) {
            listener.onUserNameClicked(account);
        }
    }

    private void onPasswordClicked(BeltaRoUserAccount account, View view) {
        if (listener != null) {
            listener.onPasswordClicked(account);
        }
    }

    private void onEmailClicked(BeltaRoUserAccount account, View view) {
        if (listener != null) {
            listener.onEmailClicked(account);
        }
    }

    private void onRemoveClicked(BeltaRoUserAccount account, View view) {
        if (listener != null) {
            listener.onRemoveClicked(account);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself. Passing
        // parent still lets the layout params of the row's root be resolved.
        return ItemElUserAccountInformationBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindViewHolder(BeltaRoUserAccount account, ViewBinding binding, int position) {
        ItemElUserAccountInformationBinding holderBinding = (ItemElUserAccountInformationBinding) binding;
        Context context = binding.getRoot().getContext();
        // Resolves the colour from the current theme. For example, an EARLY_LIFE_POSTPAID profile
        // gets secondaryBackground, while any other profile type gets background.
        holderBinding.detailsLayout.setBackgroundColor(MenuUtils.getThemeColor(context, account.mProfileType ==
                ProfileType.EARLY_LIFE_POSTPAID ? R.attr.secondaryBackground : com.galnodex.ctl_droid_wrap.R.attr.background));

        holderBinding.secondField.setCustomSubTitle(account.firstName);
        holderBinding.secondField.setCustomButtonViewClickListener(v -> onFirstNameClicked(account, v));

        holderBinding.thirdField.setCustomSubTitle(account.lastName);
        holderBinding.thirdField.setCustomButtonViewClickListener(v -> onLastNameClicked(account ,v));

        holderBinding.fifthField.setCustomSubTitle(account.userName);
        holderBinding.fifthField.setCustomButtonViewClickListener(v -> onUserNameClicked(account, v));

        // The password field gets only a click listener, not a subtitle, so no password value is
        // shown in the row.
        holderBinding.fourthField.setCustomButtonViewClickListener(v -> onPasswordClicked(account, v));
        holderBinding.firstField.setCustomSubTitle(account.emailAddress);
        holderBinding.firstField.setCustomButtonViewClickListener(v -> onEmailClicked(account, v));
        holderBinding.thirdText.setOnClickListener(v -> onRemoveClicked(account, v));

        // GONE rather than INVISIBLE, so the hidden biometric row takes no space. Both branches
        // set visibility because recycled rows keep their last state.
        if(!account.isBiometricHardwareAvailable) {
            holderBinding.rootLayout.setVisibility(View.GONE);
        } else {
            holderBinding.rootLayout.setVisibility(View.VISIBLE);
        }

        // The earlier listener is cleared and the checked state is set before the listener is
        // attached below, so binding a recycled row does not send a stale toggle event.
        holderBinding.autoPayToggle.setOnCheckedChangeListener(null);
        if(account.isBiometricSwitchChecked) {
            holderBinding.autoPayToggle.setChecked(true);
            holderBinding.firstText.setText(R.string.enabled);
        } else {
            holderBinding.autoPayToggle.setChecked(false);
            holderBinding.firstText.setText(R.string.disabled);
        }
        holderBinding.autoPayToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs only on user toggles after binding. The status text is updated first, then
                // the listener is told, so the label matches even when no listener is set.
                holderBinding.firstText.setText(isChecked ? R.string.enabled : R.string.disabled);
                if(listener != null){
                    listener.onBiometricToggled(account, isChecked);
                }
            }
        });
    }

    /**
     * Submits a fresh list holding only this account, so the previous rows are replaced rather
     * than appended to. notifyItemChanged(0) then requests a rebind of the first row.
     */
    public void addAccount(BeltaRoUserAccount account) {
        List<BeltaRoUserAccount> tempDataList = new ArrayList<>();
        tempDataList.add(account);
        submitList(tempDataList);
        notifyItemChanged(0);
    }

}
