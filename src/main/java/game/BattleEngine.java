/*
 * Resolves a turn-based battle one round at a time: nextRound picks one command per living unit,
 * puts the automatic commands from collectAutoActions ahead of them, orders each group by stat 48,
 * expands every command into per-slot effect commands and returns the display commands for the
 * round. Lasting effects (command types 60 and 61) wait in queuedActions between rounds, and
 * planAction re-applies them, counts them down and finally reverts them on the caster; the ones
 * still running become the next round's queue. encodeTargetCode packs an area target into a short,
 * with the area id in the high byte and a slot in the low byte, and slotsForTarget turns it back
 * into the slots it covers. During a round, markSlotTargets fills guard tables that let
 * pickCombatantFromSlot send a hit to another unit, and buildReaction queues counter-skills that
 * run after the command that provoked them. applyActions rebuilds the same display form from a
 * received command list without drawing any random numbers.
 */
package game;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

/**
 * Runs a turn-based battle over 24 slots. Slots 0–15 are side one, in 4 rows of 4, and slots 16–23
 * are side two, in 4 rows of 2. Rolls use the seeded generator through rand and nextRandom. Some
 * picks use ParseUtil instead, and those leave the seeded sequence untouched.
 */
public final class BattleEngine {
    /**
     * Seeded in the constructor. Every draw through nextRandom or rand advances it, so adding,
     * removing or reordering a roll shifts every later result that comes from the same seed.
     */
    private Random random = new Random();
    long seed = 0L;
    public int battleId = 0;
    /**
     * Battle outcome, written at the end of each nextRound: 1 when side two has no fighter left, 2
     * when side one has none, 3 when both are empty, 4 once 30 rounds have passed, and 5 while the
     * battle goes on.
     */
    public byte phase = 5;
    /**
     * Indexed by slot: 0–15 are side one and 16–23 are side two. isSideEmpty, collectAutoActions
     * and the guard tables index up to slot 23 directly, so the array needs at least 24 entries.
     * planAction and the expand methods treat a unit's position as its index here.
     */
    public Character[] combatants = null;
    /**
     * Guard tables, one for each attack group 1–4. Entry s holds the slot of the unit that may
     * take a hit meant for slot s, or -1. nextRound resets all four to -1 before anything marks
     * them, and markSlotTargets fills them during the round.
     */
    private byte[] slotTargets1 = new byte[24];
    private byte[] slotTargets2 = new byte[24];
    private byte[] slotTargets3 = new byte[24];
    private byte[] slotTargets4 = new byte[24];
    /**
     * Commands supplied for each round by storeRoundActions, indexed by round number, 30 rounds at
     * most. nextRound reads the entry for the current round as the fixed commands of units that
     * are not on the player side.
     */
    private Command[][] roundActions = new Command[30][];
    /**
     * A Command.copy of each entry given to storeRoundActions, kept per round for
     * getRecordedActions.
     */
    private Command[][] recordedActions = new Command[30][];
    public int round = 0;
    public int phaseStep = 0;
    /**
     * Wall-clock time in milliseconds that remainingTime counts down to. The constructor sets it
     * 60 s ahead and each nextRound sets it 40 s ahead.
     */
    public long roundDeadline = 0L;
    /**
     * Display commands built by applyActions. The field is replaced by a new Vector on each call.
     */
    public Vector pendingActions = new Vector();
    /**
     * Lasting-effect commands still running. collectRoundActions plans them again and nextRound
     * replaces this with the list of commands that survived that planning. applyActions clears it
     * and refills it from the received list.
     */
    private Vector queuedActions = new Vector();
    /**
     * Icons of the team skills found while building stage membership. Stays null unless the
     * constructor runs with mode 0.
     */
    public Set activeStageIds = null;
    public short startFlag = 0;
    /**
     * Set to the icon of the leader's team skill when its party meets the skill's size and level
     * rules. Otherwise it stays 0.
     */
    public short stageId = 0;
    /**
     * Mode 0 turns on the counter reset and the team-skill setup in the constructor. Other values
     * skip both.
     */
    public byte mode = 0;
    public int turnCounter = 0;
    public int actionCount = 0;
    public int lastRound = 0;
    public int waitState = 0;
    private int timeLimit = 10000;
    /**
     * Highest exp seen among slots 0–15, or -1 before any unit is counted. maxLevelTeamB does the
     * same for slots 16–23. The escape roll compares a runner against the other side's value.
     */
    private short maxLevelTeamA = (short) -1;
    private short maxLevelTeamB = (short) -1;
    private short spareA = (short) -1;
    private short spareB = (short) -1;

    /**
     * Same as the full constructor with spare 0 and mode 0, so this battle gets the counter reset
     * and the team-skill setup.
     */
    public BattleEngine(long seed, Character[] combatants) {
        this(seed, combatants, 0, (byte) 0);
    }

    /**
     * The order of the steps matters. updateMaxLevels resets derived stats before
     * snapshotBattleState records the starting values. buildStageMembership then overwrites hp2
     * and mp, so the snapshot keeps the values from before the team-skill bonuses.
     */
    public BattleEngine(long seed, Character[] combatants, int spare, byte mode) {
        this.seed = seed;
        this.combatants = combatants;
        this.lastRound = 0;
        this.random.setSeed(this.seed);
        this.mode = mode;
        this.round = 0;
        // The first round gets 60 s. Later rounds get 40 s from nextRound.
        this.roundDeadline = System.currentTimeMillis() + 60000L;
        if (mode == 0) {
            BattleEngine.resetBattleCounters(this.combatants);
        }
        this.updateMaxLevels(this.combatants);
        BattleEngine.snapshotBattleState(this.combatants);
        if (mode == 0) {
            // Only type-1 units in slots 0–15 take part in team skills. Their event lists are
            // rebuilt from nothing here.
            this.buildStageMembership(this.collectPlayerUnits());
            SkillInfo skillInfo = null;
            // GameProtocol.currentMap2 acts as the party leader. Without it, skillInfo stays null
            // and stageId is left at 0.
            if (GameProtocol.currentMap2 != null) {
                skillInfo = Character.findToken(GameProtocol.currentMap2.teamSkillId);
            }
            if (skillInfo != null) {
                Character leader = GameProtocol.currentMap2;
                boolean ready;
                if (leader == null) {
                    ready = false;
                } else if (!leader.isChainHead() && leader.head != null) {
                    ready = false;
                } else if (leader.teamSkillId > 0 && leader.teamSkillLevel > 0) {
                    if (!Character.hasRank(leader.teamSkillId, leader.teamSkillLevel)) {
                        ready = false;
                    } else {
                        SkillInfo info = Character.findToken(leader.teamSkillId);
                        if (info == null) {
                            ready = false;
                        } else {
                            // Ready only when the party size equals reqNumber exactly and the
                            // lowest positive exp meets reqLevel. Example: reqNumber 3 with
                            // members at exp 12, 0 and 15 gives a minimum of 12 (the 0 is
                            // skipped), so reqLevel must be 12 or less.
                            ArrayList members = leader.getPartyMembers();
                            ready = members != null && members.size() == info.reqNumber
                                    && BattleEngine.findMinWeight(members) >= info.reqLevel;
                        }
                    }
                } else {
                    ready = false;
                }
                if (ready) {
                    // The icon comes from the lookup on currentMap2.teamSkillId, the same id whose
                    // rules were checked above.
                    stageId = skillInfo.icon;
                }
            }
        }
    }

    /**
     * Copies each unit's current values (stat 2, hp2, stat 3, mp and lastMp) into its
     * start/display fields so the views can show the values the battle began with. Null slots are
     * skipped.
     */
    private static void snapshotBattleState(Character[] units) {
        if (units != null) {
            for (int i = 0; i < units.length; ++i) {
                if (units[i] == null) continue;
                Character unit = units[i];
                unit.displayHpExp = unit.getStat2((byte) 2);
                unit.displayHp = unit.hp2;
                unit.startMaxMp = (short) unit.getStat2((byte) 3);
                unit.startMp = unit.mp;
                unit.startLastMp = unit.lastMp;
            }
        }
    }

    /**
     * Zeroes lastMp on every unit that is not on the player side. It runs before the snapshot, so
     * startLastMp records 0 for those units.
     */
    private static void resetBattleCounters(Character[] units) {
        if (units != null) {
            for (int i = 0; i < units.length; ++i) {
                if (units[i] == null || units[i].isPlayerSide()) continue;
                units[i].lastMp = 0;
            }
        }
    }

    /**
     * Tracks the highest exp on each side by slot (below 16 is side one) and resets derived stats
     * on units that are not on the player side and are either a main unit or next of a main unit.
     */
    private void updateMaxLevels(Character[] units) {
        if (units != null) {
            for (int i = 0; i < units.length; ++i) {
                if (units[i] == null) continue;
                if (i < 16) {
                    if (this.maxLevelTeamA == -1 || this.maxLevelTeamA < units[i].exp) {
                        // exp is narrowed to short here, so values above 32767 wrap.
                        this.maxLevelTeamA = (short) units[i].exp;
                    }
                } else if (this.maxLevelTeamB == -1 || this.maxLevelTeamB < units[i].exp) {
                    this.maxLevelTeamB = (short) units[i].exp;
                }
                if (units[i].isPlayerSide() || !units[i].isMainUnit() && !units[i].isNextOfMain()) continue;
                units[i].resetDerivedStats();
            }
        }
    }

    /**
     * Returns the type-1 units in slots 0–15 in slot order. The list is empty when combatants is
     * null.
     */
    private ArrayList collectPlayerUnits() {
        ArrayList<Character> result = new ArrayList<Character>();
        if (this.combatants != null) {
            for (int i = 0; i < 16; ++i) {
                Character unit = this.combatants[i];
                if (unit == null || unit.type != 1) continue;
                result.add(unit);
            }
        }
        return result;
    }

    /**
     * Returns the smallest positive exp in the list, or 0 when none is positive. The first
     * positive value always sets min, and later ones replace it only when smaller. Example: 5, 0,
     * 3, 8 leaves 3.
     */
    private static int findMinWeight(ArrayList units) {
        int min = 0;
        if (units != null) {
            int n = units.size();
            for (int i = 0; i < n; ++i) {
                Unit u = (Unit) units.get(i);
                if (u == null || u.exp <= 0) continue;
                if (u.exp >= min && min != 0) continue;
                min = u.exp;
            }
        }
        return min;
    }

    /**
     * Clears every unit's events, then for each unit holding a known team skill adds the skill's
     * icon to activeStageIds and appends (power id, value) Short pairs to every member. Powers 1
     * and 2 go to all members, while 3 and 4 go only to the host, and pairs with a zero id or
     * value are skipped.
     */
    private void buildStageMembership(ArrayList units) {
        if (units != null) {
            if (units != null) {
                for (int n = 0; n < units.size(); ++n) {
                    Character c = (Character) units.get(n);
                    if (c == null) continue;
                    c.events.clear();
                }
            }
            // A fresh set on each call, so icons from an earlier build do not carry over.
            this.activeStageIds = new HashSet();
            for (int n = 0; n < units.size(); ++n) {
                Unit hostUnit = (Unit) units.get(n);
                if (hostUnit == null || hostUnit.teamSkillId <= 0 || hostUnit.teamSkillLevel <= 0) continue;
                SkillInfo info = GameProtocol.findByIdAndType(hostUnit.teamSkillId, hostUnit.teamSkillLevel);
                if (info == null) continue;
                this.activeStageIds.add(info.icon);
                // When several hosts have team skills, pairs keep being added, so a member's event
                // list can hold the pairs of more than one skill.
                for (int i = 0; i < units.size(); ++i) {
                    Character mu = (Character) units.get(i);
                    if (mu == null) continue;
                    boolean isHost = n == i;
                    ArrayList events = mu.events;
                    if (info.power1 > 0 && info.powerValue1 > 0) {
                        events.add(new Short((short) info.power1));
                        events.add(Short.valueOf(info.powerValue1));
                    }
                    if (info.power2 > 0 && info.powerValue2 > 0) {
                        events.add(new Short((short) info.power2));
                        events.add(Short.valueOf(info.powerValue2));
                    }
                    if (isHost) {
                        if (info.power3 > 0 && info.powerValue3 > 0) {
                            events.add(new Short((short) info.power3));
                            events.add(Short.valueOf(info.powerValue3));
                        }
                        if (info.power4 > 0 && info.powerValue4 > 0) {
                            events.add(new Short((short) info.power4));
                            events.add(Short.valueOf(info.powerValue4));
                        }
                    }
                    // hp2 and mp are refilled to stats 2 and 3 after each host's pairs are added,
                    // so the stat lookups can include those bonuses. Units are refilled only when
                    // at least one host matched.
                    mu.hp2 = mu.getStat2((byte) 2);
                    mu.mp = (short) mu.getStat2((byte) 3);
                }
            }
        }
    }

