/*
 * Builds the dialog content in onCreateView and reconfigures the dialog window in the same call.
 * getDialog() must therefore return a non-null dialog at that point, which holds only when the
 * fragment is shown as a dialog.
 */
package com.galnodex.ctl_droid_wrap.adapter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galnodex.ctl_droid_wrap.R;

/**
 * Dialog pinned to the top of the screen at full width, with the soft keyboard forced visible;
 * "ok" calls dismiss() on the fragment.
 */
public class MyDialogFragment extends DialogFragment {


	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
       	
	       View v = inflater.inflate(R.layout.dialog, container);
           this.getDialog().getWindow().setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP);
           // The window attributes are edited here and then written back with setAttributes. That
           // write-back is what applies the width, keyboard mode and horizontal offset.
           WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
           params.width = WindowManager.LayoutParams.MATCH_PARENT;
           params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
           params.x = 200;
           this.getDialog().getWindow().setAttributes(params);

           // R.layout.dialog must contain a TextView with id ok, or this cast and the listener
           // setup fail.
           TextView ok = (TextView) v.findViewById(R.id.ok);
           ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyDialogFragment.this.dismiss();
			}
		});


      
       return v;

	}
	
	
	
}
