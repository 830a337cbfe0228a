package gb;

/**
 * How the user got through a rewarded video.
 */
public class RewardState {

    /** The video was skipped rather than watched to the end. */
    public boolean skipped;
}
