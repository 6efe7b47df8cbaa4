/*
 * Named option with op code and cost; toString labels cost as money1, and defaultName is static
 * and shared.
 */
package app.data.model;

public final class RewardOption {
    public int op = 0;
    public int cost = 0;
    public String name = "";
    public String desc = "";
    public static String defaultName = "";

    @Override
    public final String toString() {
        return "op=" + this.op + " money1=" + this.cost + " name=" + this.name + " desc=" + this.desc;
    }
}
