// Stand-in for the video renderer (GSYVideoPlayer's lock listener), written from this app's calls.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
