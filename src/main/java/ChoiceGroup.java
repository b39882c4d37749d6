import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** A choice group: its elements stacked, the focused one moved with UP and DOWN. */
public class ChoiceGroup extends StringItem {
    // a redraw waiting, and the element it is for
    public boolean redrawPending;
    public int redrawIndex = -1;
    public Vector elements = new Vector();
    // focused element, -1 none
    public int focusedIndex = -1;
    public StringItem focusedElement;

    /**
     * Only the label is kept. The text starts empty, and the elements are appended afterwards.
     */
    public ChoiceGroup(String label, boolean popup, Style style, int fitPolicy, int layout) {
        super(label, "", 0, style);
    }

    public void append(ListElement element) {
        element.parent = this;
        if (element.style != null) {
            element.setStyle(element.style);
        }
        elements.addElement(element);
        // Only the first appended element takes the focus. Later appends leave it where it is.
        if (focusedIndex < 0) {
            focusedIndex = 0;
            focusedElement = element;
        }
        // Each element adds to the height, so the group must be measured again before it is drawn.
        measured = false;
    }

    /** Redraws element i. */
    public void redraw(int i, ListElement element) {
        refresh();
    }

    /** Measures and draws again. */
    public void refresh() {
        redrawPending = false;
        redrawIndex = -1;
        measured = false;
        Screen s = getScreen();
        if (s != null) {
            s.repaint();
        }
    }

    public boolean handleKey(int keyCode, int action) {
        // number keys choose elements, they do not move
        if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
            return false;
        }
        // Any action other than UP or DOWN leaves i at focusedIndex and is refused. So is a move
        // past either end. In an empty group DOWN gives 0, which is not below size 0.
        int i = focusedIndex + (action == Canvas.UP ? -1 : action == Canvas.DOWN ? 1 : 0);
        if (i == focusedIndex || i < 0 || i >= elements.size()) {
            // Returning false lets the screen move its focus to a neighbouring item or scroll.
            return false;
        }
        focusedIndex = i;
        focusedElement = (StringItem) elements.elementAt(i);
        return true;
    }

    /** Shows the owner screen again. */
    public void showScreen() {
        Screen s = getScreen();
        if (s != null) {
            Toolkit.display.setCurrent(s);
            s.repaint();
        }
    }

    /** The location an element's image is loaded from: names are taken from the jar's root. */
    public String imageLocation(String location, StringItem element) {
        // For example, "pic.png" becomes "/pic.png" and "/pic.png" stays as it is.
        return location.startsWith("/") ? location : "/" + location;
    }

    public void measure(int width, int height) {
        // The group takes the whole width given, not the width of its widest element.
        itemWidth = width;
        itemHeight = 0;
        for (int i = 0; i < elements.size(); i++) {
            StringItem element = (StringItem) elements.elementAt(i);
            element.measure(width, height);
            itemHeight += element.itemHeight;
        }
        measured = true;
    }

    /**
     * Elements are stacked with the heights from measure, so measure must have run first.
     */
    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        for (int i = 0; i < elements.size(); i++) {
            StringItem element = (StringItem) elements.elementAt(i);
            element.paint(x, y, leftBorder, rightBorder, g);
            y += element.itemHeight;
        }
    }
}
