/*
 * Callback receiving a status code and an untyped result object.
 */
package storage;

public interface ResultCallback {
  void onResult(int statusCode, Object data);
}
