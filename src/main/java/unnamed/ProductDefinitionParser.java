/*
 * Reads a productDefinition element into a ProductDefinition, converting the type word to a number
 * and collecting nested restrictions through parseRestrictions. Each restriction element there
 * goes to RestrictionParser, whose null results for unrecognised types are dropped, so the list
 * holds only known restrictions. The ProductDefinition constructor then rejects a missing id,
 * name, description, type or permissions.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a product definition using the XmlModelParser framework.
 */
public final class ProductDefinitionParser extends XmlModelParser {

    /**
     * Constructs a ProductDefinitionParser.
     */
    public ProductDefinitionParser() {
        super(ProductDefinition.class);
    }

    /**
     * Called while on the restrictions start tag; reads until the closing restrictions tag or end
     * of document, and returns a list that may be empty but is never null.
     */
    private List<Restriction> parseRestrictions(XmlPullParser xppType) throws IOException, XmlPullParserException, XmlParseException {
        List<Restriction> restrictions = new ArrayList<Restriction>();
        boolean finished = false;
        // One RestrictionParser is reused for every entry in the list.
        RestrictionParser restrictionParser = new RestrictionParser();

        while (!finished && (xppType.next() != XmlPullParser.END_DOCUMENT)) {
            switch (xppType.getEventType()) {
                case XmlPullParser.START_TAG: {
                    String tagName = xppType.getName();
                    if ("restriction".equals(tagName)) {
                        Restriction restriction = (Restriction) restrictionParser.parse(xppType);
                        // Unknown restriction types come back as null and are left out; for
                        // example, three entries with one unknown type yield a two-element list.
                        if (restriction != null) {
                            restrictions.add(restriction);
                        }
                    } else {
                        skipTag(xppType, tagName);
                    }
                } break;

                case XmlPullParser.END_TAG:
                    if ("restrictions".equals(xppType.getName())) {
                        finished = true;
                    }
                    break;
            }
        }
        return restrictions;
    }

    /**
     * Parses a <productDefinition> tag and its children.
     * @param xppType XmlPullParser object to read from
     * @return the parsed ProductDefinition object
     * @throws java.io.IOException if a read error occurs
     * @throws org.xmlpull.v1.XmlPullParserException if a parsing error occurs
     * @throws XmlParseException if a model integrity error occurs
     */
    @Override
    protected final Object parseModel(XmlPullParser xppType) throws IOException, XmlPullParserException, XmlParseException {
        Long id = null;
        String name = null;
        // -1 marks a missing type element, which the constructor rejects because it accepts only 1
        // to 4.
        int type = -1;
        String description = null;
        Integer permissions = null;
        boolean finished = false;
        // Starts as an empty list, so a definition without a restrictions element still passes the
        // constructor's non-null check.
        List<Restriction> restrictions = new ArrayList<Restriction>();

        xppType.require(XmlPullParser.START_TAG, null, "productDefinition");

        while (!finished && (xppType.next() != XmlPullParser.END_DOCUMENT)) {
            switch (xppType.getEventType()) {
                case XmlPullParser.START_TAG: {
                    String tagName = xppType.getName();

                    if ("id".equals(tagName)) {
                        id = XmlUtils.parseLong(xppType.nextText(), "Id");
                    } else if ("name".equals(tagName)) {
                        name = xppType.nextText();
                    } else if ("type".equals(tagName)) {
                        String typeText = xppType.nextText();
                        // Type words match case-insensitively: fixed is 1, managed 2, perpetual 3
                        // and trial 4; any other word throws IllegalArgumentException.
                        if ("fixed".equalsIgnoreCase(typeText)) {
                            type = 1;
                        } else if ("managed".equalsIgnoreCase(typeText)) {
                            type = 2;
                        } else if ("perpetual".equalsIgnoreCase(typeText)) {
                            type = 3;
                        } else if ("trial".equalsIgnoreCase(typeText)) {
                            type = 4;

                        } else {
                            throw new IllegalArgumentException ("Product definition type must be one of fixed, managed, perpetual or trial, got '" + typeText + "'");
                        }
                    }else if ("description".equals(tagName)) {
                        description = xppType.nextText();
                    }else if ("permissions".equals(tagName)) {
                        // Permissions form a bitmask; isPermitted tests bit 0, so 5 is permitted
                        // and 4 is not.
                        permissions = XmlUtils.parseInteger(xppType.nextText(), "Permissions");
                    } else if ("restrictions".equals(tagName)) {
                        // parseRestrictions stops on the closing restrictions tag, so the outer
                        // loop continues with the next sibling.
                        restrictions = parseRestrictions(xppType);
                    } else {
                        skipTag(xppType, tagName);
                    }
                } break;

                case XmlPullParser.END_TAG:
                    if ("productDefinition".equals(xppType.getName())) {
                        finished = true;
                    }
                    break;
            }
        }
        // An empty name or description fails here, as well as a null one.
        return new ProductDefinition(id, name, type, description, restrictions, permissions);
    }
}
