/*
 * Shows one user's profile. onCreateView inflates the layout, injects the presenter, binds views
 * and attaches the presenter, but only when an activity component exists, and it reads the
 * optional username argument. Each onResume asks the presenter for that profile, and the result
 * comes back through bindProfileResponse. Admins get fake and bullish buttons whose presenter
 * calls report back through bindFakeResponse and bindBullishResponse. On destroy the presenter is
 * detached only if it still points at this fragment.
 */
package com.obmeno.albcupid.ui.profiles;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.ProfileResponse;
import com.obmeno.albcupid.data.network.model.SimpleEntity;
import com.obmeno.albcupid.enums.ProfileStatus;
import com.obmeno.albcupid.injection.component.ActivityComponent;
import com.obmeno.albcupid.ui.base.BaseFragment;
import com.obmeno.albcupid.ui.profiles.edit.ProfileEditActivity;
import com.obmeno.albcupid.ui.verify.VerifyActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

public class ProfileFragment extends BaseFragment implements ProfileMvpView {

    /**
     * Bundle key under which newInstance stores the username and from which onCreateView reads it
     * back.
     */
    public static final String PROFILE_USERNAME = "username";

    @Inject
    public ProfileMvpPresenter<ProfileMvpView> presenter;

    @BindView(R.id.name_text_view)
    public TextView mNameTextView;

    @BindView(R.id.location_text_view)
    public TextView mLocationTextView;

    @BindView(R.id.height_text_view)
    public TextView mHeightTextView;

    @BindView(R.id.layout_about)
    public LinearLayout mAboutLinearLayout;

    @BindView(R.id.about_text_view)
    public TextView mAboutTextView;

    @BindView(R.id.layout_education)
    public LinearLayout mEducationLinearLayout;

    @BindView(R.id.tv_education)
    public TextView mEducationTextView;

    @BindView(R.id.layout_occupation)
    public LinearLayout mOccupationLinearLayout;

    @BindView(R.id.tv_occupation)
    public TextView mOccupationTextView;

    @BindView(R.id.layout_employer)
    public LinearLayout mEmployerLinearLayout;

    @BindView(R.id.tv_employer)
    public TextView mEmployerTextView;

    @BindView(R.id.layout_religion)
    public LinearLayout mReligionLinearLayout;

    @BindView(R.id.tv_religion)
    public TextView mReligionTextView;

    @BindView(R.id.pager)
    public ViewPager mViewPager;

    @BindView(R.id.layout_report_inappropriate)
    public LinearLayout mReportInappropriateLinearLayout;

    @BindView(R.id.indicator)
    public CirclePageIndicator mCirclePageIndicator;

    @BindView(R.id.edit_profile_floating_button)
    public FloatingActionButton floatingActionButton;

    @BindView(R.id.app_bar_toolbar)
    public AppBarLayout mAppBarLayout;

    @BindView(R.id.toolbar_title)
    public TextView mTitleTextView;

    @BindView(R.id.fake_btn)
    public ImageButton mFakeImageBtn;

    @BindView(R.id.bullish_btn)
    public ImageButton mBullishImageBtn;

    /**
     * Username of the profile being shown; it stays null when the fragment has no arguments, and
     * bindProfileResponse then treats the profile as the current user's own.
     */
    public String username;

    /**
     * Always sets an arguments bundle, even for a null username, so a fragment made here always
     * takes the arguments branch in onCreateView: the edit button is hidden and the app bar is
     * shown.
     */
    public static ProfileFragment newInstance(String username) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle data = new Bundle();
        data.putString(PROFILE_USERNAME, username);
        fragment.setArguments(data);

