package core;

/**
 * The value a started component hands to the future waiting for it.
 */
public class ResultValue {
}
