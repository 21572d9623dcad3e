/*
 * Lets the user pick a country from a server-supplied list and type a city, then saves that
 * location and returns the saved value to the calling screen. onCreate injects and attaches the
 * presenter, binds the views and calls setUp, which asks for countries. The presenter answers
 * through bindCountriesResponse, which fills the country suggestions. The continue button checks
 * both fields before asking the presenter to save. bindUpdateLocationResponse then either returns
 * the result and closes the screen or marks the city field.
 */
package com.obmeno.albcupid.ui.profiles.edit.details.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.CountryResponse;
import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.data.network.model.LocationResponse;
import com.obmeno.albcupid.data.network.model.SimpleEntity;
import com.obmeno.albcupid.injection.component.ActivityComponent;
import com.obmeno.albcupid.ui.base.BaseActivity;
import com.obmeno.albcupid.utils.AppConstants;
import com.obmeno.albcupid.utils.AppUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import javax.inject.Inject;

public class LocationActivity extends BaseActivity implements LocationMvpView {
    @Inject
    public LocationPresenter<LocationMvpView> presenter;

    @BindView(R.id.countries_atv)
    public AppCompatAutoCompleteTextView mCountriesAutoTextView;

    @BindView(R.id.layout_country)
    public TextInputLayout mCountryTil;

    @BindView(R.id.et_city)
    public TextInputEditText mCityTextView;

    @BindView(R.id.layout_city)
    public TextInputLayout mCityTil;

    /**
     * Stays null until the first country response arrives; the continue click looks labels up in
     * it.
     */
    public List<SimpleEntity> countries;


    @Override
    public void bindCountriesResponse(CountryResponse countryResponse) {
        countries = countryResponse.getCountries();

        mCountriesAutoTextView = findViewById(R.id.countries_atv);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (this,android.R.layout.select_dialog_item,AppUtils.getLabels(countries));

        // Suggestions open after the first typed character, so typing "a" already lists the
        // matching country labels.
        mCountriesAutoTextView.setThreshold(1);
        mCountriesAutoTextView.setAdapter(adapter);
    }

    @Override
    public void bindUpdateLocationResponse(LocationResponse locationResponse) {
        // A null response comes only from the presenter's error path, so a failed save shows as an
        // error on the city field and the screen stays open.
        if (locationResponse != null){
            Intent intent = new Intent();
            intent.putExtra("location",locationResponse.getLocation());
            // Callers must match this result code and the extra key "location" to read the saved
            // value.
            setResult(AppConstants.LOCATION_MANUALLY_RESULT_CODE,intent);
            finish();
        }else {
            mCityTil.setError(String.format(getString(R.string.activity_details_dialog_my_location_city_error)));
        }
    }

    @Override
    public ActivityComponent getActivityComponent() {
        return super.getActivityComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_details_location);
        // Injection must come before onAttach, since presenter is null until the component fills
        // it.
        getActivityComponent().inject(this);
        presenter.onAttach(this);
        setUnBinder(ButterKnife.bind(this));
        setUp();
    }

    @Override
    public void setUp() {
        presenter.searchCountries();
    }

    @OnClick(R.id.nav_back_btn)
    public void onBackButtonClick(View view){
        finish();
    }

    @OnClick(R.id.continue_btn)
    public void onContinueButtonClick(View view){
        // The value found by label is used only to check that the typed text matches a known
        // country; the request below carries the typed text itself.
        String selectedCountry = AppUtils.findValueByLabel(countries, mCountriesAutoTextView.getText().toString());
        if (selectedCountry != null){
            mCountryTil.setError(null);
        }else {
            mCountryTil.setError(String.format(getString(R.string.activity_details_dialog_my_location_country_error)));
            return;
        }

        // Country is checked first, so with both fields wrong only the country error shows until
        // the country is fixed.
        if (!TextUtils.isEmpty(mCityTextView.getText())){
            mCityTil.setError(null);
        }else {
            mCityTil.setError(String.format(getString(R.string.activity_details_dialog_my_location_city_error)));
            return;
        }

        LocationRequest locationRequest = new LocationRequest(Boolean.FALSE, mCityTextView.getText().toString(),
                mCountriesAutoTextView.getText().toString());
        presenter.updateLocation(locationRequest);
    }

    @Override
    protected void onDestroy() {
        // Detaching before the activity goes away makes late network callbacks find no attached
        // view and return early.
        presenter.onDetach();
        super.onDestroy();
    }
}
