/* Stand-in for the host framework's complex model: parts joined in one row (not the real framework). */
package brisaren.jade.persistence.model;

public abstract class JadeComplexModel extends JadeAbstractModel {
}
