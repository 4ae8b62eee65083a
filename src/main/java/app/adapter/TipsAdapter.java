/*
 * Shows one ContactMitigationUiModel as a block whose inner RecyclerView lists its contact items
 * through one shared ContactMitigationItemAdapter. setModel wraps the model in a one-element list
 * for the base adapter. bind then colours the block from the theme by stripeIndex parity and hands
 * the model's items to the inner adapter. Because bind reads stripeIndex at bind time,
 * setStripeIndex must be called before the block is bound to take effect.
 */
package app.adapter;

import app.databinding.LayoutContactMitigationBinding;

import app.util.AppUtils;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnodex.ctl_droid_wrap.model.uiModel.ContactMitigationUiModel;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.ContactMitigationItem;
import com.galnodex.ctl_droid_wrap.R;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseListAdapter2;

import java.util.ArrayList;
import java.util.List;

public class TipsAdapter extends BaseListAdapter2<ContactMitigationUiModel> {

    private final ContactMitigationItemAdapter innerAdapter;
    private final SparseIntArray viewTypeCache = new SparseIntArray();
    /**
     * Only parity matters. An even value uses the theme's background, and an odd value uses
     * secondaryBackground. For example, 3 gives secondaryBackground, and -1 also does because -1 %
     * 2 is -1, not 0.
     */
    private int stripeIndex;

    public TipsAdapter(ContactMitigationItemAdapter.ContactMitigationListener itemListener) {
        super(ContactMitigationUiModel.DIFF_CALLBACK);
        // The same inner adapter instance serves every bound block, so each bind replaces the list
        // it shows.
        innerAdapter = new ContactMitigationItemAdapter(ContactMitigationItem.DIFF_CALLBACK, itemListener);
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {

        return LayoutContactMitigationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bind(ContactMitigationUiModel item, ViewBinding viewBinding, int position) {

        if (viewBinding instanceof LayoutContactMitigationBinding) {
            LayoutContactMitigationBinding selectedBinding = (LayoutContactMitigationBinding) viewBinding;

            if (stripeIndex % 2 == 0)
                selectedBinding.rootLayout.setBackgroundColor(AppUtils.getThemeAttributeValue(viewBinding.getRoot().getContext(), R.attr.background));
            else
                selectedBinding.rootLayout.setBackgroundColor(AppUtils.getThemeAttributeValue(viewBinding.getRoot().getContext(), com.galnodex.ctl_droid_wrap.R.attr.secondaryBackground));

            //set adapter
            selectedBinding.contactList.setAdapter(innerAdapter);
            innerAdapter.submitList(item.getContactMitigationItems());

        }
    }

    public void setStripeIndex(int stripeIndex) {

        this.stripeIndex = stripeIndex;
    }

    public void setModel(ContactMitigationUiModel outageModelItem) {

        // A null model is ignored and the list currently shown stays as it is.
        if (outageModelItem == null) return;
        List<ContactMitigationUiModel> dataList = new ArrayList<>();
        dataList.add(outageModelItem);
        submitList(dataList);
    }
}
