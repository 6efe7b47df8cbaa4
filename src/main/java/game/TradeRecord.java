/*
 * Plain data record with public fields for ids, names, counts and three unit prices; its only
 * behaviour is toString.
 */
package game;

public final class TradeRecord
{

    public TradeRecord()
    {
        // Sets buyerId, stock and flag to 0, the same values Java gives unset int fields; the
        // other fields keep their defaults of 0 and null.
        buyerId = 0;
        stock = 0;
        flag = 0;
    }

    /**
     * Builds a debug line that starts with a space and leaves out buyerId, stock and flag.
     */
    public final String toString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append((new StringBuilder(" id=")).append(id).toString());
        stringbuffer.append((new StringBuilder(" buyerName=")).append(buyerName).toString());
        stringbuffer.append((new StringBuilder(" itemName=")).append(itemName).toString());
        stringbuffer.append((new StringBuilder(" reqCount=")).append(reqCount).toString());
        stringbuffer.append((new StringBuilder(" unitMoney1=")).append(unitMoney1).toString());
        stringbuffer.append((new StringBuilder(" unitMoney2=")).append(unitMoney2).toString());
        stringbuffer.append((new StringBuilder(" unitMoney3=")).append(unitMoney3).toString());
        stringbuffer.append((new StringBuilder(" remainCount=")).append(remainCount).toString());
        return stringbuffer.toString();
    }

    public int buyerId;
    public int id;
    public String buyerName;
    public String itemName;
    public short reqCount;
    public int unitMoney1;
    public int unitMoney2;
    public int unitMoney3;
    public short remainCount;
    public int stock;
    public int flag;
}
