import java.util.Vector;

import javax.microedition.lcdui.Command;

/** Base of the items: their own commands, the listener for them and the container. */
public class Widget {
    public WidgetCommandListener commandListener;
    // the screen or the item (a choice group) that holds this one
    public Object parent;
    Vector commands = new Vector();

    public void addCommand(Command c) {
        // Screen.focus puts these on the screen only while this item is focused.
        commands.addElement(c);
    }

    /** The screen that shows this item, or null. */
    public Screen getScreen() {
        // This walks up through the containing items. A null parent gives null. A parent that is
        // neither a Widget nor a Screen throws ClassCastException.
        return parent instanceof Widget ? ((Widget) parent).getScreen() : (Screen) parent;
    }
}
