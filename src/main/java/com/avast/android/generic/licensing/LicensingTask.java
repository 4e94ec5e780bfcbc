package com.avast.android.generic.licensing;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.internet.ImageDownloader;
import com.avast.android.generic.licensing.account.GoogleAccount;
import com.avast.android.generic.licensing.account.GoogleAccounts;
import com.avast.android.generic.licensing.model.BillingHelper;
import com.avast.android.generic.licensing.model.Promotion;
import com.avast.android.generic.util.AppLog;
import error.report.ErrorReporter;
import com.avast.server.offers.proto.GoogleOffer;
import com.avast.server.offers.proto.PrimaryOffer;
import com.avast.server.offers.proto.ServerConfig;
import com.avast.server.api.messages.VoucherError;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;

/**
 * An AsyncTask subclass to obtain Google Play license. It runs independently of
 * the UI and reports its progress and results to the registered
 * LicensingListener.
 */
public class LicensingTask extends AsyncTask<Void, TaskResult<?>, Boolean> {
    private List<Promotion> offers;
    private PrimaryOffer primaryOffer;
    private String offerId;
    private VoucherError voucherError;
    private String voucherErrorMessage;
    private Context context;
    private EditionProvider settings;
    BillingHelper billingService;
    /**
     * Starts with zero permits and is shared by two waits, billing setup and purchase
     * confirmation. Each wait blocks on acquire until its callback releases one permit.
     */
    Semaphore semaphore;
    /**
     * Stays null until BillingSetupListener runs, so "no answer yet" can be told apart from false.
     */
    Boolean billingReady;
    private LicensingListener listener;
    private SemaphoreStateListener billingCallback;
    private Set<GoogleAccount> accounts;
    private String promoCode;
    private Uri licenseUri;

    private LicensingBroadcastReceiver updateReceiver = null;

    /**
     * Constructs the task.
     * 
     * @param context context used for services and receivers
     * @param licenseUri URI passed to the licensing broadcast receiver
     */
    public LicensingTask(Context context, Uri licenseUri) {
        this.context = context;
        this.semaphore = new Semaphore(0);
        this.settings = ServiceLocator.getService(context, EditionProvider.class);
        this.primaryOffer = null;
        this.offerId = null;
        this.licenseUri = licenseUri;
    }

    /**
     * @return list of available offers
     */
    public List<Promotion> getOffers() {
        return offers;
    }

    /**
     * @return primary offer from the server config, or null
     */
    public PrimaryOffer getPrimaryOffer() {
        return primaryOffer;
    }

    /**
     * @return offer id from the server config, or null
     */
    public String getOfferId() {
        return offerId;
    }

    /**
     * @return why the server refused the promo code, or null
     */
    public VoucherError getVoucherError() {
        return voucherError;
    }

    public String getVoucherErrorMessage() {
        return voucherErrorMessage;
    }

    /**
     * @param promoCode promo code sent when retrieving offers
     */
    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    /**
     * Sets the listener for the callbacks from this task
     */
    public void setListener(LicensingListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        // setListener must be called before execute(), because the listener is used here and in
        // every callback without a null check.
        AppLog.log("AvastGenericLic", "Init started.");

        // Prepare the callback that will wait for license info
        this.billingCallback = new SemaphoreStateListener(this.semaphore);

        // Create the receiver for license updates from the
        // PurchaseConfirmationService
        this.updateReceiver = new LicensingBroadcastReceiver(this.context, null, this.billingCallback, true, licenseUri);

        // Notify that init started
        listener.onLicenseNoop();
    }

    @Override
    protected void onProgressUpdate(TaskResult<?>... progress) {
        handleProgress(progress);
    }

    protected void reportResult(Boolean result) {
        AppLog.log("AvastGenericLic", "Init finished with result: " + result);

        // Billing is disposed before the listener hears the outcome, on success and failure alike.
        disconnectBilling();

        if (result) {
            listener.onLicenseUpdated();
        } else {
            listener.refreshState();
        }
    }

