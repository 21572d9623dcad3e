/*
 * Hosts the profile editing screen: a ViewPager with three pages for details, photos and
 * preferences, labelled by a sliding tab strip. Page fragments are looked up in the fragment
 * manager by the tag the pager adapter gives them, built from the pager id and the page index.
 * Pressing save, or swiping away from a page, asks that page's fragment to update its data and
 * move forward. lastSelectedPage records which page is being left, so a swipe reaches the right
 * fragment. The toolbar back arrow finishes the activity.
 */
package com.obmeno.albcupid.ui.profiles.edit;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.ui.base.BaseActivity;
import com.obmeno.albcupid.ui.custom.PagerSlidingTabStrip;
import com.obmeno.albcupid.ui.profiles.edit.details.DetailsFragment;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosFragment;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesFragment;

public class ProfileEditActivity extends BaseActivity {

    public static final String TAG = "ProfileEditActivity";

    @BindView(R.id.profile_edit_tabs_view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.details_photos_preferences_tabs)
    public PagerSlidingTabStrip mPagerSlidingTabStrip;

    /**
     * This is the index of the page shown before the current swipe, and it starts at 0, the page
     * the pager opens on.
     */
    public Integer lastSelectedPage = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before injection and ButterKnife binding, because binding looks up
        // views inside it.
        setContentView(R.layout.activity_edit_profile);
        getActivityComponent().inject(this);
        // The unbinder is handed to the base activity so the bound views can be released later.
        setUnBinder(ButterKnife.bind(this));

        setUp();

    }

    @Override
    public void onBackPressed() {
        // FragmentPagerAdapter tags its fragments as "android:switcher:<pagerId>:<position>"
        String fragmentTag = "android:switcher:" + R.id.profile_edit_tabs_view_pager + ":" + mViewPager.getCurrentItem();

        // Default back handling runs only once the current page's fragment exists in the fragment
        // manager. For indexes 0, 1 and 2 it calls super, and any other index does nothing.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) != null) {
            switch (mViewPager.getCurrentItem()) {
                case 0:
                    super.onBackPressed();
                    break;

                case 1:
                    super.onBackPressed();
                    break;

                case 2:
                    super.onBackPressed();
                    break;

                default:
                    break;
            }

        }
    }

    @OnClick(R.id.toolbar_save_button)
    public void onSaveButtonClick(View v) {
        // This uses the same tag scheme as onBackPressed; for example, page 1 gives
        // "android:switcher:<pager id>:1".
        String fragmentTag = "android:switcher:" + R.id.profile_edit_tabs_view_pager + ":" + mViewPager.getCurrentItem();

        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);

        if (currentFragment != null) {


            // Each cast relies on the adapter's page order (0 details, 1 photos, 2 preferences); a
            // different order would throw ClassCastException here.
            switch (mViewPager.getCurrentItem()) {
                case 0:
                    ((DetailsFragment) currentFragment).updateDetailsAndMoveForward();
                    break;

                case 1:
                    ((PhotosFragment) currentFragment).updatePhotosAndMoveForward();
                    break;

                case 2:
                    ((PreferencesFragment) currentFragment).updatePreferencesAndMoveForward();
                    break;
            }

        }
    }

    @OnClick(R.id.nav_back_btn)
    public void onBackButtonClick(View v) {
        finish();
    }

    @Override
    public void setUp() {
        mViewPager.setAdapter(new ProfileEditFragmentPagerAdapter(getSupportFragmentManager()));
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        // Keeps one page on each side of the current one attached to the pager.
        mViewPager.setOffscreenPageLimit(1);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Save the page that is being left before switching
                String fragmentTag = "android:switcher:" + R.id.profile_edit_tabs_view_pager + ":" + lastSelectedPage;

                Fragment previousFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);

                if (previousFragment != null) {
                    switch (lastSelectedPage) {
                        case 0:
                            ((DetailsFragment) previousFragment).updateDetailsAndMoveForward();
                            break;

                        case 1:
                            ((PhotosFragment) previousFragment).updatePhotosAndMoveForward();
                            break;

                        case 2:
                            ((PreferencesFragment) previousFragment).updatePreferencesAndMoveForward();
                            break;
                    }

                    // lastSelectedPage advances only when the fragment for the page being left was
                    // found.
                    lastSelectedPage = position;
                }

            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
