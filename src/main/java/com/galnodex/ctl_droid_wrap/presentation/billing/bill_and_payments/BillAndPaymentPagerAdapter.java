/*
 * Supplies one fragment per product to a ViewPager2, choosing the fragment from the product's
 * type, and derives stable item ids from product hash codes.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_and_payments;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.billing.bills.BillFragment;

import billing.paymenthistory.PaymentHistoryFragment;

import app.mailing.MailingAddressFragment;


import com.galnodex.ctl_droid_wrap.model.uiModel.ProductWithFragmentNew;

import java.util.ArrayList;

public class BillAndPaymentPagerAdapter extends FragmentStateAdapter {

    /**
     * Replaced in the constructor by the caller's list itself, so the count and ids follow later
     * changes to that list.
     */
    private ArrayList<ProductWithFragmentNew> products = new ArrayList<>();

    public BillAndPaymentPagerAdapter(Fragment fragment, ArrayList<ProductWithFragmentNew> products) {
        super(fragment);
        this.products = products;


    }

    @Override
    public boolean containsItem(final long itemId) {
        for (ProductWithFragmentNew pwf : products) {
            // Matches the id form of getItemId: an int hash of -5 becomes -5L in both, so restored
            // fragments are kept only for products still present.
            if (new Long(pwf.hashCode()).equals(itemId)) return true;
        }
        return false;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (products.get(position).getFragmentType()) {
            case BILL_LIST:
                return new BillFragment();
            case PAYMENT_HISTORY_LIST:
                return new PaymentHistoryFragment();
            case STREET_ADDRESS:
                return new MailingAddressFragment();
            case PO_BOX:
                return new app.fragment.MailingAddressFragment();
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        return new Long(products.get(position).hashCode());
    }
}
