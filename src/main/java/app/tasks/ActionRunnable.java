/*
 * Runnable that, for every kind other than 0, tells its encoder callback that encoding stopped;
 * kind 0 does nothing.
 */
package app.tasks;

public final class ActionRunnable implements Runnable
{
    public final int kind;
    public final EncoderCallback owner;

    public ActionRunnable(EncoderCallback owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                // Nothing to run for this kind.
                break;
            // Every nonzero kind is handled the same way.
            default:
                owner.onEncodeStop();
                break;
        }
    }
}
