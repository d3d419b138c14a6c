package app.ads2;

/** The result a Listener receives. */
public interface Payload {
}
