/*
 * Edits a user's profile details. The presenter's details response fills the text views and
 * supplies the option lists, and each click handler opens a dialog whose listener gets this
 * fragment to write the value back. updateDetailsAndMoveForward reads the views back into a
 * request, mapping labels to stored values through the same response, so bindDetailsData must have
 * run before any choice dialog is opened. Location comes either from a device fix after a
 * permission flow or from a separate activity whose result arrives in onActivityResult. A banner
 * reports how many of five text and location fields are still blank or show "N/A".
 */
package com.obmeno.albcupid.ui.profiles.edit.details;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.DetailsRequest;
import com.obmeno.albcupid.data.network.model.DetailsResponse;
import com.obmeno.albcupid.data.network.model.LocationRequest;
import com.obmeno.albcupid.data.network.model.LocationResponse;
import com.obmeno.albcupid.injection.component.ActivityComponent;
import com.obmeno.albcupid.service.LocationService;
import com.obmeno.albcupid.ui.base.BaseFragment;
import com.obmeno.albcupid.ui.profiles.edit.details.location.LocationActivity;
import com.obmeno.albcupid.utils.AppConstants;
import com.obmeno.albcupid.utils.AppUtils;
import com.obmeno.albcupid.utils.InputValidatorUtils;

import app.ui.profiles.edit.choice.AboutInputListener;
import app.ui.profiles.edit.choice.CollegeInputListener;
import app.ui.profiles.edit.choice.DateOfBirthClickListener;
import app.ui.profiles.edit.choice.DegreeChoiceListener;
import app.ui.profiles.edit.choice.EmployerInputListener;
import app.ui.profiles.edit.choice.GenderChoiceListener;
import app.ui.profiles.edit.choice.HeightChoiceListener;
import app.ui.profiles.edit.choice.OccupationInputListener;
import app.ui.profiles.edit.choice.ReligionChoiceListener;

