/*
 * A continuation that, when the task finishes, passes the task and the stored TaskCompletionSource
 * to TaskResults.forwardResult and returns null as its Void result.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionForwarder<T> implements Continuation<T, Void> {
  public final TaskCompletionSource<T> completionSource;

  public TaskCompletionForwarder(TaskCompletionSource<T> source) {
    completionSource = source;
  }

  @Override
  public Void then( Task<T> task) {
    TaskResults.forwardResult(completionSource, task);
    return null;
  }
}
