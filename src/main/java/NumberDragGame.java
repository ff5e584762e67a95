import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import objectdraw.Location;
import objectdraw.Text;
import objectdraw.WindowController;

/**
 * A WindowController that controls a game of
 * dragging numbers into target number boxes.
 * It uses an ActiveObject to generate numbers
 * that can be dragged, and an ActiveObject to 
 * keep track of the time elapsed. The 
 * WindowController keeps track of a list of draggable
 * Texts, and of 5 NumberBoxes.
 * 
 */
public class NumberDragGame extends WindowController
    implements ActionListener
{
    private static final int NUM_TARGETS = 5;
    
    private static final int MIN_GOAL = 25;
    private static final int MAX_GOAL = 60;
    
    private ArrayList<NumberBox> targets;
    
    private static final int MAX_NUMBER = 20;
    
    // The generator thread adds to this list while the event thread reads it.
    private CopyOnWriteArrayList<Text> numbers;
    
    private JLabel timerLabel;
    private JLabel numbersUsedLabel;
    private int numbersUsed = 0;
    private JButton startButton;
    
    private CountUpTimer timer;
    private NumberGenerator generator;
    
    private double targetSize;
    
    private Random r = new Random();
    
    private boolean gameOver = false;
    
    // variables to keep track of dragging random
    // numbers with the mouse. This may be null or not,
    // depending on whether the mouse is being dragged.
    private Text draggingText;
    private Location lastMouse;
    
    /**
     * Start the game in its own window; the canvas is 550 wide, which 11 divides.
     */
    public static void main(String[] args)
    {
        new NumberDragGame().startController(550, 500);
    }
    
    public void begin()
    {
        Container contentPane = getContentPane();
        JPanel southPanel = new JPanel();
        
        timerLabel = new JLabel("Elapsed time: 0.0");
        southPanel.add(timerLabel);
        numbersUsedLabel = new JLabel("Numbers used: 0");
        southPanel.add(numbersUsedLabel);
        startButton = new JButton("Start");
        southPanel.add(startButton);
        startButton.addActionListener(this);
        contentPane.add(southPanel, "South");
        contentPane.validate(); // otherwise canvas gets full frame
        
        targets = new ArrayList<NumberBox>();
        
        // getWidth is an int, so this is integer division; the width is split into 11 units.
        targetSize = canvas.getWidth() / 11;
        
        for (int i=0; i<NUM_TARGETS; i++) {
            // Boxes start at units 1, 3, 5, 7 and 9, so a unit-wide gap separates them and a unit
            // of margin is left at each side; their bottoms sit half a unit above the canvas
            // bottom.
            NumberBox nb = new NumberBox(targetSize + 2*i*targetSize,
                    canvas.getHeight() - 1.5 * targetSize,
                    r.nextInt(MAX_GOAL-MIN_GOAL) + MIN_GOAL,
                    targetSize, canvas);
            targets.add(nb);
        }
        
        numbers = new CopyOnWriteArrayList<Text>();
    }

    public void actionPerformed(ActionEvent e)
    {
        // when the start button is pressed, launch the
        // timer and number generator. These are thread
        // objects that start their own threads.
        startButton.setEnabled(false);
        timer = new CountUpTimer(timerLabel);
        generator = new NumberGenerator(this);
    }
    
    /**
     * This method places a draggable Text
     * at the next random location.
     */
    public void nextNumber()
    {
        // Values range from 1 to 20.
        int value = r.nextInt(MAX_NUMBER) + 1;
        // x lies in [targetSize, width - targetSize), so no number starts in the side margins.
        double xLoc = targetSize +
                      r.nextDouble()*(canvas.getWidth()-2*targetSize);
        // y lies in [targetSize, height - 2*targetSize), which keeps new numbers above the boxes
        // at height - 1.5*targetSize.
        double yLoc = targetSize +
                      r.nextDouble()*(canvas.getHeight()-3*targetSize);
        numbers.add(new Text("" + value, xLoc, yLoc, canvas));
    }

    /** 
     * Make the Text you wish to drag be the first one
     * that contains the mouse press point.
     */
    public void onMousePress(Location point)
    {
        if (gameOver) return;
        
        // look for a Text that contains the press point
        draggingText = null;
        // Takes the earliest-added number under the point when several overlap.
        for (Text t: numbers) {
            if (t.contains(point)) {
                draggingText = t;
                break;
            }
        }
        
        // Recorded even when no Text is hit, so drag and release deltas start from the press
        // point.
        lastMouse = point;
    }
    
    /**
     * When the mouse is released, send a message saying
     * that the current Text has been dropped at the
     * release point. If it is found to be in a target,
     * do the appropriate thing with it (like add to the
     * NumberBox).
     */
    public void onMouseRelease(Location point)
    {
        // A Text dropped outside every box stays where it was released.
        if (draggingText != null) {
            // make sure that the Text was dropped at the point
            draggingText.move(point.getX()-lastMouse.getX(),
                              point.getY()-lastMouse.getY());
            
            // pass this information on to all of the targets
            gameOver = true;
            // Boxes do not overlap, so at most one box takes the number.
            for (NumberBox box: targets) {
                if (!box.matched() && box.contains(point)) {
                    // it can be dropped in box
                    int value = Integer.parseInt(draggingText.getText());
                    box.dropIn(value);
                    draggingText.removeFromCanvas();
                    numbers.remove(draggingText);
                    numbersUsed++;
                    numbersUsedLabel.setText("Numbers used: "
                            + numbersUsed);
                }
                // gameOver stays true only if every box is matched after this drop.
                if (!box.matched()) {
                    gameOver = false;
                }
            }
            // Numbers appear only after Start is pressed, so timer and generator are set whenever
            // this is reached.
            if (gameOver) {
                // Game over! Tell threads to stop themselves.
                timer.stopTimer();
                generator.stopGenerating();
            }
        }
    }
    
    /**
     * When the left mouse button is dragged, send a
     * message on to the current Text (if there is one) that
     * it has been moved.
     */
    public void onMouseDrag(Location point)
    {
        if (draggingText != null) {
            draggingText.move(point.getX()-lastMouse.getX(),
                              point.getY()-lastMouse.getY());
            lastMouse = point;
        }
    }
}
