package animation;

/**
 * A fade of a popup's mask: from and to alpha, and how long it takes.
 */
public final class AnimationConfig {

    /** The mask fades in. */
    public static final AnimationConfig SHOW = new AnimationConfig(0f, 1f, 300L);

    /** The mask fades out. */
    public static final AnimationConfig DISMISS = new AnimationConfig(1f, 0f, 300L);

    public final float fromAlpha;
    public final float toAlpha;
    public final long duration;

    public AnimationConfig(float fromAlpha, float toAlpha, long duration) {
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
        this.duration = duration;
    }
}
