/*
 * Base class that turns an input map into a merged document for one formula. The constructor loads
 * the formula definition and its process id right away. generateDocument then calls the subclass's
 * prepareData to build a list of model objects. loadData reads each configured signet's property
 * from the object whose class matches, formats it and keys it by signet name. Any logged error
 * aborts with an exception; otherwise the formula's csManuAuto code picks either a Topaz
 * DocumentData or a WordML document merged from the same signet map. The error buffer, object list
 * and signet map are shared state that this sequence fills in order.
 */
package ch.brisaren.envoi.business.utils;

import ch.brisaren.envoi.business.models.parametrageEnvoi.FormuleList;
import ch.brisaren.envoi.business.models.parametrageEnvoi.FormuleListSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SignetListModel;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SignetListModelSearch;
import ch.brisaren.envoi.business.models.parametrageEnvoi.SimpleDefinitionFormule;
import ch.brisaren.envoi.business.services.ENServiceLocator;
import ch.brisaren.topaz.datajuicer.Collection;
import ch.brisaren.topaz.datajuicer.DataList;
import ch.brisaren.topaz.datajuicer.DocumentData;

import brisaren.envoi.db.envoi.access.ENWordmlTemplate;
import brisaren.envoi.db.envoi.access.ENWordmlTemplateManager;
import brisaren.globall.db.BSessionUtil;
import brisaren.jade.context.JadeThread;
import brisaren.jsp.util.BrisarenJSPBeanUtil;
import brisaren.op.wordml.model.document.WordmlDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class EnvoiData {
    /******************************************** Attributes ***********************************************************/
    private SimpleDefinitionFormule currentDefinitionFormule = null;
    /**
     * Holds logged errors as "\n"-prefixed lines; generateDocument resets it and throws if it is
     * non-empty after loading.
     */
    private StringBuffer errorBuffer = new StringBuffer();
    private String idFormule = null;
    private String idProcess = "";
    /**
     * Appended to idProcess in the Topaz output; retrieveFormuleDefinition sets it to "" and only
     * setIdProcessExtension changes it.
     */
    private String idProcessExtension = "";
    private HashMap<Object, Object> inputMap = null;
    /**
     * Stays null until generateDocument runs prepareData; loadData and getLoadedObject read it.
     */
    private ArrayList<Object> objectArrayList = null;
    /**
     * Signet name to formatted value, filled by loadData and read by both output paths.
     */
    private HashMap<Object, Object> signetValueMap = null;

    /***************************************** Constructor *****************************************************/
    public EnvoiData(HashMap<Object, Object> dataInput, String idFormule) {
        this.inputMap = dataInput;
        this.idFormule = idFormule;
        // Runs during construction, so the formula lookup happens even if generateDocument is
        // never called.
        retrieveFormuleDefinition();
    }

    /*************************************************** Business methods **************************************/
    private Object commonGenerateDocument() throws Exception {

        // The definition is null when the formula search did not return exactly one row or failed;
        // no document is produced then.
        if (currentDefinitionFormule == null) {
            return null;
        }

        // System automatique avec Topaz (Print Shop)
        // -------------------------------------------
        if (currentDefinitionFormule.getCsManuAuto().equals("42001101")
                || currentDefinitionFormule.getCsManuAuto().equals("6300002")) {
            // Codes "42001101" and "6300002" take the Topaz path; "42001100" and "6300001" take
            // the WordML path; any other code returns null.
            return generateDocumentTopaz();

            // System manuel avec op Wordml
            // ----------------------------
        } else if (currentDefinitionFormule.getCsManuAuto().equals("42001100")
                || currentDefinitionFormule.getCsManuAuto().equals("6300001")) {
            return generateDocumentWordML();
        } else {
            return null;
        }
    }

    public Object generateDocument() throws Exception {
        // A fresh buffer means errors from an earlier run do not carry over, and a buffer passed
        // to setErrorBuffer before this call is replaced.
        this.errorBuffer = new StringBuffer();

        // Traitement des données
        // ----------------------
        this.objectArrayList = prepareData(this.inputMap);

        // Donnees finales
        // ---------------
        this.signetValueMap = loadData();

        // Verification qu'il n'y a pas d'erreur
        // -------------------------------------
        if (getErrorBuffer().length() > 0) {
            // Errors are thrown only after every signet has been tried, so one exception carries
            // all distinct messages, one per line.
            throw new Exception(getErrorBuffer().toString());
        }

        // Formatage des données dans Word avec Topaz (Print Shop)
        // -------------------------------------------------------
        return commonGenerateDocument();
    }

    private Object generateDocumentTopaz() throws Exception {
        DocumentData documentDataToReturn = this.loadDocumentDataTopaz(this.signetValueMap);
        // The process id sent with the data is the two parts joined, for example "DOC1" plus "_B"
        // gives "DOC1_B"; with the default extension it is the document label alone.
        documentDataToReturn.addData("idProcess", getIdProcess() + getIdProcessExtension());
        return documentDataToReturn;
    }

    private Object generateDocumentWordML() throws Exception {
        WordmlDocument docToMerge = null;
        try {
            // The container wraps signetValueMap itself, and its getters look keys up in upper
            // case.
            EnvoiContainer container = new EnvoiContainer(this.signetValueMap);
            ENWordmlTemplateManager manager = new ENWordmlTemplateManager();
            manager.setSession(BSessionUtil.getSessionFromThreadContext());
            manager.setForIdFormule(this.idFormule);
            manager.find();

            ENWordmlTemplate wordmlTemplate = new ENWordmlTemplate();
            wordmlTemplate.setSession(BSessionUtil.getSessionFromThreadContext());
            // The first matching template is used; with no match the template is not retrieved
            // before its document is read.
            if (manager.size() > 0) {
                wordmlTemplate.setIdWordTemplate(manager.getEntity(0).getId());
                wordmlTemplate.retrieve();
            }
            docToMerge = wordmlTemplate.getWordmlDocument();
            docToMerge.mergeDocument(container);
        } catch (Exception e) {
            // Any failure is rethrown as a plain Exception that keeps only the message.
            throw new Exception(e.getMessage());
        }
        return docToMerge;
    }

    /*************************************************** Getters & Setters *************************************/
    protected SimpleDefinitionFormule getCurrentDefinitionFormule() {
        return currentDefinitionFormule;
    }

    public StringBuffer getErrorBuffer() {
        return errorBuffer;
    }

    protected String getIdFormule() {
        return idFormule;
    }

    protected String getIdProcess() {
        return idProcess;
    }

    protected String getIdProcessExtension() {
        return idProcessExtension;
    }

    protected HashMap<Object, Object> getInputMap() {
        return inputMap;
    }

    /**
     * Returns the first object whose exact runtime class name equals className, so a subclass
     * instance does not match. It needs prepareData to have run, because the list is null before
     * generateDocument.
     */
    protected Object getLoadedObject(String className) {
        for (int iObject = 0; iObject < getObjectArrayList().size(); ++iObject) {
            Object currentObject = getObjectArrayList().get(iObject);
            if (className.equals(currentObject.getClass().getName())) {
                return currentObject;
            }
        }
        return null;
    }

    protected ArrayList<Object> getObjectArrayList() {
        return objectArrayList;
    }

    protected HashMap<Object, Object> getSignetValueMap() {
        return signetValueMap;
    }

    protected HashMap<Object, Object> loadData() throws Exception {
        HashMap<Object, Object> mapSignet = new HashMap<Object, Object>();

        try {
            // Charger les signets --> model.method
            // ------------------------------------
            SignetListModelSearch signetListModelSearch = new SignetListModelSearch();
            signetListModelSearch.setForIdFormule(this.idFormule);
            // The search gets a defined size of 0; the loop below then reads up to getSize()
            // results.
            signetListModelSearch.setDefinedSearchSize(0);
            signetListModelSearch = ENServiceLocator.getSignetListModelService().search(signetListModelSearch);

            // For each signet
            // ---------------
            for (int iSignet = 0; iSignet < signetListModelSearch.getSize(); ++iSignet) {
                SignetListModel currentSignet = (SignetListModel) signetListModelSearch.getSearchResults()[iSignet];
                // The model is a fully qualified class name compared to getClass().getName(), and
                // the method is the bean property read from that object.
                String signetClassName = currentSignet.getSimpleSignetModel().getModel();
                String signetMethodName = currentSignet.getSimpleSignetModel().getMethode();
                String signetCode = currentSignet.getSimpleSignetModel().getCode();

                // Traiter les signets
                // -------------------
                Object currentPropertyValue = null;
                // Without a prepared list, logging then breaking ends the loop over all signets,
                // so the map returns empty and generateDocument throws.
                if (this.objectArrayList == null) {
                    logErrorMsg("Internal error : objectArrayList == null");
                    break;
                }
                for (int iObject = 0; iObject < this.objectArrayList.size(); ++iObject) {
                    Object currentObject = this.objectArrayList.get(iObject);
                    // Only the first object of the matching class is used because of the break
                    // below; if no object matches, the signet is left out of the map and no error
                    // is logged.
                    if (signetClassName.equals(currentObject.getClass().getName())) {
                        try {
                            currentPropertyValue = BrisarenJSPBeanUtil.getProperty(signetMethodName, currentObject);
                            // A null property gives an empty value.
                            currentPropertyValue = currentPropertyValue == null ? "" : EnvoiDataFormatter
                                    .getFormattedValue(signetCode, currentPropertyValue.toString());
                            // Values produced here are always Strings, either formatted or "",
                            // under the signet's name as key.
                            mapSignet.put(currentSignet.getSimpleSignetModel().getSignet(), currentPropertyValue);
                        } catch (Exception ex) {
                            // The simple class name is the text after the last dot, for example
                            // "a.b.Person" with method "nom" logs "Person.nom not found".
                            String objectName = signetClassName.substring(signetClassName.lastIndexOf('.') + 1);
                            String errorMsg = objectName + "." + signetMethodName + " not found";
                            logErrorMsg(errorMsg);
                        }
                        break;
                    }
                }
            }

        } catch (Exception ex) {
            // Rethrown as a plain Exception carrying only the message.
            throw new Exception(ex.getMessage());
        }
        return mapSignet;
    }

    /**
     * Splits the map into simple fields and one table. Every value must be non-null, since its
     * class is read. Only values whose class is exactly java.util.ArrayList become table columns.
     */
    protected DocumentData loadDocumentDataTopaz(HashMap<Object, Object> mapData) {
        DocumentData documentDataToReturn = new DocumentData();

        // Charger les données simples signets --> model.method
        // ----------------------------------------------------
        Iterator iter = mapData.entrySet().iterator();
        // A TreeMap keeps the columns sorted by key, so the first key, and the order of entries in
        // each line, are fixed.
        TreeMap<String, List<String>> listTableau = new TreeMap<String, List<String>>();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object currentValue = entry.getValue();
            Object currentKey = entry.getKey();

            // Ajout les données multi dans la TreeMap separé
            // pour status plus bas
            // ----------------------------------------------
            if (currentValue.getClass().getName().equals("java.util.ArrayList")) {
                listTableau.put(currentKey.toString(), (ArrayList) currentValue);
            } else {
                documentDataToReturn.addData(currentKey.toString(), currentValue.toString());
            }

        }

        // Charger les données multi signets --> model.method
        // --------------------------------------------------
        if (listTableau.size() > 0) {
            // All columns go into a single collection named "tableau0".
            Collection tableau = new Collection("tableau0");
            // The row count comes from the column with the smallest key, and every other column
            // must have at least that many String entries. For example, A=[x,y] and B=[1,2] give
            // two lines, {A:x,B:1} and {A:y,B:2}.
            for (int iLine = 0; iLine < listTableau.get(listTableau.firstKey()).size(); iLine++) {
                DataList currentLine = new DataList("ligne");
                Iterator iterator = listTableau.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry currentMapEntry = (Map.Entry) iterator.next();
                    currentLine.addData(currentMapEntry.getKey().toString(),
                            (String) ((ArrayList) currentMapEntry.getValue()).get(iLine));
                }
                tableau.add(currentLine);
            }
            documentDataToReturn.add(tableau);
        }

        return documentDataToReturn;
    }

    protected void logErrorMsg(String errorMsg) {
        // Each message is added once: the buffer holds one message per line.
        if ((getErrorBuffer() + "\n").indexOf("\n" + errorMsg + "\n") == -1) {
            getErrorBuffer().append("\n" + errorMsg);
        }
    }

    /**
     * Subclasses turn the raw input into model objects whose class names and properties the signet
     * configuration refers to.
     */
    protected abstract ArrayList<Object> prepareData(HashMap<Object, Object> dataInput);

    private void retrieveFormuleDefinition() {
        // Charger le id process csgedoctype
        // et la definition de la formule
        // -------------------------------
        this.currentDefinitionFormule = null;
        try {
            FormuleListSearch formuleListSearch = new FormuleListSearch();
            formuleListSearch.setForIdFormule(this.idFormule);
            formuleListSearch.setDefinedSearchSize(0);
            formuleListSearch = ENServiceLocator.getFormuleListService().search(formuleListSearch);
            // Zero or several results leave the definition null and idProcess at "".
            if (formuleListSearch.getSize() == 1) {
                FormuleList formule = (FormuleList) formuleListSearch.getSearchResults()[0];
                setIdProcess(formule.getFormule().getLibelleDocument());
                setIdProcessExtension("");
                this.currentDefinitionFormule = formule.getDefinitionformule();
            }
        } catch (Exception ex) {
            // Failures are only logged, so a failed lookup shows up later as generateDocument
            // returning null.
            JadeThread.logError(getClass().getName(), "retriveFormuleDefinition() ==> " + ex.getMessage());
        }
    }

    public void setErrorBuffer(StringBuffer errorBuffer) {
        this.errorBuffer = errorBuffer;
    }

    protected void setIdProcess(String idProcess) {
        this.idProcess = idProcess;
    }

    protected void setIdProcessExtension(String idProcessExtension) {
        this.idProcessExtension = idProcessExtension;
    }
}
