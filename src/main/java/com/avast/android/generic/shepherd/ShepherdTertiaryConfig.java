/*
 * Keeps the latest tertiary section from a ShepherdConfig; a null config or one without the
 * section leaves the stored value in place.
 */
package com.avast.android.generic.shepherd;

import com.avast.license.proto.ShepherdConfig;
import com.avast.license.proto.TertiarySection;

public final class ShepherdTertiaryConfig {

	private TertiarySection tertiaryValue;

	protected void update(ShepherdConfig backendConfigData) {
		applyConfig(backendConfigData);
	}

	private void applyConfig(ShepherdConfig backendConfigData) {
		if (backendConfigData != null && backendConfigData.hasTertiarySection()) {
			tertiaryValue = backendConfigData.getTertiarySection();
		}
	}
}
