/*
 * Stand-in for the host framework's document merging (not the real framework): the values a
 * document's merge fields are filled from, by field name.
 */
package brisaren.op.common.merge;

import java.util.Collection;

public interface IMergingContainer {

    /** Whether the container holds a value for that field name. */
    boolean containsKey(String theKey);

    /** The value of a field. */
    Object getFieldValue(String theKey);

    /** The values of a multi-row field, one per row. */
    Collection getFieldValues(String theKey);

    /** Whether the field has one value per row. */
    boolean isMultiRow(String theKey);
}
