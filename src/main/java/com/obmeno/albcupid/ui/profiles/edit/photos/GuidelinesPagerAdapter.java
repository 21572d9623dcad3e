/*
 * Supplies three guideline pages, each with a bad and a good example image, a title and a
 * subtitle, in the order they are listed in the constructor. instantiateItem inflates a page,
 * fills it from the item at that position and adds it to the container. The page view itself is
 * the key that ViewPager passes back to isViewFromObject and destroyItem.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.obmeno.albcupid.R;

import java.util.Arrays;
import java.util.List;

public class GuidelinesPagerAdapter extends PagerAdapter {

    /**
     * These four view fields are overwritten on each instantiateItem call, so they hold the views
     * of whichever page was built last; when ViewPager opens at page 0 and also builds its
     * neighbour, they end up pointing at page 1.
     */
    public ImageView badPhotoImageView;

    public ImageView goodPhotoImageView;

    public TextView titleTextView;

    public TextView subTitleTextView;

    public LayoutInflater inflater;

    public List<GuidelineItem> guidelines;

    public GuidelinesPagerAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
        // Strings are read from the context once here, so the pages keep the text that was current
        // when the adapter was built.
        this.guidelines = Arrays.asList(
                new GuidelineItem(
                        R.drawable.face_bad,
                        R.drawable.face_good,
                        context.getString(R.string.photos_view_see_guidelines_face_title),
                        context.getString(R.string.photos_view_see_guidelines_face_sub_title)
                ),
                new GuidelineItem(
                        R.drawable.kids_bad,
                        R.drawable.kids_good
                        ,context.getString(R.string.photos_view_see_guidelines_child_title),
                        context.getString(R.string.photos_view_see_guidelines_child_sub_title)
                ),
                new GuidelineItem(
                        R.drawable.nudes_bad,
                        R.drawable.nudes_good,
                        context.getString(R.string.photos_view_see_guidelines_nudes_title),
                        context.getString(R.string.photos_view_see_guidelines_nudes_sub_title)
                )
        );
    }

    @Override
    public int getCount() {
        return guidelines.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view as its key.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager rebuild every page after notifyDataSetChanged instead of
        // keeping the existing ones.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.profile_photos_dialog_guidelines_item_photo_view, container, false);
        badPhotoImageView = view.findViewById(R.id.bad_photo_image_view);
        goodPhotoImageView = view.findViewById(R.id.good_photo_image_view);
        titleTextView = view.findViewById(R.id.title_tv);
        subTitleTextView = view.findViewById(R.id.sub_title_tv);

        badPhotoImageView.setImageResource(guidelines.get(position).badPhotoRes);
        goodPhotoImageView.setImageResource(guidelines.get(position).goodPhotoRes);

        titleTextView.setText(guidelines.get(position).title);
        subTitleTextView.setText(guidelines.get(position).subTitle);

        // ViewPager relies on the adapter to add the page view to the container; returning it
        // alone would leave the page unseen.
        container.addView(view);
        return view;
    }

    /**
     * Holds one page's data; the two image fields are drawable ids, unboxed when passed to
     * setImageResource.
     */
    public static class GuidelineItem {

        public Integer badPhotoRes;

        public Integer goodPhotoRes;

        public String title;

        public String subTitle;

        public GuidelineItem(Integer badPhotoRes, Integer goodPhotoRes,String title, String subTitle) {
            this.badPhotoRes = badPhotoRes;
            this.goodPhotoRes = goodPhotoRes;
            this.title = title;
            this.subTitle = subTitle;
        }
    }
}
