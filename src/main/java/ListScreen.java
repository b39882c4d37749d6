/*
 * Holds one SelectionList made with no label, no entries and the screen's style; entries and the
 * selected index pass straight to it. As the first item, Form.append focuses it if it is
 * focusable.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

/** A list screen holding one SelectionList of its type. */
public class ListScreen extends Form {
    public static Command selectCommand = new Command("Select", Command.ITEM, 1);
    private SelectionList list;

    public ListScreen(String title, int listType, Style style) {
        super(title, style);
        list = new SelectionList(null, listType, new String[0], null, style, true);
        append(list, style);
    }

    public void append(String text, Image img, Style style) {
        list.appendItem(text, img, style);
    }

    /** The chosen entry. */
    public int getSelectedIndex() {
        return list.getSelectedIndex();
    }
}
