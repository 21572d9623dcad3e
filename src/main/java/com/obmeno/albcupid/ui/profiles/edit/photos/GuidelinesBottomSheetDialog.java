/*
 * Shows the photo guidelines as swipeable pages in a bottom sheet, with a circle indicator
 * tracking the current page and a back button that closes the sheet.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.obmeno.albcupid.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.viewpagerindicator.CirclePageIndicator;

import javax.annotation.Nullable;

public class GuidelinesBottomSheetDialog extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // The fragment attaches the returned view itself, so the layout is inflated without
        // attaching it to the container.
        View v =  inflater.inflate(R.layout.profile_photos_dialog_guidelines_view, container, false);
        ViewPager viewPager = v.findViewById(R.id.pager);
        Button navBackButton = v.findViewById(R.id.nav_back_btn);
        CirclePageIndicator indicator = v.findViewById(R.id.indicator);
        navBackButton.setOnClickListener(view -> dismiss());
        viewPager.setAdapter(new GuidelinesPagerAdapter(getContext()));
        viewPager.setCurrentItem(0);
        // The indicator is hooked up after the adapter is set, so it can read the page count.
        indicator.setViewPager(viewPager);
        return v;
    }


}
