// Stand-in for the video renderer (GSYVideoPlayer's GSYVideoManager), written from this app's calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    /** Leaves window full screen if a player of this screen is in it; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        return StandardGSYVideoPlayer.quitWindowFullscreen(context);
    }
}
