/*
 * Checks ActionRunnable by kind: kind 0 runs without touching the EncoderCallback, and kind 1
 * calls onEncodeStop once, which the stops counter records.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ActionRunnableTest {
    int stops;

    @Test
    public void kindZeroDoesNothingOtherKindsStopTheEncoder() {
        EncoderCallback callback = new EncoderCallback() {
            @Override
            public void onEncodeStop() {
                stops++;
            }

            @Override
            public void onEncodeError(encoder.EncodeException error) {
            }
        };
        new ActionRunnable(callback, 0).run();
        assertEquals(0, stops);
        new ActionRunnable(callback, 1).run();
        assertEquals(1, stops);
    }
}
