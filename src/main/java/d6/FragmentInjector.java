package d6;

import com.galnodex.ctl_droid_wrap.utils.biometrics.BiometricPromptDialog;

/**
 * Entry point through which the fragment component injects the biometric prompt dialog.
 */
public interface FragmentInjector {
    /**
     * Call once the dialog exists, before it reads any of its injected fields.
     */
    void injectDialog(BiometricPromptDialog dialog);
}
