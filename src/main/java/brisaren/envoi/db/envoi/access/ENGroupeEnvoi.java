package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeStringUtil;

import java.util.Collection;
import java.util.HashMap;

/**
 * Group of sends stored in ENEPGEN. After retrieval it also holds the attached, original and copy
 * sends loaded for its id.
 */
public class ENGroupeEnvoi extends BEntity {
    private String idGroupeEnvoi = new String();

    private String idTypeEnvoi = new String();

    /*
     * Entitee representant l'envoi original attache au group d'envoi (et au type d'envoi)
     * Doit etre de la class Collection
     * 
     * Ne peut contenir qu'un envoi original,
     * sinon l'operation a effectuer durant le traitement est indefinie
     */
    private Collection collEnvoiOriginaux = new java.util.ArrayList();

    /*
     * Entitees representant les envois attaches au group d'envoi (et au type d'envoi)
     * Doit etre de la class Collection
     */
    private Collection collEnvoiAttaches = new java.util.ArrayList();

    /*
     * Entitees representant les envois de copies attaches au group d'envoi (et au type d'envoi)
     * Doit etre de la class Collection
     */
    private Collection collEnvoiCopies = new java.util.ArrayList();

    /**
     * Method _afterRetrieve
     * 
     * @param bTransaction
     * 
     * @exception java.lang.Exception
     */
    @Override
    protected void _afterRetrieve(BTransaction bTransaction) throws Exception {
        // The three lookups below all filter on getIdGroupeEnvoi(), so the id must already be set
        // when this hook runs.
        super._afterRetrieve(bTransaction);
        collEnvoiAttaches = new java.util.ArrayList();
        collEnvoiOriginaux = new java.util.ArrayList();
        collEnvoiCopies = new java.util.ArrayList();

        ENEnvoiAttacheManager envoiAttacheManager = new ENEnvoiAttacheManager();
        envoiAttacheManager.setSession(bTransaction.getSession());
        envoiAttacheManager.setForIdGroupeEnvoi(getIdGroupeEnvoi());
        envoiAttacheManager.setForCsTypeEnvoi(ENEnvoiAttache.CS_TYPE_ENVOI_ATTACHE);
        envoiAttacheManager.find();

        for (int i = 0; i < envoiAttacheManager.size(); i++) {
            collEnvoiAttaches.add(envoiAttacheManager.getEntity(i));
        }

        ENEnvoiOriginalManager envoiOriginalManager = new ENEnvoiOriginalManager();
        envoiOriginalManager.setSession(bTransaction.getSession());
        envoiOriginalManager.setForIdGroupeEnvoi(getIdGroupeEnvoi());
        envoiOriginalManager.setForCsTypeEnvoi(ENEnvoiOriginal.CS_TYPE_ENVOI_ORIGINAL);
        envoiOriginalManager.find();

        // Si envoi original existe
        if (envoiOriginalManager.size() > 0) {
            // Only the first match is kept, which enforces the single-original rule stated on
            // collEnvoiOriginaux. Further matches are dropped silently.
            collEnvoiOriginaux.add(envoiOriginalManager.getEntity(0));
        }

        ENEnvoiCopieManager envoiCopieManager = new ENEnvoiCopieManager();
        envoiCopieManager.setSession(bTransaction.getSession());
        envoiCopieManager.setForIdGroupeEnvoi(getIdGroupeEnvoi());
        envoiCopieManager.setForCsTypeEnvoi(ENEnvoiCopie.CS_TYPE_ENVOI_COPIE);
        envoiCopieManager.find();

        for (int i = 0; i < envoiCopieManager.size(); i++) {
            collEnvoiCopies.add(envoiCopieManager.getEntity(i));
        }
    }

