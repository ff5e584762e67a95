/*
 * Opens a NumberDragGame through startController, as main opens it, and checks its behaviour
 * through the game's own handlers. The handlers run on the Swing event thread through edt. Private
 * state is read by reflection: the canvas, button, labels, target boxes and live numbers, and each
 * box's outline, goal and total. The helpers number, drop and fill build on each other: fill makes
 * numbers with number and drops them with drop until a box matches. The nested class checks
 * NumberBox's add, subtract and colour rules on a lone box and on a box in the game.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

import objectdraw.DrawingCanvas;
import objectdraw.FramedRect;
import objectdraw.Location;
import objectdraw.Text;

/**
 * One test a job, through a game opened as main opens it, with its handlers
 * called on the Swing event thread; then NumberBox's rules.
 */
class NumberDragGameTest
{
    /**
     * A fresh game for each test, opened in open and disposed in close.
     */
    private NumberDragGame game;

    @BeforeEach
    void open() throws Exception
    {
        game = new NumberDragGame();
        game.startController(550, 500);
        // startController queues its setup with invokeLater, so this empty task returns only after
        // that setup and begin() have run; without it the reflected fields could still be unset.
        edt(() -> { });
    }

    @AfterEach
    void close() throws Exception
    {
        edt(game::dispose);
    }

    @Test
    void opensWithFiveBoxesLabelsAndStart()
    {
        assertTrue(game.isShowing());
        assertEquals(5, boxes().size());
        int height = ((DrawingCanvas) field(game, "canvas")).getHeight();
        for (NumberBox box: boxes()) {
            FramedRect outline = (FramedRect) field(box, "outline");
            // The bottom edge of every outline must fit within the canvas height, so no box is cut
            // off.
            assertTrue(outline.getY() + outline.getHeight() <= height);
        }
        assertEquals("Elapsed time: 0.0", label("timerLabel"));
        assertEquals("Numbers used: 0", label("numbersUsedLabel"));
        assertTrue(((JButton) field(game, "startButton")).isEnabled());
    }

    @Test
    void startRunsTimerAndNumbers() throws Exception
    {
        JButton start = (JButton) field(game, "startButton");
        edt(() -> start.doClick(0));
        // Gives the timer and number generator time to run before their effects are checked.
        Thread.sleep(300);
        assertFalse(start.isEnabled());
        // Strips everything up to ": ", so "Elapsed time: 0.3" becomes 0.3.
        assertTrue(Double.parseDouble(label("timerLabel").replaceAll(".*: ", "")) > 0);
        assertFalse(numbers().isEmpty());
    }

    @Test
    void dragMovesPressedNumberOnly() throws Exception
    {
        Text t = number(7, 100, 100);
        edt(() -> {
            game.onMousePress(new Location(101, 101));
            // The number is expected to follow the mouse's total travel, (30, 40) from press to
            // last drag, which takes its corner from (100, 100) to (130, 140).
            game.onMouseDrag(new Location(111, 121));
            game.onMouseDrag(new Location(131, 141));
        });
        assertTrue(at(t, 130, 140));
        edt(() -> {
            // A press at (300, 20) misses the number, so this drag must leave it where it is.
            game.onMousePress(new Location(300, 20));
            game.onMouseDrag(new Location(400, 60));
        });
        assertTrue(at(t, 130, 140));

        // presses while another thread adds numbers, as the generator does
        Thread adding = new Thread(() -> {
            for (int i = 0; i < 2000; i++) {
                game.nextNumber();
            }
        });
        adding.start();
        while (adding.isAlive()) {
            edt(() -> game.onMousePress(new Location(0, 0)));
        }
    }

    @Test
    void dropInBoxCountsItAndDropElsewhereLeavesIt() throws Exception
    {
        NumberBox box = boxes().get(2);
        Text t = number(7, 100, 100);
        // Box 2's centre is inside it, so its total becomes 7 and the number leaves the list, the
        // canvas and play.
        drop(new Location(101, 101), centre(box));
        assertEquals(7, field(box, "soFar"));
        assertFalse(numbers().contains(t));
        assertFalse(((List<?>) field(field(game, "canvas"), "shapes")).contains(t));
        assertEquals("Numbers used: 1", label("numbersUsedLabel"));

        Text u = number(5, 100, 100);
        // Moving from (101, 101) to (301, 31) is a shift of (200, -70), which takes the corner to
        // (300, 30) outside every box.
        drop(new Location(101, 101), new Location(301, 31));
        assertTrue(at(u, 300, 30));
        assertTrue(numbers().contains(u));
        assertEquals("Numbers used: 1", label("numbersUsedLabel"));
    }

