/*
 * Screen for submitting a new photo to verify the account. On start it asks the presenter for the
 * user's photos and shows the first one beside an empty slot. The take and retake buttons start a
 * camera app that writes to a fixed file under the app's external files directory. The result
 * handler loads that file into the second slot and reveals the submit controls. Submitting
 * compresses the displayed image, uploads it to Cloudinary unsigned and hands the resulting URL to
 * the presenter, whose success reply opens a dialog that closes the screen.
 */
package com.obmeno.albcupid.ui.verify;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.cloudinary.android.MediaManager;
import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.PhotosResponse;
import com.obmeno.albcupid.data.network.model.SimpleResponse;
import com.obmeno.albcupid.data.network.model.VerifyRequest;
import com.obmeno.albcupid.ui.base.BaseActivity;
import com.obmeno.albcupid.utils.AppConstants;
import com.obmeno.albcupid.utils.AppUtils;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the view for the presenter, which calls back into bindPhotosResponse and
 * bindVerifyResponse on the main thread.
 */
public class VerifyActivity extends BaseActivity implements VerifyMvpView {

    @BindView(R.id.submit_photo_btn)
    public Button mSubmitPhotoBtn;

    @BindView(R.id.take_photo_btn)
    public Button mTakePhotoBtn;

    @BindView(R.id.retake_photo_btn)
    public Button mRetakePhotoBtn;

    @BindView(R.id.iv_photo_1)
    public ImageView mPhoto1Im;

    @BindView(R.id.iv_photo_2)
    public ImageView mPhoto2Im;

    @BindView(R.id.sub_title_tv)
    public TextView mSubTitleTv;

    /**
     * Assigned by the activity component during onCreate and must be set before onAttach is
     * called.
     */
    @Inject
    public VerifyMvpPresenter<VerifyMvpView> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        // Injection has to run before the presenter is used on the next line, or presenter would
        // still be null.
        getActivityComponent().inject(this);

        presenter.onAttach(this);
        // Binding needs the layout inflated by setContentView, so it cannot move above it.
        setUnBinder(ButterKnife.bind(this));

        // Fetch photos from server;
        setUp();
    }

    @Override
    public void setUp() {
        presenter.fetchPhotos();
    }

    @Override
    public void bindPhotosResponse(PhotosResponse response) {
        // Only the first photo is shown; an empty list leaves the first slot unchanged.
        if(response.getPhotos().size() > 0) {
            Picasso.get()
                    .load(response.getPhotos().get(0).getUrl())
                    .placeholder(R.drawable.progress_animation)
                    .fit()
                    .centerCrop()
                    .into(mPhoto1Im);
        }
    }

    @Override
    public void bindVerifyResponse(SimpleResponse response) {
        new MaterialDialog.Builder(this)
                .iconRes(R.drawable.verified_badge_blue_24)
                .title(R.string.verify_activity_dialog_2_title)
                .content(getString(R.string.verify_activity_text_3))
                .positiveText(R.string.verify_activity_dialog_2_thanks_button)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                       // Closing the screen is the only action after a successful verification.
                       finish();
                    }
                })
                .show();
    }

    @OnClick(R.id.nav_back_btn)
    public void onBackButtonClick(View v) {
        finish();
    }

    public final void launchCamera() {
        Intent intent= new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The same file name is rebuilt in onActivityResult, so both places must agree or the
        // captured image will not be found.
        File img = new File(getExternalFilesDir(null), "MyPhoto.jpg");

        // The camera app writes to a content URI from FileProvider whose authority is the package
        // name plus ".provider", which must match the provider declared for the app.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                VerifyActivity.this,
                getApplicationContext().getPackageName() + ".provider",
                img));
        // Front-lens hints depend on API level: 22 through 25 get the facing extra, 26 and above
        // also get the boolean front-camera extra, and anything below 22 asks for the back lens;
        // for example API 24 takes the first branch only.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", CameraCharacteristics.LENS_FACING_FRONT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            intent.putExtra("android.intent.extras.CAMERA_FACING", CameraCharacteristics.LENS_FACING_FRONT);
            intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        } else {
            intent.putExtra("android.intent.extras.CAMERA_FACING", CameraCharacteristics.LENS_FACING_BACK);
        }
        startActivityForResult(intent, AppConstants.VERIFY_FRONT_CAMERA_REQUEST_CODE);
    }

    @OnClick(R.id.submit_photo_btn)
    public void onSubmitPhotoButtonClick(View v) {
        // The bitmap is read back from the second image view rather than from the file, so the
        // uploaded bytes are the image as loaded into that view.
        Bitmap bitmap = ((BitmapDrawable)mPhoto2Im.getDrawable()).getBitmap();

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 keeps JPEG loss as low as the encoder allows, at the cost of a larger
        // upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] bitmapdata = stream.toByteArray();

        // The unsigned upload uses the preset name from AppConstants and tags the asset "android";
        // dispatch() queues the request and results arrive through the callback below.
        MediaManager.get().upload(bitmapdata).unsigned(AppConstants.CLOUDINARY_PRESETS_NAME).option("tags", "android").callback(new UploadCallback() {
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
                // The public id returned by the upload is turned into a URL by AppUtils and sent
                // to the presenter, which shows its own loading indicator again for the verify
                // call.
                String publicId = (String)resultData.get("public_id");
                String url = AppUtils.getCloudinaryUrl(publicId);

                presenter.verifyAccount(new VerifyRequest(url));
                // Verify Account with the url
            }

            @Override
            public void onError(String requestId, ErrorInfo error) {
                hideLoading();
                // The photo and the submit button stay in place, so the user can press submit
                // again.
                showSnackBar("Photo failed to load, please try again later.");
            }

            @Override
            public void onReschedule(String requestId, ErrorInfo error) {
                // A rescheduled upload only hides the indicator; no message is shown.
                hideLoading();
            }
        }).dispatch();
    }

    @OnClick(R.id.retake_photo_btn)
    public void onRetakePhotoButtonClick(View v) {
        launchCamera();
    }

    @OnClick(R.id.take_photo_btn)
    public void onTakePhotoClick() {
        launchCamera();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures or other request codes leave the screen unchanged.
        if (requestCode == AppConstants.VERIFY_FRONT_CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            File img = new File(getExternalFilesDir(null), "MyPhoto.jpg");

            Uri uri = FileProvider.getUriForFile(
                    VerifyActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    img);

            // The time-based signature gives each load a new cache key, so a retake written to the
            // same file and URI is not served from Glide's cache.
            Glide.with(this)
                    .load(uri)
                    .centerCrop()
                    .placeholder(R.drawable.progress_animation)
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .into(mPhoto2Im);

            // After a capture, take is swapped for retake and the submit button and subtitle
            // appear.
            mSubmitPhotoBtn.setVisibility(View.VISIBLE);
            mTakePhotoBtn.setVisibility(View.GONE);
            mRetakePhotoBtn.setVisibility(View.VISIBLE);
            mSubTitleTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled; an empty grantResults array, as happens when the request
        // is interrupted, counts as cancelled.
        if (requestCode == 1) {
            String message = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    ? "Permission Granted, Now your application can access CAMERA."
                    : "Permission Canceled, Now your application cannot access CAMERA.";
            Toast.makeText(VerifyActivity.this, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before the superclass teardown stops the presenter's observers, which check
        // isViewAttached, from calling into this view.
        presenter.onDetach();
        super.onDestroy();
    }
}
