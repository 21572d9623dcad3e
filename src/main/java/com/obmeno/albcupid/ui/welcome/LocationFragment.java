/*
 * Resolves the user's position for the welcome flow. The button runs updateLocation, which first
 * asks for fine-location permission, then reads a position through LocationService and sends its
 * latitude and longitude as strings to WelcomeActivity's presenter. When permission is denied or
 * no position comes back, updateLocationManually opens LocationActivity for a result, and
 * onActivityResult shows the returned text. Results that reach this fragment through the activity
 * are shown by bindLocationData. Both display paths write to the label that onCreateView looks up.
 */
package com.obmeno.albcupid.ui.welcome;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.data.network.model.LocationResponse;
import com.obmeno.albcupid.service.LocationService;
import com.obmeno.albcupid.ui.base.BaseFragment;
import com.obmeno.albcupid.ui.profiles.edit.details.location.LocationActivity;
import com.obmeno.albcupid.utils.AppConstants;

/**
 * Welcome page for the user's location. The current position goes to the server through the
 * activity's presenter; without a position the user picks country and city by hand.
 */
public class LocationFragment extends BaseFragment {

    /**
     * Null until onCreateView has run, so bindLocationData and onActivityResult need the view to
     * exist.
     */
    public TextView mLocationTextView;

    public static LocationFragment newInstance() {
        Bundle args = new Bundle();
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        mLocationTextView = view.findViewById(R.id.welcome_location_text);
        view.findViewById(R.id.welcome_current_location_btn).setOnClickListener(v -> updateLocation());
        return view;
    }

    @Override
    public void setUp(View view) {
    }

    public void updateLocation() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in this fragment's onRequestPermissionsResult, which calls
            // updateLocation again when the user grants it, so this call returns without a
            // position.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    AppConstants.MY_PERMISSIONS_REQUEST_LOCATION);
            return;
        }

        // A null result goes to manual entry in the else branch.
        Location location = new LocationService(getActivity()).getLocation();
        if (location != null) {
            // Coordinates are sent as decimal strings, e.g. latitude 41.33 becomes "41.33".
            LocationRequest locationRequest = new LocationRequest(String.valueOf(location.getLatitude()),
                    String.valueOf(location.getLongitude()));
            // The answer comes back through WelcomeActivity's bindLocationData or
            // updateLocationManually.
            ((WelcomeActivity) getBaseActivity()).presenter.updateLocation(locationRequest);
        } else {
            updateLocationManually();
        }
    }

    public void bindLocationData(LocationResponse locationResponse) {
        // Reached through WelcomeActivity.bindLocationData once the presenter's answer arrives.
        mLocationTextView.setText(locationResponse.getLocation());
    }

    public void updateLocationManually() {
        // LocationActivity answers with the saved location in the "location" extra.
        startActivityForResult(new Intent(getContext(), LocationActivity.class),
                AppConstants.LOCATION_MANUALLY_RESULT_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Answers to other request codes go to the superclass.
        if (requestCode == AppConstants.MY_PERMISSIONS_REQUEST_LOCATION) {
            // Without the permission the location is asked for by hand.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The permission is now held, so this second call passes the check and reads the
                // position.
                updateLocation();
            } else {
                updateLocationManually();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, as from an activity that set no result Intent, leaves the label as it was.
        if (requestCode == AppConstants.LOCATION_MANUALLY_RESULT_CODE && data != null) {
            mLocationTextView.setText(data.getStringExtra("location"));
        }
    }
}
