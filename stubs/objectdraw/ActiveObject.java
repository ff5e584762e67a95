// Stand-in for the objectdraw library, written from this game's calls alone.
package objectdraw;

/**
 * A thread that a game object runs on: start() runs run() on it.
 */
public class ActiveObject extends Thread
{
    /**
     * Sleep for the given number of milliseconds.
     */
    public void pause(double milliseconds)
    {
        try {
            Thread.sleep((long) milliseconds);
        } catch (InterruptedException e) {
            interrupt();
        }
    }
}
