/*
 * Holds merge field values in a HashMap keyed by field name and exposes them through
 * IMergingContainer, which is what a WordML document merges from. put stores each value under the
 * upper-cased name and appends it to an ArrayList, so a name given twice becomes a multi-row
 * field. getFieldValue and getFieldValues also upper-case their key and return a fresh empty list
 * when it is missing. containsKey and isMultiRow use the key exactly as given. toString walks
 * every key to render the contents as XML-like text.
 */
package ch.brisaren.envoi.business.utils;

import brisaren.op.common.merge.IMergingContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class EnvoiContainer implements IMergingContainer {

    private HashMap container;

    public EnvoiContainer() {
        container = new HashMap();
    }

    public EnvoiContainer(HashMap map) {
        // The given map is used directly, not copied, so later changes to it are seen by this
        // container and the other way round.
        container = map;
    }

    @Override
    public boolean containsKey(String theKey) {
        return container.containsKey(theKey);
    }

    @Override
    public Object getFieldValue(String theKey) {
        return container.containsKey(theKey.toUpperCase()) ? container.get(theKey.toUpperCase()) : new ArrayList();
    }

    @Override
    public Collection getFieldValues(String theKey) {
        return (Collection) (container.containsKey(theKey.toUpperCase()) ? container.get(theKey.toUpperCase())
                : new ArrayList());
    }

    @Override
    public boolean isMultiRow(String theKey) {
        // A missing key makes get return null, which fails instanceof, so an absent field counts
        // as single-row.
        return container.get(theKey) instanceof Collection;
    }

    /**
     * Remplie le container avec les champs.
     * 
     * @param columnName
     *            nom du champ.
     * @param value
     *            Valeur du champ.
     */
    public void put(String columnName, String value) {
        columnName = columnName.toUpperCase();
        java.util.Collection line = null;
        // columnName is already upper-case here, matching the key used below; any existing value
        // must be a Collection, or the cast in getFieldValues throws.
        if (containsKey(columnName)) {
            line = getFieldValues(columnName);
        } else {
            line = new ArrayList();
            container.put(columnName, line);
        }
        line.add(value);
    }

    /**
     * Affiche le container.
     */
    @Override
    public String toString() {
        StringBuffer strBuffer = new StringBuffer("<values>");
        Iterator it = container.keySet().iterator();
        while (it.hasNext()) {
            // HashMap key order is unspecified, so fields appear in no fixed order in the output.
            toString(strBuffer, (String) it.next());
        }
        strBuffer.append("</values>");
        return strBuffer.toString();
    }

    private void toString(StringBuffer strBuffer, String key) {
        if (isMultiRow(key)) {
            strBuffer.append("<").append(key).append(">");
            Iterator it = getFieldValues(key).iterator();
            while (it.hasNext()) {
                strBuffer.append("<value>").append(it.next()).append("</value>");
            }
            strBuffer.append("</").append(key).append(">");
            return;
        }
        strBuffer.append("<").append(key);
        // getFieldValue upper-cases the key, so a key stored in lower or mixed case is not found
        // and prints as the empty list "[]".
        strBuffer.append(" value=\"").append(getFieldValue(key)).append("\"/>");
    }

}
