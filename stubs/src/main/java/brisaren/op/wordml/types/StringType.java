/*
 * Stand-in for the host framework's WordML model (not the real framework): a string attribute
 * value.
 */
package brisaren.op.wordml.types;

public class StringType {

    private final String value;

    public StringType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
