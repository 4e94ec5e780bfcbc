/*
 * Collects view ids into static final int fields, each set from the R.id field of the same
 * spelling when the class initializes. Callers such as FeedbackFragment write IdRes.feedbackEmail
 * instead of reaching into R. Each field must name an existing R.id field, so removing or renaming
 * an id in a layout makes this class fail to compile. The commented groups sort the ids by screen
 * and have no effect on the values.
 */
package com.avast.android.generic;

/**
 * Resource ids that the generic library reads, named after the R fields they hold.
 */
public final class IdRes {
	/**
	 * The first seven fields are general row and input ids, unlike the screen-specific groups that
	 * follow.
	 */
	public static final int rowTitle = R.id.rowTitle;
	public static final int rowSubtitle = R.id.rowSubtitle;
	public static final int rowSummary = R.id.rowSummary;
	public static final int checkBox = R.id.checkBox;
	public static final int editText = R.id.editText;
	public static final int button = R.id.button;
	public static final int languageImage = R.id.languageImage;
	// subscription screens
	public static final int activateButton = R.id.activateButton;
	public static final int descriptionProgress = R.id.descriptionProgress;
	public static final int descriptionWebView = R.id.descriptionWebView;
	public static final int detailsLabel = R.id.detailsLabel;
	public static final int detailsLayout = R.id.detailsLayout;
	public static final int errorLayout = R.id.errorLayout;
	public static final int expiryText = R.id.expiryText;
	public static final int legalsLayout = R.id.legalsLayout;
	public static final int legalsLink = R.id.legalsLink;
	public static final int loadingContainer = R.id.loadingContainer;
	public static final int mainContainer = R.id.mainContainer;
	public static final int messageText = R.id.messageText;
	public static final int optionsContainer = R.id.optionsContainer;
	public static final int premiumContainer = R.id.premiumContainer;
	public static final int promoButton = R.id.promoButton;
	public static final int promoLayout = R.id.promoLayout;
	public static final int renewNotice = R.id.renewNotice;
	public static final int restoreButton = R.id.restoreButton;
	public static final int retryButton = R.id.retryButton;
	public static final int scrollView = R.id.scrollView;
	public static final int statusContainer = R.id.statusContainer;
	public static final int statusText = R.id.statusText;
	public static final int voucherMenuItem = R.id.voucherMenuItem;
	public static final int voucherRedeemed = R.id.voucherRedeemed;
	public static final int voucherRejected = R.id.voucherRejected;
	/**
	 * From here the ids keep R's snake_case spelling. Field and R name must match character for
	 * character, so writing webView here would not compile.
	 */
	public static final int web_view = R.id.web_view;
	/**
	 * The account_* names also appear in LayoutIds with layout values, for example
	 * account_connect. Passing IdRes.account_connect where a layout is expected still compiles,
	 * because both are plain ints, but it uses the wrong resource.
	 */
	public static final int account_button = R.id.account_button;
	public static final int account_name = R.id.account_name;
	public static final int account_row = R.id.account_row;
	public static final int anti_theft_button = R.id.anti_theft_button;
	public static final int anti_theft_row = R.id.anti_theft_row;
	public static final int backup_button = R.id.backup_button;
	public static final int backup_row = R.id.backup_row;
	public static final int permission_button = R.id.permission_button;
	public static final int permission_row = R.id.permission_row;
	public static final int terms_text = R.id.terms_text;
	public static final int upgrade_button = R.id.upgrade_button;
	// feedback screen
	public static final int feedbackEmail = R.id.feedbackEmail;
	/**
	 * FeedbackFragment casts the views with feedbackEmail, feedbackName and feedbackDescription to
	 * EditText. The views carrying these ids in the feedback layout must therefore be EditText or
	 * a subclass, or onCreateView throws ClassCastException.
	 */
	public static final int feedbackName = R.id.feedbackName;
	public static final int feedbackDescription = R.id.feedbackDescription;
	/**
	 * feedbackCategory is cast to SelectorRow and feedbackDiagnostics (next line) to CheckBoxRow,
	 * so the layout views must have exactly those types.
	 */
	public static final int feedbackCategory = R.id.feedbackCategory;
	public static final int feedbackDiagnostics = R.id.feedbackDiagnostics;
	/**
	 * feedbackDiagnosticsNote is only shown or hidden by FeedbackFragment.refreshViews, so it may
	 * be any View type.
	 */
	public static final int feedbackDiagnosticsNote = R.id.feedbackDiagnosticsNote;
	/**
	 * feedbackSend and feedbackCancel only receive click listeners, so any clickable View type
	 * works for them.
	 */
	public static final int feedbackSend = R.id.feedbackSend;
	public static final int feedbackCancel = R.id.feedbackCancel;
	/**
	 * These password, number and recovery ids sit under the feedback heading, but FeedbackFragment
	 * reads none of them.
	 */
	public static final int passwordInput = R.id.passwordInput;
	public static final int passwordStatus = R.id.passwordStatus;
	public static final int recoverPassword = R.id.recoverPassword;
	public static final int newPassword = R.id.newPassword;
	public static final int confirmPassword = R.id.confirmPassword;
	public static final int newPasswordIcon = R.id.newPasswordIcon;
	public static final int confirmPasswordIcon = R.id.confirmPasswordIcon;
	public static final int passwordError = R.id.passwordError;
	public static final int numberInput = R.id.numberInput;
	public static final int numberOption = R.id.numberOption;
	public static final int recoveryProgress = R.id.recoveryProgress;
	public static final int recoverButton = R.id.recoverButton;
	public static final int passwordRequest = R.id.passwordRequest;
	/**
	 * custom_number_set breaks the camelCase of its neighbours because the R field itself is
	 * spelled that way.
	 */
	public static final int custom_number_set = R.id.custom_number_set;
	public static final int languageChanged = R.id.languageChanged;
	public static final int rtlConverted = R.id.rtlConverted;
	// notification list
	public static final int notificationIcon = R.id.notificationIcon;
	public static final int notificationTitle = R.id.notificationTitle;
	public static final int notificationText = R.id.notificationText;
	public static final int notificationTime = R.id.notificationTime;
	public static final int notificationAction = R.id.notificationAction;
	public static final int notificationClear = R.id.notificationClear;
	public static final int notificationReload = R.id.notificationReload;
	// file browser
	public static final int fileBrowserHeader = R.id.fileBrowserHeader;
	public static final int fileBrowserFooter = R.id.fileBrowserFooter;
	public static final int fileBrowserPath = R.id.fileBrowserPath;
	public static final int fileBrowserSelectButton = R.id.fileBrowserSelectButton;
	public static final int fileBrowserPickSelected = R.id.fileBrowserPickSelected;
	public static final int iconDialogImage = R.id.iconDialogImage;
	public static final int dialogItemTitle = R.id.dialogItemTitle;
	public static final int dialogItemMessage = R.id.dialogItemMessage;
	// checker
	public static final int checkerList = R.id.checkerList;
	public static final int checkerEmpty = R.id.checkerEmpty;
	public static final int checkerAction = R.id.checkerAction;
	public static final int checkerRefresh = R.id.checkerRefresh;
	public static final int checkerToggleIgnored = R.id.checkerToggleIgnored;
	public static final int checkerCancel = R.id.checkerCancel;
	public static final int itemName = R.id.itemName;
	// wizard pages (EULA)
	public static final int wizardHeader = R.id.wizardHeader;
	public static final int mobileSecurityOptions = R.id.mobileSecurityOptions;
	public static final int settingCheckBox = R.id.settingCheckBox;
	public static final int eulaText = R.id.eulaText;
	public static final int eulaToggle = R.id.eulaToggle;
	public static final int eulaLink = R.id.eulaLink;
	public static final int agreeButton = R.id.agreeButton;
	public static final int disagreeButton = R.id.disagreeButton;
	// account screens
	public static final int introText = R.id.introText;
	public static final int accountButton = R.id.accountButton;
	public static final int nextButton = R.id.nextButton;
	public static final int first_option_button = R.id.first_option_button;
	public static final int second_option_button = R.id.second_option_button;
	public static final int third_option_button = R.id.third_option_button;
	public static final int account_message = R.id.account_message;
	public static final int account_email = R.id.account_email;
	public static final int account_email_status = R.id.account_email_status;
	public static final int account_email_message = R.id.account_email_message;
	public static final int account_user_name = R.id.account_user_name;
	public static final int account_password = R.id.account_password;
	public static final int account_password_status = R.id.account_password_status;
	public static final int account_password_message = R.id.account_password_message;
	public static final int account_connect = R.id.account_connect;
	public static final int check_status_text = R.id.check_status_text;
	public static final int check_action_button = R.id.check_action_button;
	public static final int check_secondary_button = R.id.check_secondary_button;
	public static final int account_text = R.id.account_text;
	public static final int account_disconnect = R.id.account_disconnect;
	/**
	 * A new id added to a layout needs its own line here before library code can refer to it
	 * through IdRes.
	 */
	public static final int account_check = R.id.account_check;
}
