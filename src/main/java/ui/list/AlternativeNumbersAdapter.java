/*
 * Shows editable alternative phone numbers in a list, each row a number field and a type dropdown,
 * and reports edits to a Listener. Rows are edited in place in the list handed over by setNumbers
 * or built by addNumber, and every row carries a cell type that bindItem turns into enabled,
 * visible and tinted views. Edit, add and done clicks change the cell type of all rows at once, so
 * each such click leaves at most one row editable. A per-row text watcher inserts dashes as digits
 * are typed and writes the number back into the row.
 */
package ui.list;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import java.util.Objects;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import adapters.BaseListAdapter;
import adapter.BaseViewHolder;

import androidx.core.content.ContextCompat;

import app.databinding.AlternateTnItemBinding;

import app.util.FilterableArrayAdapter;

import androidx.viewbinding.ViewBinding;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.uiModel.AlternativeNumbers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AlternativeNumbersAdapter extends BaseListAdapter<AlternativeNumbers> {
    private final Listener listener;
    /**
     * Raised while afterTextChanged edits the text, since its own delete and append fire the
     * watcher again; both callbacks return early while it is set.
     */
    private boolean ignoreTextChange;
    /**
     * Hand-off from beforeTextChanged to afterTextChanged: set when a single dash is being deleted
     * with no selection, together with the dash's index and whether the cursor sat right after it
     * (backspace) or before it (forward delete). Shared by every row's watcher.
     */
    private boolean deleteDash = false;
    private int cursorPosition;
    private boolean cursorAfterDash = false;
    /**
     * Replaced on every bind; each bind builds the same four labels in the same order, so
     * whichever instance is current maps a dropdown position to the same label.
     */
    private FilterableArrayAdapter<String> spinnerAdapter;

    /**
     * The rows, edited in place: the list handed to the adapter is this one, so a change shows
     * after notifyDataSetChanged.
     */
    private List<AlternativeNumbers> items;

    /**
     * Rows are the same number when their contact ids match; the edit state counts as a change.
     */
    private static final DiffUtil.ItemCallback<AlternativeNumbers> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<AlternativeNumbers>() {
                @Override
                public boolean areItemsTheSame(@NonNull AlternativeNumbers oldItem, @NonNull AlternativeNumbers newItem) {
                    return Objects.equals(oldItem.getContactId(), newItem.getContactId());
                }

                @Override
                public boolean areContentsTheSame(@NonNull AlternativeNumbers oldItem, @NonNull AlternativeNumbers newItem) {
                    // Contents match only for the same object; since rows change in place, edits
                    // are redrawn through notifyDataSetChanged rather than found by the diff.
                    return oldItem == newItem;
                }
            };

    public AlternativeNumbersAdapter(Listener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    public void setNumbers(List<AlternativeNumbers> numbers) {
        // The screen's own list: rows added here are the ones the screen saves.
        items = numbers == null ? new ArrayList<>() : numbers;
        submitList(items);
    }

    public interface Listener {
        void onEdit(AlternativeNumbers item, int position);

        void onDone(AlternativeNumbers item, int position);

        void onDelete(AlternativeNumbers item, int position);

        void onNumberChanged(AlternativeNumbers item, int position);
        /**
         * Gets the dropdown's list selection, the number field, its focus state and the field
         * layout's y position cut to an int.
         */
        void onFocusChanged(int selection, View v, boolean b, int y);
    }

    private void bindItem(AlternateTnItemBinding viewBinding, AlternativeNumbers item, int position) {
        Context context = viewBinding.getRoot().getContext();

        //Spinner
        List<String> strings = new ArrayList<>();
        strings.add("Mobile");
        strings.add("Home");
        strings.add("Work");
        strings.add("Other");

        spinnerAdapter = new FilterableArrayAdapter<String>(context, R.layout.item_list_spinner, strings);
        spinnerAdapter.setDropDownViewResource(R.layout.item_list_spinner);
        viewBinding.dropdown.setAdapter(spinnerAdapter);
        viewBinding.dropdown.setFreezesText(false);

        viewBinding.input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.e("AlternateTn", String.valueOf(viewBinding.inputLayout.getY()));
                int position = (int) viewBinding.inputLayout.getY();
                if (listener != null) {
                    listener.onFocusChanged(viewBinding.dropdown.getListSelection(), v, hasFocus, position);
                }
            }
        });

        // DEFAULT shows tinted, enabled edit and delete icons over read-only fields; DISABLE greys
        // and disables those icons; EDITING opens the fields and swaps the icons for the done
        // button; FIRST_PHONE_NO opens the fields with no button and hides the icons while keeping
        // their space.
        switch (item.getCellType()) {
            case DEFAULT:
                viewBinding.clearIcon.setColorFilter(ContextCompat.getColor(context, R.color.icon_tint), PorterDuff.Mode.MULTIPLY);
                viewBinding.icon.setColorFilter(ContextCompat.getColor(context, R.color.icon_tint), PorterDuff.Mode.MULTIPLY);
                viewBinding.button.setVisibility(View.GONE);
                viewBinding.clearIcon.setVisibility(View.VISIBLE);
                viewBinding.icon.setVisibility(View.VISIBLE);
                viewBinding.clearIcon.setEnabled(true);
                viewBinding.icon.setEnabled(true);
                viewBinding.input.setEnabled(false);
                viewBinding.dropdownLayout.setEnabled(false);
                break;

            case DISABLE:
                viewBinding.clearIcon.setColorFilter(ContextCompat.getColor(context, R.color.light_gray), PorterDuff.Mode.MULTIPLY);
                viewBinding.icon.setColorFilter(ContextCompat.getColor(context, R.color.light_gray), PorterDuff.Mode.MULTIPLY);
                viewBinding.button.setVisibility(View.GONE);
                viewBinding.clearIcon.setVisibility(View.VISIBLE);
                viewBinding.icon.setVisibility(View.VISIBLE);
                viewBinding.input.setEnabled(false);
                viewBinding.dropdownLayout.setEnabled(false);
                viewBinding.clearIcon.setEnabled(false);
                viewBinding.icon.setEnabled(false);
                break;

            case EDITING:
                viewBinding.input.setEnabled(true);
                viewBinding.dropdownLayout.setEnabled(true);
                viewBinding.button.setVisibility(View.VISIBLE);
                viewBinding.clearIcon.setVisibility(View.GONE);
                viewBinding.icon.setVisibility(View.GONE);
                break;

            case FIRST_PHONE_NO:
                viewBinding.input.setEnabled(true);
                viewBinding.dropdownLayout.setEnabled(true);
                viewBinding.button.setVisibility(View.GONE);
                viewBinding.clearIcon.setVisibility(View.INVISIBLE);
                viewBinding.icon.setVisibility(View.INVISIBLE);
                break;
        }

        // Both texts are set after the cell type is applied, so a disabled field still shows the
        // stored value.
        // A reused row first drops the watcher of the number it showed before.
        if (viewBinding.input.getTag() instanceof TextWatcher) {
            // Without this, the setText below would fire the previous watcher and write this row's
            // number into the item the view showed before.
            viewBinding.input.removeTextChangedListener((TextWatcher) viewBinding.input.getTag());
        }
        viewBinding.input.setText(item.getPhoneNumber());
        // Passing false keeps the dropdown from filtering or opening on the restored label.
        viewBinding.dropdown.setText(item.getOldSpinnerPosition(), false);

        viewBinding.clearIcon.setOnClickListener(v -> onEditClicked(item, position, v));
        viewBinding.button.setOnClickListener(v -> onDoneClicked(item, position, v));
        viewBinding.icon.setOnClickListener(v -> onDeleteClicked(item, position, v));
        ((AutoCompleteTextView) viewBinding.dropdownLayout.getEditText())
                .setOnItemClickListener((parent, view, position1, id) ->
                        onTypeSelected(item, viewBinding, position, parent, view, position1, id));

        // Formats the number with dashes; deleting a dash also deletes the digit next to it.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ignoreTextChange) {
                    return;
                }

                int selectionStart = Selection.getSelectionStart(s);
                int selectionEnd = Selection.getSelectionEnd(s);

                // Only a one-character deletion of a dash with a collapsed cursor counts. Example:
                // "555-" with the cursor at 4 and a backspace gives start 3, so cursorPosition is
                // 3 and cursorAfterDash is true.
                if (s.length() > 1 && count == 1 && after == 0 && s.charAt(start) == '-' && selectionStart == selectionEnd) {
                    deleteDash = true;
                    cursorPosition = start;
                    cursorAfterDash = selectionStart == start + 1;
                } else {
                    deleteDash = false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ignoreTextChange) {
                    return;
                }

                ignoreTextChange = true;

                // Continuing the example, the text is now "555"; the character at index 2 is
                // deleted, leaving "55". A forward delete instead removes the digit that followed
                // the dash.
                if (deleteDash && cursorPosition > 0) {
                    if (cursorAfterDash) {
                        if (cursorPosition - 1 < s.length()) {
                            s.delete(cursorPosition - 1, cursorPosition);
                        }
                    } else {
                        if (cursorPosition < s.length()) {
                            s.delete(cursorPosition, cursorPosition + 1);
                        }
                    }
                }

                // Checks length only: typing the third digit gives "555" and a dash is appended,
                // "555-"; the seventh character gives "555-123" and then "555-123-".
                if (s.length() == 3 || s.length() == 7) {
                    s.append('-');
                }

                ignoreTextChange = false;
                // The trimmed text, dashes included, is what the row stores.
                item.setPhoneNumber(s.toString().trim());
                if (AlternativeNumbersAdapter.this.listener != null) {
                    AlternativeNumbersAdapter.this.listener.onNumberChanged(item, position);
                }
            }
        };
        // The tag keeps the watcher so the next bind of this view can remove it.
        viewBinding.input.setTag(watcher);
        viewBinding.input.addTextChangedListener(watcher);
    }

    private void onEditClicked(AlternativeNumbers item, int position, View v) {
        // Every row is greyed first, then this one reopened; all rows change state, hence the full
        // redraw. Needs items set by setNumbers or addNumber.
        setCellTypeForAll(AlternativeNumbers.CellType.DISABLE);
        item.setCellType(AlternativeNumbers.CellType.EDITING);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onEdit(item, position);
        }
    }

    private void onDoneClicked(AlternativeNumbers item, int position, View v) {
        // A row that came from addNumber is removed from the list at its bound position.
        if(item.isDataLocallyAdded()) {
            removeAt(position);
        }
        setCellTypeForAll(AlternativeNumbers.CellType.DEFAULT);
        // Set separately because a removed row is no longer reached by the loop above.
        item.setCellType(AlternativeNumbers.CellType.DEFAULT);
        if (listener != null) {
            listener.onDone(item, position);
        }
    }

    private void onDeleteClicked(AlternativeNumbers item, int position, View v) {
        if (listener != null) {
            listener.onDelete(item, position);
        }
    }

    private void onTypeSelected(AlternativeNumbers item, AlternateTnItemBinding viewBinding, int position, AdapterView parent, View view, int position1, long id) {
        // Stores the label, not the index: position 2 gives "Work". The field is re-read so the
        // stored number matches what is shown.
        item.setOldSpinnerPosition(spinnerAdapter.getItem(position1));
        item.setPhoneNumber(viewBinding.input.getText().toString().trim());
        if (listener != null) {
            listener.onNumberChanged(item, position);
        }
    }

    @Override
    public ViewBinding onCreateBinding(ViewGroup parent, int viewType) {
        return AlternateTnItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public void addNumber(boolean isEmptyList) {
        if (items == null) {
            items = new ArrayList<>();
            submitList(items);
        }
        AlternativeNumbers item = new AlternativeNumbers();
        item.setDataLocallyAdded(true);
        setCellTypeForAll(AlternativeNumbers.CellType.DISABLE);
        // A random id keeps the new row distinct from every other under the id check in
        // DIFF_CALLBACK.
        item.setContactId(UUID.randomUUID().toString());
        // FIRST_PHONE_NO when the list was empty, otherwise EDITING, with every existing row
        // already disabled.
        item.setCellType(isEmptyList ? AlternativeNumbers.CellType.FIRST_PHONE_NO
                : AlternativeNumbers.CellType.EDITING);
        items.add(item);
        // The list object is already submitted and is changed in place, so this redraw is what
        // shows the new row.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(AlternativeNumbers item, ViewBinding viewBinding, int position) {
        // Bindings of any other type are left unbound.
        if (viewBinding instanceof AlternateTnItemBinding)
            bindItem((AlternateTnItemBinding) viewBinding, item, position);
    }

    @Override
    public void onViewRecycled(BaseViewHolder<AlternativeNumbers> holder) {
        if (holder.getBinding() instanceof AlternateTnItemBinding) {
            ((AlternateTnItemBinding) holder.getBinding()).input.removeTextChangedListener(null);
        }
        super.onViewRecycled(holder);
    }

    public void removeAt(int position) {
        // Later rows move up by one; the range notice rebinds them so their click handlers get
        // their new positions.
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size());
    }

    public void setCellTypeForAll(AlternativeNumbers.CellType cellType) {
        // Changes state only; redrawing is left to callers.
        for (AlternativeNumbers alternativeNumbers : items) {
            alternativeNumbers.setCellType(cellType);
        }
    }
}
