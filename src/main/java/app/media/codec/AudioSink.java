/*
 * Empty marker type; AudioEncodeTask casts its sink to AppServices to deliver frames.
 */
package app.media.codec;

public interface AudioSink {
}