    /**
     * Plans the still-running effects first, then expands each automatic or chosen command in
     * order, then the reactions it provoked, then the removal rolls of processAutoActions. Returns
     * -3 when any vector is null and 0 otherwise.
     */
    private int collectRoundActions(Vector actions, Vector autoActions, Vector playedActions, Vector resultDisplay) {
        if (actions == null || autoActions == null || playedActions == null || resultDisplay == null) {
            return -3;
        }
        // Both output lists start empty. nextRound passes fresh vectors and the old queue as
        // actions, so the old and new queues are separate lists.
        playedActions.removeAllElements();
        resultDisplay.removeAllElements();
        for (int i = 0; i < actions.size(); ++i) {
            Command action0 = (Command) actions.elementAt(i);
            if (action0 == null || !this.planAction(action0, playedActions)) continue;
            // A running effect that planAction keeps active is shown by itself with user 0 rather
            // than under a parent command.
            this.appendAction((byte) 0, action0, resultDisplay);
        }
        for (int i = 0; i < autoActions.size(); ++i) {
            Vector playList;
            int n;
            Command pa = (Command) autoActions.elementAt(i);
            if (pa == null || pa == null || playedActions == null || resultDisplay == null) continue;
            Vector triggered = new Vector();
            // Reactions that buildReaction creates while pa is resolved are collected in triggered
            // and handled right after pa.
            Vector subActions = this.expandActionsFor(pa, triggered);
            if (subActions == null) continue;
            Enumeration e = subActions.elements();
            while (e.hasMoreElements()) {
                this.planAction((Command) e.nextElement(), playedActions);
            }
            // Children that planAction left inactive are skipped by addActionWithChildren, and the
            // root's child count is set to the number actually shown.
            this.addActionWithChildren(pa, subActions, resultDisplay);
            // Reactions run fastest first, with type-53 commands ahead of the rest.
            playList = this.sortActionsByPriority(triggered);
            for (n = 0; n < playList.size(); ++n) {
                Command tr = (Command) playList.get(n);
                if (tr == null) continue;
                // Passing null means a reaction's hits cannot trigger further reactions, so chains
                // stop after one level.
                Vector subActions2 = this.expandActionsFor(tr, null);
                if (subActions2 == null) continue;
                e = subActions2.elements();
                while (e.hasMoreElements()) {
                    this.planAction((Command) e.nextElement(), playedActions);
                }
                this.addActionWithChildren(tr, subActions2, resultDisplay);
            }
        }
        this.processAutoActions(playedActions, resultDisplay);
        return 0;
    }

    /**
     * For each unit that has a class-1 effect running, rolls nextRandom(1000) against its stat 61
     * and on success plans a removal command for that effect code. Example: stat 61 at 250
     * succeeds on draws 0–249, 25% of the time.
     */
    private void processAutoActions(Vector playedActions, Vector resultDisplay) {
        Vector autoAction = new Vector();
        for (byte i = 0; i < this.combatants.length; i = (byte) (i + 1)) {
            Character attacker = this.combatants[i];
            if (attacker == null) continue;
            short code = BattleEngine.findFirstActionCode(i, playedActions);
            if (code == 0) continue;
            int resist;
            // Units with stat 61 at 0 skip the roll, so no random number is drawn for them.
            if (attacker == null || (resist = attacker.getStat2((byte) 61)) == 0 || this.nextRandom(1000) >= resist) continue;
            autoAction.addElement(Command.createBattleAffectRemove(i, (byte) 0, (byte) 0, code, (byte) 14, (byte) 0));
        }
        // Removals are planned only after every unit has rolled, so the scan above sees the list
        // before any removal.
        for (int j = 0; j < autoAction.size(); ++j) {
            Command pa = (Command) autoAction.elementAt(j);
            this.planAction(pa, playedActions);
            this.appendAction(pa.arg0, pa, resultDisplay);
        }
    }

    /**
     * Returns the code of the actor's first played action whose code ParseUtil classifies as 1. A
     * result of 0 means no such action, and the caller skips the unit.
     */
    private static short findFirstActionCode(byte actor, Vector actions) {
        Enumeration e = actions.elements();
        while (e.hasMoreElements()) {
            Command a = (Command) e.nextElement();
            if (a == null || a.arg0 != actor || ParseUtil.classifyCode(a.shortArg1) != 1) continue;
            return a.shortArg1;
        }
        return 0;
    }

    /**
     * Appends src to dst in order and drops null entries. nextRound uses it to put the chosen
     * commands after the automatic ones.
     */
    private static void addAllNonNull(Vector dst, Vector src) {
        Enumeration e = src.elements();
        while (e.hasMoreElements()) {
            Command a = (Command) e.nextElement();
            if (a == null) continue;
            dst.addElement(a);
        }
    }

    /**
     * Side 1 scans slots 0–15 and side 2 scans 16–23. A side counts as empty when no slot holds a
     * fighter, so bosses, type-1 units on side two, units with stat 0 at or below 0 and units with
     * status 1 never keep a side alive.
     */
    private boolean isSideEmpty(byte side) {
        int from = side == 1 ? 0 : 16;
        int limit = side == 1 ? 16 : 24;
        for (int i = from; i < limit; ++i) {
            Character c = this.combatants[i];
            if (c == null || c.isBoss() || side == 2 && c.type == 1 || c.getStat2((byte) 0) <= 0 || c.hasStatus2(1)) continue;
            return false;
        }
        return true;
    }

    /**
     * Removes the earliest of the unit's actions in class type. It goes through removeAction, so
     * that action's stat change and flag are reverted too.
     */
    private void removeFirstMatch(byte byPos, byte type, Vector actions) {
        if (actions == null) {
            return;
        }
        Enumeration e = actions.elements();
        Command found = null;
        while (e.hasMoreElements()) {
            Command a = (Command) e.nextElement();
            if (a == null || a.arg0 != byPos || ParseUtil.classifyCode(a.shortArg1) != type) continue;
            found = a;
            break;
        }
        if (found != null) {
            this.removeAction(found, actions);
        }
    }

    /**
     * Counts the unit's actions whose code ParseUtil places in class type. planAction uses it to
     * cap how many effects of one class a unit can hold.
     */
    private static int countActions(Vector actions, byte type, byte byPos) {
        if (actions == null) {
            return 0;
        }
        int num = 0;
        Enumeration e = actions.elements();
        while (e.hasMoreElements()) {
            Command a = (Command) e.nextElement();
            if (a == null || ParseUtil.classifyCode(a.shortArg1) != type || a.arg0 != byPos) continue;
            ++num;
        }
        return num;
    }

    /**
     * Counts the unit's actions whose code equals flag exactly. A result of 0 tells the callers
     * that the category flag can be cleared.
     */
    private static int countActionsWithFlag(Vector actions, short flag, byte byPos) {
        if (actions == null) {
            return 0;
        }
        int num = 0;
        Enumeration e = actions.elements();
        while (e.hasMoreElements()) {
            Command a = (Command) e.nextElement();
            if (a == null || flag != a.shortArg1 || a.arg0 != byPos) continue;
            ++num;
        }
        return num;
    }

    /**
     * Collects the matching actions first and removes them afterwards, so the vector is not shrunk
     * while its enumeration is still walking it. An action matches when it belongs to byPos and
     * its code shares at least one bit with mask. The result is true even when nothing matched.
     */
    private boolean removeActionsWithMask(byte byPos, short mask, Vector actions) {
        Vector<Command> v = null;
        if (actions == null) {
            v = null;
        } else {
            v = new Vector<Command>();
            Enumeration e = actions.elements();
            while (e.hasMoreElements()) {
                Command a = (Command) e.nextElement();
                if (a == null || a.arg0 != byPos || (a.shortArg1 & mask) == 0) continue;
                v.addElement(a);
            }
        }
        Enumeration e = v.elements();
        while (e.hasMoreElements()) {
            Command a = (Command) e.nextElement();
            if (a == null) continue;
            this.removeAction(a, actions);
        }
        return true;
    }

    /**
     * True when the skill allows the user's primary level as a weapon type. False when either
     * argument is null.
     */
    private static boolean canUseSkill(Character user, Skill s) {
        if (s != null && user != null) {
            return s.hasWeaponType(user.getLevelPrimary());
        }
        return false;
    }

    /**
     * Maps a rollDamage result to a display code, checked in this order: a missing or short array
     * gives 7, a miss 11, a critical 13, a defending target 2 and a plain hit 10. A missed hit on
     * a defender therefore shows 11, not 2.
     */
    private static byte actionCodeFor(int[] r) {
        if (r == null || r.length < 4) {
            return 7;
        }
        if (r[1] > 0) {
            return 11;
        }
        if (r[2] > 0) {
            return 13;
        }
        if (r[3] > 0) {
            return 2;
        }
        return 10;
    }

    /**
     * The tier comes from the attacker's getSkillCost. Table 56 is the threshold that rollDamage
     * compares against: tiers 1–4 use formulas 70–73 and tier 5 gives a fixed 100. Table 60 is the
     * damage: tiers 1–3 use formulas 63–65. Any other tier or table gives 0.
     */
    private int calcTieredValue(byte tableId, byte tier, Character attacker, Character target, Skill skill) {
        switch (tableId) {
            case 56: {
                if (tier == 1) {
                    return this.computeFormulaValue((byte) 70, attacker, target, skill);
                }
                if (tier == 2) {
                    return this.computeFormulaValue((byte) 71, attacker, target, skill);
                }
                if (tier == 3) {
                    return this.computeFormulaValue((byte) 72, attacker, target, skill);
                }
                if (tier == 4) {
                    return this.computeFormulaValue((byte) 73, attacker, target, skill);
                }
                if (tier == 5) {
                    return 100;
                }
                return 0;
            }
            case 60: {
                if (tier == 1) {
                    return this.computeFormulaValue((byte) 63, attacker, target, skill);
                }
                if (tier == 2) {
                    return this.computeFormulaValue((byte) 64, attacker, target, skill);
                }
                if (tier == 3) {
                    return this.computeFormulaValue((byte) 65, attacker, target, skill);
                }
                return 0;
            }
        }
        return 0;
    }

    /**
     * A null skill becomes Skill.EMPTY so the skill-sum calls always have an object. Several
     * formulas call each other, and some swap the caster and victim roles.
     */
    private int computeFormulaValue(byte tableRef, Character caster, Character victim, Skill sk) {
        Skill s = sk == null ? Skill.EMPTY : sk;
        switch (tableRef) {
            case 56: {
                return this.calcTieredValue((byte) 56, caster.getSkillCost(s), caster, victim, s);
            }
            case 57: {
                return caster.getStat2((byte) 57) + s.sumPowerOf((byte) 57);
            }
            case 60: {
                return this.calcTieredValue((byte) 60, caster.getSkillCost(s), caster, victim, s);
            }
            case 63: {
                // Formula 66 is called with the roles swapped, so it reads the defender's stats
                // against the attacker's. Example: 20 from 66, 50 from 68 and a roll of 100 give
                // 80*50*100/10000 = 40, halved to 20 for a victim with status 2. The result is at
                // least 1.
                int v = (100 - this.computeFormulaValue((byte) 66, victim, caster, null)) * this.computeFormulaValue((byte) 68, caster, victim, s) * this.rand(95, 105) / 10000;
                if (victim.hasStatus2(2)) {
                    v >>= 1;
                }
                if (v > 0) {
                    return v;
                }
                return 1;
            }
            case 64: {
                // Same shape as 63, with formula 67 and 69 in place of 66 and 68. The victim's
                // status 2 halves the result, and it never drops below 1.
                int v = (100 - this.computeFormulaValue((byte) 67, victim, caster, s)) * this.computeFormulaValue((byte) 69, caster, victim, s) * this.rand(95, 105) / 10000;
                if (victim.hasStatus2(2)) {
                    v >>= 1;
                }
                if (v > 0) {
                    return v;
                }
                return 1;
            }
            case 65: {
                int base = 0;
                // Only player-side units and bosses add a random base between stats 75 and 76.
                // Other casters start from 0.
                if (caster.isPlayerSide() || caster.isBoss()) {
                    base = this.rand(caster.getStat2((byte) 75), caster.getStat2((byte) 76));
                }
                int mult = this.computeFormulaValue((byte) 72, caster, victim, s);
                int attrBonus = caster.getStat2((byte) 51) + s.sumPower60();
                // Example: base 40, bonus 10, multiplier 20 and a roll of 100 give 50*20*100/10000
                // = 10. The result is at least 1.
                int v = (base + attrBonus) * mult * this.rand(95, 105) / 10000;
                if (v > 0) {
                    return v;
                }
                return 1;
            }
            case 66: {
                // Example: stats 41 and 52 at 30 and 10 and the other unit's stat 62 at 4 give
                // 36*150/100 = 54. Dividing by stat 10 plus 12, with stat 10 at 6, gives 3. The
                // result is clamped to 0–75, and a divisor of 0 is replaced by 1.
                int found = (caster.getStat2((byte) 41) + caster.getStat2((byte) 52) - victim.getStat2((byte) 62)) * 150 / 100;
                int d66 = victim.getStat2((byte) 10) + 12;
                int v = found / (d66 == 0 ? 1 : d66);
                if (v > 75) {
                    return 75;
                }
                if (v < 0) {
                    return 0;
                }
                return v;
            }
            case 67: {
                int found = (caster.getStat2((byte) 41) + caster.getStat2((byte) 53) - victim.getStat2((byte) 62)) * 150 / 100;
                int d67 = victim.getStat2((byte) 10) + 12;
                int v = found / (d67 == 0 ? 1 : d67);
                if (v > 75) {
                    return 75;
                }
                if (v < 0) {
                    return 0;
                }
                return v;
            }
            case 68: {
                int weaponFactor = 0;
                // A boss using a real skill whose attack type differs from its weaponLevel gets no
                // random weapon part. Otherwise the part is drawn between stats 75 and 76.
                if (caster.isBoss() && s != Skill.EMPTY && caster.weaponLevel != s.attackType()) {
                    weaponFactor = 0;
                } else {
                    weaponFactor = this.rand(caster.getStat2((byte) 75), caster.getStat2((byte) 76));
                }
                return weaponFactor + caster.getStat2((byte) 49) + s.sumPower60();
            }
            case 69: {
                int weaponFactor = 0;
                if (caster.isBoss() && s != Skill.EMPTY && caster.weaponLevel != s.attackType()) {
                    weaponFactor = 0;
                } else {
                    weaponFactor = this.rand(caster.getStat2((byte) 75), caster.getStat2((byte) 76));
                }
                return weaponFactor + caster.getStat2((byte) 50) + s.sumPower60();
            }
            case 70: {
                // The threshold never falls below 30, so a hit always lands on draws 0–30, at
                // least 31 times in 100.
                int raw = caster.getStat2((byte) 56) + s.hitBonus() - victim.getStat2((byte) 55);
                return raw < 30 ? 30 : raw;
            }
            case 71: {
                int raw = caster.getStat2((byte) 56) + s.hitBonus() - victim.getStat2((byte) 55);
                return raw < 30 ? 30 : raw;
            }
            case 72: {
                // Formulas 72 and 73 are floored at 10.
                int raw = caster.getStat2((byte) 72) + s.sumPowerOf((byte) 72) - victim.getStat2((byte) 58);
                return raw < 10 ? 10 : raw;
            }
            case 73: {
                int raw = caster.getStat2((byte) 73) + s.sumPowerOf((byte) 73) - victim.getStat2((byte) 59);
                return raw < 10 ? 10 : raw;
            }
        }
        return 0;
    }

