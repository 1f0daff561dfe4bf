/* Stand-in for the host framework's model base (not the real framework). */
package brisaren.jade.persistence.model;

public abstract class JadeAbstractModel {

    public abstract String getId();

    public abstract void setId(String id);

    public abstract String getSpy();

    public abstract void setSpy(String spy);
}
