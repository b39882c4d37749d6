import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/** The program's styles, its Display, and image loading from the jar's resources. */
public class Toolkit {
    static final int RED = 0xCC0000, BLUE = 0x000066, WHITE = 0xFFFFFF, BLACK = 0;
    /**
     * These are the MIDP font values Style keys 2 and 3 hold.
     */
    static final int SMALL = Font.SIZE_SMALL, MEDIUM = Font.SIZE_MEDIUM, LARGE = Font.SIZE_LARGE;
    static final int PLAIN = Font.STYLE_PLAIN, BOLD = Font.STYLE_BOLD;

    // screens: title colour, background
    public static Style screen = style(RED, WHITE, MEDIUM, BOLD, 1, -1);
    public static Style nameScreen = style(BLUE, WHITE, MEDIUM, BOLD, 1, -1);
    public static Style introScreen = style(WHITE, BLACK, MEDIUM, BOLD, 1, -1);
    public static Style menu = style(RED, WHITE, LARGE, BOLD, 1, -1);
    // items
    public static Style info = style(BLUE, -1, MEDIUM, BOLD, 1, -1);
    public static Style text = style(BLACK, -1, SMALL, PLAIN, 1, -1);
    public static Style aboutText = style(BLUE, -1, SMALL, PLAIN, 1, -1);
    public static Style score = style(RED, -1, MEDIUM, BOLD, 1, -1);
    public static Style field = style(BLACK, 0xFFFFCC, MEDIUM, PLAIN, 1, -1);
    public static Style menuEntry = style(BLACK, -1, LARGE, BOLD, 1, -1);
    // pictures, centred above their text
    public static Style picture = style(BLACK, -1, SMALL, PLAIN, 1, 2);

    public static Display display;

    static Style style(int colour, int background, int size, int style, int fill, int placement) {
        // The ints are boxed to Integer, so getInteger finds them and getString reads null for
        // every key.
        return new Style(new Object[] {colour, background, size, style, fill, placement});
    }

    /** Loads an image; when measure is set, the item is measured again to fit it. */
    public static Image loadImage(String location, StringItem item, boolean measure) throws IOException {
        // A missing resource throws IOException before the item is touched.
        Image img = Image.createImage(location);
        if (measure && item != null) {
            // The image changes the item's size, so it is measured again before its next paint.
            item.measured = false;
        }
        return img;
    }
}
