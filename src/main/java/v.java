import javax.microedition.lcdui.Graphics;

/** A text field: a typed character is added while under the size, CLEAR (-8) removes the last. */
public class v extends o {
    private int maxSize;

    public v(String label, String text, int maxSize, int constraints) {
        super(label, text, 0, null);
        this.maxSize = maxSize;
    }

    public String b_3() {
        return text;
    }

    public boolean a_2(int keyCode, int action) {
        if (keyCode == -8 && text.length() > 0) {
            b(text.substring(0, text.length() - 1));
        } else if (keyCode >= 32 && text.length() < maxSize) {
            b(text + (char) keyCode);
        } else {
            return false;
        }
        return true;
    }

    public void a(int x, int y, int leftBorder, int rightBorder, Graphics g) {
        g.setColor(background);
        g.fillRect(x, y, rightBorder - x, v);
        g.setColor(colour);
        g.drawRect(x, y, rightBorder - x - 1, v - 1);
        super.a(x + 2, y, leftBorder, rightBorder, g);
    }
}
