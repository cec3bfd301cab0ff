package com.lk.baselibrary.dao;

/**
 * A chat message sent from this phone: its local file, type and duration, and the id the
 * server gave it.
 */
public class LocalMessage {
    /**
     * id is boxed and may be null; message_id is a separate String, also null until set.
     */
    private Long id;
    private String message_id;
    private String file_path;
    /**
     * type and duration are primitives, so the no-arg constructor leaves them at 0 and 0.0f, never
     * null.
     */
    private int type;
    private float duration;

    public LocalMessage() {
    }

    public LocalMessage(Long id, String message_id, String file_path, int type, float duration) {
        this.id = id;
        this.message_id = message_id;
        this.file_path = file_path;
        this.type = type;
        this.duration = duration;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
