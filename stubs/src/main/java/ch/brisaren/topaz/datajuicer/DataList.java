/*
 * Stand-in for the print shop's data (Topaz, not the real framework): one named row of key/value
 * pairs, kept in the order given.
 */
package ch.brisaren.topaz.datajuicer;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataList {

    private final String name;
    private final LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();

    public DataList(String name) {
        this.name = name;
    }

    /** Sets the value of a key; a key given again keeps its place and takes the new value. */
    public void addData(String key, String value) {
        data.put(key, value);
    }

    void appendXml(StringBuilder xml, String indent) {
        xml.append(indent).append("<dataList name=\"").append(DocumentData.escape(name)).append("\">\n");
        for (Map.Entry<String, String> entry : data.entrySet()) {
            DocumentData.appendData(xml, indent + "  ", entry.getKey(), entry.getValue());
        }
        xml.append(indent).append("</dataList>\n");
    }

    @Override
    public String toString() {
        StringBuilder xml = new StringBuilder();
        appendXml(xml, "");
        return xml.toString();
    }
}
