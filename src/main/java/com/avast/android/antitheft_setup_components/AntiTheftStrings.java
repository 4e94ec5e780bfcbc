/*
 * Holds the string resource ids that the setup wizard steps read, grouped by step, as public int
 * constants. Each constant only copies an id from R.string, so pointing a constant at another
 * resource means changing only its right-hand side.
 */
package com.avast.android.antitheft_setup_components;

/**
 * Resource ids that the setup components read, named after the R fields they hold.
 */
public final class AntiTheftStrings {
	// root step
	public static final int rootTitle = R.string.root_title;
	public static final int rootCheckBoxTitle = R.string.root_check_box_title;
	public static final int rootCheckBoxSubtitle = R.string.root_check_box_subtitle;
	// choose name, download and finished steps
	public static final int chooseNameTitle = R.string.choose_name_title;
	/**
	 * ChooseNameFragment shows this as the error on the name field when the trimmed name is empty.
	 */
	public static final int chooseNameEmpty = R.string.choose_name_empty;
	public static final int downloadTitle = R.string.download_title;
	public static final int preparingDownload = R.string.preparing_download;
	public static final int downloadingDetail = R.string.downloading_detail;
	/**
	 * DownloadResultRunnable puts this in the detail text after a successful download.
	 */
	public static final int downloadFinished = R.string.download_finished;
	/**
	 * Label given to the continue button when the download succeeded.
	 */
	public static final int downloadContinue = R.string.download_continue;
	/**
	 * Label given to the same continue button when the download failed, which then retries.
	 */
	public static final int downloadRetry = R.string.download_retry;
	public static final int imeiNotFound = R.string.imei_not_found;
	public static final int networkError = R.string.network_error;
	public static final int internetError = R.string.internet_error;
	public static final int serverResponseError = R.string.server_response_error;
	public static final int httpCodeError = R.string.http_code_error;
	public static final int installationFinishedTitle = R.string.installation_finished_title;
	public static final int finishedMessage = R.string.finished_message;
	public static final int finishedPremiumMessage = R.string.finished_premium_message;
	public static final int finishButtonText = R.string.finish_button_text;
	// install mode step and setup check
	public static final int installModeTitle = R.string.install_mode_title;
	public static final int WIRELESS_TITLE = R.string.wireless_title;
	public static final int WIRELESS_MESSAGE = R.string.wireless_message;
	public static final int ERROR_MESSAGE_FORMAT = R.string.error_message_format;
	// root method step and version chooser
	public static final int rootMethodTitle = R.string.root_method_title;
	/**
	 * Title of the direct-write row in RootMethodFragment.
	 */
	public static final int directWriteTitle = R.string.direct_write_title;
	/**
	 * Title of the update-ZIP row in RootMethodFragment.
	 */
	public static final int updateZipTitle = R.string.update_zip_title;
	/**
	 * Message of the dialog shown when RecoveryUpdater.installUpdate returns normally.
	 */
	public static final int rootMethodSuccess = R.string.root_method_success;
	/**
	 * Message of the dialog shown when the root install throws any exception.
	 */
	public static final int rootMethodFailure = R.string.root_method_failure;
	public static final int VERSION_CHOICE_TITLE = R.string.version_choice_title;
	public static final int VERSION_JB_ITEM = R.string.version_jb_item;
	public static final int VERSION_ICS_ITEM = R.string.version_ics_item;
	public static final int VERSION_OLD_ITEM = R.string.version_old_item;
	public static final int VERSION_RETRY_ITEM = R.string.version_retry_item;
	public static final int RETRY_MESSAGE = R.string.version_retry_message;
}
