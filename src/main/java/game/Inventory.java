/*
 * Keeps one character's items in a single array whose index ranges form equipment, bag and store
 * regions, and implements equipping, stacking, moving, counting and stat totals over that array.
 * The bag and store sizes come from the owner in the constructor, and capacity follows the store
 * count, so sizes must be set before the array is allocated; a larger store needs setStoreSize
 * with grow set. Moves between slots go through mergeOrMoveSlot, which merges matching stacks with
 * mergeStacks or falls back to swapSlots, and swapSlots keeps each item's category equal to its
 * index. useItem and unequipToBag move gear between bag and equipment, then refresh the unit held
 * in GameProtocol.currentMap2 and its portrait. The static helpers read
 * GameProtocol.currentMap2.equipment rather than a given instance.
 */
package game;

import app.media.image.core.BitmapCache;
import com.zendarel.game.resources.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Several mutating methods are synchronized on the instance, but the many read helpers and
 * addItem, removeItems and removeFromSlot are not, so callers that mix them across threads must
 * order the calls themselves.
 */
public final class Inventory
{
    /**
     * Indexed by item type through getSlotType; a non-negative entry is used by useItem as the
     * equipment slot to swap into, while the negative entries -11, -3 and -4 select the special
     * placement branches in useItem and -1 rejects the item.
     */
    private static byte[] slotTable = { -1, 0, 1, 2, 5, 6, 7, 8, 9, 10, -11, 13, 14, 15, 16, 17, 4, 4, -1, -1, -1, -4, -3, -3, -4, -3 };
    /**
     * Copied from the owner at construction and written into each newly created item by addItem;
     * it stays 0 when there is no owner.
     */
    private int ownerId = 0;
    /**
     * Each bag counts for 25 slots after the 20 equipment slots; the default of 2 gives bag slots
     * 20 to 69.
     */
    private int numBag = 2;
    /**
     * Each store unit counts for 5 slots from index 95; setStoreSize never lets this drop below 2.
     */
    private int numStore = 2;
    /**
     * With the default of 2 bags this is 2 * 25 + 20 - 1 = 69, the last bag index inclusive;
     * setBagSize later recomputes it without the byte cast.
     */
    public int bagLastIndex = ((byte)(numBag * 25 + 20 - 1));
    /**
     * With the default of 2 stores this is 2 * 5 + 95 - 1 = 104, the last store index inclusive
     * and one less than getCapacity.
     */
    private int storeLastIndex = ((byte)(numStore * 5 + 95 - 1));
    // slots 0-19: equipment, 20..bagLastIndex: bag, 95..storeLastIndex: store
    public Item[] items = null;
    /**
     * May be null; then no owner id is copied, the default sizes stay, and portrait refreshes and
     * unit effects are skipped or receive null.
     */
    private Character owner = null;
    
    /**
     * The sizes must be applied before the array is created because getCapacity derives the length
     * from numStore; setStoreSize is called with grow false since there is no array yet.
     */
    public Inventory(final Character owner) {
        this.owner = owner;
        if (this.owner != null) {
            this.ownerId = this.owner.id;
            this.setBagSize(this.owner.mapLayerA);
            this.setStoreSize(this.owner.mapLayerB, false);
        }
        // With two store units this allocates 105 slots, covering equipment, bag and store.
        this.items = new Item[this.getCapacity()];
    }
    
    /**
     * Reads one stat from a single slot; an empty slot yields 0 except for stat type 77, which
     * yields 1, matching the fallback in getStatValue.
     */
    private int countOfType(final byte type, final int slot) {
        if (this.items[slot] == null) {
            return (type == 77) ? 1 : 0;
        }
        return this.items[slot].getStat(type);
    }
    
    /**
     * Sums one stat over an inclusive slot range, skipping empty slots.
     */
    private int countOfTypeInRange(final byte type, final int from, final int to) {
        int total = 0;
        for (int i = from; i <= to; ++i) {
            if (this.items[i] != null) {
                total += this.items[i].getStat(type);
            }
        }
        return total;
    }
    
    /**
     * Result codes: 0 on success, -1 when a swap or merge fails or more is requested than the
     * source holds, -3 for an out-of-range slot or empty source. Different item ids, non-stackable
     * items and stackables that differ in flags all end in a plain swap, so the target's occupant
     * lands in the source slot.
     */
    private synchronized short mergeOrMoveSlot(final short from, final short to, final short count) {
        int result;
        if (!this.isValidSlot(from)) {
            result = -3;
        }
        else if (!this.isValidSlot(to)) {
            result = -3;
        }
        else {
            final Item item = this.items[from];
            final Item item2 = this.items[to];
            if (item == null) {
                result = -3;
            }
            else if (item2 == null) {
                // Moving the full quantity into an empty slot is a simple swap with the empty
                // slot.
                if (item.quantity == count) {
                    result = (this.swapSlots(from, to) ? 0 : -1);
                }
                else if (item.quantity > count) {
                    this.checkMerge(from, to, count);
                    result = 0;
                }
                else {
                    result = -1;
                }
            }
            else if (item.itemId != item2.itemId) {
                result = (this.swapSlots(from, to) ? 0 : -1);
            }
            else if (item.isWearable()) {
                // Two stacks of the same id merge only when their bound, sellable and expired
                // states agree and their sum stays under 100; for example 60 and 50 make 110, so
                // they swap instead, while 40 and 50 make 90 and merge.
                if (item.isBound() != item2.isBound() || item.canSell() != item2.canSell() || item.isExpired() != item2.isExpired() || item.quantity + item2.quantity >= 100) {
                    result = (this.swapSlots(from, to) ? 0 : -1);
                }
                else {
                    result = (this.mergeStacks(from, to, count) ? 0 : -1);
                }
            }
            else {
                result = (this.swapSlots(from, to) ? 0 : -1);
            }
        }
        return (short)result;
    }
    
