/*
 * Abstract fragment that shows the licence state and the offers for sale, and starts paid
 * purchases, free activations and voucher redemptions. On view creation and on each resume,
 * refresh reads the licence through PremiumHelper. It then either shows the premium panel with its
 * expiry, or shows the offers and runs checkLicense, which starts a LicensingTask in the
 * background. A click on an offer goes through showDescriptionDialog and dispatchPurchase to the
 * provider chooser, and from there to a store billing flow, a web redirect task or a free purchase
 * built on the device and passed to the purchase flow listener. Results come back through
 * onActivityResult, the voucher messages in handleMessage and the error dialog dismissal
 * broadcast, while subclasses supply getReturnUri and onPurchaseSuccess.
 */
package com.avast.android.generic.app.subscription;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.avast.android.generic.Application;
import com.avast.android.generic.AttrIds;
import com.avast.android.generic.ColorIds;
import com.avast.android.generic.DimenIds;
import com.avast.android.generic.Dialogs;
import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.IdRes;
import com.avast.android.generic.LayoutIds;
import com.avast.android.generic.MenuIds;
import com.avast.android.generic.ResourceIds;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.StringIds;
import com.avast.android.generic.licensing.LicensingBroadcastReceiver;
import com.avast.android.generic.licensing.LicensingTask;
import com.avast.android.generic.licensing.PremiumHelper;
import com.avast.android.generic.licensing.PurchaseConfirmationService;
import com.avast.android.generic.licensing.SemaphoreStateListener;
import com.avast.android.generic.licensing.account.GoogleAccount;
import com.avast.android.generic.licensing.model.BillingHelper;
import com.avast.android.generic.licensing.model.BillingResult;
import com.avast.android.generic.licensing.model.Promotion;
import com.avast.android.generic.licensing.model.PurchaseFlow;
import com.avast.android.generic.licensing.model.PurchaseInfo;
import com.avast.android.generic.ui.VoucherDialog;
import com.avast.android.generic.ui.animation.ToggleAnimation;
import com.avast.android.generic.util.ActivityUtils;
import com.avast.android.generic.util.AnalyticsTracker;
import com.avast.android.generic.util.AppLog;
import com.avast.android.generic.util.AsyncExecutor;
import com.avast.android.generic.util.DateTimeUtils;
import com.avast.android.generic.util.DebugUtil;
import com.avast.android.generic.util.EventBus;
import com.avast.android.generic.util.LicenseUrlUtils;
import com.avast.android.generic.util.ga.TrackedMultiToolFragment;
import com.avast.cloud.licensing.proto.OfferType;
import com.avast.cloud.licensing.proto.PaymentProvider;
import com.avast.cloud.licensing.proto.PaymentProviderType;
import com.avast.cloud.licensing.proto.WebPurchaseRequest;
import com.avast.cloud.licensing.proto.WebPurchaseRequestBuilder;
import com.avast.protocol.licensing.messages.LicenseRequest;
import com.avast.protocol.licensing.messages.MessageIdentifier;
import com.avast.server.api.messages.RedirectRequest;
import error.report.ErrorReporter;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Semaphore;

/**
 * Implements Handler.Callback so the fragment can register itself on the EventBus for the voucher
 * redeemed and rejected messages that handleMessage processes.
 */
public abstract class SubscriptionFragment extends TrackedMultiToolFragment implements Handler.Callback {
   /**
    * Hosting activity captured in onCreate; later used for toasts, status strings, the licence
    * request in startWebPurchase and for finishing with a result after a successful purchase code.
    */
   Activity activity;

   EditionProvider preferences;

   boolean detailsExpanded;

   /** Shown as the voucher menu title and passed to the licensing task */
   String menuTitle;

   AnalyticsTracker tracker;

   /**
    * The last product selected to start the purchase flow
    */
   Promotion pendingProduct;

   private Button restoreButton;

   ViewGroup optionsContainer;

   /**
    * Union of the payment providers of all selectable offers, deduplicated by id and rebuilt on
    * each populateOptions; showItemChooser uses its size to decide whether the user must pick a
    * provider.
    */
   List<PaymentProvider> selectedItems;

   /**
    * Provider for the purchase in progress, taken from the chooser or from the offer's single
    * provider; startPurchaseWithSelectedProvider and startWebPurchase read it, so it must be set
    * before either runs.
    */
   PaymentProvider selectedProduct;

   /**
    * Most recent licence check; checkLicense cancels it while it runs before replacing it,
    * onDestroy cancels it, and startWebPurchase reuses its account set, so a web purchase needs a
    * check to have been started first.
    */
   LicensingTask licenseTask;

   /**
    * Starts with zero permits and is shared with licenseCallback, the listener given to the
    * licensing receiver.
    */
   Semaphore semaphore = new Semaphore(0);

   SemaphoreStateListener licenseCallback = new SemaphoreStateListener(semaphore);

   /**
    * Stays null until onViewCreated builds it with the return URI from the subclass.
    */
   LicensingBroadcastReceiver licensingReceiver = null;

   /**
    * The voucher menu item should be enabled only after initial licensing check
    */
   MenuItem voucherItem;

   /**
    * Used to hold the voucher menu item state if the menu is not created yet
    */
   FlagHolder optionsState;

   /**
    * Created in onCreate and disposed in onDestroy; dispatchPurchase only launches paid purchases
    * once its setup is done, starting the setup otherwise.
    */
   BillingHelper billingHelper;

   private ViewGroup statusContainer;

   private TextView statusText;

   ViewGroup loadingContainer;

   private ProgressDialog progressDialog;

   private ViewGroup mainContainer;

   private ViewGroup premiumContainer;

   private TextView expiryText;

   private Button activateButton;

   private TextView messageText;

