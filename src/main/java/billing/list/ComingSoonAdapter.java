/*
 * Displays one coming-soon billing row whose detail text depends only on the item's profile type.
 * addComingSoon replaces the list with that single item, and bindViewHolder resolves the text
 * through the Context given at construction.
 */
package billing.list;

import app.databinding.ComingSoonBillingItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;
import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoComingSoon;

import androidx.viewbinding.ViewBinding;
import adapters.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ComingSoonAdapter extends BaseListAdapter<BeltaRoComingSoon> {

	/**
	 * Used only to look up string resources while binding.
	 */
	private final Context context;

	public ComingSoonAdapter(Context context, DiffUtil.ItemCallback<BeltaRoComingSoon> diffCallback) {
		super(diffCallback);
		this.context = context;
	}

	@Override
	public ViewBinding createBinding(ViewGroup parent, int viewType) {
		return ComingSoonBillingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
	}

	@Override
	public void bindViewHolder(BeltaRoComingSoon item,
			ViewBinding viewBinding,
			int position) {

		ComingSoonBillingItemBinding binding = (ComingSoonBillingItemBinding) viewBinding;
		String details = "";

		// This is an enum identity check: only EARLY_LIFE_POSTPAID gets the postpaid text. Every
		// other value, including a null profile type, gets the prepaid text.
		if (item.mProfileType == ProfileType.EARLY_LIFE_POSTPAID) {
			details = context.getString(R.string.coming_soon_details_postpaid);
		} else {
			details = context.getString(R.string.coming_soon_details_prepaid);
		}

		binding.dateText.setText(details);
	}

	public void addComingSoon(BeltaRoComingSoon comingSoon) {
		// A new list is built on each call, so the earlier item is replaced, not appended to.
		List<BeltaRoComingSoon> beltaRoComingSoon = new ArrayList<>();
		beltaRoComingSoon.add(comingSoon);

		submitList(beltaRoComingSoon);
	}
}
