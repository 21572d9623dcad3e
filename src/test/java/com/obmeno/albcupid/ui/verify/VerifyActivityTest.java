/*
 * Tests account verification, reached by tapping the name on the profile tab. A profile photo is
 * uploaded first so the screen has one to show. The camera is then cancelled once and used once
 * with a generated JPEG, the photo is submitted, and the confirmation dialog is dismissed.
 * Afterwards, the backend's profile must be verified.
 */
package com.obmeno.albcupid.ui.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.Host;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.PhotoRequest;
import com.obmeno.albcupid.ui.main.MainActivity;
import com.obmeno.albcupid.ui.profiles.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** Verifying the account from the profile name: a fresh camera photo is uploaded and sent for verification. */
public class VerifyActivityTest extends Host {

    private final DataManager dataManager = app().getComponent().getDataManager();

    private static byte[] jpeg() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes a 16 by 16 RGB image as a JPEG in memory.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** A profile photo the image loader can fetch on this machine. */
    private static String photo() throws IOException {
        File photo = File.createTempFile("profile", ".jpg");
        Files.write(photo.toPath(), jpeg());
        // A file URI lets the image loader read the photo from local disk.
        return photo.toURI().toString();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void freshPhotoIsUploadedAndSentAndTheThankYouClosesTheScreen() throws Exception {
        signUp("Vita");
        dataManager.setFirstTimeUser(false);
        // Uploads the photo at index 0, which the verify screen later shows as its first image.
        dataManager.createPhotosApiCall(new PhotoRequest(photo(), 0)).blockingFirst();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 of the bottom navigation holds the profile, which is then found by its fragment
        // tag.
        main.mBottomNavigation.setCurrentItem(3);
        idle();
        ProfileFragment profile = (ProfileFragment) main.fragmentManager.findFragmentByTag("ProfileFragment");
        await(() -> profile.mNameTextView.getText().length() > 0);

        click(profile.mNameTextView);
        VerifyActivity verify = (VerifyActivity) startedActivity();
        await(() -> {
            // Advances the clock by 250 ms on each poll, so the loader's delayed work can finish
            // and set the bitmap.
            passTime(250);
            return verify.mPhoto1Im.getDrawable() instanceof BitmapDrawable;
        });

        click(verify.mTakePhotoBtn);
        // A cancelled capture leaves the submit button hidden.
        answerStarted(verify, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, verify.mSubmitPhotoBtn.getVisibility());
        click(verify.mTakePhotoBtn);
        // Peeking leaves the capture intent in place, so takePicture can answer it with the
        // generated JPEG.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(app()).peekNextStartedActivity().getAction());
        takePicture(verify, jpeg());
        await(() -> verify.mPhoto2Im.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, verify.mTakePhotoBtn.getVisibility());
        assertEquals(View.VISIBLE, verify.mRetakePhotoBtn.getVisibility());

        click(verify.mSubmitPhotoBtn);
        // Runs pending jobs so the upload and send can proceed before the wait for the dialog.
        runPendingJobs();
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "Photo sent".contentEquals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText()));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));

        assertTrue(verify.isFinishing());
        assertTrue(dataManager.getProfile("").blockingFirst().isVerified());
    }
}
