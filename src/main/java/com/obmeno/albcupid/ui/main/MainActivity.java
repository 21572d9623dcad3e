/*
 * Hosts the signed-in main screen. A bottom navigation with four tabs swaps fragments in one
 * container, and a top toolbar menu opens shop, settings and invite. Badges show matches, crushes,
 * unread chats and an incomplete-profile mark. onCreate injects and attaches the presenter, binds
 * views, prepares the notification channel, fragments and navigation, and starts a flexible update
 * check before calling setUp. setUp routes to the login or welcome screen, or fetches info. The
 * fetched info lands in bindInfoResponse, which stores the counts in the DataManager and redraws
 * the badges from there; a broadcast received while the activity is resumed redraws them again
 * from the same stored values.
 */
package com.obmeno.albcupid.ui.main;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.InfoResponse;
import com.obmeno.albcupid.ui.base.BaseActivity;
import com.obmeno.albcupid.ui.base.BaseFragment;
import com.obmeno.albcupid.ui.chats.ChatsFragment;
import com.obmeno.albcupid.ui.crushes.CrushesFragment;
import com.obmeno.albcupid.ui.login.LoginActivity;
import com.obmeno.albcupid.ui.matches.MatchesFragment;
import com.obmeno.albcupid.ui.profiles.ProfileFragment;
import com.obmeno.albcupid.ui.settings.SettingsActivity;
import com.obmeno.albcupid.ui.shop.ShopActivity;
import com.obmeno.albcupid.ui.welcome.WelcomeActivity;
import com.obmeno.albcupid.utils.AppConstants;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import app.ui.main.listeners.AppUpdateFlexibleListener;
import app.ui.main.listeners.AppUpdateImmediateListener;
import app.ui.main.listeners.DynamicLinkFailureListener;
import app.ui.main.listeners.DynamicLinkSuccessListener;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainMvpView, Toolbar.OnMenuItemClickListener {

    /**
     * Position selected at start. In changeBottomBarCurrentItem's mapping, 0 is the matches tab,
     * the same fragment that onCreate adds first.
     */
    public static final int DEFAULT_INDEX = 0;

    @Inject
    public MainMvpPresenter<MainMvpView> presenter;

    @BindView(R.id.top_menu_toolbar)
    public Toolbar topMenuToolbar;

    @BindView(R.id.bottom_navigation)
    public AHBottomNavigation mBottomNavigation;

    /**
     * Kept from onCreate so changeBottomBarMenuTab can begin new transactions.
     */
    public FragmentManager fragmentManager;
    /**
     * Created in onCreate and reused in onResume, which the lifecycle always runs after onCreate.
     */
    public AppUpdateManager appUpdateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection has to come before onAttach, because it is what fills the presenter field.
        getActivityComponent().inject(this);
        presenter.onAttach(this);
        // Binding fills topMenuToolbar and mBottomNavigation, and the returned Unbinder is handed
        // to the base class.
        setUnBinder(ButterKnife.bind(this));

        // Version 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create channel to show notifications.
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            // This runs on every creation, which Android allows because creating a channel with an
            // existing id does not duplicate it.
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }

        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
            }
        }

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The first tab is added without a back stack entry, which matches DEFAULT_INDEX 0
        // (matches). A recreated activity keeps the fragment that the manager restores.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.container, new MatchesFragment());
        }
        // The commit runs even when nothing was added, so a recreated activity commits an empty
        // transaction.
        fragmentTransaction.commit();

        int[] activeColors = getApplicationContext().getResources().getIntArray(R.array.tab_colors);
        // The lookup uses the same id that is bound to mBottomNavigation, so the adapter setup and
        // the styling below configure one widget.
        AHBottomNavigation bottomNavigation = findViewById(R.id.bottom_navigation);

        final AHBottomNavigationAdapter navigationAdapter = new AHBottomNavigationAdapter(this, R.menu.bottom_bar_menu);
        // The menu's items become the tabs, and tab_colors supplies their active colors.
        navigationAdapter.setupWithBottomNavigation(bottomNavigation, activeColors);

        // Index 0 is selected before the tab listener is installed below, so this call opens no
        // fragment; the MatchesFragment added above is what shows.
        mBottomNavigation.setCurrentItem(DEFAULT_INDEX);
        mBottomNavigation.setAccentColor(getResources().getColor(R.color.colorBlackBackgroundAccent));
        mBottomNavigation.setInactiveColor(getResources().getColor(R.color.colorBlackBackgroundInactive));
        mBottomNavigation.setForceTint(true);
        mBottomNavigation.setTitleState(AHBottomNavigation.TitleState.SHOW_WHEN_ACTIVE);
        mBottomNavigation.setNotificationBackgroundColor(getResources().getColor(R.color.colorRedBackgroundAccent));

        mBottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // The position is mapped back to its menu item id, so the order of bottom_bar_menu
                // decides which fragment each position opens.
                int id = navigationAdapter.getMenuItem(position).getItemId();
                // wasSelected is not consulted, so tapping the current tab again replaces it with
                // a new fragment and pushes another back stack entry.
                changeBottomBarMenuTab(id);
                return true;
            }
        });

        mBottomNavigation.setOnNavigationPositionListener(new AHBottomNavigation.OnNavigationPositionListener() {
            @Override
            public void onPositionChange(int y) {
            }
        });

        topMenuToolbar.setClickable(true);
        // The toolbar gets the same top_bar_menu that onCreateOptionsMenu inflates, and its item
        // clicks go to onMenuItemClick.
        topMenuToolbar.inflateMenu(R.menu.top_bar_menu);
        topMenuToolbar.setOnMenuItemClickListener(this);

        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // The flexible-update listener is added once here, and onResume adds an immediate-update
        // listener on every resume, so both run on the first start.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateFlexibleListener(this));

        // Routing runs only after the views, navigation and update manager are set up.
        setUp();
    }

    @Override
    public void setUp() {
        // A user who is not logged in is sent to LoginActivity, and a logged-in first-time user is
        // sent to WelcomeActivity. Any other user gets the launching intent's dynamic link
        // resolved and an info fetch. Neither redirect finishes this activity.
        if (!presenter.isUserLoggedIn()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            if (!presenter.getDataManager().isFirstTimeUser()) {
                FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(getIntent())
                        .addOnSuccessListener(this, new DynamicLinkSuccessListener(this))
                        .addOnFailureListener(this, new DynamicLinkFailureListener(this));

                presenter.getInfoApiCall();
            } else {
                Intent intent = new Intent(this, WelcomeActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void bindInfoResponse(InfoResponse infoResponse) {
        // The response is copied into the DataManager first, because updateNotificationBadges
        // reads the counts back from there and not from the response. The stored first-time flag
        // is what setUp checks the next time it runs.
        presenter.getDataManager().setUserInboxUnread(infoResponse.getInboxUnread());
        presenter.getDataManager().setUserCrushesCount(infoResponse.getCrushesCount());
        presenter.getDataManager().setUserMatchesCount(infoResponse.getMatchesCount());
        presenter.getDataManager().setHasUserSubscription(infoResponse.getHasSubscription());
        presenter.getDataManager().setWalletBalance(infoResponse.getWalletBalance());
        presenter.getDataManager().setFirstTimeUser(infoResponse.getFirstTimeUser());
        presenter.getDataManager().setIncompleteAccount(infoResponse.getIncompleteAccount());
        updateNotificationBadges();
    }

    @SuppressLint("NonConstantResourceId")
    public void changeBottomBarCurrentItem(@IdRes int resId) {
        // Positions 0 to 3 follow the same tab order as the badge positions in
        // updateNotificationBadges. An id outside the four tabs changes nothing.
        switch (resId) {
            case R.id.tab_matches:
                mBottomNavigation.setCurrentItem(0);
                break;
            case R.id.tab_crushes:
                mBottomNavigation.setCurrentItem(1);
                break;
            case R.id.tab_chats:
                mBottomNavigation.setCurrentItem(2);
                break;
            case R.id.tab_profile:
                mBottomNavigation.setCurrentItem(3);
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void changeBottomBarMenuTab(@IdRes int resId) {
        FragmentTransaction fragmentTransaction;
        BaseFragment baseFragment;
        String tag;
        switch (resId) {
            case R.id.tab_matches:
                fragmentTransaction = fragmentManager.beginTransaction();
                baseFragment = new MatchesFragment();
                tag = "MatchesFragment";
                break;
            case R.id.tab_crushes:
                fragmentTransaction = fragmentManager.beginTransaction();
                baseFragment = new CrushesFragment();
                tag = "CrushesFragment";
                break;
            case R.id.tab_chats:
                fragmentTransaction = fragmentManager.beginTransaction();
                baseFragment = new ChatsFragment();
                tag = "ChatsFragment";
                break;
            case R.id.tab_profile:
                fragmentTransaction = fragmentManager.beginTransaction();
                baseFragment = new ProfileFragment();
                tag = "ProfileFragment";
                break;
            default:
                return;
        }
        fragmentTransaction.replace(R.id.container, baseFragment, tag);
        // Entries are added to the back stack, but onBackPressed finishes the activity without
        // popping them.
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    /**
     * Badge positions 0 to 3 are matches, crushes, chats and profile, and an empty string clears a
     * badge. For example, a matches count of 3 shows "3" on position 0, while a count of 0 clears
     * it; the profile badge shows "!" only while the account is marked incomplete.
     */
    public final void updateNotificationBadges() {
        // Matches count value
        if (presenter.getDataManager().getUserMatchesCount() != 0)
            mBottomNavigation.setNotification(presenter.getDataManager().getUserMatchesCount().toString(), 0);
        else
            mBottomNavigation.setNotification("", 0);

        // Crushes count value
        if (presenter.getDataManager().getUserCrushesCount() != 0)
            mBottomNavigation.setNotification(presenter.getDataManager().getUserCrushesCount().toString(), 1);
        else
            mBottomNavigation.setNotification("", 1);

        // Chats(Inbox on Backend) count value
        if (presenter.getDataManager().getUserInboxUnread() != 0)
            mBottomNavigation.setNotification(presenter.getDataManager().getUserInboxUnread().toString(), 2);
        else
            mBottomNavigation.setNotification("", 2);

        // Profile(Profile Completion) count value
        if (presenter.getDataManager().getIncompleteAccount())
            mBottomNavigation.setNotification("!", 3);
        else
            mBottomNavigation.setNotification("", 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only REQUEST_UPDATE is handled here, and every request code still reaches the base
        // implementation afterwards.
        switch (requestCode) {
            case AppConstants.REQUEST_UPDATE:
                // Any result other than RESULT_OK for the update request shows a "Cancel" snackbar.
                if (resultCode != RESULT_OK) {
                    showSnackBar("Cancel");
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly rather than returning to an earlier tab.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.top_bar_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // For any other id it returns false, so the click counts as unhandled.
        switch (item.getItemId()) {
            case R.id.tab_shop:
                Intent shopIntent = new Intent(this, ShopActivity.class);
                startActivity(shopIntent);
                return true;
            case R.id.tab_settings:
                Intent settingsIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingsIntent);
                return true;
            case R.id.tab_invite_friends:
                onInviteClicked(presenter);
                return true;
        }
        return false;
    }

    /**
     * Any broadcast with action refresh_notification_data redraws the badges from the stored
     * counts; it fetches nothing new.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNotificationBadges();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so badges react to broadcasts only while the
        // activity is resumed.
        unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceiver(refreshReceiver, new IntentFilter("refresh_notification_data"));

        // Every resume requests update info again and attaches a new immediate-update listener.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateImmediateListener(this));
    }

    /**
     * Shows the bottom bar again if it was hidden. The toolbar logo click calls this before
     * switching to the matches tab.
     */
    public void restoreBottomNavigation() {
        if (mBottomNavigation.isHidden()) {
            mBottomNavigation.restoreBottomNavigation();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown, so network callbacks arriving later
        // find no attached view and return early.
        presenter.onDetach();
        super.onDestroy();
    }
}
