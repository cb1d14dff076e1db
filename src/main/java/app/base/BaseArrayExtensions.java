package app.base;

/**
 * Base of the array extension functions.
 */
public abstract class BaseArrayExtensions {
}
