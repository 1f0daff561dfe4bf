/*
 * Stand-in for the host framework's WordML document (not the real framework): a WordprocessingML
 * 2003 document over the JDK's DOM, whose merge fields can be filled and which can be written
 * back as XML.
 */
package brisaren.op.wordml.model.document;

import brisaren.op.common.merge.IMergingContainer;
import brisaren.op.wordml.model.element.WordDocument;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WordmlDocument {

    private final Document document;

    WordmlDocument(Document document) {
        this.document = document;
    }

    /** The root element w:wordDocument. */
    public WordDocument getRootElement() {
        return new WordDocument(document.getDocumentElement());
    }

    /**
     * Fills the merge fields {@code <w:fldSimple w:instr=" MERGEFIELD NAME ">} whose name, upper-cased,
     * the container holds: the field gives way to its runs, the text of which becomes the value. A
     * field in a table row whose key is multi-row makes that row repeat once per value, the n-th row
     * taking the n-th value of each multi-row key of the row. Elsewhere a multi-row key gives its
     * values joined by ", ". A field the container does not hold stays as it is.
     */
    public void mergeDocument(IMergingContainer container) {
        String w = document.getDocumentElement().getNamespaceURI();
        // Rows from last to first, so that a nested row is repeated before the row holding it.
        List<Element> rows = elements(document, w, "tr");
        for (int i = rows.size() - 1; i >= 0; i--) {
            mergeRow(rows.get(i), container, w);
        }
        for (Element field : elements(document, w, "fldSimple")) {
            String name = fieldName(field, w);
            if (name != null && container.containsKey(name)) {
                String value;
                if (container.isMultiRow(name)) {
                    StringBuilder joined = new StringBuilder();
                    for (Iterator it = container.getFieldValues(name).iterator(); it.hasNext();) {
                        joined.append(joined.length() == 0 ? "" : ", ").append(text(it.next()));
                    }
                    value = joined.toString();
                } else {
                    value = text(container.getFieldValue(name));
                }
                fill(field, value, w);
            }
        }
    }

    /** The document as XML, UTF-8. */
    public String toXml() {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(document), new StreamResult(out));
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void mergeRow(Element row, IMergingContainer container, String w) {
        int count = -1;
        for (Element field : elements(row, w, "fldSimple")) {
            String name = fieldName(field, w);
            if (name != null && container.containsKey(name) && container.isMultiRow(name)) {
                count = Math.max(count, container.getFieldValues(name).size());
            }
        }
        if (count < 0) {
            return;
        }
        for (int line = 0; line < count; line++) {
            Element copy = (Element) row.cloneNode(true);
            for (Element field : elements(copy, w, "fldSimple")) {
                String name = fieldName(field, w);
                if (name != null && container.containsKey(name)) {
                    if (container.isMultiRow(name)) {
                        Object[] values = container.getFieldValues(name).toArray();
                        fill(field, line < values.length ? text(values[line]) : "", w);
                    } else {
                        fill(field, text(container.getFieldValue(name)), w);
                    }
                }
            }
            row.getParentNode().insertBefore(copy, row);
        }
        row.getParentNode().removeChild(row);
    }

    /** The upper-cased name of a MERGEFIELD field, null for any other field. */
    private static String fieldName(Element field, String w) {
        String[] words = field.getAttributeNS(w, "instr").trim().split("\\s+");
        if (words.length < 2 || !"MERGEFIELD".equalsIgnoreCase(words[0])) {
            return null;
        }
        return words[1].replace("\"", "").toUpperCase();
    }

    /** Replaces the field by its runs, the first text of which becomes the value and the others go. */
    private void fill(Element field, String value, String w) {
        String prefix = field.getPrefix() == null ? "" : field.getPrefix() + ":";
        List<Element> runs = new ArrayList<Element>();
        for (Node child = field.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && "r".equals(child.getLocalName()) && w.equals(child.getNamespaceURI())) {
                runs.add((Element) child);
            }
        }
        if (runs.isEmpty()) {
            runs.add((Element) field.appendChild(document.createElementNS(w, prefix + "r")));
        }
        Element firstText = null;
        for (Element run : runs) {
            for (Element t : elements(run, w, "t")) {
                if (firstText == null) {
                    firstText = t;
                } else {
                    t.getParentNode().removeChild(t);
                }
            }
        }
        if (firstText == null) {
            firstText = (Element) runs.get(0).appendChild(document.createElementNS(w, prefix + "t"));
        }
        firstText.setTextContent(value);
        for (Element run : runs) {
            field.getParentNode().insertBefore(run, field);
        }
        field.getParentNode().removeChild(field);
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    /** The elements of that name under a node, in document order, as a list that does not change. */
    private static List<Element> elements(Node under, String w, String localName) {
        NodeList found = under instanceof Document ? ((Document) under).getElementsByTagNameNS(w, localName)
                : ((Element) under).getElementsByTagNameNS(w, localName);
        List<Element> list = new ArrayList<Element>();
        for (int i = 0; i < found.getLength(); i++) {
            list.add((Element) found.item(i));
        }
        return list;
    }
}
