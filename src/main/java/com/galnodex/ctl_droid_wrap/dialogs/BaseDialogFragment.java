/*
 * Shared base joining DialogFragment with AssiaFragmentListener; it adds no members.
 */
package com.galnodex.ctl_droid_wrap.dialogs;

import androidx.fragment.app.DialogFragment;

import com.galnodex.ctl_droid_wrap.common.AssiaFragmentListener;

public class BaseDialogFragment extends DialogFragment implements AssiaFragmentListener {
}
