/*
 * Reads a license element from a pull parser into a License2, one child element at a time. Simple
 * children are read as text and converted through XmlUtils, nested product definition, customer
 * and device elements go to their own parsers, and a few known elements are read and dropped.
 * Collection stops at the closing license tag or at end of document, and License2's constructor
 * then enforces the required fields and the status range.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a license definition using the XmlModelParser framework.
 */
public final class LicenseParser extends XmlModelParser {

    /**
     * Constructs a LicenseParser.
     */
    public LicenseParser() {
        super(License2.class);
    }

    /**
     * Parses a <license> tag and its children.
     * @param xppType XmlPullParser object to read from
     * @return the parsed License object
     * @throws java.io.IOException if a read error occurs
     * @throws org.xmlpull.v1.XmlPullParserException if a parsing error occurs
     * @throws XmlParseException if a model integrity error occurs
     */
    @Override
    protected final Object parseModel(XmlPullParser xppType) throws IOException, XmlPullParserException, XmlParseException {
        Long id = null;
        // -1 marks a missing status element; License2 rejects anything outside 1 to 4, so a
        // license without a status fails at construction.
        int status = -1;
        Date expirationDate = null;
        ProductDefinition productDefinition = null;
        CustomerInfo customer = null;
        DeviceCredentials device = null;
        Date creationDate = null;
        Date lastModificationDate=null;
        String salt=null;
        String serverId=null;
        boolean finished = false;

        // The caller must leave the parser on the license start tag, or require throws
        // XmlPullParserException.
        xppType.require(XmlPullParser.START_TAG, null, "license");

        // Each nextText call leaves the parser on the child's end tag, which the next loop step
        // moves past, so only the closing license tag ends the loop.
        while (!finished && (xppType.next() != XmlPullParser.END_DOCUMENT)) {
            switch (xppType.getEventType()) {

                case XmlPullParser.START_TAG: {
                    // Found start tag, parse its value
                    String tagName = xppType.getName();
                    if ("id".equals(tagName)) {
                        id = XmlUtils.parseLong(xppType.nextText(), "ID");
                    } else if ("status".equals(tagName)) {
                        String statusString = xppType.nextText();
                        // Status words match case-insensitively and map active to 1, inactive to
                        // 2, revoked to 3 and expired to 4; License2.isExpiredAt treats 4 as
                        // expired whatever the dates.
                        if ("active".equalsIgnoreCase(statusString)) {
                            status = 1;
                        } else if ("inactive".equalsIgnoreCase(statusString)) {
                            status = 2;
                        }else if ("revoked".equalsIgnoreCase(statusString)) {
                            status = 3;
                        }else if("expired".equalsIgnoreCase(statusString)){
                            status = 4;
                        }else {
                            // Unknown status text aborts parsing with IllegalArgumentException,
                            // not XmlParseException.
                            throw new IllegalArgumentException ("License status must be one of active, inactive, revoked or expired, got '" + statusString+ "'");
                        }
                    }  else if ("creationdate".equals(tagName)) {
                        creationDate = XmlUtils.parseDate(xppType.nextText(), "Creation date");
                    }else if ("expirationdate".equals(tagName)) {
                        expirationDate = XmlUtils.parseDate(xppType.nextText(), "Expiration date");
                    }
                    else if ("productDefinition".equals(tagName)) {
                        // Each nested parser is created for this element and handed the same pull
                        // parser, still positioned on the child's start tag.
                        ProductDefinitionParser productDefinitionParser = new ProductDefinitionParser();
                        productDefinition = (ProductDefinition) productDefinitionParser.parse (xppType);
                    } else if ("customer".equals(tagName)) {
                        CustomerParser customerParser = new CustomerParser();
                        customer = (CustomerInfo) customerParser.parse(xppType);
                    } else if ("device".equals(tagName)) {
                        DeviceParser deviceParser = new DeviceParser();
                        device = (DeviceCredentials) deviceParser.parse(xppType);
                    } else if ("lastmodificationdate".equals(tagName)) {
                        lastModificationDate = XmlUtils.parseDate(xppType.nextText(), "Last modification date");
                    } else if ("activationdate".equals(tagName)) {
                    	// Parsed but not used
                    	XmlUtils.parseDate(xppType.nextText(), "Activation date");
                    }else if ("hasProductChanges".equals(tagName)) {
                    	// Parsed but not used
                    	XmlUtils.parseBoolean(xppType.nextText());
                    }else if ("hasUpgrades".equals(tagName)) {
                    	// Parsed but not used
                    	XmlUtils.parseBoolean(xppType.nextText());
                    }else if ("salt".equals(tagName)) {
                    	salt= xppType.nextText();

                    } else if ("serverId".equals(tagName)) {
                    	serverId= xppType.nextText();
                    } else if ("activationCode".equals(tagName)) {
                    	// The activation code text is consumed and discarded, so the loop resumes
                    	// after its end tag.
                    	xppType.nextText();
                    }else {
                        // Unrecognised elements are passed by name to the base class's skipTag.
                        skipTag(xppType, tagName);
                    }
                } break;

                case XmlPullParser.END_TAG:
                    if ("license".equals(xppType.getName())) {
                        finished = true;
                    }
                    break;
            }
        }

        // A missing id, product definition, customer, device, creation or modification date, or
        // salt makes this constructor throw IllegalArgumentException; the expiration date and
        // server id may stay null.
        return new License2(id, status, expirationDate, productDefinition, customer, device, creationDate, lastModificationDate, salt, serverId);
    }
}
