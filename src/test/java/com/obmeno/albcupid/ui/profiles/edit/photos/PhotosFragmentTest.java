/*
 * Covers the editor's photos tab. openPhotos stores the given URLs at positions 0, 1 and so on,
 * then opens the editor on tab 1 and waits for the photo list and the end of loading. Tapping a
 * slot opens a dialog whose negative button leads to the device gallery and whose positive button
 * leads to albums. That positive button is hidden for an account made by signUp and used for one
 * registered by token. A gallery pick is answered through answerStarted with a file made by
 * galleryImage; its upload runs as a JobManager job, which runPendingJobs starts.
 */
package com.obmeno.albcupid.ui.profiles.edit.photos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evernote.android.job.JobManager;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.PhotoRequest;
import com.obmeno.albcupid.data.network.model.RegisterRequest;
import com.obmeno.albcupid.ui.profiles.edit.ProfileEditor;
import com.obmeno.albcupid.ui.profiles.edit.photos.albums.AlbumActivity;
import com.obmeno.albcupid.ui.profiles.edit.photos.albums.AlbumAdapter;
import com.obmeno.albcupid.ui.profiles.edit.photos.albums.AlbumFragment;
import com.obmeno.albcupid.ui.profiles.edit.photos.albums.AlbumPhotosAdapter;
import com.obmeno.albcupid.ui.profiles.edit.photos.albums.AlbumPhotosFragment;
import com.obmeno.albcupid.utils.AppConstants;

import org.junit.Test;

import java.net.URL;

/** The photos tab: six slots, gallery uploads through Cloudinary, Facebook albums, deleting, guidelines, saving. */
public class PhotosFragmentTest extends ProfileEditor {

    /**
     * Used as the content of a valid image file, and compared byte for byte with what is
     * downloaded after upload.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F'};

    private PhotosFragment openPhotos(String... urls) {
        for (int i = 0; i < urls.length; i++) {
            // The first URL goes to position 0, the profile photo, and each later one to the next
            // slot.
            dataManager.createPhotosApiCall(new PhotoRequest(urls[i], i)).blockingFirst();
        }
        PhotosFragment photos = openEditor(1);
        await(() -> photos.photos != null && editor.progressDialog == null);
        return photos;
    }

    /**
     * Assumes storage access is already granted, since no permission prompt is answered here. It
     * also checks that the request started was an ACTION_PICK.
     */
    private void pickFromGallery(View slot, String file, String mimeType, byte[] content) throws Exception {
        click(slot);
        click(dialog().getActionButton(DialogAction.NEGATIVE));
        Intent pick = answerStarted(editor, Activity.RESULT_OK, new Intent().setData(galleryImage(file, mimeType, content)));
        assertEquals(Intent.ACTION_PICK, pick.getAction());
    }

