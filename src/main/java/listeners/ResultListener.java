package listeners;

import models.Test;

/**
 * Hears the speed test history list: a row's delete, and the call for more rows.
 */
public interface ResultListener {

    void onDelete(Test result);

    void loadResults(int offset);
}
