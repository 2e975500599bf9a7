package callback;

/** The outcome of a page-requested classroom action. */
public interface ActionCallback extends wd.ResultCallback {
}
