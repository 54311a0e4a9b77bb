// Stand-in for the video renderer (GSYVideoPlayer's GSYSampleCallBack), written from this app's calls: the player
// events the app overrides; each does nothing unless overridden.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
