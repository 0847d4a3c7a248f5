package unnamed;

/**
 * Static accessors for configuration parameters, delegating to {@link ConfigLib} and {@link ConfigNative}.
 */
public final class ConfigValues {

    /**
     * Retrieves the config source version.
     * @return the config source version as integer
     */
    public static final int getSourceVersion() {
        // Only the version and string reads go to ConfigLib; the int, long and boolean reads go to
        // ConfigNative.
        return ConfigLib.getSourceVersion();
    }

    /**
     * Retrieves an int parameter.
     * @param key the unique parameter key
     * @return the int parameter
     */
    public static final int getIntParameter(final String key, final int min, final int max, final int def) {
        // This class applies no range check of its own; min, max and def go to ConfigNative
        // exactly as given, and the same holds for the long variant.
        return ConfigNative.getIntParameter(key, min, max, def);
    }

    /**
     * Retrieves a long parameter.
     * @param key the unique parameter key
     * @return the long parameter
     */
    public static final long getLongParameter(final String key, final long min, final long max, final long def) {
        return ConfigNative.getLongParameter(key, min, max, def);
    }

    /**
     * Retrieves a string parameter.
     * @param key the unique parameter key
     * @return the string parameter
     */
    public static final String getStringParameter(final String key) {
        // No default is taken here, so whatever ConfigLib returns for an unknown key, null
        // included, reaches the caller.
        return ConfigLib.getStringParameter(key);
    }

    /**
     * Retrieves a boolean parameter.
     * @param key the unique parameter key
     * @param def the boolean value passed on as default
     * @return the boolean parameter
     */
    public static final boolean getBooleanParameter(final String key, final boolean def) {
        // def is forwarded as given; this class never substitutes its own value.
        return ConfigNative.getBooleanParameter(key, def);
    }

    /**
     * Retrieves an int parameter with two extra arguments passed on unchanged.
     *
     * @param key the unique parameter key
     * @return the int parameter
     */
    public static int getIntParameterFor(String key, int min, int max, int def, int country, Object from) {
        // country and from are forwarded without inspection or null checks.
        return ConfigNative.getIntParameterFor(key, min, max, def, country, from);
    }

    /**
     * Retrieves a long parameter with two extra arguments passed on unchanged.
     *
     * @param key the unique parameter key
     * @return the long parameter
     */
    public static long getLongParameterFor(String key, long min, long max, long def, int country, Object from) {
        // Same forwarding as the int variant, with long bounds and default.
        return ConfigNative.getLongParameterFor(key, min, max, def, country, from);
    }
}
