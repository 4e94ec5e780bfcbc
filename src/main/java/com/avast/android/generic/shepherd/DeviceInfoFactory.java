package com.avast.android.generic.shepherd;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.avast.android.generic.EditionProvider;
import com.avast.license.proto.InstallationInfo;
import com.avast.license.proto.InstallationInfoBuilder;
import com.google.protobuf.ByteString;

/**
 * Describes this installation for the config server and the crash reports: the product given to
 * ShepherdState.init, the package, its version code, the SDK level and the stored tags.
 */
class DeviceInfoFactory {

	static InstallationInfo create(Context context, EditionProvider settings) {
		final InstallationInfoBuilder info = InstallationInfo.newBuilder();
		if (ShepherdState.getProduct() != null) {
			info.setProduct(ShepherdState.getProduct().getApiProduct());
		}
		info.setPackageName(ByteString.copyFromUtf8(context.getPackageName()));
		try {
			info.setVersionCode(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			// no version to tell
		}
		info.setSdkVersion(Build.VERSION.SDK_INT);
		for (String tag : settings.getTags()) {
			info.addTags(ByteString.copyFromUtf8(tag));
		}
		return info.build();
	}
}
