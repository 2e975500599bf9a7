package app.link;

import pdf.LinkEvent;

/**
 * Callback for link events.
 */
public interface LinkEventListener {

    public void handleLinkEvent(LinkEvent evt);

}
