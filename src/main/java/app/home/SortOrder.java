/*
 * Sort choices, each carrying a column name and direction in SQL ORDER BY form, such as "_size
 * ASC" for smallest first.
 */
package app.home;

public enum SortOrder {
    ID_DESC("_id DESC"),
    DATE_CREATED_ASC("date_added ASC"),
    DATE_CREATED_DESC("date_added DESC"),
    DATE_MODIFIED_ASC("date_modified ASC"),
    DATE_MODIFIED_DESC("date_modified DESC"),
    TITLE_ASC("title ASC"),
    TITLE_DESC("title DESC"),
    SIZE_ASC("_size ASC"),
    SIZE_DESC("_size DESC");
    
    public final String query;

    private SortOrder(String query) {
        this.query = query;
    }
}
