package app.lifecycle;

/**
 * Marker for a screen that a presenter talks to.
 */
public interface IView {
}
