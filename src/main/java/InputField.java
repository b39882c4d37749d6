/*
 * Each change to the text goes through setText, so the field is measured again and its screen
 * repainted, and a key the field cannot use reports false so the screen may move the focus with
 * it. maxSize caps appending only. paint draws a filled, outlined box and then the text inside it.
 */
import javax.microedition.lcdui.Graphics;

/** A text field: a typed character is added while under the size, CLEAR (-8) removes the last. */
public class InputField extends StringItem {
    private int maxSize;

    public InputField(String label, String text, int maxSize, int constraints) {
        super(label, text, 0, null);
        this.maxSize = maxSize;
    }

    public String getString() {
        return text;
    }

    public boolean handleKey(int keyCode, int action) {
        // On empty text -8 falls through, and since it is below 32 it is not appended either, so
        // the key is reported as unused.
        if (keyCode == -8 && text.length() > 0) {
            setText(text.substring(0, text.length() - 1));
        } else if (keyCode >= 32 && text.length() < maxSize) {
            setText(text + (char) keyCode);
        } else {
            return false;
        }
        return true;
    }

    public void paint(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        g.setColor(background);
        g.fillRect(x, y, rightBorder - x, itemHeight);
        g.setColor(colour);
        g.drawRect(x, y, rightBorder - x - 1, itemHeight - 1);
        // The text starts 2 px right of x so it clears the outline drawn at x.
        super.paint(x + 2, y, leftBorder, rightBorder, g);
    }
}
