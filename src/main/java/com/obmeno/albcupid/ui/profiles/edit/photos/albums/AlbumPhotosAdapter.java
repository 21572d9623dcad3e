/*
 * Shows an album's photos as tiles and returns the tapped one as a result. Each bind loads the
 * photo at its position into the tile with Picasso. It also sets a click handler that puts that
 * Photo into an Intent, sets it as the host activity's result with
 * AppConstants.FACEBOOK_ALBUM_RESULT_CODE, and finishes the activity. The stored fragment gives
 * the click handler access to that activity.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos.albums;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.PhotosResponse;
import com.obmeno.albcupid.utils.AppConstants;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AlbumPhotosAdapter extends RecyclerView.Adapter<AlbumPhotosAdapter.ViewHolder> {
    public List<PhotosResponse.Photo> photos;
    public AlbumPhotosFragment fragment;

    public AlbumPhotosAdapter(Context context, AlbumPhotosFragment fragment, List<PhotosResponse.Photo> photos) {
        this.fragment = fragment;
        this.photos = photos;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 reports view type 1 and every other position reports type 0;
        // onCreateViewHolder inflates the same layout whatever the type.
        switch (position) {
            case 0:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The load happens only when the list holds a non-null photo at this position; for
        // example, position 2 needs at least three items. Otherwise the tile keeps whatever image
        // it showed before.
        if (photos != null && photos.size() >= position + 1 && photos.get(position) != null) {
            Picasso.get()
                    .load(photos.get(position).getUrl())
                    .placeholder(R.drawable.progress_animation)
                    .fit()
                    .centerCrop()
                    .into(holder.mPhotoImageView);
        }

        holder.mPhotoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The Photo is sent as the "photo" extra. Its result code together with finish()
                // delivers it to whoever started the host activity.
                intent.putExtra("photo", photos.get(position));
                fragment.getActivity().setResult(AppConstants.FACEBOOK_ALBUM_RESULT_CODE, intent);
                fragment.getActivity().finish();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToRoot leaves adding the item view to the RecyclerView, while
        // parent still supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.profile_edit_photos_item_photo_view, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        public ImageView mPhotoImageView;
        @BindView(R.id.iv_delete_photo)
        public ImageView mDeletePhotoImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
