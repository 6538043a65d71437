/*
 * Checks under Robolectric that the application started from the manifest is the same object
 * NewsApplication returns both as its instance and as its context.
 */
package com.jaltelio.toutiao;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsApplicationTest {

    @Test
    public void manifestApplicationIsStartedAndHeld() {
        assertSame(RuntimeEnvironment.getApplication(), NewsApplication.getInstance());
        assertSame(NewsApplication.getInstance(), NewsApplication.getContext());
    }
}
