package unnamed;

/**
 * Receives a string result.
 */
public interface StringCallback {

  /**
   * Receives a string result; this interface places no constraint on null.
   */
  void onResult(String output);

}
