package app.media.codec;

/**
 * VideoSink: 视频编码端的标记接口
 */
public interface VideoSink {
}
