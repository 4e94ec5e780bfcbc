/*
 * Maps each product to its backend ProductType and builds a reverse lookup from ProductType to
 * entry when the enum class loads.
 */
package com.avast.android.generic.shepherd;

import com.avast.license.proto.ProductType;

import java.util.EnumSet;
import java.util.HashMap;

public enum ShepherdProduct {
	MOBILE_SECURITY(ProductType.AMS),
	ANTI_THEFT(ProductType.AAT),
	BACKUP(ProductType.ABCK),
	SECURELINE(ProductType.ASL);

	private static final HashMap<ProductType, ShepherdProduct> productsByApiType = new HashMap<ProductType, ShepherdProduct>();
	private final ProductType apiProduct;

	static {
		// Enum constants are constructed before this static block runs, so every entry's API
		// product is already set here.
		for (ShepherdProduct entry : EnumSet.allOf(ShepherdProduct.class)) {
			productsByApiType.put(entry.getApiProduct(), entry);
		}
	}

	ShepherdProduct(ProductType backendProduct) {
		this.apiProduct = backendProduct;
	}

	public final ProductType getApiProduct() {
		return apiProduct;
	}
}
