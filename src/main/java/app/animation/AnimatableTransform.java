/*
 * Holds the nine animatable properties of a layer transform (anchor point, position, scale,
 * rotation, opacity, skew, skew angle, start and end opacity) as final fields. The constructor
 * sets them once and the getters return them. createAnimation hands the whole transform to a
 * FieldChangeState.
 */
package app.animation;

import android.graphics.PointF;

import content.Content;
import com.galnodex.ctl_droid_wrap.presentation.addAccount.FieldChangeState;
import layer.BaseLayer;
import model.ContentModel;

public class AnimatableTransform implements ContentModel {
    private final AnimatablePointValue anchorPoint;
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatableScaleValue scale;
    private final AnimatableFloatValue rotation;
    private final AnimatableOpacityValue opacity;
    private final AnimatableFloatValue skew;
    private final AnimatableFloatValue skewAngle;
    private final AnimatableFloatValue startOpacity;
    private final AnimatableFloatValue endOpacity;

    /**
     * Passes null for all nine properties, so every getter on this instance returns null and
     * callers must check before reading a value.
     */
    public AnimatableTransform() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Stores each argument exactly as given, with no null checks or copies, so any subset of
     * properties may be null and the caller's objects are shared.
     */
    public AnimatableTransform(AnimatablePointValue anchorPoint, AnimatableValue<PointF, PointF> position, AnimatableScaleValue scale, AnimatableFloatValue rotation, AnimatableOpacityValue opacity, AnimatableFloatValue skew, AnimatableFloatValue skewAngle, AnimatableFloatValue startOpacity, AnimatableFloatValue endOpacity)
    {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Override
    public Content toContent(com.airbnb.lottie.a_2 animationDrawable, BaseLayer layer) {
        return null;
    }

    /**
     * Builds a new FieldChangeState around this transform on every call; nothing is cached, so two
     * calls give two separate state objects over the same property instances.
     */
    public FieldChangeState createAnimation() {
        return new FieldChangeState(this);
    }

    public AnimatablePointValue getAnchorPoint() {
        return anchorPoint;
    }

    public AnimatableFloatValue getSkewAngle()
    {
        return skewAngle;
    }

    public AnimatableOpacityValue getOpacity()
    {
        return opacity;
    }

    public AnimatableValue<PointF, PointF> getPosition()
    {
        return position;
    }

    public AnimatableFloatValue getRotation()
    {
        return rotation;
    }

    public AnimatableScaleValue getScale()
    {
        return scale;
    }

    public AnimatableFloatValue getStartOpacity() { return startOpacity; }

    public AnimatableFloatValue getEndOpacity() { return endOpacity; }

    public AnimatableFloatValue getSkew() { return skew; }
}
