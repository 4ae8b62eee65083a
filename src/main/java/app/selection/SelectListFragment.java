/*
 * Dialog fragment that shows a titled, selectable list and reports the clicked position to its
 * parent fragment manager. newInstance puts the title and selected position in the arguments, but
 * puts the item list in the PrefsStore singleton under one fixed key. onCreate reads both back.
 * onCreateView inflates the binding, makes the window transparent, fills the RecyclerView and
 * wires the close tap. Because every instance uses the same store key, a second newInstance call
 * before the first fragment's onCreate replaces the first fragment's list.
 */
package app.selection;

import app.databinding.DialogStateSelectionBinding;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;

import app.base.BaseViewModelFragment;

import app.prefs.PrefsStore;

import ui.wifilist.SsidListAdapter;

import items.SelectItem;

public class SelectListFragment extends BaseViewModelFragment {
    private static final String TAG = SelectListFragment.class.getSimpleName();
    private String title = "";
    private ArrayList<SelectItem<?>> items;
    /**
     * A value of -1 means nothing is selected, and populateList then skips the scroll.
     */
    private int selectedPosition = -1;
    private DialogStateSelectionBinding binding;

    private void setupClickListeners() {
        // Tapping the root layout dismisses the dialog without sending any result.
        binding.constraintRoot.setOnClickListener(this::onCloseClicked);
    }

    private void populateList() {
        binding.titleText.setText(title);
        SsidListAdapter adapter = new SsidListAdapter(this::onItemClicked, items, selectedPosition);
        binding.recyclerList.setAdapter(adapter);
        if(selectedPosition != -1){
            binding.recyclerList.scrollToPosition(selectedPosition);
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * The result is posted under the request key equal to the class's simple name, with the
     * position stored as BUNDLE_KEY_CLICKED_POSITION. The text is only logged.
     */
    private void onItemClicked(int clickedPosition, String text) {

        Log.e(TAG, clickedPosition + " " + text);
        dismiss();
        Bundle result = new Bundle();
        result.putInt("BUNDLE_KEY_CLICKED_POSITION", clickedPosition);
        getParentFragmentManager().setFragmentResult(SelectListFragment.class.getSimpleName(), result);
    }

    public static SelectListFragment newInstance(String title, ArrayList<SelectItem<?>> items, int selPos) {
        SelectListFragment f = new SelectListFragment();
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_title", title);
        // The list is handed over through the shared store instead of the arguments bundle
        PrefsStore.getInstance().put("BUNDLE_KEY_STATE_LIST",items);
        args.putInt("BUNDLE_KEY_SELECTED_POS", selPos);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("BUNDLE_KEY_title");
            selectedPosition = getArguments().getInt("BUNDLE_KEY_SELECTED_POS");
        }
        // The list is read outside the arguments check, so it loads even without arguments. The
        // cast is unchecked, and items is null if nothing was stored.
        items = (ArrayList<SelectItem<?>>) PrefsStore.getInstance().get("BUNDLE_KEY_STATE_LIST");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogStateSelectionBinding.inflate(inflater, container, false);
        Window w = getDialog() != null ? getDialog().getWindow() : null;
        if (w != null) {
            w.setNavigationBarColor(Color.TRANSPARENT);
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setStatusBarColor(Color.TRANSPARENT);
        }
        // Both calls use binding, so they must come after the inflate above.
        populateList();
        setupClickListeners();
        return binding.getRoot();
    }
}
