/*
 * Stand-in for the host framework's WordML model (not the real framework): the root element
 * w:wordDocument of a WordprocessingML 2003 document.
 */
package brisaren.op.wordml.model.element;

import brisaren.op.common.model.element.Element;

public class WordDocument extends Element {

    public WordDocument(org.w3c.dom.Element node) {
        super(node);
    }

    /** The document properties w:docPr; null when the document has none. */
    public DocPr getDocPr() {
        org.w3c.dom.Element docPr = findChild("docPr");
        return docPr == null ? null : new DocPr(docPr);
    }
}
