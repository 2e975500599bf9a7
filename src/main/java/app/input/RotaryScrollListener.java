package app.input;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.rotary.RotaryScrollEvent;
import androidx.compose.ui.node.DelegatableNode;

/**
 * A node that receives {@link RotaryScrollEvent}s.
 */
public interface RotaryScrollListener extends DelegatableNode {
    /**
     * Redeclared from DelegatableNode; the returned Modifier.Node is the node these rotary
     * callbacks belong to.
     */
    @Override
    Modifier.Node getNode();

    /**
     * Called before the event reaches {@link #onRotaryScrollEvent}.
     *
     * @return true to consume the event
     */
    boolean onPreRotaryScrollEvent(RotaryScrollEvent event);

    /**
     * @return true to consume the event
     */
    boolean onRotaryScrollEvent(RotaryScrollEvent event);
}
