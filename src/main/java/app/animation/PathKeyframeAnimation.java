/*
 * A keyframed ShapeData value whose createAnimation builds a ShapeKeyframeAnimation over the
 * inherited keyframe list, producing Path values.
 */
package app.animation;

import android.graphics.Path;

import java.util.List;

import model.ShapeData;
import value.Keyframe;

public class PathKeyframeAnimation extends BaseAnimatableValue<ShapeData, Path> {
    public PathKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public keyframe.BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
        return new keyframe.ShapeKeyframeAnimation(this.keyframes);
    }
}
