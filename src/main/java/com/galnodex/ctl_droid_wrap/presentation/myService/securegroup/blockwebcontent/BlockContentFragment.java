/*
 * Shows a block-web-content form for one group as a RecyclerView of three option lists joined in a
 * ConcatAdapter, and routes user choices and save results through BlockContentViewModel. onCreate
 * reads the group and flow arguments, loads data and builds the adapters once per instance.
 * onViewCreated binds the view, subscribes to events and results, and attaches the adapters.
 * Adapter callbacks update the view model and the save button, and a sort choice reorders the two
 * option lists. A save either dismisses the screen and posts a result to the parent fragment
 * manager or shows an error dialog.
 */
package com.galnodex.ctl_droid_wrap.presentation.myService.securegroup.blockwebcontent;

import app.databinding.BlockContentBinding;
import app.error.ResponseFailureException;
import app.error.ResponseIoException;
import app.ui.ToolbarTitleVisibilityListener;
import app.ui.VisibilityMode;
import app.util.DialogLauncher;
import app.util.MenuUtils;
import app.base.ScreenController;
import common.Resource;
import analytics.AnalyticsTracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.blockcontent.BlockContent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BlockContentFragment extends HiltBaseFragment<BlockContentViewModel> {
    /**
     * Fragment-manager key shared by the error dialog launched on a failed save and the result
     * listener registered for it.
     */
    private static final String BLOCK_CONTENT_TAG = "BlockContentFragment";

    /**
     * Null when the attaching context is not a ScreenController; every use checks for that first.
     */
    private ScreenController host;

    private BlockContentBinding binding;
    /**
     * Settings rows always come first, and the primary and secondary lists follow in the order the
     * sort type picks.
     */
    private ConcatAdapter concatAdapter;
    private BlockContentAdapter settingsAdapter;
    private BlockContentAdapter primaryAdapter;
    private BlockContentAdapter secondaryAdapter;

    /**
     * Runs once per fragment instance, from onCreate, so the adapters outlive view recreation;
     * refreshAdapters needs them to exist. Isolated view types keep each child's view-type numbers
     * from clashing, and PREVENT_WHEN_EMPTY holds back scroll-state restoration until a list has
     * items.
     */
    private void setupAdapters() {
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(true)
                .build();
        concatAdapter = new ConcatAdapter(config);

        settingsAdapter = new BlockContentAdapter(getContext(), adapterListener);
        settingsAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        primaryAdapter = new BlockContentAdapter(getContext(), adapterListener);
        primaryAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        secondaryAdapter = new BlockContentAdapter(getContext(), adapterListener);
        secondaryAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    /**
     * One listener for all three adapters, so a position is relative to whichever adapter fired;
     * onOptionSelected treats positions 0 and 1 as the toggles for the primary and secondary
     * lists.
     */
    private final BlockContentAdapter.ItemListener adapterListener = new BlockContentAdapter.ItemListener() {

        @Override
        public void onItemCheckedChanged(int position, boolean isChecked) {
            updateSaveButton();
        }

        @Override
        public void onOptionSelected(int position, boolean isChecked) {
            viewModel.selectOption(position, isChecked);
            if (position == 0 && primaryAdapter != null) {
                // Submits null first so the following list is not the one the adapter already
                // holds, and the rows for the toggled option are shown afresh.
                primaryAdapter.submitList(null);
                primaryAdapter.submitList(viewModel.getPrimaryOptions());
            } else if (position == 1 && secondaryAdapter != null) {
                secondaryAdapter.submitList(null);
                secondaryAdapter.submitList(viewModel.getSecondaryOptions());
            }
            updateSaveButton();
        }

        @Override
        public void onSortClicked(View view, BlockContent item) {
            // Popup labels come from buildOptionLabels and are matched below by their text.
            MenuUtils.addMenuStrings(requireContext(), view, buildOptionLabels(), new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    int oldValue = item.mSortType;
                    // Maps the chosen label to a sort type: block_notblock gives 0, any other
                    // label gives 1. For example, picking notblock_blocked on an item at 0 sets 1,
                    // stores it in the view model and reorders the lists.
                    int newValue = !menuItem.getTitle().equals(getString(R.string.block_notblock)) ? 1 : 0;
                    item.mSortType = newValue;
                    // Picking the order already in effect still writes it to the item but skips
                    // the view-model update and the rebuild.
                    if (oldValue != newValue) {
                        viewModel.setSortType(newValue);
                        refreshAdapters();
                    }
                    return true;
                }
            });
        }
    };


    @Override
    public void onAttach(@NonNull Context context) {
        // The base class performs its one-time injection here, so analytics is set before onCreate
        // uses it.
        super.onAttach(context);
        try {
            // A context that is not a ScreenController throws ClassCastException; it is printed
            // and host stays null.
            host = (ScreenController) context;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Inject
    AnalyticsTracker analytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics.trackPage("my_services|internet|group_details|block_web_content|form");
        // The provider uses the Hilt-backed default factory from the base class and keeps the same
        // view model across configuration changes.
        viewModel = new ViewModelProvider(this).get(BlockContentViewModel.class);
        // Without arguments, group and flow are never set; a missing key reads as an empty string.
        if (getArguments() != null) {
            viewModel.setGroupAndFlow(
                    getArguments().getString("group-id", ""),
                    getArguments().getString("flow", ""));
        }
        // Loading starts before any view exists; its results reach the observers set up in
        // onViewCreated.
        viewModel.loadData();
        setupAdapters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BlockContentBinding.inflate(inflater, container, false);
        // Applies only when shown as a dialog: a transparent window background and navigation bar
        // let the layout draw its own background.
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setNavigationBarColor(Color.TRANSPARENT);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.appBar.addOnOffsetChangedListener(new ToolbarTitleVisibilityListener(binding.footerText, getString(R.string.block_web_content_title)));
        // Observers use the view lifecycle owner, so they stop with this view and are added again
        // for each new view.
        observeLoadingState();
        observeResult();
        registerResultListener();
        // Hands a view intent for the help page to the host along with the
        // your_device_needs_web_browser text; nothing happens without a host.
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.trackAction("my_services|internet|group_details|block_web_content|form",
                        "my_services|internet|group_details|block_web_content|form|link|learn_more");
                String url = "https://www.provider.example/home/help/internet/secure-wifi/manage-devices-with-Secure-WiFi.html#blockwebcontent";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (host != null) {
                    host.shareContent(intent, getString(R.string.your_device_needs_web_browser));
                }
            }
        });
        // This button starts the save, and updateSaveButton controls whether it is enabled.
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.trackAction("my_services|internet|group_details|block_web_content|form",
                        "my_services|internet|group_details|block_web_content|form|button|save");
                viewModel.saveChanges();
            }
        });
        // Fills the adapters from the view model and attaches them to the RecyclerView of this
        // binding.
        refreshAdapters();
    }

    private void observeLoadingState() {

        viewModel.getEvents().observe(getViewLifecycleOwner(), new Observer<BlockContentEvent>() {
            @Override
            public void onChanged(BlockContentEvent event) {
                // Only ProgressEvent is acted on: SHOW calls clearInput and any other status calls
                // showProgress on the host.
                if (event instanceof BlockContentEvent.ProgressEvent) {
                    BlockContentEvent.ProgressEvent progressEvent = (BlockContentEvent.ProgressEvent) event;
                    if (progressEvent.status == VisibilityMode.SHOW) {
                        if (host != null) {
                            host.clearInput();
                        }
                    } else {
                        if (host != null) {
                            host.showProgress();
                        }
                    }
                }
            }
        });
    }

    private void observeResult() {
        viewModel.getResult().observe(getViewLifecycleOwner(), new Observer<Resource<BlockContentResult>>() {
            @Override
            public void onChanged(Resource<BlockContentResult> resource) {
                // A null result means there is no content left to handle, so a repeated delivery
                // does nothing.
                BlockContentResult result = resource.getContentIfNotHandled();
                if (result == null) {
                    return;
                }

                // Without a host no outcome is handled, including the dismissal after a successful
                // save.
                if (host != null) {
                    host.showProgress();
                } else {
                    return;
                }

                // A cause takes priority over any code: ResponseFailureException retries,
                // ResponseIoException refreshes, and anything else only hides loading. In each
                // case the switch is skipped.
                if (result.cause != null) {
                    if (result.cause instanceof ResponseFailureException) {
                        host.retry();
                    } else if (result.cause instanceof ResponseIoException) {
                        host.refresh();
                    } else {
                        host.hideLoading();
                    }
                    return;
                }

                int errorcode = ((BlockContentResult.Error) result).code;
                // Codes other than these two cases fall through with no action.
                switch (errorcode) {
                    case BlockContentResult.CODE_SAVED:
                        // Dismisses, then posts identifier-key 301 under the GroupDetailsFragment
                        // key so a listener on that key can react to the saved change.
                        dismiss();
                        Bundle args = new Bundle();
                        args.putInt("identifier-key", 301);
                        getParentFragmentManager().setFragmentResult("GroupDetailsFragment", args);
                        break;

                    case BlockContentResult.CODE_FAILED:
                        String message = getString(R.string.error_update_web_contents);
                        String dialogTitle = "";
                        // Request code 401 under BLOCK_CONTENT_TAG ties the dialog's answer to the
                        // listener set in registerResultListener.
                        DialogLauncher.showMaterialOneActionDialog(getParentFragmentManager(), BLOCK_CONTENT_TAG,
                                401, dialogTitle, message, getString(R.string.ok));
                        viewModel.resetSaveState();
                        break;
                }
            }
        });
    }

    private void registerResultListener() {
        // Registered with the view lifecycle owner, so a new registration under the same key takes
        // its place each time the view is recreated.
        getParentFragmentManager().setFragmentResultListener(BLOCK_CONTENT_TAG,
                getViewLifecycleOwner(), new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        requestKey.equals(BLOCK_CONTENT_TAG);
                    }
                });
    }

    /**
     * Matched by text in onSortClicked: block_notblock stands for sort type 0 and notblock_blocked
     * for 1.
     */
    private List<String> buildOptionLabels() {
        List<String> optionLabels = new ArrayList<>();
        optionLabels.add(getString(R.string.block_notblock));
        optionLabels.add(getString(R.string.notblock_blocked));
        return optionLabels;
    }

    private void refreshAdapters() {
        // Re-append the two option lists in the order given by the current sort type
        concatAdapter.addAdapter(settingsAdapter);
        concatAdapter.removeAdapter(primaryAdapter);
        concatAdapter.removeAdapter(secondaryAdapter);
        // Sort type 0 puts primary first and makes only it selectable. After a switch to 1, the
        // order is settings, secondary, primary, with only secondary selectable.
        if (viewModel.getSortType() == 0) {
            concatAdapter.addAdapter(primaryAdapter);
            concatAdapter.addAdapter(secondaryAdapter);
            primaryAdapter.setSelectable(true);
            secondaryAdapter.setSelectable(false);
        } else {
            concatAdapter.addAdapter(secondaryAdapter);
            concatAdapter.addAdapter(primaryAdapter);
            primaryAdapter.setSelectable(false);
            secondaryAdapter.setSelectable(true);
        }
        // Setting the same concat adapter again connects it to a RecyclerView recreated with a new
        // binding.
        binding.recyclerView.setAdapter(concatAdapter);
        settingsAdapter.submitList(viewModel.getSettingsOptions());
        primaryAdapter.submitList(viewModel.getPrimaryOptions());
        secondaryAdapter.submitList(viewModel.getSecondaryOptions());
        updateSaveButton();
    }

    private void updateSaveButton() {
        // Enables the button wired to saveChanges from the view model's current state; it runs
        // after every check change, every option change and every rebuild.
        binding.cancelButton.setEnabled(viewModel.isSaveEnabled());
    }

    public static BlockContentFragment newInstance(String requestKey, int requestCode,
                                                   String groupId, String flow) {
        // onCreate reads group-id and flow back from these arguments.
        Bundle args = buildArguments(requestKey, requestCode, groupId, flow);
        BlockContentFragment fragment = new BlockContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle buildArguments(String requestKey, int requestCode,
                                        String groupId, String flow) {
        // Builds a new bundle each call; the group-id and flow keys must match those read in
        // onCreate.
        Bundle args = new Bundle();
        args.putString("request-key", requestKey);
        args.putInt("identifier-key", requestCode);
        args.putString("group-id", groupId);
        args.putString("flow", flow);
        return args;
    }
}
