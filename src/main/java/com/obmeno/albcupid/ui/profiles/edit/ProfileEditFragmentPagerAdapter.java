/*
 * Supplies the three profile edit pages to the ViewPager in a fixed order: details, photos,
 * preferences. Tab titles come from a list in the same order, so titles and pages line up. The
 * fragments are created with the adapter, and getItem hands them out by position. instantiateItem
 * then records whichever fragment the base class actually returns, so the fields track the
 * fragments the pager shows.
 */
package com.obmeno.albcupid.ui.profiles.edit;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obmeno.albcupid.ui.profiles.edit.details.DetailsFragment;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosFragment;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesFragment;

import java.util.ArrayList;

public class ProfileEditFragmentPagerAdapter extends FragmentPagerAdapter {
    public static final String DETAILS_TAB = "Details";
    public static final String PHOTOS_TAB = "Photos";
    public static final String PREFERENCES_TAB = "Preferences";

    /**
     * getCount reads this list's size, so its three entries define page positions 0, 1 and 2.
     */
    public final ArrayList<String> tabTitles = new ArrayList<String>() {
        {
            add(DETAILS_TAB);
            add(PHOTOS_TAB);
            add(PREFERENCES_TAB);
        }
    };

    public DetailsFragment detailsFragment;

    public PhotosFragment photosFragment;

    public PreferencesFragment preferencesFragment;


    /**
     * The fragments are created once with the adapter, and getItem returns these same instances.
     * instantiateItem points the fields at the fragments that the pager shows, which after a
     * restore are the ones the fragment manager brings back.
     */
    public ProfileEditFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        detailsFragment = DetailsFragment.newInstance();
        photosFragment = PhotosFragment.newInstance();
        preferencesFragment = PreferencesFragment.newInstance();
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return detailsFragment;

            case 1:
                return photosFragment;

            case 2:
                return preferencesFragment;

            // Any position outside 0 to 2 falls back to the details fragment.
            default:
                return detailsFragment;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses a fragment already in the fragment manager under this position's
        // tag, and calls getItem only when none exists.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                detailsFragment = (DetailsFragment) fragment;
                break;

            case 1:
                photosFragment = (PhotosFragment) fragment;
                break;

            case 2:
                preferencesFragment = (PreferencesFragment) fragment;
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every item as changed whenever notifyDataSetChanged
        // is called.
        return POSITION_NONE;
    }

}
