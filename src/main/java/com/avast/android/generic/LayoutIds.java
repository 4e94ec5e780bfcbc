/*
 * Maps short field names to R.layout resources. The field name often differs from the layout file
 * name, so search for the R name, not the field, when tracing a layout. For example,
 * FeedbackFragment inflates LayoutIds.feedbackFragment, which holds R.layout.feedback_fragment,
 * with attachToRoot false.
 */
package com.avast.android.generic;

/**
 * Resource ids that the generic library reads, named after the R fields they hold.
 */
public final class LayoutIds {
	/**
	 * checkBoxRow holds ui_checkbox_row. The ui_ prefix and the _row suffix of the file name are
	 * dropped from most field names in this group.
	 */
	public static final int checkBoxRow = R.layout.ui_checkbox_row;
	public static final int editTextRow = R.layout.ui_edit_text_row;
	public static final int blackButtonRow = R.layout.ui_black_button_row;
	public static final int selectorRow = R.layout.ui_selector_row;
	public static final int languageSelectorRow = R.layout.ui_language_selector_row;
	/**
	 * empty_pane keeps the resource name unchanged.
	 */
	public static final int empty_pane = R.layout.empty_pane;
	// subscription screens
	public static final int subscriptionFragment = R.layout.subscription_fragment;
	public static final int subscriptionGroupTitle = R.layout.subscription_group_title;
	public static final int subscriptionButton = R.layout.subscription_button;
	/**
	 * purchaseButton drops the subscription_ prefix, which subscriptionButton on the line above
	 * keeps.
	 */
	public static final int purchaseButton = R.layout.subscription_purchase_button;
	public static final int subscriptionOptionDetails = R.layout.subscription_option_details;
	/**
	 * descriptionWebViewDialog holds subscription_description_dialog; the field name does not
	 * mention the file's real name.
	 */
	public static final int descriptionWebViewDialog = R.layout.subscription_description_dialog;
	public static final int fragment_web_purchase = R.layout.subscription_web_purchase;
	public static final int fragment_welcome_premium = R.layout.subscription_welcome_premium;
	// feedback screen
	public static final int feedbackFragment = R.layout.feedback_fragment;
	public static final int passwordDialog = R.layout.ui_password_dialog;
	public static final int changePasswordDialog = R.layout.ui_change_password_dialog;
	public static final int customNumberDialog = R.layout.ui_custom_number_dialog;
	public static final int passwordRecoveryDialog = R.layout.ui_password_recovery_dialog;
	// notification list
	public static final int notificationFragment = R.layout.notification_fragment;
	public static final int notificationItem = R.layout.notification_item;
	// file browser
	public static final int fileBrowserFragment = R.layout.file_browser_fragment;
	public static final int iconDialog = R.layout.ui_icon_dialog;
	public static final int dialogItem = R.layout.ui_dialog_item;
	public static final int checkerFragment = R.layout.ui_checker_fragment;
	public static final int contextDialogItem = R.layout.ui_context_dialog_item;
	// wizard pages (EULA)
	public static final int wizardEula = R.layout.wizard_eula;
	// account screens
	public static final int wizardIntroduceAccount = R.layout.wizard_introduce_account;
	/**
	 * sign_in_picker holds account_sign_in_picker, dropping the account_ prefix that the next
	 * three fields keep.
	 */
	public static final int sign_in_picker = R.layout.account_sign_in_picker;
	/**
	 * Same name as IdRes.account_connect but a layout, not a view id. Both are ints, so the
	 * compiler cannot catch a mix-up.
	 */
	public static final int account_connect = R.layout.account_connect;
	public static final int account_connection_check = R.layout.account_connection_check;
	public static final int account_disconnect = R.layout.account_disconnect;
}
