/*
 * Holds a java.util.logging logger named after the class and a zero flag.
 */
package app.security;

import java.util.logging.Logger;

public final class Logging {

    private static final Logger logger = Logger.getLogger(Logging.class.getName());

    public static final int DEFAULT_FLAG = 0;
}
