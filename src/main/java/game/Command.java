/*
 * Encodes, queues and applies game actions as compact records. Each Command holds a type byte and
 * a set of byte, short and int slots whose meaning the type decides, and toBytes and parseCommand
 * map it to and from a fixed 12-byte record. flushPending takes the commands in pending, folds
 * runs of single walk steps into packed type-48 commands, moves everything into outgoing and
 * returns the compressed bytes as hex. Incoming data goes through decodeCommands, and
 * registerCommand files each command in a per-unit queue in the static modelQueues table. Each
 * executePending call runs the head of every queue through execute, keeps a head that answers 0
 * for a later call, holds team and jump commands until they are first in every queue that orders
 * them, and realigns followers after moves; all queues are static, shared by every caller and
 * cleared together by resetAll.
 */
package game;

import android.os.Message;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.PathFinder;

import game.core.Sprite;

import view.ItemListView2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * Instances are mutable and meant to run once: execute runs a case body only on the first call
 * (see execDepth). Cases such as 39 rewrite payload fields like arg1 and shortArg1 while running,
 * so a command serialized after it has run carries the rewritten values. The factories below each
 * fill the slots for one type. The slot layout of a type must agree in toBytes, parseCommand and
 * toString whenever a type is added or changed.
 */
public final class Command {

    /**
     * Commands waiting to be sent. flushPending copies it into an array, moves its entries into
     * outgoing with step runs merged, and empties it after the loop; resetAll also clears it.
     */
    public static final Vector pending = new Vector();
    /**
     * Maps an Integer unit id to a Vector of that unit's commands in arrival order.
     * registerCommand appends, executePending examines only the first element of each Vector per
     * pass, and removeEmptyQueues drops keys whose Vector has emptied. Team commands (types 33 to
     * 36) appear as the same object in two Vectors, one under modelId and one under intArg.
     */
    private static final Hashtable modelQueues = new Hashtable();
    /**
     * Global order for jump-in (7) and jump-out (9) commands across all units. A jump command that
     * is first in its unit's queue runs only when it is also first here, so jumps happen in the
     * order registerCommand saw them even though each unit's queue advances on its own.
     */
    private static final Vector jumpQueue = new Vector();
    /**
     * Everything flushPending has emitted. flushPending appends to it and serializes its whole
     * content on each call; within this class only resetAll empties it.
     */
    public static final Vector outgoing = new Vector();
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final Vector extraQueue = new Vector();
    /**
     * Commands accepted by registerInvalidTarget, newest at index 0. The list never grows past
     * recentLimit entries through that method.
     */
    private static Vector recentCommands = new Vector();
    /**
     * Per-unit queues run by processDelayed: an Integer unit id maps to a Vector of commands, head
     * first. removeDelayed discards a unit's whole queue, as case 19 does before it replaces a
     * pet.
     */
    private static Hashtable delayedQueues = new Hashtable();
    /**
     * Cap for recentCommands. Once the size reaches it, registerInvalidTarget drops the entry at
     * index recentLimit - 1 before inserting.
     */
    private static int recentLimit = 5;
    /**
     * packCommands copies the first five bytes of this array for each null element of its input;
     * the rest of the array is not read there.
     */
    private static byte[] blankPacket = new byte[]{127, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static byte scale = (byte) (Dimens.tileSize() / 4);
    /**
     * Unit id to Command, for units whose next move depends on their group leader. executePending
     * moves a type-10 entry to the front of the unit's own queue once the leader's queue starts
     * with a move. detachModel, execJumpOut and the team cases 35 and 36 remove entries when a
     * unit leaves its group or the map.
     */
    public static final Hashtable pendingModels = new Hashtable();
    /**
     * Code of the last failure in detachModel: 1 for a null unit, 2 when the unit's head is not
     * its own head, 3 when the head has no chain. A later success does not reset it.
     */
    private static int lastError = 0;
    /**
     * arg4 to arg6 hold only the fifth to seventh packed step bytes of a type-48 command. toBytes
     * and parseCommand place them at bytes 9 to 11 for that type alone.
     */
    private byte arg4;
    private byte arg5;
    private byte arg6;
    /**
     * Unit that execute last resolved from modelId. execute refreshes it on every call, and
     * executePending reads it after execution to move the unit's followers or pet.
     */
    private Unit targetModel = null;
    /**
     * Units placed by a jump-in (type 7). execJumpIn expects the array length to equal arg2; while
     * it is null, the jump-in only returns 1.
     */
    public Unit[] jumpModels = null;
    /**
     * Command kind. It picks the case in execute, toBytes, parseCommand and toString. For a type
     * none of them knows, the record is all zero apart from byte 0, and execute returns -6.
     */
    public byte type = 0;
    /**
     * Run counter for execute. Each call that gets past the guard increments it before the switch,
     * so with maxExec at 1 only the first call runs a case body, and any later call on the same
     * object returns 1 at once. copy produces a new object with this counter at 0.
     */
    private int execDepth = 0;
    private int maxExec = 1;
    public boolean active = true;
    /**
     * Free text shown by toString for battle types. copy carries it over; toBytes never writes it
     * into the record.
     */
    public String message = null;
    /**
     * Payload slots. Which ones are used, and at which record offsets, depends on type (see
     * toBytes). Bytes are written raw and may be negative, as walk offsets are.
     */
    public byte arg0;
    public byte arg1;
    public byte arg2;
    public byte arg3;
    public short shortArg0;
    public short shortArg1;
    public short shortArg2;
    public short shortArg3;
    /**
     * Unit the command is about, written big-endian at bytes 1 to 4 for most world types.
     * registerCommand refuses 0, so commands built without it, such as the battle types, never
     * enter modelQueues.
     */
    public int modelId;
    /**
     * Second 32-bit slot: the other unit for team commands 33 to 36, an item id for bag changes, a
     * mission id, a battle id and so on. It sits at bytes 5 to 8 when the type carries it.
     */
    public int intArg;

    /**
     * Takes a unit out of its group. Every member is first snapped to the head's grid and pixel
     * position and facing state and dropped from pendingModels. Then either only this member
     * leaves or, when the unit is the head, the whole group is dissolved. Returns 0 on success and
     * 1 when the unit is in no group. It returns -1, -2 or -3 for a null unit, an inconsistent
     * head or a head without chain, and records the matching code in lastError. Cases 35 and 36
     * ignore the result.
     */
    private static int detachModel(Unit model) {
        int error;
        if (model == null) {
            lastError = 1;
            return -1;
        } else {
            // A null head means the unit is not grouped, which counts as nothing to do rather than
            // as an error.
            Unit head = model.head;
            if (head == null) {
                return 1;
            } else if (head.head != head) {
                lastError = 2;
                return -2;
            } else if (head.chain == null) {
                lastError = 3;
                return -3;
            } else {
                pendingModels.remove(new Integer(head.id));
                int i = 0;
                while (i < head.chain.size()) {
                    Unit member = (Unit) head.chain.get(i);
                    if (member != null) {
                        pendingModels.remove(new Integer(member.id));
                        // Members take the head's exact position and facing before any unlinking,
                        // so whoever leaves starts from the head's cell rather than from a
                        // trailing spot.
                        member.setPosition(head.gridX, head.gridY, head.pixelX, head.pixelY);
                        member.setState(head.state);
                    }
                    ++i;
                }
                // A member is leaving, so only its own links are cleared and it is removed from
                // the chain. serverId -1 marks it as having no leader.
                if (head != model) {
                    model.head = null;
                    model.serverId = -1;
                    head.chain.remove(model);
                    // If that was the last member, the head is no longer a group either, and its
                    // own links are cleared the same way.
                    if (head.chain.isEmpty()) {
                        head.chain = null;
                        head.head = null;
                        head.serverId = -1;
                    }
                } else {
                    // The head is leaving, which breaks every link: each member loses head and
                    // serverId, and the chain is emptied and dropped.
                    i = 0;
                    while (i < head.chain.size()) {
                        Unit member = (Unit) head.chain.get(i);
                        if (member != null) {
                            member.head = null;
                            member.serverId = -1;
                        }
                        ++i;
                    }
                    head.chain.clear();
                    head.chain = null;
                    head.head = null;
                    head.serverId = -1;
                }
                // After any successful detach the selection moves to the current player unit,
                // whichever group was changed.
                Dimens.selectedUnit = GameProtocol.currentMap2;
                error = 0;
            }
        }
        return error;
    }

    /**
     * Battle commands such as this one carry no modelId. toBytes packs them from byte 1 (here the
     * actor at byte 1), and registerCommand does not queue a command whose modelId is 0.
     */
    public static Command createBattleEscape(byte actorId) {
        Command cmd = new Command();
        cmd.type = 54;
        cmd.arg0 = actorId;
        return cmd;
    }

    /**
     * Type 56 is written as actor, target and item position at bytes 1 to 3. arg3 is cleared but
     * is not part of the record.
     */
    public static Command createBattleUseItem(byte actorId, byte targetId, byte itemPos) {
        Command cmd = new Command();
        cmd.type = 56;
        cmd.arg0 = actorId;
        cmd.arg1 = targetId;
        cmd.arg2 = itemPos;
        cmd.arg3 = 0;
        return cmd;
    }

    /**
     * Type 17 is applied by execute's gem case: op 1 adds a charge, ops 2 and 3 clear the charges,
     * and op 0 does nothing. gemPos is carried at byte 7.
     */
    public static Command createGem(byte op, byte itemPos, byte gemPos, byte attachPower, short attachValue, int modelID) {
        Command cmd = new Command();
        cmd.type = 17;
        cmd.arg0 = op;
        cmd.arg1 = itemPos;
        cmd.arg2 = gemPos;
        cmd.arg3 = attachPower;
        cmd.shortArg0 = attachValue;
        cmd.modelId = modelID;
        return cmd;
    }

    /**
     * The animation id is split into two bytes here and rejoined into shortArg2 as animeHi << 8 |
     * (animeLo & 255). The mask stops a negative low byte from sign-extending. animeHi 2 with
     * animeLo -1 gives 512 | 255 = 767; without the mask the OR with -1 would give -1.
     */
    public static Command createBattleAffectBuff(byte actorId, byte b1, byte statusEffectId, byte turns, short changeValue, short changeStatus, byte animeHi, byte animeLo) {
        Command cmd = new Command();
        cmd.type = 61;
        cmd.arg0 = actorId;
        cmd.arg1 = 0;
        cmd.arg2 = statusEffectId;
        cmd.arg3 = turns;
        cmd.shortArg0 = changeValue;
        cmd.shortArg1 = changeStatus;
        cmd.shortArg2 = (short) (animeHi << 8 | animeLo & 255);
        return cmd;
    }

    public static Command createBattleAffect(byte actorId, byte b1, byte statusEffectId, byte turns, short changeValue, short changeStatus, short b6) {
        Command cmd = new Command();
        cmd.type = 60;
        cmd.arg0 = actorId;
        cmd.arg1 = 0;
        cmd.arg2 = statusEffectId;
        cmd.arg3 = turns;
        cmd.shortArg0 = changeValue;
        // changeStatus is the bit set that hasFlag tests for type 60 and 61 commands.
        cmd.shortArg1 = changeStatus;
        cmd.shortArg2 = 0;
        return cmd;
    }

    /**
     * Type 14 is the bag case in execute. arg0 picks the operation, arg1 is a signed quantity
     * change, and arg2 is a slot index, or -1 for all with op 7. toBytes places these three at
     * bytes 9 to 11, after modelId and the item id.
     */
    public static Command createBag(byte op, byte changeAmount, byte slotOrStat, int modelID, int itemID) {
        Command cmd = new Command();
        cmd.type = 14;
        cmd.arg0 = op;
        cmd.arg1 = changeAmount;
        cmd.arg2 = slotOrStat;
        cmd.modelId = modelID;
        cmd.intArg = itemID;
        return cmd;
    }

    /**
     * Type 62 is written as target, two zero bytes, then changeValue in bytes 4 and 5.
     */
    public static Command createBattleAffectRemove(byte actorId, byte b1, byte b2, short changeValue, byte animeHi, byte animeLo) {
        Command cmd = new Command();
        cmd.type = 62;
        cmd.arg0 = actorId;
        cmd.arg1 = 0;
        cmd.arg2 = 0;
        cmd.shortArg0 = changeValue;
        cmd.shortArg2 = (short) (animeHi << 8 | animeLo & 255);
        return cmd;
    }

    public static Command createEnhance(byte op, byte slotIndex, byte skillLevel, short skillTier, int modelID) {
        Command cmd = new Command();
        cmd.type = 21;
        // An op of 0 makes execute case 21 return 1 before it looks up the owner.
        cmd.arg0 = 0;
        cmd.arg2 = slotIndex;
        cmd.arg3 = 0;
        cmd.shortArg0 = 0;
        cmd.modelId = modelID;
        return cmd;
    }

    public static Command createSkill(byte actorId, byte b1, byte itemPos, short changeValue, short changeStatus, int modelID) {
        Command cmd = new Command();
        cmd.type = 20;
        // arg0 7 selects op 7 of execute case 20, which works on the current player's pet. With
        // the skill and level slots at zero, no skill is placed there.
        cmd.arg0 = 7;
        cmd.arg1 = 0;
        cmd.arg2 = 0;
        cmd.shortArg0 = 0;
        cmd.shortArg1 = 0;
        cmd.modelId = modelID;
        return cmd;
    }

    public static Command createItemUpgrade(byte enhanceValue, byte slotIndex, int modelID) {
        Command cmd = new Command();
        cmd.type = 16;
        // An op of 0 makes execute case 16 return 1 without touching any item; arg1 still carries
        // the slot index.
        cmd.arg0 = 0;
        cmd.arg1 = slotIndex;
        cmd.modelId = modelID;
        return cmd;
    }

    /**
     * Type 4 places the unit at grid (arg0, arg1) when executed. intArg travels at bytes 5 to 8.
     */
    public static Command createJump(byte packedPos, byte posEx, int targetMapID, int mapSwitchFlag) {
        Command cmd = new Command();
        cmd.type = 4;
        cmd.arg0 = packedPos;
        cmd.arg1 = posEx;
        cmd.modelId = targetMapID;
        cmd.intArg = mapSwitchFlag;
        return cmd;
    }

    /**
     * Type 39 is the store case. Op 1 deposits and op 2 withdraws the stack at shortArg0, clamping
     * shortArg1 to what the slot holds; op 3 resizes the store to arg1 and op 4 sets an extra flag
     * bit.
     */
    public static Command createStore(byte playerLevel, byte skillLevel, short paramA, short paramB, int modelID) {
        Command cmd = new Command();
        cmd.type = 39;
        cmd.arg0 = playerLevel;
        cmd.arg1 = skillLevel;
        cmd.shortArg0 = paramA;
        cmd.shortArg1 = paramB;
        cmd.modelId = modelID;
        return cmd;
    }

    /**
     * Type 2 turns a unit to facing dir. With arg2 0 the unit itself turns and syncNext passes the
     * facing on; executePending sets arg2 to 1 so that the unit's pet turns instead.
     */
    public static Command createHeadMove(byte dir, int modelID) {
        Command cmd = new Command();
        cmd.type = 2;
        cmd.arg0 = dir;
        cmd.arg2 = 0;
        cmd.modelId = modelID;
        return cmd;
    }

    /**
     * Type 13 acts only when modelId is the current player unit. Ops 1, 2, 4 and 5 call different
     * Mission methods, and op 5 is the only one that works when the mission id is not known
     * locally.
     */
    public static Command createMission(byte op, int modelID, int missionID) {
        Command cmd = new Command();
        cmd.type = 13;
        cmd.arg0 = op;
        cmd.modelId = modelID;
        cmd.intArg = missionID;
        return cmd;
    }

    /**
     * The target is a short, written big-endian at bytes 2 and 3 after the actor at byte 1.
     */
    public static Command createBattleAttack(byte actorId, short targetId) {
        Command cmd = new Command();
        cmd.type = 51;
        cmd.arg0 = actorId;
        cmd.shortArg3 = targetId;
        return cmd;
    }

    /**
     * Type 55 uses the most slots of the battle actions: actor, target and skill position, then
     * three animation shorts at bytes 5 to 10, all zeroed here.
     */
    public static Command createBattleUseSkill(byte actorId, short target, byte skillLevel) {
        Command cmd = new Command();
        cmd.type = 55;
        cmd.arg0 = actorId;
        cmd.shortArg3 = target;
        cmd.arg2 = skillLevel;
        cmd.shortArg0 = 0;
        cmd.shortArg1 = 0;
        cmd.shortArg2 = 0;
        return cmd;
    }

    /**
     * Type 70 writes arg0, arg2 and arg3 at bytes 1 to 3 (arg1 has no byte), then shortArg0 to
     * shortArg3 at bytes 4 to 11, so damageVal in shortArg3 is last in the record.
     */
    public static Command createAnimeActor(byte actorIndex, short damageVal, byte effectId, byte targetCount, short param1, short param2, short param3) {
        Command cmd = new Command();
        cmd.type = 70;
        cmd.arg0 = actorIndex;
        cmd.shortArg3 = damageVal;
        cmd.arg2 = effectId;
        cmd.arg3 = targetCount;
        cmd.shortArg0 = param1;
        cmd.shortArg1 = param2;
        cmd.shortArg2 = param3;
        return cmd;
    }

    /**
     * When executed, a type-50 command with arg0 2 returns 8. Any other arg0 stores the battle id
     * and shortArg0 and returns 5 when the unit is the player or the player's head.
     */
    public static Command createBattle(byte mapId, short param2, int modelID, int battleID) {
        Command cmd = new Command();
        cmd.type = 50;
        cmd.arg0 = 0;
        cmd.shortArg0 = param2;
        cmd.modelId = modelID;
        cmd.intArg = battleID;
        return cmd;
    }

    /**
     * A single walk step of dx, dy pixels. execute adds the offsets directly to the unit's pixel
     * position. flushPending folds runs of them into packed type-48 commands that keep only the
     * sign of each axis.
     */
    public static Command createMoveStep(int modelID, byte dx, byte dy) {
        Command cmd = new Command();
        cmd.type = 49;
        cmd.arg0 = dx;
        cmd.arg1 = dy;
        cmd.shortArg0 = 0;
        cmd.shortArg1 = 0;
        cmd.arg2 = 0;
        cmd.modelId = modelID;
        return cmd;
    }

    /**
     * Type 41 carries direction, group, member and two shorts at bytes 5 to 11; execute returns 1
     * for it with no other effect.
     */
    public static Command createLinkedAction(int modelID, byte dir, byte groupId, byte memberId, short animeIndex, short effectIndex) {
        Command cmd = new Command();
        cmd.modelId = modelID;
        cmd.type = 41;
        cmd.arg0 = dir;
        cmd.arg1 = groupId;
        cmd.arg2 = memberId;
        cmd.shortArg0 = animeIndex;
        cmd.shortArg1 = effectIndex;
        return cmd;
    }

    /**
     * Type 42 carries two ids at bytes 1 to 8 and, like type 41, executes as a plain 1.
     */
    public static Command createIdPair(int modelID, int targetID) {
        Command cmd = new Command();
        cmd.modelId = modelID;
        cmd.intArg = targetID;
        cmd.type = 42;
        return cmd;
    }

    /**
     * Five bytes per command from packCommands, hex-encoded and not compressed.
     */
    public static String encodeVector(Vector cmds) {
        byte[] data = packCommands(cmds);
        return ParseUtil.bytesToHex(data);
    }

    /**
     * Full 12-byte records put through compressPackets, then hex-encoded. An empty or null Vector
     * gives an empty string without calling the compressor.
     */
    public static String encodeVector(Vector cmds, boolean compress) {
        if (cmds != null && !cmds.isEmpty()) {
            byte[] data = serializeCommands(cmds.elements(), true);
            return ParseUtil.bytesToHex(data);
        } else {
            return "";
        }
    }

    /**
     * Moves pending into outgoing and returns all of outgoing, serialized, compressed and
     * hex-encoded. A run of type-49 steps is replaced by packed type-48 commands, placed where the
     * run ended. For example, pending [49, 49, 49, 12] closes the run at the type-12 entry, adds
     * one type-48 command built from two packed bytes, then adds the type-12 command. Null entries
     * are skipped without breaking a run.
     */
    public static String flushPending(boolean clearFlag) {
        Command[] arr = new Command[pending.size() + 1];
        Command[] cmds = (Command[]) pending.toArray(arr);
        // An extra empty command (type 0) is appended so that a step run reaching the end of
        // pending is still closed and packed.
        cmds[cmds.length - 1] = new Command();
        boolean inWalkRun = false;
        int walkStart = 0;
        int walkEnd = 0;

        for (int idx = 0; idx < cmds.length; ++idx) {
            Command cmd = cmds[idx];
            if (cmd != null) {
                // A step only widens the run window; nothing is added to outgoing until a command
                // of another type closes the run.
                if (cmd.type == 49) {
                    if (!inWalkRun) {
                        walkStart = idx;
                        walkEnd = idx;
                        inWalkRun = true;
                    } else {
                        walkEnd = idx;
                    }
                } else {
                    Vector packed = null;
                    if (inWalkRun) {
                        // packWalkCommands returns null when there is no current player unit. The
                        // run is then dropped and only the closing command goes out.
                        packed = packWalkCommands(cmds, walkStart, walkEnd);
                        inWalkRun = false;
                    }

                    if (packed != null && packed.size() > 0) {
                        outgoing.addAll(packed);
                    }

                    // the trailing placeholder and battles with an id are not sent
                    if (idx != cmds.length - 1 && (cmd.type != 50 || cmd.intArg <= 0)) {
                        outgoing.addElement(cmd);
                    }
                }
            }
        }

        // pending is emptied only after the loop, once every entry has been examined.
        pending.removeAllElements();
        // All of outgoing is serialized, not only what this call added.
        return ParseUtil.bytesToHex(serializeCommands(outgoing.elements(), true));
    }

    /**
     * Drops every queued, pending and emitted command together with GameProtocol's finished list.
     * Command objects already handed out keep their own state.
     */
    public static void resetAll() {
        modelQueues.clear();
        delayedQueues.clear();
        pending.removeAllElements();
        pendingModels.clear();
        jumpQueue.removeAllElements();
        recentCommands.removeAllElements();
        GameProtocol.finishedList.clear();
        outgoing.removeAllElements();
    }

    /**
     * Discards one unit's whole delayed queue, head included.
     */
    public static void removeDelayed(int model) {
        if (delayedQueues != null) {
            Integer key = new Integer(model);
            delayedQueues.remove(key);
        }
    }

    /**
     * Files an incoming command for execution. A modelId of 0 is reported through
     * ParseUtil.assertTrue and the command is not queued. Each command goes to its unit's queue;
     * team commands also go to the other unit's queue, and jumps also go to jumpQueue, so
     * executePending can hold them until their turn comes in every queue.
     */
    public static void registerCommand(Command cmd) {
        if (cmd != null) {
            ParseUtil.assertTrue(cmd.modelId != 0, "hashAdd modelID=0, ctype=" + cmd.type + " c=" + cmd.toString());
            if (cmd.modelId != 0) {
                enqueueKeyed(cmd, new Integer(cmd.modelId));
                // Putting the same object in both queues lets executePending check that it is
                // first in each before running it once.
                if (cmd.type == 33 || cmd.type == 35 || cmd.type == 34 || cmd.type == 36) {
                    enqueueKeyed(cmd, new Integer(cmd.intArg));
                }

                if (cmd.type == 9 || cmd.type == 7) {
                    jumpQueue.addElement(cmd);
                }

            }
        }
    }

    /**
     * Walks the chain from leader through getNextInChain. Each follower first copies the facing of
     * the unit before it, then moves to its trailing spot next to its head. The sign of the step
     * in cmd picks the side: a positive arg0 puts the follower spacing pixels left of the head, a
     * negative one right of it, and zero keeps the head's x. With the 32 px spacing of a first
     * follower at tileSize() 16, a step with arg0 > 0 and arg1 > 0 takes a head at (100, 80) and a
     * follower at (60, 70) to dx 8, dy -6.
     */
    private static void adjustChildren(Command cmd, Unit leader) {
        Unit child;
        Unit prev;
        // A null cmd, or a unit with no next unit, ends the walk. child advances to the follower
        // just handled, so each follower is compared with the one before it.
        for (child = leader; cmd != null && child != null && (prev = child.getNextInChain()) != null; child = prev) {
            if (prev.state != child.state) {
                Command tmp = createHeadMove(child.state, prev.id);
                tmp.execute();
            }

            // The trailing distance grows with the follower's index in the head's chain: (index +
            // 1) * tileSize() * 2. If tileSize() were 16, the first follower would trail by 32 px
            // and the second by 64.
            int spacing = (prev.head.chain.indexOf(prev) + 1) * Dimens.tileSize() * 2;

            short dx;
            short dy;
            // When x moved, the y offset uses half the spacing, so after a diagonal step the
            // follower trails twice as far in x as in y. A follower missing from its head's chain
            // gets index -1 and spacing 0.
            if (cmd.arg0 > 0) {
                dx = (short) (prev.head.pixelX - spacing - prev.pixelX);
                spacing /= 2;
            } else if (cmd.arg0 < 0) {
                dx = (short) (prev.head.pixelX + spacing - prev.pixelX);
                spacing /= 2;
            } else {
                dx = (short) (prev.head.pixelX - prev.pixelX);
            }

            if (cmd.arg1 > 0) {
                dy = (short) (prev.head.pixelY - spacing - prev.pixelY);
            } else if (cmd.arg1 < 0) {
                dy = (short) (spacing + prev.head.pixelY - prev.pixelY);
            } else {
                // With no vertical step, the target y is one pixel less than the head's y, not
                // level with it.
                dy = (short) (prev.head.pixelY - 1 - prev.pixelY);
            }

            // Only a non-zero offset produces a move. The passive move carries the offset in
            // shortArg0 and shortArg1, which execMove adds to the pixel position for type 10. It
            // runs at once rather than being queued, and it returns 0 without moving while the
            // follower is flagged or removed.
            if (dx != 0 || dy != 0) {
                Command cc = createPassiveMove((byte) 0, (byte) 0, prev.id);
                cc.shortArg0 = dx;
                cc.shortArg1 = dy;
                cc.execute();
            }
        }
    }

    /**
     * Appends to the Vector under key, creating it on first use. A null command or key is ignored.
     */
    private static void enqueueKeyed(Command cmd, Integer key) {
        if (cmd != null && key != null) {
            Vector queue = (Vector) modelQueues.get(key);
            if (queue == null) {
                queue = new Vector();
                modelQueues.put(key, queue);
            }

            queue.addElement(cmd);
        }
    }

    /**
     * Concatenates each command's 12-byte record and hands the result to compressPackets, which
     * expects exactly that layout. Every element of the Enumeration must be a Command.
     */
    private static byte[] serializeCommands(Enumeration enu, boolean compress) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] result = null;

