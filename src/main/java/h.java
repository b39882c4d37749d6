import java.util.Vector;

import javax.microedition.lcdui.Command;

/** Base of the items: their own commands, the listener for them and the container. */
public class h {
    public k a;
    // the screen or the item (a choice group) that holds this one
    public Object b_2;
    Vector commands = new Vector();

    public void a(Command c) {
        commands.addElement(c);
    }

    /** The screen that shows this item, or null. */
    public e a() {
        return b_2 instanceof h ? ((h) b_2).a() : (e) b_2;
    }
}
