// Stand-in for the objectdraw library, written from this game's calls alone.
package objectdraw;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A game's window: a canvas in the centre of its content pane, whose mouse
 * presses, releases and drags are handed to the onMouse methods.
 */
public class WindowController extends JFrame
{
    protected DrawingCanvas canvas = new DrawingCanvas();

    /**
     * Open the window with a canvas of the given size, then call begin()
     * on the Swing event thread.
     */
    public void startController(int width, int height)
    {
        SwingUtilities.invokeLater(() -> {
            MouseAdapter mouse = new MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                {
                    onMousePress(new Location(e.getX(), e.getY()));
                }

                public void mouseReleased(MouseEvent e)
                {
                    onMouseRelease(new Location(e.getX(), e.getY()));
                }

                public void mouseDragged(MouseEvent e)
                {
                    onMouseDrag(new Location(e.getX(), e.getY()));
                }
            };
            canvas.addMouseListener(mouse);
            canvas.addMouseMotionListener(mouse);
            canvas.setPreferredSize(new Dimension(width, height));
            getContentPane().add(canvas, BorderLayout.CENTER);
            setDefaultCloseOperation(EXIT_ON_CLOSE);
            pack();
            setVisible(true);
            begin();
        });
    }

    /**
     * Set up the game once the window is open.
     */
    public void begin()
    {
    }

    /**
     * Called when the mouse is pressed on the canvas.
     */
    public void onMousePress(Location point)
    {
    }

    /**
     * Called when the mouse is released on the canvas.
     */
    public void onMouseRelease(Location point)
    {
    }

    /**
     * Called when the mouse is dragged on the canvas.
     */
    public void onMouseDrag(Location point)
    {
    }
}
