package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlSerializer;

/**
 * Object that can be serialized to XML with the XML pull serializer.
 */
public interface XmlWritable {

    /**
     * Write all data in the object to the provided serializer.
     *
     * @param output the output writer
     */
    public void writeXml(XmlSerializer output) throws IOException;
}
