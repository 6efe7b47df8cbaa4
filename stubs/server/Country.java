// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the countries, their members, buildings, stock and missions.
package server;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import server.StubWorld.Hero;

/**
 * The countries of the stand-in's world: founded, joined and run by the players through the
 * country panel's requests (r=83 details and buildings, r=84 the list, r=85 the members, r=44 the
 * missions) and its chat commands (xcountry_*, xcontribute), each answered with the xalter_* line
 * that the client's ChatCommandHandler reads. The rank rules are those of the client's views:
 * 1 applicant, 2 member, 3 and 11-34 offices, 42 regent, 51 king (MemberRecord).
 */
final class Country {
    static final byte APPLICANT = 1;
    static final byte MEMBER = 2;
    static final byte REGENT = 42;
    static final byte KING = 51;
    /** The palace every country starts with in slot 0; it cannot be removed (AcceptClickListener). */
    static final byte PALACE = 51;
    /** The buildings a slot can take (BuildingSlot.symbols). */
    static final byte[] BUILDINGS = {52, 53, 54, 55, 56, 57, 58, 59, 60, 61, 62};
    static final int MAX_BUILDING_LEVEL = 5;
    /** The last age (StringTable.getLoadLevelName names 0 to 4). */
    static final int LAST_AGE = 4;
    /** The level to found or join a country (ChallengeListener). */
    static final int LEVEL = 30;
    /** Gold that founding a country costs (xalter_create_country's cost). */
    static final int FOUNDING_COST = 500;
    /** The wood, iron and rock a new country has in stock, enough for its first buildings. */
    static final int FOUNDING_STOCK = 50;
    /** The rename token (xalter_success_rename uses one up). */
    static final int RENAME_TOKEN = 59075;
    /** The donations the client sends (xcontribute), and the bag item each of the resources is. */
    static final String[] RESOURCES = {"wood", "iron", "rock", "missionitem"};
    static final int[] RESOURCE_ITEMS = {59002, 59001, 59003, 59053};
    static final int LIST_PAGE = 5;
    static final int MEMBER_PAGE = 10;
    /** A member becomes a soldier (rank 3) from level 35, this many days after joining (UseItemClickListener). */
    static final int SOLDIER_DAYS = 3;

    /** A country mission that its rulers can publish: the mission, and what publishing it costs the stock. */
    static final class Mission {
        final Missions.Mission mission;
        final int wood;
        final int iron;
        final int rock;

        Mission(int id, String title, String text, int wood, int iron, int rock) {
            this.mission = new Missions.Mission(id, title, text, false, 0, 0, 0, "", 0, Places.TOWN, "Town", 0, 0, 0, 0, 0, 0);
            this.wood = wood;
            this.iron = iron;
            this.rock = rock;
        }
    }

    /** The missions every country can publish. */
    static final Mission[] MISSIONS = {
        new Mission(301, "Harvest", "Gather the country's harvest.", 10, 0, 0),
        new Mission(302, "Patrol", "Patrol the country's roads.", 0, 10, 0),
        new Mission(303, "Quarry", "Cut stone for the country.", 0, 0, 10),
    };

    /** One member (or applicant) of a country; the character holds it as its membership. */
    static final class Member {
        final Hero hero;
        final Nation nation;
        byte rank;
        int contribution;
        final long joined = System.currentTimeMillis();

        Member(Hero hero, Nation nation, byte rank) {
            this.hero = hero;
            this.nation = nation;
            this.rank = rank;
        }
    }

    /** A building in a slot: its kind, level, and when the level under way is done (0: none). */
    static final class Building {
        final byte kind;
        byte level;
        long doneAt;

        Building(byte kind, byte level) {
            this.kind = kind;
            this.level = level;
        }
    }

    /** One country: its name and notice, its people, its buildings by slot and its stock. */
    static final class Nation {
        final int id;
        String name;
        String notice = "";
        final long founded = System.currentTimeMillis();
        final Map<Integer, Member> members = new LinkedHashMap<Integer, Member>();
        final Map<Integer, Building> buildings = new TreeMap<Integer, Building>();
        final Set<Short> published = new LinkedHashSet<Short>();
        short taxRate;
        int feeGold;
        int feeBones;
        byte age;
        int prosperity;
        /** Stock: gold, silver and bones (the three currencies), then wood, iron, rock. */
        int gold;
        int silver;
        int bones;
        int wood;
        int iron;
        int rock;

        Nation(int id, String name) {
            this.id = id;
            this.name = name;
        }

