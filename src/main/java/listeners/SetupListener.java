package listeners;

/**
 * Hears the first load of the router logins into the database.
 */
public interface SetupListener {

    void onSetupStarted();

    void onSetupComplete();
}