    /**
     * Method _beforeAdd
     * 
     * @param transaction
     * 
     * @exception java.lang.Exception
     */
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // The key always comes from _incCounter, so an id the caller sets before the add is
        // overwritten.
        setIdGroupeEnvoi(_incCounter(transaction, "0"));
    }

    /**
     * Method _getTableName
     * 
     * @return String
     */
    protected java.lang.String _getTableName() {
        return "ENEPGEN";
    }

    /**
     * Method _validate
     * 
     * @param bStatement
     */
    protected void _validate(BStatement bStatement) {
    }

    /**
     * Method _writePrimaryKey
     * 
     * @param bStatement
     * 
     * @exception java.lang.Exception
     */
    protected void _writePrimaryKey(BStatement bStatement) throws Exception {
        bStatement.writeKey("EGENID",
                _dbWriteNumeric(bStatement.getTransaction(), getIdGroupeEnvoi(),
                        "idgroupeenvoi - clé primaire du fichier groupeenvoi"));
    }

    /**
     * Method _readProperties
     * 
     * @param bStatement
     * 
     * @exception java.lang.Exception
     */
    protected void _readProperties(BStatement bStatement) throws Exception {
        // Only the two key columns are read here. The send collections are filled in
        // _afterRetrieve instead.
        idGroupeEnvoi = bStatement.dbReadNumeric("EGENID");
        idTypeEnvoi = bStatement.dbReadNumeric("ETENID");

    }

    /**
     * Method _writeProperties
     * 
     * @param bStatement
     * 
     * @exception java.lang.Exception
     */
    protected void _writeProperties(BStatement bStatement) throws Exception {
        bStatement.writeField("EGENID",
                _dbWriteNumeric(bStatement.getTransaction(), getIdGroupeEnvoi(),
                        "idgroupeenvoi - clé primaire du fichier groupeenvoi"));
        bStatement.writeField("ETENID",
                _dbWriteNumeric(bStatement.getTransaction(), getIdTypeEnvoi(),
                        "idTypeEnvoi - clé primaire du fichier typeenvoi"));
    }

    /**
     * Getter
     */
    public String getIdGroupeEnvoi() {
        return idGroupeEnvoi;
    }

    /**
     * Setter
     */
    public void setIdGroupeEnvoi(String newIdgroupeenvoi) {
        this.idGroupeEnvoi = newIdgroupeenvoi;
    }

    /**
     * Getter
     */
    public String getIdTypeEnvoi() {
        return idTypeEnvoi;
    }

    /**
     * Setter
     */
    public void setIdTypeEnvoi(String newIdTypeEnvoi) {
        this.idTypeEnvoi = newIdTypeEnvoi;
    }

    /**
     * Getter
     */
    public Collection getCollEnvoiOriginaux() {
        return collEnvoiOriginaux;
    }

    /**
     * Setter
     */
    public void setCollEnvoiOriginaux(Collection newCollEnvoiOriginaux) {
        this.collEnvoiOriginaux = newCollEnvoiOriginaux;
    }

    public Collection getCollEnvoiAttaches() {
        return collEnvoiAttaches;
    }

    public void setCollEnvoiAttaches(Collection newCollEnvoiAttaches) {
        collEnvoiAttaches = newCollEnvoiAttaches;
    }

    /**
     * Getter
     */
    public Collection getCollEnvoiCopies() {
        return collEnvoiCopies;
    }

    /**
     * Setter
     */
    public void setCollEnvoiCopies(Collection newCollEnvoiCopies) {
        this.collEnvoiCopies = newCollEnvoiCopies;
    }

    /**
     * Checks every original of the other group against every original of this one and returns
     * false at the first pair that differs. It returns true when either group has no original.
     */
    public boolean compare(ENGroupeEnvoi envoi) {
        Object[] envoisOriginaux = getCollEnvoiOriginaux().toArray();
        Object[] otherEnvoisOriginaux = envoi.getCollEnvoiOriginaux().toArray();
        boolean isEgaux = true;

        for (int i = 0; i < otherEnvoisOriginaux.length && isEgaux; i++) {
            for (int j = 0; j < envoisOriginaux.length && isEgaux; j++) {
                isEgaux = ((ENEnvoiOriginal) envoisOriginaux[j])
                        .compare((ENEnvoiOriginal) otherEnvoisOriginaux[i]);
            }
        }

        return isEgaux;
    }

    /**
     * @param signatures
     *            : une collection de signatures
     * @param parametreEnvoi
     *            : un paramètre d'envoi
     * @return un HashMap contenant la liste des signatures (key : signatures) et le dernier parametre trouve (key=
     *         parametreEnvoi).
     */
    public HashMap findSignatureAndParamEnvoi(Collection signatures, ENParametreEnvoi parametreEnvoi) {
        HashMap container = new HashMap();
        // The loop goes on only while the document is not signed. It stops once signatures is
        // non-empty and parametreEnvoi has a non-empty idRappelRef. With no originals, the inputs
        // are returned unchanged.
        HashMap currentContainer = null;
        // On parcours les envois originaux si le doc n'est pas signe
        for (int i = 0; (i < getCollEnvoiOriginaux().size())
                && ((signatures == null) || (parametreEnvoi == null) || (signatures.size() == 0) || JadeStringUtil
                        .isEmpty(parametreEnvoi.getIdRappelRef())); i++) {
            // The cast requires collEnvoiOriginaux to be a java.util.ArrayList. Any other
            // Collection given to setCollEnvoiOriginaux throws ClassCastException here.
            currentContainer = ((ENEnvoiOriginal) ((java.util.ArrayList) getCollEnvoiOriginaux()).get(i))
                    .findSignatureAndParamEnvoi(signatures, parametreEnvoi);

            // A missing or null result keeps the previous value, so a later original never erases
            // what an earlier one found.
            if (currentContainer.containsKey("parametreEnvoi") && (currentContainer.get("parametreEnvoi") != null)) {
                parametreEnvoi = ((ENParametreEnvoi) currentContainer.get("parametreEnvoi"));
            }

            if (currentContainer.containsKey("signatures") && (currentContainer.get("signatures") != null)) {
                signatures = ((Collection) currentContainer.get("signatures"));
            }
        }

        container.put("parametreEnvoi", parametreEnvoi);
        container.put("signatures", signatures);
        return container;
    }

}
