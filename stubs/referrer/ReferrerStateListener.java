// Stand-in for the Install Referrer library's listener of the client's setup.
package referrer;

/**
 * Has no disconnect callback, unlike the library's listener, which also has
 * onInstallReferrerServiceDisconnected.
 */
public interface ReferrerStateListener {
    void onSetupFinished(int responseCode);
}
