/*
 * Lets the user rename an existing device group. onCreate reads the group passed in the
 * "profileObject" extra, keeps its member id and name, puts that name into the view model's input,
 * and registers observers for back, cancel and save. A save that passes the character and length
 * checks posts the new name and member id through updateProfileName. When the server reports
 * success, openProfileDetails renames the matching group in the shared profile list and opens its
 * details screen. Any other outcome goes to showChangeError.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.listeners.ApiCallback;
import com.galnodex.ctl_droid_wrap.listeners.ConfirmCallback;
import com.galnodex.ctl_droid_wrap.binding.ChangeProfileNameBinding;
import com.galnodex.ctl_droid_wrap.model.ApiResponse;
import com.galnodex.ctl_droid_wrap.model.DeviceGroup;
import com.galnodex.ctl_droid_wrap.model.ProfileNameInput;
import com.galnodex.ctl_droid_wrap.viewmodel.ChangeProfileNameViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import org.json.JSONObject;

public class ValroVo2ChangeProfileNameActivity extends BaseActivity {

    private ChangeProfileNameBinding binding;
    private ChangeProfileNameViewModel viewModel;
    /**
     * Set in onCreate only when the passed group has a non-null name. While it is null, a save
     * sends no request.
     */
    String memberId;
    private DeviceGroup profile;
    /**
     * Holds the passed group's name, not a value from getWtn(). It fills both the shown name and
     * the saved name.
     */
    String wtn;

    /**
     * The raw error goes only to tracking. The user sees a fixed message built around the name
     * currently typed in the field.
     */
    private void showChangeError(String error) {

        galnoDex.trackError("my_products|internet|change_group_name:["+error);

        showErrorMessage(getResources().getString(R.string.we_are_unable_to_change)+binding.profileNameInput.getText().toString().trim()+getResources().getString(R.string.please_try_again_later),true);

    }

    /**
     * The body carries wtn, member id, trimmed name and a fixed protection level. An exception
     * while filling it is swallowed, so the request still goes out with whichever fields were
     * added.
     */
    private void updateProfileName(){

        showProgress();

        JSONObject json = new JSONObject();

        try {

            // getWtn() is called here instead of reading the wtn field, which holds the group's
            // current name.
            json.put("wtn", getWtn());
            json.put("member_id",memberId);

            if(binding.profileNameInput.getText() !=null && binding.profileNameInput.getText().toString() != null)
                json.put("name",binding.profileNameInput.getText().toString().trim());

            json.put("protection_level", "high");

        }catch (Exception e){

        }

        callApi("POST", "https://api.example/eam/api/McAfee/updateMcafeeProfile.do", json.toString(), false, new ApiCallback() {
            @Override
            public void onSuccess(String response) {

                hideProgress();

                // This default message stays when no usable status is parsed, for example a
                // non-success reply with an empty message.
                String callMessage = getResources().getString(R.string.response_string_is_null_from_api) + "updateMcafeeProfile.do";

                boolean isSuccess = false;

                try{

                    JSONObject statusObj = new JSONObject(response);

                    Gson gson = new GsonBuilder().create();

                    ApiResponse apiResponse  = null;

                    // The check looks at the raw text, so any occurrence of that word takes the
                    // nested path. If the word is there but is not a top-level key, statusObj.get
                    // throws and the catch uses the exception's message.
                    if(response.contains("statusInfo")) {
                        apiResponse = gson.fromJson(statusObj.get("statusInfo").toString(), ApiResponse.class);
                    }else {
                        apiResponse = gson.fromJson(response, ApiResponse.class);
                    }

                    // Success needs status "success" in any letter case, a non-null message and a
                    // known memberId. A success status with no message still counts as a failure.
                    if(apiResponse != null && apiResponse.getStatus() != null && apiResponse.getStatus().equalsIgnoreCase("success") && apiResponse.getMessage() != null && memberId != null){
                        isSuccess = true;

                        openProfileDetails(memberId,binding.profileNameInput.getText().toString().trim());

                    }else if(apiResponse!= null && apiResponse.getStatus() != null && !TextUtils.isEmpty(apiResponse.getMessage())){
                        // Only a non-empty server message replaces the default text.
                        callMessage = apiResponse.getMessage();
                    }


                }catch (Exception e){
                    callMessage = e.getMessage();
                }finally {
                    // Running in finally means every non-success path, including exceptions,
                    // reports the error exactly once.
                    if(!isSuccess)
                        showChangeError(callMessage);
                }

            }

            @Override
            public void onError(String error) {

                showChangeError(error);

            }
        });

    }

    private void observeBackClicks() {
        // Back and cancel both finish the screen after tracking. They differ only in the action
        // label.
        viewModel.getBackClicks()
                .observe(this, new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean click) {

                        galnoDex.trackAction("my_products|internet|change_group_name|icon|back");

                        finish();

                    }

                });
    }

    private void observeCancelClicks() {
        viewModel.getCancelClicks()
                .observe(this, new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean click) {

                        galnoDex.trackAction("my_products|internet|change_group_name|link|cancel_new_group");

                        finish();

                    }

                });
    }

    private void observeSaveClicks() {
        viewModel.getSaveClicks()
                .observe(this, new Observer<ProfileNameInput>() {

                    @Override
                    public void onChanged(ProfileNameInput userName) {

                        galnoDex.trackAction("my_products|internet|change_group_name|button|save_new_group");

                        // The view model's name must have no special characters and at most 32
                        // characters after trimming. For example, "Kids" passes, while a 33-letter
                        // name opens the dialog.
                        if(!hasSpecialCharacters(userName.getProfileName()) && userName.getProfileName().trim().length()<=32 ) {

                            // The check reads the bound text field, not the view model input. A
                            // valid save with no member id or a blank field sends nothing.
                            if(getWtn()!=null && memberId!=null && !TextUtils.isEmpty(binding.profileNameInput.getText().toString().trim()))
                                updateProfileName();

                            // savedName is updated as soon as the request may have started,
                            // whether or not it was sent or succeeds.
                            viewModel.getProfileNameInput().setSavedName(viewModel.getProfileNameInput().getProfileName());

                        }else{

                            showAlertDialog("", getResources().getString(R.string.group_name_special_character_dialog), "ok", false, new ConfirmCallback() {
                                @Override
                                public void onConfirm() {

                                    galnoDex.trackAction("my_products|internet|change_group_name|group_name_input_error|button|OK");

                                }
                            });


                        }
                    }

                });
    }

    /**
     * The first argument is compared against member ids. Filtering runs on the io scheduler and
     * renames each matching group in the shared list as a side effect. Each match then reaches
     * onNext on the main thread and starts the details screen. If nothing matches, this screen
     * stays open.
     */
    private void openProfileDetails(String profileName, String newName){

        // Finds the edited group and applies the new name before opening its details
        Observable.fromIterable(galnoDex.getValroVoData().getProfileList().getProfiles())
                .filter(deviceGroup -> {
                    if(deviceGroup !=null
                            && deviceGroup.getMemberId()!=null
                            && deviceGroup.getMemberId().equalsIgnoreCase(profileName)) {
                        deviceGroup.setName(newName);
                        return true;
                    }else {
                        return false;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<DeviceGroup>(){

                    @Override
                    public void onNext(DeviceGroup o) {

                        Intent intent = new Intent(ValroVo2ChangeProfileNameActivity.this, ValroVoProfileDetailsActivity.class);
                        intent.putExtra("profileObject",o);
                        // If a details screen is already in the task, CLEAR_TOP closes the
                        // activities above it instead of stacking a new one on top.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }

                    // Lookup errors are dropped, so nothing is shown to the user.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_secure_wifi2_change_profile_name);

        viewModel = new ViewModelProvider(this).get(ChangeProfileNameViewModel.class);

        binding.setViewModel(viewModel);

        // The view model survives recreation, so init runs only on first creation or when its
        // input is missing.
        if(savedInstanceState == null || viewModel.getProfileNameInput() == null)
            viewModel.init();

        // Without this extra, or when the group's name is null, memberId and wtn stay null.
        if(getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().getParcelable("profileObject") !=null ){
            profile =  getIntent().getExtras().getParcelable("profileObject");
            if(profile != null && profile.getName() != null) {
                memberId = profile.getMemberId();
                wtn = profile.getName();
            }
        }

        // Both the shown name and the saved name are reset to the passed name on every creation,
        // including recreation.
        viewModel.getProfileNameInput().setProfileName(wtn);

        viewModel.getProfileNameInput().setSavedName(wtn);

        binding.toolbar.setMyProducts(true);

        binding.loadingView.init();

        observeBackClicks();

        observeCancelClicks();

        observeSaveClicks();

        galnoDex.trackState("my_products|internet|change_group_name");
    }

}
