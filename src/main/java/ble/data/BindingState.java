/*
 * Two binding states, each paired with an integer code: bound is 0, unbound is 1.
 */
package ble.data;

public enum BindingState {
    bound(0),
    unbound(1);

    public int value;
    BindingState (int value){
        this.value = value;
    }
}