    @Override
    protected void onCancelled() {
        // Cancellation disposes billing but calls neither onInitSucceeded nor onInitFailed on the
        // listener.
        disconnectBilling();
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return runChecks(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        reportResult(result);
    }

    /**
     * Order matters: fetchOffers calls billingService, which exists only once bindBillingService
     * has run. Each step publishes its own status before returning false, and isCancelled is
     * checked after every step.
     */
    protected Boolean runChecks(Void... params) {
        try {
            // First check if Internet is available
            if (!checkConnection() || isCancelled()) return false;

            // Check that Google Play services are available
            if (!checkPlayServices() || isCancelled()) return false;

            // Get available Google accounts and request auth tokens for them
            // If the check fails for any reason we cannot continue, so report
            // back here
            if (!checkGoogleAccounts() || isCancelled()) return false;

            // Bind to Google Play billing service. If that fails, there is
            // nothing we can do
            if (!bindBillingService() || isCancelled()) return false;

            // Wait until purchase information is committed to server, unless
            // it already was
            if (!waitForPurchaseConfirmation() || isCancelled()) return false;

            // Retrieve available offers
            if (!fetchOffers() || isCancelled()) return false;

        } catch (Exception e) {
            // Only exceptions that escape a step land here, because fetchOffers catches and
            // reports its own.
            ErrorReporter.getInstance().report("Issue in offer task", e);
            publishProgress(new TaskResult<Exception>(TaskStatus.CAN_NOT_RETRIEVE_SERVER_CONFIG, e));
            return false;
        }

        return true;
    }

    protected boolean waitForPurchaseConfirmation() {
        // If the purchase is already committed or just committed successfully,
        // we need not wait
        if (settings.getBoolean("firstRunCommitted", false) || settings.getCommitTime() > 0) return true;
        else {
            // Listen for licensing updates
            context.registerReceiver(updateReceiver,
                    new IntentFilter("com.avast.android.generic.ACTION_LICENSING_UPDATE"));
            try {
                PurchaseConfirmationService.startService(context);

                // An interrupt returns false without publishing any status.
                try {
                    // Wait until signaled by callback
                    semaphore.acquire();
                } catch (InterruptedException e) {
                    // Just stop waiting
                    return false;
                }
            } finally {
                // Runs on every path, including the early return after an interrupt.
                try {
                    context.unregisterReceiver(this.updateReceiver);
                } catch (Exception e) {
                    // ignore, receiver may not be registered
                }
            }

            if (isCancelled()) return false;

            // check result
            if (billingCallback.getState() == null || billingCallback.getState() == LicenseStatus.NOT_AVAILABLE
                    || billingCallback.getState() == LicenseStatus.UNKNOWN
                    || billingCallback.getState() == LicenseStatus.VALID) {
                // Only PROGRESS or NONE let the task go on. A null, NOT_AVAILABLE, UNKNOWN or
                // VALID state is reported and ends the task as failed.
                publishProgress(new TaskResult<SemaphoreStateListener>(TaskStatus.LICENSE_ALREADY_AVAILABLE,
                        billingCallback));
                return false;
            }
        }
        return true;
    }

    protected boolean checkConnection() {
        // Check if Internet is available
        boolean connected = ImageDownloader.isOnline(context);
        // Publish the progress
        publishProgress(connected ? new TaskResult<Void>(TaskStatus.CONNECTION_STATUS_CONNECTED) : new TaskResult<Void>(
                TaskStatus.CONNECTION_STATUS_NOT_CONNECTED));

        return connected;
    }

    private boolean checkPlayServices() {
        // Check if Google Play services are available
        int result;
        // Any code other than SUCCESS is passed to the listener as an Integer payload.
        if ((result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context)) != ConnectionResult.SUCCESS) {
            publishProgress(new TaskResult<Integer>(TaskStatus.GOOGLE_PLAY_SERVICES_NOT_AVAILABLE, result));
            // Stop here
            return false;
        }
        return true;
    }

