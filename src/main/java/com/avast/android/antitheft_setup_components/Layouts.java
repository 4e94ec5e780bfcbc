package com.avast.android.antitheft_setup_components;

/**
 * Resource ids that the setup components read, named after the R fields they hold.
 */
public final class Layouts {
	public static final int fragmentRoot = R.layout.setup_fragment_root;
	public static final int fragmentChooseName = R.layout.setup_fragment_choose_name;
	public static final int fragmentDownload = R.layout.setup_fragment_download;
	public static final int fragmentInstallationFinished = R.layout.setup_fragment_finished;
	public static final int fragmentInstallMode = R.layout.setup_fragment_install_mode;
	public static final int fragmentRootMethod = R.layout.setup_fragment_root_method;
}
