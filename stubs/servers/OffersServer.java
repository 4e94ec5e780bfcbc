/*
 * Each request to /offers has its raw query split and decoded, and the data file is loaded again
 * on every request, so edits show without a restart; the edition and promo code go to config,
 * which takes the comma-separated SKU list and has offer build one GoogleOffer per SKU from its
 * <sku>.* keys. An edition without an .offers key gets 404 with a text body. A malformed number or
 * enum name in the file throws from offer while the request is being handled.
 */
package servers;

import com.avast.client.api.proto.Feature;
import com.avast.client.api.proto.Product;
import com.avast.client.api.proto.PromotionInfoBuilder;
import com.avast.client.api.proto.PromotionInfo;
import com.avast.cloud.licensing.proto.OfferType;
import com.avast.cloud.licensing.proto.PaymentProvider;
import com.avast.cloud.licensing.proto.PaymentProviderType;
import com.avast.server.api.messages.VoucherError;
import com.avast.server.offers.proto.GoogleOffer;
import com.avast.server.offers.proto.GoogleOfferBuilder;
import com.avast.server.offers.proto.PrimaryOffer;
import com.avast.server.offers.proto.ServerConfigBuilder;
import com.avast.server.offers.proto.ServerConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Replacement for the offers server (url.offers), which can't be had: GET /offers?edition=&amp;language=&amp;promoCode=
 * answers a ServerConfig made from the data file offers.properties (system property offers.data, default
 * stubs/servers/offers.properties): the edition's offer id, primary offer and offers, each offer's presentation
 * from &lt;sku&gt;.* keys. A promo code selects the offers listed under promo.&lt;code&gt;; a code the file does not
 * list is refused (VOUCHER_CODE_UNKNOWN) and the edition's offers are sent.
 */
public class OffersServer {

	/** Starts the server on 127.0.0.1 and an ephemeral port; returns the URL of the offers. */
	public static String start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/offers", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> query = new HashMap<String, String>();
				String raw = exchange.getRequestURI().getRawQuery();
				for (String pair : raw == null ? new String[0] : raw.split("&")) {
					int eq = pair.indexOf('=');
					if (eq > 0) {
						query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
					}
				}
				Properties data = new Properties();
				InputStream in = new FileInputStream(System.getProperty("offers.data", "stubs/servers/offers.properties"));
				try {
					data.load(in);
				} finally {
					in.close();
				}
				String edition = query.get("edition");
				byte[] body;
				int status = 200;
				if (edition == null || data.getProperty(edition + ".offers") == null) {
					status = 404;
					body = ("No offers for edition " + edition).getBytes("UTF-8");
				} else {
					body = config(data, edition, query.get("promoCode")).toByteArray();
				}
				exchange.sendResponseHeaders(status, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/offers";
	}

	static ServerConfig config(Properties data, String edition, String promoCode) {
		ServerConfigBuilder config = ServerConfig.newBuilder();
		String offers = data.getProperty(edition + ".offers");
		if (promoCode != null) {
			String promo = data.getProperty("promo." + promoCode);
			if (promo != null) {
				offers = promo;
			} else {
				config.setVoucherError(VoucherError.VOUCHER_CODE_UNKNOWN);
				config.setVoucherErrorMessage("Unknown code " + promoCode);
			}
		}
		if (data.getProperty(edition + ".offerId") != null) {
			config.setOfferId(data.getProperty(edition + ".offerId"));
		}
		if (data.getProperty(edition + ".primary") != null) {
			config.setPrimaryOffer(PrimaryOffer.newBuilder().setSku(data.getProperty(edition + ".primary")).build());
		}
		for (String sku : offers.split(",")) {
			config.addOffers(offer(data, sku.trim()));
		}
		return config.build();
	}

	static GoogleOffer offer(Properties data, String sku) {
		PromotionInfoBuilder info = PromotionInfo.newBuilder()
				.setType(OfferType.valueOf(data.getProperty(sku + ".type", "ONE_TIME")))
				.setProduct(Product.newBuilder().setName(data.getProperty(sku + ".product", sku)).build())
				.setRating(Float.parseFloat(data.getProperty(sku + ".rating", "0")));
		if (data.getProperty(sku + ".header") != null) {
			info.setShowHeader(true).setHeader(data.getProperty(sku + ".header"));
		}
		if (data.getProperty(sku + ".limit") != null) {
			info.setLimit(Integer.parseInt(data.getProperty(sku + ".limit")));
		}
		String[] texts = {"subtitle", "footer", "footnote", "imageUrl", "payload", "groupTitle", "descriptionUrl"};
		for (String key : texts) {
			String value = data.getProperty(sku + "." + key);
			if (value == null) {
				continue;
			}
			if (key.equals("subtitle")) info.setSubtitle(value);
			else if (key.equals("footer")) info.setFooter(value);
			else if (key.equals("footnote")) info.setFootnote(value);
			else if (key.equals("imageUrl")) info.setImageUrl(value);
			else if (key.equals("payload")) info.setPayload(value);
			else if (key.equals("groupTitle")) info.setGroupTitle(value);
			else info.setDescriptionUrl(value);
		}
		// providers: id:name:type, comma-separated
		for (String provider : data.getProperty(sku + ".providers", "").split(",")) {
			String[] p = provider.split(":");
			if (p.length == 3) {
				info.addPaymentProviders(PaymentProvider.newBuilder().setId(Integer.parseInt(p[0].trim())).setName(p[1])
						.setType(PaymentProviderType.valueOf(p[2].trim())).build());
			}
		}
		GoogleOfferBuilder offer = GoogleOffer.newBuilder().setSku(sku).setInfo(info.build());
		for (String feature : data.getProperty(sku + ".features", "").split(",")) {
			if (feature.trim().length() > 0) {
				offer.addFeatures(Feature.newBuilder().setName(feature.trim()).build());
			}
		}
		return offer.build();
	}
}
