package com.avast.android.generic.app.subscription;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.AsyncTask;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.licensing.PurchaseConfirmationService;
import com.avast.android.generic.licensing.model.PurchaseInfo;
import com.avast.android.generic.ui.widget.SubscriptionButton;
import com.avast.android.generic.util.ga.EasyTrackerAdapter;
import error.report.ErrorReporter;
import com.google.analytics.tracking.android.Transaction;

/**
 * Async task for finishing purchase completion.
 */
class PurchaseCompletionTask extends AsyncTask<Void, Void, Boolean> {

    final PurchaseResultListener parent;
    final PurchaseInfo purchase;

    PurchaseCompletionTask(PurchaseResultListener parent, PurchaseInfo purchase) {
        this.parent = parent;
        this.purchase = purchase;
    }

    /**
     * The receiver is registered before the background wait and the forced confirmation start, so
     * an update sent meanwhile reaches it. onPostExecute unregisters it.
     */
    @Override
    protected void onPreExecute() {
        // register for license updates on the UI thread
        parent.fragment.activity.registerReceiver(parent.fragment.licensingReceiver, new IntentFilter("com.avast.android.generic.ACTION_LICENSING_UPDATE"));
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // do tracking just for purchased results
        if (parent.fragment.pendingProduct != null && parent.fragment.pendingProduct.getId().equals(this.purchase.getProductId())) {
            // purchased - track payment and item, microamount = amount x 1,000,000
            Transaction transaction = new Transaction.Builder(
                    this.purchase.getOrderId(),
                    (long)(parent.fragment.pendingProduct.getPriceValue() * 1000000))
                .setAffiliation("In-App Purchase")
                .setShippingCostInMicros(0L)
                .setTotalTaxInMicros(0L)
                .build();
            // Tracking only happens when the pending product's sku matches the purchase. The item
            // uses the same micro price with quantity 1. For example, 2.5 becomes 2500000, and the
            // long cast truncates rather than rounds.
            transaction.addItem(
                    new Transaction.Item.Builder(
                            parent.fragment.pendingProduct.getId(),
                            parent.fragment.pendingProduct.getTitle(),
                            (long)(parent.fragment.pendingProduct.getPriceValue() * 1000000),
                            1L)
                    .setProductCategory("avast! Mobile Premium licenses")
                    .build());

            // send tracking
            EasyTrackerAdapter.getTracker().sendTransaction(transaction);
        }

        // start confirmation service and wait for the license update
        PurchaseConfirmationService.startForcedService(parent.fragment.activity);
        try {
            // Blocks the background thread until a permit is available. If interrupted, the task
            // returns false and onPostExecute only unregisters the receiver.
            parent.fragment.semaphore.acquire();
        } catch (InterruptedException e) {
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        try {
            // Unregistering happens before the isAdded check, so the receiver is released even
            // when the fragment is gone.
            parent.fragment.activity.unregisterReceiver(parent.fragment.licensingReceiver);
        } catch (Exception e) {
            // ignore if the receiver is not registered
        }

        if (!parent.fragment.isAdded() || !result) {
            // just exit in case of problem or we are not attached to activity to avoid an exception
            return;
        }

        // check license state
        switch (parent.fragment.licenseCallback.getState()) {
        case VALID:
            try {
                // Holding SubscriptionButton.LOCK makes the check and the mark a single step, so
                // code using that lock opens the welcome screen at most once.
                synchronized (SubscriptionButton.LOCK) {
                    // check if welcome premium is not opened already
                    EditionProvider provider = ServiceLocator.getService(parent.fragment.activity, EditionProvider.class);
                    if (!provider.isWelcomePremiumShown()) {
                        // open welcome premium activity if it is the first time
                        provider.markWelcomePremiumShown();
                        WelcomePremiumActivity.start(parent.fragment.activity);
                    }
                }
            } catch (Exception e) {
                ErrorReporter.getInstance().report("Can not open welcome premium activity (subscription fragment)", e);
            }
            // A failure to open the welcome screen is reported but does not stop the activity from
            // finishing with RESULT_OK.
            parent.fragment.activity.setResult(Activity.RESULT_OK);
            parent.fragment.activity.finish();
            // send analytics payment event
            parent.fragment.tracker.trackPayment(parent.fragment.pendingProduct.getId(), parent.fragment.pendingProduct.getPriceValue());
            break;

        // Any state other than VALID keeps the screen open and refreshes it.
        default:
            // refresh state of fragment
            parent.fragment.refresh();
            break;
        }
    }
}
