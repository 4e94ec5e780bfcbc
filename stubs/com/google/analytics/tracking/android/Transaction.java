/*
 * Stand-in for Google Analytics v2's e-commerce Transaction and its Item, with the builders that
 * the app calls. Amounts are in micros.
 */
package com.google.analytics.tracking.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a transaction and its items only so that toString can put them on one log line, items in
 * the order addItem received them; unlike the library's classes, this stub has no getters, so the
 * values are read nowhere else.
 */
public class Transaction {

	private final String orderId;
	private final long totalCostInMicros;
	private String affiliation;
	private long shippingCostInMicros;
	private long totalTaxInMicros;
	private final List<Item> items = new ArrayList<Item>();

	private Transaction(Builder b) {
		orderId = b.orderId;
		totalCostInMicros = b.totalCostInMicros;
		affiliation = b.affiliation;
		shippingCostInMicros = b.shippingCostInMicros;
		totalTaxInMicros = b.totalTaxInMicros;
	}

	public void addItem(Item item) {
		items.add(item);
	}

	@Override
	public String toString() {
		return orderId + " " + affiliation + " total=" + totalCostInMicros + " shipping=" + shippingCostInMicros
				+ " tax=" + totalTaxInMicros + " items=" + items;
	}

	public static class Builder {
		final String orderId;
		final long totalCostInMicros;
		String affiliation;
		long shippingCostInMicros;
		long totalTaxInMicros;

		public Builder(String orderId, long totalCostInMicros) {
			this.orderId = orderId;
			this.totalCostInMicros = totalCostInMicros;
		}

		public Builder setAffiliation(String affiliation) {
			this.affiliation = affiliation;
			return this;
		}

		public Builder setShippingCostInMicros(long micros) {
			shippingCostInMicros = micros;
			return this;
		}

		public Builder setTotalTaxInMicros(long micros) {
			totalTaxInMicros = micros;
			return this;
		}

		public Transaction build() {
			return new Transaction(this);
		}
	}

	public static class Item {
		final String sku;
		final String name;
		final long priceInMicros;
		final long quantity;
		String productCategory;

		private Item(Builder b) {
			sku = b.sku;
			name = b.name;
			priceInMicros = b.priceInMicros;
			quantity = b.quantity;
			productCategory = b.productCategory;
		}

		@Override
		public String toString() {
			return sku + " " + name + " " + productCategory + " " + quantity + "x" + priceInMicros;
		}

		public static class Builder {
			final String sku;
			final String name;
			final long priceInMicros;
			final long quantity;
			String productCategory;

			public Builder(String sku, String name, long priceInMicros, long quantity) {
				this.sku = sku;
				this.name = name;
				this.priceInMicros = priceInMicros;
				this.quantity = quantity;
			}

			public Builder setProductCategory(String category) {
				productCategory = category;
				return this;
			}

			public Item build() {
				return new Item(this);
			}
		}
	}
}