    private boolean checkGoogleAccounts() {
        // Catch order matters. GooglePlayServicesAvailabilityException extends
        // UserRecoverableAuthException, which extends GoogleAuthException, so the more specific
        // handlers must come first.
        try {
            // Get Google accounts and auth tokens
            accounts = GoogleAccounts.getAccountsWithTokens(context);
            // A null or empty set counts as no account.
            if (accounts != null && !accounts.isEmpty()) {
                return true;
            }
            publishProgress(new TaskResult<Void>(TaskStatus.NO_GOOGLE_ACCOUNT));
            return false;
        } catch (GooglePlayServicesAvailabilityException gpsae) {
            // The Google Play services APK is old, disabled, or not present.
            AppLog.logException("AvastGenericLic", "Can not get auth token", gpsae);
            publishProgress(new TaskResult<Integer>(TaskStatus.CAN_NOT_VALIDATE_GOOGLE_ACCOUNTS, gpsae
                    .getConnectionStatusCode()));
        } catch (UserRecoverableAuthException userRecoverableException) {
            AppLog.logException("AvastGenericLic", "Can not get auth token", userRecoverableException);
            try {
                // If building this result throws NullPointerException, the generic status is
                // published instead.
                publishProgress(new TaskResult<Intent>(TaskStatus.CAN_NOT_VALIDATE_GOOGLE_ACCOUNTS_INTENT,
                        userRecoverableException.getIntent()));
            } catch (NullPointerException e) {
                publishProgress(new TaskResult<Void>(TaskStatus.CAN_NOT_VALIDATE_GOOGLE_ACCOUNTS_GENERIC));
            }
        } catch (IOException transientException) {
            AppLog.logException("AvastGenericLic", "Can not get auth token", transientException);
            publishProgress(new TaskResult<Void>(TaskStatus.GOOGLE_ACCOUNT_VALIDATION_ERROR_RETRY));
        } catch (GoogleAuthException e) {
            AppLog.logException("AvastGenericLic", "Can not get auth token", e);
            publishProgress(new TaskResult<Void>(TaskStatus.GOOGLE_ACCOUNT_NOT_RECOVERABLE));
        } catch (Exception e) {
            AppLog.logException("AvastGenericLic", "Can not get auth token", e);
            // Unexpected exceptions get the same retry status as IOException.
            publishProgress(new TaskResult<Void>(TaskStatus.GOOGLE_ACCOUNT_VALIDATION_ERROR_RETRY));
        }

        // any exception above means the check failed
        return false;
    }

    private boolean bindBillingService() {
        // try to bind to the Google Play billing service
        AppLog.log("AvastGenericLic", "Binding billing service.");
        this.billingService = new BillingHelper(context);
        this.billingService.startSetup(new BillingSetupListener(this));

        try {
            semaphore.acquire();
        } catch (InterruptedException e1) {
            // An interrupt fails without a status only if setup has not answered yet. Otherwise
            // the answer is checked below.
            if (billingReady == null) {
                return false;
            }
        }

        // Check if billing was set up, it may have become ready by now
        if (billingReady == null || !billingReady) {
            publishProgress(new TaskResult<Void>(TaskStatus.BILLING_UNAVAILABLE));
            return false;
        }

        return true;
    }

    private void disconnectBilling() {
        // Null when the task never reached the binding step.
        if (billingService != null) {
            billingService.dispose();
        }
    }

