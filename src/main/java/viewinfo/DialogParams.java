package viewinfo;

import alert.AlertConfig;

/** An alert the classroom raises itself. */
public class DialogParams extends AlertConfig {
}
