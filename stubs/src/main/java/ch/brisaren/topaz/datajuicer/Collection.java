/*
 * Stand-in for the print shop's data (Topaz, not the real framework): a named table whose rows are
 * DataLists, kept in the order given.
 */
package ch.brisaren.topaz.datajuicer;

import java.util.ArrayList;
import java.util.List;

public class Collection {

    private final String name;
    private final List<DataList> lines = new ArrayList<DataList>();

    public Collection(String name) {
        this.name = name;
    }

    public void add(DataList line) {
        lines.add(line);
    }

    void appendXml(StringBuilder xml, String indent) {
        xml.append(indent).append("<collection name=\"").append(DocumentData.escape(name)).append("\">\n");
        for (DataList line : lines) {
            line.appendXml(xml, indent + "  ");
        }
        xml.append(indent).append("</collection>\n");
    }

    @Override
    public String toString() {
        StringBuilder xml = new StringBuilder();
        appendXml(xml, "");
        return xml.toString();
    }
}
