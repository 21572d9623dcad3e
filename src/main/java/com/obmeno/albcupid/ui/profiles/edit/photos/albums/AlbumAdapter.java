/*
 * Feeds a RecyclerView with one row per album, showing the album name, its photo count and a
 * circular thumbnail from the first photo. Tapping a row that has photos swaps an
 * AlbumPhotosFragment, built from that album's photo list, into the host activity's fragment
 * container and pushes the change on the back stack. The adapter reads the list it was given on
 * every bind, so changes to that list show only after the owner notifies the adapter.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos.albums;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.AlbumsResponse;
import com.obmeno.albcupid.data.network.model.PhotosResponse;
import com.obmeno.albcupid.ui.custom.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {
    public List<AlbumsResponse.Album> albums;
    public AlbumActivity activity;

    public AlbumAdapter(AlbumActivity activity, List<AlbumsResponse.Album> albums) {
        this.albums = albums;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Example: an album with three photos shows "3 photos" and loads the first photo's URL,
        // while an empty album shows "0 photos" and a fixed default image.
        final List<PhotosResponse.Photo> photos = albums.get(position).getPhotos();
        holder.mAlbumNameTextView.setText(albums.get(position).getName());
        holder.mAlbumPhotoCountTextView.setText(photos.size() + " photos");
        // Picasso shows the progress placeholder while loading, then scales the image to fill the
        // view's measured size and crops the overflow around the centre.
        Picasso.get()
                .load(photos.size() != 0 ? photos.get(0).getUrl() :
                        "https://assets.example/uploads/images/profile/default/avatar.png")
                .placeholder(R.drawable.progress_animation)
                .fit()
                .centerCrop()
                .into(holder.mPhotoCircularImageView);
        holder.mAlbumLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Albums without photos ignore the tap, so an empty photo grid is never opened.
                if (albums.get(position).getPhotos().size() != 0) {
                    AlbumPhotosFragment albumPhotosFragment = AlbumPhotosFragment.
                            newInstance(albums.get(position).getPhotos());

                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment_container, albumPhotosFragment);
                    // Keeping the transaction on the back stack lets AlbumPhotosFragment return to
                    // this list with popBackStack.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.profile_edit_photos_item_album_view, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.photo_circular_image_view)
        public CircularImageView mPhotoCircularImageView;
        @BindView(R.id.name_text_view)
        public TextView mAlbumNameTextView;
        @BindView(R.id.album_photo_count_text_view)
        public TextView mAlbumPhotoCountTextView;
        @BindView(R.id.chat_linear_layout)
        public LinearLayout mAlbumLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
