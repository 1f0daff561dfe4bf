/*
 * Stand-in for the host framework's thread context (not the real framework): the host binds its
 * session to the thread, the module reads it back.
 */
package brisaren.globall.db;

public class BSessionUtil {

    private static final ThreadLocal<BSession> CONTEXT = new ThreadLocal<BSession>();

    public static void initContext(BSession session) {
        CONTEXT.set(session);
    }

    public static void stopUsingContext() {
        CONTEXT.remove();
    }

    public static BSession getSessionFromThreadContext() {
        return CONTEXT.get();
    }
}
