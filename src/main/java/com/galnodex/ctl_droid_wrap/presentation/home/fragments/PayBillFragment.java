/*
 * Inflates the pay bill layout through view binding. Once the view exists, it runs initViews and
 * then initListeners, both empty here, as setup hooks.
 */
package com.galnodex.ctl_droid_wrap.presentation.home.fragments;

import app.databinding.PayBillBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PayBillFragment
        extends PayBillHiltFragment
{

    PayBillBinding binding;

    public void initViews(){
    }

    public void initListeners(){

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = PayBillBinding.inflate(
                inflater,
                container,
                false
        );

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the destroyed view hierarchy from being held; binding stays
        // null until the next onCreateView.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before listeners, so listeners can rely on configured views.
        initViews();
        initListeners();
    }

}
