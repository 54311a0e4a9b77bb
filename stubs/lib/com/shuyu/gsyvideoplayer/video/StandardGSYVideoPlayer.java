// Stand-in for the video renderer (GSYVideoPlayer's StandardGSYVideoPlayer), written from this app's calls: a view
// with the video's title, a back and a full-screen button. Nothing is decoded: starting reports the url as
// prepared, and window full screen is a state that back leaves again.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static StandardGSYVideoPlayer fullscreenPlayer;
    private static Context fullscreenContext;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private GSYSampleCallBack callBack = new GSYSampleCallBack();

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Applied by GSYVideoOptionBuilder.build. */
    public void setUp(String url, String title, GSYSampleCallBack callBack) {
        this.url = url;
        titleTextView.setText(title);
        if (callBack != null) {
            this.callBack = callBack;
        }
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /**
     * Only posts onPrepared with the url, where the library first loads and prepares the stream.
     */
    public void startPlayLogic() {
        post(() -> callBack.onPrepared(url));
    }

    /** Nothing is decoded, so there is nothing to pause. */
    public void onVideoPause() {
    }

    /** Nothing is decoded, so there is nothing to resume. */
    public void onVideoResume(boolean seek) {
    }

    /** Nothing is decoded, so there is nothing to release. */
    public void release() {
    }

    /**
     * The library opens and returns a full-screen player view, but this stub adds no view and only
     * records this player and context.
     */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreenPlayer = this;
        fullscreenContext = context;
    }

    /** Leaves window full screen if the player in it belongs to this context; true when it did. */
    public static boolean quitWindowFullscreen(Context context) {
        StandardGSYVideoPlayer player = fullscreenPlayer;
        if (player == null || fullscreenContext != context) {
            return false;
        }
        fullscreenPlayer = null;
        fullscreenContext = null;
        player.callBack.onQuitFullscreen(player.url);
        return true;
    }

    /** Landscape enters window full screen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean actionBar, boolean statusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            startWindowFullscreen(activity, actionBar, statusBar);
        } else {
            quitWindowFullscreen(activity);
        }
    }
}