   private Button retryButton;

   private TextView linkText;

   private LinearLayout promoLayout;

   private Button promoButton;

   private View errorView;

   /**
    * Text colours read in onViewCreated and applied by showStatus for warning and error
    * severities.
    */
   private int warningColor;

   private int errorColor;

   private View renewNoticeView;

   private BroadcastReceiver dismissReceiver;

   private PurchaseFlow purchaseFlow;

   private View.OnClickListener purchaseClickListener;

   private LocalBroadcastManager broadcastManager;

   /**
    * Optional tag from the launching intent, appended to every purchase payload after a "|"
    * separator; an empty extra is stored as null so that no separator is added.
    */
   private String customTag = null;

   @Override
   public void onCreate(Bundle outState) {
      // Everything built here is shared by later lifecycle steps; the listeners receive this
      // fragment so they can call back into its package-private methods.
      super.onCreate(outState);
      this.activity = getActivity();
      tracker = AnalyticsTracker.getInstance(activity);
      preferences = ServiceLocator.getService(getActivity(), EditionProvider.class);

      if (getActivity() != null) {
         Intent intent = getActivity().getIntent();
         // Only a non-empty customTag extra is kept; the TextUtils check turns an empty string
         // into null.
         if (intent != null && intent.hasExtra("customTag")) {
            customTag = intent.getStringExtra("customTag");
            if (TextUtils.isEmpty(customTag)) {
               customTag = null;
            }
         }
      }

      broadcastManager = LocalBroadcastManager.getInstance(getActivity());
      billingHelper = new BillingHelper(getActivity());
      // One listener instance each, reused by every option button and every purchase, instead of
      // creating new ones per click.
      dismissReceiver = new SubscriptionReceiver(this);
      purchaseFlow = new PurchaseResultListener(this);
      purchaseClickListener = new TagClickListener(this);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      // Inflate our UI from its XML layout description.
      View layout = inflater.inflate(LayoutIds.subscriptionFragment, container, false);

      // Enables onCreateOptionsMenu, which is where the voucher menu item is obtained.
      setHasOptionsMenu(true);

      return layout;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Needs getActivity and getReturnUri, so it is created here, once the view exists, rather
      // than in field initialisers.
      licensingReceiver = new LicensingBroadcastReceiver(getActivity(), this, licenseCallback, true, getReturnUri());

      renewNoticeView = view.findViewById(IdRes.renewNotice);

      warningColor = getResources().getColor(ColorIds.warningText);
      errorColor = getResources().getColor(ColorIds.errorText);

      // The legal section is shown only when the edition has a licence URL; when it has none,
      // linkText stays null and the layout is hidden.
      final String licUrl = LicenseUrlUtils.getUrl(EditionProvider.getEdition(getActivity()));
      LinearLayout legalsLayout = (LinearLayout) view.findViewById(IdRes.legalsLayout);
      if (licUrl != null) {
         legalsLayout.setVisibility(View.VISIBLE);

         linkText = (TextView) view.findViewById(IdRes.legalsLink);
         linkText.setOnClickListener(new UrlClickListener(this, licUrl));
      } else {
         legalsLayout.setVisibility(View.GONE);
      }

      errorView = view.findViewById(IdRes.errorLayout);
      messageText = (TextView) view.findViewById(IdRes.messageText);
      retryButton = (Button) view.findViewById(IdRes.retryButton);
      retryButton.setOnClickListener(new ActionClickListener(this));

      restoreButton = (Button) view.findViewById(IdRes.restoreButton);
      restoreButton.setOnClickListener(new ConfirmClickListener(this));
      // The details toggle and the header are set up before the containers are looked up; the
      // header is inserted into mainContainer, which is searched right afterwards for the options
      // and loading containers.
      setupInfoDialog(view);
      mainContainer = (ViewGroup) view.findViewById(IdRes.mainContainer);
      addHeaderView(mainContainer);

      optionsContainer = (ViewGroup) mainContainer.findViewById(IdRes.optionsContainer);
      loadingContainer = (ViewGroup) mainContainer.findViewById(IdRes.loadingContainer);
      statusContainer = (ViewGroup) view.findViewById(IdRes.statusContainer);
      statusText = (TextView) view.findViewById(IdRes.statusText);
      premiumContainer = (ViewGroup) view.findViewById(IdRes.premiumContainer);
      expiryText = (TextView) view.findViewById(IdRes.expiryText);
      activateButton = (Button) view.findViewById(IdRes.activateButton);

      promoLayout = (LinearLayout) view.findViewById(IdRes.promoLayout);

      // The promo button and its billing-clearing listener exist only on debug builds with
      // debugging enabled on API 8 or higher; on every other build the layout is hidden and
      // promoButton stays null.
      if (Application.sdkAtLeast8 && Application.debugBuild && DebugUtil.isDebugEnabled(getActivity())) {
         promoButton = (Button) view.findViewById(IdRes.promoButton);
         promoButton.setOnClickListener(new ClearBillingClickListener(this));
      } else {
         promoLayout.setVisibility(View.GONE);
      }

      // Options start disabled and hidden behind the loading container, and showLoading replaces
      // the main panel, so nothing can be bought before refresh and the licence check have run.
      setOptionsEnabled(false);

      loadingContainer.setVisibility(View.VISIBLE);
      optionsContainer.setVisibility(View.GONE);

      showLoading();

      refresh();
   }

