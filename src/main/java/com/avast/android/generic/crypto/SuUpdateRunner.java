package com.avast.android.generic.crypto;

import android.content.Context;

import com.avast.android.generic.util.ShellRunner;

/**
 * Hands an update ZIP to the recovery with su: writes the recovery command file and reboots
 * into recovery, which flashes the ZIP.
 */
public class SuUpdateRunner {

	public static void applyUpdateZip(Context context, int notificationId, int requestCode, String updateZipPath, String extraCommand)
			throws Exception {
		ShellRunner.runAsRoot("mkdir -p /cache/recovery\n"
				+ "echo '--update_package=" + updateZipPath + "' > /cache/recovery/command\n"
				+ (extraCommand != null ? "echo '" + extraCommand + "' >> /cache/recovery/command\n" : "")
				+ "reboot recovery");
	}
}