    @Test
    void matchingEveryBoxEndsTheGame() throws Exception
    {
        JButton start = (JButton) field(game, "startButton");
        edt(() -> start.doClick(0));
        for (NumberBox box: boxes()) {
            fill(box);
        }
        // After the last match, two readings 1700 ms apart must agree, showing that the timer and
        // the generator have both stopped.
        Thread.sleep(100);
        String time = label("timerLabel");
        int count = numbers().size();
        Thread.sleep(1700);
        assertEquals(time, label("timerLabel"));
        assertEquals(count, numbers().size());

        Text t = numbers().get(0);
        // Once the game is over, a press and drag on a number must no longer move it.
        edt(() -> {
            t.moveTo(100, 100);
            game.onMousePress(new Location(101, 101));
            game.onMouseDrag(new Location(201, 201));
        });
        assertTrue(at(t, 100, 100));
    }

    /**
     * NumberBox's rules, on a box of goal 30 and in the game.
     */
    @Nested
    class NumberBoxRules
    {
        @Test
        void addsUntilOverGoalThenSubtractsAndMatchesOnlyAtGoal()
        {
            // Goal is 30; the contains checks below treat the box as spanning 100 to 150 on each
            // axis.
            NumberBox box = new NumberBox(100, 100, 30, 50, new DrawingCanvas());
            box.dropIn(25);
            assertTotal(box, 25, Color.green, false);
            box.dropIn(10);
            assertTotal(box, 35, Color.red, false);
            // The total of 35 is over the goal, so this 5 is subtracted: 35 - 5 = 30, which is the
            // goal.
            box.dropIn(5);
            assertTotal(box, 30, Color.blue, true);

            assertTrue(box.contains(new Location(125, 125)));
            assertFalse(box.contains(new Location(99, 125)));
            // Each point lies one unit past an edge, at x = 99 and then y = 151.
            assertFalse(box.contains(new Location(125, 151)));
        }

        @Test
        void matchedBoxTakesNoNumber() throws Exception
        {
            NumberBox box = boxes().get(0);
            fill(box);
            Text t = number(3, 10, 10);
            drop(new Location(11, 11), centre(box));
            // The box's total stays at its goal and the dropped number stays in play.
            assertEquals(field(box, "goal"), field(box, "soFar"));
            assertTrue(numbers().contains(t));
        }

        private void assertTotal(NumberBox box, int total, Color colour, boolean matched)
        {
            assertEquals(total, field(box, "soFar"));
            // color is declared in Shape, so field finds it by walking up from the label's class.
            assertEquals(colour, field(field(box, "soFarLabel"), "color"));
            assertEquals(matched, box.matched());
        }
    }

    /**
     * Run the code on the Swing event thread and wait for it.
     */
    private static void edt(Runnable code) throws Exception
    {
        SwingUtilities.invokeAndWait(code);
    }

    /**
     * Read a field of the object, declared in its class or a superclass.
     */
    private static Object field(Object object, String name)
    {
        // getDeclaredField sees private fields, but only of the one class, hence the walk up
        // through the superclasses.
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(object);
            } catch (ReflectiveOperationException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException(name);
    }

    private String label(String name)
    {
        return ((JLabel) field(game, name)).getText();
    }

    @SuppressWarnings("unchecked")
    private List<NumberBox> boxes()
    {
        return (List<NumberBox>) field(game, "targets");
    }

    @SuppressWarnings("unchecked")
    private List<Text> numbers()
    {
        return (List<Text>) field(game, "numbers");
    }

    /**
     * Have the game make its next number, then give it this value and corner.
     */
    private Text number(int value, double x, double y) throws Exception
    {
        // A one-element array, because a lambda cannot assign a local variable.
        Text[] made = new Text[1];
        edt(() -> {
            game.nextNumber();
            // The last element of the list is taken to be the number just made.
            made[0] = numbers().get(numbers().size() - 1);
            made[0].setText("" + value);
            made[0].moveTo(x, y);
        });
        return made[0];
    }

    /**
     * Press the mouse at one point and release it at another.
     */
    private void drop(Location from, Location to) throws Exception
    {
        edt(() -> {
            game.onMousePress(from);
            game.onMouseRelease(to);
        });
    }

    private static Location centre(NumberBox box)
    {
        FramedRect outline = (FramedRect) field(box, "outline");
        return new Location(outline.getX() + outline.getWidth() / 2,
                            outline.getY() + outline.getHeight() / 2);
    }

    /**
     * Drop numbers of at most 20 into the box until it holds its goal.
     */
    private void fill(NumberBox box) throws Exception
    {
        while (!box.matched()) {
            // Each drop is at most what is left, so the total never passes the goal. With a goal
            // of 45 the drops are 20, 20 and 5.
            int left = (int) field(box, "goal") - (int) field(box, "soFar");
            number(Math.min(20, left), 10, 10);
            drop(new Location(11, 11), centre(box));
        }
    }

    /**
     * Whether the top-left corner of the text's bounds is at (x, y).
     */
    private static boolean at(Text t, double x, double y)
    {
        // The point (x, y) is inside the bounds but the points one unit to the left and above are
        // not, so the left and top edges lie within one unit of (x, y).
        return t.contains(new Location(x, y)) && !t.contains(new Location(x - 1, y))
            && !t.contains(new Location(x, y - 1));
    }
}
