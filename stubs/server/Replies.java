// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the replies, each written in the field order of the client's parser for its id.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.StubWorld.Account;
import server.StubWorld.Hero;

/**
 * Builds each reply from the stand-in's state. The first byte of a reply is its id; a TCP reply
 * is sent in a frame (GameServerStub.send), an HTTP reply is the body as it is.
 */
final class Replies {
    /** Blocks of the map reply (13) that the stand-in writes; the client asks for them in b. */
    static final int MAP_BLOCKS = 2 | 4 | 8 | 16 | 32 | 64 | 256 | 512 | 2048 | 8192 | 16384 | 32768 | 65536 | 131072 | 2097152 | 33554432;

    /** Looks of each job, as CharacterCreateView.getLayoutConfig gives them for its preview. */
    static final String[] JOB_LOOKS = {
        "0,0,0,30,26,30,30,30,30,0,12,0,17,865,3,0,17",
        "0,0,0,13,5,13,13,13,13,0,3,0,0,995,3,0,48",
        "0,0,0,37,37,37,37,37,37,0,10,0,0,1029,3,0,80",
    };

    private Replies() {
    }

    /** A reply under construction: the id byte, then what the builder writes. */
    static final class Reply extends DataOutputStream {
        Reply(int id) throws IOException {
            super(new ByteArrayOutputStream());
            writeByte(id);
        }

        byte[] bytes() {
            return ((ByteArrayOutputStream) out).toByteArray();
        }
    }

    /**
     * HTTP r=2 (after the login), read by GameView.handleServerList: a count, then per server its name and tag (GBK
     * bytes as hex, which the client decodes) and its hosts.
     */
    static byte[] serverList(String name, String host) throws IOException {
        Reply reply = new Reply(1);
        reply.writeByte(1);
        reply.writeUTF(hex(name.getBytes(Charset.forName("GBK"))));
        reply.writeUTF(hex("".getBytes(Charset.forName("GBK"))));
        reply.writeByte(1);
        reply.writeUTF(host);
        return reply.bytes();
    }

    /**
     * HTTP r=1 (the update check), read by GameView.handleVersionReply: resource URL, patch versions, APK URL, client
     * version and build. Nothing is pending unless a setting publishes a resource version or a client (published).
     */
    static byte[] version(String base) throws IOException {
        Reply reply = new Reply(2);
        reply.writeUTF(base + "/res");
        reply.writeUTF(resVersion() > 0 ? String.valueOf(resVersion()) : "");
        reply.writeUTF(base + "/apk");
        reply.writeInt(apkVersion());
        reply.writeInt(apkVersion());
        return reply.bytes();
    }

    /** The resource version that the setting stub.resVersion publishes; 0, none. */
    static int resVersion() {
        return Integer.getInteger("stub.resVersion", 0);
    }

    /** The client version that the setting stub.apkVersion ("major.minor") publishes, packed as the client packs it. */
    static int apkVersion() {
        String[] parts = System.getProperty("stub.apkVersion", "0.0").split("\\.");
        return Integer.parseInt(parts[0]) << 16 | Integer.parseInt(parts[1]);
    }

