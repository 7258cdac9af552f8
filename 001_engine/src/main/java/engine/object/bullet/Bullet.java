package engine.object.bullet;

import engine.animations.explosion.ExplosionMaker;
import engine.object.loader.LoadManager;
import engine.object.terrain.follower.Terrainfollower;
import engine.util.Transformer;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Matrix3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * Classe per la gestione del proiettile del cannone impostato sulla nave.
 */
public class Bullet extends BranchGroup {
    /**
     * Path della geometria del proiettile.
     */
    private static final String MODEL_PATH = "/geometry/Bullet.wrl";
    /**
     * Cleared by update() once the bullet hits the terrain and set again by reactivate(), so a
     * spent bullet can be reused.
     */
    private boolean active = true;
    private float speed = -1;

    private TransformGroup transformGroup = new TransformGroup();
    private TransparencyAttributes transparency;
    private Vector3d rotation;
    private Vector3f translation;
    private Vector3d direction = new Vector3d();
    private Terrainfollower terrainFollower;

    private ExplosionMaker explosionMaker;

    /**
     * Creates a new {@code Bullet} BranchGroup object.
     *
     * @param explosionMaker explosionMaker utilizzato per generare un'animazione di esplosione.
     * @param initialTransformation transformation iniziale del proiettile
     * @param gunRotation rotazione del cannone (angoli x, y, z)
     */
    public Bullet(ExplosionMaker explosionMaker, Transform3D initialTransformation, Vector3d gunRotation) {

        rotation = new Vector3d(gunRotation.x, gunRotation.y, gunRotation.z);

        this.explosionMaker = explosionMaker;

        this.translation = new Vector3f();

        initialTransformation.get(translation);

        this.transformGroup.setTransform(
                new Transformer(
                        translation,
                        rotation.y,
                        rotation.x,
                        rotation.z
                )
        );

        // Transparency 0 draws the model fully opaque. update() sets it to 1 to hide the bullet on
        // impact without detaching it from the scene.
        transparency = new TransparencyAttributes(TransparencyAttributes.FASTEST, 0f);

        setCapabilities();
        addChild(transformGroup);

        Hashtable<String, TransformGroup> objects =
                LoadManager.loadScene(getClass().getResource(MODEL_PATH)).getNamedObjects();

        Enumeration<String> keys = objects.keys();
        TransformGroup transformGroup;
        while (keys.hasMoreElements()) {
            transformGroup = objects.get(keys.nextElement());
            for (int i = 0; i < transformGroup.numChildren(); i++) {
                ((Shape3D) transformGroup.getChild(i)).getAppearance().setTransparencyAttributes(transparency);
            }
            this.transformGroup.addChild(transformGroup);
        }

        updateOrientation(initialTransformation);
    }

    /**
     * Java 3D capabilities must be set before the node goes live. Without them, the later
     * setTransform and setTransparency calls throw CapabilityNotSetException.
     */
    private void setCapabilities() {
        this.transformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        this.transparency.setCapability(TransparencyAttributes.ALLOW_VALUE_WRITE);
    }

    /**
     * Verifica se il proiettile è attivo (cioè se non ha colpito il terreno).
     *
     * @return true se è attivo, false altrimenti.
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Imposta la velocità del proiettile.
     *
     * @param speed la nuova velocità del proiettile.
     */
    public void setSpeed(float speed)  {
        this.speed = speed;
    }

    /**
     * Ricattiva/riutilizza il proiettile impostandolo con una transformation iniziale e con la rotazione corrente del cannone.
     *
     * @param initialTransformation transformation iniziale del proiettile.
     * @param gunRotation rotazione del cannone (angoli x, y, z).
     */
    public void reactivate(Transform3D initialTransformation, Vector3d gunRotation) {
        rotation.set(gunRotation.x, gunRotation.y, gunRotation.z);
        transparency.setTransparency(0f);
        // The Transformer-based placement is applied again at the next update().
        transformGroup.setTransform(initialTransformation);
        initialTransformation.get(translation);
        updateOrientation(initialTransformation);
        active = true;
    }

    /**
     * Aggiornamento dell'orientamento del proiettile durante il suo utilizzo
     *
     * @param newPosition transformation con l'orientamento da dare al proiettile
     */
    private void updateOrientation(Transform3D newPosition) {
        Matrix3d dir = new Matrix3d();
        // Only the rotation part of newPosition is used.
        Vector3d position = new Vector3d();

        newPosition.get(dir, position);

        // The rotations are post-multiplied in the order Y, Z, X. Matrix products do not commute,
        // so changing the order changes the firing direction.
        Matrix3d temp = new Matrix3d();
        temp.rotY(2.186548486898496);
        dir.mul(temp);

        /**
         * Applico una rotazione di 45 gradi.
         */
        temp.rotZ(Math.PI / 4);
        dir.mul(temp);

        temp.rotX(Math.PI / 2);
        dir.mul(temp);

        // Each component is the sum of one matrix row, halved. With an identity matrix, each row
        // sums to 1, so the direction is (0.5, 0.5, 0.5) per update() call.
        double x = dir.m00 + dir.m01 + dir.m02;
        double y = dir.m10 + dir.m11 + dir.m12;
        double z = dir.m20 + dir.m21 + dir.m22;
        this.direction = new Vector3d(x / 2, y / 2, z / 2);
    }

    /**
     * Aggiornamento della posizione del proiettile durante il suo utilizzo
     */
    public void update() {
        translation.set(
                (float) (translation.x + direction.x),
                (float) (translation.y + direction.y),
                (float) (translation.z + direction.z)
        );

        this.transformGroup.setTransform(
                new Transformer(
                        translation,
                        rotation.y,
                        rotation.x,
                        rotation.z
                )
        );

        // setTerrainFollower must be called before the first update(), or this throws
        // NullPointerException.
        if (terrainFollower.isCollision(translation)) {
            explosionMaker.addExplosion(translation);
            transparency.setTransparency(1f);
            active = false;
        }
    }

    /**
     * Metodo per la gestione delle collisioni del proiettile rispetto al render del terreno.
     *
     * @param terrainFollower oggetto per far seguire al proiettile il terreno di gioco.
     */
    public void setTerrainFollower(Terrainfollower terrainFollower) {
        this.terrainFollower = terrainFollower;
    }
}
