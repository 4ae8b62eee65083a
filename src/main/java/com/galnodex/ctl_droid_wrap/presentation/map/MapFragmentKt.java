/*
 * Shows a technician's position, and the service address when known, on a Google map, with arrival
 * text, address, last-update time and name taken from MapViewModelKt. onCreate seeds the view
 * model with the TechnicianInfo stored in PrefsStore. onViewCreated attaches the map, observes
 * view-model events and schedules a refresh on the main looper every REFRESH_MILLIS. Drawing needs
 * both the GoogleMap from onMapReady and the location data from the view model, so showLocations
 * is called from both paths and returns until everything is present. onDestroyView stops the
 * refresh and drops the map and binding, which later handlers check for.
 */
package com.galnodex.ctl_droid_wrap.presentation.map;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;

import app.databinding.FragmentMapBinding;
import app.helpers.MapUtils;
import app.map.HiltMapFragmentBase;
import app.prefs.PrefsStore;
import app.scope.Dispatchers;
import app.util.CloseableFetcher;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.TechLocationUiModel;
import com.galnodex.ctl_droid_wrap.model.TechnicianInfo;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Technician location: the technician and the service address on a map, with the arrival window
 * and the distance between them. The technician details come from PrefsStore ("tech-location"),
 * stored by the screen that navigates here; the location is refreshed once a minute.
 */
@AndroidEntryPoint
public class MapFragmentKt extends HiltMapFragmentBase<MapViewModelKt> implements OnMapReadyCallback {

    static final String TECH_LOCATION_KEY = "tech-location";
    /**
     * The first scheduled refresh also waits this long; onResume's refreshIfIdle covers the start.
     */
    static final long REFRESH_MILLIS = 60_000L;
    /**
     * Miles per metre; for example, 1609.344 m times this gives about 1.0 mile.
     */
    static final double METERS_TO_MILES = 0.00062137119;

    public AnalyticsTracker analyticsTracker;
    public Dispatchers dispatchers;
    public CloseableFetcher<Boolean> mapEnabled;

    private FragmentMapBinding binding;
    private GoogleMap googleMap;
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself after each run, so it repeats every minute until onDestroyView removes it.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            viewModel.requestRefresh();
            refreshHandler.postDelayed(this, REFRESH_MILLIS);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MapViewModelKt.class);
        // Registered as an observer of the fragment's lifecycle, so the view model receives its
        // lifecycle events.
        getLifecycle().addObserver(viewModel);
        // Anything other than a TechnicianInfo under this key, including nothing, leaves the view
        // model without technician details.
        Object techInfo = PrefsStore.getInstance().get(TECH_LOCATION_KEY);
        if (techInfo instanceof TechnicianInfo) {
            viewModel.setTechnicianInfo((TechnicianInfo) techInfo);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMapBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analyticsTracker.trackPage("technician_location");
        // After recreation the fragment manager restores the child map fragment, so it is reused.
        // commitNow attaches a new one synchronously, before getMapAsync is called on it.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapContainer);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getChildFragmentManager().beginTransaction().replace(R.id.mapContainer, mapFragment).commitNow();
        }
        mapFragment.getMapAsync(this);
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::onMapEvent);
        refreshHandler.postDelayed(refreshTask, REFRESH_MILLIS);
        bindTexts();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.refreshIfIdle();
    }

    @Override
    public void onDestroyView() {
        // Removing the task first keeps it from running, and re-posting itself, after the view is
        // gone. Clearing googleMap and binding makes later events and showLocations return early.
        refreshHandler.removeCallbacks(refreshTask);
        googleMap = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        googleMap = map;
        // uiMode packs several flags; masking keeps only the night bits, so the dark style is
        // applied only when night mode is explicitly on.
        int night = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (night == Configuration.UI_MODE_NIGHT_YES) {
            MapUtils.applyDarkMapStyle(map, requireContext());
        }
        // Covers the case where the location arrived before the map was ready.
        showLocations();
    }

    private void onMapEvent(MapEvent event) {
        if (binding == null) return;
        if (event instanceof MapEvent.MapReset) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else if (event instanceof MapEvent.MapReady) {
            binding.progressBar.setVisibility(View.GONE);
            // MapReady clears the drawn markers and arc; they come back only with the next
            // OnTechnicianLocation event.
            if (googleMap != null) googleMap.clear();
        } else if (event instanceof MapEvent.OnTechnicianLocation) {
            binding.progressBar.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(((MapEvent.OnTechnicianLocation) event).getCanShowMap() ? View.VISIBLE : View.GONE);
            bindTexts();
            showLocations();
        }
    }

    private void bindTexts() {
        binding.titleText.setText(viewModel.getArrivalMessage());
        binding.addressText.setText(viewModel.getServiceAddress());
        binding.statusText.setText(viewModel.getLocationUpdatedTime());
        binding.mapHeader.textView.setText(viewModel.getTechName());
    }

    /**
     * Marks the technician and, when known, the service address, joins them with an arc and fits
     * the camera to both; the distance between them goes under the address.
     */
    private void showLocations() {
        TechLocationUiModel location = viewModel.getTechLocationUiModel();
        // Drawing waits for all four: the map, the view, the location model and a known technician
        // position.
        if (googleMap == null || binding == null || location == null || !viewModel.hasTechLocation()) return;
        // Clearing first stops each refresh from stacking another set of markers and arc on the
        // previous ones.
        googleMap.clear();
        LatLng tech = new LatLng(location.getTechLatitude(), location.getTechLongitude());
        MapUtils.addMarkerWithIcon(googleMap, requireContext(), tech, R.drawable.ic_map_technician);
        if (!viewModel.hasCustomerLocation()) {
            binding.distanceText.setVisibility(View.GONE);
            // Without a service address there is no distance or bounds to fit, so the camera
            // centres on the technician at zoom 14.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(tech, 14f));
            return;
        }
        LatLng home = new LatLng(location.getCustomerLatitude(), location.getCustomerLongitude());
        MapUtils.addMarkerWithIcon(googleMap, requireContext(), home, R.drawable.ic_map_home);
        MapUtils.drawCurvedPolyline(googleMap, tech, home, ContextCompat.getColor(requireContext(), R.color.my_ctl_blue));
        double miles = SphericalUtil.computeDistanceBetween(tech, home) * METERS_TO_MILES;
        binding.distanceText.setVisibility(View.VISIBLE);
        binding.distanceText.setText(getString(R.string.map_distance_miles, miles));
        // The bounds cover both points, and the padding dimension, in pixels, keeps both markers
        // off the map edges.
        LatLngBounds bounds = new LatLngBounds.Builder().include(tech).include(home).build();
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, getResources().getDimensionPixelSize(R.dimen.map_padding)));
    }
}
