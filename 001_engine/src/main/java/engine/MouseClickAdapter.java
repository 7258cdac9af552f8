/*
 * Passes mouse presses on a Java 3D canvas to a MouseClickListener; the constructor registers
 * itself with the canvas, so creating one is enough.
 */
package engine;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.media.j3d.Canvas3D;

public class MouseClickAdapter extends MouseAdapter
{
    private final MouseClickListener clickListener;

    public MouseClickAdapter(Canvas3D canvas, MouseClickListener clickListener)
    {
        canvas.addMouseListener(this);
        this.clickListener = clickListener;
    }

    public void mousePressed(MouseEvent me)
    {
        this.clickListener.mousePressed(me);
    }

}
