/*
 * Builds the ProductInfo protobuf that describes this client. It reads installed product versions
 * and a bitmap from the package manager, adds the calling app's own product bit, edition
 * identifiers, update details from a Bundle and optional options. Device and SIM details are added
 * only for premium users. Each part is skipped when its source is absent.
 */
package com.avast.android.generic.internet.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.avast.android.generic.EditionProvider;
import com.avast.android.generic.ServiceLocator;
import com.avast.android.generic.proto.ProductInfo;
import com.avast.android.generic.proto.ProductInfoBuilder;
import com.avast.android.generic.proto.ProductInfoOptions;
import com.avast.android.generic.proto.UpdateCheckResult;
import com.avast.android.generic.proto.UpdateResult;
import com.avast.android.generic.licensing.PremiumHelper;
import com.avast.android.generic.util.DebugLog;
import com.google.protobuf.ByteString;

import java.util.Locale;

public class ClientInfo {
	private static final byte[] FLAGS = {
		0, 7};

	public static ProductInfo create(ProductInfoOptions productInfoOptions, Context context, Bundle bundle) {
		ProductInfoBuilder builder = buildProductInfo(context, bundle);

		if (productInfoOptions != null) {
			builder.setOptions(productInfoOptions);
		}

		// Gated on EditionProvider.isPremiumUser, which is separate from the
		// PremiumHelper.isPremium check used for the edition bits.
		if (isPremiumUser(context)) {
			fillDeviceInfo(builder, context);
		}

		return builder.build();
	}