   private void addHeaderView(ViewGroup mainContainer) {
      // Reads one theme attribute; getResourceId returns 0 when the theme does not define it, and
      // in that case no header is added.
      final TypedArray theme = getActivity().getTheme().obtainStyledAttributes(new int[] { AttrIds.subscriptionHeaderLayout });
      int headerId = theme.getResourceId(0, 0);
      // The TypedArray is recycled as soon as the id has been read, because it is not needed for
      // the inflation.
      theme.recycle();
      LayoutInflater inflater = getActivity().getLayoutInflater();
      if (headerId != 0) {
         View headerView = inflater.inflate(headerId, mainContainer, false);
         // Index 0 puts the header above every child already in mainContainer, including the
         // options and loading containers.
         mainContainer.addView(headerView, 0);
      }
   }

   private void setupInfoDialog(View layout) {
      View detailsLayout = layout.findViewById(IdRes.detailsLayout);
      ToggleAnimation toggleAnimation = new ToggleAnimation(detailsLayout);

      ScrollView scrollView = (ScrollView) layout.findViewById(IdRes.scrollView);
      CharSequence expandText = getText(StringIds.showDetails);
      CharSequence compressText = getText(StringIds.hideDetails);

      final TextView detailsLabel = (TextView) layout.findViewById(IdRes.detailsLabel);
      // The listener receives both label texts, the animation and the scroll view, so that it can
      // switch between expanded and collapsed details and scroll to them.
      detailsLabel.setOnClickListener(new ExpandToggleListener(this, toggleAnimation, detailsLayout, detailsLabel, compressText, scrollView, expandText));
   }

   /**
    * Enables or disables each child of the options container but skips the retry button, so retry
    * stays usable while the offers are locked.
    */
   private void setOptionsEnabled(boolean enabled) {
      for (int i = 0; i < optionsContainer.getChildCount(); i++) {
         View child = optionsContainer.getChildAt(i);
         if (child != retryButton) {
            child.setEnabled(enabled);
         }
      }
   }

   @Override
   public void onStart() {
      super.onStart();
      // The receiver is registered only while the fragment is started; onStop removes it, so
      // dismissals during the stopped state are missed and onResume's refresh covers them.
      IntentFilter filter = new IntentFilter("com.avast.android.generic.ui.licensing.ErrorDialog.DISMISSED");
      broadcastManager.registerReceiver(dismissReceiver, filter);
   }

