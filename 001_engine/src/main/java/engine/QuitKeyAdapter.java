/*
 * Exits the JVM with status 0 once q, Q or Escape is typed, matching the typed character against
 * those codes; all other keys have no effect.
 */
package engine;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class QuitKeyAdapter extends KeyAdapter
{

	public void keyTyped(KeyEvent e)
	{
		try
		{
			char key = e.getKeyChar();
			if ((key == 'q') || (key == 'Q') || (key == KeyEvent.VK_ESCAPE))
			{
				System.exit(0);
			}
		}
		catch (IllegalArgumentException ex)
		{
			throw ex;
		}
		catch (NullPointerException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw ex;
		}
	}

}
