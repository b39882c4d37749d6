/** A form: a screen that items are appended to. */
public class Form extends Screen {
    public Form(String title, Style style) {
        super(title, style);
    }

    public void append(StringItem item, Style style) {
        item.parent = this;
        item.setStyle(style);
        items.addElement(item);
        // Focus goes to the first focusable item appended. Items before it cannot take it.
        if (focus < 0 && focusable(item)) {
            focus(items.size() - 1);
        }
    }

    /** Appends an item that takes the form's own style. */
    public void append(StringItem item) {
        // The item is styled with the form's own style.
        append(item, style);
    }

    public void setTitleText(String title) {
        this.title = title;
        repaint();
    }
}
