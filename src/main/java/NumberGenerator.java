import objectdraw.ActiveObject;

/**
 * This ActiveObject asks the NumberDragGame to generate
 * a new random number every PAUSE_BETWEEN_CALLS
 * milliseconds  until it is told to stop by the
 * NumberDragGame.
 * 
 */
public class NumberGenerator extends ActiveObject
{
    /**
     * A new number appears about every 1.5 seconds, plus the time nextNumber takes.
     */
    private static final int PAUSE_BETWEEN_CALLS = 1500;
    private NumberDragGame game;
    private volatile boolean running;
    
    /**
     * Constructor that takes the WindowController to send
     * messages to.
     */
    public NumberGenerator(NumberDragGame wc)
    {
        game = wc;
        start();
    }
    
    /**
     * run this thread by asking for new numbers until
     * commanded to stop.
     * This method overrides a method in ActiveObject.
     */
    public void run()
    {
        running = true;
        while (running) {
            // Runs on this object's own thread, not the window's event thread.
            game.nextNumber();
            pause(PAUSE_BETWEEN_CALLS);
        }
    }
    
    /**
     * stop this thread.
     */
    public void stopGenerating()
    {
        // The loop ends at its next check, after at most one pause, with no further number added.
        running = false;
    }
}
