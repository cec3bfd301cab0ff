/*
 * Enum that pairs each AMR mode with a type code, a length and a short lookup name, and
 * valueOfName maps a name back to its constant. The names are not the constant names: AMR590
 * answers to "amr59", not "amr590".
 */
package app.audio.codec;

public enum AmrType
{
    AMR475(4, 13, "amr475"), AMR515(12, 14, "amr515"), AMR590(20, 16, "amr59"), AMR670(28, 18, "amr67"), AMR740(36, 20, "amr74"), AMR795(44, 21, "amr795"), AMR102(52, 27, "amr102"), AMR122(60, 32, "amr122"), AMRDEFAULT(
    0x40, 0, "default");
    public int length;
    public int type;
    public String name;

    AmrType(int type, int length, String name)
    {
        this.type = type;
        this.length = length;
        this.name = name;
    }

    /**
     * Compares against each mode's short name in turn. A null, unknown or "default" name falls
     * through to AMRDEFAULT, so the method never returns null.
     */
    public static AmrType valueOfName(String name)
    {
        if ("amr475".equals(name))
            return AMR475;
        if ("amr515".equals(name))
            return AMR515;
        if ("amr59".equals(name))
            return AMR590;
        if ("amr67".equals(name))
            return AMR670;
        if ("amr74".equals(name))
            return AMR740;
        if ("amr795".equals(name))
            return AMR795;
        if ("amr102".equals(name))
            return AMR102;
        if ("amr122".equals(name))
            return AMR122;
        return AMRDEFAULT;
    }
}
