package app.data.model;

import game.GameProtocol;

public final class UpgradeCost {
    public int id = 0;
    public int reqMoney1 = 0;
    public int reqMoney2 = 0;
    public int reqMoney3 = 0;
    public int reqRes = 0;

    /**
     * The number of items with id key that the player holds. Returns 0 when there is no current
     * map or it has no inventory, the same as holding none.
     */
    public static int getCost(int key) {
        int cost;
        if (GameProtocol.currentMap2 != null)
            if (GameProtocol.currentMap2.equipment != null)
                cost = GameProtocol.currentMap2.equipment.countItemsById(key);
            else
                cost = 0;
        else
            cost = 0;
        return cost;
    }

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(" id=" + this.id);
        buffer.append(" reqMoney1=" + this.reqMoney1);
        buffer.append(" reqMoney2=" + this.reqMoney2);
        buffer.append(" reqMoney3=" + this.reqMoney3);
        buffer.append(" reqRes=" + this.reqRes);
        return buffer.toString();
    }
}
