/*
 * Holds one shared java.util.logging Logger named "okio.Okio", created when the class loads.
 */
package app.io2;

import java.util.logging.Logger;

import org.jetbrains.annotations.NotNull;

public abstract class OkioLogger {
   @NotNull
   public static final Logger logger = Logger.getLogger("okio.Okio");
}
