/* Stand-in for the host framework's search over simple models (not the real framework). */
package brisaren.jade.persistence.model;

public abstract class JadeSearchSimpleModel extends JadeAbstractSearchModel {
}
