/*
 * Receives licensing callbacks for the subscription fragment and turns each into a UI change. That
 * change can hide the error view, re-enable the voucher menu, show a status line with a severity,
 * open a Google account error dialog, or finish the activity. Every method except onLicenseNoop
 * first checks isAdded, so callbacks that arrive after the fragment is detached do nothing.
 * Voucher errors also rebuild the offer list and the menu. When the voucher item does not exist
 * yet, they set optionsState.flag instead.
 */
package com.avast.android.generic.app.subscription;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.licensing.LicenseStatus;
import com.avast.android.generic.licensing.LicensingListener;
import com.avast.android.generic.licensing.SemaphoreStateListener;
import com.avast.android.generic.licensing.account.GoogleAccounts;
import com.avast.android.generic.util.ErrorMessages;
import com.avast.server.api.messages.VoucherError;

class SubscriptionLicenseListener implements LicensingListener {

    final SubscriptionFragment fragment;

    SubscriptionLicenseListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void refreshState() {
        if (this.fragment.isAdded()) {
            // The load error view is rebuilt from licenseTask's current state.
            fragment.showLoadError(fragment.licenseTask);
        }
    }

    @Override
    public void onLicenseUpdated() {
        if (this.fragment.isAdded()) {
            // A license update clears any error view and re-enables the voucher menu without
            // rebuilding the offers.
            fragment.hideErrorView();
            fragment.enableVoucherMenu();
        }
    }