        Member king() {
            for (Member member : members.values()) {
                if (member.rank == KING) {
                    return member;
                }
            }
            return null;
        }

        /** The members proper, applicants left out. */
        int size() {
            int count = 0;
            for (Member member : members.values()) {
                count += member.rank >= MEMBER ? 1 : 0;
            }
            return count;
        }

        int level(int kind) {
            int level = 0;
            for (Building building : buildings.values()) {
                if (building.kind == kind) {
                    level = Math.max(level, building.level);
                }
            }
            return level;
        }

        /** Slots the age gives (BuildingInfo.getSlotCount). */
        int slots() {
            return age * 3 + 5;
        }

        /** The levels whose building time is over are done. */
        void finish() {
            long now = System.currentTimeMillis();
            for (Building building : buildings.values()) {
                if (building.doneAt != 0 && building.doneAt <= now) {
                    building.level++;
                    building.doneAt = 0;
                    prosperity += 10 * building.level;
                }
            }
        }
    }

    private final StubWorld world;
    private final List<Nation> nations = new ArrayList<Nation>();
    private int nextId = 1;

    Country(StubWorld world) {
        this.world = world;
    }

    /** The country the character is in (as applicant or member), or null. */
    static Nation of(Hero hero) {
        return hero.membership == null ? null : hero.membership.nation;
    }

    /** The character's rank in its country, or 0. */
    static byte rank(Hero hero) {
        return hero.membership == null ? 0 : hero.membership.rank;
    }

    /** The character enters the country at the rank, leaving the one it was in. */
    private static void admit(Hero hero, Nation nation, byte rank) {
        dismiss(hero);
        hero.membership = new Member(hero, nation, rank);
        nation.members.put(hero.id, hero.membership);
    }

    /** The character leaves its country. */
    private static void dismiss(Hero hero) {
        if (hero.membership != null) {
            hero.membership.nation.members.remove(hero.id);
            hero.membership = null;
        }
    }

    private Nation nation(int id) {
        for (Nation nation : nations) {
            if (nation.id == id) {
                return nation;
            }
        }
        return null;
    }

    /**
     * r=83: type 1 the country's details, type 2 its buildings with what the next level of each
     * costs. A country that does not exist is refused (the list screen then shows how to join).
     */
    byte[] details(Map<String, String> request) throws IOException {
        Nation nation = nation(GatewaySession.number(request.get("cid")));
        if (nation == null) {
            return Replies.failure(83, "No such country.");
        }
        nation.finish();
        return "2".equals(request.get("type")) ? buildings(nation) : details(nation);
    }

    /**
     * 83 type 1, read by GameProtocol.parseNotice and readPlayerData: id, name, notice, applicants,
     * prosperity, the stock, the tax rate, the entry fee, age and level, the king, the member
     * count and the next age's requirements (none after the last age).
     */
    private byte[] details(Nation nation) throws IOException {
        Replies.Reply reply = new Replies.Reply(83);
        reply.writeShort(0);
        reply.writeByte(1);
        reply.writeInt(nation.id);
        reply.writeUTF(nation.name);
        reply.writeUTF(nation.notice);
        reply.writeInt(0);
        reply.writeInt(nation.members.size() - nation.size());
        reply.writeInt(nation.prosperity);
        reply.writeInt(0);
        reply.writeInt(0);
        reply.writeInt(nation.gold);
        reply.writeInt(nation.wood);
        reply.writeInt(nation.iron);
        reply.writeInt(nation.rock);
        reply.writeInt(nation.feeGold);
        reply.writeShort(nation.taxRate);
        reply.writeInt(nation.silver);
        reply.writeInt(nation.bones);
        reply.writeByte(nation.age);
        reply.writeByte(nation.level(PALACE));
        // rarity, battles lost, build cost
        reply.writeShort(0);
        reply.writeInt(0);
        reply.writeInt(0);
        reply.writeInt(nation.feeBones);
        // battles won, last tick
        reply.writeInt(0);
        reply.writeLong(0L);
        Member king = nation.king();
        reply.writeUTF(king == null ? "" : king.hero.name);
        // short name, icon, four local names, descriptions and extras
        for (int i = 0; i < 14; i++) {
            reply.writeUTF("");
        }
        // skill slot, hostile, can upgrade, parent, description, owner, target level
        reply.writeInt(0);
        reply.writeByte(0);
        reply.writeByte(0);
        reply.writeInt(0);
        reply.writeUTF("");
        reply.writeInt(king == null ? 0 : king.hero.id);
        reply.writeInt(0);
        reply.writeInt(nation.size());
        if (nation.age >= LAST_AGE) {
            reply.writeInt(-1);
        } else {
            int next = nation.age + 1;
            reply.writeInt(next);
            // the levels of buildings 52, 63 and 64
            reply.writeByte(next);
            reply.writeByte(0);
            reply.writeByte(0);
            reply.writeInt(ageCost(next));
            reply.writeInt(ageCost(next));
            reply.writeInt(ageCost(next));
            reply.writeInt(10 * ageCost(next));
            reply.writeInt(0);
            reply.writeInt(10 * ageCost(next));
        }
        return reply.bytes();
    }

