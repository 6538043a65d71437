/*
 * Writes a config.ini JSON into a new temporary folder and checks what GiftInfoManager.loadConfig
 * builds from it. The tests cover the frame list, which frame path is returned for a playback
 * time, and the negative codes returned for bad or missing configs.
 */
package com.tellevio.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GiftInfoManagerTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Every call makes a separate folder, so configs from one test never overwrite each other; the
     * folder path is what loadConfig receives.
     */
    private String giftDir(String config) throws IOException {
        File base = dir.newFolder();
        FileWriter out = new FileWriter(new File(base, "config.ini"));
        out.write(config);
        out.close();
        return base.getPath();
    }

    @Test
    public void playbackTimeMapsToFramesOfRepeatedSegments() throws IOException {
        // Frames 1..4 over 0.4 s twice, then frames 5..6 over 0.2 s from 0.8 s: 100 ms each.
        String base = giftDir("{\"imageList\":[{\"giftImageIdentity\":\"g\",\"animation\":["
                + "{\"startTime\":0,\"duration\":0.4,\"repeatNum\":2,\"from\":1,\"end\":4},"
                + "{\"startTime\":0.8,\"duration\":0.2,\"repeatNum\":1,\"from\":5,\"end\":6}]}]}");
        GiftInfoManager gift = new GiftInfoManager();
        assertEquals(0, gift.loadConfig(base));
        // 4 frames times 2 repeats plus 2 frames gives 10 paths.
        assertEquals(10, gift.getFramePaths().size());

        // Frame files are expected at base/identity/identity_n.png, with "g" as the identity here.
        String prefix = base + "/g/g_";
        assertEquals(prefix + "1.png", gift.getFramePath(1000));   // first call sets time 0
        // 250 ms after the start, at 100 ms per frame, gives index 2 of frames 1..4, so frame 3.
        assertEquals(prefix + "3.png", gift.getFramePath(1250));
        // The second repeat starts at 400 ms, and 450 ms is 50 ms into it, so frame 1.
        assertEquals(prefix + "1.png", gift.getFramePath(1450));   // second repeat
        // 950 ms is 150 ms into the segment starting at 800 ms; with 0.2 s over 2 frames (100 ms
        // each) that is the second frame, 6.
        assertEquals(prefix + "6.png", gift.getFramePath(1950));
        // 2000 ms after the start is beyond the end of the last segment at 1.0 s.
        assertNull(gift.getFramePath(3000));                     // past the last frame
    }

    @Test
    public void badConfigsAreRejected() throws IOException {
        // An image entry without an animation list gives -17, as does a config with no imageList
        // at all.
        assertEquals(-17, new GiftInfoManager().loadConfig(
                giftDir("{\"imageList\":[{\"giftImageIdentity\":\"g\",\"speed\":1}]}")));
        assertEquals(-17, new GiftInfoManager().loadConfig(giftDir("{\"frames\":[]}")));
        // An empty file gives -19, an empty imageList gives -21, and a folder that does not exist
        // gives -1.
        assertEquals(-19, new GiftInfoManager().loadConfig(giftDir("")));
        assertEquals(-21, new GiftInfoManager().loadConfig(giftDir("{\"imageList\":[]}")));
        assertEquals(-1, new GiftInfoManager().loadConfig(dir.getRoot() + "/missing"));
    }
}
