package engine.object.bullet;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Node;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Vector3f;

/**
 * Generic SimpleObject 3d class.
 */
public class SimpleObject extends BranchGroup {
    private final TransformGroup transformGroup = new TransformGroup();
    /**
     * This single Transform3D is reused. setTranslation changes only its translation and keeps the
     * identity rotation and scale.
     */
    private final Transform3D transform;

    /**
     * Creates a new {@code SimpleObject} BranchGroup object.
     */
    public SimpleObject(Vector3f initPosition) {
        this.transformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        // This only tells Java 3D that the transform will be rewritten often. The capability
        // itself is granted on the previous line.
        this.transformGroup.setCapabilityIsFrequent(TransformGroup.ALLOW_TRANSFORM_WRITE);
        this.transform = new Transform3D();
        this.transformGroup.setTransform(transform);

        drawAt(initPosition);

        this.addChild(this.transformGroup);
    }

    /**
     * Reset object translation vector.
     *
     * @param translationVector new position.
     */
    public void reactivate(Vector3f translationVector) {
        // Has the same effect as drawAt: only the translation is replaced.
        this.transform.setTranslation(translationVector);
        this.transformGroup.setTransform(this.transform);
    }

    /**
     * Set translationVector.
     *
     * @param translationVector new position.
     */
    public void drawAt(Vector3f translationVector) {
        this.transform.setTranslation(translationVector);
        this.transformGroup.setTransform(this.transform);
    }

    /**
     * Add child to transform group.
     *
     * @param node child.
     */
    public void addChildToTransformGroup(Node node) {
        // Children added here move with the object's translation.
        this.transformGroup.addChild(node);
    }

    public TransformGroup getTransformGroup() {
        return transformGroup;
    }
}
