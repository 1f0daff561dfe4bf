/*
 * Stand-in for the host framework's WordML model (not the real framework): the document
 * properties w:docPr.
 */
package brisaren.op.wordml.model.element;

import brisaren.op.common.model.element.Element;

public class DocPr extends Element {

    public DocPr(org.w3c.dom.Element node) {
        super(node);
    }

    /** The w:attachedTemplate property; null when the document has none. */
    public AttachedTemplate getAttachedTemplate() {
        org.w3c.dom.Element template = findChild("attachedTemplate");
        return template == null ? null : new AttachedTemplate(template);
    }
}
