package app.callback;

/**
 * A step to run later, e.g. after a toast has been shown.
 */
public interface Callback {

    void call();
}
