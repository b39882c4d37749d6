/** A form: a screen that items are appended to. */
public class n extends e {
    public n(String title, Style style) {
        super(title, style);
    }

    public void a(StringItem item, Style style) {
        item.parent = this;
        item.setStyle(style);
        items.addElement(item);
        if (focus < 0 && focusable(item)) {
            focus(items.size() - 1);
        }
    }

    /** Appends an item that takes the form's own style. */
    public void a_4(StringItem item) {
        a(item, style);
    }

    public void a(String title) {
        this.title = title;
        repaint();
    }
}
