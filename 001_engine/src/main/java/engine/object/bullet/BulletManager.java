/*
 * Keeps a pool of bullets under the parent group: fire takes the gun's absolute transform and
 * rotation from the FireData, plays the firing sound and starts a bullet from there. update steps
 * only the active bullets, so the caller has to call it once per frame.
 */
package engine.object.bullet;

import engine.animations.explosion.ExplosionMaker;
import engine.object.robot.FireData;
import engine.object.terrain.follower.Terrainfollower;

import java.util.ArrayList;

import javax.media.j3d.Group;
import javax.media.j3d.Transform3D;
import javax.vecmath.Vector3d;

/**
 * Fires bullets into the parent group and reuses the spent ones.
 */
public class BulletManager {
    private final Group parent;
    private final ExplosionMaker explosionMaker;
    private final Terrainfollower terrainFollower;
    private final ArrayList<Bullet> bullets = new ArrayList<Bullet>();

    public BulletManager(Group parent, ExplosionMaker explosionMaker, Terrainfollower terrainFollower) {
        this.parent = parent;
        this.explosionMaker = explosionMaker;
        this.terrainFollower = terrainFollower;
    }

    public void fire(FireData fireData, String gunname) {
        Transform3D transform = fireData.getAbsoluteGunTransform(gunname);
        Vector3d rotation = fireData.getAbsoluteGunRotation(gunname);
        fireData.playFiringSound(gunname);

        // The first inactive bullet is reused, so the list grows only while every bullet is in
        // flight, and it never shrinks.
        for (Bullet bullet : bullets) {
            if (!bullet.isActive()) {
                bullet.reactivate(transform, rotation);
                return;
            }
        }
        Bullet bullet = new Bullet(explosionMaker, transform, rotation);
        bullet.setTerrainFollower(terrainFollower);
        bullets.add(bullet);
        // If the parent is live, it needs ALLOW_CHILDREN_EXTEND, which the Metaversum world has.
        parent.addChild(bullet);
    }

    public void update() {
        for (Bullet bullet : bullets) {
            if (bullet.isActive())
                bullet.update();
        }
    }
}
