/*
 * Manages six photo slots, where slot 0 is the profile photo and slots 1 to 5 are the numbered
 * photos, each drawn from the photo list the presenter returns. Tapping a slot records its index
 * and opens a dialog that leads either to an album activity or, after a storage-permission check,
 * to the system gallery. Both sources report back through onActivityResult; gallery files are
 * type-checked and uploaded to Cloudinary before the presenter is asked to create a photo at the
 * recorded index. Delete icons go through a confirmation dialog to the presenter. Every photo-list
 * response replaces the local list and redraws all slots through refreshPhotoViews, which also
 * decides which delete icons are shown.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cloudinary.android.MediaManager;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.AlbumsResponse;
import com.obmeno.albcupid.data.network.model.PhotoRequest;
import com.obmeno.albcupid.data.network.model.PhotosResponse;
import com.obmeno.albcupid.injection.component.ActivityComponent;
import com.obmeno.albcupid.ui.base.BaseFragment;
import com.obmeno.albcupid.ui.profiles.edit.photos.albums.AlbumActivity;
import com.obmeno.albcupid.utils.AppConstants;
import com.obmeno.albcupid.utils.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the view side of the presenter contract; the presenter is attached in onCreateView
 * and detached in onDestroy only while it still points at this instance.
 */
public class PhotosFragment extends BaseFragment implements PhotosMvpView {

    @BindView(R.id.see_guidelines_tv)
    public TextView mSeeGuidelinesTv;

    @BindView(R.id.iv_profile_photo)
    public ImageView mProfileImageView;

    @BindView(R.id.iv_photo_1)
    public ImageView mPhoto1ImageView;

    @BindView(R.id.iv_photo_2)
    public ImageView mPhoto2ImageView;

    @BindView(R.id.iv_photo_3)
    public ImageView mPhoto3ImageView;

    @BindView(R.id.iv_photo_4)
    public ImageView mPhoto4ImageView;

    @BindView(R.id.iv_photo_5)
    public ImageView mPhoto5ImageView;

    @BindView(R.id.iv_profile_photo_delete)
    public ImageView mProfileDeleteImageView;

    @BindView(R.id.iv_photo_1_delete)
    public ImageView mPhoto1DeleteImageView;

    @BindView(R.id.iv_photo_2_delete)
    public ImageView mPhoto2DeleteImageView;

    @BindView(R.id.iv_photo_3_delete)
    public ImageView mPhoto3DeleteImageView;

    @BindView(R.id.iv_photo_4_delete)
    public ImageView mPhoto4DeleteImageView;

    @BindView(R.id.iv_photo_5_delete)
    public ImageView mPhoto5DeleteImageView;

    @Inject
    public PhotosMvpPresenter<PhotosMvpView> presenter;

    /**
     * Slot image views in index order (0 is the profile photo, 1 to 5 the numbered photos); its
     * size is the upper bound checked for every slot index.
     */
    public List<ImageView> photoImageViews;

    /**
     * Delete icons that line up by index with photoImageViews; their visibility also decides
     * whether the delete click handlers act.
     */
    public List<ImageView> photoDeleteImageViews;

    /**
     * Latest list from the presenter, where position i is drawn in slot i; it stays null until the
     * first response is bound.
     */
    public List<PhotosResponse.Photo> photos;

    /**
     * Slot picked by the last upload-dialog tap; read when an album result or a gallery upload
     * creates a photo.
     */
    public Integer selectedIndex;

