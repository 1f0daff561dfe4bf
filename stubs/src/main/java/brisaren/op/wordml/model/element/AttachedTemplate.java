/*
 * Stand-in for the host framework's WordML model (not the real framework): the w:attachedTemplate
 * property, the template the document is attached to.
 */
package brisaren.op.wordml.model.element;

import brisaren.op.common.model.element.Element;
import brisaren.op.wordml.types.StringType;

public class AttachedTemplate extends Element {

    public AttachedTemplate(org.w3c.dom.Element node) {
        super(node);
    }

    /** Sets the w:val attribute. */
    public void setVal(StringType val) {
        String prefix = node.getPrefix() == null ? "w" : node.getPrefix();
        node.setAttributeNS(node.getNamespaceURI(), prefix + ":val", val.getValue());
    }
}