        try {
            while (enu.hasMoreElements()) {
                Command c = (Command) enu.nextElement();
                bos.write(c.toBytes());
            }

            result = bos.toByteArray();
            bos.close();
        } catch (Exception e) {
        }

        return compressPackets(result);
    }

    /**
     * Reads a sequence of chunks, each an unsigned length byte followed by that many bytes in the
     * compressPackets format. Each chunk is expanded and cut into 12-byte records for
     * parseCommand, and the commands from all chunks come back in order. For example, a chunk of
     * length 6 holding model id bytes 00 00 00 07 and the walk pair 0x83 0x05 yields one type-49
     * command for unit 7 with dx 3 and dy 5.
     */
    public static Command[] decodeCommands(byte[] data) {
        int dataLen = data.length;
        Vector cmds = new Vector();
        byte[] chunk = new byte[12];
        int index = 0;

        while (index < dataLen) {
            // The length byte is masked to the range 0 to 255, so one chunk holds at most 255
            // bytes.
            int chunkLen = data[index] & 255;
            ++index;
            byte[] compData = new byte[chunkLen];
            System.arraycopy(data, index, compData, 0, chunkLen);
            index += chunkLen;
            byte[] expanded = expandPackets(compData);

            int pos;
            // expandPackets always emits whole 12-byte records, so this loop never reads past the
            // expanded array.
            for (pos = 0; pos < expanded.length; pos += 12) {
                System.arraycopy(expanded, pos, chunk, 0, 12);
                cmds.addElement(parseCommand(chunk));
            }
        }

        Command[] arr = new Command[cmds.size()];
        cmds.copyInto(arr);
        return arr;
    }

    /**
     * Turns the type-49 steps in cmds[startIdx..endIdx] into type-48 commands for the current
     * player unit, keeping only the direction of each step; up to seven packed bytes go into one
     * command. The steps' own modelIds are not used. Returns null when there is no current player
     * unit, when the array is empty or null, or when the range falls outside it.
     */
    private static Vector packWalkCommands(Command[] cmds, int startIdx, int endIdx) {
        Unit model = GameProtocol.currentMap2;
        if (model == null) {
            return null;
        } else if (cmds != null && cmds.length != 0) {
            if (startIdx >= 0 && endIdx < cmds.length) {
                // two steps per byte, two bits per axis
                List nibbles = new ArrayList();
                boolean firstNibble = false;
                byte current = 0;

                for (int i = startIdx; i <= endIdx; ++i) {
                    Command c = cmds[i];
                    if (c != null && c.type == 49) {
                        if (!firstNibble) {
                            // This is the first step of a pair: the x sign goes into bits 7 and 6,
                            // the y sign into bits 5 and 4. The masks keep two bits of whatever
                            // PathFinder.sign returns, so a -1 would be stored as binary 11. If
                            // sign gives 1 for a positive value and 0 for zero, a step (+, 0)
                            // followed by (0, +) packs to 0x41.
                            current = (byte) ((PathFinder.sign(c.arg0) << 6 & 192) | PathFinder.sign(c.arg1) << 4 & 48);
                            firstNibble = true;
                        } else {
                            // The second step fills bits 3 to 0 and completes the byte.
                            current = (byte) (current | (PathFinder.sign(c.arg0) << 2 & 12) | PathFinder.sign(c.arg1) & 3);
                            nibbles.add(Byte.valueOf(current));
                            firstNibble = false;
                        }
                    }
                }

                // A lone last step is kept in the high half of its own byte. It is dropped when
                // both of its signs are zero; a zero byte would also be skipped by execute case
                // 48.
                if (firstNibble && current != 0) {
                    nibbles.add(Byte.valueOf(current));
                }

                Vector moves = new Vector();

                for (int idx = 0; idx < nibbles.size(); idx += 7) {
                    // The last group holds the remainder. With 16 bytes the groups are 7, 7 and 16
                    // % 7 = 2. With 14 bytes the second test is 14 > 14, which is false, so the
                    // second group is a full 7 rather than 14 % 7 = 0.
                    byte count = idx + 7 > nibbles.size() ? (byte) (nibbles.size() % 7) : 7;
                    byte[] chunk = new byte[count];

                    for (int j = 0; j < count; ++j) {
                        chunk[j] = ((Byte) nibbles.get(idx + j)).byteValue();
                    }

                    Command walkCmd = createJoystickMove(model.id, chunk);
                    moves.add(walkCmd);
                }

                return moves;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Copies up to seven packed step bytes into arg0 to arg6 in order. Unused slots stay 0, and
     * bytes beyond the seventh are not stored. Empty or null input gives a type-48 command with no
     * steps, which execute treats as a plain 1.
     */
    private static Command createJoystickMove(int modelID, byte[] moves) {
        Command cmd = new Command();
        cmd.type = 48;
        cmd.modelId = modelID;
        if (moves != null && moves.length != 0) {
            if (moves.length > 0) {
                cmd.arg0 = moves[0];
            }

            if (moves.length >= 2) {
                cmd.arg1 = moves[1];
            }

            if (moves.length >= 3) {
                cmd.arg2 = moves[2];
            }

            if (moves.length >= 4) {
                cmd.arg3 = moves[3];
            }

            if (moves.length >= 5) {
                cmd.arg4 = moves[4];
            }

            if (moves.length >= 6) {
                cmd.arg5 = moves[5];
            }

            if (moves.length >= 7) {
                cmd.arg6 = moves[6];
            }

            return cmd;
        } else {
            return cmd;
        }
    }

    /**
     * Runs one pass over the queues. First, units waiting on their leader get their queued type-10
     * move once the leader's queue starts with a move. Then the first command of each unit queue
     * is considered once: an answer of 0 leaves it for the next pass, while any other answer
     * removes it and is ORed into the result. A result above 1 stops the pass at once, before
     * empty queues are pruned; otherwise the ORed result is returned, which is 0 when nothing ran
     * to completion.
     */
    public static int executePending() {
        Enumeration keys = pendingModels.keys();

        while (keys.hasMoreElements()) {
            Integer key = (Integer) keys.nextElement();
            Command toBeAdd = ((Command) pendingModels.get(key));
            int leaderId;
            // The leader is found through the waiting unit's serverId. A unit that is no longer
            // known gives leader 0, and the entry stays unless a queue under key 0 begins with a
            // move.
            if (GameProtocol.findPage(key.intValue()) != null) {
                leaderId = GameProtocol.findPage(key.intValue()).serverId;
            } else {
                leaderId = 0;
            }

            ParseUtil.assertTrue(leaderId >= 0, "toBeAdd bug: leaderID==" + leaderId + " modelID" + key.intValue());
            Vector toBeAdd1 = (Vector) modelQueues.get(new Integer(leaderId));
            if (toBeAdd1 != null && !toBeAdd1.isEmpty()) {
                Command firstCmd = (Command) toBeAdd1.firstElement();
                // The entry is released only when the leader is about to move. Until then it stays
                // in pendingModels and is checked again on each pass.
                if (firstCmd != null && (firstCmd.type == 1 || firstCmd.type == 10 || firstCmd.type == 49)) {
                    // Only a type-10 entry with a unit id is moved into a queue; any other entry
                    // is simply removed.
                    if (toBeAdd != null && toBeAdd.modelId != 0 && toBeAdd.type == 10) {
                        Integer toBeAddKey = new Integer(toBeAdd.modelId);
                        Vector toBeAdd2 = (Vector) modelQueues.get(toBeAddKey);
                        if (toBeAdd2 == null) {
                            toBeAdd2 = new Vector();
                            modelQueues.put(toBeAddKey, toBeAdd2);
                        }

                        // It is inserted at the front so that the follower's move runs before
                        // anything already queued for it.
                        toBeAdd2.insertElementAt(toBeAdd, 0);
                    }

                    pendingModels.remove(key);
                }
            }
        }

        // In the second phase, each queue's first element is examined once per pass, in Hashtable
        // order.
        keys = modelQueues.keys();
        int resultCode = 0;
        boolean needRemoveEmpty = false;

        while (keys.hasMoreElements()) {
            Integer key = (Integer) keys.nextElement();
            Vector queue = (Vector) modelQueues.get(key);
            if (queue == null || queue.isEmpty()) {
                continue;
            }

            // A null head is discarded, and the rest of that queue waits for the next pass.
            Command firstCmd = (Command) queue.elementAt(0);
            if (firstCmd == null) {
                queue.removeElementAt(0);
                needRemoveEmpty = true;
                continue;
            }

            if (firstCmd.type != 33 && firstCmd.type != 35 && firstCmd.type != 34 && firstCmd.type != 36) {
                if (firstCmd.type != 7 && firstCmd.type != 9) {
                    // 0 means the command is not done: it stays first, and later commands for this
                    // unit wait behind it.
                    byte execResult = firstCmd.execute();
                    if (execResult == 0) {
                        continue;
                    }

                    // Results are ORed together, so codes mix; 1 | 8 gives 9, which ends the pass.
                    // A negative code makes the sum negative, which never triggers the early
                    // return below.
                    resultCode |= execResult;
                    queue.removeElement(firstCmd);
                    needRemoveEmpty = true;
                } else {
                    ParseUtil.assertTrue(!jumpQueue.isEmpty(), "hashExecute JUMP exist but jumpQueue.isEmpty");
                    if (jumpQueue.isEmpty()) {
                        resultCode |= firstCmd.execute();
                        queue.removeElement(firstCmd);
                        continue;
                    }

                    // Another unit's jump is due first, so this one stays in its queue without
                    // being executed.
                    if (jumpQueue.firstElement() != firstCmd) {
                        continue;
                    }

                    resultCode |= firstCmd.execute();
                    queue.removeElement(firstCmd);
                    jumpQueue.removeElementAt(0);
                }
            } else {
                // team commands sit in both members' queues and run only when first in both
                if (key.intValue() != firstCmd.modelId) {
                    continue;
                }

                // If either queue is gone or no longer holds the command, the stale entry is
                // removed from the queue being scanned without running.
                Vector q1 = (Vector) modelQueues.get(new Integer(firstCmd.modelId));
                Vector q2 = (Vector) modelQueues.get(new Integer(firstCmd.intArg));
                if (q1 == null) {
                    queue.removeElement(firstCmd);
                    needRemoveEmpty = true;
                    continue;
                }

                if (q2 == null) {
                    queue.removeElement(firstCmd);
                    needRemoveEmpty = true;
                    continue;
                }

                if (!q1.contains(firstCmd)) {
                    queue.removeElement(firstCmd);
                    needRemoveEmpty = true;
                    continue;
                }

                if (!q2.contains(firstCmd)) {
                    queue.removeElement(firstCmd);
                    needRemoveEmpty = true;
                    continue;
                }

                if (q2.firstElement() != firstCmd || q1.firstElement() != firstCmd) {
                    continue;
                }

                resultCode |= firstCmd.execute();
                q1.removeElement(firstCmd);
                q2.removeElement(firstCmd);
                // Type 35 clears the pendingModels entry of the intArg unit and type 36 that of
                // the modelId unit, the same units those cases detach.
                if (firstCmd.type == 35) {
                    pendingModels.remove(new Integer(firstCmd.intArg));
                }

                if (firstCmd.type == 36) {
                    pendingModels.remove(new Integer(firstCmd.modelId));
                }

                needRemoveEmpty = true;
            }

            // A code above 1 (2 from a jump-out of the player's head, 5 or 8 from a battle, or an
            // OR containing them) ends the pass at once. The remaining queues and the empty-queue
            // cleanup wait for the next call.
            if (resultCode > 1) {
                return resultCode;
            }

            // After a move, followers are moved to match. A unit with a head, or one without a
            // linked unit (hasNext() false), has its chain realigned by adjustChildren. Otherwise
            // its linked unit copies the facing and then the same step.
            switch (firstCmd.type) {
                case 1:
                case 10:
                case 49:
                    if (firstCmd.targetModel != null) {
                        if (firstCmd.targetModel.head != null || !firstCmd.targetModel.hasNext()) {
                            adjustChildren(firstCmd, firstCmd.targetModel);
                            continue;
                        }

                        if (firstCmd.targetModel.pet.state != firstCmd.targetModel.state) {
                            byte state = firstCmd.targetModel.state;
                            int modelID = firstCmd.targetModel.id;
                            Command headCmd = createHeadMove(state, modelID);
                            // arg2 1 makes case 2 act on the pet of the modelId unit rather than
                            // on the unit itself.
                            headCmd.arg2 = 1;
                            headCmd.execute();
                        }

                        // The byte offsets are widened into the short slots because execMove reads
                        // shortArg0 and shortArg1 for type 10. arg2 1 again redirects the move to
                        // the pet.
                        if (firstCmd.arg0 != 0 || firstCmd.arg1 != 0) {
                            Command moveCmd = createPassiveMove((byte) 0, (byte) 0, firstCmd.targetModel.id);
                            moveCmd.shortArg0 = (short) firstCmd.arg0;
                            moveCmd.shortArg1 = (short) firstCmd.arg1;
                            moveCmd.arg2 = 1;
                            moveCmd.execute();
                        }
                    }
                    continue;
                default:
                    continue;
            }
        }

        // Queues emptied during this pass are pruned only when no early return happened.
        if (needRemoveEmpty) {
            removeEmptyQueues();
        }

        return resultCode;
    }

    /**
     * Type 53 writes only the actor, at byte 1.
     */
    public static Command createBattleDefend(byte actorId) {
        Command cmd = new Command();
        cmd.type = 53;
        cmd.arg0 = actorId;
        return cmd;
    }

    /**
     * Same layout as the type-61 buff: animeHi and animeLo are joined into shortArg2 with the low
     * byte masked, so 1 and 16 give 272.
     */
    public static Command createBattleAffect(byte actorId, byte b1, byte statusEffectId, byte turns, short changeValue, short changeStatus, byte animeHi, byte animeLo) {
        Command cmd = new Command();
        cmd.type = 60;
        cmd.arg0 = actorId;
        cmd.arg1 = 0;
        cmd.arg2 = statusEffectId;
        cmd.arg3 = turns;
        cmd.shortArg0 = changeValue;
        cmd.shortArg1 = changeStatus;
        cmd.shortArg2 = (short) (animeHi << 8 | animeLo & 255);
        return cmd;
    }

    /**
     * Type 71 is written as four bytes at offsets 1 to 4, followed by shortArg0 and shortArg1 at
     * bytes 5 to 8.
     */
    public static Command createAnimeTarget(byte skillId, byte animeIndex, byte effectIndex, byte param3, short param4, short param5, short param6) {
        Command cmd = new Command();
        cmd.type = 71;
        cmd.arg0 = skillId;
        cmd.arg1 = animeIndex;
        cmd.arg2 = effectIndex;
        cmd.arg3 = param3;
        cmd.shortArg0 = param4;
        cmd.shortArg1 = param5;
        cmd.shortArg2 = param6;
        return cmd;
    }

    /**
     * Type 15 is the shop case. arg0 picks the operation, arg1 is the quantity, and shortArg0 and
     * shortArg1 are two indexes whose use depends on the operation: tier and entry for a purchase,
     * slot for a sale.
     */
    public static Command createShop(byte op, byte itemLevel, byte qty, short shopId, short itemIndex, int modelID) {
        Command cmd = new Command();
        cmd.type = 15;
        cmd.arg0 = op;
        cmd.arg1 = itemLevel;
        cmd.arg2 = qty;
        cmd.shortArg0 = shopId;
        cmd.shortArg1 = itemIndex;
        cmd.modelId = modelID;
        return cmd;
    }

    /**
     * Type 10 moves by a pixel offset that callers put into shortArg0 and shortArg1 after
     * creation. toBytes writes only arg0 and arg1 for this type, so that short offset is applied
     * locally and is not part of the record.
     */
    private static Command createPassiveMove(byte px, byte py, int modelID) {
        Command cmd = new Command();
        cmd.type = 10;
        cmd.arg0 = 0;
        cmd.arg1 = 0;
        cmd.modelId = modelID;
        return cmd;
    }

    /**
     * Type 12 changes one attribute of the unit. execute case 12 routes on arg0: some codes have
     * their own handling, and the rest go to applyChange with intArg.
     */
    public static Command createAlter(byte attrID, short shortValue, int modelID, int intValue) {
        Command cmd = new Command();
        cmd.type = 12;
        cmd.arg0 = attrID;
        cmd.shortArg0 = shortValue;
        cmd.modelId = modelID;
        cmd.intArg = intValue;
        return cmd;
    }

    /**
     * Inverse of toBytes. Byte 0 is the type, and for most world types bytes 1 to 4 hold modelId
     * big-endian; each case reads its fields at the offsets toBytes writes them. An array longer
     * than 12 gives null. Each byte is masked with & 255 before shifting so that a negative byte
     * cannot sign-extend over the higher bytes; 00 00 01 2C gives 300.
     */
    public static Command parseCommand(byte[] data) {
        if (data == null) {
            return null;
        } else if (data.length >= 0 && data.length <= 12) {
            Command cmd = new Command();
            cmd.type = data[0];
            switch (cmd.type) {
                case 1:
                    cmd.arg0 = data[5];
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    break;
                case 2:
                    cmd.arg0 = data[5];
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    break;
                case 4:
                    cmd.arg0 = data[9];
                    cmd.arg1 = data[10];
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 7:
                    cmd.arg0 = data[5];
                    cmd.arg1 = data[6];
                    cmd.arg2 = data[7];
                    // Shorts are rebuilt the same way and then cast back: bytes FF 38 give 65336,
                    // which the cast to short turns into -200.
                    cmd.shortArg0 = (short) ((data[8] & 255) << 8 | data[9] & 255);
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    break;
                case 9:
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    break;
                case 10:
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.arg0 = data[5];
                    cmd.arg1 = data[6];
                    break;
                case 12:
                    cmd.arg0 = data[9];
                    cmd.shortArg0 = (short) ((data[10] & 255) << 8 | data[11] & 255);
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 13:
                    cmd.arg0 = data[9];
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 14:
                    cmd.arg0 = data[9];
                    cmd.arg1 = data[10];
                    cmd.arg2 = data[11];
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 15:
                    cmd.arg0 = data[5];
                    cmd.arg1 = data[6];
                    cmd.arg2 = data[7];
                    cmd.shortArg0 = (short) ((data[8] & 255) << 8 | data[9] & 255);
                    cmd.shortArg1 = (short) ((data[10] & 255) << 8 | data[11] & 255);
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    break;
                case 16:
                    cmd.arg0 = data[5];
                    cmd.arg1 = data[6];
                    cmd.arg2 = data[7];
                    cmd.arg3 = data[8];
                    cmd.shortArg0 = (short) ((data[9] & 255) << 8 | data[10] & 255);
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    break;
                case 17:
                    cmd.arg0 = data[5];
                    cmd.arg1 = data[6];
                    cmd.arg2 = data[7];
                    cmd.arg3 = data[8];
                    cmd.shortArg0 = (short) ((data[9] & 255) << 8 | data[10] & 255);
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    break;
                case 18:
                    cmd.arg0 = data[5];
                    cmd.arg1 = data[6];
                    cmd.arg2 = data[7];
                    cmd.arg3 = data[8];
                    cmd.shortArg0 = (short) ((data[9] & 255) << 8 | data[10] & 255);
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    break;
                case 19:
                    cmd.arg0 = data[9];
                    cmd.shortArg0 = (short) ((data[10] & 255) << 8 | data[11] & 255);
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 20:
                    cmd.arg0 = data[5];
                    cmd.arg1 = data[6];
                    cmd.arg2 = data[7];
                    cmd.shortArg0 = (short) ((data[8] & 255) << 8 | data[9] & 255);
                    cmd.shortArg1 = (short) ((data[10] & 255) << 8 | data[11] & 255);
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    break;
                case 21:
                    cmd.arg0 = data[5];
                    cmd.arg1 = data[6];
                    cmd.arg2 = data[7];
                    cmd.arg3 = data[8];
                    cmd.shortArg0 = (short) ((data[9] & 255) << 8 | data[10] & 255);
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    break;
                case 33:
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 34:
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 35:
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 36:
                    cmd.arg0 = data[9];
                    cmd.arg1 = data[10];
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 37:
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 38:
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 39:
                    cmd.arg0 = data[5];
                    cmd.arg1 = data[6];
                    cmd.shortArg0 = (short) ((data[7] & 255) << 8 | data[8] & 255);
                    cmd.shortArg1 = (short) ((data[9] & 255) << 8 | data[10] & 255);
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    break;
                case 40:
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 41:
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.arg0 = data[5];
                    cmd.arg1 = data[6];
                    cmd.arg2 = data[7];
                    cmd.shortArg0 = (short) ((data[8] & 255) << 8 | data[9] & 255);
                    cmd.shortArg1 = (short) ((data[10] & 255) << 8 | data[11] & 255);
                    break;
                case 42:
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 48:
                    cmd.arg0 = data[5];
                    cmd.arg1 = data[6];
                    cmd.arg2 = data[7];
                    cmd.arg3 = data[8];
                    cmd.arg4 = data[9];
                    cmd.arg5 = data[10];
                    cmd.arg6 = data[11];
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    break;
                case 49:
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.arg0 = data[5];
                    cmd.arg1 = data[6];
                    break;
                case 50:
                    cmd.arg0 = data[9];
                    cmd.shortArg0 = (short) ((data[10] & 255) << 8 | data[11] & 255);
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 51:
                    // Types 51 to 71, 121 and 122 have no modelId and start their payload at byte
                    // 1.
                    cmd.arg0 = data[1];
                    cmd.shortArg3 = (short) ((data[2] & 255) << 8 | data[3] & 255);
                    break;
                case 53:
                    cmd.arg0 = data[1];
                    break;
                case 54:
                    cmd.arg0 = data[1];
                    cmd.arg1 = data[2];
                    break;
                case 55:
                    cmd.arg0 = data[1];
                    cmd.shortArg3 = (short) ((data[2] & 255) << 8 | data[3] & 255);
                    cmd.arg2 = data[4];
                    cmd.shortArg0 = (short) ((data[5] & 255) << 8 | data[6] & 255);
                    cmd.shortArg1 = (short) ((data[7] & 255) << 8 | data[8] & 255);
                    cmd.shortArg2 = (short) ((data[9] & 255) << 8 | data[10] & 255);
                    break;
                case 56:
                    cmd.arg0 = data[1];
                    cmd.arg1 = data[2];
                    cmd.arg2 = data[3];
                    break;
                case 58:
                    cmd.arg0 = data[1];
                    cmd.shortArg0 = (short) ((data[2] & 255) << 8 | data[3] & 255);
                    cmd.shortArg1 = (short) ((data[4] & 255) << 8 | data[5] & 255);
                    break;
                case 60:
                    cmd.arg0 = data[1];
                    cmd.arg1 = data[2];
                    cmd.arg2 = data[3];
                    cmd.arg3 = data[4];
                    cmd.shortArg0 = (short) ((data[5] & 255) << 8 | data[6] & 255);
                    cmd.shortArg1 = (short) ((data[7] & 255) << 8 | data[8] & 255);
                    cmd.shortArg2 = (short) ((data[9] & 255) << 8 | data[10] & 255);
                    break;
                case 61:
                    cmd.arg0 = data[1];
                    cmd.arg1 = data[2];
                    cmd.arg2 = data[3];
                    cmd.arg3 = data[4];
                    cmd.shortArg0 = (short) ((data[5] & 255) << 8 | data[6] & 255);
                    cmd.shortArg1 = (short) ((data[7] & 255) << 8 | data[8] & 255);
                    cmd.shortArg2 = (short) ((data[9] & 255) << 8 | data[10] & 255);
                    break;
                case 62:
                    cmd.arg0 = data[1];
                    cmd.arg1 = data[2];
                    cmd.arg2 = data[3];
                    cmd.shortArg0 = (short) ((data[4] & 255) << 8 | data[5] & 255);
                    break;
                // Type 70 reads bytes 1 to 3 into arg0, arg2 and arg3 and leaves arg1 at 0,
                // matching toBytes.
                case 70:
                    cmd.arg0 = data[1];
                    cmd.arg2 = data[2];
                    cmd.arg3 = data[3];
                    cmd.shortArg0 = (short) ((data[4] & 255) << 8 | data[5] & 255);
                    cmd.shortArg1 = (short) ((data[6] & 255) << 8 | data[7] & 255);
                    cmd.shortArg2 = (short) ((data[8] & 255) << 8 | data[9] & 255);
                    cmd.shortArg3 = (short) ((data[10] & 255) << 8 | data[11] & 255);
                    break;
                case 71:
                    cmd.arg0 = data[1];
                    cmd.arg1 = data[2];
                    cmd.arg2 = data[3];
                    cmd.arg3 = data[4];
                    cmd.shortArg0 = (short) ((data[5] & 255) << 8 | data[6] & 255);
                    cmd.shortArg1 = (short) ((data[7] & 255) << 8 | data[8] & 255);
                    break;
                case 120:
                    cmd.arg0 = data[5];
                    cmd.arg1 = data[6];
                    cmd.arg2 = data[7];
                    cmd.arg3 = data[8];
                    cmd.shortArg1 = (short) ((data[9] & 255) << 8 | data[10] & 255);
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    break;
                case 121:
                    cmd.arg0 = data[1];
                    cmd.arg1 = data[2];
                    cmd.arg2 = data[3];
                    cmd.arg3 = data[4];
                    cmd.shortArg0 = (short) ((data[5] & 255) << 8 | data[6] & 255);
                    cmd.shortArg1 = (short) ((data[7] & 255) << 8 | data[8] & 255);
                    cmd.shortArg2 = (short) ((data[9] & 255) << 8 | data[10] & 255);
                    break;
                case 122:
                    cmd.shortArg0 = (short) ((data[1] & 255) << 8 | data[2] & 255);
                    cmd.shortArg1 = (short) ((data[3] & 255) << 8 | data[4] & 255);
                    cmd.shortArg2 = (short) ((data[5] & 255) << 8 | data[6] & 255);
                    cmd.shortArg3 = (short) ((data[7] & 255) << 8 | data[8] & 255);
                    break;
                case 123:
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    cmd.intArg = (data[5] & 255) << 24 | (data[6] & 255) << 16 | (data[7] & 255) << 8 | data[8] & 255;
                    break;
                case 124:
                    cmd.arg0 = data[5];
                    cmd.modelId = (data[1] & 255) << 24 | (data[2] & 255) << 16 | (data[3] & 255) << 8 | data[4] & 255;
                    break;
                // Unknown types, including 0 and 8, return with only type set, and execute answers
                // -6 for them.
                default:
                    break;
            }

            return cmd;
        } else {
            return null;
        }
    }

    /**
     * Records cmd in recentCommands when its unit is known and its intArg equals the current
     * player unit's id, or when there is no current player unit at all. The list is kept newest
     * first: with five entries, the one at index 4, the oldest, is dropped before the new one goes
     * to index 0. Each accepted command also sets GameProtocol.adEnabled.
     */
    public static void registerInvalidTarget(Command cmd) {
        if (cmd != null) {
            int unitId = cmd.modelId;
            int mapId = cmd.intArg;
            if (GameProtocol.findPage(unitId) != null && (GameProtocol.currentMap2 == null || mapId == GameProtocol.currentMap2.id)) {
                if (recentCommands.size() >= recentLimit) {
                    recentCommands.removeElementAt(recentLimit - 1);
                }

                recentCommands.insertElementAt(cmd, 0);
                GameProtocol.adEnabled = true;
            }
        }
    }

    /**
     * Builds five bytes per element: the first five bytes of the element's 12-byte record, which
     * are the type and, for most world types, the big-endian modelId. Three commands give 15
     * bytes, and later payload bytes are left out. Returns null for a null or empty Vector.
     */
    public static byte[] packCommands(Vector cmds) {
        byte[] result;
        if (cmds != null && cmds.size() != 0) {
            int size = cmds.size();
            Enumeration enu = cmds.elements();
            result = new byte[size * 5];
            int index = 0;

            while (enu.hasMoreElements()) {
                Command c = (Command) enu.nextElement();
                if (c == null) {
                    System.arraycopy(blankPacket, 0, result, index, 5);
                    index += 5;
                } else {
                    byte[] data = c.toBytes();
                    System.arraycopy(data, 0, result, index, 5);
                    index += 5;
                }
            }
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Executes every command in order and returns 8 if any of them answered 8, otherwise 0, or -3
     * for a null Vector. Other results, failures included, are not passed on. In execute, only
     * case 50 with arg0 2 answers 8.
     */
    public static int findLocalJump(Vector cmds) {
        if (cmds == null) {
            return -3;
        } else {
            int error = 0;
            Enumeration enu = cmds.elements();

            while (enu.hasMoreElements()) {
                Command cmd = (Command) enu.nextElement();
                int subResult = cmd.execute();
                if (subResult == 8) {
                    error = 8;
                }
            }

            return error;
        }
    }

    /**
     * Execute case 19 branches on arg0. The value set here is none of 90, 29 or 80, so the change
     * reaches the pet only when the pet's id equals petID, and it uses shortValue rather than
     * intArg.
     */
    public static Command createAlterPet(byte attrID, short shortValue, int modelID, int petID) {
        Command cmd = new Command();
        cmd.type = 19;
        cmd.arg0 = 11;
        cmd.shortArg0 = shortValue;
        cmd.modelId = modelID;
        cmd.intArg = petID;
        return cmd;
    }

    /**
     * Field-by-field copy of the shared payload. The copy starts with execDepth 0 and maxExec 1,
     * so it can run through execute even when src already has. arg4 to arg6, targetModel and
     * jumpModels are left at their defaults.
     */
    public static Command copy(Command src) {
        if (src == null) {
            return null;
        } else {
            Command copy = new Command();
            copy.arg0 = src.arg0;
            copy.arg1 = src.arg1;
            copy.arg2 = src.arg2;
            copy.arg3 = src.arg3;
            copy.shortArg0 = src.shortArg0;
            copy.shortArg1 = src.shortArg1;
            copy.shortArg2 = src.shortArg2;
            copy.shortArg3 = src.shortArg3;
            copy.modelId = src.modelId;
            copy.intArg = src.intArg;
            copy.type = src.type;
            copy.active = src.active;
            copy.message = src.message;
            return copy;
        }
    }

    /**
     * Input must be whole 12-byte records from toBytes. The id is taken from bytes 1 to 4 of the
     * first record only, and those bytes of every later record are not written, so all records are
     * expected to carry the same modelId. A type-12 record followed by a walk record, 24 bytes in
     * all, shrinks to 4 + 8 + 2 = 14 bytes. Empty input gives an empty array.
     */
    private static byte[] compressPackets(byte[] packets) {
        int packetCount = packets.length;
        if (packetCount == 0) {
            return new byte[0];
        } else {
            // shared model id once, then walk steps as two bytes and other packets as type plus 7 bytes
            byte[] modelIdBuf = new byte[packets.length];
            // The work buffer has the input's length, which is enough: 4 id bytes plus at most 8
            // for each 12-byte record never exceed it.
            System.arraycopy(packets, 1, modelIdBuf, 0, 4);
            int writeIdx = 0 + 4;
            int i = 0;

            while (i < packetCount) {
                // Bit 7 marks a walk pair for expandPackets. Every type byte this class defines is
                // below 128, so a type byte cannot be mistaken for a walk pair.
                if (packets[i] == 49) {
                    byte hi = packets[i + 5];
                    // A negative offset d is stored as tileSize() - d. expandPackets maps any
                    // value above 48 back as tileSize() - value. If tileSize() were 48, d = -3
                    // would be stored as 51 and decode to -3 again. The round trip holds only
                    // while positive offsets stay at or below 48 and tileSize() - d lies between
                    // 49 and 127.
                    if (hi < 0) {
                        hi = (byte) (Dimens.tileSize() - hi);
                    }

                    byte lo = packets[i + 6];
                    if (lo < 0) {
                        lo = (byte) (Dimens.tileSize() - lo);
                    }

                    // Only the dx byte carries the marker. dy follows unmarked because
                    // expandPackets always reads it as the second byte of the pair.
                    modelIdBuf[writeIdx] = (byte) (hi | 128);
                    ++writeIdx;
                    modelIdBuf[writeIdx] = lo;
                    ++writeIdx;
                } else {
                    modelIdBuf[writeIdx] = packets[i];
                    ++writeIdx;
                    System.arraycopy(packets, i + 5, modelIdBuf, writeIdx, 7);
                    writeIdx += 7;
                }

                i += 12;
            }

            byte[] compressed = new byte[writeIdx];
            System.arraycopy(modelIdBuf, 0, compressed, 0, writeIdx);
            return compressed;
        }
    }

    /**
     * Runs the first command of each delayed queue once. Only an answer of exactly 1 removes it,
     * and the queue is deleted once it empties. 0 and any other code leave the command first, to
     * be retried on the next call. A null head is discarded.
     */
    public static void processDelayed() {
        Enumeration keys = delayedQueues.keys();

        while (keys.hasMoreElements()) {
            Integer key = (Integer) keys.nextElement();
            Vector queue = (Vector) delayedQueues.get(key);
            if (queue != null && !queue.isEmpty()) {
                Command cmd = (Command) queue.elementAt(0);
                if (cmd == null) {
                    queue.removeElementAt(0);
                } else {
                    byte result = cmd.execute();
                    if (result != 0 && result == 1) {
                        queue.removeElement(cmd);
                        if (queue.isEmpty()) {
                            delayedQueues.remove(key);
                        }
                    }
                }
            }
        }

    }

    /**
     * Inverse of compressPackets. It reads the four id bytes, then rebuilds one 12-byte record per
     * entry: a marked pair becomes a type-49 record with the id, the two offsets and five zero
     * bytes, and any other entry takes eight bytes, the type plus seven. Every rebuilt record
     * therefore carries the same modelId. Null input gives null, and empty input an empty array.
     */
    private static byte[] expandPackets(byte[] compressed) {
        if (compressed == null) {
            return null;
        } else if (compressed.length == 0) {
            return new byte[0];
        } else {
            byte[] blank = new byte[]{0, 0, 0, 0, 0, 0, 0};
            int compLen = compressed.length;
            ByteArrayOutputStream bos = new ByteArrayOutputStream(48);
            byte[] modelIdBuf = new byte[4];
            System.arraycopy(compressed, 0, modelIdBuf, 0, 4);
            int readIdx = 0 + 4;

            while (readIdx < compLen) {
                int b = compressed[readIdx] & 255;
                // Any first byte of 128 or more starts a two-byte walk pair, and the byte after it
                // is read as dy without any check of its own.
                if (b >= 128) {
                    ++readIdx;
                    bos.write(49);
                    bos.write(modelIdBuf, 0, 4);
                    // Clearing bit 7 recovers the stored dx. Values above 48 are read as encoded
                    // negatives, tileSize() - value.
                    byte hi = (byte) (b & 127);
                    byte lo = (byte) (compressed[readIdx] & 255);
                    ++readIdx;
                    byte newHi;
                    if (hi > 48) {
                        newHi = (byte) (Dimens.tileSize() - hi);
                    } else {
                        newHi = hi;
                    }

                    byte hiUnsigned = newHi;
                    byte newLo;
                    if (lo > 48) {
                        newLo = (byte) (Dimens.tileSize() - lo);
                    } else {
                        newLo = lo;
                    }

                    byte loUnsigned = newLo;
                    bos.write(hiUnsigned);
                    bos.write(loUnsigned);
                    // Five zeros complete the record: 1 + 4 + 2 + 5 = 12 bytes.
                    bos.write(blank, 0, 5);
                } else {
                    // A non-walk entry needs eight bytes; a shorter tail is dropped and expansion
                    // stops there.
                    if (readIdx + 8 > compLen) {
                        break;
                    }

                    bos.write(compressed[readIdx]);
                    ++readIdx;
                    bos.write(modelIdBuf, 0, 4);
                    bos.write(compressed, readIdx, 7);
                    readIdx += 7;
                }
            }

            return bos.toByteArray();
        }
    }

    /**
     * Removes keys whose Vector is null or empty, so that modelQueues holds only units with
     * commands left.
     */
    private static void removeEmptyQueues() {
        Enumeration keys = modelQueues.keys();

        while (keys.hasMoreElements()) {
            Integer key = (Integer) keys.nextElement();
            if (key != null) {
                Vector queue = (Vector) modelQueues.get(key);
                if (queue == null || queue.isEmpty()) {
                    modelQueues.remove(key);
                }
            }
        }

    }

    /**
     * Puts count items of itemId back into the bag.
     */
    private static void restoreItems(Inventory inventory, int itemId, int count) {
        Item item = GameProtocol.getItem(itemId);
        if (item == null) {
            item = Item.createItem(itemId);
        }
        // The count is cast to short, so values above 32767 wrap; 40000 would become -25536.
        inventory.addItem(item, (short) count);
    }

    /**
     * Places every unit in jumpModels at grid (arg0, arg1), with pixel = grid × tileSize(), then
     * rebuilds the groups once. arg2 must equal the number of units. Always returns 1; a null
     * jumpModels changes nothing.
     */
    private byte execJumpIn() {
        byte posX = this.arg0;
        byte posY = this.arg1;
        short shortX = (short) (Dimens.tileSize() * posX);
        short shortY = (short) (Dimens.tileSize() * posY);
        byte teamSize = this.arg2;
        if (this.jumpModels != null) {
            ParseUtil.assertTrue(this.jumpModels.length == teamSize, "exec_JUMP_IN:  jumpModel.length not match");

            for (int i = 0; i < this.jumpModels.length; ++i) {
                if (this.jumpModels[i] != null) {
                    GameProtocol.updateCache(this.jumpModels[i]);
                    GameProtocol.findPage(this.jumpModels[i].id).setPosition(posX, posY, shortX, shortY);
                }
            }

            GameProtocol.rebuildGroups(true);
        }

        return 1;
    }

    /**
     * Removes the unit, and every member when the unit leads a group, from the map and from
     * pendingModels. An unknown unit counts as done. Returns 2 when the removed unit is the
     * current player's head, which makes executePending end its pass, and 1 otherwise.
     */
    private byte execJumpOut() {
        this.targetModel = GameProtocol.findPage(this.modelId);
        if (this.targetModel == null) {
            return 1;
        } else {
            // Only a leader (its head is itself) with a chain takes its members along; a plain
            // member is removed alone.
            if (this.targetModel.head == this.targetModel && this.targetModel.chain != null) {
                for (int i = 0; i < this.targetModel.chain.size(); ++i) {
                    Unit unit = (Unit) this.targetModel.chain.get(i);
                    GameProtocol.removeSprite(unit);
                    pendingModels.remove(new Integer(unit.id));
                }
            }

            ParseUtil.assertTrue(!this.targetModel.isChained(), "member jump out is invalid");
            GameProtocol.removeSprite(this.targetModel);
            pendingModels.remove(new Integer(this.targetModel.id));
            return (byte) (GameProtocol.currentMap2 != null && this.targetModel == GameProtocol.currentMap2.head ? 2 : 1);
        }
    }

    /**
     * Moves the resolved unit by a pixel offset and recomputes its grid cell. On the first run
     * (depth 1), arg2 1 redirects the move to the unit's pet, the player's status is reset, and
     * the unit enters phase 0 with frame 2 before moving and phase 1 after. Returns 1 in every
     * case, including an unknown unit, a missing pet or a zero offset.
     */
    private byte execMove() {
        this.targetModel = GameProtocol.findPage(this.modelId);
        if (this.targetModel != null) {
            // The zero check covers both offset forms, bytes for types 1 and 49 and shorts for
            // type 10, since each type uses only one of the pairs.
            if (this.arg0 == 0 && this.arg1 == 0 && this.shortArg0 == 0 && this.shortArg1 == 0) {
                return 1;
            }

            if (this.execDepth == 1) {
                if (this.arg2 == 1) {
                    if (this.targetModel.pet == null) {
                        return 1;
                    }

                    this.targetModel = this.targetModel.pet;
                }

                if (this.targetModel.id == GameProtocol.playerId) {
                    this.targetModel.status = 0;
                }

                this.targetModel.setPhase((byte) 0);
                if (this.targetModel.view != null) {
                    this.targetModel.view.selectFrame(2);
                }
            }

            // Type 10 uses the short offset set by its creator. Types 1 and 49 use the byte
            // offset, which limits one step to -128 to 127 px per axis.
            if (this.type == 10) {
                this.targetModel.pixelX += this.shortArg0;
                this.targetModel.pixelY += this.shortArg1;
            } else {
                this.targetModel.pixelX += this.arg0;
                this.targetModel.pixelY += this.arg1;
            }

            // The grid cell is pixel / tileSize(), using Java's truncation toward zero. With
            // tileSize() 16, 50 px is cell 3, and any x from -15 to 15 is cell 0.
            this.targetModel.gridX = (byte) (this.targetModel.pixelX / Dimens.tileSize());
            this.targetModel.gridY = (byte) (this.targetModel.pixelY / Dimens.tileSize());
            this.targetModel.setPhase((byte) 1);
        }

        return 1;
    }

    /**
     * Writes the 12-byte record for this command. Byte 0 is type. World types put modelId
     * big-endian at bytes 1 to 4 and intArg, when carried, at bytes 5 to 8, then the byte and
     * short slots; battle types start their payload at byte 1. Bytes a type does not use stay 0. A
     * modelId of 300 gives 00 00 01 2C at bytes 1 to 4. Each case must match its parseCommand
     * counterpart.
     */
    private byte[] toBytes() {
        byte[] r = new byte[12];
        r[0] = this.type;
        switch (this.type) {
            case 1:
                r[5] = this.arg0;
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                break;
            case 2:
                r[5] = this.arg0;
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                break;
            case 4:
                r[9] = this.arg0;
                r[10] = this.arg1;
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 7:
                r[5] = this.arg0;
                r[6] = this.arg1;
                r[7] = this.arg2;
                r[8] = (byte) (this.shortArg0 >> 8 & 255);
                r[9] = (byte) (this.shortArg0 & 255);
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                break;
            case 9:
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                break;
            case 10:
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = this.arg0;
                r[6] = this.arg1;
                break;
            case 12:
                r[9] = this.arg0;
                r[10] = (byte) (this.shortArg0 >> 8 & 255);
                r[11] = (byte) (this.shortArg0 & 255);
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 13:
                r[9] = this.arg0;
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 14:
                r[9] = this.arg0;
                r[10] = this.arg1;
                r[11] = this.arg2;
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 15:
                r[5] = this.arg0;
                r[6] = this.arg1;
                r[7] = this.arg2;
                r[8] = (byte) (this.shortArg0 >> 8 & 255);
                r[9] = (byte) (this.shortArg0 & 255);
                r[10] = (byte) (this.shortArg1 >> 8 & 255);
                r[11] = (byte) (this.shortArg1 & 255);
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                break;
            case 16:
                r[5] = this.arg0;
                r[6] = this.arg1;
                r[7] = this.arg2;
                r[8] = this.arg3;
                r[9] = (byte) (this.shortArg0 >> 8 & 255);
                r[10] = (byte) (this.shortArg0 & 255);
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                break;
            case 17:
                r[5] = this.arg0;
                r[6] = this.arg1;
                r[7] = this.arg2;
                r[8] = this.arg3;
                r[9] = (byte) (this.shortArg0 >> 8 & 255);
                r[10] = (byte) (this.shortArg0 & 255);
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                break;
            case 18:
                r[5] = this.arg0;
                r[6] = this.arg1;
                r[7] = this.arg2;
                r[8] = this.arg3;
                r[9] = (byte) (this.shortArg0 >> 8 & 255);
                r[10] = (byte) (this.shortArg0 & 255);
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                break;
            case 19:
                r[9] = this.arg0;
                r[10] = (byte) (this.shortArg0 >> 8 & 255);
                r[11] = (byte) (this.shortArg0 & 255);
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 20:
                r[5] = this.arg0;
                r[6] = this.arg1;
                r[7] = this.arg2;
                r[8] = (byte) (this.shortArg0 >> 8 & 255);
                r[9] = (byte) (this.shortArg0 & 255);
                r[10] = (byte) (this.shortArg1 >> 8 & 255);
                r[11] = (byte) (this.shortArg1 & 255);
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                break;
            case 21:
                r[5] = this.arg0;
                r[6] = this.arg1;
                r[7] = this.arg2;
                r[8] = this.arg3;
                r[9] = (byte) (this.shortArg0 >> 8 & 255);
                r[10] = (byte) (this.shortArg0 & 255);
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                break;
            case 33:
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 34:
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 35:
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 36:
                r[9] = this.arg0;
                r[10] = this.arg1;
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 37:
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 38:
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 39:
                r[5] = this.arg0;
                r[6] = this.arg1;
                r[7] = (byte) (this.shortArg0 >> 8 & 255);
                r[8] = (byte) (this.shortArg0 & 255);
                r[9] = (byte) (this.shortArg1 >> 8 & 255);
                r[10] = (byte) (this.shortArg1 & 255);
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                break;
            case 40:
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 41:
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = this.arg0;
                r[6] = this.arg1;
                r[7] = this.arg2;
                r[8] = (byte) (this.shortArg0 >> 8 & 255);
                r[9] = (byte) (this.shortArg0 & 255);
                r[10] = (byte) (this.shortArg1 >> 8 & 255);
                r[11] = (byte) (this.shortArg1 & 255);
                break;
            case 42:
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 48:
                r[5] = this.arg0;
                r[6] = this.arg1;
                r[7] = this.arg2;
                r[8] = this.arg3;
                r[9] = this.arg4;
                r[10] = this.arg5;
                r[11] = this.arg6;
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                break;
            case 49:
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = this.arg0;
                r[6] = this.arg1;
                break;
            case 50:
                r[9] = this.arg0;
                r[10] = (byte) (this.shortArg0 >> 8 & 255);
                r[11] = (byte) (this.shortArg0 & 255);
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 51:
                r[1] = this.arg0;
                r[2] = (byte) (this.shortArg3 >> 8 & 255);
                r[3] = (byte) (this.shortArg3 & 255);
                break;
            case 53:
                r[1] = this.arg0;
                break;
            case 54:
                r[1] = this.arg0;
                r[2] = this.arg1;
                break;
            case 55:
                r[1] = this.arg0;
                r[2] = (byte) (this.shortArg3 >> 8 & 255);
                r[3] = (byte) (this.shortArg3 & 255);
                r[4] = this.arg2;
                r[5] = (byte) (this.shortArg0 >> 8 & 255);
                r[6] = (byte) (this.shortArg0 & 255);
                r[7] = (byte) (this.shortArg1 >> 8 & 255);
                r[8] = (byte) (this.shortArg1 & 255);
                r[9] = (byte) (this.shortArg2 >> 8 & 255);
                r[10] = (byte) (this.shortArg2 & 255);
                break;
            case 56:
                r[1] = this.arg0;
                r[2] = this.arg1;
                r[3] = this.arg2;
                break;
            case 58:
                r[1] = this.arg0;
                r[2] = (byte) (this.shortArg0 >> 8 & 255);
                r[3] = (byte) (this.shortArg0 & 255);
                r[4] = (byte) (this.shortArg1 >> 8 & 255);
                r[5] = (byte) (this.shortArg1 & 255);
                break;
            case 60:
                r[1] = this.arg0;
                r[2] = this.arg1;
                r[3] = this.arg2;
                r[4] = this.arg3;
                r[5] = (byte) (this.shortArg0 >> 8 & 255);
                r[6] = (byte) (this.shortArg0 & 255);
                r[7] = (byte) (this.shortArg1 >> 8 & 255);
                r[8] = (byte) (this.shortArg1 & 255);
                r[9] = (byte) (this.shortArg2 >> 8 & 255);
                r[10] = (byte) (this.shortArg2 & 255);
                break;
            case 61:
                r[1] = this.arg0;
                r[2] = this.arg1;
                r[3] = this.arg2;
                r[4] = this.arg3;
                r[5] = (byte) (this.shortArg0 >> 8 & 255);
                r[6] = (byte) (this.shortArg0 & 255);
                r[7] = (byte) (this.shortArg1 >> 8 & 255);
                r[8] = (byte) (this.shortArg1 & 255);
                r[9] = (byte) (this.shortArg2 >> 8 & 255);
                r[10] = (byte) (this.shortArg2 & 255);
                break;
            case 62:
                r[1] = this.arg0;
                r[2] = this.arg1;
                r[3] = this.arg2;
                r[4] = (byte) (this.shortArg0 >> 8 & 255);
                r[5] = (byte) (this.shortArg0 & 255);
                break;
            case 70:
                r[1] = this.arg0;
                r[2] = this.arg2;
                r[3] = this.arg3;
                r[4] = (byte) (this.shortArg0 >> 8 & 255);
                r[5] = (byte) (this.shortArg0 & 255);
                r[6] = (byte) (this.shortArg1 >> 8 & 255);
                r[7] = (byte) (this.shortArg1 & 255);
                r[8] = (byte) (this.shortArg2 >> 8 & 255);
                r[9] = (byte) (this.shortArg2 & 255);
                r[10] = (byte) (this.shortArg3 >> 8 & 255);
                r[11] = (byte) (this.shortArg3 & 255);
                break;
            case 71:
                r[1] = this.arg0;
                r[2] = this.arg1;
                r[3] = this.arg2;
                r[4] = this.arg3;
                r[5] = (byte) (this.shortArg0 >> 8 & 255);
                r[6] = (byte) (this.shortArg0 & 255);
                r[7] = (byte) (this.shortArg1 >> 8 & 255);
                r[8] = (byte) (this.shortArg1 & 255);
                break;
            case 120:
                r[5] = this.arg0;
                r[6] = this.arg1;
                r[7] = this.arg2;
                r[8] = this.arg3;
                r[9] = (byte) (this.shortArg1 >> 8 & 255);
                r[10] = (byte) (this.shortArg1 & 255);
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                break;
            case 121:
                r[1] = this.arg0;
                r[2] = this.arg1;
                r[3] = this.arg2;
                r[4] = this.arg3;
                r[5] = (byte) (this.shortArg0 >> 8 & 255);
                r[6] = (byte) (this.shortArg0 & 255);
                r[7] = (byte) (this.shortArg1 >> 8 & 255);
                r[8] = (byte) (this.shortArg1 & 255);
                r[9] = (byte) (this.shortArg2 >> 8 & 255);
                r[10] = (byte) (this.shortArg2 & 255);
                break;
            case 122:
                r[1] = (byte) (this.shortArg0 >> 8 & 255);
                r[2] = (byte) (this.shortArg0 & 255);
                r[3] = (byte) (this.shortArg1 >> 8 & 255);
                r[4] = (byte) (this.shortArg1 & 255);
                r[5] = (byte) (this.shortArg2 >> 8 & 255);
                r[6] = (byte) (this.shortArg2 & 255);
                r[7] = (byte) (this.shortArg3 >> 8 & 255);
                r[8] = (byte) (this.shortArg3 & 255);
                break;
            case 123:
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                r[5] = (byte) (this.intArg >> 24 & 255);
                r[6] = (byte) (this.intArg >> 16 & 255);
                r[7] = (byte) (this.intArg >> 8 & 255);
                r[8] = (byte) (this.intArg & 255);
                break;
            case 124:
                r[5] = this.arg0;
                r[1] = (byte) (this.modelId >> 24 & 255);
                r[2] = (byte) (this.modelId >> 16 & 255);
                r[3] = (byte) (this.modelId >> 8 & 255);
                r[4] = (byte) (this.modelId & 255);
                break;
            default:
                break;
        }

        return r;
    }

    /**
     * True only for type 60 and 61 commands whose shortArg1 shares a bit with flag. With shortArg1
     * 5 (binary 101), hasFlag(4) is true and hasFlag(2) false; every other type gives false.
     */
    public final boolean hasFlag(int flag) {
        return this.type != 61 && this.type != 60 ? false : (this.shortArg1 & flag) != 0;
    }

    public final int getModelId() {
        return this.modelId;
    }

    /**
     * Applies this command to the game state and reports how far it got. 0 means not yet, and
     * executePending and processDelayed then keep it first; 1 means done. 2, 5 and 8 are special
     * completions that end an executePending pass. Negative values are failures, such as -3 for a
     * missing unit, item or slot and -6 for an unknown type.
     */
    public final byte execute() {
        this.targetModel = GameProtocol.findPage(this.modelId);
        // targetModel is looked up before the guard, so it reflects the current map even for a
        // command that has already run.
        if (this.execDepth >= this.maxExec) {
            return 1;
        }

        ++this.execDepth;
        switch (this.type) {
            case 1:
                if (this.targetModel == null) {
                    return 1;
                }
                // A type-1 move waits, answering 0, until its unit is flagged or removed, unless
                // arg2 is 1.
                if (this.arg2 != 1 && !this.targetModel.isFlagged() && !this.targetModel.isRemoved()) {
                    return 0;
                }
                return this.execMove();
            case 2: {
                byte dir = this.arg0;
                this.targetModel = GameProtocol.findPage(this.modelId);
                if (this.targetModel != null) {
                    // arg2 1 turns the pet and answers 0 while there is no pet, so the command
                    // waits for one. Otherwise the unit itself turns and syncNext passes the
                    // facing on.
                    if (this.arg2 == 1) {
                        this.targetModel = this.targetModel.pet;
                        if (this.targetModel == null) {
                            return 0;
                        }
                    }

                    if (this.execDepth == 1) {
                        this.maxExec = 1;
                    }

                    this.targetModel.setState(dir);
                    if (this.arg2 != 1) {
                        this.targetModel.syncNext();
                    }

                    if (this.execDepth < this.maxExec) {
                        return 0;
                    }
                }
                return 1;
            }
            case 4: {
                byte gx = this.arg0;
                byte gy = this.arg1;
                // Grid to pixels: if tileSize() is 16, grid 3 gives 48. The cast to short wraps
                // past 32767.
                short shortX = (short) (Dimens.tileSize() * gx);
                short shortY = (short) (Dimens.tileSize() * gy);
                Unit unit = GameProtocol.findPage(this.modelId);
                if (unit == null) {
                    return 1;
                }
                unit.setPosition(gx, gy, shortX, shortY);
                return 1;
            }
            case 7:
                return this.execJumpIn();
            case 9:
                return this.execJumpOut();
            case 10:
                if (this.targetModel == null) {
                    return 1;
                }
                // This is the reverse of type 1: a passive move waits while the unit is flagged or
                // removed, unless arg2 is 1.
                if (this.arg2 != 1 && (this.targetModel.isFlagged() || this.targetModel.isRemoved())) {
                    return 0;
                }
                return this.execMove();
            case 12: {
                byte attrID = this.arg0;
                short shortValue = this.shortArg0;
                int modelID = this.modelId;
                int intValue = this.intArg;
                Unit unit = GameProtocol.findPage(modelID);
                if (unit != null) {
                    // attrID 82 does not touch the unit. intValue is cut to a byte for
                    // Mission.applyAction, so 300 becomes 44.
                    if (attrID == 82) {
                        Mission.applyAction((byte) intValue, shortValue);
                    } else {
                        if (attrID == 99) {
                            GameProtocol.applyEffectToUnits(unit, this.shortArg0, this.intArg);
                            if (unit instanceof Character) {
                                ((Character) unit).extraY += this.intArg;
                            }
                            return 1;
                        }

                        // attrID 90 and the range -16 to -1 set a stat directly and reload the
                        // view. Every other code, including -21 to -25, goes to the branch below.
                        if (attrID != 90 && (attrID < -16 || attrID >= 0)) {
                            if (attrID == -24) {
                                unit.setScale(intValue);
                            } else if (attrID == -25) {
                                // Any non-zero intValue sets needsRefresh, and 0 clears it.
                                unit.needsRefresh = intValue != 0;
                            } else {
                                if (attrID == 92) {
                                    if (unit instanceof Character) {
                                        // shortValue 1 adds the slot and any other value removes
                                        // it; code 104 below does the same on the pet.
                                        if (shortValue == 1) {
                                            ((Character) unit).addSlot(intValue);
                                        } else {
                                            ((Character) unit).removeSlot(intValue);
                                        }
                                    }
                                    return 1;
                                }

                                if (attrID == 104) {
                                    if (unit instanceof Character) {
                                        Character character = (Character) unit;
                                        if (character.pet != null) {
                                            Character pet = (Character) character.pet;
                                            if (shortValue == 1) {
                                                pet.addSlot(intValue);
                                            } else {
                                                pet.removeSlot(intValue);
                                            }
                                        }
                                    }
                                    return 1;
                                }

                                if (attrID == -21) {
                                    if (unit instanceof Character) {
                                        boolean flag = shortValue == 1;
                                        ((Character) unit).setSkillIndex(intValue, flag);
                                    }
                                    return 1;
                                }

                                if (attrID == -22) {
                                    if (unit instanceof Character) {
                                        Character character = (Character) unit;
                                        if (character.pet != null) {
                                            ((Character) character.pet).setSkillIndex(intValue, shortValue == 1);
                                        }
                                    }
                                    return 1;
                                }

                                if (attrID == -23) {
                                    if (unit instanceof Character) {
                                        Skill skill = ((Character) unit).findSkillById(intValue);
                                        if (skill != null) {
                                            skill.extra = (byte) shortValue;
                                        }
                                    }
                                    return 1;
                                }

                                if (attrID == 106) {
                                    if (unit instanceof Character) {
                                        boolean flag = shortValue == 1;
                                        ((Character) unit).setActionState((short) intValue, flag);
                                    }
                                    return 1;
                                }

                                // Codes without a case of their own go to applyChange. The
                                // player's own changes post a UI refresh, and code 10 posts
                                // another when the unit shares the player's head.
                                unit.applyChange(attrID, intValue);
                                if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.id == unit.id) {
                                    MainActivity.gameView.postRender(12, -1);
                                }

                                if (attrID == 10 && Unit.sameHead(unit, GameProtocol.currentMap2)) {
                                    MainActivity.gameView.postRender(130, -1);
                                }
                            }
                        } else {
                            unit.setStat(attrID, intValue);
                            unit.reloadView();
                        }
                    }
                }
                return 1;
            }
            case 13: {
                byte op = this.arg0;
                int model = this.modelId;
                int missionID = this.intArg;
                Unit player = GameProtocol.currentMap2;
                if (player != null && model == player.id) {
                    Mission mission = Mission.findMission(missionID);
                    // An unknown mission id fails with -3 for every op except 5, which removes by
                    // id and needs no local mission.
                    if (mission == null && op != 5) {
                        return -3;
                    }
                    switch (op) {
                        case 1:
                            Mission.finishMission(missionID);
                            break;
                        case 2:
                            Mission.removeMission(mission);
                            Mission.clearAccepted(missionID);
                            Mission.resetAccepted(missionID);
                            break;
                        case 4:
                            Mission.removeMission(mission);
                            Mission.toggleSucceeded(missionID);
                            break;
                        case 5:
                            Mission.removeMissionById(player, missionID);
                            break;
                        default:
                            break;
                    }
                }
                return 1;
            }
            case 14: {
                byte op = this.arg0;
                byte change = this.arg1;
                byte slotOrStat = this.arg2;
                int itemModelID = this.modelId;
                int itemIdRef = this.intArg;
                // Bag changes apply only to the current player's own inventory. For any other
                // modelId the command completes with 1 and no effect.
                Character playercharacter = GameProtocol.currentMap2;
                if (playercharacter != null && itemModelID == playercharacter.id) {
                    Inventory inventory = playercharacter.equipment;
                    if (inventory != null) {
                        switch (op) {
                            case 1:
                            case 12:
                                // A change above 0 adds that many of item intArg, taking the
                                // cached definition or creating one. A negative change removes
                                // -change items of that id, and 0 does nothing.
                                if (change > 0) {
                                    Item item = GameProtocol.getItem(itemIdRef);
                                    if (item == null) {
                                        item = Item.createItem(itemIdRef);
                                    }

                                    short addedIndex = inventory.addItem(item, (short) change);
                                    // The alert for a new equipment or gem item is posted only
                                    // when adding succeeded (index 0 or more), equip tips are on,
                                    // and the item id is not one of the two excluded ids.
                                    if (addedIndex >= 0 && Settings.needEquipTips && item.itemId != 10132 && item.itemId != 45000) {
                                        Item addedItem = inventory.getBagItem(addedIndex);
                                        if (addedItem != null && (addedItem.isEquipment() || addedItem.isGem())) {
                                            Message uimsg = GameView.alertHandler.obtainMessage(506, addedItem);
                                            GameView.alertHandler.sendMessage(uimsg);
                                        }
                                    }
                                    break;
                                }
                                if (change < 0) {
                                    inventory.removeItems(itemIdRef, -change);
                                }
                                break;
                            case 2: {
                                Item slot = inventory.getSlot((short) slotOrStat);
                                // The slot is used when the item passes Item.canEquip for the
                                // resolved unit; the check is skipped when that unit is missing or
                                // is not a Character.
                                if (slot != null && (this.targetModel == null || !(this.targetModel instanceof Character)
                                        || Item.canEquip((Character) this.targetModel, slot, null))) {
                                    inventory.checkUse((short) slotOrStat);
                                }
                                break;
                            }
                            case 3:
                                inventory.unequipToBag((short) slotOrStat);
                                break;
                            case 7:
                                if (slotOrStat == -1) {
                                    inventory.sellAll(playercharacter);
                                    break;
                                }
                                inventory.sellSlot(playercharacter, (short) slotOrStat);
                                break;
                            case 8:
                                inventory.flagSlot((short) slotOrStat);
                                break;
                            case 9: {
                                Item slotItem = inventory.getSlot((short) slotOrStat);
                                if (slotItem != null) {
                                    if (change > 0) {
                                        // Adding to a stack needs a wearable item and a total of
                                        // at most 99. 95 + 5 is refused and nothing changes, yet
                                        // the command still completes with 1.
                                        if (slotItem.isWearable() && slotItem.quantity + change <= 99) {
                                            slotItem.quantity += change;
                                            GameProtocol.applyEffectToUnits(this.targetModel, slotItem.itemId, change);
                                        }
                                        break;
                                    }
                                    if (change < 0) {
                                        // Removing more than the stack holds answers 0, so the
                                        // command stays queued and is tried again.
                                        if (slotItem.quantity < -change) {
                                            return 0;
                                        }
                                        inventory.removeFromSlot((short) slotOrStat, -change);
                                    }
                                }
                                break;
                            }
                            case 11:
                                inventory.healAll((int) change);
                                break;
                            case 13: {
                                int iEX = this.intArg;
                                if (change == 1) {
                                    inventory.setAllEquipped(iEX, true);
                                    break;
                                }
                                inventory.setAllEquipped(iEX, false);
                                break;
                            }
                            case 15: {
                                byte pos = this.arg2;
                                int iEX = this.intArg;
                                // Op 15 replaces the slot's item with the template for intArg and
                                // refills durability. Without a slot item or a template it answers
                                // 0 and waits.
                                Item i = inventory.getSlot((short) pos);
                                if (i == null) {
                                    return 0;
                                }
                                Item iTemp = GameProtocol.getItem(iEX);
                                if (iTemp == null) {
                                    return 0;
                                }
                                if (iTemp != null) {
                                    i.copyFrom(iTemp);
                                    if (i.itemType == 12) {
                                        i.expireTime = iTemp.expireTime;
                                    }
                                }
                                i.durability = i.maxDurability;
                                break;
                            }
                            case 17:
                                // Op 17 sorts one block of slots chosen by arg1: 0 to 2 select
                                // 20–44, 45–69 and 70–94, 25 slots each, and 3 runs from 95 to the
                                // store's last index.
                                switch (this.arg1) {
                                    case 0:
                                        inventory.sortRange(20, 44);
                                        break;
                                    case 1:
                                        inventory.sortRange(45, 69);
                                        break;
                                    case 2:
                                        inventory.sortRange(70, 94);
                                        break;
                                    case 3:
                                        inventory.sortRange(95, inventory.getStoreLastIndex());
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case 18:
                                // Op 18 raises mapLayerA by one, capped at 3, and resizes the bag
                                // to it. At 3 the value stays 3, but the bag size and the item
                                // effect are applied again.
                                playercharacter.mapLayerA++;
                                if (playercharacter.mapLayerA > 3) {
                                    playercharacter.mapLayerA = 3;
                                }
                                playercharacter.equipment.setBagSize((int) playercharacter.mapLayerA);
                                playercharacter.applyItemEffect(ParseUtil.rangeB);
                                break;
                            default:
                                break;
                        }
                    }
                }
                return 1;
            }
            case 15: {
                byte op = this.arg0;
                byte quantity = this.arg1;
                short index1 = this.shortArg0;
                short index2 = this.shortArg1;
                // The shop acts on the current player unit whatever modelId holds.
                Character playercharacter = GameProtocol.currentMap2;
                if (playercharacter != null) {
                    Inventory p = playercharacter.equipment;
                    if (p != null) {
                        // tax is stat 15 and exp is stat 16 of the current player, read once
                        // before the switch. Ops 1 and 6 use these two values for the shortfall
                        // rule; ops 3, 4 and 9 read the stats again.
                        int tax;
                        if (GameProtocol.currentMap2 == null) {
                            tax = 0;
                        } else {
                            tax = GameProtocol.currentMap2.getStat2((byte) 15);
                        }
                        int exp;
                        if (GameProtocol.currentMap2 == null) {
                            exp = 0;
                        } else {
                            exp = GameProtocol.currentMap2.getStat2((byte) 16);
                        }
                        switch (op) {
                            case 1: {
                                Item item;
                                // Tier-1 items come from the open ItemListView2 when that view is
                                // showing, otherwise there is no item. Other tiers come from
                                // GameProtocol.getSkillByIndex.
                                if (GameProtocol.levelToTier(index1) == 1) {
                                    if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.tertiaryView != null
                                            && MainActivity.gameView.contentLayer.tertiaryView instanceof ItemListView2) {
                                        item = ((ItemListView2) MainActivity.gameView.contentLayer.tertiaryView).getItem(index1, index2);
                                    } else {
                                        item = null;
                                    }
                                } else {
                                    item = GameProtocol.getSkillByIndex(index1, index2);
                                }

                                if (item != null) {
                                    // Each cost is the item's price in that currency times
                                    // quantity, for stats 15, 16, 17 and 109.
                                    int baseTaxCost = item.moneyTier1 * quantity;
                                    int goldCost = item.moneyTier2 * quantity;
                                    int type3Cost = item.moneyTier3 * quantity;
                                    int type4Cost = item.tokenPrice * quantity;
                                    if (tax < baseTaxCost) {
                                        return 0;
                                    }

                                    // a shortfall in the second currency is paid from the first
                                    if (exp < goldCost) {
                                        // Worked example: stat 15 at 100, stat 16 at 20, costs 30
                                        // and 50. 100 covers 30; stat 16 is 30 short, and 100 - 30
                                        // = 70 covers that, so 60 comes from stat 15 and the 20
                                        // available from stat 16.
                                        if (tax - baseTaxCost < goldCost - exp) {
                                            return 0;
                                        }
                                        baseTaxCost += goldCost - exp;
                                    } else {
                                        // Without a shortfall, exp becomes the exact amount to
                                        // take from stat 16.
                                        exp = goldCost;
                                    }

                                    if (playercharacter.getStat2((byte) 17) < type3Cost) {
                                        return 0;
                                    }

                                    if (playercharacter.getStat2((byte) 109) < type4Cost) {
                                        return 0;
                                    }

                                    playercharacter.applyChange((byte) 15, -baseTaxCost);
                                    playercharacter.applyChange((byte) 16, -exp);
                                    playercharacter.applyChange((byte) 17, -type3Cost);
                                    playercharacter.applyChange((byte) 109, -type4Cost);
                                    boolean isSelling = item.moneyTier2 > 0;
                                    short index = p.addItem(item, (short) quantity);
                                    Item newItem = playercharacter.equipment.getSlot(index);
                                    // If the bag could not take the item, every deduction is given
                                    // back and the command answers 0, so it waits.
                                    if (newItem == null) {
                                        playercharacter.applyChange((byte) 15, baseTaxCost);
                                        playercharacter.applyChange((byte) 16, exp);
                                        playercharacter.applyChange((byte) 17, type3Cost);
                                        playercharacter.applyChange((byte) 109, type4Cost);
                                        return 0;
                                    }

                                    if ((newItem.isEquipment() || newItem.isGem()) && Settings.needEquipTips) {
                                        Message msg = GameView.alertHandler.obtainMessage(506, newItem);
                                        GameView.alertHandler.sendMessage(msg);
                                    }

                                    // Items that cost stat 16 are marked with flagSlot after
                                    // purchase.
                                    if (isSelling) {
                                        playercharacter.equipment.flagSlot(index);
                                    }
                                }
                                break;
                            }
                            case 2: {
                                Item slotItem = p.getSlot(index2);
                                if (slotItem != null && slotItem.quantity >= quantity) {
                                    // A sale credits stat 17 with price times quantity. A slot
                                    // holding fewer than quantity items leaves everything
                                    // unchanged, and the command still completes.
                                    playercharacter.applyChange((byte) 17, slotItem.price * quantity);
                                    p.removeFromSlot(index2, (int) quantity);
                                }
                                break;
                            }
                            case 3: {
                                // Op 3 learns skill index2 at level quantity. Special-job skills
                                // go to the pet and others to the player; the owner's exp must
                                // reach reqLevel, and Unit.findSlot must find a slot.
                                Skill bj = GameProtocol.findItem(index2, (byte) quantity);
                                if (bj == null) {
                                    return 0;
                                }

                                if (bj.level != quantity) {
                                    return 0;
                                }

                                Character owner;
                                if (bj.isSpecialJob()) {
                                    owner = (Character) playercharacter.pet;
                                    if (owner == null) {
                                        return 0;
                                    }
                                } else {
                                    owner = playercharacter;
                                }

                                if (owner.exp < bj.reqLevel) {
                                    return 0;
                                }

                                if (Unit.findSlot(owner, bj.id, false) < 0) {
                                    return 0;
                                }

                                // costs[0] is paid from the owner's stat 78, and costs[1] to
                                // costs[3] from the player's stats 15, 16 and 17, with any stat-16
                                // shortfall moved onto stat 15.
                                int[] costs = bj.baseValues((Unit) owner);
                                if (costs == null) {
                                    return 0;
                                }

                                if (owner.getStat2((byte) 78) < costs[0]) {
                                    return 0;
                                }

                                int curTax = playercharacter.getStat2((byte) 15);
                                int curExp = playercharacter.getStat2((byte) 16);
                                if (curTax < costs[1]) {
                                    return 0;
                                }

                                if (curExp < costs[2]) {
                                    if (curTax - costs[1] < costs[2] - curExp) {
                                        return 0;
                                    }

                                    costs[1] += costs[2] - curExp;
                                    costs[2] = curExp;
                                }

                                if (playercharacter.getStat2((byte) 17) < costs[3]) {
                                    return 0;
                                }

                                owner.applyChange((byte) 78, -costs[0]);
                                playercharacter.applyChange((byte) 15, -costs[1]);
                                playercharacter.applyChange((byte) 16, -costs[2]);
                                playercharacter.applyChange((byte) 17, -costs[3]);
                                // A negative placeUnit result refunds all four costs and answers
                                // 0.
                                if (GameProtocol.placeUnit(owner, bj, false) < 0) {
                                    owner.applyChange((byte) 78, costs[0]);
                                    playercharacter.applyChange((byte) 15, costs[1]);
                                    playercharacter.applyChange((byte) 16, costs[2]);
                                    playercharacter.applyChange((byte) 17, costs[3]);
                                    return 0;
                                }
                                break;
                            }
                            case 4: {
                                boolean flag = quantity == 1;
                                Character src;
                                if (flag) {
                                    src = (Character) playercharacter.pet;
                                    if (src == null) {
                                        return 0;
                                    }
                                } else {
                                    src = playercharacter;
                                }

                                Skill sb = src.findSkillById(index2);
                                if (sb == null) {
                                    return 0;
                                }

                                int skillCost = sb.moneyCost(src);
                                // Pet skills (quantity 1) are released with Unit.removeFromActive
                                // and the player's with Unit.removeReserve; a false answer stops
                                // here with 0.
                                if (flag ? !Unit.removeFromActive(index2) : !Unit.removeReserve(index2, false)) {
                                    return 0;
                                }

                                if (skillCost < 0) {
                                    return 0;
                                }

                                int curTax1 = playercharacter.getStat2((byte) 15);
                                int curExp1 = playercharacter.getStat2((byte) 16);
                                int needExp1 = ParseUtil.pingCount;
                                int shortage;
                                // The fee is ParseUtil.pingCount. Any shortfall in stat 16 is
                                // taken from stat 15; otherwise the whole fee comes from stat 16.
                                if (curExp1 < needExp1) {
                                    if (curTax1 < needExp1 - curExp1) {
                                        return 0;
                                    }

                                    shortage = needExp1 - curExp1;
                                } else {
                                    shortage = 0;
                                    curExp1 = needExp1;
                                }

                                if (src.indexOfSlot(sb.id) >= 0) {
                                    src.removeSlot(sb.id);
                                }

                                if (src.isTargetMatch(sb.id)) {
                                    src.setSkillIndex(sb.id, false);
                                }

                                // skillCost is credited back to stat 78, while the fee is taken
                                // from stats 15 and 16.
                                src.applyChange((byte) 78, skillCost);
                                playercharacter.applyChange((byte) 15, -shortage);
                                playercharacter.applyChange((byte) 16, -curExp1);
                                break;
                            }
                            case 6: {
                                // Op 6 trades money and up to four required items for one
                                // shopItem. A negative money requirement makes it answer 0.
                                ItemRequirement shopItem = GameProtocol.getShopItem(index2);
                                if (shopItem != null) {
                                    int reqTax = shopItem.reqMoney1;
                                    int reqExp = shopItem.reqMoney2;
                                    int reqP16 = shopItem.reqMoney3;
                                    if (reqTax >= 0 && reqExp >= 0 && reqP16 >= 0) {
                                        if (playercharacter.getStat2((byte) 15) < reqTax) {
                                            return 0;
                                        }

                                        if (playercharacter.getStat2((byte) 17) < reqP16) {
                                            return 0;
                                        }

                                        // A stat-16 shortfall is moved onto stat 15 as in op 1,
                                        // using the tax and exp values read before the switch.
                                        if (exp < reqExp) {
                                            if (tax - reqTax < reqExp - exp) {
                                                return 0;
                                            }

                                            reqTax += reqExp - exp;
                                            reqExp = exp;
                                        }

                                        // An item id of 0 or less marks that requirement as
                                        // unused; a used one needs at least its count in the bag.
                                        if (shopItem.reqItemID1 > 0 && p.countItemsById(shopItem.reqItemID1) < shopItem.reqItemCount1) {
                                            return 0;
                                        }

                                        if (shopItem.reqItemID2 > 0 && p.countItemsById(shopItem.reqItemID2) < shopItem.reqItemCount2) {
                                            return 0;
                                        }

                                        if (shopItem.reqItemID3 > 0 && p.countItemsById(shopItem.reqItemID3) < shopItem.reqItemCount3) {
                                            return 0;
                                        }

                                        if (shopItem.reqItemID4 > 0 && p.countItemsById(shopItem.reqItemID4) < shopItem.reqItemCount4) {
                                            return 0;
                                        }

                                        if (reqTax > 0) {
                                            playercharacter.applyChange((byte) 15, -reqTax);
                                        }

                                        if (reqExp > 0) {
                                            playercharacter.applyChange((byte) 16, -reqExp);
                                        }

                                        if (reqP16 > 0) {
                                            playercharacter.applyChange((byte) 17, -reqP16);
                                        }

                                        if (shopItem.reqItemID1 > 0) {
                                            p.removeItems(shopItem.reqItemID1, shopItem.reqItemCount1);
                                        }

                                        if (shopItem.reqItemID2 > 0) {
                                            p.removeItems(shopItem.reqItemID2, shopItem.reqItemCount2);
                                        }

                                        if (shopItem.reqItemID3 > 0) {
                                            p.removeItems(shopItem.reqItemID3, shopItem.reqItemCount3);
                                        }

                                        if (shopItem.reqItemID4 > 0) {
                                            p.removeItems(shopItem.reqItemID4, shopItem.reqItemCount4);
                                        }

                                        // If the bag cannot take the result, the money is returned
                                        // and each required item is put back with restoreItems.
                                        // reqTax and reqExp already include the shortfall shift,
                                        // so the refund matches what was taken.
                                        if (p.addItem(shopItem, (short) 1) < 0) {
                                            playercharacter.applyChange((byte) 15, reqTax);
                                            playercharacter.applyChange((byte) 16, reqExp);
                                            playercharacter.applyChange((byte) 17, reqP16);
                                            if (shopItem.reqItemID1 > 0) {
                                                restoreItems(p, shopItem.reqItemID1, shopItem.reqItemCount1);
                                            }

                                            if (shopItem.reqItemID2 > 0) {
                                                restoreItems(p, shopItem.reqItemID2, shopItem.reqItemCount2);
                                            }

                                            if (shopItem.reqItemID3 > 0) {
                                                restoreItems(p, shopItem.reqItemID3, shopItem.reqItemCount3);
                                            }

                                            if (shopItem.reqItemID4 > 0) {
                                                restoreItems(p, shopItem.reqItemID4, shopItem.reqItemCount4);
                                            }
                                            return 0;
                                        }
                                        break;
                                    }
                                    return 0;
                                }
                                break;
                            }
                            case 8: {
                                SkillInfo si = Character.findToken(index2);
                                if (si == null) {
                                    return 0;
                                }

                                if (!playercharacter.hasToken(index2)) {
                                    return 0;
                                }

                                // perLevel = sp / level × (level + 1), with a level of 0 or less
                                // treated as 1 in the divisor, then refund = level × perLevel / 2,
                                // all in integer steps. sp 100 at level 4 gives 25 × 5 = 125 and a
                                // refund of 250; sp 10 at level 3 gives 3 × 4 = 12 and 18; level 0
                                // refunds 0.
                                int perLevel = si.sp / (si.level <= 0 ? (byte) 1 : si.level) * (si.level + 1);
                                int refund = si.level * perLevel / 2;
                                if (refund < 0) {
                                    return 0;
                                }

                                playercharacter.applyChange((byte) 78, refund);
                                break;
                            }
                            case 9: {
                                SkillInfo si2 = GameProtocol.findByIdAndType(index2, (byte) quantity);
                                if (si2 == null) {
                                    return 0;
                                }

                                if (si2.level != quantity) {
                                    return 0;
                                }

                                if (playercharacter.exp < si2.reqLevel) {
                                    return 0;
                                }

                                if (Character.freeTokenSlot(si2.id) < 0) {
                                    return 0;
                                }

                                // Op 9 charges like op 3, with all four costs paid by the player,
                                // then puts a clone of the token into the free slot of
                                // Character.activeTokens.
                                int[] costs = si2.getCosts();
                                if (costs == null) {
                                    return 0;
                                }

                                if (playercharacter.getStat2((byte) 78) < costs[0]) {
                                    return 0;
                                }

                                int curTax1 = playercharacter.getStat2((byte) 15);
                                int curExp1 = playercharacter.getStat2((byte) 16);
                                if (playercharacter.getStat2((byte) 15) < costs[1]) {
                                    return 0;
                                }

                                if (curExp1 < costs[2]) {
                                    if (curTax1 - costs[1] < costs[2] - curExp1) {
                                        return 0;
                                    }

                                    costs[1] += costs[2] - curExp1;
                                    costs[2] = curExp1;
                                }

                                if (playercharacter.getStat2((byte) 17) < costs[3]) {
                                    return 0;
                                }

                                playercharacter.applyChange((byte) 78, -costs[0]);
                                playercharacter.applyChange((byte) 15, -costs[1]);
                                playercharacter.applyChange((byte) 16, -costs[2]);
                                playercharacter.applyChange((byte) 17, -costs[3]);
                                // learnResult is negative when no token table exists (-3) or no
                                // slot is free (-100); either case refunds every cost and answers
                                // 0.
                                int learnResult;
                                if (si2 == null) {
                                    learnResult = -3;
                                } else if (Character.activeTokens == null) {
                                    learnResult = -3;
                                } else {
                                    int index3 = Character.freeTokenSlot(si2.id);
                                    if (index3 < 0) {
                                        learnResult = -100;
                                    } else {
                                        SkillInfo sc = si2.clone();
                                        Character.activeTokens[index3] = sc;
                                        learnResult = 0;
                                    }
                                }

                                if (learnResult < 0) {
                                    playercharacter.applyChange((byte) 78, costs[0]);
                                    playercharacter.applyChange((byte) 15, costs[1]);
                                    playercharacter.applyChange((byte) 16, costs[2]);
                                    playercharacter.applyChange((byte) 17, costs[3]);
                                    return 0;
                                }
                                break;
                            }
                            case 10: {
                                SkillRequirement recipe = GameProtocol.findEventById(index1);
                                if (recipe == null) {
                                    return 0;
                                }

                                if (!recipe.meetsRequirements(GameProtocol.currentMap2)) {
                                    return 0;
                                }

                                if (recipe.reqItem1 > 0 && recipe.reqCount1 > 0) {
                                    p.removeItems(recipe.reqItem1, recipe.reqCount1);
                                }

                                if (recipe.reqItem2 > 0 && recipe.reqCount2 > 0) {
                                    p.removeItems(recipe.reqItem2, recipe.reqCount2);
                                }

                                if (recipe.reqItem3 > 0 && recipe.reqCount3 > 0) {
                                    p.removeItems(recipe.reqItem3, recipe.reqCount3);
                                }

                                if (recipe.reqItem4 > 0 && recipe.reqCount4 > 0) {
                                    p.removeItems(recipe.reqItem4, recipe.reqCount4);
                                }

                                if (p.addItem(recipe, (short) 1) < 0) {
                                    if (recipe.reqItem1 > 0 && recipe.reqCount1 > 0) {
                                        restoreItems(p, recipe.reqItem1, recipe.reqCount1);
                                    }

                                    if (recipe.reqItem2 > 0 && recipe.reqCount2 > 0) {
                                        restoreItems(p, recipe.reqItem2, recipe.reqCount2);
                                    }

                                    if (recipe.reqItem3 > 0 && recipe.reqCount3 > 0) {
                                        restoreItems(p, recipe.reqItem3, recipe.reqCount3);
                                    }

                                    if (recipe.reqItem4 > 0 && recipe.reqCount4 > 0) {
                                        restoreItems(p, recipe.reqItem4, recipe.reqCount4);
                                    }
                                    return 0;
                                }

                                // shortArg1 seeds a new java.util.Random, so the same seed always
                                // produces the same roll.
                                short seed = this.shortArg1;
                                if (recipe != null && GameProtocol.currentMap2 != null) {
                                    short level = GameProtocol.currentMap2.actionCounter;
                                    if (level >= recipe.reqProficiency) {
                                        // The gain depends on actionCounter minus reqProficiency. A
                                        // gap of 0–7 always gains. A gap of 8–14 gains when the
                                        // roll is below 65, and 15–28 when it is below 30. A gap
                                        // above 28, or a negative one, never gains. Math.abs of a
                                        // value % 100 always lies in 0–99.
                                        if (level - recipe.reqProficiency <= 7) {
                                            playercharacter.incrementCounter(1);
                                            break;
                                        }

                                        if (level - recipe.reqProficiency > 7 && level - recipe.reqProficiency <= 14) {
                                            if (Math.abs(new Random(seed).nextInt() % 100) < 65) {
                                                playercharacter.incrementCounter(1);
                                            }
                                            break;
                                        }

                                        if (level - recipe.reqProficiency > 14 && level - recipe.reqProficiency <= 28
                                                && Math.abs(new Random(seed).nextInt() % 100) < 30) {
                                            playercharacter.incrementCounter(1);
                                        }
                                    }
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                return 1;
            }
            case 16: {
                byte op = this.arg0;
                byte itemPos = this.arg1;
                byte upgrade = this.arg2;
                short level = this.shortArg0;
                int modelID = this.modelId;
                // Op 0 leaves the item untouched. For other ops, the slot at arg1 takes arg2 as
                // its level and shortArg0 as its percentage, and a missing unit, inventory or slot
                // gives -3.
                if (op == 0) {
                    return 1;
                }
                Unit player = GameProtocol.findPage(modelID);
                if (player == null) {
                    return -3;
                }
                Inventory gaIn = player.equipment;
                if (gaIn == null) {
                    return -3;
                }
                Item enhanceSlot = gaIn.getSlot((short) itemPos);
                if (enhanceSlot == null) {
                    return -3;
                }
                enhanceSlot.enhanceLevel = upgrade;
                enhanceSlot.enhancePercent = level;
                return 1;
            }
            case 17: {
                // The reward tier for the unit's slot count is read before the change and again at
                // the end. Only when the two differ are the view's counter reset and its icons
                // reloaded.
                byte preVolume = this.targetModel != null ? GameProtocol.getRewardByLevel(this.targetModel.getSlotCount()) : 0;
                byte op = this.arg0;
                byte itemPos = this.arg1;
                byte attachPower = this.arg3;
                short attachValue = this.shortArg0;
                int item9id = this.modelId;
                int error;
                if (op == 0) {
                    error = 1;
                } else {
                    Unit owner = GameProtocol.findPage(item9id);
                    if (owner == null) {
                        error = -3;
                    } else if (item9id != owner.id) {
                        error = -6;
                    } else {
                        Inventory inventory = owner.equipment;
                        if (inventory == null) {
                            error = -3;
                        } else {
                            Item item = inventory.getSlot((short) itemPos);
                            if (item == null) {
                                error = -3;
                            } else {
                                // Op 1 adds one charge, adds attachValue to the bonus and sets the
                                // base to attachPower. Op 2 clears all three. Op 3 clears them as
                                // well, but only after paying a fee. Other ops give -1.
                                switch (op) {
                                    case 1:
                                        item.currentCharge++;
                                        item.chargeBonus += attachValue;
                                        item.chargeBase = attachPower;
                                        error = 1;
                                        break;
                                    case 2:
                                        item.currentCharge = 0;
                                        item.chargeBonus = 0;
                                        item.chargeBase = 0;
                                        error = 1;
                                        break;
                                    case 3: {
                                        Character player = GameProtocol.currentMap2;
                                        if (player == null) {
                                            error = 1;
                                            break;
                                        }
                                        int hp = player.getStat2((byte) 15);
                                        int mp = player.getStat2((byte) 16);
                                        // The fee is ParseUtil.pingRetries. A shortfall in stat
                                        // 16 comes from stat 15.
                                        int costHp = ParseUtil.pingRetries;
                                        int costMp;
                                        // Worked example: stat 15 at 50, stat 16 at 10, fee 30.
                                        // Stat 16 is 20 short and 50 covers it, so costMp 20 is
                                        // charged to stat 15 and mp 10 to stat 16. Without enough
                                        // funds the charges stay and the command still answers 1.
                                        if (mp < costHp) {
                                            if (hp < costHp - mp) {
                                                error = 1;
                                                break;
                                            }
                                            costMp = costHp - mp;
                                        } else {
                                            mp = costHp;
                                            costMp = 0;
                                        }

                                        if (costMp >= 0 && mp >= 0) {
                                            player.applyChange((byte) 15, -costMp);
                                            player.applyChange((byte) 16, -mp);
                                            item.currentCharge = 0;
                                            item.chargeBonus = 0;
                                            item.chargeBase = 0;
                                            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363870), (byte) -1);
                                        }
                                        error = 1;
                                        break;
                                    }
                                    default:
                                        error = -1;
                                        break;
                                }
                            }
                        }
                    }
                }

                if (this.targetModel != null) {
                    byte volume = GameProtocol.getRewardByLevel(this.targetModel.getSlotCount());
                    if (preVolume != volume && this.targetModel.view != null) {
                        this.targetModel.view.drawCounter = 0;
                        this.targetModel.view.iconIds = Sprite.loadIcons(volume);
                    }
                }
                return (byte) error;
            }
            case 18: {
                byte op = this.arg0;
                byte target = this.arg1;
                byte power = this.arg2;
                byte powerValue = this.arg3;
                short duration = this.shortArg0;
                Unit mm = GameProtocol.findPage(this.modelId);
                if (mm != null && mm instanceof Character) {
                    Character character = (Character) mm;
                    // Op 0 fills slot arg1 (1 or 2) with power arg2, value arg3 and a duration of
                    // shortArg0 minutes; any other target with op 0 changes nothing.
                    if (op == 0) {
                        short value = (short) powerValue;
                        // The end time is in milliseconds: GameProtocol.deadlineTime when
                        // positive, else the current clock, plus duration minutes. A duration of
                        // 30 gives 1,800,000 ms later; the largest short, 32767, gives
                        // 1,966,020,000, which is still within int range before the long addition.
                        long endTime = (GameProtocol.deadlineTime > 0L ? GameProtocol.deadlineTime : System.currentTimeMillis()) + 60000 * duration;
                        if (target == 1) {
                            character.skillId = power;
                            character.skillLevel = value;
                            character.expGained = duration;
                            character.goldGained = endTime;
                        } else if (target == 2) {
                            character.secondarySkillId = power;
                            character.secondarySkillLevel = value;
                            character.experience = duration;
                            character.gold = endTime;
                        }
                    } else if (op == 1) {
                        // Op 1 clears the slot chosen by arg1: 1 and 2 are the slots op 0 fills,
                        // and 3 is the extra power.
                        if (target == 1) {
                            character.skillId = 0;
                            character.skillLevel = 0;
                            character.expGained = 0L;
                        } else if (target == 2) {
                            character.secondarySkillId = 0;
                            character.secondarySkillLevel = 0;
                            character.experience = 0L;
                        } else if (target == 3) {
                            character.extraPowerType = 0;
                            character.extraData = null;
                            character.extraPowerEnd = 0L;
                        }
                    }
                }
                return 1;
            }
            case 19: {
                byte attrID = this.arg0;
                short shortValue = this.shortArg0;
                int modelID = this.modelId;
                int petID = this.intArg;
                Unit owner = GameProtocol.findPage(modelID);
                if (owner != null) {
                    // attrID 90 swaps the pet, but never for the current player. The unit's
                    // delayed queue is dropped first; then a petID of 0 or less clears the pet,
                    // and a positive one builds a fresh Unit of type 4 with that id and icon
                    // shortValue, syncs it and requests task 64.
                    if (attrID == 90) {
                        if (GameProtocol.currentMap2 == null || owner.id != GameProtocol.currentMap2.id) {
                            removeDelayed(owner.id);
                            if (petID <= 0) {
                                owner.pet = null;
                            } else {
                                Unit pet = new Unit();
                                pet.type = 4;
                                pet.id = petID;
                                pet.icon = shortValue;
                                owner.pet = pet;
                                owner.syncNext();
                                TaskQueue.requestTask(64, owner);
                            }
                        }
                    } else {
                        Unit pet = owner.pet;
                        // Other codes need the pet's id to match petID. The exceptions are 29 and
                        // 80, which apply to whatever pet exists and use the full intArg rather
                        // than shortValue.
                        if (pet != null && (pet.id == petID || attrID == 29 || attrID == 80)) {
                            if (attrID != 29 && attrID != 80) {
                                pet.applyChange(attrID, shortValue);
                            } else {
                                pet.applyChange(attrID, this.intArg);
                            }

                            if (GameProtocol.currentMap2 != null && owner.id == GameProtocol.currentMap2.id) {
                                GameProtocol.copyTargetStats(owner, pet);
                                MainActivity.gameView.postRender(12, -1);
                            }
                        }
                    }
                }
                return 1;
            }
            case 20: {
                byte op = this.arg0;
                byte level = this.arg1;
                byte itemPos = this.arg2;
                short skillIndex = this.shortArg0;
                Unit pp = GameProtocol.findPage(this.modelId);
                if (pp == null) {
                    return -3;
                }
                // Op 1 sets and op 2 clears a skill requirement on the item in slot arg2; op 3
                // places a skill on the unit; op 4 releases a reserved skill; op 7 works on the
                // current player's pet. Any other op, or op 7 without a skill to place, ends with
                // -1.
                switch (op) {
                    case 1: {
                        Inventory pInv = pp.equipment;
                        if (pInv == null) {
                            return -3;
                        }

                        Item itemInSlot = pInv.getSlot((short) itemPos);
                        if (itemInSlot == null) {
                            return -3;
                        }

                        itemInSlot.requirementCount = skillIndex;
                        itemInSlot.requirementLevel = level;
                        Skill skill = GameProtocol.findItem(skillIndex, level);
                        if (skill == null) {
                            // A skill missing from the tables is replaced by a type-1 skill named
                            // BUG_ followed by the id and level, so the item still gets a name.
                            skill = new Skill();
                            skill.id = skillIndex;
                            skill.type = 1;
                            skill.level = level;
                            skill.name = "BUG_" + skill.id + "_" + (int) skill.level;
                        }

                        itemInSlot.requirementName = skill.name;
                        return 1;
                    }
                    case 2: {
                        Inventory pI = pp.equipment;
                        if (pI == null) {
                            return -3;
                        }

                        Item itemI = pI.getSlot((short) itemPos);
                        if (itemI == null) {
                            return -3;
                        }

                        itemI.requirementCount = 0;
                        itemI.requirementLevel = 0;
                        itemI.requirementName = "";
                        return 1;
                    }
                    case 3: {
                        Skill sk = GameProtocol.findItem(skillIndex, level);
                        if (sk == null) {
                            sk = new Skill();
                            sk.id = skillIndex;
                            sk.type = 1;
                            sk.level = level;
                            sk.name = "BUG_" + sk.id + "_" + (int) sk.level;
                        }

                        // Every non-negative placeUnit result is reported as 1; negative ones pass
                        // through cast to a byte.
                        byte result3 = (byte) GameProtocol.placeUnit(pp, sk, true);
                        if (result3 >= 0) {
                            result3 = 1;
                        }
                        return result3;
                    }
                    case 4:
                        // A false from removeReserve answers 0, which keeps the command queued for
                        // another try.
                        if (Unit.removeReserve(skillIndex, true)) {
                            return 1;
                        }
                        return 0;
                    case 7:
                        if (GameProtocol.currentMap2 != null) {
                            Unit passenger = GameProtocol.currentMap2.pet;
                            if (passenger != null) {
                                passenger.applyChange((byte) 119, -1);
                                if (skillIndex > 0 && level > 0) {
                                    Skill sk = GameProtocol.findItem(skillIndex, level);
                                    if (sk == null) {
                                        sk = new Skill();
                                        sk.id = skillIndex;
                                        sk.type = 1;
                                        sk.level = level;
                                        sk.name = "BUG_" + sk.id + "_" + (int) sk.level;
                                    }

                                    byte result3 = (byte) GameProtocol.placeUnit(passenger, sk, true);
                                    if (result3 >= 0) {
                                        result3 = 1;
                                    }
                                    return result3;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                return -1;
            }
            case 21: {
                byte op = this.arg0;
                byte gemPosx = this.arg3;
                short valuex = this.shortArg0;
                int item9id = this.modelId;
                if (op == 0) {
                    return 1;
                }
                Unit owner = GameProtocol.findPage(item9id);
                if (owner == null) {
                    return -3;
                }
                if (owner.equipment == null) {
                    return -3;
                }
                // Only a Character pet is changed. Any non-zero op first increments bonusRate1; op
                // 1 then applies the change and resets bonusRate2, op 3 applies it and increments
                // bonusRate2, and op 2 changes nothing more. Without a Character pet the answer is
                // -6.
                if (owner.pet != null && owner.pet instanceof Character) {
                    Character character = (Character) owner.pet;
                    character.bonusRate1++;
                    byte error;
                    switch (op) {
                        case 1:
                            character.applyChange(gemPosx, valuex);
                            character.bonusRate2 = 0;
                            error = 1;
                            break;
                        case 2:
                            error = 1;
                            break;
                        case 3:
                            character.applyChange(gemPosx, valuex);
                            character.bonusRate2++;
                            error = 1;
                            break;
                        default:
                            error = -1;
                            break;
                    }
                    return error;
                }
                return -6;
            }
            // Types 33 and 34 have no local effect; in executePending they keep the two units'
            // queues in step.
            case 33:
                return 1;
            case 34:
                return 1;
            case 35:
                // Type 35 detaches the intArg unit. The result of detachModel is not checked, and
                // the command completes with 1.
                detachModel(GameProtocol.findPage(this.intArg));
                return 1;
            // Type 36 detaches the modelId unit and then places it at grid (arg0, arg1), with
            // pixel = grid × tileSize().
            case 36: {
                int gp = this.modelId;
                byte gxp = this.arg0;
                byte gyp = this.arg1;
                short sxp = (short) (Dimens.tileSize() * gxp);
                short syp = (short) (Dimens.tileSize() * gyp);
                Unit mp = GameProtocol.findPage(gp);
                detachModel(mp);
                if (mp != null) {
                    mp.setPosition(gxp, gyp, sxp, syp);
                }
                return 1;
            }
            case 39: {
                byte op = this.arg0;
                short bagPos = this.shortArg0;
                short quantityX = this.shortArg1;
                Unit playerP = GameProtocol.findPage(this.modelId);
                // An unknown unit counts as done (1); a unit that is not a Character, or has no
                // inventory, fails with -3.
                if (playerP == null) {
                    return 1;
                }
                if (!(playerP instanceof Character)) {
                    return -3;
                }
                Character pc = (Character) playerP;
                if (pc.equipment == null) {
                    return -3;
                }
                Item iS;
                // Ops 1 and 2 need the bag slot at shortArg0. quantity is clamped to the stack and
                // written back into shortArg1, so the command's record carries the clamped amount.
                if (op != 2 && op != 1) {
                    iS = null;
                } else {
                    iS = pc.equipment.getSlot(bagPos);
                    if (iS == null) {
                        return -3;
                    }

                    if (quantityX > iS.quantity) {
                        quantityX = iS.quantity;
                        this.shortArg1 = quantityX;
                    }
                }

                switch (op) {
                    case 1: {
                        if (quantityX > iS.quantity) {
                            quantityX = iS.quantity;
                        }

                        if (pc.equipment.findStoreSlotFor(iS, (int) quantityX) < 0) {
                            return -2;
                        }

                        short stored = pc.equipment.sellItem(iS, quantityX);
                        // arg1 is overwritten with (stored - 95) / 5 in integer division: 107
                        // gives 2, 95 to 99 give 0, and a failed -1 gives -19 just before 0 is
                        // returned.
                        this.arg1 = (byte) ((stored - 95) / 5);
                        Mission.updateProgress(Mission.missions);
                        if (stored < 0) {
                            return 0;
                        }
                        return 1;
                    }
                    case 2:
                        // A withdrawal works only for a position of 95 or above; lower positions
                        // fall through to -1.
                        if (bagPos >= 95) {
                            if (pc.equipment.findStackSlot(iS, (int) quantityX) < 0) {
                                return -2;
                            }

                            short taken = pc.equipment.buyItem(iS, quantityX);
                            this.arg1 = (byte) ((bagPos - 95) / 5);
                            Mission.updateProgress(Mission.missions);
                            if (taken < 0) {
                                return 0;
                            }
                            return 1;
                        }
                        break;
                    case 3: {
                        // Op 3 takes the new store size from arg1, applies it and posts toast
                        // message 49.
                        pc.mapLayerB = this.arg1;
                        pc.equipment.setStoreSize(pc.mapLayerB, true);
                        Message msg = GameView.toastHandler.obtainMessage(49, "");
                        GameView.toastHandler.sendMessage(msg);
                        return 1;
                    }
                    case 4:
                        // Op 4 answers 0 when pc.hasFlag(2) is already true, or while the stat
                        // named by rangeC[0] is below rangeC[1]. Otherwise it sets bit 2 in
                        // stateBits2 and applies the rangeC effect.
                        if (pc.hasFlag(2)) {
                            return 0;
                        }

                        if (pc.getStat2((byte) ParseUtil.rangeC[0]) < ParseUtil.rangeC[1]) {
                            return 0;
                        }

                        pc.stateBits2 |= 2;
                        pc.applyItemEffect(ParseUtil.rangeC);
                        return 1;
                    default:
                        break;
                }
                return -1;
            }
            case 41:
                return 1;
            case 42:
                return 1;
            case 48: {
                this.targetModel = GameProtocol.findPage(this.modelId);
                // Type 48 turns its packed step bytes into queued head moves and type-49 steps; it
                // moves nothing itself.
                if (this.targetModel != null && (this.arg0 != 0 || this.arg1 != 0 || this.arg2 != 0 || this.arg3 != 0
                        || this.arg4 != 0 || this.arg5 != 0 || this.arg6 != 0)) {
                    // Zero bytes are skipped, so an empty slot never reaches
                    // PathFinder.stepVectors, and the remaining bytes keep their order.
                    List t = new ArrayList();
                    if (this.arg0 != 0) {
                        t.add(Byte.valueOf(this.arg0));
                    }

                    if (this.arg1 != 0) {
                        t.add(Byte.valueOf(this.arg1));
                    }

                    if (this.arg2 != 0) {
                        t.add(Byte.valueOf(this.arg2));
                    }

                    if (this.arg3 != 0) {
                        t.add(Byte.valueOf(this.arg3));
                    }

                    if (this.arg4 != 0) {
                        t.add(Byte.valueOf(this.arg4));
                    }

                    if (this.arg5 != 0) {
                        t.add(Byte.valueOf(this.arg5));
                    }

                    if (this.arg6 != 0) {
                        t.add(Byte.valueOf(this.arg6));
                    }

                    List jj = PathFinder.stepVectors(this.targetModel, t);
                    if (jj == null || jj.size() == 0) {
                        return 1;
                    }

                    // With a positive GameView.tapCount, consecutive vectors are summed two at a
                    // time, halving the number of steps: five vectors become three (1+2, 3+4, 5).
                    // The first array of each pair is changed in place.
                    if (GameView.tapCount > 0) {
                        // merge steps pairwise
                        List ll = new ArrayList();

                        for (int j = 0; j < jj.size(); j += 2) {
                            byte[] bytes = (byte[]) jj.get(j);
                            if (bytes == null) {
                                bytes = new byte[]{0, 0};
                            }

                            if (j + 1 < jj.size()) {
                                byte[] lastBytes = (byte[]) jj.get(j + 1);
                                if (lastBytes != null) {
                                    bytes[0] += lastBytes[0];
                                    byte prevY = bytes[1];
                                    bytes[1] = (byte) (lastBytes[1] + prevY);
                                }
                            }

                            ll.add(bytes);
                        }

                        jj.clear();
                        jj.addAll(ll);
                    }

                    // lastId tracks the facing the queued steps will leave behind, starting from
                    // the current state when it is negative. A head move is queued only when the
                    // horizontal sign flips: dx < 0 turns to 1, dx > 0 to 0, and dx 0 keeps the
                    // facing.
                    if (this.targetModel.lastId < 0) {
                        this.targetModel.lastId = this.targetModel.state;
                    }

                    for (int j = 0; j < jj.size(); ++j) {
                        byte[] bytes = (byte[]) jj.get(j);
                        if (bytes[0] < 0 && this.targetModel.lastId != 1) {
                            registerCommand(createHeadMove((byte) 1, this.targetModel.id));
                            this.targetModel.lastId = 1;
                        }

                        if (bytes[0] > 0 && this.targetModel.lastId != 0) {
                            registerCommand(createHeadMove((byte) 0, this.targetModel.id));
                            this.targetModel.lastId = 0;
                        }

                        // Each vector becomes a type-49 step, appended through registerCommand to
                        // the unit's queue behind anything already there.
                        registerCommand(createMoveStep(this.targetModel.id, bytes[0], bytes[1]));
                    }
                }
                return 1;
            }
            case 49:
                return this.execMove();
            case 50: {
                byte battleType = this.arg0;
                short param2 = this.shortArg0;
                int battleID2 = this.intArg;
                this.targetModel = GameProtocol.findPage(this.modelId);
                if (this.targetModel != null) {
                    // Every battle first sets the unit's status to 1; the branches below may
                    // change it to 5.
                    this.targetModel.status = 1;
                    // Battle type 2 records shortArg0 as the last selection and answers 8. The
                    // unit's status becomes 5 when the current player has no chain and otherwise
                    // stays 1.
                    if (battleType == 2) {
                        GameProtocol.lastSelectedId = param2;
                        if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.chain == null) {
                            this.targetModel.status = 5;
                        }
                        return 8;
                    }

                    // A shortArg0 of -5 only sets status 5 and completes normally with 1.
                    if (param2 == -5) {
                        this.targetModel.status = 5;
                    } else if (GameProtocol.currentMap2 == this.targetModel
                            || GameProtocol.currentMap2 != null && GameProtocol.currentMap2.head != null
                            && GameProtocol.currentMap2.head == this.targetModel) {
                        // For the player or the player's head, the battle id and shortArg0 are
                        // stored and 5 is returned, which stops the executePending pass; other
                        // units end with status 1.
                        GameProtocol.battleId = battleID2;
                        GameProtocol.lastSelectedId = param2;
                        return 5;
                    }
                }
                return 1;
            }
            default:
                return -6;
        }
    }

    /**
     * Debug text: a name and the type number, followed by labelled values for the slots that type
     * uses. Unknown types print UNKNOWN with the type.
     */
    @Override
    public final String toString() {
        StringBuffer buf = new StringBuffer();
        switch (this.type) {
            case 1:
                buf.append("MOVE [" + this.type + "]");
                buf.append(" dir=" + this.arg0);
                buf.append(" modelID=" + this.modelId);
                break;
            case 2:
                buf.append("HEAD_MOVE [" + this.type + "]");
                buf.append(" dir=" + this.arg0);
                buf.append(" modelID=" + this.modelId);
                break;
            case 4:
                buf.append("JUMP [" + this.type + "]");
                buf.append(" gx=" + this.arg0);
                buf.append(" gy=" + this.arg1);
                buf.append(" modelID=" + this.modelId);
                buf.append(" targetMap=" + this.intArg);
                break;
            case 7:
                buf.append("JUMP_IN [" + this.type + "]");
                buf.append(" gx=" + this.arg0);
                buf.append(" gy=" + this.arg1);
                buf.append(" teamSize=" + this.arg2);
                buf.append(" playerIdx=" + this.shortArg0);
                buf.append(" modelID=" + this.modelId);
                break;
            case 8:
                buf.append("LOCAL_JUMP [" + this.type + "]");
                buf.append(" gx=" + this.arg0);
                buf.append(" gy=" + this.arg1);
                break;
            case 9:
                buf.append("JUMP_OUT [" + this.type + "]");
                buf.append(" modelID=" + this.modelId);
                break;
            case 10:
                buf.append("PASSIVE_MOVE [" + this.type + "]");
                buf.append(" px=" + this.arg0);
                buf.append(" py=" + this.arg1);
                buf.append(" modelID=" + this.modelId);
                break;
            case 12:
                buf.append("ALTER [" + this.type + "]");
                buf.append(" attrID=" + this.arg0);
                buf.append(" shortValue=" + this.shortArg0);
                buf.append(" modelID=" + this.modelId);
                buf.append(" intValue=" + this.intArg);
                break;
            case 13:
                buf.append("MISSION [" + this.type + "]");
                buf.append(" op=" + this.arg0);
                buf.append(" modelID=" + this.modelId);
                buf.append(" missionID=" + this.intArg);
                break;
            case 14:
                buf.append("BAG [" + this.type + "]");
                buf.append(" op=" + this.arg0);
                buf.append(" change=" + this.arg1);
                buf.append(" pos=" + this.arg2);
                buf.append(" modelID=" + this.modelId);
                buf.append(" itemID=" + this.intArg);
                break;
            case 15:
                buf.append("SHOP [" + this.type + "]");
                buf.append(" op=" + this.arg0);
                buf.append(" quantity =" + this.arg1);
                buf.append(" taxRate=" + this.arg2);
                buf.append(" shopID=" + this.shortArg0);
                buf.append(" pos=" + this.shortArg1);
                buf.append(" modelID=" + this.modelId);
                break;
            case 16:
                buf.append("ITEM_UPGRADE [" + this.type + "]");
                buf.append(" op=" + this.arg0);
                buf.append(" itemPos=" + this.arg1);
                buf.append(" level=" + this.arg2);
                buf.append(" upgrade=" + this.shortArg0);
                buf.append(" modelID=" + this.modelId);
                break;
            case 17:
                buf.append("GEM [" + this.type + "]");
                buf.append(" op=" + this.arg0);
                buf.append(" itemPos=" + this.arg1);
                buf.append(" gemPos=" + this.arg2);
                buf.append(" attachPower=" + this.arg3);
                buf.append(" attachValue=" + this.shortArg0);
                buf.append(" modelID=" + this.modelId);
                break;
            case 18:
                buf.append("TIME_POWER [" + this.type + "]");
                buf.append(" op=" + this.arg0);
                buf.append(" pos=" + this.arg1);
                buf.append(" power=" + this.arg2);
                buf.append(" powerValue=" + this.arg3);
                buf.append(" duration=" + this.shortArg0 + "min");
                buf.append(" modelID=" + this.modelId);
                break;
            case 19:
                buf.append("ALTER_PET [" + this.type + "]");
                buf.append(" attrID=" + this.arg0);
                buf.append(" shortValue=" + this.shortArg0);
                buf.append(" modelID=" + this.modelId);
                buf.append(" petID=" + this.intArg);
                break;
            case 20:
                buf.append("SKILL [" + this.type + "]");
                buf.append(" op=" + this.arg0);
                buf.append(" skillLevel=" + this.arg1);
                buf.append(" pos=" + this.arg2);
                buf.append(" skillID=" + ParseUtil.unsignedShort(this.shortArg0));
                buf.append(" itemID=" + ParseUtil.unsignedShort(this.shortArg1));
                buf.append(" modelID=" + this.modelId);
                break;
            case 21:
                buf.append("ENHANCE [" + this.type + "]");
                buf.append(" op=" + this.arg0);
                buf.append(" gemPos=" + this.arg2);
                buf.append(" attachPower=" + this.arg3);
                buf.append(" attachValue=" + this.shortArg0);
                buf.append(" modelID=" + this.modelId);
                break;
            case 33:
                buf.append("INVITE [" + this.type + "]");
                buf.append(" inviter=" + this.modelId);
                buf.append(" member=" + this.intArg);
                break;
            case 34:
                buf.append("JOIN [" + this.type + "]");
                buf.append(" modelID=" + this.modelId);
                buf.append(" leader=" + this.intArg);
                break;
            case 35:
                buf.append("KICK [" + this.type + "]");
                buf.append(" leader=" + this.modelId);
                buf.append(" member=" + this.intArg);
                break;
            case 36:
                buf.append("LEAVE [" + this.type + "]");
                buf.append(" gx=" + this.arg0);
                buf.append(" gy=" + this.arg1);
                buf.append(" modelID=" + this.modelId);
                buf.append(" leader=" + this.intArg);
                break;
            case 37:
                buf.append("REQ_INVITE [" + this.type + "]");
                buf.append(" inviter=" + this.modelId);
                buf.append(" member=" + this.intArg);
                break;
            case 38:
                buf.append("REQ_JOIN [" + this.type + "]");
                buf.append(" modelID=" + this.modelId);
                buf.append(" leader=" + this.intArg);
                break;
            case 39:
                buf.append("STORE [" + this.type + "]");
                buf.append(" op=" + this.arg0);
                buf.append(" storeID=" + this.arg1);
                buf.append(" bagPos=" + this.shortArg0);
                buf.append(" quantity=" + this.shortArg1);
                buf.append(" modelID=" + this.modelId);
                break;
            case 40:
                buf.append("REQ_PK [" + this.type + "]");
                buf.append(" modelID=" + this.modelId);
                buf.append(" targetID=" + this.intArg);
                break;
            case 48:
                buf.append("MOVE_NEW [" + this.type + "]");
                // Each packed byte is shown as two (x, y) pairs in the packWalkCommands layout:
                // bits 7–6 and 5–4, then 3–2 and 1–0. The & 3 makes sign extension harmless, so
                // 0x41 prints (1,0)  (0,1) and -64 prints (3,0)  (0,0).
                buf.append(" byte0=(" + (this.arg0 >> 6 & 3) + "," + (this.arg0 >> 4 & 3) + ")  (" + (this.arg0 >> 2 & 3) + ","
                        + (this.arg0 & 3) + ")");
                buf.append(" byte1=(" + (this.arg1 >> 6 & 3) + "," + (this.arg1 >> 4 & 3) + ")  (" + (this.arg1 >> 2 & 3) + ","
                        + (this.arg1 & 3) + ")");
                buf.append(" byte2=(" + (this.arg2 >> 6 & 3) + "," + (this.arg2 >> 4 & 3) + ")  (" + (this.arg2 >> 2 & 3) + ","
                        + (this.arg2 & 3) + ")");
                buf.append(" byte3=(" + (this.arg3 >> 6 & 3) + "," + (this.arg3 >> 4 & 3) + ")  (" + (this.arg3 >> 2 & 3) + ","
                        + (this.arg3 & 3) + ")");
                buf.append(" byte4=(" + (this.arg4 >> 6 & 3) + "," + (this.arg4 >> 4 & 3) + ")  (" + (this.arg4 >> 2 & 3) + ","
                        + (this.arg4 & 3) + ")");
                buf.append(" byte5=(" + (this.arg5 >> 6 & 3) + "," + (this.arg5 >> 4 & 3) + ")  (" + (this.arg5 >> 2 & 3) + ","
                        + (this.arg5 & 3) + ")");
                buf.append(" byte6=(" + (this.arg6 >> 6 & 3) + "," + (this.arg6 >> 4 & 3) + ")  (" + (this.arg6 >> 2 & 3) + ","
                        + (this.arg6 & 3) + ")");
                break;
            case 50:
                buf.append("BATTLE [" + this.type + "]");
                buf.append(" type=" + this.arg0);
                buf.append(" monsterGroup=" + this.shortArg0);
                buf.append(" modelID=" + this.modelId);
                buf.append(" battleID=" + this.intArg);
                break;
            case 51:
                buf.append("BATTLE_ATTACK [" + this.type + "]");
                buf.append(" actor=" + this.arg0);
                buf.append(" target=" + this.shortArg3);
                buf.append(" msg=" + this.message);
                break;
            case 53:
                buf.append("BATTLE_DEFEND [" + this.type + "]");
                buf.append(" actor=" + this.arg0);
                buf.append(" msg=" + this.message);
                break;
            case 54:
                buf.append("BATTLE_ESCAPE [" + this.type + "]");
                buf.append(" actor=" + this.arg0);
                buf.append(" msg=" + this.message);
                break;
            case 55:
                buf.append("BATTLE_USE_SKILL [" + this.type + "]");
                buf.append(" actor=" + this.arg0);
                buf.append(" target=" + this.shortArg3);
                buf.append(" skillPos=" + this.arg2);
                buf.append(" anime1=" + this.shortArg0);
                buf.append(" anime2=" + this.shortArg1);
                buf.append(" anime3=" + this.shortArg2);
                buf.append(" msg=" + this.message);
                break;
            case 56:
                buf.append("BATTLE_USE_ITEM [" + this.type + "]");
                buf.append(" actor=" + this.arg0);
                buf.append(" target=" + this.arg1);
                buf.append(" bagPos=" + this.arg2);
                buf.append(" msg=" + this.message);
                break;
            case 58:
                buf.append("BATTLE_NO_ACTION [" + this.type + "]");
                buf.append(" actor=" + this.arg0);
                buf.append(" anime1=" + this.shortArg0);
                buf.append(" anime2=" + this.shortArg1);
                break;
            case 60:
                buf.append("BATTLE_AFFECT [" + this.type + "]");
                buf.append(" target=" + this.arg0);
                buf.append(" duration=" + this.arg1);
                buf.append(" attrID=" + this.arg2);
                buf.append(" maxDuration=" + this.arg3);
                buf.append(" changeValue=" + this.shortArg0);
                buf.append(" changeStatus=" + this.shortArg1);
                buf.append(" anime=" + this.shortArg2);
                buf.append(" msg=" + this.message);
                break;
            case 61:
                buf.append("BATTLE_AFFECT_BUFF [" + this.type + "]");
                buf.append(" target=" + this.arg0);
                buf.append(" duration=" + this.arg1);
                buf.append(" attrID=" + this.arg2);
                buf.append(" maxDuration=" + this.arg3);
                buf.append(" changeValue=" + this.shortArg0);
                buf.append(" changeStatus=" + this.shortArg1);
                buf.append(" anime=" + this.shortArg2);
                buf.append(" msg=" + this.message);
                break;
            case 62:
                buf.append("BATTLE_AFFECT_REMOVE [" + this.type + "]");
                buf.append(" target=" + this.arg0);
                buf.append(" removeType=" + this.arg1);
                buf.append(" removeAttrID=" + this.arg2);
                buf.append(" removeStatus=" + this.shortArg0);
                buf.append(" msg=" + this.message);
                break;
            case 70:
                buf.append("ANIME_ACTOR [" + this.type + "]");
                buf.append(" actor=" + this.arg0);
                buf.append(" target=" + this.shortArg3);
                buf.append(" animeType=" + this.arg2);
                buf.append(" numTarget=" + this.arg3);
                buf.append(" anime1=" + this.shortArg0);
                buf.append(" anime2=" + this.shortArg1);
                buf.append(" anime3=" + this.shortArg2);
                buf.append(" msg=" + this.message);
                break;
            case 71:
                buf.append("ANIME_TARGET [" + this.type + "]");
                buf.append(" actor=" + this.arg0);
                buf.append(" target=" + this.arg1);
                buf.append(" animeType=" + this.arg2);
                buf.append(" attrID=" + this.arg3);
                buf.append(" changeValue=" + this.shortArg0);
                buf.append(" newStatus=" + this.shortArg1);
                buf.append(" anime=" + this.shortArg2);
                buf.append(" msg=" + this.message);
                break;
            case 120:
                buf.append("TEMPLATE [" + this.type + "]");
                buf.append(" b0=" + this.arg0);
                buf.append(" b1=" + this.arg1);
                buf.append(" b2=" + this.arg2);
                buf.append(" b3=" + this.arg3);
                buf.append(" s1=" + this.shortArg1);
                buf.append(" i0=" + this.modelId);
                break;
            case 121:
                buf.append("TEST_4BYTE_3SHORT [" + this.type + "]");
                buf.append(" b0=" + this.arg0);
                buf.append(" b1=" + this.arg1);
                buf.append(" b2=" + this.arg2);
                buf.append(" b3=" + this.arg3);
                buf.append(" s0=" + this.shortArg0);
                buf.append(" s1=" + this.shortArg1);
                buf.append(" s3=" + this.shortArg2);
                break;
            case 122:
                buf.append("TEST_4SHORT [" + this.type + "]");
                buf.append(" s0=" + this.shortArg0);
                buf.append(" s1=" + this.shortArg1);
                buf.append(" s2=" + this.shortArg2);
                buf.append(" s3=" + this.shortArg3);
                break;
            case 123:
                buf.append("TEST_2INT [" + this.type + "]");
                buf.append(" i0=" + this.modelId);
                buf.append(" i1=" + this.intArg);
                break;
            case 124:
                buf.append("TEST_CALC [" + this.type + "]");
                buf.append(" op=" + this.arg0);
                buf.append(" value1=" + this.modelId);
                break;
            default:
                buf.append("UNKNOWN ctype=" + this.type);
                break;
        }

        return buf.toString();
    }
}
