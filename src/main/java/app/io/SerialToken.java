package app.io;

import java.io.Serializable;

public interface SerialToken extends Serializable {}
