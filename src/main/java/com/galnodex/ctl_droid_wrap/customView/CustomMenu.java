/*
 * Compound view that inflates custom_menu and fills its RecyclerView with a MenuAdapter built from
 * a list of CustomMenuEnum items and a click listener.
 */
package com.galnodex.ctl_droid_wrap.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MenuAdapter;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.CustomMenuEnum;

import java.util.ArrayList;

import app.listener.ItemClickListener;

public class CustomMenu extends ConstraintLayout {
    View rootView;
    Context context;
    MenuAdapter menuAdapter;
    public CustomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void initViews(Context context){
        this.context = context;
        LayoutInflater layoutInflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.custom_menu, this, true);
    }

    public void setMenuItems(ArrayList<CustomMenuEnum> menuList, ItemClickListener itemClickListener){
        // Each call builds a new adapter and replaces the previous one, so only the latest list
        // shows. The list and listener go to MenuAdapter as given, and the RecyclerView is looked
        // up in the inflated layout on every call.
        menuAdapter = new MenuAdapter(menuList, itemClickListener);
        RecyclerView recyclerViewMenu = (RecyclerView) rootView.findViewById(R.id.recyclerViewMenus);
        recyclerViewMenu.setAdapter(menuAdapter);
    }

    /** The same as setMenuItems (the name the modem and support screens call). */
    public void setItems(ArrayList<CustomMenuEnum> menuList, ItemClickListener itemClickListener) {
        setMenuItems(menuList, itemClickListener);
    }
}