    /** Wood, iron and rock for the age (a tenth of its gold, and of the prosperity it needs). */
    private static int ageCost(int age) {
        return 5 * age;
    }

    /**
     * 83 type 2, read by GameProtocol.readSectionLists: the buildings (kind, level, slot, seconds
     * until the level under way is done), then what the next level of each kind costs
     * (BuildingRequirement: kind, level, gold, silver, bones, iron, wood, rock, prosperity,
     * military, seconds, required building and its level).
     */
    private byte[] buildings(Nation nation) throws IOException {
        Replies.Reply reply = new Replies.Reply(83);
        reply.writeShort(0);
        reply.writeByte(2);
        reply.writeByte(nation.buildings.size());
        long now = System.currentTimeMillis();
        for (Map.Entry<Integer, Building> slot : nation.buildings.entrySet()) {
            Building building = slot.getValue();
            reply.writeByte(building.kind);
            reply.writeByte(building.level);
            reply.writeByte(slot.getKey());
            reply.writeInt(building.doneAt == 0 ? 0 : (int) ((building.doneAt - now + 999) / 1000));
        }
        List<int[]> next = new ArrayList<int[]>();
        for (byte kind : BUILDINGS) {
            next.add(new int[] {kind, 1});
        }
        for (Building building : nation.buildings.values()) {
            if (building.level < MAX_BUILDING_LEVEL) {
                next.add(new int[] {building.kind, building.level + 1});
            }
        }
        reply.writeByte(next.size());
        for (int[] step : next) {
            int level = step[1];
            reply.writeByte(step[0]);
            reply.writeByte(level);
            reply.writeInt(buildingGold(level));
            reply.writeInt(0);
            reply.writeInt(0);
            reply.writeInt(buildingStock(level));
            reply.writeInt(buildingStock(level));
            reply.writeInt(buildingStock(level));
            reply.writeInt(0);
            reply.writeInt(0);
            reply.writeInt(buildingSeconds(level));
            reply.writeByte(0);
            reply.writeByte(0);
        }
        return reply.bytes();
    }

    private static int buildingGold(int level) {
        return 100 * level;
    }

    private static int buildingStock(int level) {
        return 10 * level;
    }

    private static int buildingSeconds(int level) {
        return 60 * level;
    }

    /**
     * r=84, the list of countries, five a page: type 1 by power (palace level, then members),
     * type 3 the newest first, type 2 by the level of the building blg. Read by
     * GameProtocol.readItemList: per country its id, name, level, the level of the building asked
     * for, tax rate and entry fee; then the type and building asked for, and four ints the list
     * does not show.
     */
    byte[] list(Map<String, String> request) throws IOException {
        int page = Math.max(1, GatewaySession.number(request.get("page")));
        int type = GatewaySession.number(request.get("type"));
        int building = GatewaySession.number(request.get("blg"));
        List<Nation> sorted = new ArrayList<Nation>(nations);
        for (Nation nation : sorted) {
            nation.finish();
        }
        if (type == 3) {
            sorted.sort(Comparator.comparingInt((Nation nation) -> nation.id).reversed());
        } else if (type == 2) {
            sorted.sort(Comparator.comparingInt((Nation nation) -> nation.level(building)).reversed());
        } else {
            sorted.sort(Comparator.comparingInt((Nation nation) -> nation.level(PALACE) * 1000 + nation.size()).reversed());
        }
        List<Nation> shown = sorted.subList(Math.min(sorted.size(), (page - 1) * LIST_PAGE), Math.min(sorted.size(), page * LIST_PAGE));
        Replies.Reply reply = new Replies.Reply(84);
        reply.writeShort(shown.size());
        for (Nation nation : shown) {
            reply.writeInt(nation.id);
            reply.writeUTF(nation.name);
            reply.writeByte(nation.level(PALACE));
            reply.writeInt(type == 2 ? nation.level(building) : nation.size());
            reply.writeShort(nation.taxRate);
            reply.writeInt(nation.feeGold);
            reply.writeInt(nation.feeBones);
        }
        reply.writeByte(type);
        reply.writeByte(Math.max(0, building));
        for (int i = 0; i < 4; i++) {
            reply.writeInt(0);
        }
        return reply.bytes();
    }