   @Override
   public void onResume() {
      super.onResume();
      // onResume can run after detachment, and refresh relies on attached views and on
      // getActivity.
      if (isAdded()) {
         // Update buttons
         refresh();
      }
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onStop() {
      super.onStop();
      // Any exception from unregistering is swallowed so that onStop always completes.
      try {
         broadcastManager.unregisterReceiver(dismissReceiver);
      } catch (Exception e) {
         // ignore
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // A running licence task is cancelled so it does not report back to a destroyed fragment; a
      // finished or pending task is left alone.
      if (licenseTask != null && licenseTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
         licenseTask.cancel(true);
      }

      hideErrorView();
      dismissProgressDialog();

      // The billing helper is disposed last, after the dialogs that may depend on it are closed.
      billingHelper.dispose();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // 255: check the license again, 6655: purchase result carrying an error code
      if (requestCode == 255) {
         checkLicense();
         return;
      } else if (requestCode == 6655) {

         // With result data, only the resultDescription extra is shown as a long toast and the
         // result code is not examined.
         if (data != null) {
            String value = data.getStringExtra("resultDescription");
            if (value != null) {
               Toast.makeText(getActivity(), value, Toast.LENGTH_LONG).show();
            }
         } else {
            // Without data, the result code picks a message; codes 1 and 4 share the same text,
            // and codes not listed, such as 14, show nothing.
            String message = null;

            // Handle error code
            switch (resultCode) {
            case 1:
               message = getString(StringIds.purchaseErrorGoogle);
               break;
            case 2:
               // Code 2 counts as success: a forced confirmation service run is started, the
               // subclass is notified, and the activity finishes with result 99.
               PurchaseConfirmationService.startForcedService(getActivity());
               onPurchaseSuccess();
               activity.setResult(99);
               activity.finish();
               break;
            case 3:
               message = getString(StringIds.purchaseErrorAccountCheck);
               break;
            case 4:
               message = getString(StringIds.purchaseErrorGoogle);
               break;
            case 5:
               message = getString(StringIds.purchaseErrorGeneric);
               break;
            case 6:
               AppLog.log("AvastGenericLic", "Web purchase canceled on behalf of user");
               // Cancellation only gets a toast, not a blocking dialog.
               Toast.makeText(activity, StringIds.webPurchaseCanceled, Toast.LENGTH_LONG).show();
               break;
            case 7:
               message = getString(StringIds.purchasePending);
               break;
            case 8:
               message = getString(StringIds.purchaseServerError);
               break;
            case 9:
               message = getString(StringIds.purchaseBadTransaction);
               break;
            case 10:
               message = getString(StringIds.purchaseSigningError);
               break;
            case 11:
               message = getString(StringIds.purchaseNoActivePurchase);
               break;
            case 12:
               message = getString(StringIds.purchaseNoSubscription);
               break;
            case 13:
               message = getString(StringIds.purchaseWrongTrialExpiration);
               break;
            case 15:
               message = getString(StringIds.purchaseActivationError);
               break;
            default:
               break;
            }

            // Codes 2 and 6 leave message null, so they never open the modal dialog as well.
            if (message != null) {
               showMessageDialog(message);
            }
         }
         return;
      }

      // Pass on the activity result to the helper for handling
      billingHelper.handleActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(MenuIds.subscriptionMenu, menu);

      voucherItem = menu.findItem(IdRes.voucherMenuItem);
      // If the menu is created before any licence check recorded a state, optionsState is null and
      // the item starts disabled.
      voucherItem.setEnabled(optionsState != null ? optionsState.flag : false);

      // Visibility and title are applied right away, because a voucher code or premium state may
      // already be known.
      updateMenu();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == IdRes.voucherMenuItem) {

         // Show voucher dialog
         if(getFragmentManager() != null) {
            // The bus listeners are added every time the dialog is opened; handleMessage removes
            // both after the first redeemed or rejected message.
            tracker.trackVoucherDialog();
            VoucherDialog.show(getFragmentManager());
            EventBus eventBus = ServiceLocator.getService(getActivity(), EventBus.class);
            eventBus.register(IdRes.voucherRedeemed, this);
            eventBus.register(IdRes.voucherRejected, this);
         }

         return true;
      }

      return super.onOptionsItemSelected(item);
   }

   /**
    * Called from onActivityResult when the purchase result code is 2, before the activity
    * finishes.
    */
   public abstract void onPurchaseSuccess();

   /**
    * A redeemed voucher code becomes the menu title and is sent with a new licence check.
    */
   @Override
   public boolean handleMessage(Message msg) {
      // Returning false for detached fragments or unrelated messages leaves the registration in
      // place for later messages.
      if (!isAdded() || (msg.what != IdRes.voucherRedeemed && msg.what != IdRes.voucherRejected)) {
         return false;
      }
      EventBus eventBus = ServiceLocator.getService(getActivity(), EventBus.class);
      eventBus.unregister(IdRes.voucherRedeemed, this);
      eventBus.unregister(IdRes.voucherRejected, this);
      // A rejected voucher only removes the listeners; a redeemed one stores the code from msg.obj
      // as menuTitle, and checkLicense sends it as the promo code.
      if (msg.what == IdRes.voucherRedeemed) {
         menuTitle = (String) msg.obj;
         updateMenu();
         checkLicense();
      }
      return true;
   }

   final void onErrorDialogDismissed() {
      // Called after the error dialog dismissal broadcast, so the screen is rebuilt from the
      // current licence state.
      refresh();
   }

   /**
    * Forgets the purchase in progress and the voucher code.
    */
   final void resetState() {
      pendingProduct = null;
      selectedProduct = null;
      menuTitle = null;
   }

   final void updateMenu() {
      if (isAdded() && voucherItem != null) {
         // The voucher item stays visible while the user has no premium or only a trial, and is
         // hidden for full premium.
         voucherItem.setVisible(!PremiumHelper.hasPremium(getActivity()) || PremiumHelper.isTrial(getActivity()));

         if (!TextUtils.isEmpty(menuTitle)) {
            // Voucher codes longer than 8 characters are cut for the menu: "ABCDEFGHIJ" becomes
            // "ABCDEFGH" followed by an ellipsis from the HTML entity; without a code the default
            // voucher title is used.
            if (menuTitle.length() > 8) {
               voucherItem.setTitle(Html.fromHtml(menuTitle.substring(0, 8) + "&#8230;"));
            } else {
               voucherItem.setTitle(menuTitle);
            }
         } else {
            voucherItem.setTitle(getString(StringIds.voucherMenuTitle));
         }
      }
   }

   public void refresh() {
      if (isAdded()) {
         FragmentActivity activity = getActivity();
         // Premium users see the premium panel, except trial users, who see the offers like
         // non-premium users; every path except full premium ends in a new licence check.
         if (PremiumHelper.hasPremium(activity)) {

            long expiryTime = PremiumHelper.getExpiryTime(activity);
            // -2: license settings not loaded yet
            if (expiryTime == -2) {
               // Loads the settings synchronously and reads the expiry again; if they still do not
               // load, -2 is passed on to showExpiry, which formats it as a date.
               EditionProvider provider = ServiceLocator.getService(this.activity, EditionProvider.class);
               PurchaseConfirmationService.loadLicenseSettings(activity, getReturnUri(), provider);
               expiryTime = PremiumHelper.getExpiryTime(activity);
            }
            if (PremiumHelper.isTrial(activity)) {
               showPremiumState(false, false, null);
               // Check again just in case
               checkLicense();
            } else {
               boolean renewable = PremiumHelper.isAutoRenewable(activity);
               String planId = PremiumHelper.getPlanId(activity);

               // Premium
               showExpiry(expiryTime, renewable);
               // showExpiry runs first so the expiry text is filled before the premium panel
               // becomes visible.
               showPremiumState(true, renewable, planId);
            }
         } else {
            // Show Subscription, retry checking license with LicenseTask
            showPremiumState(false, false, null);
            checkLicense();
         }
      }
   }

   private void showLoading() {
      // Replaces both the main and the premium panel with a status line; showPremiumState or the
      // purchase starters later switch away from it.
      statusText.setText(StringIds.loadingStatus);
      mainContainer.setVisibility(View.GONE);
      premiumContainer.setVisibility(View.GONE);
      statusContainer.setVisibility(View.VISIBLE);
   }

   private void showPremiumState(boolean hasPremium, boolean autoRenew, String planId) {
      // All three panels are hidden first, so exactly one of the premium or main panels is visible
      // afterwards and the status panel is gone.
      premiumContainer.setVisibility(View.GONE);
      mainContainer.setVisibility(View.GONE);
      statusContainer.setVisibility(View.GONE);

      if (hasPremium) {
         premiumContainer.setVisibility(View.VISIBLE);
         // With auto-renewal the renew notice is shown, and the activate button works only when a
         // plan id exists; without auto-renewal the button keeps its earlier state.
         if (autoRenew) {
            renewNoticeView.setVisibility(View.VISIBLE);
            if (planId != null) {
               activateButton.setEnabled(true);
               activateButton.setOnClickListener(new SubscriptionClickListener(this));
            } else {
               activateButton.setEnabled(false);
            }
         } else {
            renewNoticeView.setVisibility(View.GONE);
         }
      } else {
         mainContainer.setVisibility(View.VISIBLE);
      }
      updateMenu();
   }

   private void showExpiry(long expiryTime, boolean autoRenew) {
      // -1 stands for an unlimited licence; any other value is taken as a time in milliseconds and
      // shown as an abbreviated date with year, worded as a renewal date or an expiry date
      // depending on autoRenew.
      if (expiryTime == -1) {
         expiryText.setText(getActivity().getString(StringIds.unlimitedLicense));
      } else {
         String expiry = DateTimeUtils.formatDateTime(getActivity(), expiryTime,
               android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_YEAR | android.text.format.DateUtils.FORMAT_ABBREV_MONTH);

         if (autoRenew) {
            expiryText.setText(getActivity().getString(StringIds.renewsOn, expiry));
         } else {
            expiryText.setText(getActivity().getString(StringIds.expiresOn, expiry));
         }
      }
   }

   /**
    * Fills the options list; returns true when there are no options to show.
    */
   boolean populateOptions(List<Promotion> products) {
      // Returns false without touching the views when detached, the same value as a successful
      // fill.
      if (!isAdded()) {
         return false;
      }

      // An empty or null list shows the no-options message with the retry button and leaves the
      // old option views in place.
      if (products == null || products.isEmpty()) {
         showStatus(activity, activity.getString(StringIds.noOptionsError), Severity.NORMAL);

         return true;
      }

      // Rebuilds the list from scratch; selectedItems is replaced as well, so providers of earlier
      // offers do not survive a refresh.
      optionsContainer.removeAllViews();
      selectedItems = new LinkedList<PaymentProvider>();

      LayoutInflater inflater = getActivity().getLayoutInflater();
      Resources res = getResources();
      int verticalMargin = res.getDimensionPixelSize(DimenIds.optionVerticalMargin);
      int horizontalMargin = res.getDimensionPixelSize(DimenIds.optionHorizontalMargin);

      int count = products.size();

      // Yearly discount
      float priceMonthly = 0;
      // Picks the price of the first monthly offer and moves on to a later monthly offer only
      // while the picked value is still 0; it stays 0 when no monthly offer exists, which turns
      // off the yearly discount text.
      for (Promotion product : products) {
         priceMonthly = priceMonthly == 0 && product.getType() == OfferType.SUBSCRIPTION_MONTHLY ? product.getPriceValue() : priceMonthly;
      }

      // Padding and margins
      LinearLayout.LayoutParams params = null;

      for (int i = 0; i < count; i++) {
         Promotion product = products.get(i);
         // The next offer is read only to size the bottom margin of the current one.
         Promotion next = i + 1 < count ? products.get(i + 1) : null;

         int itemGroups = 1;

         // string resources
         String optionTitle;
         CharSequence optionDetails = product.getDetails();

         // UI elements
         TextView groupTitleText = null;
         TextView optionText = null;
         Button actionButton = null;

         // Get group title from current and next item, next not yet build
         if (!TextUtils.isEmpty(product.getGroupTitle())) {
            // Create a group title for this product
            groupTitleText = (TextView) inflater.inflate(LayoutIds.subscriptionGroupTitle, null);
            groupTitleText.setText(product.getGroupTitle());
            optionsContainer.addView(groupTitleText);

            // A titled group followed by an untitled offer gets a doubled bottom margin
            // (itemGroups 2); otherwise the margin is single.
            if (next != null) {
               if (TextUtils.isEmpty(next.getGroupTitle())) {
                  itemGroups = 2;
               } else {
                  itemGroups = 1;
               }
            }
         }

         // Pick and configure layout
         boolean selectable = false;
         // Only monthly and yearly subscriptions and paid one-time offers are selectable, meaning
         // their providers count for the chooser; a free offer still gets a clickable button.
         if (product.getType() == OfferType.SUBSCRIPTION_MONTHLY) {
            actionButton = (Button) inflater.inflate(LayoutIds.subscriptionButton, null);
            optionTitle = getString(StringIds.monthlyPrice, product.getPrice());
            actionButton.setText(optionTitle);

            selectable = true;
         } else if (product.getType() == OfferType.SUBSCRIPTION_YEARLY) {
            // Yearly, check for best deal, or yearly price?
            int percentage = 0;
            if (priceMonthly > 0 && product.getPriceValue() > 0) {
               // Discount against twelve monthly payments, floored: monthly 10 and yearly 90 give
               // 90/120 = 0.75, 100 - 75 = 25, so 25 is shown with a "%" sign.
               percentage = (int) Math.floor((100 - (product.getPriceValue() / (priceMonthly * 12)) * 100));
            }

            // Text
            actionButton = (Button) inflater.inflate(LayoutIds.subscriptionButton, null);
            optionTitle = getString(StringIds.yearlyPrice, product.getPrice());
            actionButton.setText(optionTitle);

            // The discount line appears only when the offer has no details of its own, so it never
            // competes with the details text built below.
            if (percentage > 0 && TextUtils.isEmpty(optionDetails)) {
               optionText = (TextView) inflater.inflate(LayoutIds.subscriptionOptionDetails, null);
               optionText.setText(getString(StringIds.yearlyDiscount, percentage, "%"));
            }

            selectable = true;
         } else {
            actionButton = (Button) inflater.inflate(LayoutIds.purchaseButton, null);
            // One time purchase
            if (product.getPriceValue() > 0) {
               optionTitle = product.getTitle() + " " + getString(StringIds.oneTimePrice, product.getPrice());
               actionButton.setText(optionTitle);

               selectable = true;
            } else {
               optionTitle = product.getTitle();
               actionButton.setText(optionTitle);
            }
         }

         // Details, when present, become the text under the button for any offer type.
         if (!TextUtils.isEmpty(optionDetails)) {
            optionText = (TextView) inflater.inflate(LayoutIds.subscriptionOptionDetails, null);
            optionText.setText(optionDetails);
         }

         // Only selectable options add to the list
         if (selectable) {
            // Providers are compared by id, so a provider offered by several products appears once
            // in the chooser, in the order first seen.
            for (PaymentProvider item : product.getPaymentProviders()) {
               boolean added = false;

               for (PaymentProvider addedProvider : selectedItems) {
                  if (addedProvider.getId() == item.getId()) {
                     added = true;
                     break;
                  }
               }

               if (!added) {
                  selectedItems.add(item);
               }
            }
         }

         // Configure
         actionButton.setTag(product);
         // The clicked offer is found through the button tag, since one shared listener serves
         // every button.
         actionButton.setOnClickListener(purchaseClickListener);

         optionsContainer.addView(actionButton);

         if (optionText != null) {
            optionsContainer.addView(optionText);
            params = (LinearLayout.LayoutParams) optionText.getLayoutParams();
            // The negative top margin pulls the text up under its button; the bottom margin
            // carries the group spacing, and the button then gets a bottom margin of 0.
            params.setMargins(horizontalMargin, -15, horizontalMargin, verticalMargin * itemGroups);
            optionText.setLayoutParams(params);
         }

         if (groupTitleText != null) {
            params = (LinearLayout.LayoutParams) groupTitleText.getLayoutParams();
            params.setMargins(horizontalMargin, 0, horizontalMargin, 0);
            groupTitleText.setLayoutParams(params);
         }

         params = (LinearLayout.LayoutParams) actionButton.getLayoutParams();

         // Try to get drawable for icon url
         float iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getActivity().getResources().getDisplayMetrics());
         // The icon is scaled to 20dp converted to pixels; offers without an image get no icon.
         Drawable icon = product.scaledImage(getActivity(), (int) iconSize);
         if (icon != null) {
            actionButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            actionButton.setCompoundDrawablePadding(horizontalMargin);
         }

         // The button takes the group spacing only when no text follows it, otherwise the text
         // below holds that margin.
         params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, optionText != null ? 0 : verticalMargin * itemGroups);
         actionButton.setLayoutParams(params);
      }

