/*
 * Opens a report dialog for a given room id and user id.
 */
package mellaren;

public interface ReportDialogOpener {
    void openReportDialog(long roomId, long uid);
}
