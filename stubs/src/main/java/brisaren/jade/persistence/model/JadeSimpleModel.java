/* Stand-in for the host framework's simple model: one row of one table (not the real framework). */
package brisaren.jade.persistence.model;

public abstract class JadeSimpleModel extends JadeAbstractModel {

    private String spy = null;

    @Override
    public String getSpy() {
        return spy;
    }

    @Override
    public void setSpy(String spy) {
        this.spy = spy;
    }
}