    /**
     * r=85, the members and applicants of country cid, ten a page. Read by
     * GameProtocol.readScoreList: the count, the server time, and per member its id, country,
     * name, level, job, rank, contribution, whether it is online, a status byte and the times it
     * joined, left and was last seen.
     */
    byte[] members(Map<String, String> request) throws IOException {
        Nation nation = nation(GatewaySession.number(request.get("cid")));
        if (nation == null) {
            return Replies.failure(85, "No such country.");
        }
        int page = Math.max(1, GatewaySession.number(request.get("page")));
        List<Member> all = new ArrayList<Member>(nation.members.values());
        List<Member> shown = all.subList(Math.min(all.size(), (page - 1) * MEMBER_PAGE), Math.min(all.size(), page * MEMBER_PAGE));
        Replies.Reply reply = new Replies.Reply(85);
        reply.writeShort(shown.size());
        reply.writeInt((int) (System.currentTimeMillis() / 1000));
        for (Member member : shown) {
            reply.writeInt(member.hero.id);
            reply.writeInt(nation.id);
            reply.writeUTF(member.hero.name);
            reply.writeByte(member.hero.level);
            reply.writeByte(member.hero.job);
            reply.writeByte(member.rank);
            reply.writeInt(member.contribution);
            reply.writeByte(member.hero.onMap ? 1 : 0);
            reply.writeByte(0);
            reply.writeLong(member.joined);
            // left and last seen: the stand-in keeps no times but the joining
            reply.writeLong(member.joined);
            reply.writeLong(member.joined);
        }
        return reply.bytes();
    }

    /**
     * r=44, the missions the character's country can publish, four a page from page 0. Read by
     * GameProtocol.parseEvents: a status, the count, and per mission what publishing costs
     * (prosperity, military, time, iron, wood, rock), its tier, stars, building, level, two
     * stats, whether it is published and full, and the mission record (Missions.writeMission).
     */
    byte[] missions(Hero hero, Map<String, String> request) throws IOException {
        Nation nation = of(hero);
        if (nation == null || rank(hero) < MEMBER) {
            return Replies.failure(44, "You are in no country.");
        }
        int page = Math.max(0, GatewaySession.number(request.get("page")));
        int size = Math.max(1, GatewaySession.number(request.get("psize")));
        Replies.Reply reply = new Replies.Reply(44);
        reply.writeShort(0);
        int from = Math.min(MISSIONS.length, page * size);
        int to = Math.min(MISSIONS.length, from + size);
        reply.writeShort(to - from);
        for (int i = from; i < to; i++) {
            Mission mission = MISSIONS[i];
            reply.writeInt(0);
            reply.writeInt(0);
            reply.writeInt(0);
            reply.writeInt(mission.iron);
            reply.writeInt(mission.wood);
            reply.writeInt(mission.rock);
            reply.writeByte(1);
            reply.writeByte(1);
            reply.writeShort(0);
            reply.writeByte(LEVEL);
            reply.writeShort(0);
            reply.writeShort(0);
            reply.writeBoolean(nation.published.contains((short) mission.mission.id));
            reply.writeBoolean(false);
            Missions.writeMission(reply, mission.mission, 0);
        }
        return reply.bytes();
    }

    /** Where the answers to a country command go: a command line to a character's client, or a refusal shown to him. */
    interface Lines {
        void tell(Hero hero, String line);
    }

    /**
     * A country command of the character (the chat line's words): false when it is none. Each is
     * answered to the character with its xalter_* line, or refused with the text shown to him; the
     * members it changes are told too.
     */
    boolean command(Hero hero, String[] words, Lines lines) {
        String refusal;
        switch (words[0]) {
            case "xcountry_create":
                refusal = create(hero, words, lines);
                break;
            case "xcountry_join":
                refusal = join(hero, words, lines);
                break;
            case "xcountry_accept":
            case "xcountry_refuse":
                refusal = answerApplicants(hero, words, lines);
                break;
            case "xcountry_add_rank":
            case "xcountry_remove_rank":
                refusal = promote(hero, words, lines);
                break;
            case "xcountry_kick":
                refusal = kick(hero, words, lines);
                break;
            case "xcountry_throne":
                refusal = throne(hero, lines);
                break;
            case "xcountry_leave":
                refusal = leave(hero, lines);
                break;
            case "xcountry_modify":
                refusal = modify(hero, words, lines);
                break;
            case "xcountry_rename":
                refusal = rename(hero, words, lines);
                break;
            case "xcountry_building_create":
            case "xcountry_building_upgrade":
                refusal = build(hero, words, lines);
                break;
            case "xcountry_building_remove":
                refusal = remove(hero, words, lines);
                break;
            case "xcountry_age_upgrade":
                refusal = age(hero, lines);
                break;
            case "xcontribute":
                refusal = contribute(hero, words, lines);
                break;
            case "xcountry_add_mission":
            case "xcountry_delete_mission":
                refusal = mission(hero, words, lines);
                break;
            default:
                return false;
        }
        if (refusal != null) {
            lines.tell(hero, refusal);
        }
        return true;
    }

