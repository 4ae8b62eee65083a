/*
 * Shows a Material bottom sheet built from the bill dialog layout. Its only wired behavior is a
 * close icon that dismisses it. onCreateView inflates the binding, then runs setupViews and
 * setupListeners in that order, and onDestroy drops the binding again.
 */
package com.galnodex.ctl_droid_wrap.presentation.dialogs;

import app.databinding.BillDialogBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ChangePaymentMethodBottomSheet extends BottomSheetDialogFragment {

    /**
     * Holds the inflated layout from onCreateView until onDestroy. setupListeners reads it, so it
     * can only run after inflation.
     */
    BillDialogBinding binding;

    private void setupViews() {

    }

    private void setupListeners() {
        binding.iconView.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        // The close icon dismisses the sheet.
        dismiss();
    }

    public ChangePaymentMethodBottomSheet() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own getLayoutInflater rather than the inflater parameter,
        // and does not attach the result to container.
        binding = BillDialogBinding.inflate(getLayoutInflater());
        setupViews();
        setupListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

}
