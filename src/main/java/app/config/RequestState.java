/*
 * Five request states: Idle and Running, plus Success, Fail and Canceled outcomes.
 */
package app.config;

public enum RequestState {
    Idle,
    Running,
    Success,
    Fail,
    Canceled;
}
