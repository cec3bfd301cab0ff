// Stand-in for the android-amr library's AmrEncoder (io.kvh, a JNI wrapper of opencore-amr), which
// is not served. It writes frames of the AMR-NB sizes with the AMR storage header byte, but the
// payload is a plain 8-bit envelope of the PCM, not real AMR: AmrDecoder reads it back.
package io.kvh.media.amr;

public class AmrEncoder {

    /**
     * Encodes one 20 ms frame (160 samples) in the given mode into out, whose length is the frame
     * size of the mode (header included). Returns the bytes written.
     */
    public static int encode(int mode, short[] pcm, byte[] out) {
        if (out.length < 2) {
            return 0;
        }
        out[0] = (byte) ((mode & 0x0f) << 3 | 0x04);
        int slots = out.length - 1;
        for (int i = 0; i < slots; i++) {
            int from = i * pcm.length / slots;
            int to = Math.max(from + 1, (i + 1) * pcm.length / slots);
            long sum = 0;
            for (int j = from; j < to; j++) {
                sum += pcm[j];
            }
            out[i + 1] = (byte) ((sum / (to - from)) >> 8);
        }
        return out.length;
    }
}