    /**
     * Draws inclusively from lo to hi. Equal bounds return lo without drawing, so they do not
     * advance the seeded sequence. Example: rand(95, 105) returns nextRandom(11) + 95.
     */
    private int rand(int lo, int hi) {
        if (lo == hi) {
            return lo;
        }
        return this.nextRandom(hi - lo + 1) + lo;
    }

    /**
     * Returns 0 without drawing when no generator is set.
     */
    private int nextRandom(int bound) {
        if (this.random == null) {
            return 0;
        }
        return Math.abs(this.random.nextInt()) % bound;
    }

    /**
     * Returns four values: damage capped at 32767, a miss flag, a critical flag and a defending
     * flag. A null attacker or target counts as a miss with 0 damage. The draws come in a fixed
     * order, first the hit, then the second-chance roll, then the rolls inside the formulas, then
     * the critical roll.
     */
    private int[] rollDamage(Character attacker, Character target, Skill skill) {
        int[] result = new int[4];
        if (attacker == null) {
            result[1] = 1;
            return result;
        }
        if (target == null) {
            result[1] = 1;
            return result;
        }
        boolean isDefending = target.hasStatus2(2);
        byte aType = attacker.getSkillCost(skill);
        int hit = this.computeFormulaValue((byte) 56, attacker, target, skill);
        // A miss needs a draw above the threshold, so a threshold of 30 lands on draws 0–30.
        boolean isMiss = this.nextRandom(100) > hit;
        boolean isShield = false;
        int def_failure = 0;
        // Attack types 3 and 4 get a second chance with a threshold of stat 74 / 10. Success turns
        // the miss into a shielded hit.
        if (isMiss && (aType == 3 || aType == 4)) {
            def_failure = attacker.getStat2((byte) 74) / 10;
            isMiss = this.nextRandom(100) > def_failure;
            isShield = !isMiss;
        }
        // Only attack types 1–3 deal damage. Type 4, even after a shielded second chance, and
        // types outside 1–3 take the else branch with 0 damage.
        if (!isMiss && aType > 0 && aType <= 3) {
            int damage = this.computeFormulaValue((byte) 60, attacker, target, skill);
            if (isShield && aType == 3) {
                int reduction = attacker.getStat2((byte) 65) - target.getStat2((byte) 54);
                if (reduction <= 0) {
                    reduction = 1;
                }
                // A shielded type-3 hit replaces the formula damage. Example: 40 - 10 = 30 with
                // def_failure 20 gives 30*70/100 = 21.
                damage = reduction * (50 + def_failure) / 100;
            }
            int criRate = this.computeFormulaValue((byte) 57, attacker, target, skill);
            boolean isCri = this.nextRandom(100) < criRate;
            if (isCri) {
                int extra1 = criRate - 100;
                if (extra1 < 0) {
                    extra1 = 0;
                }
                // A critical multiplies by 1.5, or by 1.7 when a second draw falls below criRate -
                // 100, which is possible only above 100. The second draw is made on every
                // critical. Example: criRate 120 is always critical and reaches 1.7 on 20 draws in
                // 100.
                damage = damage * (this.nextRandom(100) < extra1 ? 17 : 15) / 10;
            }
            if (target != null && damage > 0) {
                // The target's stat 61 cuts damage in thousandths. At 250, 40 damage becomes 30.
                damage = damage * (1000 - target.getStat2((byte) 61)) / 1000;
            }
            if (damage <= 0) {
                damage = 1;
            }
            result[0] = damage > Short.MAX_VALUE ? 32767 : damage;
            result[1] = 0;
            result[2] = isCri ? 1 : 0;
            result[3] = isDefending ? 1 : 0;
        } else {
            result[0] = 0;
            result[1] = isMiss ? 1 : 0;
            result[2] = 0;
            result[3] = isDefending ? 1 : 0;
        }
        return result;
    }

    // 1 or 2 when the target is immune to this kind of attack, else 0
    private static int checkImmunity(Character attacker, Character target, Skill skill) {
        byte attackType = attacker.getSkillCost(skill);
        // Status 1024 blocks both kinds of attack. Status 4096 blocks only types 1 and 2, and
        // status 2048 only types 3 and 4.
        if ((attackType == 1 || attackType == 2) && (target.hasStatus2(1024) || target.hasStatus2(4096))) {
            return 1;
        }
        if ((attackType == 3 || attackType == 4) && (target.hasStatus2(1024) || target.hasStatus2(2048))) {
            return 2;
        }
        return 0;
    }

    /**
     * A null unit counts as side 2, and oppositeSide treats a null unit as facing side 1.
     */
    public static byte sideOf(Character c) {
        if (c == null) {
            return 2;
        }
        if (c.position < 16) {
            return 1;
        }
        return 2;
    }

    public static byte oppositeSide(Character c) {
        if (c == null) {
            return 1;
        }
        if (c.position < 16) {
            return 2;
        }
        return 1;
    }

    /**
     * Returns null for slots outside the array. getCombatant below also returns null when the
     * array itself is null.
     */
    private Character getCombatantAt(byte slot) {
        if (slot < 0 || slot >= this.combatants.length) {
            return null;
        }
        return this.combatants[slot];
    }

    private Character getCombatant(byte index) {
        if (this.combatants == null) {
            return null;
        }
        if (index < 0 || index >= this.combatants.length) {
            return null;
        }
        return this.combatants[index];
    }

    /**
     * side is the attack group 1–4 that selects a guard table. The guard listed for the slot must
     * be alive, have stat 0 above 0 and lack status 1. It then steps in only when a draw falls
     * below its protect rate, so a rate of 40 succeeds 40 times in 100.
     */
    private Character pickCombatantFromSlot(byte side, byte slotIndex) {
        byte found = -1;
        if (slotIndex >= 0 && slotIndex < 24) {
            switch (side) {
                case 1: {
                    found = this.slotTargets1[slotIndex];
                    break;
                }
                case 2: {
                    found = this.slotTargets2[slotIndex];
                    break;
                }
                case 3: {
                    found = this.slotTargets3[slotIndex];
                    break;
                }
                case 4: {
                    found = this.slotTargets4[slotIndex];
                }
            }
        }
        if (found < 0) {
            return null;
        }
        Character target = this.combatants[found];
        if (target == null) {
            return null;
        }
        if (target.getStat2((byte) 0) <= 0) {
            return null;
        }
        if (target.hasStatus2(1)) {
            return null;
        }
        // The draw is made before the rate is known, so it advances the sequence even when the
        // rate turns out to be 0.
        int roll = this.nextRandom(100);
        short riskRate = 0;
        // A player-side guard takes its rate from the first passive skill with a protect group
        // among its first four skills. Other guards use the skill picked by the round rotation,
        // and only when that skill is a special power.
        if (target.isPlayerSide()) {
            for (byte i = 0; i < 4; i = (byte) (i + 1)) {
                Skill skill = target.getSkillByIndex(i);
                if (skill == null || skill.type != 2 || skill.protectGroup() <= 0) continue;
                riskRate = skill.powerValue1;
                break;
            }
        } else {
            int skillId = this.chooseSkillIndex(target);
            if (skillId > 0) {
                Skill skill = target.findSkillById(skillId);
                if (skill != null && skill.isSpecialPower()) {
                    riskRate = skill.powerValue1;
                }
            }
        }
        boolean riskRoll = roll < riskRate;
        return riskRoll ? target : null;
    }

    /**
     * Keeps the first living unit whose stat is strictly above the best so far. Ties stay with the
     * lowest slot, and a unit whose value is 0 or below is never chosen.
     */
    private Character findHighestStatSlot(byte statId, byte rangeStart, byte rangeEnd) {
        int max = 0;
        int best = -1;
        for (int i = rangeStart; i < rangeEnd; ++i) {
            Character c = this.combatants[i];
            if (c == null || !c.isAlive()) continue;
            int v = c.getStat2(statId);
            if (v <= max) continue;
            max = v;
            best = i;
        }
        return best == -1 ? null : this.combatants[best];
    }

    /**
     * Keeps the first living unit whose stat is strictly below the best so far. Ties stay with the
     * lowest slot.
     */
    private Character findLowestStatSlot(byte statId, byte rangeStart, byte rangeEnd) {
        int min = Integer.MAX_VALUE;
        int best = -1;
        for (int i = rangeStart; i < rangeEnd; ++i) {
            Character c = this.combatants[i];
            if (c == null || !c.isAlive()) continue;
            int v = c.getStat2(statId);
            if (v >= min) continue;
            min = v;
            best = i;
        }
        return best == -1 ? null : this.combatants[best];
    }

