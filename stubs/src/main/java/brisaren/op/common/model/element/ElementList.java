/*
 * Stand-in for the host framework's document model (not the real framework): the child elements
 * of an element.
 */
package brisaren.op.common.model.element;

import java.util.ArrayList;
import java.util.List;

public class ElementList {

    private final org.w3c.dom.Node parent;

    ElementList(org.w3c.dom.Node parent) {
        this.parent = parent;
    }

    /**
     * The child elements, in document order. The list is a copy: removing an element from the
     * parent while going through it is allowed.
     */
    public List<Element> getAllElements() {
        List<Element> elements = new ArrayList<Element>();
        for (org.w3c.dom.Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof org.w3c.dom.Element) {
                elements.add(new Element((org.w3c.dom.Element) child));
            }
        }
        return elements;
    }
}
