/*
 * Renders a four-tab bottom bar (bill, products, support, settings) from the footer layout and
 * routes taps on each tab to an activity. Four boolean flags hold which tab is highlighted, and
 * refreshTabs repaints every icon and label from them. Each click listener picks a destination
 * from the application object's SimplePay state, starts it with FLAG_ACTIVITY_BROUGHT_TO_FRONT and
 * records a tracking action. The constructor inflates the layout before anything looks up child
 * views by id.
 */
package com.galnodex.ctl_droid_wrap.activities;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;

/**
 * Bottom footer view
 */
public class Footer extends RelativeLayout {
	/**
	 * Highlight flags for the four tabs; each setter clears all of them before setting its own, so
	 * at most one is ever true.
	 */
	private boolean myBillSelected = false;
	private boolean myProductsSelected = false;
	private boolean supportSelected = false;
	private boolean mySettingsSelected = false;
	/**
	 * The reference to the App object :)
	 */
	public GalnoDex app;

	/**
	 * A setter does nothing while its own flag is already true, so setMyBill(false) is skipped
	 * when the bill tab is selected; the reset still works because at most one flag is true, so at
	 * least three of these four calls run clearSelection.
	 */
	public void deselectAll() {
		setMyBill(false);
		setMyProducts(false);
		setMySettings(false);
		setSupport(false);
	}

	/**
	 * Runs only when the bill tab is not already selected: clears every flag, stores the given
	 * value and repaints; a repeated setMyBill(true) is a no-op.
	 */
	public void setMyBill(boolean selected) {
		if (!myBillSelected) {
			this.clearSelection();
			myBillSelected = selected;
			refreshTabs();
		}

	}

	public void setMyProducts(boolean selected) {
		if (!myProductsSelected) {
			this.clearSelection();
			myProductsSelected = selected;
			refreshTabs();

		}
	}

	public void setMySettings(boolean selected) {
		if (!mySettingsSelected) {
			this.clearSelection();
			mySettingsSelected = selected;
			refreshTabs();

		}
	}

	/**
	 * Drives the same settings flag as setMySettings, so the settings tab is the one highlighted.
	 */
	public void setPaperBillActivity(boolean selected) {
		if (!mySettingsSelected) {
			this.clearSelection();
			mySettingsSelected = selected;
			refreshTabs();

		}
	}

	public void setSupport(boolean selected) {
		if (!supportSelected) {
			this.clearSelection();
			supportSelected = selected;
			refreshTabs();
		}
	}

	/**
	 * Clear selection for all tabs
	 */
	private void clearSelection() {
		mySettingsSelected = false;
		myBillSelected = false;
		myProductsSelected = false;
		supportSelected = false;
	}

	/**
	 * Refresh tab display (color, picture, etc)
	 */
	private void refreshTabs() {
		// All four tabs are repainted each time, so a previously highlighted tab goes back to its
		// plain icon and dark gray label.
		updateTab(R.id.MyBillImage, R.id.MyBillText, myBillSelected);
		updateTab(R.id.SupportImage, R.id.SupportText, supportSelected);
		updateTab(R.id.MySettingsImage, R.id.MySettingsText, mySettingsSelected);
		updateTab(R.id.MyProductsImage, R.id.MyProductsText, myProductsSelected);
	}

	/**
	 * Update specific tab based on whether it is selected or not.
	 * 
	 * @param imageResource
	 *            resource id of the image
	 * @param textResource
	 *            resource id of the text
	 * @param selected
	 *            indicates whether it is currently selcted or not
	 */
	private void updateTab(int imageResource, int textResource, boolean selected) {
		// Image
		ImageView image = (ImageView) findViewById(imageResource);
		// findViewById returns null before the footer layout is inflated, which would throw here;
		// the constructor inflates first for this reason.
		image.setImageResource(getIconResource(imageResource, selected));
		TextView text = (TextView) findViewById(textResource);
		text.setTextColor(
				ContextCompat.getColor(getContext(), selected ? R.color.my_ctl_blue : R.color.my_ctl_dark_gray));
	}

	/**
	 * Get the resource id of the image to be used.
	 * 
	 * @param imageResource
	 *            resource id of the image button
	 * @param selected
	 *            indicates whether that image is selected
	 * @return resource
	 */
	private int getIconResource(int imageResource, boolean selected) {
		// Maps an image id and selection state to a drawable, e.g. MyBillImage with selected true
		// gives icon_bill_active; SupportImage and any unlisted id fall to the support icons.
		switch (imageResource) {
		case R.id.MyBillImage:
			return selected ? R.drawable.icon_bill_active : R.drawable.icon_bill;
		case R.id.MyProductsImage:
			return selected ? R.drawable.icon_products_active : R.drawable.icon_products;
		case R.id.MySettingsImage:
			return selected ? R.drawable.icon_account_active : R.drawable.icon_account;
		default:
			return selected ? R.drawable.icon_support_active : R.drawable.icon_support;
		}
	}

