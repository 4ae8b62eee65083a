/*
 * Keeps a list of editable phone numbers in a RecyclerView, each row with a type spinner, a number
 * field, Save and Delete. Save checks the typed number with AccountNumberUtil.isValidPhone. A bad
 * number goes to the invalid callback with the row's position and text. A good one is written into
 * the item with the chosen type and passed to the context, which must be a
 * PhoneNumberActionListener. Once the screen has done the save or delete, it calls updateItem to
 * record the number as stored or to drop the row.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.PhoneNumberActionListener;
import com.galnodex.ctl_droid_wrap.listeners.ResultCallback;
import com.galnodex.ctl_droid_wrap.model.PhoneNumberEdit;
import com.galnodex.ctl_droid_wrap.util.AccountNumberUtil;

import java.util.List;

/**
 * The alternate numbers being edited: each row has its type, its number, Save and Delete. Save
 * of a number that is not ten digits goes to the invalid callback; otherwise the row asks the
 * screen (a PhoneNumberActionListener) to save or delete it.
 */
public class PhoneNumberAdapter extends RecyclerView.Adapter<PhoneNumberAdapter.PhoneNumberViewHolder> {
    private final Context context;
    private final List<PhoneNumberEdit> items;
    private final ResultCallback invalidCallback;

    public PhoneNumberAdapter(Context context, List<PhoneNumberEdit> items, ResultCallback invalidCallback) {
        this.context = context;
        this.items = items;
        this.invalidCallback = invalidCallback;
    }

    /** A new, empty row to type a number in. */
    public void addItem() {
        items.add(new PhoneNumberEdit(""));
        // The new row is last, so only that position is announced.
        notifyItemInserted(items.size() - 1);
    }

    /** A saved row keeps its number as the stored one; a deleted row leaves the list. */
    public void updateItem(PhoneNumberEdit item, boolean deleted) {
        // indexOf finds the row by the item's equals; an item no longer in the list is ignored.
        int position = items.indexOf(item);
        if (position < 0) {
            return;
        }
        if (deleted) {
            items.remove(position);
            notifyItemRemoved(position);
        } else {
            // After this the row counts as stored, so a later Delete goes to the screen instead of
            // only removing the row.
            item.setOriginalNumber(item.getNumber());
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public PhoneNumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhoneNumberViewHolder(LayoutInflater.from(context).inflate(R.layout.alternate_phone_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneNumberViewHolder holder, int position) {
        PhoneNumberEdit item = items.get(position);
        holder.number.setText(item.getNumber());
        // The index picks an entry of alternate_phone_types, which the holder's spinner adapter
        // was set up with.
        holder.type.setSelection(item.getTypeIndex());
        holder.setSaved(item.getOriginalNumber() != null && !item.getOriginalNumber().isEmpty());
        holder.save.setOnClickListener(view -> {
            // The text is read from the field at tap time and trimmed, so spaces around the number
            // are not kept.
            String typed = holder.number.getText().toString().trim();
            if (!AccountNumberUtil.isValidPhone(typed)) {
                invalidCallback.onResult(holder.getBindingAdapterPosition(), typed);
                return;
            }
            // The number and type go into the item before the screen is told, so both the screen
            // and a later rebind see what was typed.
            item.setNumber(typed);
            item.setTypeIndex(holder.type.getSelectedItemPosition());
            ((PhoneNumberActionListener) context).onPhoneNumberAction(holder.type.getSelectedItem().toString(), item, false,
                    holder.getBindingAdapterPosition());
        });
        holder.delete.setOnClickListener(view -> {
            // A row whose number was never stored is removed here without asking the screen; a
            // stored one goes to the screen to be deleted.
            if (item.getOriginalNumber() == null || item.getOriginalNumber().isEmpty()) {
                updateItem(item, true);
            } else {
                ((PhoneNumberActionListener) context).onPhoneNumberAction(holder.type.getSelectedItem().toString(), item, true,
                        holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PhoneNumberViewHolder extends RecyclerView.ViewHolder {
        final Spinner type;
        final EditText number;
        final View save;
        final View delete;
        private boolean saved;

        PhoneNumberViewHolder(View view) {
            super(view);
            type = view.findViewById(R.id.phoneType);
            number = view.findViewById(R.id.phoneNumber);
            save = view.findViewById(R.id.savePhone);
            delete = view.findViewById(R.id.deletePhone);
            // Each holder gets its own spinner adapter when it is created, so binding only has to
            // set the selection.
            type.setAdapter(ArrayAdapter.createFromResource(view.getContext(), R.array.alternate_phone_types,
                    android.R.layout.simple_spinner_dropdown_item));
        }

        /** The row's number is stored (not being typed). */
        public boolean isSaved() {
            return saved;
        }

        public void setSaved(boolean saved) {
            this.saved = saved;
        }
    }
}
