package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Trace;

/**
 * Helper for accessing features in {@link android.os.Trace}.
 */
public final class TraceHelper {

    /**
     * Begins a trace section when the reported SDK level is 18 or newer.
     *
     * @param sectionName the name of the code section to appear in the trace.
     */
    public static void beginTraceIfSupported(final String sectionName) {
        // Trace exists only from API level 18, so this check keeps it from being reached on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            beginTraceSection(sectionName);
    }

    /**
     * Begins a trace section using the API level 18 {@link Trace} class.
     *
     * @param sectionName the name of the code section to appear in the trace.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void beginTraceSection(final String sectionName) {
        // @TargetApi only silences lint; callers must check the level themselves, as
        // beginTraceIfSupported does.
        Trace.beginSection(sectionName);
    }

    /**
     * Ends the current trace section when the reported SDK level is 18 or newer.
     */
    public static void endTraceIfSupported() {
        // Must use the same check as beginTraceIfSupported so that every begun section gets its
        // matching end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            endTraceSection();
    }

    /**
     * Ends the current trace section using the API level 18 {@link Trace} class.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static void endTraceSection() {
        Trace.endSection();
    }

}
