import javax.microedition.lcdui.Command;

/** Listener for the commands of an item. */
public interface WidgetCommandListener {
    /**
     * The screen calls this with the focused item, and only for commands that item added.
     */
    void commandAction(Command c, Widget item);
}