	private static ProductInfoBuilder buildProductInfo(Context context, Bundle bundle) {
		ProductInfoBuilder builder = ProductInfo.newBuilder();
		if (context != null) {
			// The caller's premium state and whether the caller is the VPN app decide which bit
			// each installed product sets; neither is looked up per product.
			boolean premium = PremiumHelper.isPremium(context);
			boolean isVpn = ("com.avast.android.vpn".equals(context.getPackageName()));
			PackageManager packageManager = context.getPackageManager();

			if (packageManager != null) {
				// bitmap of installed products and their editions
				long productBitmap = 0;

				// getPackageInfo throws NameNotFoundException for a package that is not installed,
				// so a missing product leaves its version and bits unset.
				try {
					PackageInfo info = packageManager.getPackageInfo("com.avast.android.mobilesecurity", 0);
					if (info != null) {
						builder.setMobileSecurityVersion(ByteString.copyFromUtf8(info.versionName));

						// For example, a premium non-VPN caller with this package and the backup
						// package installed gets 2 | 0x200 = 0x202, logged as 0x00000202.
						productBitmap |= (isVpn ? 4 : premium ? 2 : 1);
					}
				} catch (PackageManager.NameNotFoundException nnfe) {}

				try {
					PackageInfo info = packageManager.getPackageInfo("com.avast.android.antitheft", 0);
					if (info != null) {
						builder.setAntiTheftVersion(ByteString.copyFromUtf8(info.versionName));

						productBitmap |= (isVpn ? 0x800 : premium ? 0x20 : 0x10);
					}
				} catch (PackageManager.NameNotFoundException nnfe) {
					// The alternative anti-theft package is checked only when the first one is
					// absent; it fills the same version field with its own bits.
					try {
						PackageInfo info = packageManager.getPackageInfo("com.avast.android.at_play", 0);
						if (info != null) {
							builder.setAntiTheftVersion(ByteString.copyFromUtf8(info.versionName));

							productBitmap |= (isVpn ? 0x8000 : premium ? 0x80 : 0x40);
						}
					} catch (PackageManager.NameNotFoundException nnfe2) {}
				}

				try {
					PackageInfo info = packageManager.getPackageInfo("com.avast.android.backup", 0);
					if (info != null) {
						builder.setBackupVersion(ByteString.copyFromUtf8(info.versionName));

						productBitmap |= (isVpn ? 0x400 : premium ? 0x200 : 0x100);
					}
				} catch (PackageManager.NameNotFoundException nnfe) {}

				try {
					PackageInfo info = packageManager.getPackageInfo("com.avast.android.vpn", 0);
					if (info != null) {
						builder.setVpnVersion(ByteString.copyFromUtf8(info.versionName));

						// Here the caller's role decides first: a VPN caller sets 0x2000 or 0x1000
						// by premium state, and any other caller sets 0x4000 regardless of premium
						// state.
						productBitmap |= (isVpn ? (premium ? 0x2000 : 0x1000) : 0x4000);
					}
				} catch (PackageManager.NameNotFoundException nnfe) {}

				builder.setProductBitmap(productBitmap);
				DebugLog.debug("Product bitmap: " + String.format("%#010x", productBitmap));
			}

			// Each identifier comes from EditionProvider through ServiceLocator; the referrer
			// lookup also needs the context.
			builder.setClientId(ByteString.copyFromUtf8(ServiceLocator.getService(context, EditionProvider.class).getClientId()));
			builder.setPartnerId(ByteString.copyFromUtf8(ServiceLocator.getService(context, EditionProvider.class).getPartnerId()));
			builder.setReferrer(ByteString.copyFromUtf8(ServiceLocator.getService(context, EditionProvider.class).getReferrer(context)));

			String contextPackage = context.getPackageName();
			// A value separate from the installed bitmap: one bit for the calling app alone,
			// matching the bit the bitmap uses for that package, so an unrecognised package leaves
			// currentProduct unset.
			long productBitmap = 0;
			if ("com.avast.android.mobilesecurity".equals(contextPackage)) {
				productBitmap = (premium ? 2 : 1);
			} else if ("com.avast.android.antitheft".equals(contextPackage)) {
				productBitmap = (premium ? 0x20 : 0x10);
			} else if ("com.avast.android.at_play".equals(contextPackage)) {
				productBitmap = (premium ? 0x80 : 0x40);
			} else if ("com.avast.android.backup".equals(contextPackage)) {
				productBitmap = (premium ? 0x200 : 0x100);
			} else if ("com.avast.android.vpn".equals(contextPackage)) {
				productBitmap = (premium ? 0x2000 : 0x1000);
			}
			if (productBitmap != 0) {
				builder.setCurrentProduct(productBitmap);
			}
		}

		if (bundle != null) {
			String vpsVersion = bundle.getString("vps_version");
			if (vpsVersion != null) {
				builder.setVpsVersion(ByteString.copyFromUtf8(vpsVersion));
			}

			// -1 is the default that marks an absent key, so stored values become enum values only
			// when present.
			int updateResult = bundle.getInt("update_result", -1);
			if (updateResult != -1) {
				builder.setUpdateResult(UpdateResult.valueOf(updateResult));
			}

			int updateCheckResult = bundle.getInt("update_check_result", -1);
			if (updateCheckResult != -1) {
				builder.setUpdateCheckResult(UpdateCheckResult.valueOf(updateCheckResult));
			}
		}

		return builder;
	}

	private static void fillDeviceInfo(ProductInfoBuilder builder, Context context) {
		builder.setOsVersion(ByteString.copyFromUtf8(Build.VERSION.RELEASE));
		builder.setBuildId(ByteString.copyFromUtf8(Build.ID));
		builder.setBrand(ByteString.copyFromUtf8(Build.BRAND));
		builder.setManufacturer(ByteString.copyFromUtf8(Build.MANUFACTURER));
		// The locale is sent as its display name rendered in English, not as a language tag.
		builder.setLocale(ByteString.copyFromUtf8(Locale.getDefault().getDisplayName(Locale.US)));
		builder.setModel(ByteString.copyFromUtf8(Build.MODEL));

		if (context != null) {
			TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

			// The SIM operator is optional and is skipped when the telephony service or the
			// operator name is unavailable.
			if (telMgr != null && telMgr.getSimOperatorName() != null) {
				builder.setSimOperator(ByteString.copyFromUtf8(telMgr.getSimOperatorName()));
			}
		}
	}

	private static boolean isPremiumUser(Context context) {
		return ServiceLocator.getService(context, EditionProvider.class).isPremiumUser();
	}
}
