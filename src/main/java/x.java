import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/** The program's styles, its Display, and image loading from the jar's resources. */
public class x {
    static final int RED = 0xCC0000, BLUE = 0x000066, WHITE = 0xFFFFFF, BLACK = 0;
    static final int SMALL = Font.SIZE_SMALL, MEDIUM = Font.SIZE_MEDIUM, LARGE = Font.SIZE_LARGE;
    static final int PLAIN = Font.STYLE_PLAIN, BOLD = Font.STYLE_BOLD;

    // screens: title colour, background
    public static d g = s(RED, WHITE, MEDIUM, BOLD, 1, -1);
    public static d q = s(BLUE, WHITE, MEDIUM, BOLD, 1, -1);
    public static d r = s(WHITE, BLACK, MEDIUM, BOLD, 1, -1);
    public static d d_4 = s(RED, WHITE, LARGE, BOLD, 1, -1);
    // items
    public static d k = s(BLUE, -1, MEDIUM, BOLD, 1, -1);
    public static d j = s(BLACK, -1, SMALL, PLAIN, 1, -1);
    public static d e = s(BLUE, -1, SMALL, PLAIN, 1, -1);
    public static d b = s(RED, -1, MEDIUM, BOLD, 1, -1);
    public static d h = s(BLACK, 0xFFFFCC, MEDIUM, PLAIN, 1, -1);
    public static d i = s(BLACK, -1, LARGE, BOLD, 1, -1);
    // pictures, centred above their text
    public static d l = s(BLACK, -1, SMALL, PLAIN, 1, 2);

    public static Display a_7;

    static d s(int colour, int background, int size, int style, int fill, int placement) {
        return new d(new Object[] {colour, background, size, style, fill, placement});
    }

    /** Loads an image; when measure is set, the item is measured again to fit it. */
    public static Image a(String location, o item, boolean measure) throws IOException {
        Image img = Image.createImage(location);
        if (measure && item != null) {
            item.b_6 = false;
        }
        return img;
    }
}
