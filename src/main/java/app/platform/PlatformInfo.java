package app.platform;

import java.util.Hashtable;

/**
 * The other side's platform, from the parameters of its call ("plat").
 */
public class PlatformInfo {
    public String plat;
    /**
     * A Hashtable takes no null keys or values.
     */
    public Hashtable<String, String> params;
}
