package com.lk.baselibrary.dao;

/**
 * A voice message not played yet, known by its audio url.
 */
public class ChatUnplay {
    /**
     * The url is the only state, and with no equals or hashCode, equal urls still make distinct
     * objects.
     */
    private String audio_url;

    public ChatUnplay() {
    }

    public ChatUnplay(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }
}
