package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.adapter.CategoryAdapter;
import com.galnodex.ctl_droid_wrap.binding.ValroVoBlockWebContentBinding;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.CategoryClickListener;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.Category;
import com.galnodex.ctl_droid_wrap.model.CategoryListResponse;
import com.galnodex.ctl_droid_wrap.model.DeviceGroup;
import com.galnodex.ctl_droid_wrap.viewmodel.ValroVoBlockWebContentViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen that lists web-content categories for one profile, shown as checkboxes. A checked box
 * means the category is blocked. Saving sends only the categories whose state differs from what
 * the server first reported.
 */
public class ValroVoBlockWebContentActivity extends BaseActivity {
    private ValroVoBlockWebContentBinding binding;
    private RecyclerView recyclerView;
    private CategoryAdapter adapter;
    /**
     * Shared with the adapter by reference, so it must be mutated in place and never reassigned.
     * The adapter reads the same list object it was given.
     */
    private List<Category> categories = new ArrayList<>();
    private Category selectedCategory = null;
    private ValroVoBlockWebContentViewModel viewModel;
    private DeviceGroup profile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secure_wifi_block_web_content);
        viewModel = new ViewModelProvider(this).get(ValroVoBlockWebContentViewModel.class);
        binding.setViewModel((viewModel));

        // Keeps an existing UI state across configuration changes, because the ViewModel outlives
        // the activity. It is only rebuilt on a fresh start or when the ViewModel has none.
        if (savedInstanceState == null || viewModel.getUiState() == null){
            viewModel.initUiState();
        }

        //initialize
        initialize();
        // The analytics page name is the pipe-separated path also used as the prefix of the click
        // and error names below.
        appManager.trackPage("my_products|internet|manage_groups|group_details|block_web_content");
    }

    /**
     * Observe the 'select all' toggle. <br>
     * Select or deselect every category & refresh the adapter.
     */
    private void observeSelectAllToggle() {
        viewModel.getSelectAllEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean helpStatus) {
                // The toggle flips on the ViewModel's stored flag, not on the event value, which
                // is ignored. If the flag and the checkboxes drift apart, one tap may appear to do
                // nothing.
                boolean previousSelectionState = viewModel.isAllSelected();
                if (previousSelectionState) { //all were selected
                    //deselect every category
                    viewModel.setAllSelected(false);
                    for(Category category : categories){
                        category.setSelected(false);
                    }
                    binding.selectAllIcon.setImageResource(R.drawable.ic_unchecked_img);
                } else { //not all were selected
                    //select every category
                    viewModel.setAllSelected(true);
                    for(Category category : categories){
                        category.setSelected(true);
                    }
                    binding.selectAllIcon.setImageResource(R.drawable.ic_checked);
                }

                //check for changes between initial selection & current selection
                boolean haveChangesBeenMade = false;
                // Changes exist only when at least one category differs from its initial state.
                // Selecting all when every category was already blocked therefore leaves "changes
                // made" false.
                for(Category category : categories){
                    if(category.isSelected() != category.isInitiallySelected()) {
                        haveChangesBeenMade = true;
                        break;
                    }
                }
                // getUiState() is assumed non-null here, which onCreate guarantees through
                // initUiState().
                viewModel.getUiState().setChangesMade(haveChangesBeenMade);
                //refresh the list to show the changes.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Save the category selection for this profile.
     */
    private void saveChanges() {
        //display progress overlay
        showProgress();

        //get the list of allowed & denied categories for this profile.
        JSONArray categoriesAllowedJSON = new JSONArray();
        // Only toggled categories are sent. A category checked now but unchecked at load goes to
        // "denied"; the reverse goes to "allowed". Untouched categories appear in neither array,
        // so the request is a diff. For example, if category 5 was initially allowed and is now
        // checked, the payload is denied=[5], allowed=[].
        JSONArray categoriesDeniedJSON = new JSONArray();
        for(Category category : categories) {
            // Checked means blocked, so a newly checked category is denied.
            if(category.isSelected() && category.isSelected() != category.isInitiallySelected()){ //denied by user choice
                categoriesDeniedJSON.put(category.getId());
            } else if(!category.isSelected() && category.isSelected() != category.isInitiallySelected()) { //allowed by user choice
                categoriesAllowedJSON.put(category.getId());
            }
        }

        //parameters for the EAM service.
        JSONObject param = new JSONObject();
        // Any failure building the parameters is swallowed, and the call still goes out with
        // whatever fields were set. A null profile makes getMemberId() throw here, so member_id
        // and the arrays would be missing.
        try {
            param.put("wtn",getWtn());
            param.put("member_id", profile.getMemberId());
            param.put("allowed", categoriesAllowedJSON);
            param.put("denied", categoriesDeniedJSON);
        } catch (Exception ignored) { }

        //call api
        callApi("POST", "https://eam.example/eam/api/McAfee/updateCategoryListOfProfile.do", param.toString(), true, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                hideProgress();
                // Default message, used when the response yields neither a success status nor a
                // message. It names the endpoint so the tracked error can be told apart.
                String errorMessage = getResources().getString(R.string.response_string_is_null_from_api) + "updateCategoryListOfProfile.do";
                boolean success = false;
                try {
                    // get appropriate error message from response & check for API failure
                    JSONObject statusObj = new JSONObject(response);
                    Gson parser = new GsonBuilder().create();
                    ApiResponse apiResponse = null;
                    // Some responses wrap the status in a "statusInfo" object and others carry it
                    // at the top level. The test is a plain substring check on the raw text, so
                    // any occurrence of that word selects the wrapped form.
                    if (response.contains("statusInfo")) {
                        apiResponse = parser.fromJson(statusObj.get("statusInfo").toString(), ApiResponse.class);
                    } else {
                        apiResponse = parser.fromJson(response, ApiResponse.class);
                    }
                    // Only a status of "success" (case-insensitive) closes the screen. Anything
                    // else falls through to the error dialog in the finally block.
                    if (apiResponse != null && apiResponse.getStatus() != null && apiResponse.getStatus().equalsIgnoreCase("success")) {
                        success = true;
                        //close activity...
                        finish();
                    } else if (apiResponse != null && apiResponse.getStatus() != null && !TextUtils.isEmpty(apiResponse.getMessage())) {
                        errorMessage = apiResponse.getMessage();
                    }
                } catch (Exception e) {
                    // A parse failure replaces the message with the exception text, which is then
                    // only tracked. The dialog always shows a fixed resource string.
                    errorMessage = e.getMessage();
                } finally {
                    if (!success) {
                        //errorMessage found in response received from API or exception block
                        showUpdateCategoryListError(errorMessage);
                    }
                }
            }

            @Override
            public void onFailure(String apiError) {
                // The progress overlay is not hidden on this path, unlike in onSuccess.
                showUpdateCategoryListError(apiError);
            }
        });
    }

    private void showUpdateCategoryListError(String errorMessage) {
        // The opening "[" after the colon is never closed. The same format is used by
        // showCategoryListError.
        appManager.trackError("my_products|internet|manage_groups|group_details|block_web_content:[" + errorMessage);
        String errorDisplayMessage = this.getResources().getString(R.string.update_category_list_error_display);
        showErrorDialog(errorDisplayMessage, true);
    }

    /**
     * Get the profile object & initialize the UI elements of the screen
     */
    private void initialize() {

        //get the profile data
        if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("profileObject") != null) {
            // profile stays null when the extra is absent. The request builders below then lose
            // member_id through their swallowed exceptions.
            profile = getIntent().getExtras().getParcelable("profileObject");
        }

        //setup the structure of the recyclerview
        setupRecyclerView();

        // observe button clicks
        observeCancel();
        // Observers are registered before fetching, so the buttons are wired even while the list
        // is still empty.
        observeSaveChanges();
        observeSelectAllToggle();
        observeMoreHelpTopics();
        observeGetHelp();

        //call the service that provides the category data
        fetchCategoryList();

        //hide the bottom navigation
        binding.bottomNavigation.hide();

        //show My Products nav button as highlighted.
        binding.navigationBar.setMyProducts(true);
    }

    /**
     * Observe the save changes event.
     */
    private void observeSaveChanges() {
        viewModel.getSaveChangesEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean saveChanges) {
                //hit updateCategoryList api
                appManager.trackClick("my_products|internet|manage_groups|group_details|block_web_content|button|save_changes");
                saveChanges();
            }
        });
    }

    /**
     * Make the call to the Webservice to pull the Category listing.
     */
    private void fetchCategoryList() {
        // Uses the same wtn and member_id pair as the save request, with the same silent handling
        // of failures.
        JSONObject param = new JSONObject();
        try {
            param.put("wtn", getWtn());
            param.put("member_id", profile.getMemberId());
        } catch (Exception ignored) { }

        showProgress();
        callApi("POST", "https://eam.example/eam/api/McAfee/getCategoriesListForProfile.do", param.toString(), true, new ApiCallback() {
            @Override
            public void onSuccess(String response) {
                hideProgress();
                // The fallback message names getCategoryListForDevice.do, while the request goes
                // to getCategoriesListForProfile.do.
                String errorMessage = getResources().getString(R.string.response_string_is_null_from_api) + "getCategoryListForDevice.do";
                boolean success = false;
                try {
                    CategoryListResponse categoryListResponse = null;
                    Gson parser = new GsonBuilder().create();
                    try {
                        categoryListResponse = parser.fromJson(response, CategoryListResponse.class);
                    } catch (Exception e) {
                        errorMessage = e.getMessage();
                    }
                    // Success requires a non-empty category list as well as a "success" status. An
                    // empty list is treated as an error. getStatus() is not null-checked, so a
                    // null status throws and is reported through the outer catch.
                    if (categoryListResponse != null
                            && categoryListResponse.getData() != null
                            && categoryListResponse.getData().getCategories() != null
                            && categoryListResponse.getData().getCategories().size() > 0
                            && categoryListResponse.getStatusInfo() != null
                            && categoryListResponse.getStatusInfo().getStatus().equalsIgnoreCase("success")) {

                        success = true;
                        //store the response
                        appManager.setCategoryListResponse(categoryListResponse);

                        // load the category data to the list.
                        loadCategories(categoryListResponse);

                    } else if (categoryListResponse != null && categoryListResponse.getStatusInfo() != null && !TextUtils.isEmpty(categoryListResponse.getStatusInfo().getMessage())) {
                        errorMessage = categoryListResponse.getStatusInfo().getMessage();
                    }
                } catch (Exception e) {
                    errorMessage = e.getMessage();
                } finally {
                    if (!success) {
                        //errorMessage found in response received from API or exception block
                        showCategoryListError(errorMessage);
                    }
                }
            }

            @Override
            public void onFailure(String apiError) {
                showCategoryListError(apiError);
            }
        });
    }

    /**
     * Set-up the basic recyclerview structure - layout Manager, DividerItemDecoration
     * Adapter instance will be created here, but the data is set/bound later.
     */
    private void setupRecyclerView() {
        recyclerView = this.binding.categoriesRecyclerView; //recycler view
        //linear layout - vertical - (default)
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //setup a line separator as the decorator
        DividerItemDecoration decoration = new DividerItemDecoration(this.getApplicationContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        //instantiate a new adapter, bind to recycler view.
        setupAdapter();
    }

    /**
     * Instantiate the adapter if it is null, otherwise notify it of data changes.
     */
    private void setupAdapter() {
        //instantiate a new adapter, bind to recycler view.
        //if there is already an instance of the adapter, call notifyDataSetChanged instead.
        if (adapter == null) {
            // The adapter receives the activity's own list instance, which is why loadCategories
            // adds to that list instead of replacing it.
            adapter = new CategoryAdapter(this, categories, new CategoryClickListener() {
                @Override
                public void onItemClick(int position, String action) {

                    // Only the "CATEGORY_CHECK" action is handled; other actions are ignored.
                    if (action.equalsIgnoreCase("CATEGORY_CHECK")) { // user checked the category
                        selectedCategory = categories.get(position);
                        if (selectedCategory.isSelected()) {
                            categories.get(position).setSelected(false);
                        } else {
                            categories.get(position).setSelected(true);
                        }

                        //check if there are any changes between the initial & current selection state
                        boolean haveChangesBeenMade = false;
                        // Unlike the select-all handler, this loop does not break early, because
                        // it also counts the checked categories.
                        int selectedCategoriesCount = 0;
                        for(Category category : categories){
                            if(category.isSelected() != category.isInitiallySelected()) {
                                haveChangesBeenMade = true;
                            }
                            if(category.isSelected()) { selectedCategoriesCount++; }
                        }
                        viewModel.getUiState().setChangesMade(haveChangesBeenMade);

                        //if all categories are selected, check the all checkbox
                        if(selectedCategoriesCount == categories.size()) {
                            viewModel.setAllSelected(true);
                            binding.selectAllIcon.setImageResource(R.drawable.ic_checked);
                        } else { //otherwise uncheck the all checkbox
                            viewModel.setAllSelected(false);
                            binding.selectAllIcon.setImageResource(R.drawable.ic_unchecked_img);
                        }
                        //update adapter
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged(); //tell adapter to update itself
        }
    }

    /**
     * Load the category data to the data-set
     *
     * @param categoryListResponse the parsed category list response
     */
    private void loadCategories(@NonNull CategoryListResponse categoryListResponse) {
        //get all categories
        int alreadyEnabledCount = 0;
        // categories is never cleared first, so loading a second time would append duplicates.
        // getName() must not be null, or trim() throws; that exception is caught by
        // fetchCategoryList and shown as a load error.
        for (Category category : categoryListResponse.getData().getCategories()) {
            //discard category 901, and discard if no name
            if(category.getId() != 901 && !TextUtils.isEmpty(category.getName().trim())) {
                // The server reports "allowed"; the screen shows blocked categories as checked.
                // The initial state records the server value so changes can be diffed at save
                // time.
                if (category.isAllowed()) { //category is allowed, leave it unchecked
                    category.setSelected(false);
                    category.setInitiallySelected(false);
                } else { //category is blocked, check it
                    category.setSelected(true);
                    category.setInitiallySelected(true);
                    alreadyEnabledCount++;
                }
                categories.add(category);
            }
        }

        // Counts only categories that were kept. An empty kept list gives 0 == 0, so "all" starts
        // out checked.
        if(alreadyEnabledCount == categories.size()) {
            //if all categories were selected, check the 'all' select
            viewModel.setAllSelected(true);
            binding.selectAllIcon.setImageResource(R.drawable.ic_checked);
        } else {
            //at least one category was not selected, un-check the 'all' select
            viewModel.setAllSelected(false);
            binding.selectAllIcon.setImageResource(R.drawable.ic_unchecked_img);
        }

        //update the view
        adapter.notifyDataSetChanged();
    }

    private void showCategoryListError(String errorMessage) {
        appManager.trackError("my_products|internet|manage_groups|group_details|block_web_content:[" + errorMessage);
        String errorDisplayMessage = this.getResources().getString(R.string.show_category_list_error_display);
        showErrorDialog(errorDisplayMessage, true);
    }

    /**
     * Observe changes in the Cancel button.
     */
    private void observeCancel() {
        viewModel.getCancelEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean cancel) {
                //close this screen
                appManager.trackClick("my_products|internet|manage_groups|group_details|block_web_content|link|cancel");
                finish();
            }
        });
    }

    /**
     * Observe changes in the get help button.
     */
    private void observeGetHelp() {
        viewModel.getHelpEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean getHelp) {
                //navigate
                appManager.trackClick("my_products|internet|manage_groups|group_details|block_web_content|link|get_help_blocking_web_content");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example/home/help/internet/secure-wifi/manage-devices-with-Secure-WiFi.html#blockwebcontent"));
                launchIntent(intent);
            }
        });
    }

    /**
     * Observe changes in the more help topics variable.
     */
    private void observeMoreHelpTopics() {
        viewModel.getMoreHelpTopicsEvent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean moreHelpTopics) {
                //navigate
                appManager.trackClick("my_products|internet|manage_groups|group_details|block_web_content|link|more_help_topics");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example/home/help/internet/secure-wifi/manage-devices-with-Secure-WiFi.html"));
                launchIntent(intent);
            }
        });
    }
}
