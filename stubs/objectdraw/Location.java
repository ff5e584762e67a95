// Stand-in for the objectdraw library, written from this game's calls alone.
package objectdraw;

/**
 * A point on a canvas.
 */
public class Location
{
    private final double x;
    private final double y;

    /**
     * Create the point (x, y).
     */
    public Location(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    /**
     * The point's x coordinate.
     */
    public double getX()
    {
        return x;
    }

    /**
     * The point's y coordinate.
     */
    public double getY()
    {
        return y;
    }
}
