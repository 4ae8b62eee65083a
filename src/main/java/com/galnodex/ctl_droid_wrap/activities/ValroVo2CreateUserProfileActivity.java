/*
 * Creates a new device group from a name the user types. onCreate captures getWtn() and registers
 * observers for back, cancel and save. A valid save posts wtn, the trimmed name and a fixed
 * protection level through addProfile. On a success reply the response is stored in galnoDex, the
 * added group's member id is read back, and openProfileDetails finds that group in the shared
 * profile list and opens its details screen. Every other outcome is reported by showCreateError.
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
import com.galnodex.ctl_droid_wrap.common.Logger;
import com.galnodex.ctl_droid_wrap.binding.CreateUserProfileBinding;
import com.galnodex.ctl_droid_wrap.model.AddProfileResponse;
import com.galnodex.ctl_droid_wrap.model.DeviceGroup;
import com.galnodex.ctl_droid_wrap.model.ProfileNameInput;
import com.galnodex.ctl_droid_wrap.viewmodel.CreateUserProfileViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;

import org.json.JSONObject;

public class ValroVo2CreateUserProfileActivity extends BaseActivity {

    private String wtn;

    private CreateUserProfileBinding binding;

    private CreateUserProfileViewModel viewModel;

    public ValroVo2CreateUserProfileActivity() {

        // Logs the simple class name each time an instance is constructed.
        Logger.d(getClass().getSimpleName());

    }

    /**
     * Tracking records the server or exception text. The user sees a fixed message built around
     * the typed name.
     */
    private void showCreateError(String error){

        galnoDex.trackError("my_products|internet|create_group:["+error);

        showErrorMessage(getResources().getString(R.string.we_are_unable_to_create)+binding.profileNameInput.getText().toString().trim()+getResources().getString(R.string.please_try_again_later),true);

    }

    /**
     * showProgress runs before the wtn check. The request is only built when wtn is non-empty.
     */
    private void addProfile(){

        showProgress();

        if (!TextUtils.isEmpty(wtn)) {

            JSONObject json = new JSONObject();

            try {

                json.put("wtn", wtn);

                if(binding.profileNameInput.getText() !=null && binding.profileNameInput.getText().toString() != null)
                    json.put("name",binding.profileNameInput.getText().toString().trim());

                json.put("protection_level", "high");

            } catch (Exception e) {

            }

            callApi("POST", "https://api.example/eam/api/McAfee/addProfile.do", json.toString(), false, new ApiCallback() {
                @Override
                public void onSuccess(String response) {

                    hideProgress();

                    // This default text stays when the reply cannot be parsed or carries no usable
                    // message.
                    String callMessage = getResources().getString(R.string.response_string_is_null_from_api) + "addProfile.do";

                    boolean isSuccess = false;

                    try{

                        Gson gson = new GsonBuilder().create();

                        AddProfileResponse addProfileResponse = null;

                        // A malformed body is swallowed here, leaving the response null. The user
                        // then gets the default message rather than the parse exception's text.
                        try{

                            addProfileResponse = gson.fromJson(response, AddProfileResponse.class);

                        }catch (Exception e){ }


                        // The status is compared case-sensitively. A statusInfo whose status is
                        // null throws here, and the outer catch uses the exception's message.
                        if(addProfileResponse != null && addProfileResponse.getStatusInfo() !=null && addProfileResponse.getStatusInfo().getStatus().equals("success")) {

                            // The response is stored first because the added profile's member id
                            // is then read back through getValroVoData().
                            galnoDex.setAddProfileResponse(addProfileResponse);

                            // A reply reporting success still ends in the error path if no member
                            // id can be read back for the added group.
                            if(galnoDex!= null && galnoDex.getValroVoData() !=null && galnoDex.getValroVoData().getAddedProfile() !=null && galnoDex.getValroVoData().getAddedProfile().getMemberId() != null){
                                isSuccess = true;

                                openProfileDetails(galnoDex.getValroVoData().getAddedProfile().getMemberId());
                            }

                        }else if(addProfileResponse!= null && addProfileResponse.getStatusInfo() !=null && !TextUtils.isEmpty(addProfileResponse.getStatusInfo().getMessage())){
                            callMessage = addProfileResponse.getStatusInfo().getMessage();
                        }

                    }catch (Exception e){
                        callMessage = e.getMessage();
                    }finally {
                        if(!isSuccess)
                            showCreateError(callMessage);
                    }

                }

                @Override
                public void onError(String error) {

                    showCreateError(error);

                }
            });


        }

    }

    private void observeBackClicks() {
        // Back and cancel both finish after tracking. Only the action label differs.
        viewModel.getBackClicks()
                .observe(this, new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean click) {

                        galnoDex.trackAction("my_products|internet|create_group|icon|back");

                        finish();

                    }

                });
    }

    private void observeCancelClicks() {
        viewModel.getCancelClicks()
                .observe(this, new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean click) {

                        galnoDex.trackAction("my_products|internet|create_group|link|cancel");

                        finish();

                    }

                });
    }

    private void observeSaveClicks() {
        viewModel.getSaveClicks()
                .observe(this, new Observer<ProfileNameInput>() {

                    @Override
                    public void onChanged(ProfileNameInput userName) {

                        galnoDex.trackAction("my_products|internet|create_group|button|save");

                        // Length is counted on the untrimmed group name, so trailing spaces count
                        // toward the 32-character limit. For example, "Kids " counts as 5.
                        if(!hasSpecialCharacters(userName.getGroupName()) && userName.getGroupName().length()<=32) {

                            // When wtn is null or the field is blank, a valid save does nothing.
                            if(wtn!=null && !TextUtils.isEmpty(binding.profileNameInput.getText().toString().trim()))
                                addProfile();

                        }else{

                            showAlertDialog("", getResources().getString(R.string.group_name_special_character_dialog), "ok", false, new ConfirmCallback() {
                                @Override
                                public void onConfirm() {

                                    galnoDex.trackAction("my_products|internet|create_group|group_name_input_error|button|OK");

                                }
                            });


                        }
                    }

                });
    }

    /**
     * The argument is matched against member ids. Unlike the rename screen, no group is modified.
     * Filtering runs on the io scheduler and onNext runs on the main thread.
     */
    private void openProfileDetails(String profileName){

        Observable.fromIterable(galnoDex.getValroVoData().getProfileList().getProfiles())
                .filter(deviceGroup -> {
                    if(deviceGroup !=null
                            && deviceGroup.getMemberId()!=null
                            && deviceGroup.getMemberId().equalsIgnoreCase(profileName)) {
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

                    // No CLEAR_TOP flag is added, so the details screen opens on top of the
                    // current stack before this screen finishes.
                    Intent intent = new Intent(ValroVo2CreateUserProfileActivity.this, ValroVoProfileDetailsActivity.class);
                    intent.putExtra("profileObject",o);

                    startActivity(intent);
                    finish();
                }

                // Lookup errors are ignored. If no group matches, this screen stays open.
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

        binding = DataBindingUtil.setContentView(this, R.layout.activity_secure_wifi2_edit_user_profile);

        viewModel = new ViewModelProvider(this).get(CreateUserProfileViewModel.class);

        binding.setViewModel(viewModel);

        // The view model survives recreation, so init runs only on first creation or when its
        // input is missing.
        if(savedInstanceState == null || viewModel.getProfileNameInput() == null)
            viewModel.init();

        // wtn is read once per creation. addProfile uses this copy rather than calling getWtn()
        // again.
        wtn = getWtn();

        binding.toolbar.setMyProducts(true);

        binding.loadingView.init();

        observeBackClicks();

        observeCancelClicks();

        observeSaveClicks();

        galnoDex.trackState("my_products|internet|create_group");
    }


}
