package com.umeng.socialize.media;

/**
 * Stand-in for the UMeng social SDK (no registry serves it): a piece of music to share, given by
 * its URL.
 */
public class UMusic {
    private final String musicUrl;

    public UMusic(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getMusicUrl() {
        return musicUrl;
    }
}
