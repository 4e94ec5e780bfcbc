/*
 * Welcome screen that shows, for each related app and for the account, either a confirmation row
 * or a button to get it. onViewCreated looks up the views and sets up the upgrade button.
 * refreshButtons switches each row and button pair. It runs on resume and whenever
 * PackageStateReceiver sees a relevant install or account broadcast. The receiver is registered in
 * onResume and unregistered in onPause, so broadcast-driven refreshes happen only while the
 * fragment is resumed.
 */
package com.avast.android.generic.app.subscription;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.util.SubscriptionState;
import com.avast.android.generic.util.ga.TrackedMultiToolFragment;

public class WelcomePremiumFragment extends TrackedMultiToolFragment {
    /**
     * Store page URIs read by the two market listeners; the referrer parameter is passed through
     * as written.
     */
    static final Uri backupUri = Uri.parse("market://details?id=com.avast.android.backup&referrer=utm_source%3DAMS%26utm_medium%3Dafterbuy%26utm_content%3Dmobile-backup%26utm_campaign%3DMB");
    static final Uri antiTheftUri = Uri.parse("market://details?id=com.avast.android.at_play&referrer=utm_source%3DAMS%26utm_medium%3Dafterbuy%26utm_content%3Danti-theft%26utm_campaign%3DAT");
    private Button accountButton;
    private Button antiTheftButton;
    private Button backupButton;
    private Button permissionButton;
    private View accountRow;
    private View permissionRow;
    private View antiTheftRow;
    private View backupRow;
    private Button upgradeButton;
    /**
     * One receiver instance serves both filters registered in onResume, so the single unregister
     * call in onPause removes both registrations.
     */
    private BroadcastReceiver stateReceiver = new PackageStateReceiver(this);

    @Override
    public String getPageName() {
        return "subscription/welcome";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates here; the views are looked up in onViewCreated.
        return inflater.inflate(LayoutIds.fragment_welcome_premium, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.upgradeButton = (Button) view.findViewById(IdRes.upgrade_button);
        this.permissionButton = (Button) view.findViewById(IdRes.permission_button);
        this.antiTheftButton = (Button) view.findViewById(IdRes.anti_theft_button);
        this.backupButton = (Button) view.findViewById(IdRes.backup_button);
        this.accountButton = (Button) view.findViewById(IdRes.account_button);
        this.permissionRow = view.findViewById(IdRes.permission_row);
        this.antiTheftRow = view.findViewById(IdRes.anti_theft_row);
        this.backupRow = view.findViewById(IdRes.backup_row);
        this.accountRow = view.findViewById(IdRes.account_row);
        TextView termsText = (TextView) view.findViewById(IdRes.terms_text);
        // The suffix is chosen by checking isAntiTheft first, then isBackup; anything else gets
        // the default suffix.
        String upgradeSuffix = isAntiTheft() ? getString(ResourceIds.upgrade_suffix_anti_theft) : isBackup() ? getString(ResourceIds.upgrade_suffix_backup) : getString(ResourceIds.upgrade_suffix_default);
        this.upgradeButton.setText(getString(ResourceIds.upgrade_button_text, new Object[]{upgradeSuffix}));
        this.upgradeButton.setOnClickListener(new UpgradeClickListener(this));
        // Lets links inside the terms text respond to taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshButtons();
        // Package-added broadcasts carry a package: URI, so the filter needs that data scheme or
        // they would not match.
        IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
        filter.addDataScheme("package");
        getActivity().registerReceiver(this.stateReceiver, filter);
        // A separate filter is needed because the account actions carry no data, and a filter with
        // a data scheme would not match them.
        filter = new IntentFilter();
        filter.addAction("com.avast.android.mobilesecurity.app.account.ACCOUNT_CONNECTED");
        filter.addAction("com.avast.android.mobilesecurity.app.account.ACCOUNT_DISCONNECTED");
        getActivity().registerReceiver(this.stateReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Balances the two registrations made in onResume.
        getActivity().unregisterReceiver(this.stateReceiver);
    }

    /**
     * The premium app is ready: the welcome screen closes and the user goes on in it.
     */
    final void onUpgradeClicked() {
        getActivity().finish();
    }

    /**
     * Every item follows one pattern. When it is installed or connected, its row is shown and its
     * button hidden. Otherwise the row is hidden and the button shown with a fresh click listener,
     * which replaces any earlier one on each refresh.
     */
    final void refreshButtons() {
        if (SubscriptionState.isMobileSecurityInstalled(getActivity())) {
            this.permissionRow.setVisibility(View.VISIBLE);
            this.permissionButton.setVisibility(View.GONE);
        } else {
            this.permissionRow.setVisibility(View.GONE);
            this.permissionButton.setVisibility(View.VISIBLE);
            this.permissionButton.setOnClickListener(new PermissionClickListener(this));
        }
        if (SubscriptionState.getInstalledAntiTheftPackage(getActivity()) != null) {
            this.antiTheftRow.setVisibility(View.VISIBLE);
            this.antiTheftButton.setVisibility(View.GONE);
        } else {
            this.antiTheftRow.setVisibility(View.GONE);
            this.antiTheftButton.setVisibility(View.VISIBLE);
            this.antiTheftButton.setOnClickListener(new AntiTheftMarketListener(this));
        }
        if (SubscriptionState.isBackupInstalled(getActivity())) {
            this.backupRow.setVisibility(View.VISIBLE);
            this.backupButton.setVisibility(View.GONE);
        } else {
            this.backupRow.setVisibility(View.GONE);
            this.backupButton.setVisibility(View.VISIBLE);
            this.backupButton.setOnClickListener(new BackupMarketListener(this));
        }
        // Account state comes from the EditionProvider service. When connected, the row also shows
        // the account name formatted into its text.
        EditionProvider provider = ServiceLocator.getService(getActivity(), EditionProvider.class);
        if (provider.isAccountConnected()) {
            this.accountRow.setVisibility(View.VISIBLE);
            this.accountButton.setVisibility(View.GONE);
            ((TextView) this.accountRow.findViewById(IdRes.account_name)).setText(getString(ResourceIds.account_connected_text, new Object[]{provider.getAccountName()}));
            return;
        }
        this.accountRow.setVisibility(View.GONE);
        this.accountButton.setVisibility(View.VISIBLE);
        this.accountButton.setOnClickListener(new AccountClickListener(this));
    }
}
