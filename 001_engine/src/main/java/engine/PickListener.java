/*
 * Callback that receives the scene graph path of a picked object.
 */
package engine;

import javax.media.j3d.SceneGraphPath;

public interface PickListener
{
	
   public abstract void setPickResult(SceneGraphPath pickResult);
}
