package lb;

/** An image slider the page places over the classroom. */
public class SliderInfo {
    public final long id;
    public int width;
    public int height;
    public int left;
    public int top;
    public boolean visible;
    public String url;

    public SliderInfo(long id) {
        this.id = id;
    }
}
