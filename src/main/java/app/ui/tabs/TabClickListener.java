/*
 * Click handler for one tab of a strip: tapping another tab switches the pager, and tapping the
 * current tab reports a reselection.
 */
package app.ui.tabs;

import android.view.View;

import com.obmeno.albcupid.ui.custom.PagerSlidingTabStrip;

public class TabClickListener implements View.OnClickListener
{

	public final PagerSlidingTabStrip strip;
	public final int position;

	public TabClickListener (PagerSlidingTabStrip strip, int position)
	{
		this.strip = strip;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		if (strip.pager.getCurrentItem () != position)
		{
			// The current tab is found by the pager's item index, so tab views must sit in the
			// container in page order.
			View tab = strip.tabsContainer.getChildAt(strip.pager.getCurrentItem());
            strip.deselectTab(tab);
			strip.pager.setCurrentItem(position);
		}
		else
		{
			if(strip.tabReselectedListener != null) strip.tabReselectedListener.onTabReselected(position);
		}
	}
}
