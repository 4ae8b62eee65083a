/*
 * Displays PersonalTechPro entries, normally a single one given through submitSingleItem, and
 * forwards the two buttons of each row to a listener. The host sets a stripe index with
 * setRowPosition before rows are bound. bindItem then colours every bound row from that one shared
 * value and wires the buttons. The button callbacks carry no item or position.
 */
package app.ui.adapters;

import app.databinding.TechProCellBinding;
import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.PersonalTechPro;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseListAdapter2;

public class PersonalTechProAdapter extends BaseListAdapter2<PersonalTechPro> {

    /**
     * This value is shared by all rows rather than kept per item. An even value picks
     * secondaryBackground and an odd value picks background, so 3 gives background.
     */
    private int rowPosition;
    /**
     * May be null; each click handler checks for null before calling it.
     */
    private final PersonalTechProListener listener;

    public interface PersonalTechProListener {
        void onRemove();

        void onDetails();
    }

    public PersonalTechProAdapter(PersonalTechProAdapter.PersonalTechProListener listener) {
        super(PersonalTechPro.DIFF_CALLBACK);
        this.listener = listener;
    }

    private void bindItemHolder(TechProCellBinding viewBinding) {
        if (rowPosition % 2 == 0) {
            viewBinding.contentLayout.setBackgroundColor(AppUtils.getColorFromAttr(viewBinding.getRoot().getContext(), R.attr.secondaryBackground));
        } else {
            viewBinding.contentLayout.setBackgroundColor(AppUtils.getColorFromAttr(viewBinding.getRoot().getContext(), com.galnodex.ctl_droid_wrap.R.attr.background));
        }
        viewBinding.positiveButton.setOnClickListener(this::onDetailsClicked);
        viewBinding.negativeButton.setOnClickListener(this::onRemoveClicked);
    }

    private void onDetailsClicked(View viewBinding) {
        if (listener != null) {
            listener.onDetails();
        }
    }

    private void onRemoveClicked(View viewBinding) {
        if (listener != null) {
            listener.onRemove();
        }
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return TechProCellBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void bindItem(PersonalTechPro item, androidx.viewbinding.ViewBinding viewBinding, int viewType) {
        // A binding of any other type is left untouched.
        if (viewBinding instanceof TechProCellBinding) {
            // ItemHolder
            TechProCellBinding techProCellBinding = (TechProCellBinding) viewBinding;
            bindItemHolder(techProCellBinding);
        }
    }

    public void setRowPosition(int rowPosition) {
        this.rowPosition = rowPosition;
    }

    /**
     * A null item is ignored and the current list stays on screen. Otherwise the adapter's
     * contents are replaced with a one-element list.
     */
    public void submitSingleItem(PersonalTechPro item) {
        if (item == null) {
            return;
        }
        List<PersonalTechPro> listData = new ArrayList<>();
        listData.add(item);
        submitList(listData);
    }
}
