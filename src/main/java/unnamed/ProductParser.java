/*
 * Reads one product element into an AvailableProduct, collecting name, description, formatted
 * price and type until the closing product tag or the end of the document; ProductsParser calls it
 * for each product.
 */
package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ProductParser extends XmlModelParser {

	public ProductParser() {
		super(AvailableProduct.class);
	}
	
	/** Parse a product element from the stream. */
	private AvailableProduct parseProduct(final XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, null, "product");
		String name = null;
		String description = null;
		String formattedPrice = null;
		// Type stays UNDEFINED when its element is missing or its text matches no constant, and
		// ResponseHandler then leaves that product out of the purchasable list.
		ProductType type = ProductType.UNDEFINED;
		boolean done = false;
		while (!done && parser.next() != XmlPullParser.END_DOCUMENT) {
			switch (parser.getEventType()) {
			case XmlPullParser.START_TAG:
				final String tag = parser.getName();
				if ("name".equals(tag)) {
					name = parser.nextText();
				} else if ("description".equals(tag)) {
					description = parser.nextText();
				} else if ("formattedPrice".equals(tag)) {
					formattedPrice = parser.nextText();
				} else if ("type".equals(tag)) {
					try {
						// Enum valueOf is case-sensitive, so TRIAL is accepted but trial keeps the
						// earlier type.
						type = ProductType.valueOf(parser.nextText());
					} catch (IllegalArgumentException e) {
						// unknown type, keep the previous one
					}
				} else {
					this.skipTag(parser, tag);
				}
				break;
			case XmlPullParser.END_TAG:
				// A nested end tag with another name leaves done false, so only the product's own
				// closing tag stops the loop.
				done = "product".equals(parser.getName());
				break;
			default:
				break;
			}
		}
		return new AvailableProduct(description, formattedPrice, name, type);
	}

	@Override
	protected final Object parseModel(final XmlPullParser parser) throws IOException, XmlPullParserException {
		return parseProduct(parser);
	}

}