	/**
	 * Click listener for My Bill
	 */
	private final View.OnClickListener myBillClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			// Repaints from the current flags only; it does not change which tab is selected.
			refreshTabs();
			app.trackAction("global_nav|icon|my_bill");
         Intent intent = null;
			// Non-SimplePay users go straight to MyBillActivity, and this branch leaves the tab
			// flags untouched.
			if (!app.isSimplePayUser()) {
				intent = new Intent(getContext(), MyBillActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				getContext().startActivity(intent);
			} else {
            // SimplePayMyBillActivity is chosen only when SimplePay is enabled and a status is
            // present that is not PENDING in any letter case; a status of "pending", a null status
            // or missing status info all lead to SimplePayActivity.
            if (app.isSimplePayEnabled() && app.getSimplePayStatusInfo() != null
                     && app.getSimplePayStatusInfo().getStatus() != null && !"PENDING".equalsIgnoreCase((app.getSimplePayStatusInfo().getStatus())))  {
               intent = new Intent(getContext(), SimplePayMyBillActivity.class);
               intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            } else {
               intent = new Intent(getContext(), SimplePayActivity.class);
               intent.putExtra("Name", "My Bill");
               intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            }				
				getContext().startActivity(intent);
				// The bill tab is highlighted only on the SimplePay path, after the activity is
				// started.
				setMyBill(true);
			}
		}
	};

	private final View.OnClickListener mySettingsClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			refreshTabs();
			Intent intent = null;
			// The settings destination depends only on isSimplePayUser, not on SimplePay status,
			// and no tab flag is set here.
			if (!app.isSimplePayUser()) {
				intent = new Intent(getContext(), SettingsActivity.class);
			} else {
				intent = new Intent(getContext(), SimplePaySettingsActivity.class);
			}
			intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
			getContext().startActivity(intent);
			app.trackAction("global_nav|icon|my_settings");
		}
	};

	/**
	 * Click listener for My Products
	 */
	private final View.OnClickListener myProductsClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			app.trackAction("global_nav|icon|my_products");
			refreshTabs();
			Intent intent = null;
			if (!app.isSimplePayUser()) {
				intent = new Intent(getContext(), MyProductsActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				getContext().startActivity(intent);
			} else {
            // Same status test as the bill listener: enabled and a non-PENDING status gives
            // SimplePayProductsActivity, anything else SimplePayActivity labelled "My Products".
            if (app.isSimplePayEnabled() && app.getSimplePayStatusInfo() != null
                     && app.getSimplePayStatusInfo().getStatus() != null && !"PENDING".equalsIgnoreCase((app.getSimplePayStatusInfo().getStatus())))  {
               intent = new Intent(getContext(), SimplePayProductsActivity.class);
               intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            } else {
               intent = new Intent(getContext(), SimplePayActivity.class);
               intent.putExtra("Name", "My Products");
               intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            }					
				getContext().startActivity(intent);
				setMyProducts(true);
			}
		}
	};

	/**
	 * Click listener for Support
	 */
	private final View.OnClickListener supportClickListener = new View.OnClickListener() {
		public void onClick(View view) {
			refreshTabs();
			Intent intent = null;
			if (!app.isSimplePayUser()) {
				intent = new Intent(getContext(), SupportActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				getContext().startActivity(intent);
				// Support is tracked only for non-SimplePay users; the SimplePay branch starts its
				// activity without a tracking call.
				app.trackAction("global_nav|icon|support");
			} else {
            // With isSimplePayUser true and a non-null status, this branch and the next both open
            // SimplePaySupportActivity, so PENDING and other statuses reach the same screen; only
            // missing status info or a null status falls to SimplePayActivity.
            if(app.isSimplePayUser() && app.getSimplePayStatusInfo() != null && app.getSimplePayStatusInfo().getStatus() != null && !"PENDING".equalsIgnoreCase(app.getSimplePayStatusInfo().getStatus())){
					intent = new Intent(getContext(), SimplePaySupportActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            } else if(app.isSimplePayUser() && app.getSimplePayStatusInfo() != null && app.getSimplePayStatusInfo().getStatus() != null && "PENDING".equalsIgnoreCase(app.getSimplePayStatusInfo().getStatus())) {
               intent = new Intent(getContext(), SimplePaySupportActivity.class);
               intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);				
			} else {
					intent = new Intent(getContext(), SimplePayActivity.class);
					intent.putExtra("Name", "Support");
					intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
				}
				getContext().startActivity(intent);
				setSupport(true);
			}
		}
	};

	/**
	 * Constructor
	 * 
	 * @param context
	 *            reference to activity context
	 * @param attributeSet
	 *            attributes set from the XML
	 */
	public Footer(Context context, AttributeSet attributeSet) {
		// This two-argument constructor is the one used when the footer is declared in XML.
		// Inflating with attachToRoot true puts the layout's views directly under this
		// RelativeLayout. The application context must be a GalnoDex, or the cast below throws
		// ClassCastException.
		super(context, attributeSet);
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.footer,
				this, true);
		// Keep a reference to the application
		app = (GalnoDex) context.getApplicationContext();
		// All flags are false here, so every tab starts unselected.
		refreshTabs();
		this.findViewById(R.id.MyBillLayout).setOnClickListener(myBillClickListener);
		this.findViewById(R.id.MyProductsLayout).setOnClickListener(myProductsClickListener);
		this.findViewById(R.id.SupportLayout).setOnClickListener(supportClickListener);
		this.findViewById(R.id.MySettingsLayout).setOnClickListener(mySettingsClickListener);
	}
}
