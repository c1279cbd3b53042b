// Stand-in for the ad SDK's QueryInfoGenerationCallback (failure part).
package app.query;

public interface QueryCallback {
    void onFailure(String errorMessage);
}
