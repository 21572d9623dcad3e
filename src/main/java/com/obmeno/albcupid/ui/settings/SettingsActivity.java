/*
 * Settings screen that loads the user's account preferences into three switches and an email
 * label, sends the whole preference set back each time a switch is tapped, and offers info pages,
 * logout and account termination. It acts as the view for SettingsPresenter. onCreate injects and
 * attaches the presenter and binds the views, then setUp asks the presenter for the current
 * settings. The presenter answers through bindSettingsResponse or bindProfileStatusResponse.
 * onDestroy detaches the presenter, and the presenter's isViewAttached checks depend on that to
 * skip network results that arrive late.
 */
package com.obmeno.albcupid.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obmeno.albcupid.R;
import com.obmeno.albcupid.data.network.model.ProfileStatusRequest;
import com.obmeno.albcupid.data.network.model.SettingsRequest;
import com.obmeno.albcupid.data.network.model.SettingsResponse;
import com.obmeno.albcupid.enums.ProfileStatus;
import com.obmeno.albcupid.enums.TerminateAccountReason;
import com.obmeno.albcupid.injection.component.ActivityComponent;
import com.obmeno.albcupid.ui.base.BaseActivity;
import com.obmeno.albcupid.ui.settings.email.VerifyEmailActivity;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class SettingsActivity extends BaseActivity implements SettingsMvpView {

    @BindView(R.id.on_hold_btn)
    public Switch onHoldSwitch;

    @BindView(R.id.push_notifications_btn)
    public Switch pushNotificationsSwitch;

    @BindView(R.id.email_notifications_btn)
    public Switch emailNotificationsSwitch;

    @BindView(R.id.email_txt)
    public TextView mEmail;

    @BindView(R.id.app_version)
    public TextView mAppVersion;

    @Inject
    public SettingsPresenter<SettingsMvpView> presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before ButterKnife.bind below, which searches the window
        // for every bound view and throws if one is missing.
        setContentView(R.layout.activity_settings);
        // Injection must come before onAttach, because presenter is null until the component fills
        // it.
        getActivityComponent().inject(this);
        // Attaching before setUp matters because the settings request calls straight back into
        // this view to show the loading indicator.
        presenter.onAttach(this);
        setUnBinder(ButterKnife.bind(this));
        // setUp writes to mAppVersion, so it can only run after the views are bound.
        setUp();
    }

    @Override
    public ActivityComponent getActivityComponent() {
        return super.getActivityComponent();
    }

    @Override
    public void setUp() {
        mAppVersion.setText("2.0.0(157)");
        presenter.getSettingsApiCall();
    }

    @Override
    public void bindSettingsResponse(SettingsResponse response) {
        // Each switch mirrors one server flag, and setChecked here sends no update: updates are
        // tied to clicks, and programmatic setChecked does not fire an OnClickListener.
        onHoldSwitch.setChecked(response.isOnHold());
        pushNotificationsSwitch.setChecked(response.isPushNotifications());
        emailNotificationsSwitch.setChecked(response.isEmailNotifications());
        // A null or empty email leaves the label as the layout defines it. A present address
        // replaces the text and is drawn in the accent color.
        if (!StringUtils.isEmpty(response.getEmail())) {
            mEmail.setText(response.getEmail());
            mEmail.setTextColor(ContextCompat.getColor(this, R.color.colorBlueBackgroundAccent));
        }
    }

    @Override
    public void bindProfileStatusResponse(boolean isActive) {
        // The on-hold switch shows the inverse of the active flag: isActive true unchecks it,
        // false checks it.
        onHoldSwitch.setChecked(!isActive);
    }

    @OnClick(R.id.on_hold_btn)
    public void onCheckedChangedOnHold(View view) {
        // A Switch toggles itself before its click listener runs, so isChecked already holds the
        // new value. All three flags are sent together in push, email, on-hold order, whichever
        // switch was tapped.
        presenter.updateSettings(new SettingsRequest(pushNotificationsSwitch.isChecked(), emailNotificationsSwitch.isChecked(), onHoldSwitch.isChecked()));
    }

    @OnClick(R.id.email_notifications_btn)
    public void onCheckedEmailNotifications(View view) {
        presenter.updateSettings(new SettingsRequest(pushNotificationsSwitch.isChecked(), emailNotificationsSwitch.isChecked(), onHoldSwitch.isChecked()));
    }

    @OnClick(R.id.push_notifications_btn)
    public void onCheckedPushNotifications(View view) {
        presenter.updateSettings(new SettingsRequest(pushNotificationsSwitch.isChecked(), emailNotificationsSwitch.isChecked(), onHoldSwitch.isChecked()));
    }

    @OnClick(R.id.email_txt)
    public void onVerifyEmailClick(View view) {
        // Only clicks on the bound email label open the verification screen.
        if (view == mEmail) {
            startActivity(new Intent(this, VerifyEmailActivity.class));
        }
    }


    @OnClick(R.id.privacy_btn)
    public void onPrivacyButtonClick(View view) {
        openWebPageForUrl("https://dating-app.example/privacy.html");

    }

    @OnClick(R.id.terms_btn)
    public void onTermsButtonClick(View view) {
        openWebPageForUrl("https://dating-app.example/terms.html");

    }

    @OnClick(R.id.faq_btn)
    public void onFaqButtonClick(View view) {
        openWebPageForUrl("https://dating-app.example/faq.html");

    }

    @OnClick(R.id.nav_back_btn)
    public void onBackButtonClick(View view) {
        finish();
    }

    @OnClick(R.id.logout_btn)
    public void logout(View view) {
        presenter.doLogout();
    }

    @OnClick(R.id.delete_account_btn)
    public void deleteAccount(View view) {
        List<String> terminateAccountReasonList = TerminateAccountReason.getTerminateAccountReasonList();
        // Lists the termination reasons with the first one preselected. The selection callback
        // sends the chosen reason text with TERMINATED status, and the presenter logs the user out
        // once the server accepts it.
        new MaterialDialog.Builder(this)
                .title(R.string.settings_dialog_terminate_title)
                .items(terminateAccountReasonList)
                .content(R.string.settings_dialog_terminate_content)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence sequence) {
                        showLoading();
                        presenter.changeProfileStatus(new ProfileStatusRequest(ProfileStatus.TERMINATED.name(), sequence.toString()));
                        dialog.dismiss();
                        return false;
                    }
                })
                .positiveText(R.string.dialog_btn_yes)
                .negativeText(R.string.dialog_btn_cancel)
                .show();
    }

    @Override
    protected void onDestroy() {
        // Detaching before the activity is torn down makes in-flight presenter callbacks see the
        // view as gone.
        presenter.onDetach();
        super.onDestroy();
    }
}
