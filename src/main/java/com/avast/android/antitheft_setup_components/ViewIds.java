package com.avast.android.antitheft_setup_components;

/**
 * Resource ids that the setup components read, named after the R fields they hold.
 */
public final class ViewIds {
	// root step
	public static final int rootCheckBox = R.id.rootCheckBox;
	public static final int buttonPrimary = R.id.buttonPrimary;
	public static final int buttonSecondary = R.id.buttonSecondary;
	// choose name, download and finished steps
	public static final int nameEdit = R.id.nameEdit;
	public static final int progressBar = R.id.progressBar;
	public static final int statusText = R.id.statusText;
	public static final int detailText = R.id.detailText;
	public static final int messageText = R.id.messageText;
	// install mode step
	public static final int easyInstallButton = R.id.easyInstallButton;
	public static final int advancedInstallButton = R.id.advancedInstallButton;
	// root method step
	public static final int directWriteRow = R.id.directWriteRow;
	public static final int updateZipRow = R.id.updateZipRow;
}
