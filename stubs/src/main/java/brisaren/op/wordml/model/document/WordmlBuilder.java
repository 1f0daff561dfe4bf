/*
 * Stand-in for the host framework's WordML reader (not the real framework): parses a
 * WordprocessingML 2003 XML document with the JDK's DOM.
 */
package brisaren.op.wordml.model.document;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class WordmlBuilder {

    /** The document read from the stream; throws when it is not XML. */
    public static WordmlDocument getDocument(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return new WordmlDocument(factory.newDocumentBuilder().parse(in));
    }
}