    /** xcountry_create NAME: founded with the character as king, the palace in slot 0. */
    private String create(Hero hero, String[] words, Lines lines) {
        String name = words.length > 1 ? words[1] : "";
        if (name.length() < 2 || name.length() > 6 || Pattern.matches("[0-9]*", name)) {
            return "That name cannot be a country's.";
        }
        if (rank(hero) >= MEMBER) {
            return "You are already in a country.";
        }
        if (hero.level < LEVEL) {
            return "Your level is too low.";
        }
        for (Nation nation : nations) {
            if (nation.name.equals(name)) {
                return "That country exists already.";
            }
        }
        String refusal = Characters.pay(hero, 0, FOUNDING_COST);
        if (refusal != null) {
            return refusal;
        }
        Nation nation = new Nation(nextId++, name);
        nation.wood = FOUNDING_STOCK;
        nation.iron = FOUNDING_STOCK;
        nation.rock = FOUNDING_STOCK;
        admit(hero, nation, KING);
        nation.buildings.put(0, new Building(PALACE, (byte) 1));
        nations.add(nation);
        lines.tell(hero, "xalter_create_country " + nation.id + " " + name + " " + FOUNDING_COST);
        return null;
    }

    /** xcountry_join ID: the character applies (rank 1); the country's officers accept or refuse. */
    private String join(Hero hero, String[] words, Lines lines) {
        Nation nation = nation(GatewaySession.number(words.length > 1 ? words[1] : ""));
        if (nation == null) {
            return "No such country.";
        }
        Nation old = of(hero);
        if (old != null && (old == nation || rank(hero) != APPLICANT)) {
            return "You are already in a country.";
        }
        if (hero.level < LEVEL) {
            return "Your level is too low.";
        }
        admit(hero, nation, APPLICANT);
        lines.tell(hero, "xalter_join_country " + nation.id + " " + nation.name + " " + APPLICANT);
        return null;
    }

    /** xcountry_accept|refuse ID,ID,...: officers (rank 11 and up) answer their applicants. */
    private String answerApplicants(Hero hero, String[] words, Lines lines) {
        Nation nation = of(hero);
        if (nation == null || rank(hero) < 11) {
            return "Your rank does not allow that.";
        }
        boolean accept = "xcountry_accept".equals(words[0]);
        StringBuilder done = new StringBuilder();
        for (String id : (words.length > 1 ? words[1] : "").split(",")) {
            Member member = nation.members.get(GatewaySession.number(id));
            if (member == null || member.rank != APPLICANT) {
                continue;
            }
            if (accept) {
                member.rank = MEMBER;
                lines.tell(member.hero, "xalter_join_country " + nation.id + " " + nation.name + " " + MEMBER);
            } else {
                dismiss(member.hero);
                lines.tell(member.hero, "xreset_country");
            }
            done.append(done.length() == 0 ? "" : ",").append(member.hero.id);
        }
        if (done.length() == 0) {
            return "No such applicant.";
        }
        lines.tell(hero, (accept ? "xalter_accept_join " : "xalter_refuse_join ") + done);
        return null;
    }

