package params;

/** A setting applied to the sources a builder creates. */
public class BuildParams {}
