package app.lifecycle;

/**
 * Something a screen holds (a presenter or helper) that must let go of the screen when it is
 * destroyed. The base activity and fragment call {@link #detach()} in onDestroy.
 */
public interface Detachable {

    void detach();
}
