/*
 * JUnit tests that drive list screens and image items through the MIDletRun harness, sending keys
 * and commands and polling with until for element state to change. show builds a three-entry
 * ListScreen, keeps its first item in list, makes the screen current and passes it to shows;
 * selected reads one element's flag. The last three tests build SelectionList, ImageItem and
 * StringItem directly, checking refused arguments, measured sizes and style-driven image loading.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ToolkitTest extends MIDletRun {
    SelectionList list;

    ListScreen show(int type) throws InterruptedException {
        ListScreen s = new ListScreen("List", type, Toolkit.menu);
        for (String e : new String[] {"One", "Two", "Three"}) {
            s.append(e, null, Toolkit.menuEntry);
        }
        s.setCommandListener(m);
        // The cast assumes the screen's first item is the SelectionList holding the appended
        // entries.
        list = (SelectionList) s.items.elementAt(0);
        m.display.setCurrent(s);
        shows(s);
        return s;
    }

    boolean selected(int i) {
        return ((ListElement) list.elements.elementAt(i)).selected;
    }

    @Test
    public void singleSelectionKeepsOneElementSelected() throws Exception {
        show(Choice.EXCLUSIVE);
        // An exclusive list starts with nothing selected, so the index is -1.
        assertEquals(-1, list.getSelectedIndex());
        keys('3');
        until(() -> selected(2));
        keys(DOWN, FIRE);
        // The earlier selection at index 2 must clear when index 1 is selected, so exactly one
        // element stays selected.
        until(() -> selected(1) && !selected(2));
        assertEquals(1, list.getSelectedIndex());
    }

    @Test
    public void multipleSelectionMarksWithFireAndItsCommands() throws Exception {
        ListScreen s = show(Choice.MULTIPLE);
        keys(DOWN, FIRE);
        until(() -> selected(1));
        keys(FIRE);
        until(() -> !selected(1));
        command(SelectionList.markCommand);
        until(() -> selected(1));
        command(SelectionList.unmarkCommand);
        until(() -> !selected(1));
        assertFalse(selected(0));
        // Mark and unmark act only on the focused element, leaving element 0 untouched.
        assertEquals(-1, list.getSelectedIndex());
    }

    @Test
    public void unknownTypeOrUnpairedImagesAreRefused() throws Exception {
        // Each row pairs a list type with images: POPUP is refused, and one image for two strings
        // does not pair up.
        Object[][] bad = {{Choice.POPUP, null}, {Choice.EXCLUSIVE, new Image[1]}};
        for (Object[] b : bad) {
            try {
                new SelectionList("", (Integer) b[0], new String[] {"a", "b"}, (Image[]) b[1], Toolkit.menuEntry, true);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void imagePlacementSizesTheItem() throws Exception {
        Image img = Image.createImage(30, 40);
        int[][] sizes = new int[5][];
        for (int place = 0; place < 5; place++) {
            ImageItem item = new ImageItem("Hi", img, null);
            // The sixth style value is the image placement, tried here from 0 to 4.
            item.setStyle(new Style(new Object[] {0, -1, 8, 0, 0, place}));
            item.measure(100, 200);
            sizes[place] = new int[] {item.itemWidth, item.itemHeight};
        }
        StringItem text = new StringItem(null, "Hi");
        // The same style without a placement measures the caption alone, as the reference size.
        text.setStyle(new Style(new Object[] {0, -1, 8, 0, 0}));
        text.measure(100, 200);
        // left and right: beside the text, with the gap; top, bottom and centre: above it
        assertEquals(30 + text.paddingHorizontal + text.itemWidth, sizes[0][0]);
        // With the 30x40 image beside the text, the height is the taller of 40 and the caption.
        assertEquals(Math.max(40, text.itemHeight), sizes[1][1]);
        for (int place = 2; place < 5; place++) {
            assertEquals(Math.max(30, text.itemWidth), sizes[place][0]);
            assertEquals(40 + text.paddingVertical + text.itemHeight, sizes[place][1]);
        }
    }

    @Test
    public void imageLocationLoadsAndAFailedLoadKeepsTheImage() throws Exception {
        ImageItem item = new ImageItem("Hi", null, null);
        // The seventh style value is a resource path that loads a new image, expected 64 pixels
        // wide.
        item.setStyle(new Style(new Object[] {0, -1, 8, 0, 0, 2, "/bugger.png"}));
        Image loaded = item.image;
        assertEquals(64, loaded.getWidth());
        // A path that fails to load leaves the earlier image in place.
        item.setStyle(new Style(new Object[] {0, -1, 8, 0, 0, 2, "/missing.png"}));
        assertSame(loaded, item.image);
    }
}
