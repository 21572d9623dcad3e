/*
 * Lists the user's photo albums on a screen driven by an injected photos presenter. Creating the
 * view injects dependencies, binds views and attaches the fragment to the presenter. setUp then
 * asks the presenter for albums, and bindAlbumsResponse either fills a single-column list or
 * reveals the alternative layout when there are none. The other PhotosMvpView callbacks are
 * accepted and do nothing here, and on destroy the fragment detaches only while it is still the
 * presenter's view.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos.albums;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.AlbumsResponse;
import com.obmeno.albcupid.data.network.model.PhotosResponse;
import com.obmeno.albcupid.injection.component.ActivityComponent;
import com.obmeno.albcupid.ui.base.BaseFragment;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosMvpPresenter;
import com.obmeno.albcupid.ui.profiles.edit.photos.PhotosMvpView;

import javax.inject.Inject;

public class AlbumFragment extends BaseFragment implements PhotosMvpView {
    @Inject
    public PhotosMvpPresenter<PhotosMvpView> mPresenter;

    @BindView(R.id.album_recycler_view)
    public RecyclerView mAlbumRecyclerView;
    @BindView(R.id.album_linear_layout)
    public LinearLayout mAlbumLinearLayout;


    public GridLayoutManager albumLayoutManager;
    public AlbumAdapter albumAdapter;

    /**
     * The arguments bundle is empty, because the fragment takes no parameters.
     */
    public static AlbumFragment newInstance() {
        AlbumFragment fragment = new AlbumFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_photos_album, container, false);

        // Injection, view binding and presenter attachment all depend on the activity component;
        // without it, mPresenter and the bound views stay null.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            ButterKnife.bind(this, view);

            mPresenter.onAttach(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUp(View view) {
        // This only starts the request; the albums are drawn in bindAlbumsResponse.
        mPresenter.getAlbums();
    }

    @OnClick(R.id.nav_back_btn)
    public void onBackButtonClick(View view) {
        // Back here closes the whole host activity rather than popping a fragment.
        getActivity().finish();
    }

    @Override
    public void bindPhotosResponse(PhotosResponse photosResponse) {

    }

    @Override
    public void bindAlbumsResponse(AlbumsResponse albumsResponse) {
        if (albumsResponse.getAlbums().size() > 0) {
            // A grid with span count 1 lays the albums out as a single column. The adapter is
            // built on the host activity cast to AlbumActivity, so this fragment must be hosted by
            // one, and each response replaces the previous adapter.
            albumLayoutManager = new GridLayoutManager(getActivity(), 1);
            mAlbumRecyclerView.setLayoutManager(albumLayoutManager);
            albumAdapter = new AlbumAdapter(((AlbumActivity) getActivity()), albumsResponse.getAlbums());
            mAlbumRecyclerView.setAdapter(albumAdapter);
            albumAdapter.notifyDataSetChanged();
        } else {
            mAlbumLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindCreatePhotoResponse(PhotosResponse photosResponse) {

    }

    @Override
    public void bindCreatePhotoErrorResponse(String error) {

    }

    @Override
    public void bindDeletePhotoResponse(PhotosResponse photosResponse) {

    }

    @Override
    public void onDestroy() {
        // A newer fragment in its place may already have taken over the activity's presenter.
        if (mPresenter.getMvpView() == this) {
            mPresenter.onDetach();
        }
        super.onDestroy();
    }
}
