/*
 * Binds each ContactMitigationItem into an inflated contact row. The row gets the item's
 * description as text, an image looked up by drawable name and loaded with Glide, and a click
 * handler on the row layout that passes the item to the listener given at construction. The base
 * list adapter calls createBinding and then bind for each row, and bind skips any binding that is
 * not an ItemContactBinding.
 */
package app.adapter;

import app.databinding.ItemContactBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.galnodex.ctl_droid_wrap.model.uiModel.home.ContactMitigationItem;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseListAdapter2;

public class ContactMitigationItemAdapter extends BaseListAdapter2<ContactMitigationItem> {

    private final ContactMitigationListener itemClickListener;

    public interface ContactMitigationListener {

        void onItemClick(ContactMitigationItem item);
    }
    /**
     * Protected, so only code in this package can build it, such as TipsAdapter. The listener is
     * kept for the adapter's lifetime and is called on every row click.
     */
    protected ContactMitigationItemAdapter(DiffUtil.ItemCallback<ContactMitigationItem> diffCallback, ContactMitigationListener itemClickListener) {

        super(diffCallback);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewBinding createBinding(ViewGroup parent, int viewType) {

        return ItemContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bind(ContactMitigationItem item, ViewBinding viewBinding, int position) {

        if (viewBinding instanceof ItemContactBinding) {
            bindItem((ItemContactBinding) viewBinding, item);
        }
    }

    private void bindItem(ItemContactBinding binding, ContactMitigationItem item) {
        Context context = binding.getRoot().getContext();
        binding.contactName.setText(item.getDescription());
        Glide.with(context)
                .load(getDrawableId(context, item.getImage()))
                .into(binding.contactImage);

        // A new listener is set on each bind and captures the current item, so a recycled row
        // reports the item it now shows.
        binding.contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemClickListener.onItemClick(item);
            }
        });
    }
    /**
     * Looks up a drawable by its resource name in this app's package. getIdentifier returns 0 when
     * no drawable has that name.
     */
    public int getDrawableId(Context context,String value) {
        return context.getResources().getIdentifier(value, "drawable", context.getPackageName());
    }
}