    @Test
    public void galleryPhotoIsUploadedThroughCloudinaryIntoTheTappedSlot() throws Exception {
        signUp("Gia");
        PhotosFragment photos = openPhotos("http://127.0.0.1:9/first.jpg");
        assertEquals(6, photos.photoImageViews.size());
        // With one photo stored, slot 1 shows the add-photo icon, and the profile photo cannot be
        // deleted.
        assertEquals(R.drawable.ic_add_photo_24, shadowOf(photos.mPhoto1ImageView.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, photos.mProfileDeleteImageView.getVisibility());

        click(photos.mPhoto1ImageView);
        // The album button is hidden for this account, so the gallery is the only choice. The
        // dialog after it asks for storage access, which is granted.
        assertEquals(View.GONE, dialog().getActionButton(DialogAction.POSITIVE).getVisibility());
        click(dialog().getActionButton(DialogAction.NEGATIVE));
        click(dialog().getActionButton(DialogAction.POSITIVE));
        answerPermissionRequest(editor, true);
        answerStarted(editor, Activity.RESULT_OK, new Intent().setData(galleryImage("beach.jpg", "image/jpeg", JPEG)));
        // Another slot tapped while the upload runs does not move it there.
        click(photos.mProfileImageView);
        dialog().dismiss();
        // The upload waits as a job until runPendingJobs runs it. The tap on the profile slot in
        // the meantime must not move it out of slot 1.
        runPendingJobs();
        await(() -> photos.photos.size() == 2);

        // The public id is the stored URL with the upload endpoint prefix cut off, and it must be
        // listed among the photos of the second album.
        String publicId = photos.photos.get(1).getUrl().substring(AppConstants.ENDPOINT_CLOUDINARY.length());
        assertTrue(dataManager.getAlbumsApiCall().blockingFirst().getAlbums().get(1).getPhotos().stream()
                .anyMatch(p -> p.getId().equals(publicId)));
        // Downloading the stored URL returns the exact bytes picked, so the file was uploaded
        // unchanged.
        assertArrayEquals(JPEG, new URL(photos.photos.get(1).getUrl()).openStream().readAllBytes());
        assertEquals(View.VISIBLE, photos.mPhoto1DeleteImageView.getVisibility());

        click(editor.findViewById(R.id.toolbar_save_button));
        assertTrue(broadcast("refresh_photo_data"));
    }

    @Test
    public void galleryFilesAreCheckedByTypeThenTheBackendsRefusalShowsInADialog() throws Exception {
        signUp("Kai");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PhotosFragment photos = openPhotos();

        // A GIF is refused by its type, and a JPEG file with no content gets the same message,
        // before any upload job is queued.
        pickFromGallery(photos.mProfileImageView, "clip.gif", "image/gif", new byte[]{'G', 'I', 'F', '8'});
        assertEquals("This file type is not supported. Choose a JPEG or PNG image.", dialog().getContentView().getText().toString());
        pickFromGallery(photos.mProfileImageView, "cloud.jpg", "image/jpeg", null);
        assertEquals("This file type is not supported. Choose a JPEG or PNG image.", dialog().getContentView().getText().toString());
        assertTrue(JobManager.instance().getAllJobRequests().isEmpty());

        // A JPEG type with bytes that are not an image passes the local check. Once its job runs,
        // the backend refuses it, the refusal appears in a dialog, and no photo is added.
        pickFromGallery(photos.mProfileImageView, "notes.jpg", "image/jpeg", "not an image".getBytes());
        runPendingJobs();
        // getContentView is checked for null first, because the latest dialog may have no content
        // view while the job is still running.
        await(() -> dialog().getContentView() != null
                && "This file is not a JPEG or PNG image".equals(dialog().getContentView().getText().toString()));
        assertTrue(photos.photos.isEmpty());
    }

    @Test
    public void facebookUserAddsAPhotoFromAnAlbum() throws Exception {
        // An account registered by token rather than by signUp, for which the album button shows.
        dataManager.setUserAsLoggedIn(dataManager.doRegisterApiCall(new RegisterRequest("fb-" + System.nanoTime())).blockingFirst());
        PhotosFragment photos = openPhotos("http://127.0.0.1:9/album.jpg");

        click(photos.mPhoto1ImageView);
        click(dialog().getActionButton(DialogAction.POSITIVE));
        AlbumActivity albums = (AlbumActivity) startedActivity();
        AlbumFragment albumList = (AlbumFragment) albums.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        await(() -> albumList.albumAdapter);
        idle();
        AlbumAdapter.ViewHolder profileAlbum = (AlbumAdapter.ViewHolder) albumList.mAlbumRecyclerView.findViewHolderForAdapterPosition(0);
        // The first album counts the one photo seeded above.
        assertEquals("1 photos", profileAlbum.mAlbumPhotoCountTextView.getText().toString());
        click(profileAlbum.mAlbumLinearLayout);
        // Opening an album replaces the album list in the same container with that album's photos.
        AlbumPhotosFragment album = (AlbumPhotosFragment) albums.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        idle();
        click(((AlbumPhotosAdapter.ViewHolder) album.mAlbumPhotosRecyclerView.findViewHolderForAdapterPosition(0)).mPhotoImageView);
        // Picking a photo finishes the album activity, and its result goes back to the editor.
        assertTrue(albums.isFinishing());

        returnResult(editor, albums);
        await(() -> photos.photos.size() == 2);
        // The album photo is stored at the next free position, 1, with its URL unchanged.
        assertEquals("http://127.0.0.1:9/album.jpg", dataManager.getPhotosApiCall().blockingFirst().getPhotos().get(1).getUrl());
    }

    @Test
    public void deletingNeedsMoreThanOnePhoto() {
        signUp("Dea");
        PhotosFragment photos = openPhotos("http://127.0.0.1:9/one.jpg", "http://127.0.0.1:9/two.jpg");
        // With two photos, even the profile photo can be deleted.
        assertEquals(View.VISIBLE, photos.mProfileDeleteImageView.getVisibility());

        click(photos.mPhoto1DeleteImageView);
        assertEquals("Do you want to delete this photo?", dialog().getContentView().getText().toString());
        click(dialog().getActionButton(DialogAction.POSITIVE));
        await(() -> photos.photos.size() == 1);

        // Once only one photo is left, the profile photo's delete button is hidden again, and the
        // photo left at position 0 is the first one.
        assertEquals(View.GONE, photos.mProfileDeleteImageView.getVisibility());
        assertEquals("http://127.0.0.1:9/one.jpg", dataManager.getPhotosApiCall().blockingFirst().getPhotos().get(0).getUrl());
    }

    @Test
    public void guidelinesSheetPagesThroughTheRules() {
        signUp("Uma");
        PhotosFragment photos = openPhotos();

        click(photos.mSeeGuidelinesTv);
        GuidelinesBottomSheetDialog sheet = (GuidelinesBottomSheetDialog) editor.getSupportFragmentManager()
                .findFragmentByTag("ModalBottomSheet");
        ViewPager pager = sheet.getView().findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        idle();
        // Page 2 is the last page the pager creates, so it is taken as the pager's last child.
        assertEquals("No nudity", ((TextView) pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.title_tv)).getText().toString());

        click(sheet.getView().findViewById(R.id.nav_back_btn));
        // The sheet's back button dismisses it, removing its fragment from the editor.
        assertNull(editor.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet"));
    }

    @Test
    public void savingWithoutARealPhotoShowsTheNotice() {
        signUp("Ira");
        // The only photo stored is AppConstants.AVATAR.
        openPhotos(AppConstants.AVATAR);

        click(editor.findViewById(R.id.toolbar_save_button));

        // Saving removes photos that break the guidelines, and here that was the avatar. The save
        // then shows this notice and sends no refresh_photo_data broadcast.
        assertEquals("Some of your photos do not follow the photo guidelines and were removed.",
                dialog().getContentView().getText().toString());
        assertFalse(broadcast("refresh_photo_data"));
    }
}
