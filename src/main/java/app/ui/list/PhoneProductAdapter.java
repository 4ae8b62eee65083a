/*
 * Maps each item's mViewType to a layout id in getItemViewType, and createBinding inflates that
 * id. bindViewHolder then chooses what to fill from the class of the generated binding.
 * setProducts hands a new list to ListAdapter, which diffs it with PhoneProductInfo.DIFF_CALLBACK.
 * Row clicks call the listener: the plan buttons pass their item, while the softphone card and
 * both offer buttons pass nothing.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.PhoneProductInfo;

import app.databinding.ActionCardBinding;
import app.databinding.CurrentPlanBaseBinding;
import app.databinding.DividerRowBinding;
import app.databinding.IconCardBinding;
import app.ui.ListItemType;
import app.ui.base.BaseListAdapter2;

import java.util.List;

/**
 * Rows of the phone tab, by the view type the view model gives each: the section header (HEADER),
 * a phone plan with its change-plan and cancel actions (ITEM), the connected-voice softphone link
 * (ITEM_ONE) and the offer to add connected voice (ITEM_INDIVIDUAL).
 */
public class PhoneProductAdapter extends BaseListAdapter2<PhoneProductInfo> {

    public interface PhoneProductListener {
        void onInfoClick(@Nullable PhoneProductInfo data);

        void onAddClick();

        void onPrimaryClick(@Nullable PhoneProductInfo data);

        void onSecondaryAction();

        void onSupportClick();
    }

    private final PhoneProductListener listener;

    public PhoneProductAdapter(PhoneProductListener listener) {
        super(PhoneProductInfo.DIFF_CALLBACK);
        this.listener = listener;
    }

    public void setProducts(List<PhoneProductInfo> products) {
        submitList(products);
    }

    @Override
    public int getItemViewType(int position) {
        // ITEM and any other unlisted type fall through to the plan layout; HEADER reuses the
        // header layout of the support articles list.
        ListItemType type = getItem(position).mViewType;
        if (type == ListItemType.HEADER) {
            return R.layout.cell_convoi_support_articles;
        } else if (type == ListItemType.ITEM_ONE) {
            return R.layout.cell_myservices_phone_sftphone;
        } else if (type == ListItemType.ITEM_INDIVIDUAL) {
            return R.layout.cell_phone_connected_voice;
        }
        return R.layout.cell_myservices_phoneplan;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        // The binding class depends on the inflated layout, and that is how bindViewHolder tells
        // the rows apart.
        return DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
    }

    @Override
    public void bindViewHolder(PhoneProductInfo item, ViewBinding binding, int position) {
        // Rows are matched by binding class, not by mViewType; a binding that matches none of the
        // four is left unfilled.
        if (binding instanceof DividerRowBinding) {
            DividerRowBinding header = (DividerRowBinding) binding;
            // The header shows a fixed string and reads none of the item's fields.
            header.labelText.setText(R.string.phone);
            header.divider.setVisibility(View.GONE);
        } else if (binding instanceof CurrentPlanBaseBinding) {
            CurrentPlanBaseBinding plan = (CurrentPlanBaseBinding) binding;
            plan.textViewPhonePlan.setText(item.title);
            plan.textViewPhonePlan.setContentDescription(item.titleContentDescription);
            plan.textViewPhoneNumber.setText(item.phoneNumber);
            plan.buttonChangePlan.setText(item.positiveButtonText);
            plan.buttonChangePlan.setOnClickListener(v -> listener.onPrimaryClick(item));
            // The cancel button reports through onInfoClick, passing the plan item.
            plan.buttonCancelService.setOnClickListener(v -> listener.onInfoClick(item));
        } else if (binding instanceof IconCardBinding) {
            IconCardBinding softphone = (IconCardBinding) binding;
            softphone.labelText.setText(item.title);
            softphone.cardView.setOnClickListener(v -> listener.onSupportClick());
        } else if (binding instanceof ActionCardBinding) {
            ActionCardBinding offer = (ActionCardBinding) binding;
            // The offer row sets no text; its two buttons only forward taps.
            offer.buttonFirst.setOnClickListener(v -> listener.onAddClick());
            offer.buttonSecond.setOnClickListener(v -> listener.onSecondaryAction());
        }
    }
}
