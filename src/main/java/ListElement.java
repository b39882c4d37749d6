/*
 * Adds a mark column in front of the image item's content, as wide as the font height for types
 * below Choice.IMPLICIT and empty otherwise. EXCLUSIVE draws a circle in it and MULTIPLE a square,
 * each filled when selected, and the element its ChoiceGroup has focused gets a highlight behind
 * it. measure narrows the content by the mark and adds it back to the width.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A list element: drawn with its focus and, for list types 1 and 2, its selected state. */
public class ListElement extends ImageItem {
    private int type;
    boolean selected;

    public ListElement(String text, Image img, int listType, Style style) {
        super(text, img, style);
        type = listType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // in an implicit list (type 3) the selected element is the focused one
        if (selected && type == Choice.IMPLICIT && parent instanceof ChoiceGroup) {
            ChoiceGroup list = (ChoiceGroup) parent;
            list.focusedIndex = list.elements.indexOf(this);
            list.focusedElement = this;
        }
    }

    public void toggle() {
        selected = !selected;
    }

    private int mark() {
        // Example: a font 14 px high gives a 14 px mark; the outline is then 9 px across inset by
        // 2, and the fill is 6 px inset by 4.
        return type < Choice.IMPLICIT ? font.getHeight() : 0;
    }

    public void measure(int width, int height) {
        // Wrapping happens in the width left after the mark, so the text never runs under it.
        super.measure(width - mark(), height);
        itemWidth += mark();
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        int m = mark();
        if (parent instanceof ChoiceGroup && ((ChoiceGroup) parent).focusedElement == this) {
            g.setColor(0xFFCC00);
            // The highlight uses the measured itemHeight, so it covers the whole element.
            g.fillRect(x, y, rightBorder - x, itemHeight);
        }
        g.setColor(colour);
        if (type == Choice.EXCLUSIVE) {
            g.drawArc(x + 2, y + 2, m - 5, m - 5, 0, 360);
            if (selected) {
                g.fillArc(x + 4, y + 4, m - 8, m - 8, 0, 360);
            }
        } else if (type == Choice.MULTIPLE) {
            g.drawRect(x + 2, y + 2, m - 5, m - 5);
            if (selected) {
                g.fillRect(x + 4, y + 4, m - 8, m - 8);
            }
        }
        // Both x and the left border move by the mark so the content starts after it.
        super.paint(x + m, y, leftBorder + m, rightBorder, g);
    }
}
