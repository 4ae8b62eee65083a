/*
 * Supplies ViewPager2 pages for the my-services products, one fragment per entry in the given
 * list. Each product's fragment type chooses an internet, phone or add-ons fragment. A page's
 * identity is its product's hashCode, which both getItemId and containsItem use, so saved fragment
 * state follows the product rather than its position.
 */
package app.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galnodex.ctl_droid_wrap.model.uiModel.ProductWithFragmentNew;
import com.galnodex.ctl_droid_wrap.presentation.myService.AddOnsFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.MyServiceInternetFragment;
import com.galnodex.ctl_droid_wrap.presentation.myService.MyServicePhoneFragment;

import java.util.List;

public class ProductFragmentAdapter extends FragmentStateAdapter {

    /**
     * The list is kept as given, not copied.
     */
    private final List<ProductWithFragmentNew>products;

    public ProductFragmentAdapter(
            FragmentManager  fm,
            Lifecycle lifecycle,
            List<ProductWithFragmentNew> products
            ){
        super(fm, lifecycle);

        this.products = products;
    }


    @Override
    public boolean containsItem(long itemId) {
        // A linear scan that compares each product's hashCode, widened to long, with the id; it
        // must agree with getItemId.
        for (ProductWithFragmentNew p : products) {
            if (p.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Fragment createFragment(int position) {

        // Any fragment type other than the three listed throws.
        switch (products.get(position).getFragmentType()) {
            case MY_SERVICE_INTERNET:
                return new MyServiceInternetFragment();

            case MY_SERVICE_PHONE:
                return new MyServicePhoneFragment();

            case MY_SERVICE_ADD_ONS:
                return new AddOnsFragment();

            default:
                throw new IllegalStateException(
                        "Unexpected value: " + products.get(position).getFragmentType()
                );
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public long getItemId(int position) {
        return products.get(position).hashCode(); // fragment identity
    }
}
