import java.text.DecimalFormat;

import javax.swing.JLabel;

import objectdraw.ActiveObject;

/**
 * An ActiveObject that updates the time on a label
 * by counting up.  The time granularity is 1/10th of
 * a second.
 *
 */
public class CountUpTimer extends ActiveObject
{
    /**
     * Label refresh period in milliseconds; the label itself only shows tenths of a second.
     */
    private static final int PAUSE_TIME = 25;
    
    private double startTime;
    private JLabel timerLabel;
    private volatile boolean running;
    
    /**
     * Construct the timer and begin execution.
     * @param l The label to use for the timer text.
     */
    public CountUpTimer(JLabel l)
    {
        // Elapsed time counts from construction, i.e. from when Start is pressed.
        startTime = System.currentTimeMillis();
        
        timerLabel = l;
        start();
    }
    
    /**
     * run this thread by counting time until stopped.
     * This method overrides a method in ActiveObject.
     */
    public void run()
    {
        running = true;
        DecimalFormat df = new DecimalFormat("##0.0");
        while (running) {
            // Milliseconds; dividing by 1000 gives seconds, so 12345 ms shows as "12.3".
            double elapsed = System.currentTimeMillis() - startTime;
            timerLabel.setText("Elapsed Time: "
                    + df.format(elapsed/1000));
            pause(PAUSE_TIME);
        }
    }
    
    /**
     * stop this timer so that it no longer writes to its
     * label
     */
    public void stopTimer()
    {
        running = false;
    }
}