    /**
     * The file at the path that the version reply names, while published, as GameProtocol.downloadZip and downloadApk
     * ask for it: the resource patch res/N.zip, whose music tracks the client unpacks into its storage, or the client
     * apk/mx_A_B_channel.apk; null for any other.
     */
    static byte[] published(String path) throws IOException {
        Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        if (resVersion() > 0 && path.equals("/res/" + resVersion() + ".zip")) {
            String[] tracks = {"bg_title", "bg_city", "bg_wild", "bg_farm", "bg_battle"};
            for (int i = 0; i < tracks.length; i++) {
                files.put("music/" + tracks[i], track(200 + 100 * i));
            }
        } else if (apkVersion() > 0 && path.startsWith("/apk/mx_" + (apkVersion() >> 16) + "_" + (apkVersion() & 0xffff) + "_")
                && path.endsWith(".apk")) {
            files.put("version.txt", System.getProperty("stub.apkVersion").getBytes(StandardCharsets.UTF_8));
        } else {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // stored as they are, so that the download has a size to show its progress by
            zip.setLevel(Deflater.NO_COMPRESSION);
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                zip.putNextEntry(new ZipEntry(file.getKey()));
                zip.write(file.getValue());
            }
        }
        return bytes.toByteArray();
    }

    /** A placeholder track: two seconds of a square wave at the pitch, as a WAV file (8 kHz, 8 bits, mono). */
    private static byte[] track(int hertz) {
        int samples = 16000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (i * hertz * 2 / 8000 % 2 == 0 ? 96 : 160));
        }
        return wav.array();
    }

    /** HTTP r=4, read by GameView.handleRegisterReply: a status, and a text when it failed. */
    static byte[] register(boolean done) throws IOException {
        return done ? status(4) : failure(4, "That account name is taken or blank.");
    }

    /** A status of 0 alone: the part that the replies to 4, 65 and others start with. */
    static byte[] status(int id) throws IOException {
        Reply reply = new Reply(id);
        reply.writeShort(0);
        return reply.bytes();
    }

    /** A negative status and its text, as every status-first parser reads a refusal. */
    static byte[] failure(int id, String text) throws IOException {
        Reply reply = new Reply(id);
        reply.writeShort(-1);
        reply.writeUTF(text);
        return reply.bytes();
    }

    /**
     * 59, read by GameProtocol.parseSyncResponse: the number of regions, then name, host and tag
     * of each. The stand-in is the one region.
     */
    static byte[] regionList(String name, String host) throws IOException {
        Reply reply = new Reply(59);
        reply.writeByte(1);
        reply.writeUTF(name);
        reply.writeUTF(host);
        reply.writeUTF("");
        return reply.bytes();
    }

    /** 59 refused: a negative count, then the text shown on the login screen. */
    static byte[] regionRefused(String text) throws IOException {
        Reply reply = new Reply(59);
        reply.writeByte(-1);
        reply.writeUTF(text);
        return reply.bytes();
    }

    /**
     * 60, read by GameProtocol.parseLoginResponse: uid, key, status text, two result bytes, the
     * character list, a flag byte, the sequence the client echoes as s, no extra pair, banner,
     * server address, no cached pairs, the level limit, the config block and the reward table.
     * The level limit and the config values are the client's own defaults (ParseUtil).
     */
    static byte[] login(Account account, List<Hero> heroes, String address) throws IOException {
        Reply reply = new Reply(60);
        reply.writeShort(0);
        reply.writeUTF(account.uid);
        reply.writeUTF(account.key);
        reply.writeUTF("");
        reply.writeByte(0);
        reply.writeByte(0);
        writeHeroList(reply, heroes);
        reply.writeByte(0);
        reply.writeInt(account.sequence);
        reply.writeByte(0);
        reply.writeUTF("");
        reply.writeUTF(address);
        reply.writeByte(0);
        reply.writeByte(30);
        reply.writeByte(0);
        reply.writeInt(10);
        reply.writeInt(10);
        reply.writeInt(99);
        reply.writeInt(99);
        reply.writeByte(0);
        return reply.bytes();
    }

    /**
     * The character list again, read by GameProtocol.parseFriendResponse: a status, the banner
     * and the list. Answers the zone login (54) and the deletion of a character (64).
     */
    static byte[] heroes(int id, List<Hero> heroes) throws IOException {
        Reply reply = new Reply(id);
        reply.writeShort(0);
        reply.writeUTF("");
        writeHeroList(reply, heroes);
        return reply.bytes();
    }

    /**
     * 63, the created character, read by GameProtocol.parseObjectInto: a status and its card as
     * the character list gives it, without title and label.
     */
    static byte[] hero(Hero hero) throws IOException {
        Reply reply = new Reply(63);
        reply.writeShort(0);
        writeCard(reply, hero);
        return reply.bytes();
    }

    /**
     * 15, read by GameProtocol.parseGameState: a status, the commands that the batch gave back
     * (12-byte packets), the templates of the items given into the bag, the skills learnt as the
     * skill shop's list offers them next, the skill infos (none), the pet when the batch changed
     * it, and no records.
     */
    static byte[] sync(Batch batch) throws IOException {
        Reply reply = new Reply(15);
        reply.writeShort(0);
        reply.writeShort(batch.givenBack.size());
        for (byte[] packet : batch.givenBack) {
            reply.write(packet);
        }
        reply.writeByte(batch.given.size());
        for (Items.Template template : batch.given) {
            Characters.writeItem(reply, new StubWorld.Item(template, 1), 0);
        }
        reply.writeByte(batch.taught.size());
        for (Items.SkillTemplate skill : batch.taught) {
            Characters.writeOffer(reply, batch.hero, skill);
        }
        reply.writeByte(0);
        Characters.writePet(reply, batch.petChanged ? batch.hero.pet : null);
        reply.writeByte(0);
        return reply.bytes();
    }

    /**
     * 13, the map state, read by GameProtocol.applyServerSync: the revision of the map's command
     * log that the client's polls go on from, server time, map id, last key, three element points
     * and the flags of the blocks that follow, each in the order of its bit. Only blocks the client
     * asked for in b are written. npc is the NPC query of block 16384.
     */
    static byte[] mapState(int asked, Hero hero, List<Hero> here, int revision, String npc) throws IOException {
        int blocks = asked & MAP_BLOCKS;
        // The names (512) come with the units (256), so that the map shows them at once (the
        // client asks for them next, with the monster groups); the map's NPCs (8192) come with
        // the map (2048): nothing in the client asks for them after.
        if ((blocks & 256) != 0) {
            blocks |= 512;
        }
        if ((blocks & 2048) != 0) {
            blocks |= 8192;
        }
        // on a farm, its owner and buildings (33554432) come with the map
        if ((blocks & 2048) != 0 && hero.map == Places.FARM_MAP) {
            blocks |= 33554432;
        }
        Reply reply = new Reply(13);
        reply.writeInt(revision);
        reply.writeLong(System.currentTimeMillis());
        reply.writeInt(hero.map);
        reply.writeInt(0);
        for (int money : hero.money) {
            reply.writeInt(money);
        }
        reply.writeInt(blocks);
        if ((blocks & 2) != 0) {
            writeHeroState(reply, hero);
        }
        if ((blocks & 4) != 0) {
            reply.write(hero.missionFlags);
        }
        if ((blocks & 8) != 0) {
            Missions.writeLog(reply, hero);
        }
        if ((blocks & 16) != 0) {
            Characters.writeItems(reply, hero);
        }
        if ((blocks & 32) != 0) {
            Characters.writeSkills(reply, hero);
        }
        if ((blocks & 64) != 0) {
            Characters.writeFormations(reply, hero);
        }
        if ((blocks & 256) != 0) {
            reply.writeShort(here.size());
            for (Hero unit : here) {
                writeUnit(reply, unit, true, false);
                Characters.writePetLook(reply, unit.pet);
            }
        }
        if ((blocks & 512) != 0) {
            reply.writeShort(here.size());
            for (Hero unit : here) {
                writeUnit(reply, unit, false, true);
            }
        }
        if ((blocks & 2048) != 0) {
            MapPlay.writeMap(reply, hero.map);
        }
        if ((blocks & 8192) != 0) {
            MapPlay.writeNpcs(reply, hero.map);
        }
        if ((blocks & 16384) != 0) {
            MapPlay.writeNpcData(reply, hero, npc);
        }
        if ((blocks & 32768) != 0) {
            // no map slots, no name for them
            reply.writeByte(0);
            reply.writeUTF("");
        }
        if ((blocks & 65536) != 0) {
            Battles.writeGroups(reply, hero.map);
        }
        if ((blocks & 131072) != 0) {
            Battles.writeMonsters(reply, hero.map);
            Characters.writeSkillRecords(reply);
            // no names
            reply.writeByte(0);
        }
        if ((blocks & 2097152) != 0) {
            Missions.writeNotices(reply);
        }
        if ((blocks & 33554432) != 0) {
            if (hero.map == Places.FARM_MAP && hero.visiting != null) {
                Farm.writeObjects(reply, hero.visiting);
            } else {
                // no map objects
                reply.writeByte(0);
            }
        }
        return reply.bytes();
    }

    /**
     * 18, the answer to leaving (r=18), read by GameProtocol.parseResetResponse: a status and the
     * text the login screen shows next; none here.
     */
    static byte[] left() throws IOException {
        Reply reply = new Reply(18);
        reply.writeShort(0);
        reply.writeUTF("");
        return reply.bytes();
    }

    /** GameProtocol.readEntityVector: a count, then one card per character. */
    private static void writeHeroList(DataOutputStream out, List<Hero> heroes) throws IOException {
        out.writeByte(heroes.size());
        for (Hero hero : heroes) {
            writeCard(out, hero);
            // title and label: the map's name and the country's (PageGridView's Map and Country; none, the client's default)
            out.writeUTF(Places.place(hero.map).name);
            out.writeUTF(hero.membership == null ? "" : hero.membership.nation.name);
        }
    }

    /** One character's card: id, name, icon, looks, hp, spec, camp and look bytes, level. */
    private static void writeCard(DataOutputStream out, Hero hero) throws IOException {
        out.writeInt(hero.id);
        out.writeUTF(hero.name);
        // icon
        out.writeInt(0);
        out.writeUTF(looks(hero));
        // hp: above 10000 it names a sprite instead of the looks (a mirror's), spec, and how long it lasts
        writeMirror(out, hero);
        writeLooks(out, hero);
        out.writeByte(hero.level);
    }

    /**
     * Unit.read with read flag 1 (placed: where it stands), 2 (named) or both, the forms the map
     * reply and the poll carry for the characters on the map.
     */
    static void writeUnit(DataOutputStream out, Hero hero, boolean placed, boolean named) throws IOException {
        out.writeInt(hero.id);
        if (placed) {
            // server id: -1, in no group
            out.writeInt(-1);
            out.writeByte(hero.gridX);
            out.writeByte(hero.gridY);
            out.writeShort(hero.pixelX);
            out.writeShort(hero.pixelY);
            // icon, a byte the client skips, status flags (the settings kept; 0: the client's default) and source id
            out.writeInt(0);
            out.writeByte(0);
            out.writeInt(hero.settings);
            out.writeInt(0);
        }
        writeLooks(out, hero);
        // rank, size kind (0: the client's fallback size) and refresh flag
        out.writeByte(0);
        out.writeByte(0);
        out.writeBoolean(false);
        out.writeUTF(looks(hero));
        // hp, spec and how long it lasts, dirty flag, the spouse's id and name (index and icon URL,
        // as xalter_marry sets them) and sound key
        writeMirror(out, hero);
        out.writeBoolean(false);
        out.writeInt(hero.spouse);
        out.writeUTF(hero.spouseName);
        out.writeUTF("");
        if (named) {
            out.writeUTF(hero.name);
            out.writeUTF("");
            out.writeByte(hero.level);
            // state as the client starts a unit; the country (tier), its name (label) and the rank there (grade)
            out.writeByte(1);
            out.writeInt(hero.membership == null ? -1 : hero.membership.nation.id);
            out.writeUTF(hero.membership == null ? "" : hero.membership.nation.name);
            out.writeByte(hero.membership == null ? 0 : hero.membership.rank);
        }
    }

    /**
     * The camp byte (gender in bit 7, job below it) and the two look bytes, which the client keeps
     * as moveSpeed (face) and attackRange (hair), as CharacterCreateView sets its preview.
     */
    private static void writeLooks(DataOutputStream out, Hero hero) throws IOException {
        out.writeByte(hero.gender << 7 | hero.job & 127);
        out.writeByte(hero.face);
        out.writeByte(hero.hair);
    }

    /** A mirror's look while it lasts (Characters.MIRROR_LOOK), no spec, and the seconds left. */
    private static void writeMirror(DataOutputStream out, Hero hero) throws IOException {
        int seconds = (int) Math.max(0, (hero.mirroredUntil - System.currentTimeMillis()) / 1000);
        out.writeInt(seconds > 0 ? Characters.MIRROR_LOOK : 0);
        out.writeUTF("");
        out.writeInt(seconds);
    }

    /**
     * The unit's stat string (Unit.parseStatString): the job's looks, with the hero's gender as its
     * second field (the unit's side, which the marriage proposal compares).
     */
    static String looks(Hero hero) {
        String looks = hero.job >= 1 && hero.job <= JOB_LOOKS.length ? JOB_LOOKS[hero.job - 1] : JOB_LOOKS[0];
        return "0," + hero.gender + looks.substring(looks.indexOf(',', 2));
    }

    /**
     * GameProtocol.readMapObject, the player's own record: id, six base attributes, hp and mp, no
     * attribute pairs, skill and free attribute points, revision, action points and their
     * maximum, money in the three currencies, cooldowns, counters, the four skill slots, formation
     * and timers (none), two skills and their timers (none), bag pages and store rows, state bits,
     * ticket, and the pet.
     */
    private static void writeHeroState(DataOutputStream out, Hero hero) throws IOException {
        out.writeInt(hero.id);
        for (short attribute : hero.attributes) {
            out.writeShort(attribute);
        }
        out.writeInt(hero.hp);
        out.writeShort(hero.mp);
        out.writeByte(0);
        out.writeShort(hero.skillPoints);
        out.writeShort(hero.statPoints);
        out.writeByte(0);
        // the experience toward the next level and the level's threshold (attributes 11 and 80)
        out.writeInt(hero.exp);
        out.writeInt(Characters.experienceToLevel(hero));
        for (int money : hero.money) {
            out.writeInt(money);
        }
        // cooldowns, action counter
        out.writeInt(0);
        out.writeShort(0);
        for (short skill : hero.skillSlots) {
            out.writeShort(skill);
        }
        // formation, stance, formation slot
        out.writeShort(0);
        out.writeByte(0);
        out.writeShort(0);
        // expiry count, bonus flags, coins, two positions, what was spent in the mall (the consumption rewards' count)
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(hero.coins);
        for (int i = 0; i < 2; i++) {
            out.writeInt(0);
        }
        out.writeInt(hero.spent);
        // the days logged in on, which the daily rewards page reads (Character.questCount)
        out.writeInt(hero.loginDays);
        // two skills with their levels and timers in minutes
        out.writeByte(0);
        out.writeInt(0);
        out.writeInt(0);
        out.writeByte(0);
        out.writeInt(0);
        out.writeInt(0);
        out.writeByte(hero.bagPages);
        out.writeByte(hero.storeRows);
        // state bits (2: the remote store bought), ticket id and name
        out.writeInt(hero.remoteStore ? 2 : 0);
        out.writeInt(0);
        out.writeUTF("");
        Characters.writePet(out, hero.pet);
    }

    static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02X", b & 0xff));
        }
        return text.toString();
    }

    static byte[] unhex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
