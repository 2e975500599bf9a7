package alert;

/** An alert asked for by the classroom page: title, text, its one or two buttons. */
public class AlertConfig {
    public String title;
    public String content;
    public boolean backDismiss;
    public String[] buttons;
}
