/* Stand-in for Coil's event listener (EventListener): hears nothing here. */
package coil;

public interface com4_2 {
}
