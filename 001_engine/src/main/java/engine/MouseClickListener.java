/*
 * Callback that receives mouse presses passed on by MouseClickAdapter.
 */
package engine;

import java.awt.event.MouseEvent;

public interface MouseClickListener
{

   public abstract void mousePressed(MouseEvent mouseEvent);
}
