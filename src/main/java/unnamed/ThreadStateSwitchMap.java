package unnamed;

/**
 * Switch case indices for the {@link Scheduler.ThreadState} constants, indexed by ordinal.
 */
public final class ThreadStateSwitchMap {

  /**
   * Sized from values(), so every ordinal has a slot. A constant not listed below keeps 0.
   */
  public static final int[] THREAD_STATE_CASES = new int[Scheduler.ThreadState.values().length];

  static {
    // Case numbers start at 1, so 0 marks a state with no case.
    THREAD_STATE_CASES[Scheduler.ThreadState.PARKING.ordinal()] = 1;
    THREAD_STATE_CASES[Scheduler.ThreadState.BLOCKING.ordinal()] = 2;
    THREAD_STATE_CASES[Scheduler.ThreadState.CPU_ACQUIRED.ordinal()] = 3;
    THREAD_STATE_CASES[Scheduler.ThreadState.DORMANT.ordinal()] = 4;
    THREAD_STATE_CASES[Scheduler.ThreadState.TERMINATED.ordinal()] = 5;
  }

}
