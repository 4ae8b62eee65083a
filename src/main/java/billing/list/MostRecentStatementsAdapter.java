/*
 * Shows one most-recent-statements row with two buttons and forwards their clicks to a
 * StatementListener. addStatements replaces the list with the single item, bindViewHolder wires
 * both buttons to that item, and the notify methods pass it on.
 */
package billing.list;

import app.databinding.ItemElMostRecentStatementBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.galnodex.ctl_droid_wrap.model.uiModel.bill.BeltaRoMostRecentStatements;

import androidx.viewbinding.ViewBinding;
import adapters.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MostRecentStatementsAdapter extends BaseListAdapter<BeltaRoMostRecentStatements> {
	/**
	 * May be null, in which case the notify methods silently drop clicks.
	 */
	private final StatementListener listener;

	public MostRecentStatementsAdapter(DiffUtil.ItemCallback<BeltaRoMostRecentStatements> diffCallback,
			StatementListener listener) {
		super(diffCallback);
		this.listener = listener;
	}

	@Override
	public ViewBinding createBinding(ViewGroup parent, int viewType) {
		return ItemElMostRecentStatementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
	}

	@Override
	public void bindViewHolder(BeltaRoMostRecentStatements model,
			ViewBinding viewBinding,
			int position) {

		ItemElMostRecentStatementBinding binding = (ItemElMostRecentStatementBinding) viewBinding;

		// Click handlers are set again on every bind so a recycled view reports the item now bound
		// to it, not an earlier one. secondButton maps to download and firstButton maps to view.
		binding.secondButton.setOnClickListener(v -> notifyDownloadClicked(model, v));
		binding.firstButton.setOnClickListener(v -> notifyViewClicked(model, v));
	}

	private void notifyDownloadClicked(BeltaRoMostRecentStatements model, View view) {
		if (listener != null) {
			listener.onDownloadStatement(model);
		}
	}

	private void notifyViewClicked(BeltaRoMostRecentStatements model, View view) {
		if (listener != null) {
			listener.onViewStatement(model);
		}
	}

	/**
	 * Each callback receives the bound model of the row whose button was clicked.
	 */
	public interface StatementListener {

		void onViewStatement(BeltaRoMostRecentStatements beltaRoMostRecentStatements);

		void onDownloadStatement(BeltaRoMostRecentStatements beltaRoMostRecentStatements);
	}

	public void addStatements(BeltaRoMostRecentStatements mostRecentStatements) {
		// Submitting a fresh one-element list replaces whatever statements item was shown before.
		List<BeltaRoMostRecentStatements> statements = new ArrayList<>();
		statements.add(mostRecentStatements);

		submitList(statements);
	}
}
