/*
 * Connects the fragment's layout to its fields and click handlers. The constructor finds each
 * required view in the inflated layout, casts it into the matching fragment field, and attaches
 * debounced listeners that forward to the fragment's @OnClick methods. It also keeps references to
 * the clickable views so that unbind can later remove their listeners. unbind nulls every field on
 * the fragment, detaches those listeners, and may run only once per binding.
 */
package com.obmeno.albcupid.ui.profiles;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmeno.albcupid.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.viewpagerindicator.CirclePageIndicator;

public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    public ProfileFragment target;

    /**
     * References to the clickable views, kept only so unbind can remove their listeners.
     */
    public View viewNameTextView;

    public View viewEditProfileFloatingButton;

    public View viewFakeBtn;

    public View viewNavBackBtn;

    public View viewBullishBtn;

    @UiThread
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the handler, so a lookup failure points
        // at what depends on this id.
        view = Utils.findRequiredView(source, R.id.name_text_view, "field 'mNameTextView' and method 'onNameClick'");
        target.mNameTextView = Utils.castView(view, R.id.name_text_view, "field 'mNameTextView'", TextView.class);
        viewNameTextView = view;
        // A debouncing listener drops rapid repeat taps, so a double tap does not open two
        // activities or send two admin calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNameClick(clicked);
            }
        });
        target.mLocationTextView = Utils.findRequiredViewAsType(source, R.id.location_text_view, "field 'mLocationTextView'", TextView.class);
        target.mHeightTextView = Utils.findRequiredViewAsType(source, R.id.height_text_view, "field 'mHeightTextView'", TextView.class);
        target.mAboutLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_about, "field 'mAboutLinearLayout'", LinearLayout.class);
        target.mAboutTextView = Utils.findRequiredViewAsType(source, R.id.about_text_view, "field 'mAboutTextView'", TextView.class);
        target.mEducationLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_education, "field 'mEducationLinearLayout'", LinearLayout.class);
        target.mEducationTextView = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mEducationTextView'", TextView.class);
        target.mOccupationLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_occupation, "field 'mOccupationLinearLayout'", LinearLayout.class);
        target.mOccupationTextView = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'mOccupationTextView'", TextView.class);
        target.mEmployerLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_employer, "field 'mEmployerLinearLayout'", LinearLayout.class);
        target.mEmployerTextView = Utils.findRequiredViewAsType(source, R.id.tv_employer, "field 'mEmployerTextView'", TextView.class);
        target.mReligionLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_religion, "field 'mReligionLinearLayout'", LinearLayout.class);
        target.mReligionTextView = Utils.findRequiredViewAsType(source, R.id.tv_religion, "field 'mReligionTextView'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        target.mReportInappropriateLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_report_inappropriate, "field 'mReportInappropriateLinearLayout'", LinearLayout.class);
        target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
        view = Utils.findRequiredView(source, R.id.edit_profile_floating_button, "field 'floatingActionButton' and method 'onEditProfileClick'");
        target.floatingActionButton = Utils.castView(view, R.id.edit_profile_floating_button, "field 'floatingActionButton'", FloatingActionButton.class);
        viewEditProfileFloatingButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEditProfileClick(clicked);
            }
        });
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_toolbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fake_btn, "field 'mFakeImageBtn' and method 'onFakeClick'");
        target.mFakeImageBtn = Utils.castView(view, R.id.fake_btn, "field 'mFakeImageBtn'", ImageButton.class);
        viewFakeBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFakeClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bullish_btn, "field 'mBullishImageBtn' and method 'onBullishClick'");
        target.mBullishImageBtn = Utils.castView(view, R.id.bullish_btn, "field 'mBullishImageBtn'", ImageButton.class);
        viewBullishBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBullishClick(clicked);
            }
        });
        // The back button is used only for its click handler and has no field on the fragment, so
        // only the listener reference is kept.
        view = Utils.findRequiredView(source, R.id.nav_back_btn, "method 'onBackButtonClick'");
        viewNavBackBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackButtonClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileFragment target = this.target;
        // A second call throws, because the fields were already cleared and the saved click views
        // are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameTextView = null;
        target.mLocationTextView = null;
        target.mHeightTextView = null;
        target.mAboutLinearLayout = null;
        target.mAboutTextView = null;
        target.mEducationLinearLayout = null;
        target.mEducationTextView = null;
        target.mOccupationLinearLayout = null;
        target.mOccupationTextView = null;
        target.mEmployerLinearLayout = null;
        target.mEmployerTextView = null;
        target.mReligionLinearLayout = null;
        target.mReligionTextView = null;
        target.mViewPager = null;
        target.mReportInappropriateLinearLayout = null;
        target.mCirclePageIndicator = null;
        target.floatingActionButton = null;
        target.mAppBarLayout = null;
        target.mTitleTextView = null;
        target.mFakeImageBtn = null;
        target.mBullishImageBtn = null;

        // Removing the listeners drops the anonymous classes that hold target, so a view that
        // outlives the binding no longer reaches the fragment.
        viewNameTextView.setOnClickListener(null);
        viewNameTextView = null;
        viewEditProfileFloatingButton.setOnClickListener(null);
        viewEditProfileFloatingButton = null;
        viewFakeBtn.setOnClickListener(null);
        viewFakeBtn = null;
        viewBullishBtn.setOnClickListener(null);
        viewBullishBtn = null;
        viewNavBackBtn.setOnClickListener(null);
        viewNavBackBtn = null;
    }
}
