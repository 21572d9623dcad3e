/*
 * Runs the first-time flow as a ViewPager of pages backed by WelcomePagerAdapter. A page-change
 * listener saves the page being left through savePage and refreshes the title, Back and Next
 * controls. Next moves one page forward, or on the last page saves it and asks the presenter to
 * run the connections job. The presenter answers through bindCreateConnectionData, which ends the
 * flow, while its location callbacks are passed on to the adapter's location fragment. The
 * presenter is injected and attached in onCreate before setUp, and detached in onDestroy.
 */
package com.obmeno.albcupid.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.CreateConnectionJobRequest;
import com.obmeno.albcupid.data.network.model.LocationResponse;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.ui.base.BaseActivity;
import com.obmeno.albcupid.ui.main.MainActivity;

import javax.inject.Inject;

/**
 * First-time flow: intro, location, details, photos and preferences pages in a ViewPager. The
 * page being left is saved, and finishing the last page runs the connections job and opens the
 * main screen.
 */
public class WelcomeActivity extends BaseActivity implements WelcomeMvpView {

    @Inject
    public WelcomeMvpPresenter<WelcomeMvpView> presenter;

    public ViewPager mViewPager;
    public TextView mTitleTextView;
    public Button mBackButton;
    public Button mNextButton;

    public WelcomePagerAdapter mWelcomePagerAdapter;

    /**
     * Page shown before the latest selection; onPageSelected saves it.
     */
    public int lastSelectedPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Injection fills the presenter field, so it must come before onAttach, which would
        // otherwise be called on null.
        getActivityComponent().inject(this);
        presenter.onAttach(this);
        setUp();
    }

    @Override
    public void setUp() {
        mViewPager = findViewById(R.id.welcome_view_pager);
        mTitleTextView = findViewById(R.id.welcome_title);
        mBackButton = findViewById(R.id.welcome_back_btn);
        mNextButton = findViewById(R.id.welcome_next_btn);

        mWelcomePagerAdapter = new WelcomePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mWelcomePagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The old value is saved before it is overwritten: moving from page 2 to page 3
                // saves page 2 (details), then records 3, and swapping these lines would save the
                // page just opened instead.
                savePage(lastSelectedPage);
                lastSelectedPage = position;
                updatePageControls(position);
            }
        });

        mBackButton.setOnClickListener(v -> onBackPressed());
        mNextButton.setOnClickListener(v -> onNextClick());
        // The listener fires only on later changes, so the first page's controls are set here; at
        // position 0 Back is hidden.
        updatePageControls(mViewPager.getCurrentItem());
    }

    public void onNextClick() {
        int position = mViewPager.getCurrentItem();
        // With a page count of N, positions 0 to N-2 advance and only N-1 finishes the flow.
        if (position < mWelcomePagerAdapter.getCount() - 1) {
            mViewPager.setCurrentItem(position + 1);
        } else {
            // The last page is saved here, since no page change follows it.
            savePage(position);
            presenter.runCreateConnectionJob(new CreateConnectionJobRequest());
        }
    }

    /**
     * Positions follow WelcomePagerAdapter.getItem. Pages whose data has not loaded yet are
     * skipped.
     */
    public void savePage(int position) {
        switch (position) {
            case 2:
                // The details page is saved only while its fragment is attached to the activity.
                if (mWelcomePagerAdapter.detailsFragment.isAdded()) {
                    mWelcomePagerAdapter.detailsFragment.updateDetailsAndMoveForward();
                }
                break;
            case 3:
                if (mWelcomePagerAdapter.photosFragment.photos != null) {
                    mWelcomePagerAdapter.photosFragment.updatePhotosAndMoveForward();
                }
                break;
            case 4:
                if (mWelcomePagerAdapter.preferencesFragment.preferencesResponse != null) {
                    mWelcomePagerAdapter.preferencesFragment.updatePreferencesAndMoveForward();
                }
                break;
        }
    }

    public void updatePageControls(int position) {
        mTitleTextView.setText(mWelcomePagerAdapter.getPageTitle(position));
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift on the
        // first page.
        mBackButton.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        // Only the last position gets the finish label, matching the branch in onNextClick.
        mNextButton.setText(position < mWelcomePagerAdapter.getCount() - 1
                ? R.string.welcome_next_btn : R.string.welcome_finish_btn);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages first.
        if (mViewPager.getCurrentItem() > 0) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void bindCreateConnectionData(SimpleResponse response) {
        // The flag is stored before the main screen starts and this activity finishes.
        presenter.getDataManager().setFirstTimeUser(false);
        // CLEAR_TOP replaces a main screen left below this one, so it sets itself up again.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void bindLocationData(LocationResponse locationResponse) {
        mWelcomePagerAdapter.locationFragment.bindLocationData(locationResponse);
    }

    @Override
    public void updateLocationManually() {
        mWelcomePagerAdapter.locationFragment.updateLocationManually();
    }

    @Override
    protected void onDestroy() {
        // Detaching pairs with onAttach in onCreate and runs before the activity's own teardown.
        presenter.onDetach();
        super.onDestroy();
    }
}
