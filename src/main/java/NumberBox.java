import java.awt.Color;

import objectdraw.DrawingCanvas;
import objectdraw.FramedRect;
import objectdraw.Line;
import objectdraw.Location;
import objectdraw.Text;

/**
 * This class draws a box with two numbers in it. 
 * There is a method to drop numbers in the box.
 * Each time a number is dropped
 * in, either the sum of that number and the previous
 * number is shown in the top half of the box, or
 * the difference between the two is shown.
 * 
 */
public class NumberBox
{
    private FramedRect outline;
    private Text goalLabel;
    private Text soFarLabel;
    
    private int goal;
    private int soFar;
    
    /** Create a NumberBox, with the numbers shown in the label
     * positioned somewhere in the box. The box will have sides
     * the same length as the size parameter.
     */
    public NumberBox(double x, double y, int goal,
            double size, DrawingCanvas c)
    {
        outline = new FramedRect(x, y, size, size, c);
        // Draw a line across the middle
        new Line(x, y + size/2, x + size, y + size/2, c);
        
        this.goal = goal;
        this.soFar = 0;
        
        // draw soFar in the upper half of the box
        soFarLabel = new Text("0", 0, 0, c);
        // The cast binds to size before the division, so a size of 72.7 gives font size 72/3 = 24.
        soFarLabel.setFontSize((int)size/3);
        soFarLabel.setBold(true);
        // The Text is made at the origin and moved here because its width and height are known
        // only after font size and bold are set.
        soFarLabel.move(x + size/2 - soFarLabel.getWidth()/2,
                        y + size/4 - soFarLabel.getHeight()/2);
        // initially, green is good
        soFarLabel.setColor(Color.green);
        
        // draw goal in the lower half of the box
        goalLabel = new Text("" + goal, 0, 0, c);
        goalLabel.setFontSize((int)size/3);
        goalLabel.setBold(true);
        goalLabel.move(x + size/2 - goalLabel.getWidth()/2,
                       y + 3*size/4 - goalLabel.getHeight()/2);
        // goal is blue
        goalLabel.setColor(Color.blue);
    }
    
    /**
     * Find out if the box contains a given point.
     */
    public boolean contains(Location point)
    {
        return outline.contains(point);
    }
    
    /**
     * Find out if the box contains the final value.
     */
    public boolean matched()
    {
        // Once this holds, the game sends no more numbers to this box.
        return (goal == soFar);
    }
    
    /**
     * Drop in a number. If the current value is not more than the goal,
     * the number is added in. If the current value is more than the goal,
     * the number is subtracted out.
     */
    public void dropIn(int amount)
    {
        // Subtracts only when already over the goal. With goal 30 and soFar 25, dropping 10 gives
        // 35 (red), then dropping 5 gives 30 (blue).
        if (soFar > goal) {
            soFar -= amount;
        }
        else {
            soFar += amount;
        }
        soFarLabel.setText("" + soFar);
        // Re-centre in the upper half, since the width changes with the number of digits and the
        // sign.
        soFarLabel.moveTo(outline.getX() + outline.getWidth()/2 -
                          soFarLabel.getWidth()/2,
                          outline.getY() + outline.getHeight()/4 -
                          soFarLabel.getHeight()/2);
        if (soFar == goal) {
            // The goal is reached
            soFarLabel.setColor(Color.blue);
        }
        else if (soFar < goal) {
            // not reached yet, but it's possible
            soFarLabel.setColor(Color.green);
        }
        else {
            // over the goal
            soFarLabel.setColor(Color.red);
        }
    }
}
