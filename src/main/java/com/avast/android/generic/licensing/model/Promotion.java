/*
 * Builds a display-ready offer from a server PromotionInfo and store SkuDetails. Price, ID, title
 * and description come from the store details, while type, payload, texts, payment providers,
 * rating, limit and image URL come from the promotion. Optional protobuf fields are read only when
 * their has-method is true; otherwise they stay null. The constructor returns only after the image
 * download call returns, and scaledImage later shrinks that bitmap to a requested height.
 */
package com.avast.android.generic.licensing.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.avast.android.generic.internet.ImageDownloader;
import com.avast.android.generic.util.AppLog;
import com.avast.client.api.proto.Feature;
import com.avast.client.api.proto.Product;
import com.avast.client.api.proto.PromotionInfo;
import com.avast.cloud.licensing.proto.OfferType;
import com.avast.cloud.licensing.proto.PaymentProvider;

import java.util.List;

public class Promotion {
	
	private float rating;
	private OfferType type;
	private String id;
	private float priceValue;
	private String payload;
	private String groupTitle;
	private String descriptionUrl;
	private List<PaymentProvider> paymentProviders;
	private Product product;
	private String description;
	private String price;
	private String title;
	/**
	 * False unless the promotion sets showHeader to true; header is read only when this is true.
	 */
	private boolean hasHeader;
	private String header;
	private String subtitle;
	private String footer;
	private String footnote;
	private String imageUrl;
	private Bitmap image;
	/**
	 * Boxed so that an absent limit is null instead of 0.
	 */
	private Integer limit;
	private List<Feature> features;
	
	public Promotion(Context context, PromotionInfo info, SkuDetails details, List<Feature> features) {
		type = info.getType();
		
		product = info.getProduct();
		description = details.getDescription();
		price = details.getPrice();
		id = details.getProductId();
		priceValue = details.getPriceValue();
		payload = info.hasPayload() ? info.getPayload() : null;
		groupTitle = info.hasGroupTitle() ? info.getGroupTitle() : null;
		descriptionUrl = info.hasDescriptionUrl() ? info.getDescriptionUrl() : null;
		paymentProviders = info.getPaymentProvidersList();
		setRating(info.getRating());

		title = details.getTitle();

		// Cuts at the first " (": "Pro Plan (Some App)" becomes "Pro Plan", and "A (b) (c)"
		// becomes "A".
		if (title.indexOf(" (") > -1) {
			title = title.substring(0, title.indexOf(" ("));
		}
		
		// An empty or null store description falls back to the already shortened title.
		if (TextUtils.isEmpty(description)) {
			description = title;
		}
		
		hasHeader = info.hasShowHeader() ? info.getShowHeader() : false;
		
		if (hasHeader) {
			// With showHeader true but no header field, header stays null.
			header = info.hasHeader() ? info.getHeader() : null; 
		}
		
		subtitle = info.hasSubtitle() ? info.getSubtitle() : null;
		
		footer = info.hasFooter() ? info.getFooter() : null; 
		
		footnote = info.hasFootnote() ? info.getFootnote() : null;
		
		imageUrl = info.hasImageUrl() ? info.getImageUrl() : null;
		
		limit = info.hasLimit() ? info.getLimit() : null;
		
		this.features = features;
		
		// Runs last, after imageUrl is set.
		loadImage(context);
	}

	/**
	 * Returns null when there is no image or the image is not taller than height. For example, a
	 * 300×120 bitmap with height 60 scales by 0.5 to 150×60.
	 */
	public Drawable scaledImage(Context context, int height) {
		Drawable drawable = null;
		
		// resize if too big
		if (image != null) {
			int oldH = image.getHeight();
			int oldW = image.getWidth();
			
			if (oldH > height) {
				Resources r = context.getResources();
				// Width keeps the aspect ratio, is computed in double and truncated to int;
				// scaling uses no filtering.
				Bitmap scaled = Bitmap.createScaledBitmap(image, (int) (oldW * ((double) height / oldH)), height, false);
				drawable = new BitmapDrawable(r, scaled);
			}
		}
		return drawable;
	}
	
	private void loadImage(Context context) {
		// Downloads only when no bitmap is held and a URL exists.
		if (image == null && !TextUtils.isEmpty(imageUrl)) {
			// download image
			try {
				image = ImageDownloader.downloadBitmap(context, imageUrl);
			} catch (Exception e) {
				// Any failure leaves image null, so scaledImage returns null for this offer.
				AppLog.log("AvastGenericLic", "Can not download advertising image, skipping", e);
				// image is null, so don't show it
				image = null;
			}
		}
	}
	
	public OfferType getType() {
		return type;
	}

	/**
	 * @return the store's product id (sku)
	 */
	public String getId() {
		return id;
	}

	public float getPriceValue() {
		return priceValue;
	}

	public String getPayload() {
		return payload;
	}

	/**
	 * @return the details shown under the offer: the store's description
	 */
	public String getDetails() {
		// Same value as getDescription, which holds the title when the store description was
		// empty.
		return description;
	}

	public String getGroupTitle() {
		return groupTitle;
	}

	public String getDescriptionUrl() {
		return descriptionUrl;
	}

	public List<PaymentProvider> getPaymentProviders() {
		return paymentProviders;
	}

	public Product getProduct() {
		return product;
	}

	public String getDescription() {
		return description;
	}

	public String getPrice() {
		return price;
	}

	public String getTitle() {
		return title;
	}
	
	public String getHeader() {
		return header;
	}
	
	public String getSubtitle() {
		return subtitle;
	}

	public String getFootnote() {
		return footnote;
	}

	public float getRating() {
		return rating;
	}

	public void setRating(float rating) {
		this.rating = rating;
	}

	public List<Feature> getFeatures() {
		return features;
	}

	public String getFooter() {
		return footer;
	}
}
