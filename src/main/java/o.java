import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A text item: its text wrapped to the width, drawn in its style's colour and font. */
public class o extends Widget {
    // vertical and horizontal gap, measured width and height
    public int o = 2;
    public int p = 4;
    public int u;
    public int v;
    // fill the width
    public boolean e;
    // false: measure again before drawing
    public boolean b_6;
    String label;
    String text;
    Style style;
    int colour;
    int background = -1;
    Font font = Font.getDefaultFont();
    Vector lines = new Vector();

    public o(String label, String text) {
        this(label, text, 0, null);
    }

    public o(String label, String text, int appearance, Style style) {
        this.label = label;
        this.text = text == null ? "" : text;
        this.style = style;
    }

    public void b(String text) {
        this.text = text;
        b_6 = false;
        e s = getScreen();
        if (s != null) {
            s.repaint();
        }
    }

    /** Key handling of a focused item; true when the key was used. */
    public boolean a_2(int keyCode, int action) {
        return false;
    }

    public void b_2(int width, int height) {
        String t = label == null || label.length() == 0 ? text : label + "\n" + text;
        lines.removeAllElements();
        u = 0;
        String line = null;
        for (int i = 0; i <= t.length(); ) {
            int j = i;
            while (j < t.length() && t.charAt(j) != ' ' && t.charAt(j) != '\n') {
                j++;
            }
            String next = line == null ? t.substring(i, j) : line + " " + t.substring(i, j);
            if (line != null && font.stringWidth(next) > width) {
                lines.addElement(line);
                next = t.substring(i, j);
            }
            line = next;
            if (j == t.length() || t.charAt(j) == '\n') {
                lines.addElement(line);
                line = null;
            }
            i = j + 1;
        }
        for (int i = 0; i < lines.size(); i++) {
            u = Math.max(u, font.stringWidth((String) lines.elementAt(i)));
        }
        if (e) {
            u = width;
        }
        v = lines.size() * font.getHeight();
        b_6 = true;
    }

    public void a(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        g.setFont(font);
        g.setColor(colour);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), x, y + i * font.getHeight(), Graphics.LEFT | Graphics.TOP);
        }
    }

    public void a_3(Style style) {
        this.style = style;
        colour = value(style, 0, colour);
        background = value(style, 1, background);
        font = Font.getFont(Font.FACE_PROPORTIONAL, value(style, 3, font.getStyle()), value(style, 2, font.getSize()));
        e = value(style, 4, e ? 1 : 0) == 1;
        b_6 = false;
    }

    private static int value(Style style, int key, int unset) {
        Integer i = style.getInteger(key);
        return i == null ? unset : i.intValue();
    }
}