import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class DetailsFragment extends BaseFragment implements DetailsMvpView {

    /**
     * Value, compared ignoring case, that stops the save when the selected gender label maps to
     * it.
     */
    public static final String GENDER_UNSPECIFIED = "UNSPECIFIED";

    /**
     * Placeholder text that countIncompleteFields treats the same as a blank field.
     */
    public static final String N_A = "N/A";

    /**
     * Last response from the presenter, null until bindDetailsData runs; it holds the label/value
     * lists that every choice dialog and the save path read.
     */
    public DetailsResponse detailsResponse;

    /**
     * Banner shown or hidden by updateIncompleteNotification.
     */
    @BindView(R.id.tv_notification)
    public TextView mNotificationTextView;

    @BindView(R.id.btn_current_location)
    public TextView currentLocationTextView;

    @BindView(R.id.edt_height)
    public TextView mHeightEditText;

    @BindView(R.id.edt_religion)
    public TextView mReligionEditText;

    @BindView(R.id.edt_degree)
    public TextView mDegreeEditText;

    @BindView(R.id.edt_occupation)
    public TextView mOccupationEditText;

    @BindView(R.id.edt_employer)
    public TextView mEmployerEditText;

    @BindView(R.id.edt_gender)
    public TextView mGenderEditText;

    @BindView(R.id.edt_college)
    public TextView mCollegeEditText;

    @BindView(R.id.edt_about)
    public TextView mAboutEditText;

    @BindView(R.id.edt_date_of_birth)
    public TextView mDateOfBirthEditText;

    @BindView(R.id.age_layout)
    public LinearLayout mAgeLayout;

    @BindView(R.id.date_of_birth_layout)
    public LinearLayout mDateOfBirthLayout;

    @BindView(R.id.tv_age_person)
    public TextView mAgeTextView;

    /**
     * Assigned by the members injector during onCreateView, after which the fragment attaches
     * itself as the presenter's view.
     */
    @Inject
    public DetailsMvpPresenter<DetailsMvpView> presenter;

    public DatePickerDialog dateDialog;

    /**
     * Attaches an empty arguments bundle, so getArguments returns a bundle rather than null.
     */
    public static DetailsFragment newInstance() {
        Bundle args = new Bundle();
        DetailsFragment fragment = new DetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Counts which of five fields are blank or show "N/A": location, about, college, occupation
     * and employer, giving 0 to 5. Height, religion, degree, gender and birth date are not
     * counted.
     */
    public final int countIncompleteFields() {
        int counter = 0;

        if (InputValidatorUtils.isNullOrEmpty(currentLocationTextView.getText().toString()) || currentLocationTextView.getText().toString().equals(N_A)) {
            counter += 1;
        }

        if (InputValidatorUtils.isNullOrEmpty(mAboutEditText.getText().toString()) || mAboutEditText.getText().toString().equals(N_A)) {
            counter += 1;
        }

        if (InputValidatorUtils.isNullOrEmpty(mCollegeEditText.getText().toString()) || mCollegeEditText.getText().toString().equals(N_A)) {
            counter += 1;
        }

        if (InputValidatorUtils.isNullOrEmpty(mOccupationEditText.getText().toString()) || mOccupationEditText.getText().toString().equals(N_A)) {
            counter += 1;
        }

        if (InputValidatorUtils.isNullOrEmpty(mEmployerEditText.getText().toString()) || mEmployerEditText.getText().toString().equals(N_A)) {
            counter += 1;
        }

        return counter;
    }

    /**
     * The percentage is (10 minus the count) times 10, so two incomplete fields give (10 - 2) * 10
     * = "80%". With only five fields counted, the shown value ranges from 50% to 90%, and a count
     * of zero hides the banner.
     */
    public final void updateIncompleteNotification() {
        if (countIncompleteFields() != 0) {
            mNotificationTextView.setVisibility(View.VISIBLE);
            mNotificationTextView.setText(String.format(getString(R.string.profile_not_complete_notification), (10 - countIncompleteFields()) * 10 + "%"));
        } else {
            mNotificationTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindDetailsData(DetailsResponse detailsResponse) {
        // Stored before the views are filled so that later choice dialogs and the save can map
        // labels against these lists.
        this.detailsResponse = detailsResponse;

        // If only one part is non-null, join renders the null part as empty, so city "Paris" with
        // no country shows "Paris, ".
        if (detailsResponse.getDetails().getCity() != null || detailsResponse.getDetails().getCountry() != null) {
            currentLocationTextView.setText(StringUtils.join(new String[]{detailsResponse.getDetails().getCity(), detailsResponse.getDetails().getCountry()}, ", "));
        }

        // Stored codes are shown as their labels, and the save path maps the labels back to values
        // with findValueByLabel.
        if (detailsResponse.getDetails().getHeight() != null) {
            mHeightEditText.setText(AppUtils.findLabelByValue(detailsResponse.getHeights(), detailsResponse.getDetails().getHeight()));
        }

        if (detailsResponse.getDetails().getReligion() != null) {
            mReligionEditText.setText(AppUtils.findLabelByValue(detailsResponse.getReligions(), detailsResponse.getDetails().getReligion()));
        }

        if (detailsResponse.getDetails().getDegree() != null) {
            mDegreeEditText.setText(AppUtils.findLabelByValue(detailsResponse.getDegrees(), detailsResponse.getDetails().getDegree()));
        }

        if (detailsResponse.getDetails().getGender() != null) {
            mGenderEditText.setText(AppUtils.findLabelByValue(this.detailsResponse.getGenders(), detailsResponse.getDetails().getGender()));
        }

        // Free-text fields are shown verbatim, and a null value leaves the view's current text
        // untouched.
        if (detailsResponse.getDetails().getOccupation() != null) {
            mOccupationEditText.setText(detailsResponse.getDetails().getOccupation());
        }

        if (detailsResponse.getDetails().getEmployer() != null) {
            mEmployerEditText.setText(detailsResponse.getDetails().getEmployer());
        }

        if (detailsResponse.getDetails().getAbout() != null) {
            mAboutEditText.setText(detailsResponse.getDetails().getAbout());
        }

        if (detailsResponse.getDetails().getSchool() != null) {
            mCollegeEditText.setText(detailsResponse.getDetails().getSchool());
        }

        // A known age shows the read-only age row. Without one, the birth-date row appears so the
        // user can enter a date, which the save path then requires.
        if (detailsResponse.getDetails().getAge() != null) {
            mAgeLayout.setVisibility(View.VISIBLE);
            mDateOfBirthLayout.setVisibility(View.GONE);

            mAgeTextView.setText(new StringBuilder().append(detailsResponse.getDetails().getAge()).toString());
        } else {
            mAgeLayout.setVisibility(View.GONE);
            mDateOfBirthLayout.setVisibility(View.VISIBLE);
        }

        // Recounted after every field is set so the banner reflects the new data.
        updateIncompleteNotification();
    }

    @Override
    public void bindLocationData(LocationResponse locationResponse) {
        // Replaces the location label with the server's string, and the banner is not recounted
        // here.
        currentLocationTextView.setText(locationResponse.getLocation());
    }

    @OnClick(R.id.edt_about)
    public void onAboutClick() {
        // Opens an input dialog prefilled with the current text, marks input outside 2 to 500
        // characters in the error colour, and passes the result to AboutInputListener along with
        // this fragment.
        new MaterialDialog.Builder(getContext())
                .title("Set About Me")
                .inputRangeRes(2, 500, R.color.material_red_500)
                .input("Max 500 characters",
                        mAboutEditText.getText(),
                        new AboutInputListener(this)
                )
                .positiveText(R.string.dialog_btn_ok)
                .negativeText(R.string.dialog_btn_cancel)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, such as a cancelled activity, are ignored.
        if (data != null) {
            switch (requestCode) {
                case 123:
                    Toast.makeText(getActivity(), data.getStringExtra("data"), Toast.LENGTH_SHORT).show();
                    currentLocationTextView.setText(data.getStringExtra("data"));
                    // falls through to the manual location result
                case AppConstants.LOCATION_MANUALLY_RESULT_CODE:
                    // For request code 123 this overwrites the text just set from the "data" extra
                    // with the "location" extra.
                    currentLocationTextView.setText(data.getExtras().get("location").toString());

                    showSnackBar(R.string.app_snack_bar_location_updated, null);
                default:
            }
        }
    }

    @OnClick(R.id.edt_college)
    public void onCollegeClick() {
        // Same input dialog as About, but with a 2 to 140 character range.
        new MaterialDialog.Builder(getContext())
                .title("Set College")
                .inputRangeRes(2, 140, R.color.material_red_500)
                .input("Max 140 characters",
                        mCollegeEditText.getText(),
                        new CollegeInputListener(this)
                )
                .positiveText(R.string.dialog_btn_ok)
                .negativeText(R.string.dialog_btn_cancel)
                .show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching, because the container attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_profile_details, container, false);

        ActivityComponent activityComponent = getActivityComponent();

        // Injection, view binding and presenter attach all depend on the component. If it is null,
        // none of them runs and the views and presenter stay null.
        if (activityComponent != null) {
            // Injection must come before onAttach, which uses the injected presenter.
            activityComponent.inject(this);
            ButterKnife.bind(this, view);
            presenter.onAttach(this);
        }

        return view;
    }

    @OnClick(R.id.edt_date_of_birth)
    public void onDateOfBirthClick() {
        // Shows an explanatory dialog first, and only its positive button hands off to
        // DateOfBirthClickListener. Tapping outside does not dismiss it.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.details_fragment_dialog_welcome_title)
                .canceledOnTouchOutside(false)
                .content(getString(R.string.details_fragment_dialog_welcome_text))
                .positiveText(getString(R.string.dialog_btn_ok))
                .onPositive(new DateOfBirthClickListener(this))
                .show();
    }


    @OnClick(R.id.edt_degree)
    public void onDegreeClick() {
        // The dialog lists labels, and the view's current text chooses the preselected row through
        // getIndex.
        ArrayList<String> items = AppUtils.getLabels(detailsResponse.getDegrees());

        int selectedIndex = AppUtils.getIndex(items, mDegreeEditText.getText().toString());

        new MaterialDialog.Builder(getContext())
                .title(R.string.details_dialog_degree_title)
                .items(items)
                .itemsCallbackSingleChoice(selectedIndex, new DegreeChoiceListener(this))
                .show();
    }

    @OnClick(R.id.edt_employer)
    public void onEmployerClick() {
        new MaterialDialog.Builder(getContext())
                .title("Set Employer")
                .inputRangeRes(2, 140, R.color.material_red_500)
                .input("Max 140 characters",
                        mEmployerEditText.getText(),
                        new EmployerInputListener(this)
                )
                .positiveText(R.string.dialog_btn_ok)
                .negativeText(R.string.dialog_btn_cancel)
                .show();
    }

    @OnClick(R.id.edt_gender)
    public void onGenderClick() {
        // Same single-choice pattern as degree, built over the gender options.
        ArrayList<String> items = AppUtils.getLabels(detailsResponse.getGenders());

        int selectedIndex = AppUtils.getIndex(items, mGenderEditText.getText().toString());

        new MaterialDialog.Builder(getContext())
                .title(R.string.details_dialog_gender_title)
                .items(items)
                .itemsCallbackSingleChoice(selectedIndex, new GenderChoiceListener(this))
                .show();
    }

    @OnClick(R.id.edt_height)
    public void onHeightClick() {
        // Same single-choice pattern, built over the height options.
        ArrayList<String> items = AppUtils.getLabels(detailsResponse.getHeights());

        int selectedIndex = AppUtils.getIndex(items, mHeightEditText.getText().toString());

        new MaterialDialog.Builder(getContext())
                .title(R.string.details_dialog_height_title)
                .items(items)
                .itemsCallbackSingleChoice(selectedIndex, new HeightChoiceListener(this))
                .show();
    }

    @OnClick(R.id.btn_current_location)
    public void onLocationClick() {
        // Reruns the whole permission check on each tap, so a permission granted in settings is
        // picked up on the next tap.
        updateLocation();
    }

    @OnClick(R.id.edt_occupation)
    public void onOccupationClick() {
        new MaterialDialog.Builder(getContext())
                .title("Set Occupation")
                .inputRangeRes(2, 140, R.color.material_red_500)
                .input("Max 140 characters",
                        mOccupationEditText.getText(),
                        new OccupationInputListener(this)
                )
                .positiveText(R.string.dialog_btn_ok)
                .negativeText(R.string.dialog_btn_cancel)
                .show();
    }

    @OnClick(R.id.edt_religion)
    public void onReligionClick() {
        // Same single-choice pattern, built over the religion options.
        ArrayList<String> items = AppUtils.getLabels(detailsResponse.getReligions());

        int selectedIndex = AppUtils.getIndex(items, mReligionEditText.getText().toString());

        new MaterialDialog.Builder(getContext())
                .title(R.string.details_dialog_religion_title)
                .items(items)
                .itemsCallbackSingleChoice(selectedIndex, new ReligionChoiceListener(this))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // The request code used by both permission requests in updateLocation.
            case AppConstants.MY_PERMISSIONS_REQUEST_LOCATION:
                // On a grant the flow restarts at updateLocation, which now takes its permitted
                // branch. An empty result, as when the request is cancelled, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    updateLocation();
                else {
                    showSnackBar(R.string.app_snack_bar_permission_denied, null);
                    // This flag makes updateLocation offer the app-settings dialog next time
                    // instead of the in-app prompt.
                    presenter.getDataManager().setUserDeniedLocationPermission(true);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUp(View view) {
        // Starts the load, and the presenter's answer arrives through bindDetailsData.
        presenter.getDetails();
    }

    /**
     * Builds a save request from the views. Label fields are mapped back to stored values through
     * the response lists, and text fields are sent exactly as shown, including any "N/A"
     * placeholder.
     */
    public void updateDetailsAndMoveForward() {
        // Runs before the null check so the banner updates even when no response has been loaded.
        updateIncompleteNotification();

        if (detailsResponse == null)
            return;

        int message;

        DetailsRequest detailsRequest = new DetailsRequest();

        detailsRequest.setHeight(AppUtils.findValueByLabel(detailsResponse.getHeights(),
                mHeightEditText.getText().toString()));
        detailsRequest.setReligion(AppUtils.findValueByLabel(detailsResponse.getReligions(),
                mReligionEditText.getText().toString()));
        detailsRequest.setDegree(AppUtils.findValueByLabel(detailsResponse.getDegrees(),
                mDegreeEditText.getText().toString()));
        detailsRequest.setGender(AppUtils.findValueByLabel(detailsResponse.getGenders(),
                mGenderEditText.getText().toString()));
        detailsRequest.setOccupation(mOccupationEditText.getText().toString());
        detailsRequest.setEmployer(mEmployerEditText.getText().toString());
        detailsRequest.setSchool(mCollegeEditText.getText().toString());
        detailsRequest.setAbout(mAboutEditText.getText().toString());
        // Sent even when empty or when the age row is shown instead of the birth-date row.
        detailsRequest.setDateOfBirth(mDateOfBirthEditText.getText().toString());

        // Stays null on success, so showSnackBar gets no explicit duration in that case.
        Integer length = null;

        // Checks run in order: a missing birth date when the age is unknown, then an unspecified
        // gender. Only when both pass is the request sent. For example, a null age with an empty
        // birth-date field shows the birth-date message for 2000 ms and saves nothing.
        if (detailsResponse.getDetails().getAge() == null && TextUtils.isEmpty(mDateOfBirthEditText.getText().toString())) {
            message = R.string.app_snack_bar_message_dob;
            length = 2000;

        } else if (AppUtils.findValueByLabel(detailsResponse.getGenders(), mGenderEditText.getText().toString()).equalsIgnoreCase(GENDER_UNSPECIFIED)) {
            // Reached when the selected gender label maps to UNSPECIFIED in any letter case, and
            // nothing is sent.
            message = R.string.app_snack_bar_message_gender;
            length = 2000;

        } else {

            // The broadcast goes out before the presenter's update is issued.
            getContext().sendBroadcast(new Intent("refresh_details_data"));
            presenter.updateDetails(detailsRequest);
            message = R.string.app_snack_bar_details_updated;
        }

        showSnackBar(message, length);
    }

    /**
     * When permission is missing there are three paths: request it directly when a rationale is
     * due, explain first if the user has not denied before, otherwise offer the app settings
     * screen. When permission is held, it reads one fix and sends it.
     */
    public void updateLocation() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // If the system will show a rationale, the permission is requested directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        AppConstants.MY_PERMISSIONS_REQUEST_LOCATION);
            } else {

                // The stored denial flag, set in onRequestPermissionsResult, chooses between the
                // explanatory prompt and the settings dialog.
                if (!presenter.getDataManager().hasUserDeniedLocationPermission()) {
                    // Cancelling this dialog leaves the permission unrequested.
                    new MaterialDialog
                            .Builder(getActivity())
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                            AppConstants.MY_PERMISSIONS_REQUEST_LOCATION);
                                }
                            })
                            .content(R.string.details_dialog_allow_location_permission_content)
                            .positiveText(R.string.dialog_btn_ok)
                            .negativeText(R.string.dialog_btn_cancel)
                            .show();
                } else {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                        return;
                    }

                    new MaterialDialog
                            .Builder(getActivity())
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction
                                        which) {
                                    // Opens this app's own details page in system settings so the
                                    // user can grant location there. No result is awaited, so the
                                    // user taps again after returning.
                                    Intent appSettingsIntent = new Intent();
                                    appSettingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    appSettingsIntent.setData(Uri.fromParts("package",
                                            getContext().getPackageName(), null));
                                    startActivity(appSettingsIntent);
                                }
                            })
                            .title(R.string.details_dialog_enable_location_permission_title)
                            .content(R.string.details_dialog_allow_location_permission_content)
                            .positiveText(R.string.details_dialog_enable_location_btn)
                            .negativeText(R.string.dialog_btn_cancel)
                            .show();
                }
            }
        } else {

            // Clears the denial flag while permission is held, so a later revocation starts again
            // with the explanatory prompt.
            presenter.getDataManager().setUserDeniedLocationPermission(false);

            //Create object of LocationService.
            LocationService service = new LocationService(getActivity());

            // A null fix shows an error snackbar for 2000 ms instead of sending a request.
            Location location = service.getLocation();

            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                // Coordinates are sent as decimal strings, so 41.33 becomes "41.33".
                LocationRequest locationRequest = new LocationRequest(String.valueOf(latitude), String.valueOf(longitude));

                presenter.updateLocation(locationRequest);
            } else {
                showSnackBar(R.string.app_snack_bar_location_error, 2000);
            }
        }
    }

    @Override
    public void updateLocationManually() {
        Intent i = new Intent(getContext(), LocationActivity.class);
        // This request code is handled in onActivityResult, which reads the "location" extra.
        startActivityForResult(i, AppConstants.LOCATION_MANUALLY_RESULT_CODE);
    }

    @Override
    public void onDestroy() {
        // A newer fragment in its place may already have taken over the activity's presenter.
        if (presenter.getMvpView() == this) {
            presenter.onDetach();
        }
        super.onDestroy();
    }
}
