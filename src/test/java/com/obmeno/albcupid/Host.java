package com.obmeno.albcupid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.firebase.provider.FirebaseInitProvider;
import com.obmeno.albcupid.data.DataManager;
import com.obmeno.albcupid.data.network.model.RegisterResponse;
import com.obmeno.albcupid.data.network.model.RegisterWithEmailRequest;
import com.obmeno.albcupid.data.network.model.VerificationCodeRequest;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.Supplier;

import backend.Backend;

/**
 * The host's part that Robolectric doesn't play, shared by the tests and the start: one backend
 * stand-in for the whole run (the app's API and Cloudinary uploads point at it), each test a fresh
 * app process, the content providers a device's merged manifest would create, and idling the
 * main looper while the app's calls come back.
 */
@RunWith(Host.Runner.class)
public abstract class Host {

    /** Runs each test as a new app process against the one backend stand-in of this JVM. */
    public static class Runner extends RobolectricTestRunner {

        public static Backend backend;

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
            synchronized (Runner.class) {
                if (backend == null) {
                    backend = Backend.start(0);
                    System.setProperty("api.origin", backend.origin());
                    System.setProperty("upload.prefix", backend.origin());
                }
            }
        }

        /** The backend and this runner stay outside the sandbox, so tests share them. */
        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("backend.")
                    .doNotAcquireClass(Runner.class.getName())
                    .build();
        }

        /** The next test is a new process: no Cloudinary or Firebase singletons are left. */
        @Override
        protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
            try {
                ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
                Field instance = loader.loadClass("com.cloudinary.android.MediaManager")
                        .getDeclaredField("_instance");
                instance.setAccessible(true);
                instance.set(null, null);
                loader.loadClass("com.google.firebase.FirebaseApp")
                        .getMethod("clearInstancesForTest").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            super.afterTest(method, bootstrappedMethod);
        }
    }

    protected static Backend backend() {
        return Runner.backend;
    }

    protected static MvpApp app() {
        return (MvpApp) RuntimeEnvironment.getApplication();
    }

    @Before
    public void createProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "com.obmeno.albcupid.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.obmeno.albcupid.com.squareup.picasso");
    }

    /** Signs up with email and the mailed code, as the sign-up screen does, and stores the login. */
    protected static RegisterResponse signUp(String firstName) {
        DataManager dataManager = app().getComponent().getDataManager();
        String email = firstName.toLowerCase() + System.nanoTime() + "@example.com";
        String id = dataManager.doRegisterWithEmailApiCall(
                new RegisterWithEmailRequest(firstName, "Tester", email)).blockingFirst().getVerificationId();
        RegisterResponse response = dataManager.doVerificationCodeApiCall(
                new VerificationCodeRequest(id, backend().lastCode(email), email)).blockingFirst();
        dataManager.setUserAsLoggedIn(response);
        return response;
    }

    /** Plays the host's part for the last activity the app started: creates and shows it. */
    protected static Activity startedActivity() throws ClassNotFoundException {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what is queued on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the value is non-null and not false, for up to ten seconds. */
    protected static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            T result = value.get();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // ---- settings and email verification (issue 10) ----

    /**
     * A device's main looper runs what the app posted; a test's end drops it. ButterKnife's click
     * debouncing is re-enabled by such a post and is static in the shared sandbox, so run the
     * queue before the test ends, else the next test's clicks are swallowed.
     */
    @After
    public void runWhatIsQueued() {
        idle();
    }

    // ---- issue 6 (sign-in, welcome flow): permission answers, device location, results ----

    /** Answers the activity's last permission request as the user would in the system dialog. */
    protected static void answerPermissionRequest(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        Intent dialog = shadowOf(app()).peekNextStartedActivity();
        if (dialog != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction())) {
            shadowOf(app()).getNextStartedActivity();
        }
        idle();
    }

    /** The device's last GPS fix (its network provider is off) is at these coordinates. */
    protected static void deviceAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Hands the result the finished activity set back to the activity that started it for result. */
    protected static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    // ---- issue 9 (profile, photos, verification): the clock, started apps' answers, the gallery,
    // the camera and the job scheduler ----

    /** The device's clock runs on by this much; what falls due on the main looper runs. */
    protected static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The started app (gallery, camera): answers the activity's next started intent; returns that intent. */
    protected static Intent answerStarted(Activity activity, int resultCode, Intent data) {
        Intent request = shadowOf(app()).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, resultCode, data);
        idle();
        return request;
    }

    /** The camera app: writes the picture to the output Uri the activity asked for, then answers RESULT_OK. */
    protected static void takePicture(Activity activity, byte[] jpeg) throws IOException {
        Uri output = shadowOf(app()).peekNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = app().getContentResolver().openOutputStream(output)) {
            out.write(jpeg);
        }
        answerStarted(activity, Activity.RESULT_OK, null);
    }

    /**
     * The gallery's part: an image picked as a content Uri whose data column names a file in the
     * app's files dir, with the mime type the platform knows for its extension. Without content
     * the data column is empty, as for an image kept only in the cloud.
     */
    protected static Uri galleryImage(String fileName, String mimeType, byte[] content) throws IOException {
        File file = new File(app().getFilesDir(), fileName);
        if (content != null) Files.write(file.toPath(), content);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(
                MimeTypeMap.getFileExtensionFromUrl(fileName), mimeType);
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + System.nanoTime());
        shadowOf(app().getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
            }

            @Override
            public String getString(int column) {
                return content == null ? null : file.getAbsolutePath();
            }

            @Override
            public void close() {
            }
        });
        return uri;
    }

    /**
     * The platform's job scheduler: runs each pending android-job job (Cloudinary's uploads) on a
     * background thread, as its job service would, while the main looper idles.
     */
    protected static void runPendingJobs() {
        ExecutorService jobThread = Executors.newSingleThreadExecutor();
        for (JobRequest request : JobManager.instance().getAllJobRequests()) {
            Future<Job.Result> result = jobThread.submit(() -> new JobProxy.Common(app(),
                    new JobCat("host"), request.getJobId()).executeJobRequest(request, null));
            await(result::isDone);
        }
        jobThread.shutdown();
        idle();
    }
}
