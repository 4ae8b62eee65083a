/*
 * Shows a Material bottom sheet that inflates the bill dialog layout and closes itself when its
 * icon is tapped. View creation inflates the binding before setupViews and setupListeners run, and
 * onDestroy clears the binding again.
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

public class ViewBillBottomSheet extends BottomSheetDialogFragment {

    /**
     * Non-null only between onCreateView and onDestroy, so any listener setup that touches it has
     * to happen inside that window.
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

    public ViewBillBottomSheet() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BillDialogBinding.inflate(getLayoutInflater());
        setupViews();
        setupListeners();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after super.onDestroy means the sheet no longer refers to its
        // inflated views once it is destroyed.
        binding = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

}
