/*
 * Parses a products document into a ProductList. It hands each product element to one shared
 * ProductParser and reads past or skips application name, description and unknown elements.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ProductsParser extends XmlModelParser {

	private ProductParser productParser;

	public ProductsParser() {
		super(ProductList.class);
		this.productParser = new ProductParser();
	}

	@Override
	protected final Object parseModel(XmlPullParser parser) throws IOException, XmlPullParserException, XmlParseException {
		boolean done = false;
		List<AvailableProduct> products = new ArrayList<AvailableProduct>();
		// A null name accepts any root start tag; the loop ends at a closing products tag or the
		// end of the document.
		parser.require(XmlPullParser.START_TAG, null, null);
		while (!done) {
			switch (parser.next()) {
			case XmlPullParser.START_TAG:
				final String tagName = parser.getName();
				if ("product".equals(tagName)) {
					products.add((AvailableProduct) productParser.parse(parser));
				} else if ("applicationName".equals(tagName)) {
					parser.nextText();
				} else if ("applicationDescription".equals(tagName)) {
					parser.nextText();
				} else {
					this.skipTag(parser, tagName);
				}
				break;
			case XmlPullParser.END_TAG:
				done = "products".equals(parser.getName());
				break;
			case XmlPullParser.END_DOCUMENT:
				done = true;
				break;
			default:
				break;
			}
		}
		// When no product element appears the list is empty, which LicenseEnforcer records as
		// noProducts.
		return new ProductList(products);
	}

}
