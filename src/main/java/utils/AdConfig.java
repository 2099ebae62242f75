package utils;

/**
 * Ad settings.
 */
public class AdConfig {

    private AdConfig() {
    }

    /**
     * The size of a native ad's view.
     */
    public enum Size {
        Small
    }
}
