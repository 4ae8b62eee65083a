/*
 * Asks the signed-in user to re-enter their password before biometric sign-in is turned on, and
 * records the choice in app preferences. onCreate inflates the binding, then setupViews wires the
 * footer and the two buttons, and setupListeners wires the eye toggle and the field watchers.
 * Revealing the password starts an 8-second timer on the main-thread Handler that masks it again,
 * and each edit while it is revealed restarts the timer. Confirm compares the entry with the
 * stored encrypted password when one exists. Cancel and a successful confirm both write the
 * touch_id_enabled and bio_first_login flags and close the screen.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.binding.BiometricSigninBinding;
import com.galnodex.ctl_droid_wrap.common.CryptoHelper;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class BiometricSignIn  extends BaseActivity implements View.OnClickListener {
    BiometricSigninBinding binding;
    /**
     * Despite its name, true means the field is currently masked and false means the plain text is
     * shown; it starts as true, matching the masked field and the hide_eye icon set in
     * setupListeners.
     */
    private Boolean passwordVisible = true;
    /**
     * Bound to the looper of the thread that builds the activity, so the delayed hide runs on the
     * UI thread.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Holds the most recently scheduled auto-hide task, which is what cancelPasswordHide removes.
     */
    private Runnable hideRunnable;

    /**
     * Flips between plain and masked text and swaps the eye icon to match; revealing the text also
     * schedules the automatic re-mask.
     */
    private void togglePasswordVisibility() {
        int id;
        if (passwordVisible) {
            passwordVisible = false;
            schedulePasswordHide();
            id = R.drawable.ic_remove_red_eye_black_24dp;
            binding.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordVisible = true;
            id = R.drawable.hide_eye;
            binding.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // The cursor stays hidden while masked until the field is touched again (see the touch
            // listener in setupListeners).
            binding.passwordEditText.setCursorVisible(false);
        }
        String query = Objects.requireNonNull(binding.passwordEditText.getText()).toString();
        // Moves the cursor to the end of the text so it stays after the last character when the
        // display changes.
        binding.passwordEditText.setSelection(query.length());
        binding.passwordToggle.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), id));
    }

    private void setupViews(){

        // With Java precedence this reads "settings hidden" OR ("migration user or C2E account"
        // AND a migration status equal to PENDING, ignoring case); only then is the footer
        // removed, otherwise it is set up in its settings mode.
        if(galnoDex.getSettingsConfig()!=null && galnoDex.getSettingsConfig().isSettingsHidden() || (galnoDex.isC2eMigrationUser() || (galnoDex.getSelectedAccount()!=null && galnoDex.getSelectedAccount().isC2eAccount())) && galnoDex.getMigrationDetails()!=null && galnoDex.getMigrationDetails().getData()!=null && galnoDex.getMigrationDetails().getData().getMigration()!=null && !TextUtils.isEmpty(galnoDex.getMigrationDetails().getData().getMigration().getStatus()) && "PENDING".equalsIgnoreCase(galnoDex.getMigrationDetails().getData().getMigration().getStatus()))
            binding.footer.setVisibility(View.GONE);
        else binding.footer.setMySettings(true);
        binding.submitBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);
        if(binding.header != null)
            binding.header.hideTutorialIcon();
    }

    /**
     * Creates a fresh one-shot task and posts it; the task re-masks only if the field is still
     * showing plain text when it fires, and it does nothing otherwise.
     */
    private void schedulePasswordHide() {
         hideRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    EditText editText = binding.passwordEditText;
                    if (editText != null && editText.getTransformationMethod() != null && editText.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                        // Forcing false makes the following toggle take its masking branch, which
                        // sets the flag back to true and restores the hide_eye icon.
                        passwordVisible = false;
                        togglePasswordVisibility();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        handler.postDelayed(hideRunnable, 8000); // 8 seconds
    }
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners(){
        // The icon is set before the null check so the toggle shows the masked state even when no
        // listeners are attached.
        Drawable imagePreview = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.hide_eye);
        binding.passwordToggle.setImageDrawable(imagePreview);
        // Without the field there is nothing to toggle or watch, so no listeners are registered at
        // all.
        if (binding.passwordEditText == null ) {
            return;
        }
        binding.passwordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePasswordVisibility();
            }
        });

        // Returning false leaves the touch unconsumed, so the field still takes focus and moves
        // the cursor as usual after the cursor is made visible.
        binding.passwordEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                binding.passwordEditText.setCursorVisible(true);
                return false;
            }
        });
        binding.passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // While plain text is shown, each keystroke cancels the pending hide and posts a
                // new one, so masking happens 8 seconds after the last edit rather than after the
                // reveal; when masked, any pending hide is dropped.
                try {
                    EditText editText = binding.passwordEditText;
                    if (editText != null && editText.getTransformationMethod() != null && editText.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                        cancelPasswordHide();
                        schedulePasswordHide();
                    } else {
                        cancelPasswordHide();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    /**
     * Removes the task held in hideRunnable; before any hide has been scheduled the field is null.
     */
    private void cancelPasswordHide() {
        handler.removeCallbacks(hideRunnable);
    }


    @Override
    public void onClick(View view) {
        // One editor collects the flag changes for either button, and apply() writes them
        // asynchronously before finish().
        SharedPreferences.Editor sharedPrefEditor = getAppPreferences().edit();
        switch (view.getId()) {
            case R.id.cancel_btn:
               galnoDex.trackAction("my_settings|account_service_info|biometrics|verify_password_screen|link|cancel");
                // Cancelling turns biometrics off and sets bio_first_login back to true.
                sharedPrefEditor.putBoolean("touch_id_enabled", false);
                sharedPrefEditor.putBoolean("bio_first_login", true);
                sharedPrefEditor.apply();
                finish();
                break;
            case R.id.submit_btn:
                galnoDex.trackAction("my_settings|account_service_info|biometrics|verify_password_screen|button|confirm_biometrics");
                // The emptiness check uses the raw text, while the comparison below trims it.
                if (!TextUtils.isEmpty(binding.passwordEditText.getText().toString())) {
                    // Verification runs only on API 23 or later and only when an encrypted
                    // password is stored; otherwise any non-empty entry enables biometrics
                    // directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getAppPreferences().contains("encrypt_key_pass")) {
                        try {
                            String test = getAppPreferences().getString("encrypt_key_pass", null);
                            String encryptionIv = getAppPreferences().getString("encryptionIv", null);
                            String newPass = CryptoHelper.getInstance()
                                    .decrypt(test, encryptionIv);
                            // The stored value is decrypted with its saved IV and compared
                            // exactly, case-sensitive, with the trimmed entry; a mismatch shows an
                            // error and leaves the preferences unchanged.
                            if (!newPass.equals(binding.passwordEditText.getText().toString().trim())) {
                                showAlert(getString(R.string.touch_id_password_error), false);
                                return;
                            }
                        } catch (KeyStoreException |
                                 CertificateException | NoSuchAlgorithmException |
                                 IOException | NoSuchPaddingException |
                                 UnrecoverableKeyException |
                                 InvalidAlgorithmParameterException | InvalidKeyException |
                                 BadPaddingException | IllegalBlockSizeException e) {
                            e.printStackTrace();
                            // Any crypto or keystore failure is treated like a wrong password: an
                            // alert is shown and nothing is saved.
                            showAlert(getString(R.string.touch_id_password_error), false);
                            return;
                        }
                    }
                    // On success biometrics are enabled and bio_first_login is cleared.
                    sharedPrefEditor.putBoolean("touch_id_enabled", true);
                    sharedPrefEditor.putBoolean("bio_first_login",false);
                    sharedPrefEditor.apply();
                    finish();
                } else {
                    showAlert("Password field can't be empty", false);
                }
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupViews and setupListeners, because both dereference
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.biometric_signin_screen);
        setupViews();
        setupListeners();
        galnoDex.trackState("my_settings|account_service_info|biometrics|verify_password_screen");
    }

}