    /**
     * xcountry_add_rank ID RANK and xcountry_remove_rank ID (back to member): the rules of
     * UseItemClickListener and ActionValidateListener.
     */
    private String promote(Hero hero, String[] words, Lines lines) {
        Nation nation = of(hero);
        Member member = nation == null || words.length < 2 ? null : nation.members.get(GatewaySession.number(words[1]));
        if (member == null || member.rank < MEMBER) {
            return "That player is not a member of your country.";
        }
        byte own = rank(hero);
        byte rank = "xcountry_remove_rank".equals(words[0]) ? MEMBER : (byte) GatewaySession.number(words.length > 2 ? words[2] : "");
        if (member.rank == rank) {
            return "That member has that rank already.";
        }
        if (own < 11 || member.rank == KING || member.hero == hero) {
            return "Your rank does not allow that.";
        }
        int office = "xcountry_remove_rank".equals(words[0]) ? member.rank : rank;
        if (office == REGENT && own != KING) {
            return "Only the king can do that.";
        }
        if (office >= 31 && own != KING && own != REGENT) {
            return "Your rank does not allow that.";
        }
        if (office >= 11 && own != KING && own != REGENT && !(own >= 31 && own <= 34 && own % 10 == office % 10)) {
            return "Your rank does not allow that.";
        }
        if (rank != MEMBER && rank != 3 && !(rank >= 11 && rank <= 14) && !(rank >= 21 && rank <= 24)
                && !(rank >= 31 && rank <= 34) && rank != REGENT) {
            return "No such rank.";
        }
        if (rank == 3 && (member.hero.level < 35 || System.currentTimeMillis() - member.joined < SOLDIER_DAYS * 86400000L)) {
            return "Soldiers cannot get this title.";
        }
        member.rank = rank;
        lines.tell(hero, "xalter_member_rank " + member.hero.id + " " + rank);
        lines.tell(member.hero, "xalter_join_country " + nation.id + " " + nation.name + " " + rank);
        return null;
    }

    /** xcountry_kick ID: by the king or regent (UnequipClickListener); never the king. */
    private String kick(Hero hero, String[] words, Lines lines) {
        Nation nation = of(hero);
        Member member = nation == null || words.length < 2 ? null : nation.members.get(GatewaySession.number(words[1]));
        if (member == null || member.rank < MEMBER) {
            return "That player is not a member of your country.";
        }
        byte own = rank(hero);
        if (member.rank == KING || own != KING && own != REGENT || member.rank == REGENT && own != KING) {
            return "Your rank does not allow that.";
        }
        dismiss(member.hero);
        lines.tell(hero, "xalter_country_kick " + member.hero.id);
        lines.tell(member.hero, "xreset_country");
        return null;
    }

    /** xcountry_throne: the king passes the throne to the highest member, who becomes king. */
    private String throne(Hero hero, Lines lines) {
        Nation nation = of(hero);
        if (nation == null || rank(hero) != KING) {
            return "Only the king can do that.";
        }
        Member heir = null;
        for (Member member : nation.members.values()) {
            if (member.hero != hero && member.rank >= MEMBER && (heir == null || member.rank > heir.rank
                    || member.rank == heir.rank && member.contribution > heir.contribution)) {
                heir = member;
            }
        }
        if (heir == null) {
            return "There is no member to take the throne.";
        }
        nation.members.get(hero.id).rank = MEMBER;
        heir.rank = KING;
        lines.tell(hero, "xalter_success_throne " + heir.hero.id);
        lines.tell(heir.hero, "xalter_success_throne " + heir.hero.id);
        return null;
    }

    /** xcountry_leave: members leave; the king must pass the throne first (RequestSendListener). */
    private String leave(Hero hero, Lines lines) {
        Nation nation = of(hero);
        if (nation == null || rank(hero) < MEMBER) {
            return "You are in no country.";
        }
        if (rank(hero) == KING) {
            return "The king cannot leave.";
        }
        dismiss(hero);
        lines.tell(hero, "xreset_country");
        return null;
    }

    /**
     * xcountry_modify taxrate N (0-200 in tens), enterfee GOLD 0 BONES (0-100 and 0-100000), by
     * the king or regent; msg TEXT (the notice, 2-70 characters), from rank 31.
     */
    private String modify(Hero hero, String[] words, Lines lines) {
        Nation nation = of(hero);
        byte own = rank(hero);
        if (nation == null || own < MEMBER || words.length < 3) {
            return "You are in no country.";
        }
        switch (words[1]) {
            case "taxrate": {
                int rate = GatewaySession.number(words[2]);
                if (own != KING && own != REGENT) {
                    return "Your rank does not allow that.";
                }
                if (rate < 0 || rate > 200 || rate % 10 != 0) {
                    return "That tax rate is not allowed.";
                }
                nation.taxRate = (short) rate;
                lines.tell(hero, "xalter_success_modify taxrate " + rate);
                return null;
            }
            case "enterfee": {
                int gold = GatewaySession.number(words[2]);
                int bones = GatewaySession.number(words.length > 4 ? words[4] : "");
                if (own != KING && own != REGENT) {
                    return "Your rank does not allow that.";
                }
                if (gold < 0 || gold > 100 || bones < 0 || bones > 100000) {
                    return "That entry fee is not allowed.";
                }
                nation.feeGold = gold;
                nation.feeBones = bones;
                lines.tell(hero, "xalter_success_modify enterfee " + gold + " " + bones);
                return null;
            }
            case "msg": {
                String text = words[2];
                if (own < 31) {
                    return "Your rank does not allow that.";
                }
                if (text.length() < 2 || text.length() > 70) {
                    return "That notice is too short or too long.";
                }
                nation.notice = text;
                lines.tell(hero, "xalter_success_modify msg " + text);
                return null;
            }
            default:
                return "No such setting.";
        }
    }

