/*
 * Stand-in for the host framework's code system list (not the real framework): the FWCOSP rows of
 * one group (PCOSGR), ordered by code.
 */
package brisaren.globall.parameters;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BManager;
import brisaren.globall.db.BStatement;

public class FWParametersSystemCodeManager extends BManager {

    private String forIdGroupe = "";

    @Override
    protected String _getFrom(BStatement statement) {
        return _getCollection() + "FWCOSP";
    }

    @Override
    protected String _getWhere(BStatement statement) {
        if (forIdGroupe == null || forIdGroupe.length() == 0) {
            return "";
        }
        return "PCOSGR=" + _dbWriteString(statement.getTransaction(), forIdGroupe);
    }

    @Override
    protected String _getOrder(BStatement statement) {
        return "PCOSID";
    }

    @Override
    protected BEntity _newEntity() throws Exception {
        return new FWParametersSystemCode();
    }

    public String getForIdGroupe() {
        return forIdGroupe;
    }

    public void setForIdGroupe(String forIdGroupe) {
        this.forIdGroupe = forIdGroupe;
    }
}
