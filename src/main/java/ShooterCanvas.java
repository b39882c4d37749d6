import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * A round: MPs along the top ask questions that fall toward Tony at the bottom. An opposition
 * (Blue, Yellow) question reaching him lowers his popularity, a Red one raises it; his shots
 * remove the questions they meet. When the clock reaches 0 the round ends.
 */
public class ShooterCanvas extends Canvas implements CommandListener {
    static final int RED = 0xCC0000, BLUE = 0x0033CC, YELLOW = 0xFFCC00;
    /**
     * There are seven MPs. Their order sets each seat's colour.
     */
    static final int[] MPS = {RED, BLUE, YELLOW, RED, BLUE, YELLOW, RED};
    // one step of the round, and how far questions and shots move in it
    static final int STEP = 50, FALL = 3, RISE = 8;

    private PMQShooter midlet;
    private int secs, need, interval;
    int popularity;
    // Tony's x; steps of this round, and the step of its last question
    int tony;
    int steps, asked;
    // questions {x, y, colour} and shots {x, y}
    Vector questions = new Vector(), shots = new Vector();
    private Timer timer;
    private Random random = new Random();

    public ShooterCanvas(PMQShooter midlet) {
        this.midlet = midlet;
        addCommand(midlet.quitCommand);
        setCommandListener(this);
    }

    public void setTime(int secs) {
        this.secs = secs;
    }

    public void setNeededPopularity(int neededPopularity) {
        need = neededPopularity;
    }

    /** Milliseconds between questions. */
    public void setLevelScore(int levelScore) {
        // For example, 1000 asks a question every 20 steps.
        interval = levelScore;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    /** Starts a fresh round. */
    public synchronized void start() {
        // Cancelling the old timer stops a restart from running two rounds at once.
        if (timer != null) {
            timer.cancel();
        }
        questions.removeAllElements();
        shots.removeAllElements();
        steps = asked = 0;
        tony = getWidth() / 2;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                step();
            }
        }, STEP, STEP);
    }

    int tonyY() {
        // Tony is drawn 16 high, from 18 pixels above the bottom.
        return getHeight() - 18;
    }

    int mpX(int i) {
        // These are the centres of equal slots. With width 140 and 7 MPs: 10, 30, ... 130.
        return (2 * i + 1) * getWidth() / (2 * MPS.length);
    }

    /** One step: a question when it is due, everything moves, then the clock. */
    void step() {
        synchronized (this) {
            // A step that runs after the round has ended or been quit does nothing.
            if (timer == null) {
                return;
            }
            steps++;
            if ((steps - asked) * STEP >= interval) {
                asked = steps;
                int i = random.nextInt(MPS.length);
                // Questions start at y 30, below the MP circles drawn at 16..28.
                questions.addElement(new int[] {mpX(i), 30, MPS[i]});
            }
            // The loop runs backwards so a removal does not skip the next entry.
            for (int i = shots.size() - 1; i >= 0; i--) {
                int[] s = (int[]) shots.elementAt(i);
                s[1] -= RISE;
                if (s[1] < 0) {
                    shots.removeElementAt(i);
                }
            }
            for (int i = questions.size() - 1; i >= 0; i--) {
                int[] q = (int[]) questions.elementAt(i);
                q[1] += FALL;
                // Shots are moved first, so the hit test uses both positions from this step.
                if (hit(q)) {
                    questions.removeElementAt(i);
                } else if (q[1] >= tonyY()) {
                    // Popularity changes by 5 and never drops below 0. There is no upper bound.
                    popularity = Math.max(0, popularity + (q[2] == RED ? 5 : -5));
                    questions.removeElementAt(i);
                }
            }
            // For example, secs 30 ends the round after 600 steps.
            if (steps * STEP < secs * 1000) {
                repaint();
                return;
            }
            timer.cancel();
            timer = null;
        }
        // endRound is called outside the lock that paint and keyPressed take.
        midlet.endRound(popularity);
    }

    /** Removes the first shot that meets the question; true if one did. */
    private boolean hit(int[] q) {
        for (int i = 0; i < shots.size(); i++) {
            int[] s = (int[]) shots.elementAt(i);
            // The hit box is 6 pixels across and 8 up or down. One shot removes at most one
            // question.
            if (Math.abs(s[0] - q[0]) <= 6 && Math.abs(s[1] - q[1]) <= 8) {
                shots.removeElementAt(i);
                return true;
            }
        }
        return false;
    }

    protected synchronized void keyPressed(int keyCode) {
        int action = getGameAction(keyCode);
        if (action == LEFT) {
            // Tony is kept 6 pixels from each edge, half his 12 pixel width.
            tony = Math.max(6, tony - 8);
        } else if (action == RIGHT) {
            tony = Math.min(getWidth() - 6, tony + 8);
        } else if (action == FIRE) {
            shots.addElement(new int[] {tony, tonyY()});
        }
        repaint();
    }

    protected void keyRepeated(int keyCode) {
        keyPressed(keyCode);
    }

    protected synchronized void paint(Graphics g) {
        int w = getWidth();
        g.setColor(0x006633);
        g.fillRect(0, 0, w, getHeight());
        g.setColor(0xFFFFFF);
        // Whole seconds left: with secs 30 and 130 steps, 30 - 6500 / 1000 = 24.
        g.drawString("Time: " + Math.max(0, secs - steps * STEP / 1000) + "  Pop: " + popularity + "/" + need,
                2, 0, Graphics.LEFT | Graphics.TOP);
        for (int i = 0; i < MPS.length; i++) {
            g.setColor(MPS[i]);
            g.fillArc(mpX(i) - 6, 16, 12, 12, 0, 360);
        }
        for (int i = 0; i < questions.size(); i++) {
            int[] q = (int[]) questions.elementAt(i);
            g.setColor(q[2]);
            g.drawString("?", q[0], q[1], Graphics.HCENTER | Graphics.TOP);
        }
        g.setColor(0xFFFFFF);
        for (int i = 0; i < shots.size(); i++) {
            int[] s = (int[]) shots.elementAt(i);
            g.drawLine(s[0], s[1], s[0], s[1] + 4);
        }
        g.setColor(RED);
        g.fillRect(tony - 6, tonyY(), 12, 16);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == midlet.quitCommand) {
            // The timer is stopped under the lock so no later step can end the round after
            // quitting.
            synchronized (this) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
            midlet.addBonusAndQuit(popularity);
        }
    }
}
