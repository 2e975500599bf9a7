/*
 * Mutable holder for one ExtraInfo value, which stays null until setContent1v1 is called.
 */
package app.paging;

public final class ContentHolder {
    private ExtraInfo content1v1;

    public final ExtraInfo getContent1v1() {
        return this.content1v1;
    }

    public final void setContent1v1(ExtraInfo content1v1) {
        this.content1v1 = content1v1;
    }
}
