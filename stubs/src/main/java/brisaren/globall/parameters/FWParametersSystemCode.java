/*
 * Stand-in for the host framework's code system (not the real framework): one row of FWCOSP.
 */
package brisaren.globall.parameters;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;

public class FWParametersSystemCode extends BEntity {

    private String idCode = "";

    @Override
    protected String _getTableName() {
        return "FWCOSP";
    }

    @Override
    protected void _readProperties(BStatement statement) throws Exception {
        idCode = statement.dbReadNumeric("PCOSID");
    }

    @Override
    protected void _writeProperties(BStatement statement) throws Exception {
        statement.writeField("PCOSID", _dbWriteNumeric(statement.getTransaction(), idCode));
    }

    @Override
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        statement.writeKey("PCOSID", _dbWriteNumeric(statement.getTransaction(), idCode));
    }

    /** The code (PCOSID). */
    public String getIdCode() {
        return idCode;
    }
}