    /**
     * Moves count units from one stack onto another, capping the target at 99 and leaving the
     * remainder in the source; it refuses identical slots, empty slots, non-positive counts and
     * counts larger than the source.
     */
    private synchronized boolean mergeStacks(final short from, final short to, final short count) {
        boolean merged;
        if (!this.isValidSlot(from)) {
            merged = false;
        }
        else if (!this.isValidSlot(to)) {
            merged = false;
        }
        else if (from == to) {
            merged = false;
        }
        else {
            final Item item = this.items[from];
            final Item item2 = this.items[to];
            if (item == null || item2 == null) {
                merged = false;
            }
            else if (count <= 0 || item.quantity < count) {
                merged = false;
            }
            else {
                // Example: source 30, target 80, count 30 gives 110, capped to 99.
                int target = item2.quantity + count;
                if (target >= 99) {
                    target = 99;
                }
                // Total quantity is conserved: in the example 30 + 80 - 99 = 11 stays in the
                // source. With source 30, target 10 and count 5 the target becomes 15 and the
                // source keeps 25.
                final int rest = item.quantity + item2.quantity - target;
                this.items[to].quantity = (byte)target;
                this.items[from].quantity = (byte)rest;
                // A stack emptied by the move is removed so that empty slots are always null
                // rather than zero-quantity items.
                if (this.items[from].quantity == 0) {
                    this.items[from] = null;
                }
                if (this.items[to].quantity == 0) {
                    this.items[to] = null;
                }
                merged = true;
            }
        }
        return merged;
    }
    
    /**
     * Counts occupied slots in an inclusive range; useItem uses it on the two-slot equipment
     * pairs, so the byte cast never matters there.
     */
    private short countFilledSlots(final short from, final short to) {
        int count = 0;
        for (int i = from; i <= to; ++i) {
            if (this.items[i] != null) {
                ++count;
                count = (byte)count;
            }
        }
        return (short)count;
    }
    
    private synchronized boolean checkMerge(final short from, final short to, final short count) {
        return true;
    }
    
    /**
     * Exchanges the two references, either of which may be null, and stamps each moved item's
     * category with its new index so the category always mirrors the position. Passing the same
     * slot twice is allowed and leaves the contents unchanged.
     */
    private synchronized boolean swapSlots(final short first, final short second) {
        boolean swapped;
        if (!this.isValidSlot(first)) {
            swapped = false;
        }
        else if (!this.isValidSlot(second)) {
            swapped = false;
        }
        else {
            final Item item = this.items[first];
            final Item item2 = this.items[second];
            this.items[second] = item;
            if (this.items[second] != null) {
                this.items[second].category = second;
            }
            this.items[first] = item2;
            if (this.items[first] != null) {
                this.items[first].category = first;
            }
            // Every successful swap triggers a mission progress update, so bulk operations such as
            // sortRange cause one update per swap.
            Mission.updateProgress(Mission.missions);
            swapped = true;
        }
        return swapped;
    }
    
    /**
     * Returns an inclusive {from, to} pair for a bag page of the current unit: 0 is 20 to 44, 1 is
     * 45 to 69, 2 is 70 to the last bag index, 3 is the store from 95. An unknown range code or a
     * missing current unit gives {0, 0}.
     */
    public static short[] getSlotRange(final byte range) {
        short[] array;
        if (GameProtocol.currentMap2 == null || GameProtocol.currentMap2.equipment == null) {
            array = new short[] { 0, 0 };
        }
        else {
            int from = 0;
            int to = 0;
            switch (range) {
                case 0: {
                    from = 20;
                    to = 25 + 20 - 1;
                    break;
                }
                case 1: {
                    from = 45;
                    to = 50 + 20 - 1;
                    break;
                }
                case 2: {
                    from = 70;
                    // For page 2 the end follows the bag count; with 2 bags the end is 69, so the
                    // range is empty because from exceeds to.
                    to = GameProtocol.currentMap2.equipment.numBag * 25 + 20 - 1;
                    break;
                }
                case 3: {
                    from = 95;
                    to = GameProtocol.currentMap2.equipment.getStoreLastIndex();
                    break;
                }
            }
            array = new short[] { (short)from, (short)to };
        }
        return array;
    }
    
    /**
     * Lists the slot contents of one page, including nulls for empty slots, so list positions
     * match slot positions from the range start.
     */
    public static List getItemsInRange(final byte range) {
        final ArrayList list = new ArrayList();
        if (GameProtocol.currentMap2 == null || GameProtocol.currentMap2.equipment == null) {
            return list;
        }
        final Inventory inventory = GameProtocol.currentMap2.equipment;
        if (inventory != null) {
            final short[] slotRange = getSlotRange(range);
            final short from = slotRange[0];
            for (short to = slotRange[1], slot = from; slot <= to; ++slot) {
                list.add(inventory.getSlot(slot));
            }
        }
        return list;
    }
    
    /**
     * Out-of-range types map to -1, which useItem treats as not equippable.
     */
    public static short getSlotType(final short type) {
        short slotType;
        if (type < 0 || type >= Inventory.slotTable.length) {
            slotType = -1;
        }
        else {
            slotType = (short)Inventory.slotTable[type];
        }
        return slotType;
    }
    
