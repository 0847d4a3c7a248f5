/*
 * Holds a lookup table that turns each worker state's ordinal into a fixed case number from 1 to
 * 5.
 */
package unnamed;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

/**
 * Switch case indices for the {@link CoroutineScheduler.WorkerState} constants, indexed by ordinal.
 */
public final class ThreadStateSwitchMap {

  /**
   * Sized to the number of constants, so every ordinal is a valid index.
   */
  public static final int[] THREAD_STATE_CASES = new int[CoroutineScheduler.WorkerState.values().length];

  static {
    // Any state not assigned below keeps the default value 0.
    THREAD_STATE_CASES[CoroutineScheduler.WorkerState.PARKING.ordinal()] = 1;
    THREAD_STATE_CASES[CoroutineScheduler.WorkerState.BLOCKING.ordinal()] = 2;
    THREAD_STATE_CASES[CoroutineScheduler.WorkerState.CPU_ACQUIRED.ordinal()] = 3;
    THREAD_STATE_CASES[CoroutineScheduler.WorkerState.DORMANT.ordinal()] = 4;
    THREAD_STATE_CASES[CoroutineScheduler.WorkerState.TERMINATED.ordinal()] = 5;
  }

}