    private boolean fetchOffers() {
        AppLog.log("AvastGenericLic", "Retrieving offers.");
        AppLog.log("AvastGenericLic", "Getting offers.");
        try {
            // Retrieve the config from server
            ServerConfig serverConfig = ImageDownloader.getServerConfig(context, settings, promoCode);

            // Fields missing from the config become null, and the getters return that null.
            primaryOffer = serverConfig.hasPrimaryOffer() ? serverConfig.getPrimaryOffer() : null;
            offerId = serverConfig.hasOfferId() ? serverConfig.getOfferId() : null;
            voucherError = serverConfig.hasVoucherError() ? serverConfig.getVoucherError() : null;
            voucherErrorMessage = serverConfig.hasVoucherErrorMessage() ? serverConfig.getVoucherErrorMessage() : null;
            List<GoogleOffer> googleOffers = serverConfig.getOffersList();
            // A missing or empty offer list gives an empty list, and SERVER_CONFIG_RETRIEVED is
            // not published.
            if (googleOffers == null || googleOffers.isEmpty()) {
                offers = new LinkedList<Promotion>();
            } else {
                // Resolve the server offers through the billing helper
                offers = billingService.getPromotions(googleOffers);

                publishProgress(new TaskResult<Void>(TaskStatus.SERVER_CONFIG_RETRIEVED));
            }

        } catch (Exception e) {
            AppLog.logException("AvastGenericLic", "Can not get offers", e);
            publishProgress(new TaskResult<Exception>(TaskStatus.CAN_NOT_RETRIEVE_SERVER_CONFIG, e));
            return false;
        }
        return true;
    }

    protected void handleProgress(TaskResult<?>... status) {

        // Only the first result is read, and every publishProgress call in this class passes
        // exactly one. The payload casts rely on each status being published with the matching
        // type, for example an Integer for GOOGLE_PLAY_SERVICES_NOT_AVAILABLE.
        switch (status[0].status) {
        case BILLING_UNAVAILABLE:
            listener.onLicenseRequestFailed();
            break;
        case CONNECTION_STATUS_CONNECTED:
            listener.onSignInResult(true);
            break;
        case CONNECTION_STATUS_NOT_CONNECTED:
            listener.onSignInResult(false);
            break;
        case CAN_NOT_RETRIEVE_SERVER_CONFIG:
            listener.onLicenseException((Exception) status[0].getPayload());
            break;
        case SERVER_CONFIG_RETRIEVED:
            listener.onVoucherError();
            break;
        case GOOGLE_PLAY_SERVICES_NOT_AVAILABLE:
            listener.onServiceErrorCode((Integer) status[0].getPayload());
            break;
        case CAN_NOT_VALIDATE_GOOGLE_ACCOUNTS:
            listener.onServiceResultCode((Integer) status[0].getPayload());
            break;
        case CAN_NOT_VALIDATE_GOOGLE_ACCOUNTS_GENERIC:
            listener.onNoLicenseAvailable();
            break;
        case CAN_NOT_VALIDATE_GOOGLE_ACCOUNTS_INTENT:
            listener.onServiceIntentRequired((Intent) status[0].getPayload());
            break;
        case NO_GOOGLE_ACCOUNT:
            listener.onLicenseUnavailable();
            break;
        case LICENSE_ALREADY_AVAILABLE:
            listener.onLicenseInfo((SemaphoreStateListener) status[0].getPayload());
            break;
        case GOOGLE_ACCOUNT_NOT_RECOVERABLE:
            listener.onOfferExpired();
            break;
        case GOOGLE_ACCOUNT_VALIDATION_ERROR_RETRY:
            listener.onOfferUnavailable();
            break;
        default:
            break;
        }
    }

    /**
     * @return accounts that were returned from {@link GoogleAccounts#getAccountsWithTokens(Context)}
     */
    public Set<GoogleAccount> getAccounts() {
        return accounts;
    }

    /**
     * Invalidate auth tokens for obtained Google accounts
     */
    public void invalidateAuthTokens() {
        try {
            if (accounts != null && !accounts.isEmpty()) {
                GoogleAccounts.invalidateTokens(context, accounts);
                // Cleared only after invalidation succeeds, so after an exception the accounts
                // remain for another attempt.
                accounts = null;
            }
        } catch (Exception e) {
            AppLog.logException("AvastGenericLic", "Can not invalidate auth tokens", e);
        }
    }
}
