/*
 * Lists email entries whose view type picks one of four layouts (header, default actions, email
 * item and footer), each inflated by layout id. bind chooses a binder from the binding class. The
 * header shows an empty-list note, the default and footer rows each wire two buttons to the
 * listener's four actions, and email rows show the address with a primary marker. All rows share
 * one background color resolved from rowIndex on first use. setUiDataWrapper copies the wrapper's
 * email list into a new list before submitting it.
 */
package app.ui.adapters;

import app.databinding.CellDotnetEmailDefaultBinding;
import app.databinding.ConstraintTextBinding;
import app.databinding.PermissionItemBinding;
import app.databinding.TwoButtonBinding;
import app.util.AppUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DotNetEmail;
import com.galnodex.ctl_droid_wrap.model.uiModel.valroVo.DotNetEmailUiDataWrapper;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseListAdapter2;

public class DotNetEmailAdapter extends BaseListAdapter2<DotNetEmail> {
    private final DotNetEmailListener listener;
    private int rowIndex;
    /**
     * Holds the last non-null wrapper passed to setUiDataWrapper.
     */
    private DotNetEmailUiDataWrapper uiDataWrapper;
    /**
     * Zero means not yet resolved.
     */
    private int cachedBackgroundColor = 0;

    public interface DotNetEmailListener {
        void onFirstAction(DotNetEmail item);

        void onSecondAction(DotNetEmail item);
        void onThirdAction(DotNetEmail item);
        void onFourthAction(DotNetEmail item);
    }
    public DotNetEmailAdapter(DotNetEmailListener listener) {
        super(DotNetEmail.DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads from the submitted list; an unknown type throws with the value in its message.
        DotNetEmail currentItem = getItem(position);

        switch (currentItem.getmViewType()) {
            case HEADER:
                return R.layout.cell_dotnet_email_header;

            case DEFAULT:
                return R.layout.cell_dotnet_email_default;

            case ITEM:
                return R.layout.cell_dotnet_emails;

            case FOOTER:
                return R.layout.cell_dotnet_emails_footer;

            default:
                throw new IllegalStateException("Unexpected value: " + currentItem.getmViewType());
        }
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return DataBindingUtil.inflate(inflater, viewType, parent, false);
    }

    @Override
    public void bind(DotNetEmail item, ViewBinding holder, int position) {
        if (holder instanceof ConstraintTextBinding) {
            bindEmptyStateHeader((ConstraintTextBinding) holder, item);
        } else if (holder instanceof CellDotnetEmailDefaultBinding) {
            bindActionsCell((CellDotnetEmailDefaultBinding) holder, item);
        } else if (holder instanceof PermissionItemBinding) {
            bindPrimaryEmailCell((PermissionItemBinding) holder, item);
        } else if (holder instanceof TwoButtonBinding) {
            bindFooterCell((TwoButtonBinding) holder, item);
        }
    }

    private void bindEmptyStateHeader(ConstraintTextBinding binding, DotNetEmail item) {
        Context context = binding.getRoot().getContext();
        binding.rootLayout.setBackgroundColor(getCachedBackgroundColor(context, rowIndex));
        // The note shows only when the item reports an empty email list, and is hidden again on a
        // recycled view otherwise.
        binding.firstText.setVisibility(item.isEmailListEmpty() ? View.VISIBLE : View.GONE);
        // The second line is always the same string resource, whatever the item holds.
        String text = context.getString(R.string.galnodex_dotnet_email);
        binding.secondText.setText(text);
    }

    private void bindActionsCell(CellDotnetEmailDefaultBinding binding, DotNetEmail item) {
        Context context = binding.getRoot().getContext();
        binding.layout.setBackgroundColor(getCachedBackgroundColor(context, rowIndex));

        // Each bind replaces both click listeners with lambdas capturing this item, so clicks
        // report the row's current data; primary maps to the first action and secondary to the
        // second.
        binding.primaryButton.setOnClickListener(v -> dispatchFirstAction(item, v));
        binding.secondaryButton.setOnClickListener(v -> dispatchSecondAction(item, v));
    }

    private void bindFooterCell(TwoButtonBinding binding, DotNetEmail item) {
        Context context = binding.getRoot().getContext();
        binding.root.setBackgroundColor(getCachedBackgroundColor(context, rowIndex));

        // Cancel maps to the third action and ok to the fourth.
        binding.cancelButton.setOnClickListener(v -> dispatchThirdAction(item, v));
        binding.okButton.setOnClickListener(v -> dispatchFourthAction(item, v));
    }

    private void bindPrimaryEmailCell(PermissionItemBinding binding, DotNetEmail item) {
        Context context = binding.getRoot().getContext();
        binding.layoutBottom.setBackgroundColor(getCachedBackgroundColor(context, rowIndex));
        // The description line is shown only for the primary address.
        binding.textViewDesc.setVisibility(item.isPrimaryEmail() ? View.VISIBLE : View.GONE);
        binding.textViewTitle.setText(item.getEmail());
    }

    /**
     * The rowIndex parameter shadows the field, and every caller passes the field. The first call
     * fixes the color: an even index uses secondary background and an odd one uses background, so
     * rowIndex 2 gives secondary background. A resolved 0 is resolved again on the next call.
     */
    private int getCachedBackgroundColor(Context context, int rowIndex) {
        if (cachedBackgroundColor != 0) return cachedBackgroundColor;
        int attr = rowIndex % 2 == 0 ? R.attr.secondaryBackground : com.galnodex.ctl_droid_wrap.R.attr.background;
        cachedBackgroundColor = AppUtils.getThemeAttributeValue(context, attr);
        return cachedBackgroundColor;
    }

    /**
     * All four dispatchers follow one pattern: do nothing without a listener, otherwise forward
     * the item; the clicked view is not used.
     */
    private void dispatchFirstAction(DotNetEmail item, View view) {
        if(listener != null) {
            listener.onFirstAction(item);
        }
    }

    private void dispatchSecondAction(DotNetEmail item, View view) {
        if(listener != null) {
            listener.onSecondAction(item);
        }
    }

    private void dispatchThirdAction(DotNetEmail item, View view) {
        if(listener != null) {
            listener.onThirdAction(item);
        }
    }

    private void dispatchFourthAction(DotNetEmail item, View view) {
        if(listener != null) {
            listener.onFourthAction(item);
        }
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setUiDataWrapper(DotNetEmailUiDataWrapper uiDataWrapper) {
        if (uiDataWrapper == null) {
            return;
        }
        this.uiDataWrapper = uiDataWrapper;
        // The submitted list is a separate ArrayList built from the wrapper's list; the email
        // objects themselves are shared.
        List<DotNetEmail> items = new ArrayList<>(this.uiDataWrapper.mDotNetEmailList);
        submitList(items);
    }
}
