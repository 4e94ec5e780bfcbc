/*
 * Keeps the latest secondary section from a ShepherdConfig; a null config or one without the
 * section leaves the stored value in place.
 */
package com.avast.android.generic.shepherd;

import com.avast.license.proto.SecondarySection;
import com.avast.license.proto.ShepherdConfig;

public final class ShepherdSecondaryConfig {

	private SecondarySection sectionValue;

	protected void update(ShepherdConfig backendConfigData) {
		applyConfig(backendConfigData);
	}

	private void applyConfig(ShepherdConfig backendConfigData) {
		if (backendConfigData != null && backendConfigData.hasSecondarySection()) {
			sectionValue = backendConfigData.getSecondarySection();
		}
	}
}
