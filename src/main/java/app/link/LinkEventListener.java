/*
 * Callback that receives a link tap event from the pdfviewer library.
 */
package app.link;

import com.github.barteksc.pdfviewer.model.LinkTapEvent;

public interface LinkEventListener {

    public void handleLinkEvent(LinkTapEvent evt);

}
