/*
 * Codec lifecycle flags; AudioRecorder goes NO_READY, READY, START (set by the encode task), then
 * STOP.
 */
package app.media.codec;

/**
 * codec status
 */
public enum CodecStatus {
    STATUS_NO_READY,
    STATUS_READY,
    STATUS_START,
    STATUS_STOP;
    CodecStatus() {
    }
}
