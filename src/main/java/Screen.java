/*
 * Paints a title bar and then each item with a 4 px gap, measuring any unmeasured item to the
 * width less 8, and stores the full content height in height. A key goes first to the focused
 * item; if unused, UP and DOWN jump to the next focusable item that way, or, when there is none or
 * nothing is focused, scroll top by 20 px within the overflow. A command reaches the focused
 * item's listener when it is one of that item's commands, and then the screen's listener in every
 * case; focus swaps the item commands shown on the canvas.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A screen: its title and items stacked top to bottom. UP/DOWN that the focused item does not
 * use move the focus, or scroll a screen taller than the display.
 */
public class Screen extends Canvas implements CommandListener {
    String title;
    Style style;
    Vector items = new Vector();
    int focus = -1;
    int top;
    int height;
    private CommandListener listener;

    public Screen(String title, Style style) {
        this.title = title;
        this.style = style;
        // super registers the screen itself with the canvas, while the override below only stores
        // the outside listener, so commandAction runs first and forwards from there.
        super.setCommandListener(this);
    }

    public void setCommandListener(CommandListener l) {
        listener = l;
    }

    /** Hands the command to the screen's listener. */
    public void fireCommand(Command c) {
        if (listener != null) {
            listener.commandAction(c, this);
        }
    }

    public void commandAction(Command c, Displayable s) {
        StringItem item = focused();
        if (item != null && item.commandListener != null && item.commands.contains(c)) {
            item.commandListener.commandAction(c, item);
        }
        fireCommand(c);
    }

    StringItem focused() {
        return focus < 0 ? null : (StringItem) items.elementAt(focus);
    }

    void focus(int i) {
        StringItem item = focused();
        for (int j = 0; item != null && j < item.commands.size(); j++) {
            removeCommand((Command) item.commands.elementAt(j));
        }
        focus = i;
        item = focused();
        // Precondition: i must index an item, since focused() is used here without a null check.
        for (int j = 0; j < item.commands.size(); j++) {
            addCommand((Command) item.commands.elementAt(j));
        }
    }

    static boolean focusable(Object item) {
        return item instanceof ChoiceGroup || item instanceof InputField;
    }

    protected void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        StringItem item = focused();
        if (item == null || !item.handleKey(keyCode, action)) {
            if (action != UP && action != DOWN) {
                return;
            }
            int step = action == UP ? -1 : 1;
            int i = focus + step;
            // Items that cannot take focus are skipped; i may run past either end, which then
            // means scrolling.
            while (i >= 0 && i < items.size() && !focusable(items.elementAt(i))) {
                i += step;
            }
            // With focus -1 the focus never moves; the key only scrolls.
            if (focus >= 0 && i >= 0 && i < items.size()) {
                focus(i);
            } else {
                // Example: height 400, display 300, top 90: DOWN gives min(110, 100) = 100.
                // Content no taller than the display gives a negative bound, and the max keeps top
                // at 0.
                top = Math.max(0, Math.min(top + step * 20, height - getHeight()));
            }
        }
        repaint();
    }

    protected void keyRepeated(int keyCode) {
        keyPressed(keyCode);
    }

    protected void paint(Graphics g) {
        int w = getWidth();
        g.setColor(style.getInteger(1).intValue());
        g.fillRect(0, 0, w, getHeight());
        // Starting 2 px down, less the scroll offset, moves all content up by top.
        int y = 2 - top;
        if (title.length() > 0) {
            Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
            g.setColor(style.getInteger(0).intValue());
            g.fillRect(0, y - 2, w, font.getHeight() + 4);
            g.setColor(style.getInteger(1).intValue());
            g.setFont(font);
            g.drawString(title, w / 2, y, Graphics.HCENTER | Graphics.TOP);
            y += font.getHeight() + 4;
        }
        for (int i = 0; i < items.size(); i++) {
            StringItem item = (StringItem) items.elementAt(i);
            if (!item.measured) {
                item.measure(w - 8, getHeight());
            }
            item.paint(4, y, 4, w - 4, g);
            y += item.itemHeight + 4;
        }
        // Adding top back makes height the content height whatever the scroll, which keyPressed
        // uses to bound top.
        height = y + top;
    }
}
