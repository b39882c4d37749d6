/*
 * Boots the MIDlet headless for each test and offers helpers that press keys, send a command to
 * the current displayable and poll. Each action goes through the emulator's display access as a
 * device would deliver it; effects on other threads are awaited with until instead of read at
 * once.
 */
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts the real MIDlet in MicroEmulator's headless mode and works it as a user would. */
public abstract class MIDletRun {
    /**
     * Key codes the tests send; CLEAR matches the -8 that InputField deletes on.
     */
    static final int UP = -1, DOWN = -2, FIRE = -5, CLEAR = -8;
    PMQShooter m;

    @Before
    public void start() throws Exception {
        Headless.main(new String[] {"--usesystemclassloader", "PMQShooter"});
        m = (PMQShooter) MIDletBridge.getCurrentMIDlet();
        shows(m.introScreen);
    }

    DisplayAccess access() {
        return MIDletBridge.getMIDletAccess(m).getDisplayAccess();
    }

    Displayable current() {
        return Display.getDisplay(m).getCurrent();
    }

    void keys(int... codes) {
        for (int c : codes) {
            access().keyPressed(c);
        }
    }

    void type(String s) {
        for (char c : s.toCharArray()) {
            keys(c);
        }
    }

    void command(Command c) {
        access().commandAction(c, current());
    }

    void until(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 150 times at 20 ms, about 3 s, then asserts once more so a timeout fails the
        // test.
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    void shows(Displayable screen) throws InterruptedException {
        until(() -> current() == screen);
        assertSame(screen, current());
    }

    /** From the intro screen to the menu, then the entry chosen with its number key. */
    void menu(int entry) throws InterruptedException {
        command(m.continueCommand);
        shows(m.menu);
        // '0' + entry is the digit's key code; entry 1 gives 49, Canvas.KEY_NUM1.
        keys('0' + entry);
    }
}