    /**
     * Equips the item in a bag slot and returns {equipment slot, slot the item came from, extra
     * bag slot or -1}, or null when nothing could be done. The second entry ends up holding
     * whatever was previously equipped, if anything.
     */
    private synchronized short[] useItem(final short slot) {
        // Only bag slots are usable; equipment and store slots always return null.
        final boolean inBag = slot >= 20 && slot <= this.bagLastIndex;
        short[] array;
        if (!inBag) {
            array = null;
        }
        else {
            final Item item = this.items[slot];
            if (item == null) {
                array = null;
            }
            else {
                final short slotType = getSlotType((short)item.itemType);
                if (slotType == -1) {
                    array = null;
                }
                else {
                    // Two interchangeable slots 11 and 12: with both filled, the new item goes to
                    // 12 after the old slot-11 item drops into the bag and the old slot-12 item
                    // shifts to 11.
                    if (slotType == -11) {
                        final short filledSlots = this.countFilledSlots((short)11, (short)12);
                        array = new short[] { -1, -1, -1 };
                        if (filledSlots == 2) {
                            this.swapSlots((short)11, slot);
                            this.swapSlots((short)12, (short)11);
                            array[0] = 12;
                            array[1] = slot;
                        }
                        else {
                            // With neither filled the item goes to 11; with one filled it takes
                            // whichever of 11 and 12 is still empty.
                            final short target = (filledSlots != 1) ? 11 : this.findEmptyInRange((short)11, (short)12);
                            this.swapSlots(target, slot);
                            array[0] = target;
                            array[1] = slot;
                        }
                    }
                    else if (slotType == -3) {
                        // Both hand slots 3 and 4 are needed; if both are filled, one free bag
                        // slot is required to hold the displaced slot-4 item, hence the filled
                        // count minus one.
                        final short filledSlots2 = this.countFilledSlots((short)3, (short)4);
                        if (this.countEmptyBagSlots() < filledSlots2 - 1) {
                            array = null;
                        }
                        else {
                            array = new short[] { -1, -1, -1 };
                            // Both hands filled: slot 4 is emptied into a free bag slot, then slot
                            // 3 swaps with the used item; the free bag slot is reported as the
                            // third entry.
                            if (filledSlots2 == 2) {
                                final short emptyBagSlot = this.findEmptyBagSlot();
                                if (emptyBagSlot < 0) {
                                    GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131362656, 0), (byte)(-1));
                                    array = null;
                                }
                                else {
                                    this.swapSlots((short)4, emptyBagSlot);
                                    this.swapSlots((short)3, slot);
                                    array[0] = 3;
                                    array[1] = slot;
                                    array[2] = emptyBagSlot;
                                }
                            }
                            else if (filledSlots2 == 1) {
                                if (this.items[3] != null) {
                                    this.swapSlots((short)3, slot);
                                    array[0] = 3;
                                    array[1] = slot;
                                }
                                else if (this.items[4] != null) {
                                    // Only slot 4 filled: the new item first takes slot 4, pushing
                                    // the old item to the bag, and is then moved to slot 3,
                                    // leaving slot 4 empty.
                                    this.swapSlots((short)4, slot);
                                    this.swapSlots((short)4, (short)3);
                                    array[0] = 3;
                                    array[1] = slot;
                                }
                                else {
                                    array = null;
                                }
                            }
                            else {
                                this.swapSlots((short)3, slot);
                                array[0] = 3;
                                array[1] = slot;
                            }
                        }
                    }
                    else if (slotType == -4) {
                        array = new short[] { -1, -1, -1 };
                        final Item used = this.getSlot(slot);
                        if (used == null) {
                            GameView.appendMessage(StringTable.getStyledString(2131362635, 0), StringTable.getStyledString(2131362638, 0), (byte)(-1));
                            array = null;
                        }
                        else {
                            final Item mainHand = this.getSlot((short)3);
                            final Item offHand = this.getSlot((short)4);
                            if (offHand == null || !offHand.isWeaponType()) {
                                short hand = 3;
                                if (offHand == null && mainHand != null && mainHand.itemType == used.itemType) {
                                    hand = 4;
                                }
                                this.swapSlots(hand, slot);
                                array[0] = hand;
                                array[1] = slot;
                            }
                            else if (used.itemType == offHand.itemType || mainHand == null) {
                                this.swapSlots((short)3, slot);
                                array[0] = 3;
                                array[1] = slot;
                            }
                            else {
                                GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131362639, 0), (byte)(-1));
                                array = null;
                            }
                        }
                    }
                    else if (slotType == 4) {
                        final Item mainHand = this.getSlot((short)3);
                        if (mainHand != null && mainHand.isRangedType()) {
                            GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getStyledString(2131362640, 0), (byte)(-1));
                            array = null;
                        }
                        else {
                            array = new short[] { -1, -1, -1 };
                            this.swapSlots((short)4, slot);
                            array[0] = 4;
                            array[1] = slot;
                        }
                    }
                    else {
                        // Any other non-negative table entry is the exact equipment slot; a failed
                        // swap returns null before any refresh.
                        if (!this.swapSlots(slotType, slot)) {
                            return null;
                        }
                        array = new short[] { slotType, slot, -1 };
                    }
                    // Items moved out of equipment into the bag lose their sealed state, so their
                    // sealed bonus no longer counts once they are back in an equipment slot until
                    // it is set again.
                    if (array != null && array.length >= 3) {
                        final short previousSlot = array[1];
                        final short extraSlot = array[2];
                        if (previousSlot >= 0 && this.items[previousSlot] != null) {
                            this.items[previousSlot].setSealed(false);
                        }
                        if (extraSlot >= 0 && this.items[extraSlot] != null) {
                            this.items[extraSlot].setSealed(false);
                        }
                    }
                    // Slot types -11, 7, 8, 9 and 14 skip the bonus and appearance refresh; every
                    // other slot type recomputes item bonuses and reloads the unit view.
                    if (GameProtocol.currentMap2 != null && slotType != -11 && slotType != 7 && slotType != 9 && slotType != 14 && slotType != 8) {
                        GameProtocol.currentMap2.refreshItemBonus();
                        GameProtocol.currentMap2.reloadView();
                        // A unit not in state 1 gets a head-move command queued and is put into
                        // state 1 with action step 1.
                        if (GameProtocol.currentMap2.state != 1) {
                            Command.registerCommand(Command.createHeadMove((byte)1, GameProtocol.currentMap2.id));
                            GameProtocol.currentMap2.setState((byte)1);
                            GameProtocol.currentMap2.actionStep = 1;
                        }
                        if (this.owner != null && this.owner.isMainUnit()) {
                            // The portrait is re-rendered only for the main unit; if iconSize were
                            // 56 pixels the render offsets would be -7 and 28.
                            final int iconSize = Dimens.dp(56.0f);
                            Dimens.playerPortrait = new BitmapCache(Dimens.renderFrame(GameProtocol.currentMap2.view, iconSize, iconSize, -(iconSize >> 3), iconSize >> 1));
                            MainActivity.gameView.postRender(4, -1);
                        }
                    }
                    // Slot type 14 on the main unit triggers a separate render request with code
                    // 8, independent of the refresh above.
                    if (slotType == 14 && this.owner != null && this.owner.isMainUnit()) {
                        MainActivity.gameView.postRender(8, -1);
                    }
                }
            }
        }
        return array;
    }
    
    /**
     * Valid slots run from 0 to getCapacity() - 1; bag membership is not checked here.
     */
    private boolean isValidSlot(final short slot) {
        return slot >= 0 && (int)slot < this.getCapacity();
    }
    
    /**
     * Counts empty slots between 95 and the last store index inclusive.
     */
    private short countFreeStoreSlots() {
        int count = 0;
        for (short slot = 95; slot <= this.storeLastIndex; ++slot) {
            if (this.items[slot] == null) {
                ++count;
                count = (short)count;
            }
        }
        return (short)count;
    }
    
    /**
     * Always one past the last store index; with numStore 2 this is 105.
     */
    public final int getCapacity() {
        return this.numStore * 5 + 95;
    }
    
    /**
     * Types 75 and 76 blend the hands: without a ranged main-hand item the result is 70 percent of
     * the main hand plus 30 percent of an off-hand weapon. Example: 100 and 50 give (7000 + 1500)
     * / 100 = 85. Type 77 takes the main hand, then an off-hand weapon, then 1. Unknown types give
     * 0.
     */
    public final int getStatValue(final byte type) {
        int value = 0;
        switch (type) {
            case 40: {
                value = this.countOfTypeInRange(type, 4, 4);
                break;
            }
            case 41: {
                value = this.countOfTypeInRange(type, 0, 19);
                break;
            }
            case 42: {
                value = this.countOfType(type, 3);
                break;
            }
            case 75:
            case 76: {
                final int countOfType = this.countOfType(type, 3);
                if (this.items[3] != null && this.items[3].isRangedType()) {
                    value = countOfType;
                    break;
                }
                final Item item = this.items[4];
                value = (countOfType * 70 + ((item != null && item.isWeaponType()) ? this.countOfType(type, 4) : 0) * 30) / 100;
                break;
            }
            case 77: {
                if (this.items[3] == null) {
                    final Item item2 = this.items[4];
                    if (item2 != null && item2.isWeaponType()) {
                        value = item2.getStat(type);
                        break;
                    }
                    value = 1;
                    break;
                }
                else {
                    value = this.items[3].getStat(type);
                    break;
                }
            }
        }
        return value;
    }
    
    /**
     * Returns -1 for a negative count and -2 when the bag holds fewer than count by summed
     * quantity; otherwise removes from bag slots in index order and returns 0. Equipment and store
     * slots are never touched.
     */
    public final int removeItems(final int itemId, final int count) {
        if (count < 0) {
            return -1;
        }
        if (count > this.countItemsById(itemId)) {
            return -2;
        }
        int remaining = count;
        for (byte slot = 20; slot <= this.bagLastIndex; ++slot) {
            if (this.items[slot] != null && this.items[slot].itemId == itemId) {
                // A non-stackable match is removed whole and counts as one unit regardless of its
                // quantity.
                if (!this.items[slot].isWearable()) {
                    this.items[slot] = null;
                    --remaining;
                }
                else {
                    // A stack gives up at most what is still owed; e.g. 7 owed from a stack of 5
                    // takes 5 and leaves 2 for later slots.
                    final int taken = (this.items[slot].quantity < remaining) ? this.items[slot].quantity : remaining;
                    this.items[slot].quantity -= taken;
                    if (this.items[slot].quantity == 0) {
                        this.items[slot] = null;
                    }
                    remaining -= taken;
                }
                if (remaining <= 0) {
                    break;
                }
            }
        }
        // The owner's units receive the negative count as a single effect after the loop.
        GameProtocol.applyEffectToUnits(this.owner, itemId, -count);
        return 0;
    }
    
    /**
     * Runs sellSlot over equipment slots 0 to 19 and stops at the first negative code, returning
     * it; items processed before the failure keep their restored durability.
     */
    public final int sellAll(final Character character) {
        if (character == null) {
            return -3;
        }
        for (short slot = 0; slot <= 19; ++slot) {
            final Item item = this.items[slot];
            if (item != null && item.isEquipment()) {
                final int sellSlot = this.sellSlot(character, slot);
                if (sellSlot < 0) {
                    return sellSlot;
                }
            }
        }
        return 0;
    }
    
    /**
     * Charges the item's repair cost against the character's stat 17 and resets durability to its
     * maximum. Codes: -3 for no character or empty slot, -6 for non-equipment, -1 for a negative
     * cost, -2 when the stat is too low.
     */
    public final int sellSlot(final Character character, final short slot) {
        if (character == null) {
            return -3;
        }
        final Item item = this.getSlot(slot);
        if (item == null) {
            return -3;
        }
        if (!item.isEquipment()) {
            return -6;
        }
        final int repairCost = item.getRepairCost();
        if (repairCost < 0) {
            return -1;
        }
        if (repairCost > character.getStat2((byte)17)) {
            return -2;
        }
        // The charge and the durability reset happen only after every check has passed, so a
        // failing call changes nothing.
        character.applyChange((byte)17, -repairCost);
        item.durability = item.maxDurability;
        GameProtocol.updateFlags();
        return 0;
    }
    
    /**
     * Places each saved item back at the index held in its category; items pointing outside the
     * array or at an occupied slot are silently dropped. Returns -3 when the array or list is
     * missing, otherwise 0.
     */
    public final int restoreItems(final Vector saved) {
        if (this.items == null) {
            return -3;
        }
        if (saved == null) {
            return -3;
        }
        for (int i = 0; i < saved.size(); ++i) {
            final Item item = (Item)saved.elementAt(i);
            if (this.items != null && item != null) {
                final short category = item.category;
                final int capacity = this.getCapacity();
                if (category >= 0 && category < capacity && this.items[category] == null) {
                    this.items[category] = item;
                }
            }
            // Every non-null saved item is stamped with the current player id, including items
            // that were not placed.
            if (item != null) {
                item.baseValue = GameProtocol.playerId;
            }
        }
        return 0;
    }
    
    /**
     * Checks run in this order: empty slot gives -3, too large a count gives -2, negative count
     * gives -1. The slot is cleared when the quantity reaches zero or less, and the owner's units
     * then receive the negative count.
     */
    public final int removeFromSlot(final short slot, final int count) {
        final Item item = this.getSlot(slot);
        if (item == null) {
            return -3;
        }
        if (count > item.quantity) {
            return -2;
        }
        if (count < 0) {
            return -1;
        }
        item.quantity -= count;
        if (item.quantity <= 0) {
            this.items[slot] = null;
        }
        GameProtocol.applyEffectToUnits(this.owner, item.itemId, -count);
        return 0;
    }
    
    /**
     * Out-of-range indices and a missing array both yield null instead of an exception.
     */
    public final Item getSlot(final short slot) {
        final int capacity = this.getCapacity();
        Item item = null;
        if (slot >= 0 && (int)slot < capacity) {
            item = ((this.items == null) ? null : this.items[slot]);
        }
        return item;
    }
    
    /**
     * Scans bag slots from 20 up and returns the first empty index, or -1.
     */
    public final short findEmptyBagSlot() {
        return this.findEmptyInRange((short)20, (short)this.bagLastIndex);
    }
    
    /**
     * For stackable items, prefers the first bag stack with the same id and trade-blocked state
     * that still fits count under 99; e.g. a stack of 95 cannot take 5 more. Otherwise, and for
     * non-stackables, falls back to the first empty bag slot; -1 means the bag is full.
     */
    public final short findStackSlot(final Item item, final int count) {
        int result;
        if (item == null) {
            result = -1;
        }
        else {
            if (item.isWearable()) {
                result = -1;
                for (short i = 20; i <= this.bagLastIndex; ++i) {
                    if (this.items[i] != null && this.items[i].itemId == item.itemId && this.items[i].isTradeBlocked() == item.isTradeBlocked() && this.items[i].quantity + count <= 99) {
                        result = i;
                        break;
                    }
                }
            }
            else {
                result = -1;
            }
            if (result < 0) {
                result = this.findEmptyBagSlot();
            }
        }
        return (short)result;
    }
    
    /**
     * Returns the slot used, or -3 for a null item or full bag and -2 for a zero count or a
     * stackable count above 99. An existing stack simply grows by count; otherwise a new item is
     * built from the given one and placed.
     */
    public final short addItem(final Item item, final short count) {
        if (item == null) {
            return -3;
        }
        if (count == 0) {
            return -2;
        }
        if (item.isWearable() && count > 99) {
            return -2;
        }
        short slot = this.findStackSlot(item, count);
        if (slot < 0) {
            slot = -3;
        }
        else if (this.items[slot] != null) {
            if (!item.isWearable()) {
                slot = -1;
            }
            else {
                // The stack fit was checked by findStackSlot with the same count, so this stays at
                // or under 99.
                this.items[slot].quantity += count;
                GameProtocol.applyEffectToUnits(this.owner, item.itemId, (int)count);
            }
        }
        else {
            int added = count;
            // Non-stackable items are always created with quantity 1 whatever count was passed.
            if (!item.isWearable()) {
                added = 1;
            }
            final int newOwnerId = this.ownerId;
            Item newItem;
            if (item == null) {
                newItem = null;
            }
            else {
                // Timed items expire relative to now; 30 minutes gives now + 1,800,000 ms. A value
                // of -1 marks an item without expiry.
                long expireTime = -1L;
                if (item.durationMinutes > 0) {
                    expireTime = System.currentTimeMillis() + item.durationMinutes * 60000L;
                }
                // This resets the durability on the passed item itself, not only on the copy,
                // before the value is read below.
                if (item.maxDurability > 0) {
                    item.durability = item.maxDurability;
                }
                int flags = 0;
                // Bound items are created with status flags 2 and all others with 0, discarding
                // the source item's flags.
                if (item.isBound()) {
                    flags = 2;
                }
                final short durability = item.durability;
                final byte currentCharge = item.currentCharge;
                final byte chargeBase = item.chargeBase;
                final short chargeBonus = item.chargeBonus;
                final int extraValue = item.extraValue;
                final byte extraType = item.bonusType;
                final String extraText = item.tooltip;
                final byte enhanceLevel = item.enhanceLevel;
                final short enhancePercent = item.enhancePercent;
                if (item == null) {
                    newItem = null;
                }
                else {
                    newItem = new Item();
                    newItem.copyFrom(item);
                    newItem.baseValue = newOwnerId;
                    newItem.category = slot;
                    newItem.quantity = (byte)added;
                    newItem.statusFlags = (byte)flags;
                    newItem.timestamp = 0L;
                    newItem.durability = durability;
                    newItem.currentCharge = currentCharge;
                    newItem.chargeBase = chargeBase;
                    newItem.chargeBonus = chargeBonus;
                    newItem.enhanceLevel = enhanceLevel;
                    newItem.enhancePercent = enhancePercent;
                    newItem.expireTime = expireTime;
                    newItem.extraValue = extraValue;
                    newItem.bonusType = extraType;
                    newItem.tooltip = extraText;
                }
            }
            this.items[slot] = newItem;
            GameProtocol.applyEffectToUnits(this.owner, newItem.itemId, added);
        }
        return slot;
    }
    
    /**
     * Inclusive linear search for the first null slot; returns -1 when the range has none or from
     * exceeds to.
     */
    public final short findEmptyInRange(short from, final short to) {
        while (from <= to) {
            if (this.items[from] == null) {
                return from;
            }
            ++from;
            from = (short)from;
        }
        return -1;
    }
    
    /**
     * Only recomputes the bag end index; the array is not resized and the count is not
     * range-checked, so callers must keep the bag inside the allocated array.
     */
    public final void setBagSize(final int numBag) {
        this.numBag = numBag;
        this.bagLastIndex = numBag * 25 + 20 - 1;
    }
    
    /**
     * Counts below 2 are raised to 2. The array grows only when grow is set and an array exists,
     * copying old slots into a larger one; it never shrinks. Example: numStore 4 gives capacity
     * 115 and last store index 114.
     */
    public final void setStoreSize(final int numStore, final boolean grow) {
        this.numStore = numStore;
        if (this.numStore < 2) {
            this.numStore = 2;
        }
        this.storeLastIndex = this.numStore * 5 + 95 - 1;
        if (grow && this.items != null) {
            final int capacity = this.getCapacity();
            if (capacity > this.items.length) {
                final Item[] items = new Item[capacity];
                System.arraycopy(this.items, 0, items, 0, this.items.length);
                this.items = items;
            }
        }
    }
    
    /**
     * Sums one bonus type over equipment slots 0 to 19 from the item's first two effects, effects
     * three and four when bound, the charge bonus, and the sealed bonus.
     */
    public final int getTotalBonus(final byte type) {
        int total = 0;
        for (int i = 0; i <= 19; ++i) {
            if (this.items[i] != null) {
                final Item item = this.items[i];
                int bonus;
                // Items of type 15 with flag 0x8 contribute nothing, and combat items at zero
                // durability also contribute nothing.
                if (item.itemType == 15 && (item.statusFlags & 0x8) > 0) {
                    bonus = 0;
                }
                else if (item.durability <= 0 && item.isCombatItem()) {
                    bonus = 0;
                }
                else {
                    int value = 0;
                    if (item.effect1Type == type) {
                        value += item.effect1Value;
                    }
                    if (item.effect2Type == type) {
                        value += item.effect2Value;
                    }
                    if (item.isBound()) {
                        if (item.effect3Type == type) {
                            value += item.effect3Value;
                        }
                        if (item.effect4Type == type) {
                            value += item.effect4Value;
                        }
                    }
                    if (item.chargeBase == type) {
                        value += item.chargeBonus;
                    }
                    if (item.isSealed() && item.bonusType == type) {
                        value += item.bonusValue;
                    }
                    // Enhancement scales away from zero for positive sums and toward zero for
                    // negative ones: 40 at 25 percent becomes 50, while -40 becomes -40 - (-10) =
                    // -30.
                    if (item.enhanceLevel > 0 && item.enhancePercent > 0) {
                        bonus = ((value > 0) ? (value + item.enhancePercent * value / 100) : (value - item.enhancePercent * value / 100));
                    }
                    else {
                        bonus = value;
                    }
                }
                total += bonus;
            }
        }
        return total;
    }
    
    /**
     * Moves or merges the whole source stack onto the target; an empty source gives -3, otherwise
     * the codes of mergeOrMoveSlot apply.
     */
    public final synchronized int mergeSlots(final short from, final short to) {
        final Item item = this.getSlot(from);
        if (item == null) {
            return -3;
        }
        return this.mergeOrMoveSlot(from, to, item.quantity);
    }
    
    /**
     * Searches every slot including equipment and store, returning the lowest-index match.
     */
    public final Item findItemById(final int itemId) {
        for (int capacity = this.getCapacity(), i = 0; i < capacity; ++i) {
            if (this.items[i] != null && this.items[i].itemId == itemId) {
                return this.items[i];
            }
        }
        return null;
    }
    
    /**
     * Returns null for indices outside the bag even when an item sits there.
     */
    public final Item getBagItem(final short slot) {
        return (slot < 20 || slot > this.bagLastIndex) ? null : ((this.items == null) ? null : this.items[slot]);
    }
    
    public final short countEmptyBagSlots() {
        int count = 0;
        for (short slot = 20; slot <= this.bagLastIndex; ++slot) {
            if (this.items[slot] == null) {
                ++count;
                count = (short)count;
            }
        }
        return (short)count;
    }
    
    /**
     * Store counterpart of findStackSlot: stacks must match id and bound state and fit under 99,
     * otherwise the first empty store slot is used, or -1.
     */
    public final short findStoreSlotFor(final Item item, final int count) {
        int result;
        if (item == null) {
            result = -1;
        }
        else {
            final short storeLastIndex = (short)this.getStoreLastIndex();
            if (item.isWearable()) {
                result = -1;
                for (short i = 95; i <= storeLastIndex; ++i) {
                    if (this.items[i] != null && this.items[i].itemId == item.itemId && this.items[i].isBound() == item.isBound() && this.items[i].quantity + count <= 99) {
                        result = i;
                        break;
                    }
                }
            }
            else {
                result = -1;
            }
            if (result < 0) {
                result = this.findEmptyInRange((short)95, storeLastIndex);
            }
        }
        return (short)result;
    }
    
    /**
     * Moves an item already held in this inventory from its category slot into the bag slot chosen
     * by findStackSlot; -2 when no bag slot fits, otherwise mergeOrMoveSlot's code.
     */
    public final synchronized short buyItem(final Item item, final short count) {
        final short stackSlot = this.findStackSlot(item, count);
        if (stackSlot < 0) {
            return -2;
        }
        return this.mergeOrMoveSlot(item.category, stackSlot, count);
    }
    
    /**
     * Sorts an inclusive range in place, selection-sort style: for each position it pulls in any
     * later item with a lower type, or the same type and lower id, and merges equal stackables
     * with matching trade state. Every move goes through mergeOrMoveSlot, so displaced items land
     * in the slot they were taken from.
     */
    public final synchronized void sortRange(int from, final int to) {
        while (from <= to - 1) {
            Item item = this.items[from];
            // An empty position is treated as a sentinel with the highest id and type 127 so any
            // real item sorts before it.
            if (item == null) {
                item = new Item();
                item.itemId = Integer.MAX_VALUE;
                item.itemType = 127;
            }
            for (short j = (short)(from + 1); j <= to; ++j) {
                final Item item2 = this.items[j];
                // The local item tracks what currently occupies the position being filled, so
                // later comparisons run against the newly moved item.
                if (item2 != null && item.itemType >= item2.itemType) {
                    if (item.itemType > item2.itemType) {
                        this.mergeOrMoveSlot(j, (short)from, item2.quantity);
                        item = item2;
                    }
                    else if (item.itemId >= item2.itemId) {
                        if (item.itemId > item2.itemId) {
                            this.mergeOrMoveSlot(j, (short)from, item2.quantity);
                            item = item2;
                        }
                        else if (item.isTradeBlocked() == item2.isTradeBlocked() && item.isWearable() && item.quantity < 99) {
                            this.mergeOrMoveSlot(j, (short)from, item2.quantity);
                            item = item2;
                        }
                    }
                }
            }
            ++from;
        }
    }
    
    /**
     * Sets the sealed state on every equipped item whose rareBonus equals setId; getTotalBonus
     * only counts the sealed bonus of items in that state.
     */
    public final void setAllEquipped(final int setId, final boolean sealed) {
        for (short slot = 0; slot <= 19; ++slot) {
            if (this.items[slot] != null && this.items[slot].rareBonus == setId) {
                this.items[slot].setSealed(sealed);
            }
        }
    }
    
    /**
     * Computed from numStore, so it matches storeLastIndex as maintained by setStoreSize.
     */
    public final int getStoreLastIndex() {
        return this.numStore * 5 + 95 - 1;
    }
    
    /**
     * Sums stack quantities over bag slots only; removeItems uses this as its availability check.
     */
    public final int countItemsById(final int itemId) {
        int total = 0;
        for (byte slot = 20; slot <= this.bagLastIndex; ++slot) {
            if (this.items[slot] != null && this.items[slot].itemId == itemId) {
                total += this.items[slot].quantity;
            }
        }
        return total;
    }
    
    /**
     * Runs useItem for its side effects and reduces the result to 0 or -1.
     */
    public final int checkUse(final short slot) {
        return (this.useItem(slot) == null) ? -1 : 0;
    }
    
    /**
     * Bag items whose first effect type is 95 and second effect type equals kind.
     */
    public final List getItemsOfKind(final byte kind) {
        final ArrayList list = new ArrayList();
        for (int i = 20; i <= this.bagLastIndex; ++i) {
            final Item item = this.items[i];
            if (item != null && item.effect1Type == 95 && item.effect2Type == kind) {
                list.add(item);
            }
        }
        return list;
    }
    
    /**
     * Narrows getItemsOfKind further by matching the second effect value.
     */
    public final List getItemsOfSubtype(final int kind, final int subtype) {
        final ArrayList list = new ArrayList();
        for (int i = 20; i <= this.bagLastIndex; ++i) {
            final Item item = this.items[i];
            if (item != null && item.effect1Type == 95 && item.effect2Type == kind && item.effect2Value == subtype) {
                list.add(item);
            }
        }
        return list;
    }
    
    /**
     * Store counterpart of buyItem: moves the item from its category slot into a store slot from
     * findStoreSlotFor, or returns -2.
     */
    public final synchronized short sellItem(final Item item, final short count) {
        final short storeSlotFor = this.findStoreSlotFor(item, count);
        if (storeSlotFor < 0) {
            return -2;
        }
        return this.mergeOrMoveSlot(item.category, storeSlotFor, count);
    }
    
    /**
     * Sums repair costs of equipped items that need repair, for example to show the price of
     * repairing everything.
     */
    public final int getEquippedPower() {
        int total = 0;
        for (short slot = 0; slot <= 19; ++slot) {
            final Item item = this.getSlot(slot);
            if (item != null && item.needsRepair()) {
                total += item.getRepairCost();
            }
        }
        return total;
    }
    
    /**
     * Codes: -6 for a non-equipment slot, -3 when empty, -2 when the bag is full; otherwise
     * returns the bag slot that received the item.
     */
    public final synchronized int unequipToBag(final short slot) {
        if (slot < 0 || slot > 19) {
            return -6;
        }
        final Item equipped = this.items[slot];
        if (equipped == null) {
            return -3;
        }
        final short emptyBagSlot = this.findEmptyBagSlot();
        if (emptyBagSlot < 0) {
            return -2;
        }
        this.swapSlots(slot, emptyBagSlot);
        // Removing the main-hand item promotes an off-hand weapon from slot 4 into slot 3.
        final Item offHand = this.items[4];
        if (slot == 3 && offHand != null && offHand.isWeaponType()) {
            this.swapSlots((short)3, (short)4);
        }
        // Equipment slots 7, 8, 9, 11, 12 and 14 skip the refresh; the others trigger the same
        // bonus, view, state and portrait updates as useItem, here with a horizontal render offset
        // of 0.
        if (GameProtocol.currentMap2 != null && slot != 11 && slot != 12 && slot != 7 && slot != 9 && slot != 14 && slot != 8) {
            GameProtocol.currentMap2.refreshItemBonus();
            GameProtocol.currentMap2.reloadView();
            if (GameProtocol.currentMap2.state != 1) {
                Command.registerCommand(Command.createHeadMove((byte)1, GameProtocol.currentMap2.id));
                GameProtocol.currentMap2.setState((byte)1);
                GameProtocol.currentMap2.actionStep = 1;
            }
            if (this.owner != null && this.owner.isMainUnit()) {
                final int iconSize = Dimens.dp(56.0f);
                Dimens.playerPortrait = new BitmapCache(Dimens.renderFrame(GameProtocol.currentMap2.view, iconSize, iconSize, 0, iconSize >> 1));
                MainActivity.gameView.postRender(4, -1);
            }
        }
        // The removed item loses its sealed state, matching what useItem does for items it returns
        // to the bag.
        equipped.setSealed(false);
        if (slot == 14 && this.owner != null && this.owner.isMainUnit()) {
            MainActivity.gameView.postRender(8, -1);
        }
        return emptyBagSlot;
    }
    
    /**
     * Returns the first bag item with the id; equipment and store are not searched.
     */
    public final Item findQuestItem(final int itemId) {
        for (int i = 20; i <= this.bagLastIndex; ++i) {
            if (this.items[i] != null && this.items[i].itemId == itemId) {
                return this.items[i];
            }
        }
        return null;
    }
    
    /**
     * Returns the bag index of the first match, or -1.
     */
    public final short findSlotOfId(final int itemId) {
        int i;
        for (i = 20; i <= this.bagLastIndex; ++i) {
            if (this.items[i] != null && this.items[i].itemId == itemId) {
                return (short)i;
            }
        }
        i = -1;
        return (short)i;
    }
    
    /**
     * True when either hand slot holds a weapon-type item; false when the array has not been
     * created.
     */
    public final boolean hasEquippedWeapon() {
        boolean result;
        if (this.items == null) {
            result = false;
        }
        else {
            final Item item = this.items[3];
            final Item item2 = this.items[4];
            result = ((item != null && item.isWeaponType()) || (item2 != null && item2.isWeaponType()));
        }
        return result;
    }
    
    /**
     * Packs the main hand's low icon nibble above a 0 to 4 off-hand code. Example: main icon 0x23
     * and an off-hand of type 17 give (3 << 4) | 2 = 50.
     */
    public final int getEquipType() {
        final Item mainHand = this.getSlot((short)3);
        final Item offHand = this.getSlot((short)4);
        final int mainIcon = (mainHand != null && mainHand.iconId > 0) ? (mainHand.iconId & 0xF) : 0;
        int offHandType = 0;
        // Only off-hand types 16, 17, 21 and 24 produce a code; any other off-hand item leaves 0.
        if (offHand != null && offHand.iconId > 0) {
            if (offHand.itemType == 16) {
                offHandType = 1;
            }
            else if (offHand.itemType == 17) {
                offHandType = 2;
            }
            else if (offHand.itemType == 21) {
                offHandType = 3;
            }
            else if (offHand.itemType == 24) {
                offHandType = 4;
            }
        }
        return mainIcon << 4 | offHandType;
    }
    
    /**
     * Returns -1 for an empty slot and -2 when isNotGem is false; otherwise sets the status bit 2,
     * the same value addItem writes for bound items, and returns 0.
     */
    public final int flagSlot(final short slot) {
        final Item item = this.items[slot];
        int result;
        if (item == null) {
            result = -1;
        }
        else if (!item.isNotGem()) {
            result = -2;
        }
        else {
            item.statusFlags |= (byte)2;
            result = 0;
        }
        return result;
    }
    
    /**
     * Changes durability of equipped combat items by amount, clamped between 0 and each item's
     * maximum; e.g. 30 of 50 with amount 127 ends at 50.
     */
    public final void healAll(int amount) {
        // 127 acts as a full-repair marker and is widened so any item reaches its maximum.
        if (amount == 127) {
            amount = 32767;
        }
        for (short slot = 0; slot <= 19; ++slot) {
            if (this.items[slot] != null && this.items[slot].isCombatItem()) {
                int durability = this.items[slot].durability + amount;
                if (durability < 0) {
                    durability = 0;
                }
                if (durability > this.items[slot].maxDurability) {
                    durability = this.items[slot].maxDurability;
                }
                this.items[slot].durability = (short)durability;
            }
        }
        GameProtocol.updateFlags();
    }
    
    /**
     * Position of the item with this category in getSpecialItems; both a missing item and the
     * first item yield 0.
     */
    public final int indexOfStoreItem(final short category) {
        final List specialItems = this.getSpecialItems();
        if (specialItems == null || specialItems.size() == 0) {
            return 0;
        }
        for (int i = 0; i < specialItems.size(); ++i) {
            final Item item = (Item)specialItems.get(i);
            if (item != null && item.category == category) {
                return i;
            }
        }
        return 0;
    }
    
    /**
     * Bag items whose first effect type is 95, regardless of the second effect.
     */
    public final List getStoreItems() {
        final ArrayList list = new ArrayList();
        for (int i = 20; i <= this.bagLastIndex; ++i) {
            final Item item = this.items[i];
            if (item != null && item.effect1Type == 95) {
                list.add(item);
            }
        }
        return list;
    }
    
    /**
     * Position of the item with this category in getUsableItems; 0 when absent.
     */
    public final int indexOfHeldItem(final short category) {
        final List usableItems = this.getUsableItems();
        if (usableItems == null || usableItems.size() == 0) {
            return 0;
        }
        for (int i = 0; i < usableItems.size(); ++i) {
            final Item item = (Item)usableItems.get(i);
            if (item != null && item.category == category) {
                return i;
            }
        }
        return 0;
    }
    
    /**
     * Bag items with first effect type 112 that still have charge left; getSpecialItems returns
     * the same type regardless of charge.
     */
    public final List getPotionItems() {
        final ArrayList list = new ArrayList();
        for (int i = 20; i <= this.bagLastIndex; ++i) {
            final Item item = this.items[i];
            if (item != null && item.effect1Type == 112 && item.currentCharge > 0) {
                list.add(item);
            }
        }
        return list;
    }
    
    /**
     * Position of the item with this category in getStackableItems; 0 when absent.
     */
    public final int indexOfPositiveItem(final short category) {
        final List stackableItems = this.getStackableItems();
        if (stackableItems == null || stackableItems.size() == 0) {
            return 0;
        }
        for (int i = 0; i < stackableItems.size(); ++i) {
            final Item item = (Item)stackableItems.get(i);
            if (item != null && item.category == category) {
                return i;
            }
        }
        return 0;
    }
    
    public final List getSpecialItems() {
        final ArrayList list = new ArrayList();
        for (int i = 20; i <= this.bagLastIndex; ++i) {
            final Item item = this.items[i];
            if (item != null && item.effect1Type == 112) {
                list.add(item);
            }
        }
        return list;
    }
    
    /**
     * Unlike the other list helpers this scans equipment as well as bag, keeping charged items
     * whose first effect type is not 112.
     */
    public final List getUsableItems() {
        final ArrayList list = new ArrayList();
        for (int i = 0; i <= this.bagLastIndex; ++i) {
            final Item item = this.items[i];
            if (item != null && item.hasCharges() && item.effect1Type != 112) {
                list.add(item);
            }
        }
        return list;
    }
    
    /**
     * Also scans equipment and bag, keeping items with a positive extraFlag.
     */
    public final List getStackableItems() {
        final ArrayList list = new ArrayList();
        for (int i = 0; i <= this.bagLastIndex; ++i) {
            final Item item = this.items[i];
            if (item != null && item.extraFlag > 0) {
                list.add(item);
            }
        }
        return list;
    }
    
    /**
     * First bag item with nonzero quantity carrying effect type 92 in either of its first two
     * effects, or null.
     */
    public final Item findTargetItem() {
        for (int i = 20; i <= this.bagLastIndex; ++i) {
            final Item item = this.items[i];
            if (item != null && item.quantity != 0 && (item.effect1Type == 92 || item.effect2Type == 92)) {
                return item;
            }
        }
        return null;
    }
    
    /**
     * Sums currentCharge over the equipment slots.
     */
    public final int getTotalWeight() {
        int total = 0;
        for (int i = 0; i <= 19; ++i) {
            if (this.items[i] != null) {
                total += this.items[i].currentCharge;
            }
        }
        return total;
    }
    
    @Override
    public final String toString() {
        // Builds a readable dump of sizes, free counts and every slot of each region using the
        // current size fields.
        final StringBuffer sb = new StringBuffer();
        sb.append("Bag: numBag=" + this.numBag + " bagSize=" + (this.bagLastIndex - 20 + 1) + " free=" + this.countEmptyBagSlots());
        sb.append("\n");
        sb.append("Store: numStore=" + this.numStore + " storeSize=" + (this.storeLastIndex - 95 + 1) + " free=" + this.countFreeStoreSlots());
        sb.append("\n");
        sb.append("Equipment info:\n");
        for (int i = 0; i < 20; ++i) {
            sb.append("[" + i + ": ");
            if (this.items[i] == null) {
                sb.append("empty");
            }
            else {
                sb.append(this.items[i].itemName);
                sb.append(" id=" + this.items[i].itemId);
                sb.append(" icon=" + this.items[i].iconId);
                sb.append(" type=" + this.items[i].itemType);
                sb.append(" quantity=" + this.items[i].quantity);
            }
            sb.append(" ] ");
            // A line break follows each odd index, so equipment prints in pairs 0 and 1, 2 and 3;
            // the store starting at 95 prints 95 alone before pairing 96 with 97.
            if (i % 2 == 1) {
                sb.append("\n");
            }
            else {
                sb.append(" ");
            }
        }
        sb.append("Bag info:\n");
        for (int j = 20; j <= this.bagLastIndex; ++j) {
            sb.append("[" + j + ": ");
            if (this.items[j] == null) {
                sb.append("empty");
            }
            else {
                sb.append(this.items[j].itemName);
                sb.append(" id=" + this.items[j].itemId);
                sb.append(" quantity=" + this.items[j].quantity);
            }
            sb.append(" ] ");
            if (j % 2 == 1) {
                sb.append("\n");
            }
            else {
                sb.append(" ");
            }
        }
        sb.append("Store info:\n");
        for (int k = 95; k <= this.storeLastIndex; ++k) {
            sb.append("[" + k + ": ");
            if (this.items[k] == null) {
                sb.append("empty");
            }
            else {
                sb.append(this.items[k].itemName);
                sb.append(" id=" + this.items[k].itemId);
                sb.append(" quantity=" + this.items[k].quantity);
            }
            sb.append(" ] ");
            if (k % 2 == 1) {
                sb.append("\n");
            }
            else {
                sb.append(" ");
            }
        }
        sb.append("\n");
        return sb.toString();
    }
}
