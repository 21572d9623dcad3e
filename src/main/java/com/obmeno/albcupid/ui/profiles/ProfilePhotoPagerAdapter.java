/*
 * Pages through a profile's photos and opens a full-screen zoom dialog with its own pager when a
 * photo is tapped. The static zoomDialog is shared by all instances, and it decides how each page
 * is drawn: while the dialog is showing, new pages load the full, unscaled image; otherwise they
 * load a center-cropped thumbnail. Pages are created per position from the photo list and removed
 * when the pager destroys them.
 */
package com.obmeno.albcupid.ui.profiles;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.ProfileResponse;
import com.obmeno.albcupid.utils.CommonUtils;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class ProfilePhotoPagerAdapter extends PagerAdapter {

    /**
     * Photo list backing the pages; getCount reads its size, so it must not be null.
     */
    public List<ProfileResponse.Photo> photos;

    public LayoutInflater inflater;

    public Context context;

    /**
     * Overwritten by every instantiateItem call, so these hold the views of the last page created,
     * not the current page.
     */
    public ImageView photoImageView;

    public ImageView fullViewImageView;

    /**
     * Static, so the page adapter and the adapter inside the dialog see the same dialog; while it
     * is showing, thumbnail taps open nothing new.
     */
    public static Dialog zoomDialog;

    public ProfilePhotoPagerAdapter(Context context, List<ProfileResponse.Photo> images) {
        this.context = context;
        photos = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Each page's layout has both image views, and only one is made visible, depending on
        // whether the zoom dialog is showing.
        View myImageLayout = inflater.inflate(R.layout.profile_photos_item_photo_view, container, false);
        fullViewImageView = myImageLayout.findViewById(R.id.profile_photo_full_view_image_view);
        photoImageView = myImageLayout.findViewById(R.id.profile_photo_image_view);
        if (zoomDialog != null && zoomDialog.isShowing()) {
            photoImageView.setVisibility(View.GONE);
            fullViewImageView.setVisibility(View.VISIBLE);
            Picasso.get()
                    .load(photos.get(position).getUrl()).into(fullViewImageView);
        } else {
            photoImageView.setVisibility(View.VISIBLE);
            fullViewImageView.setVisibility(View.GONE);
            Picasso.get()
                    .load(photos.get(position).getUrl())
                    .fit()
                    .centerCrop()
                    .into(photoImageView);
        }
        container.addView(myImageLayout);
        // In zoom mode photoImageView is hidden, so this listener fires only for thumbnails; it
        // captures the page's position to open the dialog at that photo.
        photoImageView.setOnClickListener(new View.OnClickListener() {


            @Override

            public void onClick(View view) {

                if (zoomDialog == null || !zoomDialog.isShowing()) {
                    showPhotoZoomDialog(photos, position);
                }
            }
        });
        return myImageLayout;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager recreate every page after a data change instead
        // of reusing stale ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void showPhotoZoomDialog(List<ProfileResponse.Photo> imageResponses, int currentItem) {

        // Each tap builds a new dialog and replaces the static reference, and the dialog is sized
        // to fill the whole display.
        zoomDialog = new Dialog(context);
        //requesting to turn the title OFF
        zoomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        zoomDialog.setContentView(R.layout.profile_photos_dialog_item_photo_zoom_view);
        zoomDialog.getWindow().setBackgroundDrawableResource(R.color.main_color_grey_900);
        CommonUtils.setDisplayHeightWidth(zoomDialog, context, 1.0, 1.0);

        ViewPager mViewPager = zoomDialog.findViewById(R.id.pager);
        ImageView backButton = zoomDialog.findViewById(R.id.nav_back_btn);
        CirclePageIndicator circlePageIndicator = zoomDialog.findViewById(R.id.indicator);
        backButton.setOnClickListener(v -> zoomDialog.dismiss());
        zoomDialog.setCancelable(true);
        // The dialog is shown before its pager gets an adapter, so that adapter's instantiateItem
        // sees isShowing true and loads full images.
        zoomDialog.show();
        mViewPager.setAdapter(new ProfilePhotoPagerAdapter(context, imageResponses));
        // Opens the dialog at the tapped photo; for example, tapping the third thumbnail passes
        // position 2.
        mViewPager.setCurrentItem(currentItem);
        circlePageIndicator.setViewPager(mViewPager);
    }
}
