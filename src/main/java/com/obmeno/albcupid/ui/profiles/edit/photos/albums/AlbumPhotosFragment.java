/*
 * Shows the photos of one album in a three-column grid, opened from the album list. newInstance
 * stores the photo list in the arguments, onCreate reads it back into photos, and setUp hands that
 * list to an AlbumPhotosAdapter whose tiles return a chosen photo to the activity's caller. The
 * back button pops the fragment back stack, returning to whatever transaction added this fragment.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos.albums;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.PhotosResponse;
import com.obmeno.albcupid.injection.component.ActivityComponent;
import com.obmeno.albcupid.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AlbumPhotosFragment extends BaseFragment {
    @BindView(R.id.album_photos_recycler_view)
    public RecyclerView mAlbumPhotosRecyclerView;

    public GridLayoutManager photosLayoutManager;
    public AlbumPhotosAdapter photosAdapter;

    /**
     * The empty list is only a default; onCreate replaces it with the list from the arguments.
     */
    public List<PhotosResponse.Photo> photos = new ArrayList<>();

    public static AlbumPhotosFragment newInstance(List<PhotosResponse.Photo> photos) {
        AlbumPhotosFragment fragment = new AlbumPhotosFragment();
        Bundle args = new Bundle();
        // The caller's list must actually be an ArrayList, or this cast throws; its elements are
        // stored as parcelables under the "photos" key.
        args.putParcelableArrayList("photos", (ArrayList<? extends Parcelable>) photos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the arguments here means the list is also restored when the system recreates the
        // fragment from its saved arguments.
        photos = getArguments().getParcelableArrayList("photos");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_photos_album_photos, container, false);

        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUp(View view) {
        // A span count of 3 puts three photo tiles in each row.
        photosLayoutManager = new GridLayoutManager(getContext(), 3);
        mAlbumPhotosRecyclerView.setLayoutManager(photosLayoutManager);
        photosAdapter = new AlbumPhotosAdapter(getContext(), this, photos);
        mAlbumPhotosRecyclerView.setAdapter(photosAdapter);
        photosAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.nav_back_btn)
    public void onBackButtonClick(View view) {
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
