package brisaren.envoi.db.envoi.access;

import brisaren.envoi.constantes.ENConstantes;
import brisaren.globall.db.BEntity;
import brisaren.globall.db.BStatement;
import brisaren.globall.db.BTransaction;
import brisaren.jade.client.util.JadeStringUtil;

import java.util.Collection;
import java.util.Iterator;

/**
 * Group of send types stored in ENEPGTE. After retrieval, typesEnvois holds its send types sorted
 * by the keys built in triTypeEnvoi.
 */
public class ENGroupeTypeEnvoi extends BEntity {
    private String idGroupeTypeEnvoi = new String();

    private String reference = new String();

    private String csSignatureAuto = new String();

    /*
     * Collection des types d'envoi, dans l'ordre du tri
     */
    private Collection typesEnvois = new java.util.ArrayList();

    /*
     * Format du treemap :
     * <chaine de caractère identifiant le type d'envoi, + libellé du modèle/type d'envoi + idDuTypeEnvoi> 
     * <le type d'envoi>
     */
    private java.util.TreeMap triTypeEnvoi = new java.util.TreeMap(); 

    private String csFocusOK = new String();

    /**
     * Method _afterRetrieve
     * 
     * @param bTransaction
     * 
     * @exception java.lang.Exception
     */
    @Override
    protected void _afterRetrieve(BTransaction bTransaction) throws Exception {
        super._afterRetrieve(bTransaction);
        
        // Reset on every retrieval. It switches to CS_NON below as soon as one type has no
        // group or has an original without destinataire, and it is never set back.
        csFocusOK = ENConstantes.CS_OUI;
        typesEnvois = new java.util.ArrayList();
        triTypeEnvoi = new java.util.TreeMap();

        ENTypeEnvoiManager typeEnvoiManager = new ENTypeEnvoiManager();
        typeEnvoiManager.setSession(bTransaction.getSession());
        typeEnvoiManager.setForIdGroupeTypeEnvoi(getIdGroupeTypeEnvoi());
        typeEnvoiManager.find();

        ENTypeEnvoi typeEnvoi = null;
        for (int i = 0; i < typeEnvoiManager.size(); i++) {
            typeEnvoi = (ENTypeEnvoi) typeEnvoiManager.getEntity(i);
            
            int count = 0;
            String value = "";
            boolean trouveSansDestinataire = false;
            
            // The scan of groups stops after the first group that contains an original without
            // destinataire. The inner loop still visits every original of that group, so value
            // reflects the last original examined.
            for(Iterator itGroupeEnvoi = typeEnvoi.getGroupeEnvois().iterator(); itGroupeEnvoi.hasNext() && !trouveSansDestinataire;) {
                
                ENGroupeEnvoi groupeEnvoi = (ENGroupeEnvoi) itGroupeEnvoi.next();
                count++;
                
                for(Iterator itEnvoi = groupeEnvoi.getCollEnvoiOriginaux().iterator(); itEnvoi.hasNext();) {
                    ENEnvoiOriginal envoiOriginal = (ENEnvoiOriginal) itEnvoi.next();
                    
                    // "0", empty and null all count as having no destinataire.
                    if( "0".equals(envoiOriginal.getDestinataire().getIdCleDestination())
                            || "".equals(envoiOriginal.getDestinataire().getIdCleDestination())
                            || envoiOriginal.getDestinataire().getIdCleDestination() == null){
                        value = "7";
                        trouveSansDestinataire = true;
                    } else {
                        value = "9";
                    }
                }
            }
            
            // The key prefix sets the TreeMap order: "1" (no group) sorts before "5" (no
            // destinataire, or groups with no original at all, since value stays empty), which
            // sorts before "9". Within a prefix, types sort by libellé and then by id. The id is
            // appended so that two types with the same libellé do not overwrite each other.
            // Example: libellé "Rappel" with id "12" under prefix "9" gives the key "9Rappel12".
            if(count == 0) {
                // Aucun groupe d'envoi pour ce type
                triTypeEnvoi.put(new StringBuilder("1").append(typeEnvoi.getLibelleDocument()).append(typeEnvoi.getIdTypeEnvoi()).toString(), typeEnvoi);
                csFocusOK = ENConstantes.CS_NON;
            } else if ("9".equals(value)) {
                // Le dernier envoi original examine a un destinataire
                triTypeEnvoi.put(new StringBuilder("9").append(typeEnvoi.getLibelleDocument()).append(typeEnvoi.getIdTypeEnvoi()).toString(), typeEnvoi);
                
            } else {
                // Envoi original sans destinataire
                triTypeEnvoi.put(new StringBuilder("5").append(typeEnvoi.getLibelleDocument()).append(typeEnvoi.getIdTypeEnvoi()).toString(), typeEnvoi);
                csFocusOK = ENConstantes.CS_NON;
            }
        }
        
        // Copying the map values yields typesEnvois as an ArrayList in key order, which
        // findSignatureAndParamEnvoi relies on when it casts and indexes.
        typesEnvois.addAll(triTypeEnvoi.values());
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
        setIdGroupeTypeEnvoi(_incCounter(transaction, "0"));
    }

