package app.media.codec;

/**
 * VideoSource: 视频源的标记接口，
 * 编码任务将编码后的视频数据交给其实现处理。
 */
public interface VideoSource {
}