    public static PhotosFragment newInstance() {
        PhotosFragment fragment = new PhotosFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case AppConstants.FACEBOOK_ALBUM_RESULT_CODE: {
                if (resultCode != Activity.RESULT_CANCELED) {
                    // The album activity hands back the chosen photo as a parcelable extra named
                    // photo, and its URL is sent with the currently selected slot.
                    PhotosResponse.Photo photo = data.getParcelableExtra("photo");
                    presenter.createPhoto(new PhotoRequest(photo.getUrl(), selectedIndex));
                }
                break;
            }
            case AppConstants.PICK_PHOTO_FROM_GALLERY_RESULT_CODE: {
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    // Resolves the picked content URI to a file-system path through the MediaStore
                    // DATA column, reading only the first row.
                    Cursor cursor = getContext().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String filePath = cursor.getString(columnIndex);
                    cursor.close();

                    List<String> supportedTypes = Arrays.asList(AppConstants.supportedMimeTypes);
                    // The MIME type comes from the path's extension; for example, /sdcard/a.jpg
                    // gives jpg and then image/jpeg, which must appear in supportedMimeTypes.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
                    String mimeType = null;
                    if (!TextUtils.isEmpty(extension)) {
                        mimeType = MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension(extension);
                    } else if (filePath != null) {
                        // getFileExtensionFromUrl returns an empty string when the file name
                        // contains characters such as spaces, so whitespace is removed and the
                        // lookup is retried; a path ending in "my photo.png" becomes "myphoto.png"
                        // and yields png.
                        String strippedPath = filePath.replaceAll("\\s+", "");
                        extension = MimeTypeMap.getFileExtensionFromUrl(strippedPath);
                        if (!TextUtils.isEmpty(extension)) {
                            mimeType = MimeTypeMap.getSingleton()
                                    .getMimeTypeFromExtension(extension);
                        }
                    }

                    // A path with no usable extension, or no path at all, leaves mimeType null and
                    // is reported as unsupported.
                    if (!supportedTypes.contains(mimeType)) {
                        new MaterialDialog.Builder(getActivity())
                                .content(R.string.photos_dialog_unsupported_file_type)
                                .positiveText(R.string.dialog_btn_ok)
                                .show();
                    } else {
                        // Unsigned upload using the configured preset. Callbacks drive the loading
                        // indicator and create the photo from the returned public_id in the slot
                        // chosen for this upload.
                        final Integer uploadIndex = selectedIndex;
                        MediaManager.get().upload(filePath)
                                .unsigned(AppConstants.CLOUDINARY_PRESETS_NAME)
                                .option("tags", "android")
                                .callback(new UploadCallback() {
                                    @Override
                                    public void onStart(String requestId) {
                                        showLoading();
                                    }

                                    @Override
                                    public void onProgress(String requestId, long bytes, long totalBytes) {
                                    }

                                    @Override
                                    public void onSuccess(String requestId, Map resultData) {
                                        hideLoading();
                                        // Cloudinary's result map carries the stored asset's
                                        // public_id, which AppUtils.getCloudinaryUrl turns into
                                        // the URL saved with the photo.
                                        String public_id = (String) resultData.get("public_id");
                                        presenter.createPhoto(new PhotoRequest(AppUtils.getCloudinaryUrl(public_id), uploadIndex));

                                    }

                                    @Override
                                    public void onError(String requestId, ErrorInfo error) {
                                        hideLoading();
                                        Toast.makeText(getContext(), "Photo failed to load, please try again later.", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onReschedule(String requestId, ErrorInfo error) {
                                        // A rescheduled upload only hides the loading indicator;
                                        // no photo is created on this path.
                                        hideLoading();
                                    }
                                })
                                .dispatch();
                    }
                }
                break;
            }
        }
    }

