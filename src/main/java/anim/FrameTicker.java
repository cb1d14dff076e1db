package anim;

/** Moves an animation on by one frame. */
public interface FrameTicker {
    void advance();
}
