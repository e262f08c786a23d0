package unnamed;

/**
 * Keeps the "rendom" value of the server's last reply.
 */
public final class RequestToken {
    /**
     * This is static, so one value is shared app-wide and the latest set wins.
     */
    private static String random;

    public static void setRandom(String value) {
        random = value;
    }
}
