/*
 * Checks the intro, menu, level screen, wrapping and scrolling on the running MIDlet. Navigation
 * uses arrow and number keys through MIDletRun, and layout is checked by painting a screen into an
 * offscreen image of its own size, which measures each item and sets height.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ScreensTest extends MIDletRun {
    @Test
    public void introThenMenuEntriesByArrowsAndNumbers() throws Exception {
        assertEquals(2, m.introScreen.items.size());
        assertNotNull(((PictureItem) m.introScreen.items.elementAt(1)).image);
        command(m.continueCommand);
        shows(m.menu);
        // From the first entry, two DOWNs reach the third; after returning, one UP reaches the
        // second, so the menu is expected to keep its focused entry.
        keys(DOWN, DOWN, FIRE);
        shows(m.aboutScreen);
        command(m.menuCommand);
        shows(m.menu);
        keys(UP, FIRE);
        shows(m.highScoresScreen);
        command(m.menuCommand);
        shows(m.menu);
        keys('1');
        shows(m.instructionsScreen);
        command(m.menuCommand);
        shows(m.menu);
        keys('4');
        // The fourth entry ends the MIDlet, seen as the current MIDlet changing.
        until(() -> MIDletBridge.getCurrentMIDlet() != m);
    }

    @Test
    public void instructionsLeadToTheLevelScreenAndTheRound() throws Exception {
        menu(1);
        shows(m.instructionsScreen);
        command(m.continueCommand);
        shows(m.levelScreen);
        assertEquals("Play Level 1", m.levelScreen.title);
        assertEquals("Time: 30 secs", m.timeItem.text);
        assertEquals("Needed Popularity: 25", m.popularityItem.text);
        assertTrue(m.levelScreen.items.elementAt(2) instanceof PictureItem);
        command(m.continueCommand);
        shows(m.gameCanvas);
    }

    @Test
    public void longTextWrapsAndTheScreenScrollsToItsEnd() throws Exception {
        Screen about = m.aboutScreen;
        // Painting offscreen measures the items without the screen being shown.
        about.paint(Image.createImage(about.getWidth(), about.getHeight()).getGraphics());
        StringItem text = (StringItem) about.items.elementAt(0);
        // six paragraphs, some of them wrapped
        assertTrue(text.lines.size() > 6);
        for (int i = 0; i < text.lines.size(); i++) {
            // Each line fits the width Screen.paint measures with, the width less 8.
            assertTrue(text.font.stringWidth((String) text.lines.elementAt(i)) <= about.getWidth() - 8);
        }
        menu(2);
        Screen s = m.highScoresScreen;
        shows(s);
        s.paint(Image.createImage(s.getWidth(), s.getHeight()).getGraphics());
        assertTrue(s.height > s.getHeight());
        // 30 DOWNs of 20 px each make 600 px, enough to reach the bound height - getHeight().
        for (int i = 0; i < 30; i++) {
            keys(DOWN);
        }
        until(() -> s.top == s.height - s.getHeight());
        keys(UP);
        // After scrolling back, the content height is unchanged; the message reports height and
        // line count if not.
        assertTrue(s.height + " " + ((StringItem) s.items.elementAt(0)).lines.size(), s.height > s.getHeight());
    }
}