    @Override
    public void onVoucherError() {
        if (this.fragment.isAdded()) {
            fragment.hideErrorView();

            String message = null;
            // A null voucher error skips the switch, so no toast is shown, but the offers and menu
            // are still rebuilt below.
            VoucherError voucherError = fragment.licenseTask.getVoucherError();
            if (voucherError != null) {
                switch (voucherError) {
                // Each recognised error sets a message and clears menuTitle before updateMenu runs
                // below; an error that reaches default keeps menuTitle and shows no toast.
                case VOUCHER_CODE_ALREADY_CONSUMED:
                    message = fragment.getString(ResourceIds.msg_voucher_already_consumed);
                    fragment.menuTitle = null;
                    break;
                case VOUCHER_CODE_NOT_VALID_ANYMORE:
                    message = fragment.getString(ResourceIds.msg_voucher_not_valid_anymore);
                    fragment.menuTitle = null;
                    break;
                case VOUCHER_CODE_NOT_YET_VALID:
                    message = fragment.getString(ResourceIds.msg_voucher_not_yet_valid);
                    fragment.menuTitle = null;
                    break;
                case VOUCHER_CODE_UNKNOWN:
                    message = fragment.getString(ResourceIds.msg_voucher_unknown);
                    fragment.menuTitle = null;
                    break;
                case VOUCHER_CODE_LOCKED:
                    message = fragment.getString(ResourceIds.msg_voucher_locked);
                    fragment.menuTitle = null;
                    break;
                case VOUCHER_CODE_LICENSE_NOT_PUBLISHED:
                    message = fragment.getString(ResourceIds.msg_voucher_license_not_published);
                    fragment.menuTitle = null;
                    break;
                case VOUCHER_CODE_INVALID_OPERATOR:
                    // The operator message from the server is inserted when present; an empty or
                    // null message falls back to the default text.
                    if (!TextUtils.isEmpty(fragment.licenseTask.getVoucherErrorMessage())) {
                        message = fragment.getString(ResourceIds.msg_voucher_invalid_operator, fragment.licenseTask.getVoucherErrorMessage());
                    } else {
                        message = fragment.getString(ResourceIds.msg_voucher_invalid_operator_default);
                    }
                    fragment.menuTitle = null;
                    break;
                case VOUCHER_CODE_INVALID_COUNTRY:
                    message = fragment.getString(ResourceIds.msg_voucher_invalid_country);
                    fragment.menuTitle = null;
                    break;
                case GENERIC_ERROR:
                    message = fragment.getString(ResourceIds.msg_voucher_generic_error);
                    fragment.menuTitle = null;
                    break;
                default:
                    break;
                }
            }

            // When populateOptions returns false, this method itself hides the loading view and
            // shows the options container.
            boolean displayOptions = fragment.populateOptions(fragment.licenseTask.getOffers());

            fragment.updateMenu();

            if (fragment.voucherItem != null) {
                fragment.voucherItem.setEnabled(true);
            } else {
                // The voucher item may not exist yet when this runs, so optionsState is created on
                // demand and its flag is set in place of enabling the item.
                if (fragment.optionsState == null) {
                    fragment.optionsState = new FlagHolder();
                }
                fragment.optionsState.flag = true;
            }
            if (!displayOptions) {
                fragment.loadingContainer.setVisibility(View.GONE);
                fragment.optionsContainer.setVisibility(View.VISIBLE);
            }

            // The toast comes after the view changes and only for errors the switch recognised.
            if (message !=null) {
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onLicenseRequestFailed() {
        if (this.fragment.isAdded()) {
            fragment.hideErrorView();
            fragment.enableVoucherMenu();
            // A failed license request is shown as a billing-unavailable warning in the status
            // line, not as a dialog.
            fragment.showStatus(
                    fragment.activity,
                    fragment.activity.getString(ResourceIds.msg_billing_unavailable),
                    Severity.WARNING);
        }
    }

    @Override
    public void onSignInResult(boolean success) {
        if (this.fragment.isAdded()) {
            // A successful sign-in changes nothing here.
            if (!success) {
                fragment.hideErrorView();
                fragment.enableVoucherMenu();
                fragment.showStatus(
                        fragment.activity,
                        fragment.activity.getString(ResourceIds.msg_sign_in_failed),
                        Severity.WARNING);
            }
        }
    }

    @Override
    public void onNoLicenseAvailable() {
        if (this.fragment.isAdded()) {
            fragment.hideErrorView();
            fragment.enableVoucherMenu();
            fragment.showStatus(
                    fragment.activity,
                    fragment.activity.getString(ResourceIds.msg_no_license_available),
                    Severity.WARNING);
        }
    }

    @Override
    public void onOfferUnavailable() {
        // Unlike the warnings above, the offer callbacks do not hide the error view before showing
        // their status.
        if (this.fragment.isAdded()) {
            fragment.enableVoucherMenu();
            fragment.showStatus(
                    fragment.activity,
                    fragment.activity.getString(ResourceIds.msg_offer_unavailable),
                    Severity.WARNING);
        }
    }

    @Override
    public void onOfferExpired() {
        if (this.fragment.isAdded()) {
            fragment.enableVoucherMenu();
            fragment.showStatus(
                    fragment.activity,
                    fragment.activity.getString(ResourceIds.msg_offer_expired),
                    Severity.WARNING);
        }
    }

    @Override
    public void onServiceErrorCode(int errorCode) {
        if (this.fragment.isAdded()) {
            fragment.enableVoucherMenu();
            // Both service code callbacks pass the code to the same Google accounts error dialog
            // with request code 255; onServiceIntentRequired starts its intent with that code too.
            GoogleAccounts.showErrorDialog(fragment, errorCode, 255);
        }
    }

    @Override
    public void onServiceResultCode(int errorCode) {
        if (this.fragment.isAdded()) {
            fragment.enableVoucherMenu();
            GoogleAccounts.showErrorDialog(fragment, errorCode, 255);
        }
    }

    @Override
    public void onServiceIntentRequired(Intent intent) {
        if (this.fragment.isAdded()) {
            fragment.enableVoucherMenu();
            GoogleAccounts.startIntent(fragment, intent, 255);
        }
    }

    @Override
    public void onLicenseException(Exception e) {
        if (this.fragment.isAdded()) {
            fragment.enableVoucherMenu();
            // With an exception, the critical status includes its text from ErrorMessages; a null
            // exception gets the generic license error text.
            if (e != null) {
                fragment.showStatus(
                        fragment.activity,
                        fragment.activity.getString(ResourceIds.msg_license_error_details, ErrorMessages.getMessage(fragment.activity, e)),
                        Severity.CRITICAL);
            } else {
                fragment.showStatus(
                        fragment.activity,
                        fragment.activity.getString(ResourceIds.msg_license_error),
                        Severity.CRITICAL);
            }
        }
    }

    @Override
    public void onLicenseNoop() {
        // no-op here
    }

    @Override
    public void onLicenseInfo(SemaphoreStateListener stateHolder) {
        if (this.fragment.isAdded()) {
            // A null, NOT_AVAILABLE or UNKNOWN state finishes the activity with result code 99.
            // Any other state sets RESULT_OK but keeps the activity open and refreshes the
            // fragment.
            if (stateHolder.getState() == null
                    || LicenseStatus.NOT_AVAILABLE.equals(stateHolder.getState())
                    || LicenseStatus.UNKNOWN.equals(stateHolder.getState())) {
                fragment.activity.setResult(99);
                fragment.activity.finish();
            } else {
                fragment.activity.setResult(Activity.RESULT_OK);
                fragment.refresh();
            }
        }
    }

    @Override
    public void onLicenseUnavailable() {
        if (this.fragment.isAdded()) {
            fragment.enableVoucherMenu();
            // This warning reuses the no-identities text, the same one RedirectUrlTask shows for
            // GV_NO_IDENTITIES.
            fragment.showStatus(
                    fragment.activity,
                    fragment.activity.getString(ResourceIds.msg_no_identities),
                    Severity.WARNING);
        }
    }

}