    /**
     * Applies one step of a lasting effect (types 60 and 61) or a removal (type 62) to its caster
     * and records in active whether it should be shown. arg1 counts applications and arg3 is the
     * duration. The effect stays running only while it is re-added to actions, which is the list
     * passed in as the next queue.
     */
    private boolean planAction(Command action, Vector actions) {
        if (action == null) {
            return false;
        }
        byte abyPos = action.arg0;
        if (abyPos < 0 || abyPos > this.combatants.length) {
            action.active = false;
            return false;
        }
        Character caster = this.combatants[abyPos];
        if (caster == null) {
            action.active = false;
            return false;
        }
        // Dead casters keep only actions with arg2 91, and actions with arg2 91 on living casters
        // are dropped.
        if (caster.hp2 <= 0 && action.arg2 != 91) {
            action.active = false;
            action.message = StringTable.getStyledString(2131363155, 0);
            return false;
        }
        if (caster.hp2 > 0 && action.arg2 == 91) {
            action.active = false;
            return false;
        }
        if (actions == null) {
            action.active = false;
            return false;
        }
        if (action != null && caster != null && (action.type == 60 || action.type == 61)) {
            short acate = action.shortArg1;
            // Bits 0x1F8 of the category are the immunity classes. A type-1 caster immune to any
            // of them, or any caster with status 32768 facing bits 0xE0, has the category zeroed.
            // The message starts from a string chosen by the highest flag set.
            if ((acate & 0x1F8) != 0 && (caster.type == 1 && (caster.immuneMask & 0x1F8 & acate) != 0 || (acate & 0xE0) != 0 && caster.hasStatus2(32768))) {
                String m = StringTable.getStyledString(2131363182, 0);
                if (action.hasFlag(128)) {
                    m = StringTable.getStyledString(2131363191, 0);
                } else if (action.hasFlag(64)) {
                    m = StringTable.getStyledString(2131363190, 0);
                } else if (action.hasFlag(32)) {
                    m = StringTable.getStyledString(2131363189, 0);
                } else if (action.hasFlag(16)) {
                    m = StringTable.getStyledString(2131363188, 0);
                } else if (action.hasFlag(8)) {
                    m = StringTable.getStyledString(2131363187, 0);
                }
                m = m + "\u514d\u75ab";
                action.shortArg1 = 0;
                action.message = m;
            }
        }
        boolean ret = false;
        switch (action.type) {
            case 60: {
                byte type = action.arg1;
                byte grp = action.arg2;
                byte repeat = action.arg3;
                short cha = action.shortArg0;
                short cate = action.shortArg1;
                byte byPos = caster.position;
                if (repeat < 0 || type < 0) {
                    ret = false;
                    break;
                }
                // With no duration the change is applied once, and the action is not re-added.
                if (repeat <= 0) {
                    caster.applyChange(grp, cha);
                    ret = true;
                    break;
                }
                // At expiry the category flag is cleared through change 28, but only when no other
                // stored action of this caster has the same category. The action is not re-added,
                // so it drops out. It is shown only for groups other than 0 and 1.
                if (type >= repeat) {
                    if (cate != 0 && BattleEngine.countActionsWithFlag(actions, cate, byPos) <= 0) {
                        caster.applyChange((byte) 28, cate);
                    }
                    ++action.arg1;
                    ret = grp != 0 && grp != 1;
                    break;
                }
                // Categories 4 and 1 are never started or continued as lasting effects.
                if (cate == 4 || cate == 1) {
                    ret = false;
                    break;
                }
                if (type <= 0) {
                    // Before the first application, an existing effect of the same class is
                    // evicted if the caster already holds three, so class 2 aside, at most three
                    // stay. Then change 27 sets the category flag.
                    byte cy = ParseUtil.classifyCode(cate);
                    int num32 = BattleEngine.countActions(actions, cy, byPos);
                    if (cy != 2 && num32 >= 3) {
                        this.removeFirstMatch(byPos, cy, actions);
                    }
                    caster.applyChange((byte) 27, cate);
                    caster.applyChange(grp, cha);
                    ++action.arg1;
                    actions.addElement(action);
                    ret = true;
                    break;
                }
                // Type 60 re-applies its change every round. Example: arg3 3 applies in three
                // plannings while arg1 runs from 0 to 2, and the fourth planning, with arg1 at 3,
                // expires it.
                caster.applyChange(grp, cha);
                ++action.arg1;
                actions.addElement(action);
                ret = true;
                break;
            }
            case 61: {
                byte type = action.arg1;
                byte grp = action.arg2;
                byte repeat = action.arg3;
                short cha = action.shortArg0;
                short cate = action.shortArg1;
                byte byPos = caster.position;
                if (repeat < 0 || type < 0) {
                    ret = false;
                    break;
                }
                if (repeat == 0) {
                    caster.applyChange(grp, cha);
                    ret = true;
                    break;
                }
                if (type >= repeat) {
                    if (cate != 0 && BattleEngine.countActionsWithFlag(actions, cate, byPos) <= 0) {
                        caster.applyChange((byte) 28, cate);
                    }
                    ++action.arg1;
                    // Type 61 applies its change once at the start and reverses it with -cha at
                    // expiry, so its effect does not add up over rounds.
                    caster.applyChange(grp, -cha);
                    ret = true;
                    break;
                }
                if (cate == 4 || cate == 1) {
                    ret = false;
                    break;
                }
                if (type == 0) {
                    byte cy = ParseUtil.classifyCode(cate);
                    int num32 = BattleEngine.countActions(actions, cy, byPos);
                    if (cy != 2 && num32 >= 3) {
                        this.removeFirstMatch(byPos, cy, actions);
                    }
                    caster.applyChange((byte) 27, cate);
                    caster.applyChange(grp, cha);
                    ++action.arg1;
                    actions.addElement(action);
                    ret = true;
                    break;
                }
                // Between start and expiry, a type-61 effect stays queued but is returned
                // inactive, so it is not shown.
                ++action.arg1;
                actions.addElement(action);
                ret = false;
                break;
            }
            case 62: {
                action.message = StringTable.getStyledString(2131363157, 0) + StringTable.getFlagName(action.shortArg0);
                // Removes every stored action of this caster whose code shares a bit with
                // shortArg0, each through removeAction so its change is undone.
                ret = this.removeActionsWithMask(abyPos, action.shortArg0, actions);
                break;
            }
            default: {
                ret = false;
                break;
            }
        }
        // intArg marks that the caster has died. appendAction turns it into the high bit of the
        // display group.
        action.intArg = caster.hp2 <= 0 ? 1 : 0;
        action.active = ret;
        return ret;
    }

    // slots in the same column, up to range rows further back
    private static byte[] slotsInRowRange(byte index, int b) {
        int xStart;
        int slotStart;
        if (index < 16) {
            slotStart = 0;
            xStart = 4;
        } else {
            slotStart = 16;
            xStart = 2;
        }
        ArrayList<Byte> v = new ArrayList<Byte>();
        v.add(index);
        // Example: side-one slot 5 with range 2 gives 5, 9, 13. Side-two slot 18 with range 3
        // gives 18, 20, 22, because row 4 is out of range.
        int x = (index - slotStart) / xStart;
        for (int i = 1; i <= b; ++i) {
            if (x + i >= 4) continue;
            v.add((byte) (i * xStart + index));
        }
        return ParseUtil.listToBytes(v);
    }

    // slots in the same row, up to range columns further right
    private static byte[] slotsAdjacent(byte index, int b) {
        boolean isFront = index < 16;
        int slotStart = isFront ? 0 : 16;
        int width = isFront ? 4 : 2;
        int columns = isFront ? 4 : 2;
        ArrayList<Byte> v = new ArrayList<Byte>();
        v.add(index);
        // Example: side-one slot 2 with range 3 gives 2, 3, because column 4 is past the edge.
        // Side-two slot 16 with range 1 gives 16, 17.
        int column = (index - slotStart) % width;
        for (int i = 1; i <= b; ++i) {
            if (column + i >= 0 && column + i < columns) {
                v.add((byte) (index + i));
            }
        }
        return ParseUtil.listToBytes(v);
    }

    // square of slots starting at index and extending range rows back and range columns right
    private static byte[] slotsInRange(byte index, int b) {
        boolean isFront = index < 16;
        int slotStart = isFront ? 0 : 16;
        int width = isFront ? 4 : 2;
        int columns = isFront ? 4 : 2;
        ArrayList<Byte> v = new ArrayList<Byte>();
        v.add(index);
        int row = (index - slotStart) / width;
        int column = (index - slotStart) % width;
        // Example: slot 0 with range 1 gives 0, 1, 4, 5. The start slot is listed first and
        // skipped when the loop reaches it again.
        for (int i = 0; i <= b; ++i) {
            for (int j = 0; j <= b; ++j) {
                if (row + i < 4 && row + i >= 0 && column + j < columns && column + j >= 0) {
                    byte index2 = (byte) ((row + i) * width + (column + j) + slotStart);
                    if (!v.contains(index2)) {
                        v.add(index2);
                    }
                }
            }
        }
        return ParseUtil.listToBytes(v);
    }

    // cross-shaped (cross) or diagonal neighbours within range
    private static byte[] neighbourSlots(byte index, int b, boolean cross) {
        boolean isFront = index < 16;
        int slotStart = isFront ? 0 : 16;
        int width = isFront ? 4 : 2;
        int columns = isFront ? 4 : 2;
        ArrayList<Byte> v = new ArrayList<Byte>();
        v.add(index);
        int row = (index - slotStart) / width;
        int column = (index - slotStart) % width;
        // Example for side-one slot 5 with range 1: the cross gives 5, 1, 4, 6, 9 and the diagonal
        // gives 5, 0, 2, 8, 10. Slots off the grid are left out.
        for (int i = -b; i <= b; ++i) {
            for (int j = -b; j <= b; ++j) {
                if (row + i < 4 && row + i >= 0 && column + j < columns && column + j >= 0
                        && (!cross || i == 0 || j == 0) && (cross || i == j || i == -j)) {
                    byte index2 = (byte) ((row + i) * width + (column + j) + slotStart);
                    if (!v.contains(index2)) {
                        v.add(index2);
                    }
                }
            }
        }
        return ParseUtil.listToBytes(v);
    }

    // negative results: -2 bad caster, -3 bad target, -5/-6 area not allowed on that side, -7 unknown area
    public static final short encodeTargetCode(byte casterByPos, byte targetByPos, byte grp) {
        if (casterByPos < 0 || casterByPos >= 24) {
            return -2;
        }
        if (targetByPos < 0 || targetByPos >= 24) {
            return -3;
        }
        int targetSide = targetByPos < 16 ? 1 : 2;
        int casterSide = casterByPos < 16 ? 1 : 2;
        // An area that ParseUtil calls low range needs a target on the other side, and a mid
        // range area needs one on the caster's side. Group 106 is exempt from both rules.
        if (ParseUtil.isLowRange(grp) && targetSide == casterSide && grp != 106) {
            return -5;
        }
        if (ParseUtil.isMidRange(grp) && targetSide != casterSide && grp != 106) {
            return -6;
        }
        // Ids 101 and above pick a fixed slot instead of the target. 101 and 106 use the caster,
        // 102 and 103 use the neighbour one slot away in opposite directions for each side, and
        // 105 uses the target as given.
        if (grp >= 101) {
            switch (grp) {
                case 101: {
                    return (short) (grp << 8 | casterByPos);
                }
                case 102: {
                    return (short) ((casterSide == 1 ? casterByPos + 1 : casterByPos - 1) | grp << 8);
                }
                case 103: {
                    return (short) ((casterSide == 1 ? casterByPos - 1 : casterByPos + 1) | grp << 8);
                }
                case 105: {
                    return (short) (grp << 8 | targetByPos);
                }
                case 106: {
                    return (short) (grp << 8 | casterByPos);
                }
                default: {
                    return -7;
                }
            }
        }
        // Ordinary areas keep the target slot in the low byte. Example: area 2 on slot 18 gives
        // 0x212, which is 530.
        return (short) (grp << 8 | targetByPos);
    }

