/*
 * Builds the five-page welcome pager and keeps a public handle on each page's fragment so the
 * hosting code can reach them. pageTitles fixes the page count and titles, and getItem and
 * instantiateItem map the same positions to the same fragment types. instantiateItem runs each
 * time the pager needs a page, and it re-points the matching field at the fragment actually shown.
 * Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages through
 * instantiateItem again.
 */
package com.obmeno.albcupid.ui.welcome;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obmeno.albcupid.ui.profiles.edit.details.DetailsFragment;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosFragment;
import com.obmeno.albcupid.ui.profiles.edit.preferences.PreferencesFragment;

import java.util.ArrayList;

public class WelcomePagerAdapter extends FragmentPagerAdapter {

    public static final String WELCOME_TAB = "Welcome";
    public static final String LOCATION_TAB = "Location";
    public static final String PREFERENCES_TAB = "Preferences";
    public static final String DETAILS_TAB = "Details";
    public static final String PHOTOS_TAB = "Photos";
    public static final String GET_STARTED_TAB = "GetStarted";

    /**
     * The order here must match the switch cases in getItem and instantiateItem, so that position
     * 2 is both titled "Details" and backed by DetailsFragment. The list size is the page count,
     * five.
     */
    public final ArrayList<String> pageTitles = new ArrayList<String>() {{
        add(WELCOME_TAB);
        add(LOCATION_TAB);
        add(DETAILS_TAB);
        add(PHOTOS_TAB);
        add(PREFERENCES_TAB);
    }};

    /**
     * The fragments are created once with the adapter, and getItem hands back these same
     * instances. instantiateItem points the fields at the fragments that the pager shows, which
     * after a restore are the ones the fragment manager brings back.
     */
    public IntroFragment introFragment = IntroFragment.newInstance();
    public LocationFragment locationFragment = LocationFragment.newInstance();
    public PreferencesFragment preferencesFragment = PreferencesFragment.newInstance();
    public DetailsFragment detailsFragment = DetailsFragment.newInstance();
    public PhotosFragment photosFragment = PhotosFragment.newInstance();

    public WelcomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 has no case and falls to default, as does any position outside 1 to 4, so an
        // extra title added to pageTitles without a new case would also show the intro fragment.
        switch (position) {
            case 1: {
                return locationFragment;
            }
            case 2: {
                return detailsFragment;
            }
            case 3: {
                return photosFragment;
            }
            case 4: {
                return preferencesFragment;
            }
            default:
                return introFragment;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass returns the fragment the manager already holds for this position's tag,
        // or else calls getItem. The casts below assume the same position-to-type mapping as
        // getItem, so a mismatch throws ClassCastException.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 1: {
                locationFragment = (LocationFragment) fragment;
                break;
            }
            case 2: {
                detailsFragment = (DetailsFragment) fragment;
                break;
            }
            case 3: {
                photosFragment = (PhotosFragment) fragment;
                break;
            }
            case 4: {
                preferencesFragment = (PreferencesFragment) fragment;
                break;
            }
            default:
                introFragment = (IntroFragment) fragment;
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager destroy and re-instantiate each page on
        // notifyDataSetChanged, which refreshes the fields above.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside 0 to 4.
        return pageTitles.get(position);
    }

    @Override
    public int getCount() {
        return pageTitles.size();
    }
}
