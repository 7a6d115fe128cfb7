// Stand-in for the AdMost ad SDK, which no registry serves: there is no ad server, so every banner
// load fails with onFail, posted on the main looper.
package admost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import admost.sdk.listener.AdMostViewListener;

public class AdMostView {
    /** The error code a load reports when no ad can be had. */
    public static final int NO_FILL = 400;

    private final AdMostViewListener listener;

    public AdMostView(Activity activity, String zoneId, AdMostViewListener listener, Object binder) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFail(NO_FILL));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
