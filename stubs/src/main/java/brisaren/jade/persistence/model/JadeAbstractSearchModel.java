/* Stand-in for the host framework's search model (not the real framework). */
package brisaren.jade.persistence.model;

public abstract class JadeAbstractSearchModel {

    private int definedSearchSize = 0;
    private String whereKey = null;
    private String orderKey = null;
    private JadeAbstractModel[] searchResults = new JadeAbstractModel[0];

    public abstract Class whichModelClass();

    /** Most rows the search returns; 0 = no limit. */
    public void setDefinedSearchSize(int definedSearchSize) {
        this.definedSearchSize = definedSearchSize;
    }

    public int getDefinedSearchSize() {
        return definedSearchSize;
    }

    public void setWhereKey(String whereKey) {
        this.whereKey = whereKey;
    }

    public String getWhereKey() {
        return whereKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public int getSize() {
        return searchResults.length;
    }

    public JadeAbstractModel[] getSearchResults() {
        return searchResults;
    }

    public void setSearchResults(JadeAbstractModel[] searchResults) {
        this.searchResults = searchResults;
    }
}
