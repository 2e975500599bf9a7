package lb;

/** Border style of a user view: colour, width and corner radius in pixels. */
public class RoundBorderDrawable {
    public final int borderColor;
    public final int borderWidth;
    public final int borderRadius;

    public RoundBorderDrawable(int borderColor, int borderWidth, int borderRadius) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.borderRadius = borderRadius;
    }
}
