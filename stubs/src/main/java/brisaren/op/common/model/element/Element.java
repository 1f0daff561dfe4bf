/*
 * Stand-in for the host framework's document model (not the real framework): an element of an
 * XML document, over the JDK's DOM.
 */
package brisaren.op.common.model.element;

public class Element {

    protected final org.w3c.dom.Element node;

    public Element(org.w3c.dom.Element node) {
        this.node = node;
    }

    /** The namespace prefix of the tag, e.g. "wsp" for wsp:rsids; "" when none. */
    public String getTagPrefix() {
        return node.getPrefix() == null ? "" : node.getPrefix();
    }

    /** The tag name without its prefix, e.g. "rsids" for wsp:rsids. */
    public String getTagName() {
        return node.getLocalName();
    }

    /** The child elements. */
    public ElementList getChildNodes() {
        return new ElementList(node);
    }

    /** Removes a child element from this one. */
    public void removeChild(Element child) {
        node.removeChild(child.node);
    }

    /** The first child element in this element's namespace with that name; null when none. */
    protected org.w3c.dom.Element findChild(String localName) {
        for (org.w3c.dom.Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof org.w3c.dom.Element && localName.equals(child.getLocalName())
                    && java.util.Objects.equals(node.getNamespaceURI(), child.getNamespaceURI())) {
                return (org.w3c.dom.Element) child;
            }
        }
        return null;
    }
}
