package brisaren.envoi.db.envoi.access;

import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeStringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Base des caractéristiques d'un type envoi.
 * 
 * 
 */
public class ENTypeEnvoi extends BEntity {
    /**
     * Never written to the table. It is filled only by _afterRetrieve, with the groups linked to
     * this type of envoi.
     */
    private Collection groupeEnvois = new ArrayList();
    // champs
    private String icone = new String();
    private String idCleProvenance = new String();
    private String idGroupeTypeEnvoi = new String();
    private String idTypeEnvoi = new String();
    private String libelleDocument = new String();
    private String policeIcone = new String();
    private String csProvenance = new String();

    @Override
    protected void _afterRetrieve(BTransaction transaction) throws Exception {
        // The parent runs first, so the row fields, and idTypeEnvoi in particular, are loaded
        // before they are used as a criterion below.
        super._afterRetrieve(transaction);
        groupeEnvois = new ArrayList();

        // The groups are found with the same session and transaction as the retrieve, so they see
        // that transaction's uncommitted rows.
        ENGroupeEnvoiManager groupeEnvoiManager = new ENGroupeEnvoiManager();
        groupeEnvoiManager.setSession(transaction.getSession());
        groupeEnvoiManager.setForIdTypeEnvoi(getIdTypeEnvoi());
        groupeEnvoiManager.find(transaction);

        for (int i = 0; i < groupeEnvoiManager.size(); i++) {
            groupeEnvois.add(groupeEnvoiManager.getEntity(i));
        }
    }

    @Override
    protected void _beforeAdd(BTransaction transaction) throws Exception {
        // The primary key comes from the framework counter in the insert transaction and replaces
        // any idTypeEnvoi set earlier.
        setIdTypeEnvoi(_incCounter(transaction, "0"));
    }

    @Override
    protected String _getTableName() {
        return "ENEPTEN";
    }

    @Override
    protected void _validate(brisaren.globall.db.BStatement statement) {
    }

