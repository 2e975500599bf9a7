package webmessage;

/** Page messages the web classroom handles. */
public interface WebMessageListener {
}
