/*
 * Shows a single header row for billing screens. addHeader replaces the adapter's list with one
 * header. bindViewHolder then maps that item's title code to a localized title, and its subtitle
 * code to a subtitle text and style.
 */
package billing.list;

import app.databinding.ElHeaderItemBinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoHeader;

import androidx.viewbinding.ViewBinding;
import adapters.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class BeltaRoHeaderAdapter extends BaseListAdapter<BeltaRoHeader> {

	public BeltaRoHeaderAdapter(DiffUtil.ItemCallback<BeltaRoHeader> diffCallback) {
		super(diffCallback);
	}

	@Override
	public ViewBinding createBinding(ViewGroup parent, int viewType) {
		return ElHeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
	}

	@Override
	public void bindViewHolder(BeltaRoHeader header,
			ViewBinding viewBinding,
			int position) {

		// The cast holds because createBinding always inflates this binding type; changing one
		// means changing the other.
		ElHeaderItemBinding binding = (ElHeaderItemBinding) viewBinding;
		Context context = viewBinding.getRoot().getContext();

		// Switching on a String throws NullPointerException when title is null, so callers must
		// set it. An unmatched code leaves titleText with whatever text the view already held.
		switch (header.title){
			case "TITLE_BILLING":
				binding.titleText.setText(context.getString(R.string.title_billing));
				break;
			case "TITLE_MYSERVICES":
				binding.titleText.setText(context.getString(R.string.title_my_services));
				break;
			case "TITLE_SETTINGS":
				binding.titleText.setText(context.getString(R.string.title_settings));
				break;
			case "TITLE_SUPPORT":
				binding.titleText.setText(context.getString(R.string.title_support));
				break;
			default:
				break;
		}

		// Every case that reaches setText assigns res, so this empty default is never what gets
		// displayed.
		String res = "";

		// subTitle must be non-null for the same reason as title. Each known case bolds the
		// current typeface in place, and only the cancelled case also turns the text red.
		switch (header.subTitle){
			case "HEADER_ORDER_STATUS_WITHOUT_DATE":
				res = context.getString(R.string.header_tech_install_appt_without_date);
				binding.subtitleText.setTypeface(binding.subtitleText.getTypeface(), Typeface.BOLD);
				break;
			case "HEADER_ORDER_STATUS_CANCELLED" :
				res = context.getString(R.string.header_order_status_cancelled);
				binding.subtitleText.setTypeface(binding.subtitleText.getTypeface(), Typeface.BOLD);
				binding.subtitleText.setTextColor(context.getColor(R.color.cl_red));
				break;
			case "HEADER_ORDER_STATUS_WITH_DATE":
				// The due date is appended straight after the resource text with no separator,
				// then a closing period.
				res =  context.getString(R.string.header_tech_install_appt_with_date)+header.orderCommittedDueDate+".";
				binding.subtitleText.setTypeface(binding.subtitleText.getTypeface(), Typeface.BOLD);
				break;
			case "HEADER_SELF_INSTALL_WITHOUT_DATE":
				res = context.getString(R.string.header_self_install_without_date);
				binding.subtitleText.setTypeface(binding.subtitleText.getTypeface(), Typeface.BOLD);
				break;
			case "HEADER_SELF_INSTALL_WITH_DATE":
				// Unlike the technician appointment case, the date goes on its own line before the
				// closing period.
				res = context.getString(R.string.header_self_install_with_date)+"\n"+header.orderCommittedDueDate+".";
				binding.subtitleText.setTypeface(binding.subtitleText.getTypeface(), Typeface.BOLD);
				break;
			case "SETTINGS_HEADER_SUB_TITLE" :
				binding.subtitleText.setTypeface(binding.subtitleText.getTypeface(), Typeface.BOLD);
				res = context.getString(R.string.settings_for_user_account);
				break;
			default:
				// Unknown sub title: leave the sub title view untouched.
				return;
		}

		binding.subtitleText.setText(res);
	}

	/**
	 * A fresh one-item list is submitted on each call, so the previous header is replaced rather
	 * than added to.
	 */
	public void addHeader(BeltaRoHeader header) {
		List<BeltaRoHeader> beltaRoHeaders = new ArrayList<>();
		beltaRoHeaders.add(header);

		submitList(beltaRoHeaders);
	}
}
