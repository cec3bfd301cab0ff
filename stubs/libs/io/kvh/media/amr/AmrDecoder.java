// Stand-in for the android-amr library's AmrDecoder (io.kvh, a JNI wrapper of opencore-amr), which
// is not served. It reads the frames that the AmrEncoder stand-in writes back into 160 samples.
package io.kvh.media.amr;

import java.util.concurrent.atomic.AtomicLong;

public class AmrDecoder {

    private static final AtomicLong states = new AtomicLong();

    /** A decoder state handle for decode and exit. */
    public static long init() {
        return states.incrementAndGet();
    }

    /** Decodes one frame into pcm (160 samples); a frame without the header byte gives silence. */
    public static void decode(long state, byte[] in, short[] pcm) {
        int slots = in.length - 1;
        if (slots < 1 || (in[0] & 0x84) != 0x04) {
            java.util.Arrays.fill(pcm, (short) 0);
            return;
        }
        for (int j = 0; j < pcm.length; j++) {
            pcm[j] = (short) (in[1 + Math.min(slots - 1, j * slots / pcm.length)] << 8);
        }
    }

    /**
     * Empty in this stub, unlike the library, whose exit frees the native decoder state.
     */
    public static void exit(long state) {
    }
}
