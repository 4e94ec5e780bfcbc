package com.avast.license;

import com.avast.license.proto.SecondarySection;
import com.avast.license.proto.ShepherdConfig;
import com.avast.license.proto.TertiarySection;

/**
 * The remote config that applies before any has been fetched: both sections at their defaults.
 */
public class ShepherdDefaults {

	public static ShepherdConfig createDefaultConfig() {
		return ShepherdConfig.newBuilder().setSecondarySection(SecondarySection.getDefaultInstance())
				.setTertiarySection(TertiarySection.getDefaultInstance()).build();
	}
}
