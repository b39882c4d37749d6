/*
 * Drives the game end to end through MIDletRun. The MIDlet's level tables are set first to shorten
 * rounds or keep questions from coming, then the tests check which screen follows a round, how
 * shots and falling questions move popularity, and how the high score table orders entries.
 * Timer-driven changes are awaited with until.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameTest extends MIDletRun {
    /**
     * Continues from the current screen to the level screen, then into the round.
     */
    void round() throws InterruptedException {
        command(m.continueCommand);
        shows(m.levelScreen);
        command(m.continueCommand);
        shows(m.gameCanvas);
    }

    @Test
    public void roundsEndOnTheScreenTheirPopularityCallsFor() throws Exception {
        // One-second rounds with 60000 ms between questions ask nothing, so popularity ends where
        // it began, 40 by the assertion below.
        m.timeSecs[1] = m.timeSecs[2] = 1;
        m.levelScores[1] = m.levelScores[2] = 60000;
        // Needing 41 with 40 held sends round two to the game over screen instead of the completed
        // one.
        m.neededPopularity[2] = 41;
        menu(1);
        shows(m.instructionsScreen);
        round();
        shows(m.completedScreen);
        assertTrue(m.completedText.text.contains("popularity of 40."));
        round();
        assertEquals("Play Level 2", m.levelScreen.title);
        shows(m.gameOverScreen);
        assertEquals("Final Score: 80", m.finalScoreText.text);
    }

    @Test
    public void shotsRemoveQuestionsAndQuestionsReachingTonyMovePopularity() throws Exception {
        m.levelScores[1] = 60000;
        menu(1);
        shows(m.instructionsScreen);
        round();
        ShooterCanvas c = m.gameCanvas;
        // A Blue question at Tony's x, 40 px down: a shot rising 8 a step meets it within 6 px
        // across and 8 px down, so both go and popularity stays.
        c.questions.addElement(new int[] {c.tony, 40, ShooterCanvas.BLUE});
        keys(FIRE);
        until(() -> c.questions.isEmpty() && c.shots.isEmpty());
        assertEquals(40, c.popularity);
        // 40 px aside, no shot reaches it; falling 3 a step it passes tonyY in 4 steps, Yellow
        // taking 5 off, Red below adding 5 back.
        c.questions.addElement(new int[] {c.tony + 40, c.tonyY() - 10, ShooterCanvas.YELLOW});
        until(() -> c.popularity == 35);
        c.questions.addElement(new int[] {c.tony + 40, c.tonyY() - 10, ShooterCanvas.RED});
        until(() -> c.popularity == 40);
    }

    /**
     * Types the name plus "x" and deletes the x with CLEAR to test editing, submits, and expects
     * the score reset to 0. Clearing the field afterwards lets the next call start empty.
     */
    String submit(int score, String name) throws InterruptedException {
        m.score = score;
        m.display.setCurrent(m.gameOverScreen);
        shows(m.gameOverScreen);
        command(m.highscoresCommand);
        shows(m.enterNameScreen);
        type(name + "x");
        keys(CLEAR);
        until(() -> m.nameField.getString().equals(name));
        command(m.submitCommand);
        shows(m.highScoresScreen);
        assertEquals(0, m.score);
        String table = m.highScoresText.text;
        m.display.setCurrent(m.enterNameScreen);
        shows(m.enterNameScreen);
        for (int i = 0; i < name.length(); i++) {
            keys(CLEAR);
        }
        return table;
    }

    @Test
    public void highScoresKeepTheirOrderTiesBelowAndNoZero() throws Exception {
        submit(30, "Ann");
        // A higher score goes above, an equal score below the earlier one, and a score of 0 adds
        // no entry.
        assertTrue(submit(50, "Bob").startsWith("1. Bob - 50\n2. Ann - 30\n3.  - 0\n"));
        assertTrue(submit(30, "Cy").startsWith("1. Bob - 50\n2. Ann - 30\n3. Cy - 30\n4.  - 0\n"));
        assertTrue(submit(0, "Di").endsWith("3. Cy - 30\n4.  - 0\n5.  - 0\n6.  - 0\n7.  - 0\n8.  - 0\n9.  - 0\n10.  - 0\n"));
    }
}