    /**
     * Handles three cases. With two or more photos and an index that holds one, a confirmation
     * dialog deletes that photo. With exactly one photo and index 0, a dialog with only an OK
     * button is shown and nothing is deleted. Any other case, such as an empty slot, shows
     * nothing.
     */
    public final void confirmDeletePhoto(final int index) {
        MaterialDialog.Builder dialogBuilder;
        if (photos.size() > 1 && index < photos.size()) {
            // The id is taken from the photo shown when the dialog opens.
            final String photoId = photos.get(index).getId();
            dialogBuilder = new MaterialDialog.Builder(getActivity())
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            presenter.deletePhoto(photoId);
                        }
                    })
                    .title(R.string.photos_dialog_delete_photo_title)
                    .content(R.string.photos_dialog_delete_photo_content)
                    .positiveText(R.string.photos_dialog_delete_photo_positive_text)
                    .negativeText(R.string.photos_dialog_delete_photo_negative_Text);
        } else if (index == 0 && photos.size() == 1) {
            dialogBuilder = new MaterialDialog.Builder(getActivity())
                    .content(R.string.photos_dialog_delete_last_photo_content)
                    .positiveText(R.string.dialog_btn_ok);
        } else {
            return;
        }
        dialogBuilder.show();
    }

    /**
     * Stores the slot before checking it, so the later activity result or upload places the photo
     * there. Text for the positive (album) button is set only when Facebook is enabled, while the
     * gallery choice is always offered.
     */
    public final void showUploadDialog(int index) {
        this.selectedIndex = index;
        if (index < photoImageViews.size()) {
            MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity())
                    .onPositive((dialog, which) -> openAlbumActivity(index))
                    .onNegative((dialog, which) -> pickFromGallery(index))
                    .title(R.string.photos_dialog_upload_photo_title)
                    .negativeText(R.string.photos_dialog_upload_photo_negative_text);

            if (presenter.getDataManager().isFacebookEnabled()) {
                dialogBuilder.positiveText(R.string.photos_dialog_upload_photo_positive_text);
            }

            dialogBuilder.show();
        }
    }

    /**
     * Visits every slot: a slot with a photo loads its URL through Picasso behind a progress
     * placeholder, and an empty slot shows the add icon.
     */
    public final void refreshPhotoViews() {
        for (int i = 0; i < photoImageViews.size(); i++) {
            ImageView imageView = photoImageViews.get(i);

            if (i < photos.size()) {
                PhotosResponse.Photo photo = photos.get(i);
                Picasso.get()
                        .load(photo.getUrl())
                        .placeholder(R.drawable.progress_animation)
                        .fit()
                        .centerCrop()
                        .into(imageView);

                // A delete icon is shown only for a filled slot while more than one photo exists;
                // continue skips the shared hide below. With 3 photos, slots 0 to 2 show icons and
                // slots 3 to 5 hide them, and with 1 photo every icon is hidden.
                if (photos.size() != 1) {
                    photoDeleteImageViews.get(i).setVisibility(View.VISIBLE);
                    continue;
                }
            } else {
                imageView.setImageResource(R.drawable.ic_add_photo_24);
            }

            photoDeleteImageViews.get(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void bindAlbumsResponse(AlbumsResponse response) {

    }

    @Override
    public void bindCreatePhotoErrorResponse(String message) {
        new MaterialDialog.Builder(getActivity())
                .content(message)
                .positiveText(R.string.dialog_btn_ok)
                .show();
    }

    /**
     * The response's full list replaces the local one and every slot is redrawn; the delete and
     * load bindings below do the same.
     */
    @Override
    public void bindCreatePhotoResponse(PhotosResponse response) {
        photos = response.getPhotos();
        refreshPhotoViews();
    }

    @Override
    public void bindDeletePhotoResponse(PhotosResponse response) {
        photos = response.getPhotos();
        refreshPhotoViews();
    }

    @Override
    public void bindPhotosResponse(PhotosResponse response) {
        photos = response.getPhotos();
        refreshPhotoViews();
    }

    /**
     * Checks if the application has permissions to access the gallery
     *
     * @return boolean true : Permission was granted to the application
     * <br> false : The application has asked for permission
     */
    public boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user has blocked further prompts, so the stored denial flag tells the two
            // apart. If there has been no denial, an explanation is shown whose OK requests the
            // permission; otherwise the dialog opens this app's system settings page.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                MaterialDialog.Builder dialogBuilder;

                if (!presenter.getDataManager().hasUserDeniedReadExternalStoragePermission()) {
                    dialogBuilder = new MaterialDialog.Builder(getActivity())
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // This request code is matched in onRequestPermissionsResult.
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                            AppConstants.READ_EXTERNAL_STORAGE_REQUEST_CODE);
                                }
                            })
                            .content(R.string.photos_dialog_allow_storage_permission_content)
                            .positiveText(R.string.dialog_btn_ok);
                } else {
                    dialogBuilder = new MaterialDialog.Builder(getActivity())
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            })
                            .title(R.string.photos_dialog_enable_storage_permission_title)
                            .content(R.string.photos_dialog_allow_storage_permission_content)
                            .positiveText(R.string.photos_dialog_enable_storage_btn);
                }
                // Both branches share the cancel button, and false tells pickFromGallery not to
                // open the picker yet.
                dialogBuilder.negativeText(R.string.dialog_btn_cancel)
                        .show();

                return false;
            } else {
                // When a rationale is due, the permission is requested directly and the outcome
                // arrives in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        AppConstants.READ_EXTERNAL_STORAGE_REQUEST_CODE);
            }
            return false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_photos, container, false);

        ActivityComponent activityComponent = getActivityComponent();

        // Injection, view binding, presenter attachment and the slot lists all depend on the
        // activity component; without it the view is returned unbound and the slot lists stay
        // null.
        if (activityComponent != null) {
            activityComponent.inject(this);
            ButterKnife.bind(this, view);

            presenter.onAttach(this);

            // This must come after ButterKnife.bind, because the bound fields are null before it;
            // the list order defines the slot indexes that the click handlers pass.
            photoImageViews = Arrays.asList(mProfileImageView, mPhoto1ImageView, mPhoto2ImageView, mPhoto3ImageView, mPhoto4ImageView, mPhoto5ImageView);

            photoDeleteImageViews = Arrays.asList(mProfileDeleteImageView, mPhoto1DeleteImageView, mPhoto2DeleteImageView, mPhoto3DeleteImageView, mPhoto4DeleteImageView, mPhoto5DeleteImageView);
        }

        return view;
    }

    /**
     * The slot click handlers pass fixed indexes matching photoImageViews: photo N uses N and the
     * profile photo uses 0.
     */
    @OnClick(R.id.iv_photo_1)
    public void onPhoto1Click() {
        showUploadDialog(1);
    }

    /**
     * Each delete handler acts only while refreshPhotoViews has made its icon visible, so a hidden
     * icon never opens the dialog.
     */
    @OnClick(R.id.iv_photo_1_delete)
    public void onPhoto1DeleteClick() {
        if (mPhoto1DeleteImageView.getVisibility() == View.VISIBLE)
            confirmDeletePhoto(1);
    }

    @OnClick(R.id.iv_photo_2)
    public void onPhoto2Click() {
        showUploadDialog(2);
    }

    @OnClick(R.id.iv_photo_2_delete)
    public void onPhoto2DeleteClick() {
        if (mPhoto2DeleteImageView.getVisibility() == View.VISIBLE)
            confirmDeletePhoto(2);
    }

    @OnClick(R.id.iv_photo_3)
    public void onPhoto3Click() {
        showUploadDialog(3);
    }

    @OnClick(R.id.iv_photo_3_delete)
    public void onPhoto3DeleteClick() {
        if (mPhoto3DeleteImageView.getVisibility() == View.VISIBLE)
            confirmDeletePhoto(3);
    }

    @OnClick(R.id.iv_photo_4)
    public void onPhoto4Click() {
        showUploadDialog(4);
    }

    @OnClick(R.id.iv_photo_4_delete)
    public void onPhoto4DeleteClick() {
        if (mPhoto4DeleteImageView.getVisibility() == View.VISIBLE)
            confirmDeletePhoto(4);
    }

    @OnClick(R.id.iv_photo_5)
    public void onPhoto5Click() {
        showUploadDialog(5);
    }

    @OnClick(R.id.iv_photo_5_delete)
    public void onPhoto5DeleteClick() {
        if (mPhoto5DeleteImageView.getVisibility() == View.VISIBLE)
            confirmDeletePhoto(5);
    }

    @OnClick(R.id.iv_profile_photo)
    public void onProfilePhotoClick() {
        showUploadDialog(0);
    }

    @OnClick(R.id.iv_profile_photo_delete)
    public void onProfilePhotoDeleteClick() {
        if (mProfileDeleteImageView.getVisibility() == View.VISIBLE)
            confirmDeletePhoto(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case AppConstants.READ_EXTERNAL_STORAGE_REQUEST_CODE: {
                // A grant opens the gallery straight away with the same intent as pickFromGallery.
                // A denial is stored, so the next checkPermissions call offers the settings page
                // instead of a new request.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                    galleryIntent.setType("image/*");
                    galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, AppConstants.supportedMimeTypes);
                    startActivityForResult(galleryIntent, AppConstants.PICK_PHOTO_FROM_GALLERY_RESULT_CODE);
                } else {
                    showSnackBar(R.string.app_snack_bar_permission_denied, null);
                    presenter.getDataManager().setUserDeniedReadExternalStoragePermission(true);
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void openAlbumActivity(int index) {
        // The result arrives under request code FACEBOOK_ALBUM_RESULT_CODE.
        if (index < photoImageViews.size())
            startActivityForResult(new Intent(getContext(), AlbumActivity.class), AppConstants.FACEBOOK_ALBUM_RESULT_CODE);
    }

    public void pickFromGallery(int index) {
        if (index < photoImageViews.size() && checkPermissions()) {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK);
            galleryIntent.setType("image/*");
            galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, AppConstants.supportedMimeTypes);
            startActivityForResult(galleryIntent, AppConstants.PICK_PHOTO_FROM_GALLERY_RESULT_CODE);
        }
    }

    @Override
    public void setUp(View view) {
        // The response arrives in bindPhotosResponse, which sets photos and draws the slots.
        presenter.getPhotos();
    }

    public void updatePhotosAndMoveForward() {
        // Because && binds tighter than ||, this blocks on an empty list, or on a one-photo list
        // whose URL contains avatar.png. A list with two photos passes even if one is the avatar.
        // On success a refresh_photo_data broadcast is sent and a snackbar confirms the update.
        if (photos.size() == 0 || photos.size() == 1 && photos.get(0).getUrl().contains("avatar.png")) {
            new MaterialDialog.Builder(getActivity())
                    .content(R.string.photos_not_passing_validation_notification)
                    .positiveText(R.string.dialog_btn_ok)
                    .show();

            return;
        }

        getContext().sendBroadcast(new Intent("refresh_photo_data"));

        showSnackBar(R.string.app_snack_bar_photos_updated, null);
    }

    @Override
    public void onDestroy() {
        // A newer fragment in its place may already have taken over the activity's presenter.
        if (presenter.getMvpView() == this) {
            presenter.onDetach();
        }
        super.onDestroy();
    }
}
