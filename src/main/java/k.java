import javax.microedition.lcdui.Command;

/** Listener for the commands of an item. */
public interface k {
    void a(Command c, h item);
}
