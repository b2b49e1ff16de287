// Small stand-in for the WEBPlayer video player library, written from the app's calls.
package net.webilisim.webplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;

public class WEBPlayer extends FrameLayout {

    static ExoPlayer current;

    public WEBPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing is ever full screen, so back is never consumed. */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
