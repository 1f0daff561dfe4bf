/*
 * Stand-in for the print shop's data (Topaz, not the real framework): the values of one document
 * and its tables, handed to the print shop; toString gives them as XML.
 */
package ch.brisaren.topaz.datajuicer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DocumentData {

    private final LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();
    private final List<Collection> collections = new ArrayList<Collection>();

    /** Sets the value of a key; a key given again keeps its place and takes the new value. */
    public void addData(String key, String value) {
        data.put(key, value);
    }

    public void add(Collection collection) {
        collections.add(collection);
    }

    /** The value of a key, null when none. */
    public String getValue(String key) {
        return data.get(key);
    }

    /** The tables, in the order added. */
    public List<Collection> getCollections() {
        return collections;
    }

    /**
     * E.g. {@code <documentData><data key="idProcess">Lettre</data><collection name="tableau0">
     * <dataList name="ligne"><data key="A">1</data></dataList></collection></documentData>},
     * one element a line.
     */
    @Override
    public String toString() {
        StringBuilder xml = new StringBuilder("<documentData>\n");
        for (Map.Entry<String, String> entry : data.entrySet()) {
            appendData(xml, "  ", entry.getKey(), entry.getValue());
        }
        for (Collection collection : collections) {
            collection.appendXml(xml, "  ");
        }
        return xml.append("</documentData>").toString();
    }

    static void appendData(StringBuilder xml, String indent, String key, String value) {
        xml.append(indent).append("<data key=\"").append(escape(key)).append("\">").append(escape(value))
                .append("</data>\n");
    }

    static String escape(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
