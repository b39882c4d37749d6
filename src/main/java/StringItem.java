/*
 * Holds an item's label and text, its look taken from a Style, and the lines they wrap into.
 * measure must run before paint: it fills lines, itemWidth and itemHeight and sets measured, while
 * setText and setStyle clear measured so the owning screen measures again on its next paint. The
 * screen to repaint is found by walking the parent chain.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A text item: its text wrapped to the width, drawn in its style's colour and font. */
public class StringItem extends Widget {
    // vertical and horizontal gap, measured width and height
    public int paddingVertical = 2;
    public int paddingHorizontal = 4;
    public int itemWidth;
    public int itemHeight;
    // fill the width
    public boolean expand;
    // false: measure again before drawing
    public boolean measured;
    String label;
    String text;
    Style style;
    int colour;
    int background = -1;
    Font font = Font.getDefaultFont();
    Vector lines = new Vector();

    public StringItem(String label, String text) {
        this(label, text, 0, null);
    }

    public StringItem(String label, String text, int appearance, Style style) {
        this.label = label;
        this.text = text == null ? "" : text;
        this.style = style;
    }

    public void setText(String text) {
        this.text = text;
        measured = false;
        Screen s = getScreen();
        if (s != null) {
            s.repaint();
        }
    }

    /** Key handling of a focused item; true when the key was used. */
    public boolean handleKey(int keyCode, int action) {
        return false;
    }

    public void measure(int width, int height) {
        // A label sits on its own line ahead of the text.
        String t = label == null || label.length() == 0 ? text : label + "\n" + text;
        lines.removeAllElements();
        itemWidth = 0;
        String line = null;
        // Words split at spaces and newlines are added to the line while it fits. Running to i ==
        // length lets the last word close the loop; empty text yields one empty line, so
        // itemHeight is one font height. Example: "ab cd" where only "ab" fits gives the lines
        // "ab" and "cd".
        for (int i = 0; i <= t.length(); ) {
            int j = i;
            while (j < t.length() && t.charAt(j) != ' ' && t.charAt(j) != '\n') {
                j++;
            }
            String next = line == null ? t.substring(i, j) : line + " " + t.substring(i, j);
            // The check only runs when the line already holds a word, so a single word wider than
            // width stays whole on its own line.
            if (line != null && font.stringWidth(next) > width) {
                lines.addElement(line);
                next = t.substring(i, j);
            }
            line = next;
            if (j == t.length() || t.charAt(j) == '\n') {
                lines.addElement(line);
                line = null;
            }
            // The separator is skipped; two spaces in a row give an empty word, joined with a
            // space.
            i = j + 1;
        }
        for (int i = 0; i < lines.size(); i++) {
            itemWidth = Math.max(itemWidth, font.stringWidth((String) lines.elementAt(i)));
        }
        // expand replaces the widest line's width with the full width given.
        if (expand) {
            itemWidth = width;
        }
        itemHeight = lines.size() * font.getHeight();
        measured = true;
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        g.setFont(font);
        g.setColor(colour);
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), x, y + i * font.getHeight(), Graphics.LEFT | Graphics.TOP);
        }
    }

    public void setStyle(Style style) {
        this.style = style;
        // A key that is missing or not an Integer leaves the field as it was, so a later style
        // only changes what it sets.
        colour = value(style, 0, colour);
        background = value(style, 1, background);
        // The face is proportional whatever the style says.
        font = Font.getFont(Font.FACE_PROPORTIONAL, value(style, 3, font.getStyle()), value(style, 2, font.getSize()));
        expand = value(style, 4, expand ? 1 : 0) == 1;
        measured = false;
    }

    private static int value(Style style, int key, int unset) {
        Integer i = style.getInteger(key);
        // Precondition: style is not null, as getInteger is called on it directly.
        return i == null ? unset : i.intValue();
    }
}
