/*
 * Puts an APK from the app's private files into the /system partition, either by packing it into a
 * recovery update ZIP or by running a shell script as root. installUpdate first checks free space,
 * then reads the `mount` output to find the block device behind /system. For legacy installs into
 * /system it also builds new texts for the custom backup list and the addon.d script. In the ZIP
 * path those texts go into the archive, which is handed to SuUpdateRunner; in the root path they
 * go into cache temp files that the script copies. copyStream is the shared byte copier, and
 * isModdedRom is a separate build.prop probe.
 */
package com.avast.android.generic.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.avast.android.generic.crypto.SuUpdateRunner;
import com.avast.android.generic.util.exception.TimeRangeException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Installs the Anti-Theft APK into the system partition, either through a recovery update ZIP
 * or directly through a root shell.
 */
public class RecoveryUpdater {

	/**
	 * The ZIP branch writes this file at the root of external storage and passes the same path to
	 * applyUpdateZip.
	 */
	private static final String updateZipPath = Environment.getExternalStorageDirectory() + "/UPDATE.zip";

	/**
	 * packageFileName names a file in the app's files dir, which is also what checkFreeSpace
	 * measures. packageFolder is the absolute target path; its leading slash is dropped to form
	 * the ZIP entry name. notificationId and requestCode are only forwarded to applyUpdateZip.
	 * writeBackupList only adds the closing am start command. A null updateScriptType is resolved
	 * from the SDK level.
	 */
	public static void installUpdate(Context context, String packageFileName, String packageFolder, boolean useUpdateZip,
			int notificationId, int requestCode, boolean unmountOnly, boolean writeBackupList, int updateBinaryResId,
			AndroidRelease release, UpdateScriptType updateScriptType, boolean isLegacy) throws Exception {
		// Both are declared outside the try so the finally can close whichever one an exception
		// left open. Each is set to null after a normal close so it is not closed again.
		InputStream inputStream = null;
		ZipOutputStream zos = null;
		
		StringBuilder outStr = new StringBuilder();

		// This runs before anything is written, so a measured shortage aborts the install with
		// TimeRangeException. Below KitKat the target is /system/app, otherwise /system/priv-app;
		// the odex path and set_perm lines below use the same split.
		checkFreeSpace(context, packageFileName, "/system",
				Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? "/system/app/com.avast.android.antitheft.apk"
						: "/system/priv-app/com.avast.android.antitheft.apk");

		File odexFile = new File(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? "/system/app/com.avast.android.antitheft.odex"
				: "/system/priv-app/com.avast.android.antitheft.odex");
		// This is sampled once, before any change to the system. When it is true, each branch adds
		// a delete of this odex file.
		boolean odexExists = odexFile.exists();

		try {
			String mtdBlockFs = null;
			String mtdBlockDir = null;
			String mtdBlockYaffs2 = null;
			String mtdBlockExt = null;

			// Each line is split on single spaces, and a later matching line overwrites an earlier
			// one. Example: "/dev/block/mtdblock3 on /system type yaffs2" gives mtdBlockFs="on"
			// and mtdBlockDir="/dev/block/mtdblock3". The prefix test below then rejects "on" and
			// falls back to the first token.
			ShellRunner.runCommand("mount", outStr);
			String mountOutput = outStr.toString();
			
			String[] lines = mountOutput.split("\n");
			if (lines.length < 1) {
				throw new Exception("Could not get mount data");
			} else {
				for (int i = 0; i < lines.length; i++) {
					String[] values = lines[i].split(" ");
					if (values.length > 0) {
						for (int j = 0; j < values.length; j++) {
							if (values[j].equals("/system")) {
								// /system as the first token leaves no device token before it, so
								// the format is treated as invalid and the install aborts.
								if (j == 0) {
									throw new Exception("Invalid mount data format");
								} else {
									mtdBlockFs = values[j - 1];
									mtdBlockDir = values[0];
								}
							} else if (values[j].equals("/data/local/mnt/system_ro")) {
								if (j == 0) {
									throw new Exception("Invalid mount data format");
								} else {
									// The read-only system mount point is parsed the same way and
									// fills the third and fourth candidates.
									mtdBlockYaffs2 = values[j - 1];
									mtdBlockExt = values[0];
								}
							}
						}
					}
				}
			}

			DebugLog.log("AvastGeneric", context, "MTD Block 1: " + mtdBlockFs + ", MTD Block 2: " + mtdBlockDir + ", MTD Block 3: " + mtdBlockYaffs2 + ", MTD Block 4: " + mtdBlockExt);

			String mtdBlock = null;
			// Candidates are tried in order: token before /system, first token of that line, then
			// the same two for system_ro. A candidate counts only if it is non-empty and starts
			// with "/", "emmc@" or "ubi". If none qualifies, the install aborts.
			if ((mtdBlockFs != null) && !mtdBlockFs.equals("") && (mtdBlockFs.startsWith("/") || mtdBlockFs.startsWith("emmc@") || mtdBlockFs.startsWith("ubi"))) {
				mtdBlock = mtdBlockFs;
			} else if ((mtdBlockDir != null) && !mtdBlockDir.equals("") && (mtdBlockDir.startsWith("/") || mtdBlockDir.startsWith("emmc@") || mtdBlockDir.startsWith("ubi"))) {
				mtdBlock = mtdBlockDir;
			} else if ((mtdBlockYaffs2 != null) && !mtdBlockYaffs2.equals("") && (mtdBlockYaffs2.startsWith("/") || mtdBlockYaffs2.startsWith("emmc@") || mtdBlockYaffs2.startsWith("ubi"))) {
				mtdBlock = mtdBlockYaffs2;
			} else if ((mtdBlockExt != null) && !mtdBlockExt.equals("") && (mtdBlockExt.startsWith("/") || mtdBlockExt.startsWith("emmc@") || mtdBlockExt.startsWith("ubi"))) {
				mtdBlock = mtdBlockExt;
			} else {
				throw new Exception("Invalid MTD block");
			}
			
			DebugLog.log("AvastGeneric", context, "MTD block: " + mtdBlock);

			// These stay null outside the legacy /system case. cmCustomBackupList also stays null
			// when both entries are already listed, and cmCustomAddons stays null when the addon
			// script is absent. Later steps test these nulls to decide which extra files to write.
			String cmCustomBackupList = null;
			String cmCustomAddons = null;
			boolean existsCmAddon = false;

			// backup list related stuff
			if (isLegacy && packageFolder.startsWith("/system")) {
				File cmAddonFile = new File("/system/addon.d/50-cm.sh");
				existsCmAddon = cmAddonFile.exists();

				// The entry paths are relative to /system and follow the same app versus priv-app
				// split by SDK level.
				String appDir = "app";
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					appDir = "priv-app";
				}

				File cmCustomBackupListFile = new File("/system/etc/custom_backup_list.txt");
				LinkedList<String> cmCustomBackupLines = new LinkedList<String>();

				// read CyanogenMod custom backup list if exists
				if (cmCustomBackupListFile.exists()) {
					// If the list file is missing, the list starts empty, so the rewritten file
					// holds only the two entries.
					BufferedReader reader = null;
					try {
						reader = new BufferedReader(new FileReader(cmCustomBackupListFile));

						String currentLine;
						while ((currentLine = reader.readLine()) != null) {
							cmCustomBackupLines.add(currentLine);
						}

						reader.close();
					} catch (Exception e) {
						// On a read failure the reader is closed and the exception propagates out
						// of installUpdate, aborting the whole install.
						if (reader != null) {
							reader.close();
						}
						throw e;
					}
				}

				// add our entries if they are not here
				if (!cmCustomBackupLines.contains(appDir + "/com.avast.android.antitheft.apk")
						|| !cmCustomBackupLines.contains("etc/com.avast.android.antitheft.backup.enc")) {
					// Existing lines keep their order; only the missing entries are appended, and
					// every line is written back ending in "\n".
					if (!cmCustomBackupLines.contains(appDir + "/com.avast.android.antitheft.apk")) {
						cmCustomBackupLines.add(appDir + "/com.avast.android.antitheft.apk");
					}

					if (!cmCustomBackupLines.contains("etc/com.avast.android.antitheft.backup.enc")) {
						cmCustomBackupLines.add("etc/com.avast.android.antitheft.backup.enc");
					}

					StringBuilder newCustomBackupListData = new StringBuilder();
					for (String line : cmCustomBackupLines) {
						newCustomBackupListData.append(line).append("\n");
					}

					cmCustomBackupList = newCustomBackupListData.toString();
				}

				// CyanogenMod addons script we need to change too
				if (existsCmAddon) {
					// The edited text is later written as 99-cm.sh; the 50-cm.sh file read here is
					// never modified.
					LinkedList<String> cmCustomAddonLines = new LinkedList<String>();

					BufferedReader reader = null;
					try {
						reader = new BufferedReader(new FileReader(cmAddonFile));

						String currentLine;
						while ((currentLine = reader.readLine()) != null) {
							// Every line starting with "etc/hosts" becomes the two entries. If no
							// such line exists, the text comes out the same apart from normalized
							// line endings.
							if (currentLine.startsWith("etc/hosts")) { // replace the hosts line with our entries
								cmCustomAddonLines.add(appDir + "/com.avast.android.antitheft.apk");
								cmCustomAddonLines.add("etc/com.avast.android.antitheft.backup.enc");
							} else {
								cmCustomAddonLines.add(currentLine);
							}
						}

						reader.close();
					} catch (Exception e) {
						if (reader != null) {
							reader.close();
						}
						throw e;
					}

					// prepare new data
					StringBuilder newCustomAddonsData = new StringBuilder();
					for (String line : cmCustomAddonLines) {
						newCustomAddonsData.append(line).append("\n");
					}

					cmCustomAddons = newCustomAddonsData.toString();
				}
			}

			String updateScript;

			if (useUpdateZip) {
				File updateZip = new File(updateZipPath);
				// If the file already exists this does nothing; the FileOutputStream below
				// truncates it either way.
				updateZip.createNewFile();

				// With no explicit type, SDK levels below Froyo get AMEND and all later ones get
				// EDIFY.
				if (updateScriptType == null) {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
						updateScriptType = UpdateScriptType.AMEND;
					} else {
						updateScriptType = UpdateScriptType.EDIFY;
					}
				}

				zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(updateZip)));

				// add the updated custom_backup_list.txt to the update
				if (isLegacy) {
					// Entries are named without a leading slash under "system/", so the script's
					// copy of the package "system" directory lands them in /system.
					if (cmCustomBackupList != null) {
						ZipEntry zeCmCustomBackupList = new ZipEntry("system/etc/custom_backup_list.txt");
						zos.putNextEntry(zeCmCustomBackupList);

						inputStream = new BufferedInputStream(new ByteArrayInputStream(cmCustomBackupList.getBytes("UTF-8")));
						copyStream(inputStream, zos);

						inputStream.close();
						inputStream = null;

						zos.closeEntry();
					}

					// add edited 50-cm.sh addon to the update
					if (existsCmAddon && cmCustomAddons != null) {
						ZipEntry zeCmCustomAddons = new ZipEntry("system/addon.d/99-cm.sh");
						zos.putNextEntry(zeCmCustomAddons);

						inputStream = new BufferedInputStream(new ByteArrayInputStream(cmCustomAddons.getBytes("UTF-8")));
						copyStream(inputStream, zos);

						inputStream.close();
						inputStream = null;

						zos.closeEntry();
					}
				}

				// Amend lines end in "\n\r". The script shows progress, deletes the odex if
				// present, copies the package system dir and sets permissions recursively on the
				// app dir. It then sets permissions on each extra file that was packed.
				if (updateScriptType == UpdateScriptType.AMEND) {
					String delCmd = "";
					if (odexExists) {
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
							delCmd = "delete SYSTEM:app/com.avast.android.antitheft.odex\n\r";
						} else {
							delCmd = "delete SYSTEM:priv-app/com.avast.android.antitheft.odex\n\r";
						}
					}

					ZipEntry zeAmendScript = new ZipEntry("META-INF/com/google/android/update-script");
					zos.putNextEntry(zeAmendScript);

					updateScript = "show_progress 0.1 0\n\r"
							+ delCmd
							+ "copy_dir PACKAGE:system SYSTEM:\n\r"
							+ (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? "set_perm_recursive 0 0 0755 0644 SYSTEM:app\n\r"
									: "set_perm_recursive 0 0 0755 0644 SYSTEM:priv-app\n\r");

					// set accordant rights for CyanogenMod addons
					if (isLegacy) {
						if (cmCustomBackupList != null) {
							updateScript += "set_perm 0 0 0755 0644 SYSTEM:etc/custom_backup_list.txt\n\r";
						}

						if (existsCmAddon && cmCustomAddons != null) {
							updateScript += "set_perm 0 0 0755 0644 SYSTEM:addon.d/99-cm.sh\n\r";
						}
					}

					updateScript += "show_progress 0.1 10\n\r";
				} else {
					String delCmd = "";
					if (odexExists) {
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
							delCmd = "delete(\"/system/app/com.avast.android.antitheft.odex\");\n";
						} else {
							delCmd = "delete(\"/system/priv-app/com.avast.android.antitheft.odex\");\n";
						}
					}

					// An Edify package needs an update-binary entry next to the script. It is
					// copied from the raw resource updateBinaryResId.
					ZipEntry zeUpdateBinary = new ZipEntry("META-INF/com/google/android/update-binary");
					zos.putNextEntry(zeUpdateBinary);

					inputStream = new BufferedInputStream(context.getResources().openRawResource(updateBinaryResId));
					copyStream(inputStream, zos);

					inputStream.close();
					inputStream = null;

					zos.closeEntry();

					ZipEntry zeEdifyScript = new ZipEntry("META-INF/com/google/android/updater-script");
					zos.putNextEntry(zeEdifyScript);

					// The mount chain skips mounting if /system is already mounted. Otherwise it
					// tries /sbin/mount with mtdBlock, then busybox mount, then the recovery mount
					// function (with an extra "yaffs2" argument for ICS and JB), and aborts if all
					// fail. Adding or removing a fallback level means the closing parenthesis
					// string must change to match.
					updateScript = "ui_print(\"Avast! Anti-Theft Edify Update Script\");\n"
							+ "show_progress(1.000000, 0);\n"
							+ "ui_print(\"Performing Update...\");\n"
							+ "ui_print(\"Mounting mount points...\");\n"
							+ "ifelse(is_mounted(\"/system\"), (ui_print(\"System partition is already mounted\");), "
							+ "(ifelse(run_program(\"/sbin/mount\", \"" + mtdBlock + "\", \"/system\") == \"0\", (ui_print(\"Mounted via sbin/mount\");), "
							+ "(ifelse(run_program(\"/sbin/busybox\", \"mount\", \"" + mtdBlock + "\", \"/system\") == \"0\", (ui_print(\"Mounted via sbin/busybox\");), "
							+ ((release == AndroidRelease.ICS) || (release == AndroidRelease.JB) ? "(ifelse(mount(\"yaffs2\", \"MTD\", \"system\", \"/system\") == \"system\", (ui_print(\"Mounted via mount command\");), ("
									: "(ifelse(mount(\"MTD\", \"system\", \"/system\") == \"system\", (ui_print(\"Mounted via mount command\");), ("
							) + "ui_print(\"Can not mount " + mtdBlock + " to /system, aborting process\"); "
							+ "abort();"
							+ "))" + ";))" + ";))" + ";));\n"
							+ "set_progress(0.500000);\n"
							+ (!odexExists ? "" : delCmd)
							+ "package_extract_dir(\"system\", \"/system\");\n"
							+ (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? "set_perm_recursive(0, 0, 0755, 0644, \"/system/app\");\n"
									: "set_perm_recursive(0, 0, 0755, 0644, \"/system/priv-app\");\n");

					// set accordant rights for CyanogenMod addons
					if (isLegacy) {
						if (cmCustomBackupList != null) {
							updateScript += "set_perm(0, 0, 0755, 0644, \"/system/etc/custom_backup_list.txt\");\n";
						}

						if (existsCmAddon && cmCustomAddons != null) {
							updateScript += "set_perm(0, 0, 0755, 0644, \"/system/addon.d/99-cm.sh\");\n";
						}
					}
					// Unmounting is tried three ways in a row and no result is checked, so a
					// failing method does not stop the later ones.
					updateScript += "ui_print(\"Unmounting mount points...\");\n"
							+ "run_program(\"/sbin/umount\", \"/system\");\n"
							+ "run_program(\"/sbin/busybox\", \"umount\", \"/system\");\n"
							+ "unmount(\"/system\");\n"
							+ "ui_print(\"Update Complete.\");\n"
							+ "set_progress(1.000000);\n";
				}

				// The script bytes use the platform default charset, unlike the list texts, which
				// are encoded as UTF-8.
				zos.write(updateScript.getBytes());
				zos.closeEntry();

				// Example: packageFolder "/system/app/x.apk" becomes entry "system/app/x.apk",
				// which package extraction places back at packageFolder.
				ZipEntry zeInstallAppDirectly = new ZipEntry(packageFolder.substring(1));
				zos.putNextEntry(zeInstallAppDirectly);

				inputStream = new BufferedInputStream(context.openFileInput(packageFileName));
				copyStream(inputStream, zos);

				inputStream.close();
				inputStream = null;

				zos.closeEntry();

				zos.flush();
				zos.close();
				zos = null;

				// The stream is flushed and closed first, so the runner receives a complete
				// archive.
				SuUpdateRunner.applyUpdateZip(context, notificationId, requestCode, updateZipPath, null);
			} else {
				try {
					File tempCustomBackupListFile = null;
					File tempCustomAddonsFile = null;

					if (isLegacy) {
						if (cmCustomBackupList != null) {
							// The texts go into cache temp files because the root shell copies
							// them into /system with cat.
							tempCustomBackupListFile = File.createTempFile("bfp", "bfp", context.getCacheDir());
							inputStream = new BufferedInputStream(new ByteArrayInputStream(cmCustomBackupList.getBytes("UTF-8")));
							FileOutputStream backupListOutput = new FileOutputStream(tempCustomBackupListFile);
							copyStream(inputStream, backupListOutput);
							backupListOutput.close();
							inputStream.close();
						}

						if (existsCmAddon && cmCustomAddons != null) {
							inputStream = null;
							tempCustomAddonsFile = File.createTempFile("cfp", "cfp", context.getCacheDir());
							inputStream = new BufferedInputStream(new ByteArrayInputStream(cmCustomAddons.getBytes("UTF-8")));
							FileOutputStream addonsOutput = new FileOutputStream(tempCustomAddonsFile);
							copyStream(inputStream, addonsOutput);
							addonsOutput.close();
							inputStream.close();
						}
					}

					inputStream = null;

					String filesFolder = context.getFilesDir().getAbsolutePath();

					// The root script remounts /system read-write, cats the temp files into place
					// with mode 644 and removes the odex if one was found. It then cats the APK to
					// packageFolder, chmods it and remounts read-only. Commands are joined by
					// "\n", and the last one has no trailing newline.
					updateScript = "mount -o rw,remount " + mtdBlock + " /system\n";

					if (isLegacy) {
						if (tempCustomBackupListFile != null) {
							updateScript += "cat " + tempCustomBackupListFile.getAbsolutePath() + " > /system/etc/custom_backup_list.txt\n";
							updateScript += "chmod 644 /system/etc/custom_backup_list.txt\n";
						}

						if (tempCustomAddonsFile != null) {
							updateScript += "cat " + tempCustomAddonsFile.getAbsolutePath() + " > /system/addon.d/99-cm.sh\n";
							updateScript += "chmod 644 /system/addon.d/99-cm.sh\n";
						}
					}

					// With unmountOnly false, the source is the files dir plus packageFileName,
					// adding a slash only if the dir lacks one. With it true, packageFileName is
					// used as the path unchanged.
					updateScript += (odexExists ? "rm " + (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? "/system/app/com.avast.android.antitheft.odex\n" : "/system/priv-app/com.avast.android.antitheft.odex\n") : "")
							+ "cat " + (!unmountOnly ? filesFolder + (filesFolder.endsWith("/") ? "" : "/") + packageFileName : packageFileName) + " > " + packageFolder + "\n"
							+ "chmod 644 " + packageFolder + "\n"
							+ "mount -o ro,remount " + mtdBlock + " /system";
					// The am start command is added only here, after the read-only remount. It
					// starts a fixed activity with the boolean extra updated set to true.
					if (writeBackupList) {
						updateScript += "\nam start -a android.intent.action.MAIN -n com.avast.android.antitheft/com.avast.android.antitheft.app.AlwaysAvailableStartupActivity --ez updated true";
					}

					ShellRunner.runAsRoot(updateScript);
					DebugLog.log("AvastGeneric", context, "Copy succeeded");
				} catch (Exception e) {
					// A root-mode failure is logged and then rethrown unchanged to the caller.
					DebugLog.logException("AvastGeneric", context, "SU mode error", e);
					throw e;
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			// This runs on both success and failure and closes only what an earlier step did not
			// already close and null out.
			if (zos != null) {
				zos.close();
			}

			if (inputStream != null) {
				inputStream.close();
			}
		}

	}

	/**
	 * Returns normally when space is enough or cannot be measured. It throws
	 * TimeRangeException(available, expected) only when space is measured and found short. The
	 * size of an existing file at replacedFilePath counts as free space.
	 */
	private static void checkFreeSpace(Context context, String packageFileName, String partitionPath, String replacedFilePath)
			throws TimeRangeException {
		long availableRealSpace;
		long expectedSize;
		try {
			StatFs statFs = new StatFs(partitionPath);
			// Both factors are cast to long before multiplying so the product cannot overflow int.
			// For example, 2,000,000 blocks of 4096 bytes is 8,192,000,000 bytes.
			availableRealSpace = (long) statFs.getAvailableBlocks() * (long) statFs.getBlockSize();

			// A negative size is treated as unmeasurable, and the check passes.
			if (availableRealSpace < 0) {
				return;
			}

			String appPackagePath = context.getFilesDir().getAbsolutePath() + "/" + packageFileName;
			File applicationFile = new File(appPackagePath);
			// This exception is caught below, so a missing or unreadable package is logged and the
			// check passes.
			if (!applicationFile.exists() || !applicationFile.canRead()) {
				throw new Exception("File does not exist or cannot be read");
			} else {
				File replacedFile = new File(replacedFilePath);
				if (replacedFile.exists()) {
					// The file at the target path will be replaced, so its size counts as
					// reclaimable space.
					availableRealSpace += replacedFile.length();
				}

				// A 100 KiB margin is added; for example, a 2,000,000-byte APK requires 2,102,400
				// bytes.
				long appSpaceCanBeNeeded = 100L * 1024L;
				expectedSize = applicationFile.length() + appSpaceCanBeNeeded;

				if (availableRealSpace >= expectedSize) {
					return;
				}
			}
		} catch (Exception e) {
			// Any failure, including a StatFs error, is logged and returns normally, letting the
			// install go ahead.
			DebugLog.logException("AvastGeneric", "Can not query free space", e);
			return;
		}
		// thrown outside the try so that it is not swallowed by the catch above
		throw new TimeRangeException(availableRealSpace, expectedSize);
	}

	public static void copyStream(InputStream input, OutputStream output) throws IOException {
		// Data is copied in 2048-byte chunks until read returns -1. Neither stream is flushed or
		// closed; the caller owns both.
		byte[] buffer = new byte[2048];
		int bytecount;
		while ((bytecount = input.read(buffer, 0, buffer.length)) != -1) {
			output.write(buffer, 0, bytecount);
		}
	}

	/**
	 * This returns true only when build.prop exists and has a line starting with "ro.modversion",
	 * ignoring case. A missing file or any read error yields false.
	 */
	public static boolean isModdedRom(Context context) {
		BufferedReader reader = null;
		boolean moddedRom = false;
		try {
			File buildProp = new File("/system/build.prop");
			if (buildProp.exists()) {
				reader = new BufferedReader(new FileReader(buildProp));

				String currentLine;
				while ((currentLine = reader.readLine()) != null) {
					if (currentLine.toLowerCase().startsWith("ro.modversion")) {
						moddedRom = true;
						break;
					}
				}

				reader.close();
			}

			return moddedRom;
		} catch (Exception e) {
			// After a read error the reader is closed quietly and false is returned.
			if (reader != null) {
				try {
					reader.close();
				} catch (Exception ex) {
					// ignore
				}
			}
		}

		return moddedRom;
	}

}