    @Override
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        statement.writeKey(
                "ETENID",
                _dbWriteNumeric(statement.getTransaction(), getIdTypeEnvoi(),
                        "idtypeenvoi - clé primaire du fichier typeenvoi"));
    }

    @Override
    protected void _readProperties(BStatement statement) throws Exception {
        // Only these four columns map to the table. The other fields stay as they were when a row
        // is read.
        idGroupeTypeEnvoi = statement.dbReadNumeric("EGTEID");
        idTypeEnvoi = statement.dbReadNumeric("ETENID");
        idCleProvenance = statement.dbReadNumeric("ETENIP");
        csProvenance = statement.dbReadNumeric("ETENPR");
    }

    @Override
    protected void _writeProperties(BStatement statement) throws Exception {
        statement.writeField("EGTEID",
                _dbWriteNumeric(statement.getTransaction(), getIdGroupeTypeEnvoi(),
                        "idgroupetypeenvoi - clé primaire du fichier groupetypeenvoi"));
        statement.writeField(
                "ETENID",
                _dbWriteNumeric(statement.getTransaction(), getIdTypeEnvoi(),
                        "idtypeenvoi - clé primaire du fichier typeenvoi"));
        statement.writeField(
                "ETENIP",
                _dbWriteNumeric(statement.getTransaction(), getIdCleProvenance(),
                        "idcleprovenance - clé pour générer le libellé (si formule cs, si décision texte)"));
        statement.writeField("ETENPR",
                _dbWriteNumeric(statement.getTransaction(), getCsProvenance(),
                        "csproveanance - type de provenance (formule ou décision)"));
    }

    /**
     * compare les groupes d'envois de 2 types d'envoi
     * 
     * @return true quand chaque groupe d'envoi de cette entité est égal à chaque groupe d'envoi de l'autre
     */
    public boolean compare(ENTypeEnvoi entity) {
        // If this type has no groups, the result is true whatever the other holds. Otherwise every
        // group here must match every group of the other. With groups {A} here and {B, C} there,
        // both A~B and A~C must hold.
        Object[] groupesEnvois = getGroupeEnvois().toArray();

        Object[] otherGroupesToCompare = entity.getGroupeEnvois().toArray();
        boolean egaux = true;

        if (groupesEnvois.length > 0) {
            // Both loops stop at the first pair that does not match, because egaux is part of
            // their conditions.
            for (int iGroup = 0; (iGroup < otherGroupesToCompare.length) && egaux; iGroup++) {
                for (int iThisGroup = 0; (iThisGroup < groupesEnvois.length) && egaux; iThisGroup++) {
                    egaux = egaux
                            && ((ENGroupeEnvoi) groupesEnvois[iThisGroup]).compare((ENGroupeEnvoi) otherGroupesToCompare[iGroup]);
                }
            }
        }
        return egaux;
    }

    /**
     * Retourne un hasmap contenant la signature par défaut et les paramètres par défaut d'un type d'envoi
     */
    public HashMap findSignatureAndParamEnvoi(Collection signatures, ENParametreEnvoi parametreEnvoi) {
        HashMap signatureAndParametreEnvoi = new HashMap();
        signatures = signatures == null ? new ArrayList<ENSignature>() : signatures;

        // Groups are asked in list order until signatures are non-empty and parametreEnvoi has a
        // non-empty idRappelRef. An earlier group therefore wins over a later one.
        for (int i = 0; (i < groupeEnvois.size())
                && ((signatures == null) || (parametreEnvoi == null) || (signatures.size() == 0) || JadeStringUtil
                        .isEmpty(parametreEnvoi.getIdRappelRef())); i++) {
            // Requires groupeEnvois to be an ArrayList. Passing another Collection type to
            // setGroupeEnvois makes this cast fail.
            HashMap currentSigAndParamEnvoi = ((ENGroupeEnvoi) ((ArrayList) groupeEnvois).get(i))
                    .findSignatureAndParamEnvoi(signatures, parametreEnvoi);
            // A missing key or a null value leaves the previous result in place, so a later group
            // can never clear what an earlier one found.
            if (currentSigAndParamEnvoi.containsKey("parametreEnvoi")) {
                if (currentSigAndParamEnvoi.get("parametreEnvoi") != null) {
                    parametreEnvoi = (ENParametreEnvoi) currentSigAndParamEnvoi.get("parametreEnvoi");
                }
            }
            if (currentSigAndParamEnvoi.containsKey("signatures")) {
                if (currentSigAndParamEnvoi.get("signatures") != null) {
                    signatures = (Collection) currentSigAndParamEnvoi.get("signatures");
                }
            }

        }
        // Both keys are always present in the returned map. The parametreEnvoi value is null when
        // none was passed in and no group supplied one.
        signatureAndParametreEnvoi.put("parametreEnvoi", parametreEnvoi);
        signatureAndParametreEnvoi.put("signatures", signatures);
        return signatureAndParametreEnvoi;
    }

    /**
     * getter pour l'attribut Groupe envois
     * 
     * @return la valeur courante de l'attribut Groupe envois
     */
    public Collection getGroupeEnvois() {
        return groupeEnvois;
    }

    /**
     * getter pour l'attribut Icone
     * 
     */
    public String getIcone() {
        return icone;
    }

    /**
     * getter pour l'attribut Id cle provenance
     * 
     */
    public String getIdCleProvenance() {
        return idCleProvenance;
    }

    /**
     * getter pour l'attribut id groupe type envoi
     * 
     */
    public String getIdGroupeTypeEnvoi() {
        return idGroupeTypeEnvoi;
    }

    /**
     * getter pour l'attribut Id type envoi
     * 
     */
    public String getIdTypeEnvoi() {
        return idTypeEnvoi;
    }

    /**
     * getter pour l'attribut Libelle document
     * 
     */
    public String getLibelleDocument() {
        return libelleDocument;
    }

    /**
     * getter pour l'attribut Police icone
     * 
     */
    public String getPoliceIcone() {
        return policeIcone;
    }

    /**
     * getter pour l'attribut Cs provenance
     * 
     */
    public String getCsProvenance() {
        return csProvenance;
    }

    /**
     * setter pour l'attribut Groupe envois
     * 
     * @param newCollections
     *            une nouvelle valeur pour cet attribut
     */
    public void setGroupeEnvois(Collection newCollections) {
        groupeEnvois = newCollections;
    }

    /**
     * setter pour l'attribut Icone
     * 
     * @param newIcone
     *            une nouvelle valeur pour cet attribut
     */
    public void setIcone(String newIcone) {
        icone = newIcone;
    }

    /**
     * setter pour l'attribut id cle provenance
     * 
     * @param newIdcleprovenance
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdCleProvenance(String newIdcleprovenance) {
        idCleProvenance = newIdcleprovenance;
    }

    /**
     * setter pour l'attribut id groupe type envoi
     * 
     * @param newIdgroupetypeenvoi
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdGroupeTypeEnvoi(String newIdgroupetypeenvoi) {
        idGroupeTypeEnvoi = newIdgroupetypeenvoi;
    }

    /**
     * setter pour l'attribut id type envoi
     * 
     * @param newIdtypeenvoi
     *            une nouvelle valeur pour cet attribut
     */
    public void setIdTypeEnvoi(String newIdtypeenvoi) {
        idTypeEnvoi = newIdtypeenvoi;
    }

    /**
     * setter pour l'attribut Libelle document
     * 
     */
    public void setLibelleDocument(String newLibelleDocument) {
        libelleDocument = newLibelleDocument;
    }

    /**
     * setter pour l'attribut Police icone
     * 
     * @param newPoliceIcone
     *            une nouvelle valeur pour cet attribut
     */
    public void setPoliceIcone(String newPoliceIcone) {
        policeIcone = newPoliceIcone;
    }

    /**
     * setter pour l'attribut Cs proveanance
     * 
     * @param newCsproveanance
     *            une nouvelle valeur pour cet attribut
     */
    public void setCsProvenance(String newCsproveanance) {
        csProvenance = newCsproveanance;
    }

}