    /**
     * Method _getTableName
     * 
     * @return String
     */
    protected java.lang.String _getTableName() {
        return "ENEPGTE";
    }

    /**
     * Method _validate
     * 
     * @param statement
     */
    protected void _validate(BStatement statement) {
    }

    /**
     * Method _writePrimaryKey
     * 
     * @param statement
     * 
     * @exception java.lang.Exception
     */
    protected void _writePrimaryKey(BStatement statement) throws Exception {
        statement.writeKey("EGTEID",
                _dbWriteNumeric(statement.getTransaction(), getIdGroupeTypeEnvoi(),
                        "idgroupetypeenvoi - clé primaire du fichier groupetypeenvoi"));
    }

    /**
     * Method _readProperties
     * 
     * @param statement
     * 
     * @exception java.lang.Exception
     */
    protected void _readProperties(BStatement statement) throws Exception {
        // reference is read as a string, while the id and csSignatureAuto are read as numbers.
        idGroupeTypeEnvoi = statement.dbReadNumeric("EGTEID");
        reference = statement.dbReadString("EGTERE");
        csSignatureAuto = statement.dbReadNumeric("EGTESA");

    }

    /**
     * Method _writeProperties
     * 
     * @param statement
     * 
     * @exception java.lang.Exception
     */
    protected void _writeProperties(BStatement statement) throws Exception {
        statement.writeField("EGTEID",
                _dbWriteNumeric(statement.getTransaction(), getIdGroupeTypeEnvoi(),
                        "idgroupetypeenvoi - clé primaire du fichier groupetypeenvoi"));
        statement.writeField("EGTERE", _dbWriteString(statement.getTransaction(), getReference(),
                "reference - annee + mois + jour + heure + minute (de l'envoi)"));
        statement.writeField("EGTESA",
                _dbWriteNumeric(statement.getTransaction(), getCsSignatureAuto(),
                        "csSignatureAuto - Signature automatique (CS : OUI/NON)"));
    }

    /**
     * Getter
     */
    public String getIdGroupeTypeEnvoi() {
        return idGroupeTypeEnvoi;
    }

    /**
     * Getter
     */
    public String getReference() {
        return reference;
    }

    /**
     * Getter
     */
    public String getCsSignatureAuto() {
        return csSignatureAuto;
    }

    /**
     * Setter
     */
    public void setIdGroupeTypeEnvoi(String newIdgroupetypeenvoi) {
        this.idGroupeTypeEnvoi = newIdgroupetypeenvoi;
    }

    /**
     * Setter
     */
    public void setReference(String newReference) {
        this.reference = newReference;
    }

    /**
     * Setter
     */
    public void setCsSignatureAuto(String newCsSignatureAuto) {
        this.csSignatureAuto = newCsSignatureAuto;
    }
    
    /**
     * Getter
     */
    public Collection getTypesEnvois() {
        return typesEnvois;
    }

    /**
     * Setter
     */
    public void setTypesEnvois(Collection newTypesEnvois) {
        // findSignatureAndParamEnvoi casts typesEnvois to java.util.ArrayList, so the collection
        // passed here must be one.
        this.typesEnvois = newTypesEnvois;
    }  
    
    /**
     * Getter
     */
    public java.util.TreeMap getTriTypeEnvoi() {
        return triTypeEnvoi;
    }
    
    /**
     * Setter
     */
    public void setTriTypeEnvoi(java.util.TreeMap newTriTypeEnvoi) {
        this.triTypeEnvoi = newTriTypeEnvoi;
    }
    
    /**
     * Getter
     */
    public String getCsFocusOK() {
        return csFocusOK;
    }

    /**
     * Setter
     */
    public void setCsFocusOK(String newCsFocusOK) {
        this.csFocusOK = newCsFocusOK;
    }
    
   
    /**
     * Permet de rechercher les paramètres d'envoi et les signatures
     * du groupe de types d'envois en cours
     * 
     * @param signatures : une collection de signatures
     * @param parametreEnvoi : un paramètre d'envoi
     */
    public void findSignatureAndParamEnvoi(Collection signatures, ENParametreEnvoi parametreEnvoi) {
        // On parcours les types envois si le doc n'est pas signe
        for (int i = 0; (i < typesEnvois.size()) && ((signatures == null) || (parametreEnvoi == null)
                || (signatures.size() == 0) || JadeStringUtil.isEmpty(parametreEnvoi.getIdRappelRef())); i++) {
            ((ENTypeEnvoi) ((java.util.ArrayList) typesEnvois).get(i)).findSignatureAndParamEnvoi(signatures,
                    parametreEnvoi);
        }
    }

}