    /** xcountry_rename NAME: by the king or regent, using up a rename token from the bag. */
    private String rename(Hero hero, String[] words, Lines lines) {
        Nation nation = of(hero);
        byte own = rank(hero);
        String name = words.length > 1 ? words[1] : "";
        if (nation == null || own != KING && own != REGENT) {
            return "Your rank does not allow that.";
        }
        if (name.length() < 2 || name.length() > 6 || Pattern.matches("[0-9]*", name)) {
            return "That name cannot be a country's.";
        }
        if (Characters.remove(hero, RENAME_TOKEN, 1) != null) {
            return "You need a rename token.";
        }
        nation.name = name;
        lines.tell(hero, "xalter_success_rename " + name);
        for (Member member : nation.members.values()) {
            if (member.hero != hero) {
                lines.tell(member.hero, "xalter_join_country " + nation.id + " " + name + " " + member.rank);
            }
        }
        return null;
    }

    /**
     * xcountry_building_create SLOT KIND MODE and xcountry_building_upgrade SLOT MODE: by the king
     * or regent, paid from the stock; a quicker mode (1, 2, 3) costs 1.5, 2 or 3 times as much
     * (AttackClickListener) and takes a half, a quarter or an eighth of the time.
     */
    private String build(Hero hero, String[] words, Lines lines) {
        Nation nation = of(hero);
        byte own = rank(hero);
        if (nation == null || own != KING && own != REGENT) {
            return "Your rank does not allow that.";
        }
        nation.finish();
        boolean create = "xcountry_building_create".equals(words[0]);
        int slot = GatewaySession.number(words.length > 1 ? words[1] : "");
        int mode = Math.max(0, GatewaySession.number(words.length > (create ? 3 : 2) ? words[create ? 3 : 2] : "0"));
        Building building = nation.buildings.get(slot);
        byte kind;
        int level;
        if (create) {
            kind = (byte) GatewaySession.number(words.length > 2 ? words[2] : "");
            level = 1;
            if (slot < 0 || slot >= nation.slots() || building != null) {
                return "That slot is not free.";
            }
            if (java.util.Arrays.binarySearch(BUILDINGS, kind) < 0) {
                return "No such building.";
            }
        } else {
            if (building == null) {
                return "There is no building there.";
            }
            if (building.doneAt != 0) {
                return "That building is being built.";
            }
            if (building.level >= MAX_BUILDING_LEVEL) {
                return "That building is at its highest level.";
            }
            kind = building.kind;
            level = building.level + 1;
        }
        int gold = buildingGold(level) * times(mode) / 2;
        int stock = buildingStock(level) * times(mode) / 2;
        if (nation.gold < gold) {
            return "The country has too little money.";
        }
        if (nation.wood < stock || nation.iron < stock || nation.rock < stock) {
            return "The country has too few resources.";
        }
        nation.gold -= gold;
        nation.wood -= stock;
        nation.iron -= stock;
        nation.rock -= stock;
        if (create) {
            building = new Building(kind, (byte) 0);
            nation.buildings.put(slot, building);
        }
        building.doneAt = System.currentTimeMillis() + 1000L * (buildingSeconds(level) >> Math.min(mode, 3));
        lines.tell(hero, "xalter_create_building " + kind + " " + gold + " 0 0 " + stock + " " + stock + " " + stock + " 0");
        return null;
    }

    /** The cost of a mode, in halves: 2 (normal), 3, 4 and 6. */
    private static int times(int mode) {
        return mode == 1 ? 3 : mode == 2 ? 4 : mode == 3 ? 6 : 2;
    }

