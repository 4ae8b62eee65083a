/*
 * Shows a list of phone contact entries and reacts to three button events coming from a view
 * model. onAttach takes the application object from the host ContactUsActivity. onCreateView
 * builds the binding and view model, fills the RecyclerView from one of two bundled JSON raw
 * resources, and registers the observers. The resource is chosen by login state and billing
 * system. Each observer acts only while the fragment is visible, resumed and attached. Call
 * setTrackingPrefix before the view is created, because the adapter and all click and screen
 * tracking read trackingPrefix.
 */
package com.galnodex.ctl_droid_wrap.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.activities.BaseActivity;
import com.galnodex.ctl_droid_wrap.activities.ContactUsActivity;
import com.galnodex.ctl_droid_wrap.activities.SupportOptionsActivity;
import com.galnodex.ctl_droid_wrap.adapter.ContactItemAdapter;
import com.galnodex.ctl_droid_wrap.common.AssiaFragmentListener;
import com.galnodex.ctl_droid_wrap.custom.GalnoDex;
import com.galnodex.ctl_droid_wrap.binding.FragmentContactusPhoneBinding;
import com.galnodex.ctl_droid_wrap.model.AccountInfo;
import com.galnodex.ctl_droid_wrap.model.ContactOptions;
import com.galnodex.ctl_droid_wrap.model.ContactItem;
import com.galnodex.ctl_droid_wrap.viewmodel.ContactUsViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsPhoneFragment extends BaseFragment implements AssiaFragmentListener
{

	/**
	 * Analytics prefix from setTrackingPrefix; it stays null until then, and string concatenation
	 * then yields "null|...".
	 */
	private String trackingPrefix;
	FragmentContactusPhoneBinding binding;
	/**
	 * Assigned in onAttach and used by the observers and onResumed, so it is set before any of
	 * them run.
	 */
	GalnoDex app;
	private ContactUsViewModel viewModel;
	private static final String TAG = ContactUsPhoneFragment.class.getSimpleName();


	/**
	 * Reads the whole stream line by line and appends "\n" after every line, so "a\r\nb" becomes
	 * "a\nb\n". On an IOException it returns whatever was read before the failure. The finally
	 * block closes the stream in every case.
	 */
	private String readStream(InputStream is) {
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line;
		try {
			while ((line = bufferedReader.readLine()) != null){
				sb.append(line+ "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	/**
	 * Chooses the raw JSON resource and turns it into ContactOptions. A logged-in CTLID or special
	 * account uses the billing system of the Cris profile, and any other logged-in user uses that
	 * of the account info. "ENSEMBLE" (any case) selects contactusens, and any other value selects
	 * contactuscris. When the fragment is detached, an empty list is returned.
	 */
	private ContactOptions buildContactList() {

		ArrayList<ContactItem> contactLineItems=new ArrayList<>();
		if(getActivity()!=null&&getResources()!=null){
			ContactUsActivity contactUsActivity=(ContactUsActivity)getActivity();
			GalnoDex application = (GalnoDex) getActivity().getApplicationContext();
			String result = null;
			if (application.isLoggedIn()) {
				if (application.getLoginType().equalsIgnoreCase("CTLID") || application.isSpecialAccount()) {
					String billingsystem = application.getCrisProfile().getProfileInfo().getBillingSystem();
					if (billingsystem.equalsIgnoreCase("ENSEMBLE"))
						result = readStream(getResources().openRawResource(R.raw.contactusens));
					else
						result = readStream(getResources().openRawResource(R.raw.contactuscris));
				} else {
					String billingSystem = application.getAccountInfo().getBillingSystem();
					if (billingSystem.equalsIgnoreCase("ENSEMBLE"))
						result = readStream(getResources().openRawResource(R.raw.contactusens));
					else
						result = readStream(getResources().openRawResource(R.raw.contactuscris));
				}
			} else {
				// Without braces, the inner else pairs with the "CTL" check and the last else
				// pairs with the emptiness check. A logged-out user with a pendingTitle of "CTL"
				// gets contactusens; an empty or null title, or any other title, gets
				// contactuscris.
				if (!TextUtils.isEmpty(ContactUsActivity.pendingTitle))
					if (ContactUsActivity.pendingTitle.equalsIgnoreCase("CTL"))
						result = readStream(getResources().openRawResource(R.raw.contactusens));
					else
						result = readStream(getResources().openRawResource(R.raw.contactuscris));
				else
					result = readStream(getResources().openRawResource(R.raw.contactuscris));
			}
			String finalResult = result;
			// Both "troubleshoot" and "customerService" are required keys. A JSONException is
			// swallowed, so the items added before the failing entry are still returned, and the
			// rest are dropped.
			try {
				JSONObject jsnobject = new JSONObject(finalResult);
				JSONArray jsonArrayTroubleShoot = jsnobject.getJSONArray("troubleshoot");
				// The "Phone" match is case-sensitive. Matching items get only a title, a number
				// and one fixed availability string from resources, with no subHeader or chatUrl.
				for (int i = 0; i < jsonArrayTroubleShoot.length(); i++) {
					JSONObject jsonObject = jsonArrayTroubleShoot.getJSONObject(i);
					String title=jsonObject.getString("title");
					// Only the phone entries of the troubleshooting list are shown.
					if (title.contains("Phone")) {
						ContactItem item = new ContactItem();
						item.setTitle(title);
						item.setContactNumber(jsonObject.getString("contactNumber"));
						ArrayList<String> availabilityTimes = new ArrayList<>();
						availabilityTimes.add(getString(R.string.contactus_child_desc));
						item.setAvailabilityTimes(availabilityTimes);
						contactLineItems.add(item);
					}
				}

				// Every customerService entry is kept, after the troubleshoot items and in file
				// order. Each entry must have a title, subHeader, contactNumber, chatUrl and an
				// availabilityTime array; a missing key ends parsing at that entry.
				JSONArray jsnarray = jsnobject.getJSONArray("customerService");
				for (int i = 0; i < jsnarray.length(); i++) {
					JSONObject obj = jsnarray.getJSONObject(i);
					String title = obj.getString("title");
					String subHeader = obj.getString("subHeader");
					String number = obj.getString("contactNumber");
					String chatUrl = obj.getString("chatUrl");

					JSONArray availarray = obj.getJSONArray("availabilityTime");

					ContactItem item = new ContactItem();
					item.setTitle(title);
					item.setSubHeader(subHeader);
					item.setContactNumber(number);
					item.setChatUrl(chatUrl);
					ArrayList<String> times=new ArrayList<>();
					for (int l = 0; l < availarray.length(); l++) {
						times.add(availarray.getString(l));
					}

					item.setAvailabilityTimes(times);
					contactLineItems.add(item);

				}

			} catch (JSONException e) {
			}
		}
		ContactOptions list=new ContactOptions();
		list.setContactItems(contactLineItems);
		return list;

	}

	/**
	 * Records the click and then opens an external view intent through the host BaseActivity. A
	 * logged-out user gets a fixed lookup page, and a logged-in user gets the query page with a
	 * phoneNumber parameter. When the host is not a BaseActivity, nothing is launched.
	 */
	private void observeFindTechnician() {
		viewModel.findTechnicianEvent.observe(
				getViewLifecycleOwner(),
				new Observer<Boolean>() {
					@Override
					public void onChanged(Boolean bool) {
						// This guard drops events that arrive while the fragment is hidden, paused
						// or detached.
						if (isVisible() && isResumed() && getActivity() != null) {

							// noinspection ConstantConditions
							app.trackClick(trackingPrefix + "|find_my_technician");

							if (!app.isLoggedIn()) {
								Intent service = new Intent(Intent.ACTION_VIEW, Uri.parse("https://serviceassistance.example/ticketing/residential/displayWheresMyTech.do"));
								if (ContactUsPhoneFragment.this.getActivity() instanceof BaseActivity) {
									((BaseActivity) ContactUsPhoneFragment.this.getActivity()).startExternalIntent(service);
								} else {
									String tag = TAG;
								}
							} else {
								Intent service = null;
								// ENSEMBLE accounts send the stored phone number as it is.
								// Otherwise a number of at least 10 characters is cut to its
								// first 10, for example "303555123499" becomes "3035551234". In
								// other cases service stays null.
								if (!TextUtils.isEmpty(app.getPhoneNumber())
										&& app.getAccountInfo() != null
										&& app.getAccountInfo().getBillingSystem() != null
										&& app.getAccountInfo().getBillingSystem().equalsIgnoreCase("ENSEMBLE")) {
									service = new Intent(Intent.ACTION_VIEW,
											Uri.parse("https://serviceassistance.example/ticketing/residential/submitWheresMyTechQuery.do".concat("?phoneNumber=" + app.getPhoneNumber())));
								} else if (!TextUtils.isEmpty(app.getPhoneNumber())
										&& app.getPhoneNumber().length() >= 10) {
									service = new Intent(Intent.ACTION_VIEW,
											Uri.parse("https://serviceassistance.example/ticketing/residential/submitWheresMyTechQuery.do".concat("?phoneNumber=" + app.getPhoneNumber().substring(0, 10))));
								}
								if (ContactUsPhoneFragment.this.getActivity() instanceof BaseActivity) {
									((BaseActivity) ContactUsPhoneFragment.this.getActivity()).startExternalIntent(service);
								} else {
									String tag = TAG;
								}
							}
						}
					}
				}
		);
	}

	/**
	 * Opens SupportOptionsActivity with the "name" extra set to the phone label and the
	 * "phoneNumber" extra taken from the account numbers. Unlike the other two events, this one
	 * records no click.
	 */
	private void observeSupportOptions() {
		viewModel.supportOptionsEvent.observe(
				getViewLifecycleOwner(),
				new Observer<Boolean>() {
					@Override
					public void onChanged(Boolean bool) {
						if(isVisible() && isResumed() && getActivity() != null) {
							AccountInfo.AccountNumbers accNumbers = app.getAccountNumbers();

							Intent newActivity = new Intent(getActivity(), SupportOptionsActivity.class);
							newActivity.putExtra("name", getString(R.string.phone));
							newActivity.putExtra("phoneNumber", accNumbers.getPhoneNumber());
							startActivity(newActivity);
						}
					}
				}
		);
	}



	/**
	 * Reads the login state through the host ContactUsActivity and shows either the service test
	 * or the unavailable screen. Any exception, including a failed cast of the host, becomes a
	 * temporary-difficulties error. An exception thrown while showing that error is ignored.
	 */
	private void observeTestService() {
		viewModel.testServiceEvent.observe(
				getViewLifecycleOwner(),
				new Observer<Boolean>() {
					@Override
					public void onChanged(Boolean bool) {
						try {
							if (isVisible() && isResumed() && getActivity() != null) {

								// noinspection ConstantConditions
								app.trackClick(trackingPrefix + "|test_my_service");

								if (((ContactUsActivity) requireActivity()).app.isLoggedIn()) {
									((BaseActivity) getActivity()).showServiceTest();
								} else {
									((BaseActivity) getActivity()).showServiceUnavailable();
								}
							}
						} catch (Exception e) {
							try {
								if (getActivity() != null) {
									((BaseActivity) getActivity()).showError(getResources().getString(R.string.experiencing_temporary_technical_difficulties), false);
								}
							} catch (Exception ex) {
							}
						}
					}
				}
		);
	}

	/**
	 * Records a screen view under trackingPrefix each time the listener reports a resume; it is
	 * skipped if onAttach has not yet set app.
	 */
	@Override
	public void onResumed() {
		if(app!=null)
			app.trackScreen(trackingPrefix);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// The cast requires the host to be a ContactUsActivity; any other host throws
		// ClassCastException.
		app = (GalnoDex) ((ContactUsActivity) context).getApplication();
	}

	@Nullable
	@Override  
	public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contactus_phone, container, false);
		// The view model is scoped to this fragment. init runs only on a fresh start and is
		// skipped whenever saved state is being restored.
		viewModel = new ViewModelProvider(this).get(ContactUsViewModel.class);

		if (savedInstanceState == null) {
			viewModel.init();
		}

		// The binding must get the view model before the observers are registered.
		// setupRecyclerView reads trackingPrefix at this moment.
		binding.setViewModel(viewModel);

		// Setup RecyclerView
		setupRecyclerView();

		// Observe LiveData and update UI
		observeFindTechnician();
		observeTestService();
		observeSupportOptions();

		// Return the root view from the binding object
		return binding.getRoot();
	}




	 /**
	  * Must be called before onCreateView, because the adapter receives the prefix only once, when
	  * it is built.
	  */
	 public void setTrackingPrefix(String prefix){
		trackingPrefix=prefix;
	}


	/**
	 * Change animations are turned off, so updated rows are redrawn in place without a cross-fade.
	 * The adapter is built once from buildContactList. Any exception is swallowed, and the list
	 * stays without an adapter.
	 */
	public void setupRecyclerView() {
		try{
			if(getActivity()!=null){
				RecyclerView mRecyclerView = binding.recyclerView;
				LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
				RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
				if (itemAnimator instanceof SimpleItemAnimator) {
					((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
				}
				ContactItemAdapter adapter=new ContactItemAdapter(getActivity(),buildContactList(),trackingPrefix);
				mRecyclerView.setLayoutManager(mLayoutManager);
				mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
				mRecyclerView.setAdapter(adapter);
			}
		}
		catch(Exception e) {
			String error = "Exception-->" + e;
		}
	}

}