        return fragment;
    }

    @OnClick(R.id.name_text_view)
    public void onNameClick(View view) {
        Intent intent = new Intent(getContext(), VerifyActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.edit_profile_floating_button)
    public void onEditProfileClick(View view) {
        Intent intent = new Intent(getActivity(), ProfileEditActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Removes only this fragment with a direct commit, leaving the host activity in place.
     */
    @OnClick(R.id.nav_back_btn)
    public void onBackButtonClick(View view) {
        getFragmentManager().beginTransaction()
                .remove(this)
                .commit();
    }


    /**
     * Passes the stored username to the presenter; setUp shows this button only to admins when a
     * username is set.
     */
    @OnClick(R.id.fake_btn)
    public void onFakeClick(View view) {
        presenter.doProfileFakeApiCall(username);
    }

    /**
     * Same flow as onFakeClick; the result comes back through bindBullishResponse.
     */
    @OnClick(R.id.bullish_btn)
    public void onBullishClick(View view) {
        presenter.doProfileBullishApiCall(username);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        // Injection must come before presenter.onAttach because the presenter field is null until
        // inject runs; binding here fills the view fields used just below.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);

            ButterKnife.bind(this, view);

            presenter.onAttach(ProfileFragment.this);
        }

        Bundle data = getArguments();

        // With arguments, the screen is a given user's profile, so the edit button is hidden and
        // the toolbar is shown; without arguments, the report row is hidden instead.
        if (data != null) {
            this.username = data.getString(PROFILE_USERNAME, null);
            floatingActionButton.hide();
            mAppBarLayout.setVisibility(View.VISIBLE);

        } else {
            mReportInappropriateLinearLayout.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Shows the admin buttons only when the current user is an admin and a username was given, so
     * they stay hidden on the no-argument profile.
     */
    @Override
    public void setUp(View view) {
        if (presenter.getDataManager().isCurrentUserAdmin() && this.username != null) {
            mFakeImageBtn.setVisibility(View.VISIBLE);
            mBullishImageBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetches every time the fragment resumes, for example after coming back from the edit
        // or verify screens, so the data shown is current.
        presenter.getProfile(this.username);
    }

    public void onProfileEditClick(View view) {
        Intent intent = new Intent(getContext(), ProfileEditActivity.class);
        this.startActivity(intent);
    }

    @Override
    public void bindProfileResponse(ProfileResponse profileResponse) {

        // Gives the pager a fresh adapter on each bind and reattaches the indicator so its dots
        // match the new photo count.
        mViewPager.setAdapter(new ProfilePhotoPagerAdapter(getContext(), profileResponse.getPhotos()));
        mCirclePageIndicator.setViewPager(mViewPager);

        mTitleTextView.setText(profileResponse.getFirstName());
        // For a first name "Ana", gender "female" and age 27, the header reads "Ana, female, 27".
        mNameTextView.setText(profileResponse.getFirstName() + ", " + profileResponse.getGender() + ", " + profileResponse.getAge());

        // A blue badge marks a verified profile; a gray badge appears only on the user's own
        // unverified profile; other unverified profiles get no badge call here.
        if (profileResponse.isVerified()) {
            mNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.verified_badge_blue, 0);
        } else if (this.username == null || this.username.equals(presenter.getDataManager().getCurrentUserId())) {
            mNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.verified_badge_gray, 0);
        }
        mLocationTextView.setText(profileResponse.getLocation());
        mHeightTextView.setText(profileResponse.getHeight());

        // Each optional section below follows one rule: null or empty text clears the field and
        // hides its row, otherwise the text is set and the row is shown.
        if (!TextUtils.isEmpty(profileResponse.getAbout())) {
            mAboutTextView.setText(profileResponse.getAbout());
            mAboutLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mAboutTextView.setText("");
            mAboutLinearLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(profileResponse.getEducation())) {
            mEducationTextView.setText(profileResponse.getEducation());
            mEducationLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mEducationTextView.setText("");
            mEducationLinearLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(profileResponse.getOccupation())) {
            mOccupationTextView.setText(profileResponse.getOccupation());
            mOccupationLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mOccupationTextView.setText("");
            mOccupationLinearLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(profileResponse.getEmployer())) {
            mEmployerTextView.setText(profileResponse.getEmployer());
            mEmployerLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mEmployerTextView.setText("");
            mEmployerLinearLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(profileResponse.getReligion())) {
            mReligionTextView.setText(profileResponse.getReligion());
            mReligionLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mReligionTextView.setText("");
            mReligionLinearLayout.setVisibility(View.GONE);
        }

        //remove any notification if user views his own profile and its active
        if (presenter.getDataManager().getIncompleteAccount()) {
            // A null username or one equal to the current user id both count as the current user's
            // own profile.
            if (this.username == null || this.username.equals(presenter.getDataManager().getCurrentUserId())) {
                if (profileResponse.getStatus().equals(ProfileStatus.ACTIVE.name())) {
                    // The flag is cleared before the broadcast, so later binds skip this block and
                    // the refresh broadcast goes out once.
                    presenter.getDataManager().setIncompleteAccount(false);
                    Intent refreshNotification = new Intent("refresh_notification_data");
                    this.getContext().sendBroadcast(refreshNotification);
                }
            }
        }

        if (presenter.getDataManager().isCurrentUserAdmin()) {
            // Replaces the plain location set above; for example "Paris", status ACTIVE and rating
            // 4 give "Paris, ACTIVE, 4".
            mLocationTextView.setText(profileResponse.getLocation() + ", " + profileResponse.getStatus() + ", " + profileResponse.getSocialRating());

            if (profileResponse.getStatus().equals(ProfileStatus.MARKED_FAKE.name())) {
                // Uses the same icon choice as bindFakeResponse: thumb up for a profile already
                // marked fake.
                mFakeImageBtn.setImageResource(R.drawable.ic_thumb_up_blue_24dp);
            }
        }
    }

    @Override
    public void bindFakeResponse(SimpleEntity simpleEntity) {
        // Sets the icon from the status the server returns: MARKED_FAKE gives thumb up, any other
        // value gives thumb down.
        if (simpleEntity.getValue().equals(ProfileStatus.MARKED_FAKE.name())) {
            mFakeImageBtn.setImageResource(R.drawable.ic_thumb_up_blue_24dp);
        } else {
            mFakeImageBtn.setImageResource(R.drawable.ic_thumb_down_red_24dp);
        }

        showMessage("User status successfully updated to " + simpleEntity.getValue());
    }

    @Override
    public void bindBullishResponse(SimpleEntity simpleEntity) {
        showMessage("User rating successfully updated to " + simpleEntity.getValue());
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
