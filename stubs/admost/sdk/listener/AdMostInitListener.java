// Stand-in for the AdMost ad SDK, which no registry serves.
package admost.sdk.listener;

public interface AdMostInitListener {
    void onInitCompleted();

    void onInitFailed(int errorCode);
}
