package app.media.codec;

/**
 * AudioSource: 音频源的标记接口
 */
public interface AudioSource {

}
