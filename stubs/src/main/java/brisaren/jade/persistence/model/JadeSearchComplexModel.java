/* Stand-in for the host framework's search over complex models (not the real framework). */
package brisaren.jade.persistence.model;

public abstract class JadeSearchComplexModel extends JadeAbstractSearchModel {
}
