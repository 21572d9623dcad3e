/*
 * Builds a row of equal-width text tabs from the pager adapter's page titles and keeps it in step
 * with the pager through a page-change listener. While the pager scrolls, the listener records the
 * page and the scroll fraction, and onDraw slides the accent line between tabs to match. Selecting
 * a page recolours the tabs and centres the chosen one. setViewPager must be called with a pager
 * whose adapter is already set.
 */
package com.obmeno.albcupid.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.obmeno.albcupid.R;

import app.ui.tabs.TabClickListener;

/**
 * A row of tabs, one per page of a ViewPager, with a line under the selected tab. Tapping a tab
 * shows its page (TabClickListener); swiping the pager moves the selection.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    public ViewPager pager;
    public final LinearLayout tabsContainer;
    public OnTabReselectedListener tabReselectedListener;

    public final Paint indicatorPaint = new Paint();
    public final int indicatorHeight;
    public final int selectedColor;

    /**
     * The page at the left of the current scroll, as reported by onPageScrolled.
     */
    public int currentPosition = 0;
    /**
     * Fraction from 0 to 1 of the way towards the next page.
     */
    public float currentPositionOffset = 0f;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the strip's full width, so the weighted tabs share that width.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // The indicator is drawn in onDraw, which a ViewGroup skips unless told otherwise.
        setWillNotDraw(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        indicatorPaint.setColor(selectedColor);
        // 3 dp in pixels: at a density of 2.0 this is 6 px; the cast drops any fraction.
        indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Removes the tabs of an earlier call, so calling again rebuilds the row instead of adding
        // to it.
        tabsContainer.removeAllViews();

        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // The adapter must be set by now; the page count and titles come from it.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new TabClickListener(this, i));
            // Width 0 with weight 1 splits the row equally: four tabs on 1080 px get 270 px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                // Called repeatedly during a drag; each call redraws the line at the new fraction.
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Starts from the pager's current page, so the strip is right even if the pager is already
        // past page 0.
        currentPosition = pager.getCurrentItem();
        selectTab(currentPosition);
    }

    /**
     * Marks the tab of the given page as selected and scrolls it into view.
     */
    public void selectTab(int position) {
        // Every tab is reset first, so only one is shown as selected.
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            deselectTab(tabsContainer.getChildAt(i));
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            tab.setSelected(true);
            ((TextView) tab).setTextColor(selectedColor);
            // Centres the tab: a tab at left 600 and 200 wide in a 1000 px strip gives a scroll of
            // 600 - 400 = 200.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    public void deselectTab(View tab) {
        if (tab != null) {
            tab.setSelected(false);
            ((TextView) tab).setTextColor(Color.GRAY);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        // No tab at this position, as when setViewPager has not run yet, so nothing is drawn.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // While the pager is dragged, the line slides towards the next tab.
        View next = tabsContainer.getChildAt(currentPosition + 1);
        if (currentPositionOffset > 0f && next != null) {
            // With the current tab at 0 to 270, the next at 270 to 540 and an offset of 0.5, the
            // line spans 135 to 405.
            left += (next.getLeft() - left) * currentPositionOffset;
            right += (next.getRight() - right) * currentPositionOffset;
        }
        // A strip indicatorHeight tall along the bottom edge of the view.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