    /** xcountry_building_remove SLOT: by the king or regent (rank 42 and up); not the palace. */
    private String remove(Hero hero, String[] words, Lines lines) {
        Nation nation = of(hero);
        if (nation == null || rank(hero) < REGENT) {
            return "Your rank does not allow that.";
        }
        int slot = GatewaySession.number(words.length > 1 ? words[1] : "");
        Building building = nation.buildings.get(slot);
        if (building == null) {
            return "There is no building there.";
        }
        if (building.kind == PALACE) {
            return "The palace cannot be removed.";
        }
        nation.buildings.remove(slot);
        lines.tell(hero, "xalter_remove_building " + building.kind);
        return null;
    }

    /** xcountry_age_upgrade: the next age, paid from the stock, once building 52 is high enough. */
    private String age(Hero hero, Lines lines) {
        Nation nation = of(hero);
        if (nation == null || rank(hero) != KING && rank(hero) != REGENT) {
            return "Your rank does not allow that.";
        }
        nation.finish();
        if (nation.age >= LAST_AGE) {
            return "The country is in its last age.";
        }
        int next = nation.age + 1;
        int cost = ageCost(next);
        if (nation.wood < cost || nation.iron < cost || nation.rock < cost || nation.gold < 10 * cost) {
            return "The country has too few resources.";
        }
        if (nation.prosperity < 10 * cost) {
            return "The country is not prosperous enough.";
        }
        if (nation.level(52) < next) {
            return "A building is not high enough.";
        }
        nation.wood -= cost;
        nation.iron -= cost;
        nation.rock -= cost;
        nation.gold -= 10 * cost;
        nation.age++;
        lines.tell(hero, "xalter_age_upgrade");
        return null;
    }

    /**
     * xcontribute WHAT AMOUNT: money (money1-3) or resources (wood, iron, rock, missionitem) from
     * the character into the country's stock; the member's contribution grows as the client
     * counts it (bones by the ten thousand).
     */
    private String contribute(Hero hero, String[] words, Lines lines) {
        Nation nation = of(hero);
        if (nation == null || rank(hero) < MEMBER) {
            return "You are in no country.";
        }
        String what = words.length > 1 ? words[1] : "";
        int amount = GatewaySession.number(words.length > 2 ? words[2] : "");
        if (amount <= 0) {
            return "Give at least one.";
        }
        int resource = java.util.Arrays.asList(RESOURCES).indexOf(what);
        if (what.matches("money[123]")) {
            int currency = what.charAt(5) - '1';
            String refusal = Characters.pay(hero, currency, amount);
            if (refusal != null) {
                return refusal;
            }
            if (currency == 0) {
                nation.gold += amount;
            } else if (currency == 1) {
                nation.silver += amount;
            } else {
                nation.bones += amount;
            }
            nation.members.get(hero.id).contribution += currency == 2 ? amount / 10000 : amount;
        } else if (resource >= 0) {
            if (Characters.remove(hero, RESOURCE_ITEMS[resource], amount) != null) {
                return "You do not have that many.";
            }
            if (resource == 0) {
                nation.wood += amount;
            } else if (resource == 1) {
                nation.iron += amount;
            } else if (resource == 2) {
                nation.rock += amount;
            }
            nation.members.get(hero.id).contribution += amount;
        } else {
            return "That cannot be given.";
        }
        nation.prosperity += amount / 10;
        lines.tell(hero, "xalter_success_contribute " + what + " " + amount);
        return null;
    }

    /** xcountry_add_mission ID and xcountry_delete_mission ID: by the king or regent, publishing paid from the stock. */
    private String mission(Hero hero, String[] words, Lines lines) {
        Nation nation = of(hero);
        if (nation == null || rank(hero) != KING && rank(hero) != REGENT) {
            return "Your rank does not allow that.";
        }
        short id = (short) GatewaySession.number(words.length > 1 ? words[1] : "");
        Mission mission = null;
        for (Mission each : MISSIONS) {
            mission = each.mission.id == id ? each : mission;
        }
        if (mission == null) {
            return "No such mission.";
        }
        if ("xcountry_delete_mission".equals(words[0])) {
            if (!nation.published.remove(id)) {
                return "That mission is not published.";
            }
            lines.tell(hero, "xalter_country_mission " + id + " 0");
            return null;
        }
        if (nation.published.contains(id)) {
            return "That mission is published already.";
        }
        if (nation.wood < mission.wood || nation.iron < mission.iron || nation.rock < mission.rock) {
            return "The country has too few resources.";
        }
        nation.wood -= mission.wood;
        nation.iron -= mission.iron;
        nation.rock -= mission.rock;
        nation.published.add(id);
        lines.tell(hero, "xalter_country_mission " + id + " 1");
        return null;
    }
}
