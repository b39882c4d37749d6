import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** A choice group: its elements stacked, the focused one moved with UP and DOWN. */
public class ac extends StringItem {
    // a redraw waiting, and the element it is for
    public boolean a_8;
    public int a_9 = -1;
    public Vector a_10 = new Vector();
    // focused element, -1 none
    public int b_5 = -1;
    public StringItem a_12;

    public ac(String label, boolean popup, Style style, int fitPolicy, int layout) {
        super(label, "", 0, style);
    }

    public void a(g element) {
        element.parent = this;
        if (element.style != null) {
            element.setStyle(element.style);
        }
        a_10.addElement(element);
        if (b_5 < 0) {
            b_5 = 0;
            a_12 = element;
        }
        measured = false;
    }

    /** Redraws element i. */
    public void a(int i, g element) {
        c();
    }

    /** Measures and draws again. */
    public void c() {
        a_8 = false;
        a_9 = -1;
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
        int i = b_5 + (action == Canvas.UP ? -1 : action == Canvas.DOWN ? 1 : 0);
        if (i == b_5 || i < 0 || i >= a_10.size()) {
            return false;
        }
        b_5 = i;
        a_12 = (StringItem) a_10.elementAt(i);
        return true;
    }

    /** Shows the owner screen again. */
    public void e() {
        Screen s = getScreen();
        if (s != null) {
            Toolkit.display.setCurrent(s);
            s.repaint();
        }
    }

    /** The location an element's image is loaded from: names are taken from the jar's root. */
    public String a(String location, StringItem element) {
        return location.startsWith("/") ? location : "/" + location;
    }

    public void measure(int width, int height) {
        itemWidth = width;
        itemHeight = 0;
        for (int i = 0; i < a_10.size(); i++) {
            StringItem element = (StringItem) a_10.elementAt(i);
            element.measure(width, height);
            itemHeight += element.itemHeight;
        }
        measured = true;
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        for (int i = 0; i < a_10.size(); i++) {
            StringItem element = (StringItem) a_10.elementAt(i);
            element.paint(x, y, leftBorder, rightBorder, g);
            y += element.itemHeight;
        }
    }
}