      return false;
   }

   void showLoadError(LicensingTask task) {
      // Shows the generic error layout with the status message and the retry button hidden.
      hideErrorView();
      if (isAdded()) {
         if (messageText != null) {
            messageText.setVisibility(View.GONE);
         }
         if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
         }
         if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
         }
      }
   }

   final void hideErrorView() {
      // Checks isAdded because onDestroy calls it while the fragment is being torn down.
      if (errorView != null && isAdded()) {
         errorView.setVisibility(View.GONE);
      }
   }

   void showStatus(Context c, String message, Severity severity) {
      if (isAdded()) {
         if (messageText != null) {
            messageText.setText(message);
            // NORMAL leaves the current text colour as it is; WARNING uses the warning colour and
            // any other severity the error colour.
            if (severity != Severity.NORMAL) {
               if (severity == Severity.WARNING) {
                  messageText.setTextColor(warningColor);
               } else {
                  messageText.setTextColor(errorColor);
               }
            }

            messageText.setVisibility(View.VISIBLE);
         }
         if (retryButton != null) {
            // Every status message comes with the retry button, which is the way out of the error
            // states.
            retryButton.setVisibility(View.VISIBLE);
         }
      }
   }

   /**
    * Synchronized so that two callers cannot both replace licenseTask; the task carries the
    * current voucher code, which may be null.
    */
   final synchronized void checkLicense() {
      if (licenseTask != null && licenseTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
         licenseTask.cancel(true);
      }

      licenseTask = new LicensingTask(getActivity(), getReturnUri());
      licenseTask.setPromoCode(menuTitle);
      licenseTask.setListener(new SubscriptionLicenseListener(this));

      // The voucher item is locked during the check; if the menu does not exist yet, the locked
      // state goes into optionsState for onCreateOptionsMenu to pick up.
      if (voucherItem != null) {
         voucherItem.setEnabled(false);
      } else {
         if (optionsState == null) {
            optionsState = new FlagHolder();
         }
         optionsState.flag = false;
      }
      // The offers are hidden behind the loading view until the task's listener updates them.
      loadingContainer.setVisibility(View.VISIBLE);
      optionsContainer.setVisibility(View.GONE);
      AsyncExecutor.executeAsync(licenseTask, new Void[0]);
   }

   final void enableVoucherMenu() {
      // Clears the voucher code before unlocking, so the menu falls back to its default title
      // after a check.
      menuTitle = null;
      updateMenu();
      if (voucherItem != null) {
         voucherItem.setEnabled(true);
      } else {
         if (optionsState == null) {
            optionsState = new FlagHolder();
         }
         optionsState.flag = true;
      }
   }

   @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
   void showDescriptionDialog(Promotion product) {
      // Offers without a description URL skip the dialog and go straight to dispatchPurchase.
      if (isAdded()) {
         if (!TextUtils.isEmpty(product.getDescriptionUrl())) {
            String itemName = "";
            // The title repeats the wording of the option buttons; subscriptions also get the
            // subscription prefix.
            if (product.getType() == OfferType.SUBSCRIPTION_MONTHLY) {
               itemName = getString(StringIds.subscriptionPrefix) + " " + getString(StringIds.monthlyPrice, product.getPrice());
            } else if (product.getType() == OfferType.SUBSCRIPTION_YEARLY) {
               itemName = getString(StringIds.subscriptionPrefix) + " " + getString(StringIds.yearlyPrice, product.getPrice());
            } else {
               // One time purchase
               if (product.getPriceValue() > 0) {
                  itemName = product.getTitle() + " " + getString(StringIds.oneTimePrice, product.getPrice());
               } else {
                  itemName = product.getTitle();
               }
            }

            Context context = ActivityUtils.getDialogContext(getActivity());
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View dialogView = LayoutInflater.from(context).inflate(LayoutIds.descriptionWebViewDialog, null, false);

            WebView webView = (WebView) dialogView.findViewById(IdRes.descriptionWebView);

            ProgressBar bar = (ProgressBar) dialogView.findViewById(IdRes.descriptionProgress);
            // The page starts hidden behind a visible progress bar; both views are passed to the
            // WebView client created below.
            bar.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);

            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollBarEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);

            // Form data, passwords and cache are not kept for the description page.
            webView.getSettings().setSaveFormData(false);
            webView.getSettings().setSavePassword(false);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            builder.setTitle(itemName);
            builder.setView(dialogView);

            // Paid products get the buy label, free ones the confirm label
            builder.setPositiveButton(product.getPriceValue() > 0 ? StringIds.buy : StringIds.confirm, new FallbackClickListener(this, product));
            builder.setNegativeButton(StringIds.cancel, new CancelDialogClickListener(this));

            // show
            final AlertDialog dialog = builder.create();
            dialog.setInverseBackgroundForced(true);
            dialog.setCancelable(true);

            webView.setWebViewClient(new AdWebViewClient(this, dialog, product, webView, bar));

            // The show listener gets the WebView and the product, so the page is handled once the
            // dialog is on screen.
            dialog.setOnShowListener(new LocalizedUrlOnShowListener(this, product, webView));

            dialog.show();

            // Track description dialog shown
            tracker.trackDescriptionShown(product.getId(), product.getPriceValue());
         } else {
            // No description to show
            dispatchPurchase(product);
         }
      }
   }

   void dispatchPurchase(Promotion product) {
      if (isAdded()) {

         // Or buy through Google Play
         if (product.getPriceValue() > 0) {

            // If billing is not set up yet, setup is started and the callback receives the product
            // to continue with; if it is set up but subscriptions are not supported, an error
            // dialog is shown for any paid offer.
            if (billingHelper.isSetupDone()) {

               if (!billingHelper.isSubscriptionsSupported()) {

                  ErrorDialog.showDialog(getFragmentManager(), 1, ResourceIds.title_billing_unavailable, ResourceIds.msg_billing_unavailable, 0, 0, 0);
               } else {
                  // Show chooser
                  showItemChooser(product);
               }
            } else {
               billingHelper.startSetup(new PurchaseAvailabilityCallback(this, product));
            }
         } else {
            // Free offers are tracked as a purchase at price 0 before confirmation.
            tracker.trackPurchase(product.getId(), 0f);

            if (product.getDescriptionUrl() == null) {
               Dialogs.showTwoButtonDialog(getActivity(), this.getString(StringIds.freeConfirmation), this.getString(StringIds.confirm), this
                     .getString(StringIds.cancel), new PurchaseClickListener(this, product));
            } else {
               // The description dialog was already confirmed
               startFreeLicense(product);
            }
         }
      }
   }

   void showItemChooser(Promotion product) {
      if (isAdded()) {
         // With more than one provider across all offers, the user chooses from the full list, and
         // providers this offer lacks are shown with a not-supported label; with exactly one, that
         // provider is used directly.
         final List<PaymentProvider> providers = product.getPaymentProviders();
         // Check how many options we have
         if (selectedItems.size() > 1) {
            // Store item descriptions
            List<String> items = new LinkedList<String>();

            // Store enabled state flag array
            List<Boolean> enabledStates = new LinkedList<Boolean>();

            for (PaymentProvider item : selectedItems) {

               boolean enabled = false;
               for (PaymentProvider offerProvider : providers) {
                  if (offerProvider.getId() == item.getId()) {
                     enabled = true;
                     break;
                  }
               }

               if (enabled) {
                  items.add(item.getName());
                  enabledStates.add(true);
               } else {
                  items.add(this.getString(StringIds.notSupportedOption, item.getName()));
                  enabledStates.add(false);
               }
            }

            AlertDialog.Builder supportChooserBuilder = new AlertDialog.Builder(ActivityUtils.getDialogContext(getActivity()));
            supportChooserBuilder.setTitle(this.getString(StringIds.chooseProvider));
            // Item positions match selectedItems, so the select listener can map a clicked index
            // back to a provider.
            supportChooserBuilder.setItems(items.toArray(new CharSequence[items.size()]), new ProductSelectListener(this, product));

            final AlertDialog alertDialog = supportChooserBuilder.create();
            alertDialog.show();

            // Replace adapter with enabled state aware one
            final ListAdapter adapter = alertDialog.getListView().getAdapter();
            alertDialog.getListView().setAdapter(
                  new EnabledStateAdapter(this.getActivity(), adapter, enabledStates.toArray(new Boolean[enabledStates.size()])));
         } else if (providers.size() >= 1) {
            selectedProduct = providers.get(0);
            startPurchaseWithSelectedProvider(product);
         }
      }
   }

   final void startPurchaseWithSelectedProvider(Promotion product) {
      if (isAdded()) {
         // Store purchases run only for provider id 1; other store ids are only logged, and web
         // redirect providers go to the web flow.
         if (selectedProduct.getType() == PaymentProviderType.MANUFACTURER_STORE) {
            if (selectedProduct.getId() == 1) {
               startStorePurchase(product);
            } else {
               AppLog.log("AvastGenericLic", "Payment provider not supported");
            }
         } else if (selectedProduct.getType() == PaymentProviderType.WEB_REDIRECT) {
            startWebPurchase(product);
         }
      }
   }

   private void startStorePurchase(Promotion product) {
      if (isAdded()) {
         final FragmentActivity activity = getActivity();
         String productId = product.getId();

         // Kept as the pending product so that the purchase result can be matched with it.
         pendingProduct = product;
         trackEvent("subscriptionFragment", "click", productId, 0L);

         statusText.setText(StringIds.purchaseInProgress);
         mainContainer.setVisibility(View.GONE);
         statusContainer.setVisibility(View.VISIBLE);

         tracker.trackPurchase(productId, product.getPriceValue());

         // Payload built from the product payload and the tag: payload "abc" with tag "x" gives
         // "abc|x", no payload with tag "x" gives "|x", and no tag leaves the payload unchanged.
         String dev_payload = "";
         if (product.getPayload() != null) {
            dev_payload = product.getPayload();
         }

         if (!TextUtils.isEmpty(customTag)) {
            dev_payload += "|" + customTag;
         }
         try {
            // Subscription
            if (product.getType() == OfferType.SUBSCRIPTION_MONTHLY || product.getType() == OfferType.SUBSCRIPTION_YEARLY) {
               // Request code 6654 is neither 255 nor 6655, so onActivityResult passes its result
               // on to billingHelper.
               billingHelper.launchSubscriptionPurchaseFlow(this, productId, 6654, purchaseFlow, dev_payload);
            } else {
               billingHelper.launchPurchaseFlow(this, productId, 6654, purchaseFlow, dev_payload);
            }
         } catch (Exception e) {
            // A failed launch is reported and shown as a toast, but the status panel stays on the
            // in-progress text.
            ErrorReporter.getInstance().report("Can not launch purchase flow", e);
            Toast.makeText(activity, this.getString(StringIds.purchaseLaunchFailed), Toast.LENGTH_LONG).show();
         }
      }
   }

   private void startWebPurchase(Promotion product) {
      if (isAdded()) {
         try {
            // Re-use existing task state
            Set<GoogleAccount> g_accounts = licenseTask.getAccounts();

            LicenseRequest request = PurchaseConfirmationService.buildLicenseRequest(activity, g_accounts, preferences, false, activity.getPackageName(), MessageIdentifier
                  .newBuilder().setId(preferences.getInstallationId()).build());

            String dev_payload = "";
            if (product.getPayload() != null) {
               dev_payload = product.getPayload();
            }

            if (!TextUtils.isEmpty(customTag)) {
               dev_payload += "|" + customTag;
            }

            // Request url from the server
            String productId = product.getId();

            WebPurchaseRequestBuilder options = WebPurchaseRequest.newBuilder();
            options.setProductId(productId);
            options.setProviderId(selectedProduct.getId());
            options.setPayload(dev_payload);
            options.setLicenseRequest(request);

            // The server request combines product id, provider id, payload and licence request,
            // and the task fetches the redirect URL in the background.
            RedirectUrlTask task = new RedirectUrlTask(this, RedirectRequest.newBuilder().setPaymentId(options).build());
            task.execute(new Void[0]);
         } catch (Exception e) {
            // Any failure while building the request is only logged, and the user gets no message.
            AppLog.log("AvastGenericLic", "Could not get redirect url for webpurchase", e);
         }
      }
   }

   final void startFreeLicense(Promotion product) {
      if (isAdded()) {
         String dev_payload = "";
         if (product.getPayload() != null) {
            dev_payload = product.getPayload();
         }
         if (!TextUtils.isEmpty(customTag)) {
            dev_payload += "|" + customTag;
         }

         // Set up like a store purchase, with a pending product and a status text, so that free
         // activations share the same result path.
         pendingProduct = product;
         trackEvent("subscriptionFragment", "click", product.getId(), 0L);

         statusText.setText(StringIds.activatingProgress);
         mainContainer.setVisibility(View.GONE);
         statusContainer.setVisibility(View.VISIBLE);

         // Immediately trigger the purchase flow as result
         BillingResult result = new BillingResult(0, null);

         // Purchase info
         PurchaseInfo info = new PurchaseInfo("free", UUID.randomUUID().toString(), getActivity().getPackageName(), product.getId(), dev_payload);
         // A result code of 0 and purchase info marked "free" with a random UUID go straight to
         // the shared purchase flow listener, without any billing call.
         purchaseFlow.onPurchaseFinished(result, info);
         tracker.trackFreeLicense(product.getId(), 0f);
      }
   }

   final void showProgressDialog() {
      // Any earlier dialog is closed first, so at most one progress dialog is held.
      dismissProgressDialog();
      progressDialog = new ProgressDialog(getActivity());
      progressDialog.setCancelable(false);
      progressDialog.setMessage(getString(StringIds.activatingProgress));
      progressDialog.show();
   }

   final void dismissProgressDialog() {
      try {
         // Dismisses only while attached but always clears the reference; any exception during
         // dismissal is swallowed.
         if (progressDialog != null) {
            if (isAdded()) {
               progressDialog.dismiss();
            }
            progressDialog = null;
         }
      } catch (Exception e) {
      }
   }

   final void startRemoteTask() {
      // Runs the manage-subscription task in the background with the stored key id.
      String keyId = preferences.getKeyId();
      ManageSubscriptionTask task = new ManageSubscriptionTask(this, keyId);
      task.execute(new Void[0]);
   }

   private void showMessageDialog(String message) {
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      // The dialog cannot be cancelled, so it closes only through its OK button.
      builder.setMessage(message).setCancelable(false).setPositiveButton("OK", new NoOpClickListener(this));
      AlertDialog alert = builder.create();
      alert.show();
   }

   /**
    * Return URI supplied by the subclass and passed to the licensing receiver, each LicensingTask
    * and loadLicenseSettings.
    */
   protected abstract Uri getReturnUri();

}