    /**
     * Negative codes give null. Each area id N and N+50 yield the same slots here. Ids 101–105
     * cover only their slot, 106 covers all 24 slots, and an unknown id gives null.
     */
    public static byte[] slotsForTarget(short code) {
        if (code < 0) {
            return null;
        }
        byte slotByPos = (byte) (code & 0xFF);
        byte grp = (byte) (code >> 8 & 0xFF);
        switch (grp) {
            case 1:
            case 51: {
                return new byte[]{slotByPos};
            }
            case 2:
            case 52: {
                boolean isFirstRow = slotByPos < 16;
                // Area 2 covers the whole side that the encoded slot is on.
                byte[] ret = isFirstRow ? new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15} : new byte[]{16, 17, 18, 19, 20, 21, 22, 23};
                return ret;
            }
            case 3:
            case 53: {
                return BattleEngine.slotsInRowRange(slotByPos, 1);
            }
            case 4:
            case 54: {
                return BattleEngine.slotsInRowRange(slotByPos, 2);
            }
            case 5:
            case 55: {
                return BattleEngine.slotsInRowRange(slotByPos, 3);
            }
            case 6:
            case 56: {
                return BattleEngine.slotsAdjacent(slotByPos, 1);
            }
            case 7:
            case 57: {
                return BattleEngine.slotsAdjacent(slotByPos, 2);
            }
            case 8:
            case 58: {
                return BattleEngine.slotsAdjacent(slotByPos, 3);
            }
            case 9:
            case 59: {
                return BattleEngine.slotsInRange(slotByPos, 1);
            }
            case 10:
            case 60: {
                return BattleEngine.slotsInRange(slotByPos, 2);
            }
            case 11:
            case 61: {
                return BattleEngine.neighbourSlots(slotByPos, 1, true);
            }
            case 12:
            case 62: {
                return BattleEngine.neighbourSlots(slotByPos, 3, true);
            }
            case 13:
            case 63: {
                return BattleEngine.neighbourSlots(slotByPos, 1, false);
            }
            case 14:
            case 64: {
                return BattleEngine.neighbourSlots(slotByPos, 3, false);
            }
            case 101:
            case 102:
            case 103:
            case 105: {
                return new byte[]{slotByPos};
            }
            case 106: {
                return new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23};
            }
        }
        return null;
    }

    /**
     * Returns null when encodeTargetCode rejects the combination.
     */
    public static final byte[] slotsForCode(byte casterByPos, byte slotByPos, byte type) {
        short code = BattleEngine.encodeTargetCode(casterByPos, slotByPos, type);
        if (code < 0) {
            return null;
        }
        return BattleEngine.slotsForTarget(code);
    }

    /**
     * Mid-range areas search the caster's own side and low-range areas the other side. Area 105
     * aims at hint, and other areas at the caster itself. Within a side, the earliest slot whose
     * area covers the most living units wins.
     */
    private short chooseTargetCode(byte actor, byte hint, byte areaId) {
        boolean caster = (actor < 16 ? 1 : 2) == 1;
        byte candidateStart = 0;
        byte candidateEnd = 0;
        if (ParseUtil.isMidRange(areaId)) {
            candidateStart = (byte) (caster ? 0 : 16);
            candidateEnd = (byte) (caster ? 16 : 24);
        } else if (ParseUtil.isLowRange(areaId)) {
            candidateStart = (byte) (!caster ? 0 : 16);
            candidateEnd = (byte) (!caster ? 16 : 24);
        } else {
            if (areaId == 105) {
                return BattleEngine.encodeTargetCode(actor, hint, areaId);
            }
            return BattleEngine.encodeTargetCode(actor, actor, areaId);
        }
        short bestCode = -1;
        // Starting at -1 makes the first candidate win even when it covers no one, so a side with
        // no living units still returns the first slot's code.
        int bestCount = -1;
        for (byte target = candidateStart; target < candidateEnd; target = (byte) (target + 1)) {
            short code = BattleEngine.encodeTargetCode(actor, target, areaId);
            int count = this.countAliveInSlots(code);
            if (count <= bestCount) continue;
            bestCode = code;
            bestCount = count;
        }
        return bestCode;
    }

    /**
     * Counts living units in the area. A rejected code gives no slots and counts as 0.
     */
    private int countAliveInSlots(short code) {
        byte[] slots = BattleEngine.slotsForTarget(code);
        if (slots == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < slots.length; ++i) {
            byte index = slots[i];
            if (this.combatants[index] == null || !this.combatants[index].isAlive()) continue;
            ++count;
        }
        return count;
    }

    /**
     * Rotates through the unit's filled skill slots by round: with 3 filled, round 4 reads entry
     * 1. Returns the stored skill id, or -1 when the unit has no slots or none is filled.
     */
    private int chooseSkillIndex(Character user) {
        if (user == null) {
            return -1;
        }
        if (user.slots == null) {
            return -1;
        }
        int avail = user.countFilledSlots();
        if (avail <= 0) {
            return -1;
        }
        int index = this.round % avail;
        if (index < 0 || index >= user.slots.length) {
            return -1;
        }
        return user.slots[index];
    }

    /**
     * Records actor as the guard of every slot in its area, encoded around the actor itself, in
     * the table for group 1–4. A later marker on the same slot overwrites an earlier one, and an
     * area that encodeTargetCode rejects marks nothing.
     */
    private void markSlotTargets(byte actor, byte group, byte area) {
        byte[] targets = null;
        switch (group) {
            case 1: {
                targets = this.slotTargets1;
                break;
            }
            case 2: {
                targets = this.slotTargets2;
                break;
            }
            case 3: {
                targets = this.slotTargets3;
                break;
            }
            case 4: {
                targets = this.slotTargets4;
            }
        }
        if (targets == null) {
            return;
        }
        short code = BattleEngine.encodeTargetCode(actor, actor, area);
        byte[] slots = BattleEngine.slotsForTarget(code);
        if (slots == null) {
            return;
        }
        for (int j = 0; j < slots.length; ++j) {
            byte index = slots[j];
            if (index < 0 || index >= targets.length) continue;
            targets[index] = actor;
        }
    }

    /**
     * messageType is the checkImmunity result. 1 and 2 pick different table strings, and any other
     * value leaves the message null.
     */
    private static Command createMessageAction(byte sourceSlot, int messageType) {
        Command action = Command.createBattleAffect(sourceSlot, (byte) 0, (byte) 0, (byte) 0, (short) 0, (short) 0, (byte) 2, (byte) 0);
        if (messageType == 1) {
            action.message = StringTable.getStyledString(2131363168, 0);
        } else if (messageType == 2) {
            action.message = StringTable.getStyledString(2131363169, 0);
        } else {
            action.message = null;
        }
        return action;
    }

    /**
     * Builds the line shown when a guard takes a hit. The target name is wrapped in a colour, and
     * a boss guard gets an extra table string after the first text. Either argument being null
     * gives an empty string.
     */
    private static String describeTarget(Unit user, Unit target) {
        if (user == null) {
            return "";
        }
        if (target == null) {
            return "";
        }
        String ret = user.isBoss() ? "\u4e3a" + StringTable.getStyledString(2131363791, 0) : "\u4e3a";
        ret = ret + ColorTextParser.wrapWithColor(target.name, 7529724);
        ret = ret + StringTable.getStyledString(2131363792, 0);
        ret = ret + StringTable.getStyledString(2131363131, 0);
        return ret;
    }

    /**
     * Resolves an item-use command: arg0 user, arg1 target, arg2 bag item id. A requirement
     * failure or an item type other than 52 or 53 sets arg3 to -1 and returns an empty list, and
     * the message gets a reason appended.
     */
    private Vector expandAction(Command action) {
        if (action == null) {
            return null;
        }
        Vector<Command> result = new Vector<Command>();
        byte user = action.arg0;
        byte targetIndex = action.arg1;
        byte id = action.arg2;
        if (user < 0 || user >= this.combatants.length) {
            return result;
        }
        Character userObj = this.combatants[user];
        if (userObj == null) {
            return result;
        }
        if (targetIndex < 0 || targetIndex >= this.combatants.length || !userObj.isAlive()) {
            return result;
        }
        Inventory equipment = userObj.equipment;
        if (equipment == null) {
            return result;
        }
        Item item = equipment.getBagItem((short) id);
        if (item == null) {
            return result;
        }
        action.message = item.itemName;
        if (!item.appendRequirementsTo(userObj, new StringBuffer())) {
            action.message = action.message + " " + StringTable.getStyledString(2131363160, 0);
            action.arg3 = -1;
            return result;
        }
        boolean canUse = false;
        if (item.itemType == 52 || item.itemType == 53) {
            canUse = true;
        }
        if (!canUse) {
            action.message = action.message + " " + StringTable.getStyledString(2131363161, 0);
            action.arg3 = -1;
            return result;
        }
        // One item is removed from the bag before the area is resolved, so a rejected area still
        // uses it up. In that case the result holds a single empty effect on the user.
        equipment.removeItems(item.itemId, 1);
        short tCode = BattleEngine.encodeTargetCode(user, targetIndex, item.material);
        byte[] slots = BattleEngine.slotsForTarget(tCode);
        if (tCode < 0 || slots == null) {
            action.message = action.message + " " + StringTable.getStyledString(2131363162, 0);
            action.arg3 = -1;
            result.addElement(Command.createBattleAffect(user, (byte) 0, (byte) 0, (byte) 0, (short) 0, (short) 0, (byte) 0, (byte) 0));
            return result;
        }
        for (int i = 0; i < slots.length; ++i) {
            Vector list;
            Character target = this.combatants[slots[i]];
            // Targets with status 1 are skipped. Each remaining target adds every effect the item
            // returns for it.
            if (target == null || target.hasStatus2(1) || (list = item.getEffects(userObj, target)) == null) continue;
            Enumeration e = list.elements();
            while (e.hasMoreElements()) {
                result.addElement((Command) e.nextElement());
            }
        }
        return result;
    }

    /**
     * Emits one root display command for the parent, then every active child through appendAction.
     * arg3 on the root is first the child count and then set to the number actually emitted. The
     * parent type picks the animation and its parameters.
     */
    private void addActionWithChildren(Command parent, Vector children, Vector resultDisplay) {
        byte user = parent.arg0;
        short code = (short) parent.arg1;
        int animeType;
        short param0;
        short param1;
        short param2;
        switch (parent.type) {
            case 51: {
                code = parent.shortArg3;
                param2 = 0;
                param1 = 0;
                param0 = 20;
                animeType = 1;
                break;
            }
            case 53: {
                animeType = 2;
                param2 = 0;
                param1 = 0;
                param0 = 0;
                break;
            }
            case 54: {
                // expandActionsFor sets arg1 to -1 on a failed escape, which selects animation 6
                // instead of 5.
                animeType = parent.arg1 == -1 ? 6 : 5;
                param2 = 0;
                param1 = 0;
                param0 = 0;
                break;
            }
            case 55: {
                param0 = parent.shortArg0;
                param1 = parent.shortArg1;
                param2 = parent.shortArg2;
                code = parent.shortArg3;
                animeType = 3;
                break;
            }
            case 56: {
                byte userPos = parent.arg0;
                byte id = parent.arg2;
                byte targetIndex = parent.arg1;
                if (userPos >= 0 && userPos < 24) {
                    if (targetIndex >= 0 && targetIndex < 24) {
                        Character userObj = this.combatants[userPos];
                        if (userObj == null) {
                            code = (short) (targetIndex | 0x100);
                        } else {
                            Inventory equipment = userObj.equipment;
                            if (equipment == null) {
                                code = (short) (targetIndex | 0x100);
                            } else {
                                Item item = equipment.getBagItem((short) id);
                                // The area comes from the item's material and the slot from the
                                // target. Example: material 9 on slot 18 gives 0x912. Without the
                                // user, equipment or item, it falls back to area 1 on the target
                                // slot.
                                code = item == null ? (short) (targetIndex | 0x100) : (short) (item.material << 8 | targetIndex);
                            }
                        }
                    } else {
                        code = (short) (userPos | 0x100);
                    }
                } else {
                    code = 256;
                }
                animeType = 4;
                param2 = 0;
                param0 = 4;
                param1 = 0;
                break;
            }
            case 58: {
                animeType = 7;
                param0 = parent.shortArg0;
                param1 = parent.shortArg1;
                param2 = 0;
                break;
            }
            default: {
                animeType = 1;
                param2 = 0;
                param1 = 0;
                param0 = 0;
            }
        }
        Command rootAction = Command.createAnimeActor(user, code, (byte) animeType, (byte) (children == null ? 0 : children.size()), param0, param1, param2);
        rootAction.message = parent.message;
        resultDisplay.addElement(rootAction);
        Vector params = children;
        if (params == null) {
            params = new Vector();
        }
        Enumeration params2 = params.elements();
        byte chrdCount = 0;
        while (params2.hasMoreElements()) {
            Command child = (Command) params2.nextElement();
            if (child == null || !child.active) continue;
            this.appendAction(user, child, resultDisplay);
            ++chrdCount;
        }
        rootAction.arg3 = chrdCount;
    }

    /**
     * Turns one planned effect into a display command. Inactive or null actions are skipped, as is
     * a type-61 effect whose counter has passed its duration after expiry. Type 62 always shows a
     * fixed group 14 command.
     */
    private void appendAction(byte user, Command action, Vector resultDisplay) {
        if (resultDisplay == null) {
            return;
        }
        if (action == null || !action.active) {
            return;
        }
        byte pos = action.arg0;
        byte cate = action.arg1;
        byte grp = action.arg2;
        byte cha = action.arg3;
        short intFlag = action.shortArg0;
        short equipState = action.shortArg1;
        short equipType = action.shortArg2;
        int type2 = action.intArg;
        if (action.type == 62) {
            Command act = Command.createAnimeTarget(user, pos, (byte) 14, (byte) 1, (short) 0, (short) 0, (short) 0);
            act.message = action.message;
            resultDisplay.addElement(act);
        } else {
            if (action.type == 61 && cate > cha) {
                return;
            }
            // shortArg2 packs a display group in its high byte, limited to 7 bits, and an id in
            // its low byte. Example: 0x0305 gives group 3 and id 5. A dead caster adds 128 to the
            // group.
            byte heroGrp = (byte) (equipType >> 8 & 127);
            if (type2 == 1) {
                heroGrp = (byte) (heroGrp | 128);
            }
            short diaId = (short) (equipType & 255);
            // An effect with group 91 on an occupied slot is shown as group 16 with group field 0.
            if (grp == 91 && this.getCombatantAt(pos) != null) {
                heroGrp = 16;
                grp = 0;
            }
            Command act = Command.createAnimeTarget(user, pos, heroGrp, grp, intFlag, equipState, diaId);
            act.message = action.message;
            resultDisplay.addElement(act);
        }
    }

    /**
     * Returns null for units that are absent, have no hp2 or have status 1. Type 2, type 4 and the
     * remaining units each follow their own rules, and when nothing usable is found they attack
     * through target rule 1 or defend.
     */
    public final Command decideAction(Character actor) {
        if (actor == null) {
            return null;
        }
        if (actor.hp2 <= 0) {
            return null;
        }
        if (actor.hasStatus2(1)) {
            return null;
        }
        if (actor.type == 2) {
            byte actorSide = BattleEngine.sideOf(actor);
            byte oppositeSide = BattleEngine.oppositeSide(actor);
            Character oppositeC = this.pickRandomAlive(oppositeSide, true);
            // The default command attacks a random living opponent drawn from ParseUtil, or
            // defends when the other side has no one left.
            Command action = oppositeC == null ? Command.createBattleDefend(actor.position) : Command.createBattleAttack(actor.position, BattleEngine.encodeTargetCode(actor.position, oppositeC.position, actor.getAttackTypeCode()));
            if (actor.type == 2) {
                Skill[] skills = Unit.reserveSlots;
                if (skills != null) {
                    int bestCount = 0;
                    short tc = -1;
                    Skill chosen = null;
                    for (int i = 0; i < skills.length; ++i) {
                        Skill skill = skills[i];
                        // Only affordable type-3 skills are checked, those whose MP cost is no
                        // more than stat 1, that fit the weapon and do not use area 101. The skill
                        // whose best area reaches strictly more living units than the previous
                        // best wins, so it has to reach at least one.
                        if (skill == null || skill.type != 3 || actor.getStat2((byte) 1) < skill.useMP || !skill.hasWeaponType(actor.getLevelPrimary()) || skill.area == 101) continue;
                        tc = this.pickBestSkillSlot(actor, skill, oppositeSide);
                        int count = this.countAliveInSlots(tc);
                        if (count <= bestCount) continue;
                        chosen = skill;
                        bestCount = count;
                    }
                    if (chosen != null) {
                        if (chosen.area == 101) {
                            tc = BattleEngine.encodeTargetCode(actor.position, actor.position, chosen.area);
                        } else {
                            // The best code is worked out again for the chosen skill. For areas
                            // below 50, the search on the unit's own side is run and its result is
                            // not used.
                            switch (chosen.area / 50) {
                                case 0: {
                                    this.pickBestSkillSlot(actor, chosen, actorSide);
                                    tc = this.pickBestSkillSlot(actor, chosen, oppositeSide);
                                    break;
                                }
                                case 1:
                                case 2: {
                                    tc = this.pickBestSkillSlot(actor, chosen, oppositeSide);
                                    break;
                                }
                            }
                        }
                        if (tc >= 0) {
                            byte index = actor.findIndexOfSkill(chosen.id);
                            action = Command.createBattleUseSkill(actor.position, tc, index);
                        }
                    }
                }
            }
            return action;
        }
        // Type-4 units act only when they are bosses, taking the first affordable type-3 skill
        // that finds a target. Area 101 aims at the boss itself and 103 at the neighbour one slot
        // over; other areas use a random living unit from ParseUtil.
        if (actor.type == 4) {
            Skill[] skills = null;
            if (actor.isBoss()) {
                skills = Unit.bossSlots;
            }
            if (skills == null) {
                return null;
            }
            byte actorSide = BattleEngine.sideOf(actor);
            byte oppositeSide = BattleEngine.oppositeSide(actor);
            Character oppositeC = null;
            for (int i = 0; i < skills.length; ++i) {
                Skill skill = skills[i];
                if (skill == null || skill.type != 3 || actor.getStat2((byte) 1) < skill.useMP) continue;
                if (skill.area == 101) {
                    oppositeC = actor;
                } else if (skill.area == 103) {
                    if (actorSide == 1) {
                        oppositeC = this.getCombatantAt((byte) (actor.position - 1));
                    } else {
                        oppositeC = this.getCombatantAt((byte) (actor.position + 1));
                    }
                } else {
                    switch (skill.area / 50) {
                        case 0: {
                            this.pickRandomAlive(actorSide, true);
                            oppositeC = this.pickRandomAlive(oppositeSide, true);
                            break;
                        }
                        case 1:
                        case 2: {
                            oppositeC = this.pickRandomAlive(oppositeSide, true);
                            break;
                        }
                    }
                }
                if (oppositeC != null) {
                    short epc = BattleEngine.encodeTargetCode(actor.position, oppositeC.position, skill.area);
                    if (epc >= 0) {
                        return Command.createBattleUseSkill(actor.position, epc, (byte) i);
                    }
                }
            }
            Character fallback = this.pickTarget(actor, (byte) 1);
            if (fallback == null) {
                return null;
            }
            short epc = BattleEngine.encodeTargetCode(actor.position, fallback.position, actor.getAttackTypeCode());
            return Command.createBattleAttack(actor.position, epc);
        }
        // Other units read item rules: itemFlags pair a target rule in the high nibble with a
        // condition in the low nibble. escapeRule is checked first. Then the first entry whose
        // condition holds, whose skill is affordable and whose target encodes successfully is
        // used.
        int[] skillIds = actor.itemIds;
        if (skillIds == null) {
            return Command.createBattleDefend(actor.position);
        }
        if (this.checkCondition(actor, actor.escapeRule)) {
            return Command.createBattleEscape(actor.position);
        }
        for (int iIndex = 0; iIndex < skillIds.length; iIndex++, iIndex = (byte) iIndex) {
            if (skillIds[iIndex] <= 0) continue;
            byte targetRule = Character.highNibble(actor.itemFlags[iIndex]);
            if (!this.checkCondition(actor, Character.lowNibble(actor.itemFlags[iIndex]))) continue;
            Skill skill = actor.getSkillOrItem((byte) iIndex);
            if (skill == null || skill.type != 3 || actor.getStat2((byte) 1) < skill.useMP) continue;
            Character target = this.pickTarget(actor, targetRule);
            if (target == null) continue;
            short epc = BattleEngine.encodeTargetCode(actor.position, target.position, skill.area);
            if (epc < 0) continue;
            return Command.createBattleUseSkill(actor.position, epc, (byte) iIndex);
        }
        Character fallback = this.pickTarget(actor, (byte) 1);
        if (fallback == null) {
            return null;
        }
        short epc = BattleEngine.encodeTargetCode(actor.position, fallback.position, actor.getAttackTypeCode());
        return Command.createBattleAttack(actor.position, epc);
    }

    /**
     * Returns false for null or dead users and for unknown codes. Codes 2–5 hold in one round of
     * every four, 6–8 when stat 0 is at most 10, 20 or 50 percent of stat 2, and 9 when another
     * living ally is at 50 percent or less.
     */
    private boolean checkCondition(Character user, byte cond) {
        if (user == null) {
            return false;
        }
        if (!user.isAlive()) {
            return false;
        }
        switch (cond) {
            case 0: {
                return false;
            }
            case 1: {
                return true;
            }
            case 2: {
                return this.round % 4 == 0;
            }
            case 3: {
                return this.round % 4 == 1;
            }
            case 4: {
                return this.round % 4 == 2;
            }
            case 5: {
                return this.round % 4 == 3;
            }
            case 6: {
                // Integer percentages. Example: 15 of 200 gives 7, which meets the 10 percent
                // rule.
                return user.getStat2((byte) 0) * 100 / user.getStat2((byte) 2) <= 10;
            }
            case 7: {
                return user.getStat2((byte) 0) * 100 / user.getStat2((byte) 2) <= 20;
            }
            case 8: {
                return user.getStat2((byte) 0) * 100 / user.getStat2((byte) 2) <= 50;
            }
            case 9: {
                boolean userSide = user.position < 16;
                int start = userSide ? 0 : 16;
                int end = userSide ? 16 : 24;
                for (int i = start; i < end; ++i) {
                    Character c = this.combatants[i];
                    if (c == null || !c.isAlive() || c == user || c.getStat2((byte) 0) * 100 / c.getStat2((byte) 2) > 50) continue;
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Drops actions whose actor slot is empty, sorts the rest by stat 48 from high to low, and
     * then moves type-53 actions ahead of all others without changing the order inside either
     * group.
     */
    private Vector sortActionsByPriority(Vector actions) {
        if (actions == null) {
            return null;
        }
        Vector<Command> tmp = new Vector<Command>();
        Enumeration e = actions.elements();
        while (e.hasMoreElements()) {
            Command action = (Command) e.nextElement();
            if (action == null) continue;
            Character c = this.getCombatant(action.arg0);
            if (c == null) continue;
            tmp.addElement(action);
        }
        int size = tmp.size();
        // Each pass brings the fastest remaining action to position i through swaps, and equal
        // speeds can swap places. Example: speeds 5, 9, 7 end as 9, 7, 5.
        for (int i = 0; i < size - 1; ++i) {
            Command action = (Command) tmp.elementAt(i);
            Character v1 = this.getCombatant(action.arg0);
            int speed = v1.getStat2((byte) 48);
            for (int j = i + 1; j < size; ++j) {
                Command action2 = (Command) tmp.elementAt(j);
                Character v2 = this.getCombatant(action2.arg0);
                int speed2 = v2.getStat2((byte) 48);
                if (speed < speed2) {
                    tmp.setElementAt(action, j);
                    tmp.setElementAt(action2, i);
                    action = action2;
                    speed = speed2;
                }
            }
        }
        Vector<Command> result = new Vector<Command>();
        Enumeration e2 = tmp.elements();
        while (e2.hasMoreElements()) {
            Command action = (Command) e2.nextElement();
            if (action.type != 53) continue;
            result.addElement(action);
        }
        e2 = tmp.elements();
        while (e2.hasMoreElements()) {
            Command action = (Command) e2.nextElement();
            if (action.type == 53) continue;
            result.addElement(action);
        }
        return result;
    }

    /**
     * type is ignored. The result is the first living slot in 0–15, and 0 is returned both when
     * slot 0 is that slot and when none is alive.
     */
    public final byte firstAliveSlot(int type) {
        for (byte i = 0; i < 16; i = (byte) (i + 1)) {
            if (this.combatants[i] == null || !this.combatants[i].isAlive()) continue;
            return i;
        }
        return 0;
    }

    /**
     * Stores the given array as the current round's fixed commands and a Command.copy of each
     * entry for getRecordedActions. Returns -3 for null input and -2 when the round is outside the
     * 30 kept.
     */
    public final int storeRoundActions(Command[] actions) {
        if (this.roundActions == null) {
            return -3;
        }
        if (actions == null) {
            return -3;
        }
        int index = this.round;
        if (index < 0 || index >= this.roundActions.length) {
            return -2;
        }
        this.roundActions[index] = actions;
        Command[] r = new Command[actions.length];
        for (int i = 0; i < r.length; ++i) {
            r[i] = Command.copy(actions[i]);
        }
        this.recordedActions[index] = r;
        return 0;
    }

    /**
     * Returns 1 when the current round's stored commands include one from this unit's slot and 0
     * otherwise. -3 and -2 mean bad input or a round outside the table.
     */
    public final int hasActionFor(Character cha) {
        if (this.roundActions == null) {
            return -3;
        }
        if (cha == null) {
            return -3;
        }
        int index = this.round;
        if (index < 0 || index >= this.roundActions.length) {
            return -2;
        }
        Command[] v = this.roundActions[index];
        if (v == null) {
            return 0;
        }
        for (int i = 0; i < v.length; ++i) {
            Command a = v[i];
            if (a == null || a.arg0 != cha.position) continue;
            return 1;
        }
        return 0;
    }

    /**
     * Type 1 searches slots 0–15 and any other type slots 16–23. With realRound true the draw
     * comes from ParseUtil and the seeded generator is untouched. A single survivor is returned
     * without a draw.
     */
    public final Character pickRandomAlive(int type, boolean realRound) {
        // Sixteen entries hold either side, since side one has 16 slots and side two 8.
        byte[] aliveIndexes = new byte[16];
        int start = type == 1 ? 0 : 16;
        int limit = type == 1 ? 16 : 24;
        int count = 0;
        for (int i = start; i < limit; i++, i = (byte) i) {
            if (this.combatants[i] == null || !this.combatants[i].isAlive()) continue;
            aliveIndexes[count] = (byte) i;
            ++count;
        }
        if (count <= 0) {
            return null;
        }
        if (count == 1) {
            return this.combatants[aliveIndexes[0]];
        }
        // Example: 3 survivors draw index rand(0, 2), that is nextRandom(3), unless realRound
        // sends the draw to ParseUtil.
        int index = realRound ? ParseUtil.randomInRange(0, count - 1) : this.rand(0, count - 1);
        if (index < 0) {
            return null;
        }
        if (index >= aliveIndexes.length) {
            return null;
        }
        return this.combatants[aliveIndexes[index]];
    }

    /**
     * Rules 0–5 look at the other side and rules 6–11 at the actor's own side. Rule 12 is the
     * actor itself, and unknown rules give null. Bosses draw from ParseUtil instead of the seeded
     * generator.
     */
    private Character pickTarget(Character actor, byte rule) {
        if (actor == null) {
            return null;
        }
        byte oppEnd;
        byte oppStart;
        byte ownEnd;
        byte ownStart;
        if (BattleEngine.sideOf(actor) == 2) {
            oppEnd = 16;
            oppStart = 0;
            ownEnd = 24;
            ownStart = 16;
        } else {
            oppEnd = 24;
            oppStart = 16;
            ownEnd = 16;
            ownStart = 0;
        }
        boolean boss = actor.isBoss();
        switch (rule) {
            case 0: {
                return this.pickRandomAlive(BattleEngine.oppositeSide(actor), boss);
            }
            case 1: {
                byte aim = BattleEngine.oppositeSide(actor);
                // 30 draws in 100 pick a random living opponent. Otherwise the opponent with the
                // highest threat is taken, ties going to the lowest slot. Both draws come from
                // ParseUtil for a boss and from the seeded generator for others.
                if ((boss ? ParseUtil.randomBelow(100) : this.nextRandom(100)) < 30) {
                    return this.pickRandomAlive(aim, boss);
                }
                int end = aim == 1 ? 16 : 24;
                int target = -1;
                int maxThreat = -1;
                for (int i = aim == 1 ? 0 : 16; i < end; ++i) {
                    Character c = this.combatants[i];
                    if (c == null || !c.isAlive()) continue;
                    // target == -1 lets the first living unit be taken even when its threat is
                    // negative.
                    if (target == -1 || c.threat > maxThreat) {
                        maxThreat = c.threat;
                        target = i;
                    }
                }
                if (target < 0) {
                    return null;
                }
                return this.combatants[target];
            }
            case 2: {
                return this.findLowestStatSlot((byte) 0, oppStart, oppEnd);
            }
            case 3: {
                return this.findHighestStatSlot((byte) 0, oppStart, oppEnd);
            }
            case 4: {
                return this.findLowestStatSlot((byte) 10, oppStart, oppEnd);
            }
            case 5: {
                return this.findHighestStatSlot((byte) 10, oppStart, oppEnd);
            }
            case 6: {
                return this.findLowestStatSlot((byte) 0, ownStart, ownEnd);
            }
            case 7: {
                return this.findHighestStatSlot((byte) 0, ownStart, ownEnd);
            }
            case 8: {
                return this.findLowestStatSlot((byte) 49, ownStart, ownEnd);
            }
            case 9: {
                return this.findHighestStatSlot((byte) 49, ownStart, ownEnd);
            }
            case 10: {
                return this.findLowestStatSlot((byte) 24, ownStart, ownEnd);
            }
            case 11: {
                return this.findHighestStatSlot((byte) 24, ownStart, ownEnd);
            }
            case 12: {
                return actor;
            }
        }
        return null;
    }

    private Command buildReaction(Character defender, byte attackerPos) {
        Skill reaction = null;
        // A type-1 defender uses the first type-4 skill among its items. Any other defender uses
        // its reactionSkillId only when that skill is type 4.
        if (defender.type == 1) {
            if (defender.itemIds != null && defender.itemLevels != null) {
                for (int i = 0; i < defender.itemIds.length; ++i) {
                    Skill s = GameProtocol.findItem(defender.itemIds[i], defender.itemLevels[i]);
                    if (s != null && s.type == 4) {
                        reaction = s;
                        break;
                    }
                }
            }
        } else if (defender.reactionSkillId > 0) {
            Skill s = defender.findSkillById(defender.reactionSkillId);
            if (s != null && s.type == 4) {
                reaction = s;
            }
        }
        if (reaction == null) {
            return null;
        }
        // rand(0, 100) has 101 outcomes and the reaction fires when the value is at most
        // rate. A rate of 30 fires 31 times in 101.
        if (this.rand(0, 100) > reaction.rate) {
            return null;
        }
        // The roll above has already been made, so the seeded sequence advances even when the
        // skill is then missing from the defender's list.
        byte index = defender.findIndexOfSkill(reaction.id);
        if (index < 0) {
            return null;
        }
        // A skill with a protect group marks guard slots instead of acting. Group 6 marks all four
        // tables, and the result is null.
        byte group = reaction.protectGroup();
        if (group > 0) {
            if (group == 6) {
                for (byte i = 1; i <= 4; i = (byte) (i + 1)) {
                    this.markSlotTargets(defender.position, i, reaction.area);
                }
            } else {
                this.markSlotTargets(defender.position, group, reaction.area);
            }
            return null;
        }
        if (defender.type != 1 && !BattleEngine.canUseSkill(defender, reaction)) {
            return null;
        }
        if (reaction.useMP > defender.getStat2((byte) 1)) {
            return null;
        }
        // The attacker's slot is passed as the hint, so an area-105 reaction aims back at the
        // attacker.
        short course = this.chooseTargetCode(defender.position, attackerPos, reaction.area);
        return Command.createBattleUseSkill(defender.position, course, index);
    }

    /**
     * Asks every living unit in slots 0–23 without status 1 for an automatic command. Protect
     * skills mark guard tables here as a side effect, before any hit is resolved.
     */
    private Vector collectAutoActions() {
        Vector result = new Vector();
        for (int i = 0; i < 24; ++i) {
            Character c = this.combatants[i];
            if (c == null || c.hp2 <= 0 || c.hasStatus2(1)) continue;
            Command action = this.buildAutoAction(c);
            if (action != null) {
                result.addElement(action);
            }
        }
        return result;
    }

    /**
     * Expands one command into its effects. Null means the command does nothing, while an empty
     * list still lets the parent be shown. Status 64 turns the command into type 58 and status 128
     * into a forced basic attack, with 64 checked first.
     */
    private Vector expandActionsFor(Command action, Vector triggered) {
        if (action == null) {
            return null;
        }
        byte user = action.arg0;
        Character userObj = this.getCombatantAt(user);
        if (userObj == null) {
            return null;
        }
        if (userObj.hp2 <= 0) {
            return null;
        }
        if (userObj.hasStatus2(64)) {
            action.type = 58;
            action.message = StringTable.getStyledString(2131363158, 0);
        } else if (userObj.hasStatus2(128)) {
            action.type = 51;
            byte weapon = userObj.getAttackTypeCode();
            byte enemySide = BattleEngine.oppositeSide(userObj);
            // A forced attack on side two draws twice, once for 0–15 and then for 16–23, so both
            // advance the sequence.
            byte target = (byte) this.rand(0, 15);
            if (enemySide == 2) {
                target = (byte) this.rand(16, 23);
            }
            action.shortArg3 = BattleEngine.encodeTargetCode(user, user == target ? (byte) (((user < 16 ? 1 : -1) + user) % 24) : target, weapon);
            action.message = StringTable.getStyledString(2131363159, 0);
        }
        switch (action.type) {
            case 51: {
                byte pos = action.arg0;
                short code = action.shortArg3;
                if (this.combatants == null) {
                    return null;
                }
                if (pos < 0 || pos >= this.combatants.length) {
                    return null;
                }
                Character attacker = this.combatants[pos];
                if (attacker.hp2 <= 0) {
                    return null;
                }
                byte[] slots = BattleEngine.slotsForTarget(code);
                if (slots == null) {
                    return null;
                }
                Vector result = new Vector();
                for (int i = 0; i < slots.length; ++i) {
                    byte slot = slots[i];
                    if (slot < 0 || slot > 24) continue;
                    Character target = this.combatants[slot];
                    if (target == null || target.getStat2((byte) 0) <= 0 || target.hasStatus2(1)) continue;
                    // The attacker's cost group selects the guard table. A guard that steps in
                    // takes the hit, and the message names it.
                    Character guard = this.pickCombatantFromSlot(attacker.getSkillCost(null), slot);
                    String s;
                    if (guard != null) {
                        s = BattleEngine.describeTarget(guard, target);
                        target = guard;
                    } else {
                        s = null;
                    }
                    // A reaction comes from whoever is hit, guard included, except when the hit
                    // lands on the attacker's own slot or the hit unit has status 64.
                    if (triggered != null && slot != pos && !target.hasStatus2(64)) {
                        Command reaction = this.buildReaction(target, pos);
                        if (reaction != null) {
                            triggered.add(reaction);
                        }
                    }
                    int immunity = BattleEngine.checkImmunity(attacker, target, null);
                    if (immunity > 0) {
                        result.addElement(BattleEngine.createMessageAction(slot, immunity));
                    } else {
                        int[] roll = this.rollDamage(attacker, target, null);
                        int hpChange = -roll[0];
                        byte code2 = BattleEngine.actionCodeFor(roll);
                        Command hit = Command.createBattleAffect(target.position, (byte) 0, (byte) 0, (byte) 0, (short) hpChange, (short) 0, code2, (byte) 0);
                        if (hpChange < 0) {
                            // Damage dealt is recorded on the attacker through change 33.
                            attacker.applyChange((byte) 33, -hpChange);
                        }
                        hit.message = s;
                        result.addElement(hit);
                    }
                }
                return result;
            }
            case 53: {
                byte pos = action.arg0;
                if (this.combatants[pos].hp2 <= 0) {
                    return null;
                }
                Vector result = new Vector();
                result.addElement(Command.createBattleAffect(pos, (byte) 1, (byte) 24, (byte) 1, (short) 0, (short) 2, (short) 0));
                return result;
            }
            case 54: {
                byte pos = action.arg0;
                Character runner = this.combatants[pos];
                if (runner.hp2 <= 0) {
                    return null;
                }
                Vector result = new Vector();
                short opponentLevel;
                if (pos < 16) {
                    opponentLevel = this.maxLevelTeamB;
                } else {
                    opponentLevel = this.maxLevelTeamA;
                }
                // The chance depends on the gap to the other side's highest exp: -7 or less gives
                // 40, 7 or more gives 95, else 75. Success needs a draw at most equal to the
                // chance, so 75 succeeds 76 times in 100. Example: exp 10 against 20 gives 40.
                int chance = runner.exp - opponentLevel <= -7 ? 40 : runner.exp - opponentLevel >= 7 ? 95 : 75;
                if (this.nextRandom(100) > chance) {
                    action.arg1 = -1;
                    result.addElement(Command.createAnimeActor(pos, (byte) 0, (byte) 0, (byte) 0, (short) 0, (short) 0, (short) 0));
                    return result;
                }
                result.addElement(Command.createBattleAffect(pos, (byte) 0, (byte) 27, (byte) 0, (short) 1, (short) 0, (short) 0));
                return result;
            }
            case 55: {
                return this.expandSkillAction(action, triggered);
            }
            case 56: {
                return this.expandAction(action);
            }
            case 58: {
                byte pos = action.arg0;
                Vector result = new Vector();
                if (pos >= 0 && pos < this.combatants.length) {
                    // A type-58 command is its own only effect.
                    result.addElement(action);
                }
                return result;
            }
        }
        return null;
    }

    /**
     * arg2 selects the skill or item and shortArg3 the area code, whose high byte must equal the
     * skill's area or the command is dropped. Status 32 and a shortage of mp return an empty list
     * with an explanatory message, so the parent still shows.
     */
    private Vector expandSkillAction(Command action, Vector triggered) {
        if (action == null) {
            return null;
        }
        byte user = action.arg0;
        short code = action.shortArg3;
        byte slotIndex = action.arg2;
        Character userObj = this.combatants[user];
        if (userObj == null) {
            return null;
        }
        if (!userObj.isAlive()) {
            return null;
        }
        Skill skill = userObj.getSkillOrItem(slotIndex);
        if (skill == null) {
            return null;
        }
        if (skill.type == 1) {
            return null;
        }
        if ((byte) (code >> 8 & 0xff) != skill.area) {
            return null;
        }
        action.shortArg0 = ParseUtil.intToShort(skill.anime1);
        action.shortArg1 = skill.anime2;
        action.shortArg2 = skill.anime3;
        action.message = skill.name;
        if (userObj.hasStatus2(32)) {
            action.message = action.message + " " + StringTable.getStyledString(2131363163, 0);
            action.shortArg1 = 0;
            action.shortArg2 = 0;
            return new Vector();
        }
        if (userObj.mp < skill.useMP) {
            action.message = action.message + " " + StringTable.getString(2131363153);
            return new Vector();
        }
        byte[] slots = BattleEngine.slotsForTarget(code);
        if (slots == null) {
            return null;
        }
        Vector result = new Vector();
        // The MP cost is the first effect, followed by the per-target effects and then the self
        // effects.
        if (skill.useMP > 0) {
            result.addElement(Command.createBattleAffect(user, (byte) 0, (byte) 1, (byte) 0, (short) -skill.useMP, (short) 0, (byte) 0, (byte) 0));
        }
        byte attackType = skill.attackType();
        for (int i = 0; i < slots.length; ++i) {
            byte slot = slots[i];
            if (slot < 0 || slot > 24) continue;
            Character target = this.combatants[slot];
            // Units with status 1 are skipped. Units whose stat 0 is at or below 0 are skipped
            // unless the skill is magic.
            if (target == null || target.hasStatus2(1) || target.getStat2((byte) 0) <= 0 && !skill.isMagic()) continue;
            // Immunity is checked against the original target before a guard is looked up, and the
            // guard then takes the roll and the effects.
            int immunity = BattleEngine.checkImmunity(userObj, target, skill);
            if (immunity > 0) {
                result.addElement(BattleEngine.createMessageAction(slot, immunity));
                continue;
            }
            Character guard = this.pickCombatantFromSlot(attackType, slot);
            String s;
            if (guard != null) {
                s = BattleEngine.describeTarget(guard, target);
            } else {
                s = null;
                guard = target;
            }
            if (triggered != null && slot != user && attackType != 5 && !guard.hasStatus2(64)) {
                Command reaction = this.buildReaction(guard, user);
                if (reaction != null) {
                    triggered.add(reaction);
                }
            }
            int hpChange;
            byte resultCode;
            boolean missed;
            // Attack type 5 makes no damage roll, raises no reactions and shows result code 14.
            if (attackType == 5) {
                hpChange = 0;
                resultCode = 14;
                missed = false;
            } else {
                int[] roll = this.rollDamage(userObj, guard, skill);
                missed = roll[1] == 1;
                hpChange = -roll[0];
                resultCode = BattleEngine.actionCodeFor(roll);
            }
            if (missed) {
                result.addElement(Command.createBattleAffect(guard.position, (byte) 0, (byte) 0, (byte) 0, (short) hpChange, (short) 0, (byte) 11, (byte) 0));
            } else {
                // Only types 1–3 show a damage effect, but every target that is not missed
                // receives the skill's target effects, type 4 and 5 included.
                if (attackType == 1 || attackType == 2 || attackType == 3) {
                    Command hit = Command.createBattleAffect(guard.position, (byte) 0, (byte) 0, (byte) 0, (short) hpChange, (short) 0, resultCode, (byte) 0);
                    hit.message = s;
                    result.addElement(hit);
                    if (hpChange < 0) {
                        // Change 33 records the damage as positive when the slot is on side one
                        // and as negative otherwise.
                        userObj.applyChange((byte) 33, slot < 16 ? -hpChange : hpChange);
                    }
                }
                Enumeration e = skill.getTargetEffects(userObj, guard).elements();
                while (e.hasMoreElements()) {
                    Command effect = (Command) e.nextElement();
                    if (effect != null) {
                        effect.message = s;
                        result.addElement(effect);
                    }
                }
            }
        }
        Enumeration e = skill.getSelfEffects(userObj).elements();
        while (e.hasMoreElements()) {
            result.addElement((Command) e.nextElement());
        }
        if (userObj.type == 1 && skill.tips != null && !"".equals(skill.tips)) {
            // Channel 2 when the party leader is on the other side from the caster, else 0. The
            // message text is "b" followed by the skill's tips.
            int channel = BattleEngine.sideOf(GameProtocol.currentMap2) != BattleEngine.sideOf(userObj) ? 2 : 0;
            String sound = "b" + skill.tips;
            GameView.handlePacket(new ChatMessage(userObj.name, 10, sound, (byte) channel));
        }
        return result;
    }

    /**
     * A player-side unit uses the first passive skill among its first four that either has a
     * protect group, which marks guard slots and returns null, or is affordable, which returns a
     * skill command. A unit on the other side takes the skill chosen by the round rotation.
     */
    private Command buildAutoAction(Character user) {
        if (user == null) {
            return null;
        }
        if (user.isPlayerSide()) {
            byte[] code = null;
            int mp = user.getStat2((byte) 1);
            for (byte i = 0; i < 4; i = (byte) (i + 1)) {
                Skill s = user.getSkillByIndex(i);
                if (s == null || s.type != 2) continue;
                byte group = s.protectGroup();
                if (group > 0) {
                    // The array holds the skill index, its area, a marks-only flag and the protect
                    // group.
                    code = new byte[]{i, s.area, 1, group};
                    break;
                }
                if (s.useMP <= mp) {
                    code = new byte[]{i, s.area, 0, 0};
                    break;
                }
            }
            if (code == null || code.length < 4) {
                return null;
            }
            byte index = code[0];
            byte area = code[1];
            byte marksOnly = code[2];
            byte group = code[3];
            if (marksOnly == 1) {
                if (group == 6) {
                    for (byte i = 1; i <= 4; i = (byte) (i + 1)) {
                        this.markSlotTargets(user.position, i, area);
                    }
                } else {
                    this.markSlotTargets(user.position, group, area);
                }
                return null;
            }
            // Automatic skills pass hint -1, which chooseTargetCode uses only for area 105.
            short course = this.chooseTargetCode(user.position, (byte) -1, code[1]);
            return Command.createBattleUseSkill(user.position, course, index);
        }
        int skillId = this.chooseSkillIndex(user);
        if (skillId <= 0) {
            return null;
        }
        Skill skill = user.findSkillById(skillId);
        if (skill == null) {
            return null;
        }
        byte group = skill.protectGroup();
        if (group > 0) {
            if (group == 6) {
                for (byte i = 1; i <= 4; i = (byte) (i + 1)) {
                    this.markSlotTargets(user.position, i, skill.area);
                }
            } else {
                this.markSlotTargets(user.position, group, skill.area);
            }
            return null;
        }
        if (!BattleEngine.canUseSkill(user, skill)) {
            return null;
        }
        if (skill.useMP > user.getStat2((byte) 1)) {
            return null;
        }
        byte index = user.findIndexOfSkill(skillId);
        if (index < 0) {
            return null;
        }
        short course = this.chooseTargetCode(user.position, (byte) -1, skill.area);
        return Command.createBattleUseSkill(user.position, course, index);
    }

    /**
     * Scans every slot on the given side and keeps the earliest code whose area covers the most
     * living units. The first slot's code is taken even when it covers no one.
     */
    private short pickBestSkillSlot(Character user, Skill skill, int side) {
        if (user == null || skill == null) {
            return -1;
        }
        int slotStart = side == 1 ? 0 : 16;
        int slotEnd = side == 1 ? 16 : 24;
        short bestCode = -1;
        int bestCount = -1;
        for (; slotStart < slotEnd; slotStart++, slotStart = (byte) slotStart) {
            short code = BattleEngine.encodeTargetCode(user.position, (byte) slotStart, skill.area);
            int count = this.countAliveInSlots(code);
            if (count > bestCount) {
                bestCode = code;
                bestCount = count;
            }
        }
        return bestCode;
    }

    /**
     * Removes the command, undoes its change for groups other than 0 and 1, and clears the
     * category flag through change 28 unless another stored command of the same unit still carries
     * it. Removing before counting keeps the command itself out of the count.
     */
    private void removeAction(Command command, Vector actions) {
        if (command == null || actions == null) {
            return;
        }
        byte playerSide = command.arg0;
        short lasting = command.shortArg1;
        if (playerSide < 0 || playerSide >= this.combatants.length) {
            return;
        }
        actions.removeElement(command);
        Character player = this.combatants[playerSide];
        if (command.arg2 != 0 && command.arg2 != 1) {
            player.applyChange(command.arg2, -command.shortArg0);
        }
        int c = BattleEngine.countActionsWithFlag(actions, lasting, playerSide);
        if (c <= 0) {
            player.applyChange((byte) 28, lasting);
        }
    }

    /**
     * Runs one round and returns its display commands. The guard tables must be cleared before
     * collectAutoActions marks them, and the round counter advances only after every command is
     * resolved, so rules based on the round see the old number.
     */
    public final Vector nextRound() {
        for (int i = 0; i < this.slotTargets1.length; ++i) {
            this.slotTargets1[i] = -1;
            this.slotTargets2[i] = -1;
            this.slotTargets3[i] = -1;
            this.slotTargets4[i] = -1;
        }
        int index = this.round;
        HashMap<Integer, Command> fixedActions = new HashMap<Integer, Command>();
        if (index >= 0 && index < this.roundActions.length) {
            Command[] raw = this.roundActions[index];
            if (raw != null) {
                for (int i = 0; i < raw.length; ++i) {
                    Command a = raw[i];
                    if (a == null) continue;
                    // A later stored command for the same slot replaces an earlier one.
                    fixedActions.put(new Integer(a.arg0), a);
                }
            }
        }
        Vector pendingActions0 = new Vector();
        for (int i = 0; i < this.combatants.length; ++i) {
            Character player = this.combatants[i];
            if (player == null || !player.isAlive()) continue;
            Command a;
            // Player-side units decide for themselves, and bosses use only stored commands. Other
            // units use a stored command or else attack a random living opponent drawn from
            // ParseUtil, and defending is the last fallback.
            if (player.isPlayerSide()) {
                a = this.decideAction(player);
                if (a == null) {
                    a = Command.createBattleDefend(player.position);
                }
            } else if (player.isBoss()) {
                a = fixedActions.get(new Integer(player.position));
                if (a == null) {
                    a = Command.createBattleDefend(player.position);
                }
            } else {
                a = fixedActions.get(new Integer(player.position));
                if (a == null) {
                    Character enemy = this.pickRandomAlive(BattleEngine.oppositeSide(player), true);
                    if (enemy == null) {
                        a = Command.createBattleDefend(player.position);
                    } else {
                        short course = BattleEngine.encodeTargetCode(player.position, enemy.position, player.getAttackTypeCode());
                        a = Command.createBattleAttack(player.position, course);
                    }
                }
            }
            if (a == null) continue;
            pendingActions0.add(a);
        }
        Vector queueActions = this.collectAutoActions();
        Vector sortedPending = this.sortActionsByPriority(pendingActions0);
        Vector sortedQueue = this.sortActionsByPriority(queueActions);
        // Automatic commands run before the chosen ones, since the chosen list is appended after
        // them.
        BattleEngine.addAllNonNull(sortedQueue, sortedPending);
        Vector<Command> pendingActions1 = new Vector<Command>();
        Vector playedActions = new Vector();
        this.collectRoundActions(this.queuedActions, sortedQueue, playedActions, pendingActions1);
        ++this.round;
        GameView.postMessageInt(3, -1);
        this.roundDeadline = System.currentTimeMillis() + 40000L;
        // Effects that survived planning this round become the queue for the next.
        this.queuedActions = playedActions;
        boolean sideOneEmpty = this.isSideEmpty((byte) 1);
        boolean sideTwoEmpty = this.isSideEmpty((byte) 2);
        if (sideOneEmpty && sideTwoEmpty) {
            this.phase = 3;
        } else if (sideOneEmpty) {
            this.phase = 2;
        } else if (sideTwoEmpty) {
            this.phase = 1;
        } else if (this.round >= 30) {
            this.phase = 4;
        } else {
            this.phase = 5;
        }
        return pendingActions1;
    }

    /**
     * Rebuilds display commands from a received list in which lasting effects (types 60–62) follow
     * the command they belong to. Example: E1, A, E2, E3, B shows E1 by itself, then A with E2 and
     * E3 as children, then B with none. Main commands are only shown, not expanded.
     */
    public final void applyActions(Vector actions) {
        this.queuedActions.removeAllElements();
        Vector autoActions = new Vector();
        this.pendingActions = new Vector();
        Command lastAction = null;
        Enumeration e = actions.elements();
        while (e.hasMoreElements()) {
            Command a = (Command) e.nextElement();
            if (a.type == 60 || a.type == 61 || a.type == 62) {
                autoActions.addElement(a);
                continue;
            }
            if (lastAction == null) {
                // Effects before the first main command are shown by themselves, and only those
                // that planAction keeps active.
                for (int i = 0; i < autoActions.size(); ++i) {
                    Command pa = (Command) autoActions.elementAt(i);
                    if (this.planAction(pa, this.queuedActions)) {
                        this.appendAction(pa.arg0, pa, this.pendingActions);
                    }
                }
            } else {
                for (int i = 0; i < autoActions.size(); ++i) {
                    Command pa = (Command) autoActions.elementAt(i);
                    this.planAction(pa, this.queuedActions);
                }
                this.addActionWithChildren(lastAction, autoActions, this.pendingActions);
            }
            autoActions.removeAllElements();
            lastAction = a;
        }
        if (lastAction == null) {
            for (int i = 0; i < autoActions.size(); ++i) {
                Command pa = (Command) autoActions.elementAt(i);
                this.planAction(pa, this.queuedActions);
                this.appendAction(pa.arg0, pa, this.pendingActions);
            }
        } else {
            for (int i = 0; i < autoActions.size(); ++i) {
                Command pa = (Command) autoActions.elementAt(i);
                this.planAction(pa, this.queuedActions);
            }
            this.addActionWithChildren(lastAction, autoActions, this.pendingActions);
        }
    }

    /**
     * Returns -1 when asked about a round already passed, a fixed 40000 while
     * GameProtocol.isBusy() is true, and otherwise the milliseconds left before roundDeadline,
     * which turn negative once it has passed.
     */
    public final int remainingTime(int type) {
        if (type < this.round) {
            return -1;
        }
        if (GameProtocol.isBusy()) {
            return 40000;
        }
        long now = System.currentTimeMillis();
        int t = (int) (this.roundDeadline - now);
        return t;
    }

    /**
     * Lists, for every round played so far, the recorded commands from side two. A null marks each
     * round without a record and each null entry.
     */
    public final Vector getRecordedActions() {
        Vector<Command> result = new Vector<Command>();
        int nRound = this.recordedActions.length;
        for (int i = 0; i < this.round && i < nRound; ++i) {
            if (this.recordedActions[i] == null) {
                result.addElement(null);
                continue;
            }
            for (int j = 0; j < this.recordedActions[i].length; ++j) {
                Command a = this.recordedActions[i][j];
                if (a == null) {
                    result.addElement(null);
                    continue;
                }
                int ySlot = a.arg0;
                if (ySlot < 16) continue;
                result.addElement(a);
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(" # Battle id:" + this.battleId + "# round:" + this.round);
        sb.append(" waitState: " + this.waitState);
        sb.append(" planTime: " + this.remainingTime(this.round));
        sb.append(" roundEndTime: " + this.roundDeadline);
        sb.append("\n");
        for (int i = 0; i < this.combatants.length; ++i) {
            if (this.combatants[i] == null) continue;
            sb.append(" pos " + i + " : ");
            sb.append(this.combatants[i].toString());
            sb.append("\n");
        }
        return sb.toString();
    }
}
