/*
 * Builds and animates layered sprites whose identity is a packed int key, with the kind in the
 * high 16 bits and the id in the low 16. load either copies a sprite with the same key already
 * held by a session character or cached unit, sharing its parsed tables, or parses bytes from
 * GameProtocol.loadSprite through readFrom. readFrom fills frame references and their boxes first,
 * then per-frame part lists via readSequence, then keyed animation scripts via readKeyed. The
 * factory methods load a base sprite, rewrite its frame references from caller-supplied ids, and
 * attach shadow, top and extra layers and aura icons. selectFrame and setData pick a script, tick
 * steps it and moves the offset, and drawFrame renders the current part list between its layers,
 * all gated by bits of one flags byte.
 */
package game.core;

import android.graphics.Bitmap;
import app.media.image.core.BitmapCache;
import app.media.image.core.CanvasDrawer;
import com.zendarel.game.resources.MainActivity;
import game.GameProtocol;
import game.Dimens;
import game.Character;
import game.Npc;
import game.ParseUtil;
import game.SoundManager;
import game.Unit;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Copies made by copy share boxes, sequences, sequenceKeys and keyedFrames with their source, so
 * changing one of those arrays changes every sprite loaded with the same key. Per-instance state
 * is the animation cursor, offsets, flags, layer links, icons and, for deep copies, frameRefs.
 */
public final class Sprite implements Cloneable {

    /**
     * One packed key per frame reference, at the same index as boxes and sequenceKeys; drawFrame
     * passes it to GameProtocol.loadFragment to get the bitmap. readFrom leaves an entry 0 when no
     * box bytes were found for that reference.
     */
    public int[] frameRefs;
    /**
     * Pairs used by the second branch of createRandom: the first element becomes kind23Id and the
     * second the layerKey.
     */
    private static int[][] lookupTable = {
        {1, 41}, {2, 73}, {3, 6291553}, {5, 10485921}, {12, 25166209}, {14, 29360577}, {19, 619}, 
        {7, 14680289}, {11, 23069025}, {16, 33554945}};
    /**
     * Packed kind 25 keys built by loadIcons; drawFrame steps through them once every two draws,
     * and entries whose bitmap failed to load stay 0.
     */
    public int[] iconIds;
    /**
     * Number of ticks to stay on the current script step, read as a signed byte; a value of 0 or
     * below advances on every tick.
     */
    private short frameDelay;
    /**
     * Sparkle state read by drawFrame: index 0 is the mode (1 means positions relative to the
     * part), index 1 the frame reference index that sparkles, then triples of phase, x and y
     * starting at index 2, grouped per box.
     */
    private short[] effectState;
    /**
     * Vertical lift in pixels taken from Dimens.shadowOffsets in createWithLevel; drawFrame
     * subtracts it from the body's y when lifting, otherwise adds it to the icon's y.
     */
    public int shadowOffset;
    /**
     * Counts draws that had icons; drawFrame divides it by 2 to choose the icon, so each icon
     * shows for two draws.
     */
    public int drawCounter;
    private static byte[] emptyBytes;
    /**
     * Index into sequences of the part list to draw, read as an unsigned script byte.
     */
    private short currentFrame;
    /**
     * Comma-separated rows that createRandom parses with Unit.parseStats and reads by column
     * position.
     */
    private static String[] dataTable;
    /**
     * The active script: byte 0 is the key findKeyed matches, byte 1 a second header byte, then
     * 4-byte steps of frame, delay, step x and step y starting at index 2.
     */
    private byte[] animData;
    /**
     * One flat array per frame with 11 shorts per part, in the order readSequence writes and
     * drawFrame reads them.
     */
    public short[][] sequences;
    /**
     * Remaining loops: -1 never counts down so the script repeats forever, a positive value counts
     * down at each wrap, and 0 stops tick from advancing.
     */
    private byte loopCount;
    /**
     * Added to the draw position; tick adds stepX and stepY to them on every tick, so scripts can
     * move the sprite.
     */
    public short offsetX, offsetY;
    /**
     * Packed kind and id; load compares it against existing sprites to find one to copy, and -1
     * marks a sprite created without a key.
     */
    public int key;
    /**
     * Byte key of each frame reference; readSequence resolves each part's key to its index in this
     * array by linear search.
     */
    public short[] sequenceKeys;
    /**
     * Drawn first among the layers, shifted 3 px toward the facing side.
     */
    public Sprite shadow;
    private short tickCounter;
    /**
     * One flat array per frame reference with 5 shorts per box: key, source x, source y, source
     * width and source height.
     */
    public short[][] boxes;
    /**
     * Bit 2 stops animation after the last loop, 4 is animated, 8 visible, 16 mirrored, 32 opaque
     * and 64 persistent.
     */
    private byte flags;
    private short stepY;
    private short stepX;
    /**
     * All scripts read by readKeyed; selectFrame picks one by comparing its first byte with the
     * requested key.
     */
    private byte[][] keyedFrames;
    /**
     * Byte index of the current step in animData; 2 is the first step and each step adds 4.
     */
    public short animPos;
    /**
     * Drawn after the body parts with the same mirroring; tick and selectFrame are forwarded to
     * it.
     */
    public Sprite topLayer;
    /**
     * Drawn after the shadow and before the body parts; tick and selectFrame are forwarded to it.
     */
    public Sprite extraLayer;

    /**
     * Starts with no tables, key -1, endless looping and only the visible and animated bits set,
     * so the ready, mirrored, opaque and persistent bits are clear.
     */
    public Sprite() {
        this.shadowOffset = 0;
        this.drawCounter = 0;
        this.iconIds = null;
        this.sequences = null;
        this.boxes = null;
        this.sequenceKeys = null;
        this.stepX = (short)0;
        this.stepY = (short)0;
        this.loopCount = (byte)-1;
        this.key = -1;
        this.shadow = null;
        this.shadowOffset = 0;
        this.topLayer = null;
        this.extraLayer = null;
        this.setVisible(true);
        this.setAnimated(true);
    }
    
    /**
     * Same defaults as the no-argument constructor but records the key, which load later uses to
     * find this sprite and copy it.
     */
    public Sprite(int key) {
        this.shadowOffset = 0;
        this.drawCounter = 0;
        this.iconIds = null;
        this.sequences = null;
        this.boxes = null;
        this.sequenceKeys = null;
        this.stepX = (short)0;
        this.stepY = (short)0;
        this.loopCount = (byte)-1;
        this.key = -1;
        this.shadow = null;
        this.shadowOffset = 0;
        this.topLayer = null;
        this.extraLayer = null;
        this.key = key;
        this.setVisible(true);
        this.setAnimated(true);
    }

    /**
     * Reads one frame's part list: an unsigned count byte, then for each part a sequence key, a
     * box key and nine shorts. The sequence key becomes an index into sequenceKeys (-1 when
     * absent) and the box key becomes an offset into boxes at that index. Any read failure is
     * swallowed and leaves sequences[seqIndex] null, which drawFrame treats as nothing to draw.
     */
    private void readSequence(DataInputStream in, int seqIndex) {
        try {
            int count = ParseUtil.byteToUnsigned(in.readByte());
            // Eleven shorts per part: resolved index, box offset and the nine fields read below; a
            // count of 0 yields an empty list.
            short[] data = new short[count * 11];
            int pos = 0;

            for(int entry = 0; entry < count; ++entry) {
                short seqKey = in.readShort();
                int found = -1;
                if (this.sequenceKeys != null) {
                    for(int i = 0; i < this.sequenceKeys.length; ++i) {
                        if (this.sequenceKeys[i] == seqKey) {
                            found = i;
                            break;
                        }
                    }
                }

                // The index is stored even when -1, and drawFrame skips any part whose index is
                // outside boxes.
                short seq = (short)found;
                data[pos++] = seq;
                short boxKey = in.readShort();
                // Negative results are codes rather than offsets: -2 when no boxes were read, -3
                // when the index has no box array, and -1 when a multi-box array has no matching
                // key. drawFrame masks the offset with 0xffff, so -3 becomes 65533, fails its
                // bounds check and the part is skipped.
                if (seq >= 0) {
                    int boxOffset;
                    if (this.boxes == null) {
                        boxOffset = -2;
                    } else if (seq >= 0 && seq < this.boxes.length) {
                        short[] box = this.boxes[seq];
                        if (box == null) {
                            boxOffset = -3;
                        } else {
                            int length = box.length;
                            if (length != 5) {
                                boxOffset = -1;

                                // Keys sit at every fifth short, so with 15 shorts (three boxes) a
                                // key matching box[10] gives offset 10.
                                for(int offset = 0; offset < length; offset += 5) {
                                    if (box[offset] == boxKey) {
                                        boxOffset = offset;
                                        break;
                                    }
                                }
                            } else {
                                // A single-box array is used whatever key the part asks for.
                                boxOffset = 0;
                            }
                        }
                    } else {
                        boxOffset = -3;
                    }

                    data[pos++] = (short)boxOffset;
                } else {
                    // Unresolved sequence key, stored as the same -3 code as a missing box array.
                    data[pos++] = (short)-3;
                }

                // Fields are stored in the order drawFrame reads them: x, y, transform, angle,
                // alpha, shift x, shift y, width, height. Under halfScale only positions, shifts
                // and sizes are halved, and transform, angle and alpha keep their read values.
                // Integer division truncates toward zero, so 37 becomes 18 and -37 becomes -18.
                data[pos++] = in.readShort();
                if (Dimens.halfScale) {
                    data[pos - 1] = (short)(data[pos - 1] / 2);
                }

                data[pos++] = in.readShort();
                if (Dimens.halfScale) {
                    data[pos - 1] = (short)(data[pos - 1] / 2);
                }

                data[pos++] = in.readShort();
                data[pos++] = in.readShort();
                data[pos++] = in.readShort();
                data[pos++] = in.readShort();
                if (Dimens.halfScale) {
                    data[pos - 1] = (short)(data[pos - 1] / 2);
                }

                data[pos++] = in.readShort();
                if (Dimens.halfScale) {
                    data[pos - 1] = (short)(data[pos - 1] / 2);
                }

                data[pos++] = in.readShort();
                if (Dimens.halfScale) {
                    data[pos - 1] = (short)(data[pos - 1] / 2);
                }

                data[pos++] = in.readShort();
                if (Dimens.halfScale) {
                    data[pos - 1] = (short)(data[pos - 1] / 2);
                }
            }

            // readFrom sizes sequences before calling this, so the check only guards other
            // callers.
            if (seqIndex >= 0 && seqIndex < this.sequences.length) {
                this.sequences[seqIndex] = data;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reads an unsigned count byte and then 5 shorts per box into boxes[idx]; a count of 0 returns
     * early and leaves boxes[idx] null. Under halfScale every short except the key is halved, so
     * (7, 40, 20, 33, 64) becomes (7, 20, 10, 16, 32). Read failures are swallowed.
     */
    private final void readBoxes(DataInputStream in, int idx, int typeKey) {
        try {
            short count = (short)ParseUtil.byteToUnsigned(in.readByte());
            if (count <= 0) {
                return;
            }

            short[] data = new short[count * 5];
            for (int i = 0; i < data.length; i++) {
                data[i] = in.readShort();
                if (Dimens.halfScale && i % 5 != 0) {
                    data[i] = (short) (data[i] / 2);
                }
            }

            if (this.boxes != null && idx >= 0 && idx < this.boxes.length) {
                this.boxes[idx] = data;
            }
            return;
        } catch (Exception ignored) {
        }
    }

    /**
     * Makes data the active script and restarts it with endless looping; null returns false and
     * keeps the current script.
     */
    private boolean setData(byte[] data) {
        if (data == null) {
            return false;
        } else if (this.animData == data) {
            return true;
        } else {
            this.animData = data;
            this.loopCount = (byte)-1;
            this.reset();
            return true;
        }
    }

    static {
        // Runs once when the class loads; createRandom relies on dataTable being filled before it
        // is called.
        emptyBytes = new byte[0];
        dataTable = new String[]{"0,1,1,2,2,2,2,2,2,1,0,0,241,1505,0,0,17", 
        "0,1,2,3,0,3,1,3,3,11,3,0,0,0,0,3,0", 
        "0,1,1,4,4,4,4,4,4,8,0,0,0,0,0,0,0", 
        "0,1,2,5,5,5,5,5,5,1,0,0,0,0,0,0,0", 
        "0,1,1,6,6,6,6,6,6,1,0,0,0,0,0,0,0", 
        "0,1,1,7,7,7,7,7,7,7,0,0,0,0,0,0,0", 
        "0,1,1,8,8,8,8,8,8,1,2,0,0,0,0,2,0", 
        "0,1,2,9,9,9,9,9,9,1,1,0,0,0,0,1,0", 
        "0,1,1,10,10,10,10,10,10,7,0,0,0,0,0,0,0", 
        "0,1,2,11,11,11,11,11,11,8,0,0,0,0,0,0,0", 
        "0,1,2,12,12,12,12,12,12,9,6,0,0,0,0,6,0", 
        "0,1,1,13,13,13,13,13,13,10,0,0,0,0,0,0,0", 
        "0,1,2,14,14,14,14,14,14,11,0,0,0,0,0,0,0", 
        "0,1,1,15,15,15,15,15,15,12,0,0,0,0,0,0,0", 
        "0,1,2,16,15,16,16,16,16,20,0,0,0,0,0,0,0", 
        "0,1,2,17,15,17,17,17,17,1,0,0,0,0,0,0,0", 
        "0,1,1,18,18,18,18,18,18,2,0,0,0,0,0,0,0", 
        "0,1,1,19,18,19,19,19,19,3,0,0,0,0,0,0,0", 
        "0,1,2,20,18,20,19,19,19,4,9,0,0,1457,0,9,16", 
        "0,1,1,21,18,21,18,18,18,5,8,0,0,1473,0,8,16", 
        "0,1,1,22,22,22,22,22,22,1,7,0,0,1489,0,7,16", 
        "0,1,2,23,23,23,23,23,23,6,0,0,0,1505,0,0,16", 
        "0,1,2,24,24,24,24,24,24,1,0,0,0,1521,0,0,16", 
        "0,1,2,25,25,25,25,25,25,1,0,0,0,0,0,0,0", 
        "0,1,1,26,26,26,26,26,26,1,0,0,0,0,0,0,0", 
        "0,1,1,27,27,27,27,27,27,1,0,0,0,0,0,0,0", 
        "0,1,1,28,28,28,28,28,28,1,0,0,0,0,0,0,0", 
        "0,1,2,29,29,29,29,29,29,1,0,0,0,0,0,0,0", 
        "0,1,1,30,30,30,30,30,30,1,0,0,0,0,0,0,0", 
        "0,1,2,31,31,31,31,31,31,1,0,0,0,0,0,0,0", 
        "0,1,1,32,32,32,32,32,31,1,0,0,0,0,0,0,0", 
        "0,1,1,33,33,33,33,33,30,1,14,0,0,0,0,0,0", 
        "0,1,1,34,34,34,34,34,34,1,0,0,0,0,0,0,0", 
        "0,1,2,35,35,35,35,35,35,12,0,0,0,0,0,0,0", 
        "0,1,2,36,36,36,36,36,36,1,0,0,0,0,0,0,0", 
        "0,1,1,37,37,37,37,37,37,13,0,0,0,0,0,0,0", 
        "0,1,1,38,38,38,38,38,38,14,10,0,0,0,0,10,0", 
        "0,1,1,38,39,38,38,38,38,15,0,0,0,1457,0,0,16", 
        "0,1,1,40,40,40,40,40,40,16,0,0,0,1473,0,0,16", 
        "0,1,2,45,41,45,45,45,1,17,0,0,0,1489,0,0,16", 
        "0,1,1,46,41,46,46,46,1,18,0,0,0,1505,0,0,16", 
        "0,1,2,42,42,42,42,42,42,19,0,0,0,1521,0,0,16", 
        "0,1,1,43,43,43,43,43,43,20,0,0,0,0,0,0,0", 
        "0,1,1,44,44,44,44,44,44,1,9,0,0,0,0,9,0", 
        "0,1,2,47,0,47,47,47,47,18,0,0,0,0,0,0,0", 
        "0,1,1,48,0,48,48,48,48,17,0,0,0,0,0,0,0", 
        "0,1,1,49,0,49,49,49,49,1,0,0,0,0,0,0,0", 
        "0,1,2,50,50,50,50,50,50,21,0,0,0,0,0,0,0", 
        "0,1,1,51,51,50,51,51,51,1,23,0,0,0,0,23,0", 
        "0,1,1,52,52,50,52,52,52,22,5,0,0,0,0,5,0", 
        "0,1,2,53,53,53,53,53,53,1,0,0,0,0,0,0,0", 
        "0,1,1,56,56,56,56,56,56,13,0,0,0,0,0,0,0", 
        "0,0,1,2,2,2,2,2,2,1,0,0,241,1505,0,0,17", 
        "0,0,2,3,0,3,1,3,3,11,3,0,0,0,0,3,0", 
        "0,0,1,4,4,4,4,4,4,8,0,0,0,0,0,0,0", 
        "0,0,2,5,5,5,5,5,5,1,0,0,0,0,0,0,0", 
        "0,0,1,6,6,6,6,6,6,1,0,0,0,0,0,0,0", 
        "0,0,2,7,7,7,7,7,7,7,0,0,0,0,0,0,0", 
        "0,0,1,8,8,8,8,8,8,1,2,0,0,0,0,2,0", 
        "0,0,1,9,9,9,9,9,9,2,1,0,0,0,0,1,0", 
        "0,0,2,10,10,10,10,10,10,3,0,0,0,0,0,0,0", 
        "0,0,5,11,11,11,11,11,11,4,0,0,0,0,0,0,0", 
        "0,0,1,12,12,12,12,12,12,5,6,0,0,0,0,6,0", 
        "0,0,2,13,13,13,13,13,13,6,0,0,0,0,0,0,0", 
        "0,0,1,14,14,14,14,14,14,7,0,0,0,0,0,0,0", 
        "0,0,1,15,15,15,15,15,15,8,10,0,0,1457,0,10,16", 
        "0,0,2,16,15,16,16,16,16,20,0,0,0,1473,0,0,16", 
        "0,0,9,17,15,17,17,17,17,9,0,0,0,1489,0,0,16", 
        "0,0,1,18,18,18,18,18,18,10,0,0,0,1505,0,0,16", 
        "0,0,4,19,18,19,19,19,19,11,11,0,0,1521,0,11,16", 
        "0,0,2,20,18,20,19,19,19,12,0,0,0,0,0,0,0", 
        "0,0,1,21,18,21,18,18,18,13,0,0,0,0,0,0,0", 
        "0,0,1,22,22,22,22,22,22,14,0,0,0,0,0,0,0", 
        "0,0,2,23,23,23,23,23,23,6,26,0,0,0,0,26,0", 
        "0,0,1,24,24,24,24,24,24,1,27,0,0,0,0,27,0", 
        "0,0,2,25,25,25,25,25,25,15,0,0,0,0,0,0,0", 
        "0,0,1,26,26,26,26,26,26,16,0,0,0,0,0,0,0", 
        "0,0,1,27,27,27,27,27,27,17,0,0,0,0,0,0,0", 
        "0,0,1,28,28,28,28,28,28,18,0,0,0,0,0,0,0", 
        "0,0,1,29,29,29,29,29,29,19,0,0,0,0,0,0,0", 
        "0,0,2,30,30,30,30,30,30,20,0,0,0,0,0,0,0", 
        "0,0,2,31,31,31,31,31,31,1,0,0,0,0,0,0,0", 
        "0,0,1,32,32,32,32,32,31,1,0,0,0,0,0,0,0", 
        "0,0,1,33,33,33,33,33,30,1,0,0,0,0,0,0,0", 
        "0,0,1,34,34,34,34,34,34,1,0,0,0,0,0,0,0", 
        "0,0,2,35,35,35,35,35,35,12,0,0,0,0,0,0,0", 
        "0,0,6,36,36,36,36,36,36,1,0,0,0,0,0,0,0", 
        "0,0,1,37,37,37,37,37,37,1,0,0,0,0,0,0,0", 
        "0,0,2,38,38,38,38,38,38,1,0,0,0,0,0,0,0", 
        "0,0,1,38,39,38,38,38,38,1,0,0,0,1457,0,0,16", 
        "0,0,1,40,40,40,40,40,40,1,0,0,0,1473,0,0,16", 
        "0,0,1,45,41,45,45,45,1,1,0,0,0,1489,0,0,16", 
        "0,0,7,46,41,46,46,46,1,1,0,0,0,1505,0,0,16", 
        "0,0,2,42,42,42,42,42,42,1,0,0,0,1521,0,0,16", 
        "0,0,1,43,43,43,43,43,43,1,5,0,0,0,0,5,0", 
        "0,0,1,44,44,44,44,44,44,1,9,0,0,0,0,9,0", 
        "0,0,2,47,0,47,47,47,47,18,0,0,0,0,0,0,0", 
        "0,0,1,48,0,48,48,48,48,17,0,0,0,0,0,0,0", 
        "0,0,8,49,0,49,49,49,49,19,0,0,0,0,0,0,0", 
        "0,0,2,50,50,50,50,50,50,20,4,0,0,0,0,4,0", 
        "0,0,1,51,51,50,51,51,51,21,7,0,0,0,0,7,0", 
        "0,0,2,52,52,50,52,52,52,22,8,0,0,0,0,8,0", 
        "0,0,1,53,53,53,53,53,53,23,20,0,0,0,0,0,0", 
        "0,0,1,56,56,56,56,56,56,13,0,0,0,0,0,0,0", 
        "0,1,1,63,63,63,63,63,63,18,0,0,0,0,0,14,0", 
        "0,1,1,64,64,64,64,63,64,9,0,0,0,0,0,14,0", 
        "0,1,9,65,65,0,65,0,0,12,0,0,0,0,0,0,0", 
        "0,1,7,66,66,0,65,0,0,14,0,0,0,0,0,0,0", 
        "0,1,10,67,67,0,65,0,0,13,0,0,0,0,0,0,0", 
        "0,0,1,63,63,63,63,63,63,18,0,0,0,0,0,14,0", 
        "0,0,1,64,64,64,64,63,64,9,0,0,0,0,0,14,0", 
        "0,0,7,65,65,0,65,0,0,12,0,0,0,0,0,0,0", 
        "0,0,12,66,66,0,65,0,0,14,0,0,0,0,0,0,0", 
        "0,0,4,67,67,0,65,0,0,13,0,0,0,0,0,0,0"};
    }

    /**
     * Loads the base body sprite for the given variant, then replaces each frame reference with
     * one built from the matching caller id and variant. For non-NPC sprites with a layerKey it
     * also attaches top and extra layers and a shadow offset. A positive shadowId adds a kind 12
     * shadow and a positive auraId adds aura icons. Returns null when the base sprite cannot be
     * loaded.
     */
    public static Sprite createWithLevel(int variant, int kind19Id, int unusedVariant, int kind20Id, int kind1Id, int kind2Id, int kind14Id, int kind16Id, int kind17Id, int kind18Id, int kind4Id, int kind5Id, int bodyId, int auraId, int kind22Id, int shadowId, int kind23Id, int layerKey, boolean isNpc) {
        // Upper 16 bits of layerKey; a positive value supplies the 2-bit field for the body id
        // below, otherwise the lower half does.
        int upperLayer = layerKey >> 16 & 0xffff;
        // Layered non-NPC bodies use kind 10 or 11 with the 2-bit field moved to bits 8 and 9; for
        // example variant 0 and layerKey 0x00050000 give field 5 >> 1 & 3 = 2 and key pack(10, 512
        // + bodyId). NPCs use kind 4 or 6 and others kind 3 or 5.
        Sprite sprite = load(layerKey != 0 && !isNpc
                ? pack(variant == 0 ? 10 : 11, ((upperLayer > 0 ? upperLayer >> 1 & 3 : layerKey >> 1 & 3) << 8) + bodyId)
                : pack(isNpc ? (variant == 0 ? 4 : 6) : (variant == 0 ? 3 : 5), bodyId), isNpc);
        if (sprite == null) {
            return null;
        } else {
            // Every base kind chosen above (3, 4, 5, 6, 10, 11) is one isSpecialKind copies
            // deeply, so these in-place rewrites never alter the sprite load copied from.
            if (sprite.frameRefs != null) {
                for(int idx = 0; idx < sprite.frameRefs.length; ++idx) {
                    short kind = typeOf(sprite.frameRefs[idx]);
                    if (kind == 6) {
                        // Kind 6 references keep only the variant as their id.
                        sprite.frameRefs[idx] = packKind((short)6, variant);
                    } else if (kind == 19) {
                        if (kind19Id < 0) {
                            kind19Id = 0;
                        }

                        // The id is doubled and the variant added, so kind19Id 7 with variant 1
                        // gives 15; ids of 16384 or more double past 32767 and packKind turns them
                        // into 0.
                        int value = (kind19Id << 1) + variant;
                        sprite.frameRefs[idx] = packKind((short)19, value);
                    } else if (kind == 20) {
                        if (kind20Id < 0) {
                            kind20Id = 0;
                        }

                        int value = (kind20Id << 1) + variant;
                        sprite.frameRefs[idx] = packKind((short)20, value);
                    } else if (kind == 2) {
                        // Kinds 2, 14, 16, 17 and 18 treat 0 and negatives as 1, while the other
                        // kinds only raise negatives to 0.
                        if (kind2Id <= 0) {
                            kind2Id = 1;
                        }

                        int value = (kind2Id << 1) + variant;
                        sprite.frameRefs[idx] = packKind((short)2, value);
                    } else if (kind == 1) {
                        if (kind1Id < 0) {
                            kind1Id = 0;
                        }

                        int value = (kind1Id << 1) + variant;
                        sprite.frameRefs[idx] = packKind((short)1, value);
                    } else if (kind == 14) {
                        if (kind14Id <= 0) {
                            kind14Id = 1;
                        }

                        int value = (kind14Id << 1) + variant;
                        sprite.frameRefs[idx] = packKind((short)14, value);
                    } else if (kind == 16) {
                        if (kind16Id <= 0) {
                            kind16Id = 1;
                        }

                        int value = (kind16Id << 1) + variant;
                        sprite.frameRefs[idx] = packKind((short)16, value);
                    } else if (kind == 17) {
                        if (kind17Id <= 0) {
                            kind17Id = 1;
                        }

                        int value = (kind17Id << 1) + variant;
                        sprite.frameRefs[idx] = packKind((short)17, value);
                    } else if (kind == 18) {
                        if (kind18Id <= 0) {
                            kind18Id = 1;
                        }

                        int value = (kind18Id << 1) + variant;
                        sprite.frameRefs[idx] = packKind((short)18, value);
                    } else if (kind == 22) {
                        if (kind22Id < 0) {
                            kind22Id = 0;
                        }

                        // Kinds 22, 23, 4, 5 and 3 take the id without doubling or adding the
                        // variant.
                        sprite.frameRefs[idx] = packKind((short)22, kind22Id);
                    } else if (kind == 23) {
                        if (kind23Id < 0) {
                            kind23Id = 0;
                        }

                        sprite.frameRefs[idx] = packKind((short)23, kind23Id);
                    } else if (kind == 4) {
                        if (kind4Id < 0) {
                            kind4Id = 0;
                        }

                        sprite.frameRefs[idx] = packKind((short)4, kind4Id);
                    } else if (kind == 5) {
                        if (kind5Id < 0) {
                            kind5Id = 0;
                        }

                        sprite.frameRefs[idx] = packKind((short)5, kind5Id);
                    } else if (kind == 3) {
                        if (kind5Id < 0) {
                            kind5Id = 0;
                        }

                        sprite.frameRefs[idx] = packKind((short)3, kind5Id);
                    }
                }
            }

            // Group is bits 4 to 7 of bodyId: 0x21 is group 2 with low nibble 1 and becomes
            // opaque, while 0x52 (group 5) or any id ending in nibble 4 does not.
            if (isNpc) {
                int group = bodyId >> 4 & 15;
                if (group != 3 && group != 4 && group != 5 && (bodyId & 15) != 4) {
                    sprite.setOpaque(true);
                } else {
                    sprite.setOpaque(false);
                }
            }

            if (layerKey != 0 && !isNpc) {
                // Both halves of layerKey are loaded as kind 9 sprites; a half that fails to load
                // leaves that layer null.
                sprite.topLayer = loadById(layerKey >> 16 & 0xffff);
                sprite.extraLayer = loadById(0xffff & layerKey);
                // Bits 5 to 15 of layerKey select the shadow offset; a missing entry means no
                // lift.
                Integer offset = (Integer)Dimens.shadowOffsets.get(layerKey >> 5 & 2047);
                sprite.shadowOffset = offset == null ? 0 : offset.intValue();
            }

            if (shadowId > 0) {
                sprite.shadow = load(pack(12, shadowId), false);
            }

            if (auraId > 0) {
                // Icons are drawn by drawFrame below the sprite, cycling one step per two draws.
                sprite.iconIds = loadIcons(auraId);
            }

            return sprite;
        }
    }

    /**
     * Loads a single-kind sprite: kind 8 for NPCs and kind 7 otherwise, with ids of 0 or below
     * raised to 1. Only NPC sprites take the opaque setting, and only the value 1 sets it. Returns
     * null when the sprite cannot be loaded.
     */
    public static Sprite create(int id, int opaque, boolean isNpc) {
        if (id <= 0) {
            id = 1;
        }

        Sprite sprite = load(isNpc ? pack(8, id) : pack(7, id), isNpc);
        if (sprite == null) {
            return null;
        } else {
            if (isNpc) {
                sprite.setOpaque(opaque == 1);
            }

            return sprite;
        }
    }

    /**
     * Same as create with opaque set to 1.
     */
    public static Sprite createDefault(int id, boolean isNpc) {
        return create(id, 1, isNpc);
    }

    /**
     * Chooses the kind from the npc's type, or from typeForCode for icons of 10000 and up, where
     * the id becomes the last three digits: icon 11042 gives kind 7 and id 42. Loads with isNpc
     * false, so the search covers cached units rather than session characters. Returns null for a
     * null npc or a failed load.
     */
    public static Sprite fromItem(Npc npc) {
        if (npc == null) {
            return null;
        } else {
            int defaultKind = npc.type == 1 ? 14 : 13;
            int id = npc.icon;
            short kind;
            if (npc.icon >= 10000) {
                kind = typeForCode(npc.icon);
                id %= 1000;
            } else {
                kind = (short)defaultKind;
            }

            return load(pack((int)kind, id), false);
        }
    }

    /** Packs a kind into the high 16 bits and an id (0 when outside 0..32767) into the low 16 bits. */
    public static int pack(int kind, int value) {
        // For example pack(7, 42) gives 0x0007002A, and pack(7, -5) gives 0x00070000.
        return (value > 32767 || value < 0) ? (kind << 16 & -65536) : (kind << 16 & -65536) | (value & 0xffff);
    }

    /**
     * Same result as pack for non-negative kinds; typeOf and kindOf recover the kind from the high
     * half.
     */
    public static int packKind(short kind, int value) {
        return (value <= 32767 && value >= 0 ? value : 0) & 0xffff | kind << 16 & ~0xffff;
    }

    /**
     * Reads an unsigned step count, two header bytes and then 4 bytes per step into
     * keyedFrames[idx]; a count of 3 yields 14 bytes with steps at 2, 6 and 10. Read failures are
     * swallowed and leave the entry null.
     */
    private void readKeyed(DataInputStream in, int idx) {
        try {
            int count = ParseUtil.byteToUnsigned(in.readByte()) * 4;
            byte[] data = new byte[2 + count];
            data[0] = in.readByte();
            data[1] = in.readByte();
            for (int i = 2; i < data.length; i++) {
                data[i] = in.readByte();
            }
            if (idx >= 0 && idx < this.keyedFrames.length) {
                this.keyedFrames[idx] = data;
                return;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds one kind 25 key per aura frame with id auraId << 8 | frame index, so aura 3 frame 2
     * uses id 770. A fragment already cached and not released is reused; otherwise the bitmap is
     * loaded from the Android resources and wrapped. Frames whose bitmap fails to load are skipped
     * and keep key 0. Distinct keys need auraId below 128, since packKind turns ids above 32767
     * into 0.
     */
    public static int[] loadIcons(int auraId) {
        int[] frames = ParseUtil.auraFrames(auraId);
        if (frames == null) {
            return null;
        } else {
            // Null is returned only when ParseUtil.auraFrames has no frames for the aura.
            int[] ids = new int[frames.length];

            for(int i = 0; i < frames.length; ++i) {
                int packed = packKind((short)25, auraId << 8 | i);
                BitmapCache cached = GameProtocol.loadFragment(packed);
                if (cached == null || cached.isReleased()) {
                    Bitmap bitmap = Dimens.loadBitmap(MainActivity.resources, frames[i]);
                    if (bitmap == null || bitmap.isRecycled()) {
                        continue;
                    }

                    cached = new BitmapCache(bitmap, packed);
                }

                if (cached != null && !cached.isReleased()) {
                    // Writes to the shared image cache are made under the game.BitmapCache.EMPTY lock.
                    synchronized(game.BitmapCache.EMPTY) {
                        GameProtocol.imageCache.put(packed, cached);
                    }

                    ids[i] = packed;
                }
            }

            return ids;
        }
    }

    /** Kind for a model code: 14 from 12000, 7 from 11000, otherwise 13. */
    public static short typeForCode(int code) {
        return (short)(code >= 12000 ? 14 : (code >= 11000 ? 7 : (code >= 10000 ? 13 : 13)));
    }

    /**
     * Makes a new sprite with the source's key that shares its boxes, sequence keys, part lists
     * and scripts and copies its opaque bit. With deepRefs the frame references are copied element
     * by element, so the caller can rewrite them without touching the source. Layers, shadow,
     * icons, offsets, mirroring and loop state are not copied, and the first script becomes
     * active.
     */
    public static Sprite copy(Sprite source, boolean deepRefs) {
        if (source == null) {
            return null;
        } else {
            Sprite result = new Sprite(source.key);
            result.sequenceKeys = source.sequenceKeys;
            result.boxes = source.boxes;
            if (deepRefs) {
                if (source.frameRefs != null) {
                    result.frameRefs = new int[source.frameRefs.length];

                    for(int i = 0; i < result.frameRefs.length; ++i) {
                        result.frameRefs[i] = source.frameRefs[i];
                    }
                }
            } else {
                result.frameRefs = source.frameRefs;
            }

            result.keyedFrames = source.keyedFrames;
            result.sequences = source.sequences;
            result.setOpaque(source.isOpaque());
            if (result.keyedFrames != null && result.keyedFrames.length > 0) {
                result.setData(result.keyedFrames[0]);
            }

            return result;
        }
    }

    /**
     * Kind of a packed key: 0x0007002A gives 7, and -1 gives -1 because the masked value 0xffff
     * becomes -1 as a short.
     */
    public static short typeOf(int key) {
        return (short)(key >> 16 & 0xffff);
    }

    /** Short kind code of a packed key. */
    private static short kindOf(int key) {
        return (short)(key >> 16 & 0xffff);
    }

    /** Kinds 3, 4, 5, 6, 10 and 11 get their frame references copied. */
    private static boolean isSpecialKind(int kind) {
        return kind == 4 || kind == 6 || kind == 3 || kind == 5 || kind == 10 || kind == 11;
    }

    /**
     * Returns the first script whose first byte equals key, or null when none matches or no
     * scripts were read. The byte is signed, so only keys from -128 to 127 can match.
     */
    private byte[] findKeyed(int key) {
        if (this.keyedFrames != null) {
            for(int i = 0; i < this.keyedFrames.length; ++i) {
                if (this.keyedFrames[i] != null && this.keyedFrames[i][0] == key) {
                    return this.keyedFrames[i];
                }
            }
        }
        return null;
    }

    /** Loads the kind 9 sprite with the given id. */
    private static Sprite loadById(int id) {
        return load(pack(9, id), false);
    }

    /**
     * Half the time takes every argument from one random dataTable row; otherwise it takes
     * kind23Id and layerKey from a random lookupTable pair and the rest from a random row. Both
     * branches pass the row's variant twice and build a non-NPC sprite.
     */
    public static Sprite createRandom() {
        if (ParseUtil.randomInRange(0, 1) == 0) {
            int row = ParseUtil.randomBelow(dataTable.length);
            // Columns read: 1 variant, 2 to 9 the kind ids, 10 the shadow id, 11 the layer key, 12
            // and 13 kinds 5 and 4, 14 the aura, 15 kind 22, 16 the body and 17 kind 23.
            int[] stats = Unit.parseStats(dataTable[row]);
            int kind1Id = stats[4];
            int variant = stats[1];
            int kind20Id = stats[2];
            int kind19Id = stats[9];
            int kind2Id = stats[3];
            int kind14Id = stats[5];
            int kind16Id = stats[6];
            int kind17Id = stats[7];
            int kind18Id = stats[8];
            int kind5Id = stats[12];
            int kind22Id = stats[15];
            int kind23Id = stats[17];
            int auraId = stats[14];
            int bodyId = stats[16];
            int kind4Id = stats[13];
            int layerKey = stats[11];
            return createWithLevel(variant, kind19Id, variant, kind20Id, kind1Id, kind2Id, kind14Id, kind16Id, kind17Id, kind18Id, kind4Id, kind5Id, bodyId, auraId, kind22Id, stats[10], kind23Id, layerKey, false);
        } else {
            int row = ParseUtil.randomBelow(dataTable.length);
            int pick = ParseUtil.randomBelow(lookupTable.length);
            if (row < 0 || row > dataTable.length) {
                row = 0;
            }

            if (pick < 0 || pick > lookupTable.length) {
                pick = 0;
            }

            int kind23Id = lookupTable[pick][0];
            int layerKey = lookupTable[pick][1];
            int[] stats = Unit.parseStats(dataTable[row]);
            int kind1Id = stats[4];
            int variant = stats[1];
            int kind20Id = stats[2];
            int kind19Id = stats[9];
            int kind2Id = stats[3];
            int kind14Id = stats[5];
            int kind16Id = stats[6];
            int kind17Id = stats[7];
            int kind18Id = stats[8];
            int kind5Id = stats[12];
            int kind22Id = stats[15];
            int auraId = stats[14];
            int bodyId = stats[16];
            return createWithLevel(variant, kind19Id, variant, kind20Id, kind1Id, kind2Id, kind14Id, kind16Id, kind17Id, kind18Id, stats[13], kind5Id, bodyId, auraId, kind22Id, stats[10], kind23Id, layerKey, false);
        }
    }

    /**
     * Plays a sound only for kind 15 keys, choosing the effect from the id: for example pack(15,
     * 56) plays effect 16 and unlisted ids play 15. Other kinds give effect 0, which plays
     * nothing.
     */
    public final void applyEffect() {
        int id = key & 0xffff;
        short kind = kindOf(key);
        int effect;
        if (kind == 1) {
            effect = 0;
        } else if (kind == 15) {
            switch(id) {
                case 50:
                    effect = 17;
                    break;
                case 54:
                    effect = 18;
                    break;
                case 55:
                    effect = 13;
                    break;
                case 56:
                case 57:
                case 58:
                    effect = 16;
                    break;
                case 59:
                    effect = 19;
                    break;
                default:
                    effect = 15;
            }
        } else {
            effect = 0;
        }

        if (effect != 0) {
            SoundManager.playEffect(effect, 0);
        }

    }

    /**
     * Draws with the body lifted by shadowOffset.
     */
    public final void draw(CanvasDrawer drawer, int x, int y, boolean flag) {
        this.drawFrame(drawer, x, y, flag, true);
    }

    /**
     * Draws the aura icon, then the shadow, the extra layer, the current frame's parts and the top
     * layer, in that order, so later layers cover earlier ones. Nothing is drawn unless the
     * animated and visible bits are set, currentFrame is inside sequences and boxes exist. Layers
     * are mirrored to match this sprite and drawn with their own shadowOffset.
     */
    public final void drawFrame(CanvasDrawer drawer, int x, int y, boolean flag, boolean liftByShadow) {
        if (this.isAnimated() && this.isVisible() && this.sequences != null && this.currentFrame >= 0 && this.currentFrame < this.sequences.length && this.boxes != null) {
            short[] parts = this.sequences[this.currentFrame];
            if (parts != null) {
                int baseX = x + this.offsetX;
                int baseY = y + this.offsetY;
                boolean mirrored = (this.flags & 16) != 0;
                if (this.iconIds != null && this.iconIds.length > 0) {
                    // drawCounter 5 with 3 icons picks 5 / 2 % 3 = 2; the counter advances after
                    // use.
                    int iconIndex = this.drawCounter++ / 2 % this.iconIds.length;
                    BitmapCache icon = GameProtocol.loadFragment(this.iconIds[iconIndex]);
                    if (icon != null && !icon.isReleased()) {
                        int width = icon.getWidth();
                        int height = icon.getHeight();
                        int left = baseX - width / 2;
                        // The icon is centered on the base point and pushed 4 dp right and 20 dp
                        // down.
                        int iconX = Dimens.dp(4.0F) + left;
                        int iconY = baseY - height / 2 + Dimens.dp(20.0F);
                        // When the body is not lifted the icon moves down by the offset instead,
                        // so the gap between them stays the same.
                        int drawY = !liftByShadow ? iconY + this.shadowOffset : iconY;
                        Dimens.drawRegion(drawer.getCanvas(), icon.getBitmap(), iconX, drawY, 0, 0, width, height);
                    }
                }

                if (liftByShadow) {
                    baseY -= this.shadowOffset;
                }

                if (this.shadow != null) {
                    this.shadow.setMirrored(mirrored);
                    int shift = mirrored ? -3 : 3;
                    this.shadow.draw(drawer, shift + baseX, baseY, flag);
                }

                if (this.extraLayer != null) {
                    this.extraLayer.setMirrored(mirrored);
                    this.extraLayer.draw(drawer, baseX, baseY, flag);
                }

                if (parts != null) {
                    int pos = 0;
                    while (pos < parts.length) {
                        // each part: sequence, box offset, position, transform, draw arguments, shift and size
                        short seq = parts[pos++];
                        // The mask turns the negative codes from readSequence into large offsets
                        // that fail the bounds check below.
                        int boxOffset = parts[pos++] & 0xffff;
                        short partX = parts[pos++];
                        short partY = parts[pos++];
                        short transform = parts[pos++];
                        short angle = parts[pos++];
                        short alpha = parts[pos++];
                        short shiftX = parts[pos++];
                        short shiftY = parts[pos++];
                        short width = parts[pos++];
                        short height = parts[pos++];
                        int drawX = baseX + partX + shiftX;
                        int drawY = partY + baseY + shiftY;
                        if (seq >= 0 && seq < this.boxes.length) {
                            short[] box = this.boxes[seq];
                            if (box != null) {
                                int end = boxOffset + 4;
                                // The offset must leave room for all four source values after the
                                // key.
                                if (end >= 0 && end < box.length) {
                                    short srcX = box[boxOffset + 1];
                                    short srcY = box[boxOffset + 2];
                                    short srcW = box[boxOffset + 3];
                                    short srcH = box[boxOffset + 4];
                                    // A negative source size ends the part loop for this frame;
                                    // the top layer is still drawn.
                                    if (srcW < 0 || srcH < 0) {
                                        break;
                                    }

                                    // A width or height of 0 in the part means the source size is
                                    // used.
                                    if (width == 0) {
                                        width = srcW;
                                    }

                                    if (height == 0) {
                                        height = srcH;
                                    }

                                    // Mirroring negates the angle, swaps transforms 0 and 1 and 2
                                    // and 4, maps 3 to 6 and 5 to 7, and reflects x about baseX
                                    // using the drawn extent. For example baseX 100, partX 10,
                                    // shiftX 2 and width 20 draw at 112 unmirrored and at 68
                                    // mirrored. Other transforms keep their value and unmirrored
                                    // x.
                                    if (mirrored) {
                                        angle = (short)(-angle);
                                        switch(transform) {
                                            case 0:
                                                transform = 1;
                                                drawX = baseX - partX - shiftX - width;
                                                break;
                                            case 1:
                                                transform = 0;
                                                drawX = baseX - partX - shiftX - width;
                                                break;
                                            case 2:
                                                transform = 4;
                                                drawX = baseX - partX - shiftX - width;
                                                break;
                                            case 3:
                                                transform = 6;
                                                drawX = baseX - partX - shiftX - height;
                                                break;
                                            case 4:
                                                transform = 2;
                                                drawX = baseX - partX - shiftX - width;
                                                break;
                                            case 5:
                                                transform = 7;
                                                drawX = baseX - partX - shiftX - height;
                                                break;
                                            default:
                                                break;
                                        }
                                    }

                                    // The part's index selects the bitmap from frameRefs, parallel
                                    // to boxes.
                                    if (seq >= 0 && seq < this.frameRefs.length) {
                                        BitmapCache frame = GameProtocol.loadFragment(this.frameRefs[seq]);
                                        if (frame != null && frame.getBitmap() != null && !frame.getBitmap().isRecycled()) {
                                            try {
                                                // A failure while drawing one part is swallowed so
                                                // the remaining parts still draw.
                                                Dimens.drawSpriteFrame(drawer.getCanvas(), frame, srcX, srcY, srcW, srcH, Dimens.transformOf(transform), drawX, drawY, angle, alpha);
                                            } catch (Exception ignored) {
                                            }

                                            int boxIndex = boxOffset / 5;
                                            // Sparkles draw only on parts of the frame reference
                                            // named in effectState[1]. Relative mode keeps 3
                                            // sparks per box in 9 shorts with positions offset by
                                            // the part's draw point; absolute mode keeps 5 sparks
                                            // per box in 15 shorts in screen coordinates. Relative
                                            // mode at box 2 uses shorts 20 to 28 and needs a
                                            // length of at least 29.
                                            if (this.effectState != null && seq == this.effectState[1]) {
                                                int relative;
                                                if (this.effectState[0] == 1) {
                                                    relative = 1;
                                                } else {
                                                    relative = 0;
                                                }

                                                int sparkCount;
                                                int stride;
                                                if (relative == 1) {
                                                    sparkCount = 3;
                                                    stride = 9;
                                                } else {
                                                    sparkCount = 5;
                                                    stride = 15;
                                                }

                                                int at = boxIndex * stride + 2;
                                                if (stride + at <= this.effectState.length) {
                                                    for (int n = 0; n < sparkCount; n++) {
                                                        short phase = this.effectState[at + 0];
                                                        int sparkX = this.effectState[at + 1];
                                                        short storedY = this.effectState[at + 2];
                                                        // Phases run from 0 to 13 and wrap, advancing once
                                                        // per draw, so spark speed follows the draw rate.
                                                        short nextPhase = (short)(phase + 1);
                                                        if (nextPhase >= 14) {
                                                            nextPhase = 0;
                                                        }

                                                        this.effectState[at + 0] = nextPhase;
                                                        int sparkY;
                                                        if (relative != 0) {
                                                            sparkX += drawX;
                                                            sparkY = storedY + drawY;
                                                        } else {
                                                            sparkY = storedY;
                                                        }

                                                        // At phase 2 the spark takes a new random position
                                                        // inside the box size or drawn area and draws
                                                        // nothing; the new position is used from the next
                                                        // phase on.
                                                        if (this.effectState[at + 0] == 2) {
                                                            if (relative != 0) {
                                                                this.effectState[at + 1] = (short)ParseUtil.randomInRange(0, srcW);
                                                                this.effectState[at + 2] = (short)ParseUtil.randomInRange(0, srcH);
                                                            } else {
                                                                this.effectState[at + 1] = (short)ParseUtil.randomInRange(drawX, drawX + srcW);
                                                                this.effectState[at + 2] = (short)ParseUtil.randomInRange(drawY, drawY + srcH);
                                                            }
                                                        } else {
                                                            // Phases 3 and 4 draw a 2 by 2 dot, 5 and 6 a
                                                            // five-pixel plus, 7 and 8 four short dashes around
                                                            // an empty center, and 9 and 10 four points farther
                                                            // out; other phases draw nothing.
                                                            switch (this.effectState[at + 0]) {
                                                                case 3:
                                                                case 4:
                                                                    drawer.setColor(16776940);
                                                                    drawer.fillRect(sparkX, sparkY, 2.0F, 2.0F);
                                                                    break;
                                                                case 5:
                                                                case 6:
                                                                    drawer.setColor(16776515);
                                                                    drawer.fillRect(sparkX, sparkY - 2, 1.0F, 5.0F);
                                                                    drawer.fillRect(sparkX - 2, sparkY, 5.0F, 1.0F);
                                                                    break;
                                                                case 7:
                                                                case 8:
                                                                    drawer.setColor(16760603);
                                                                    drawer.fillRect(sparkX - 3, sparkY, 2.0F, 1.0F);
                                                                    drawer.fillRect(sparkX + 2, sparkY, 2.0F, 1.0F);
                                                                    drawer.fillRect(sparkX, sparkY - 3, 1.0F, 2.0F);
                                                                    sparkY += 2;
                                                                    drawer.fillRect(sparkX, sparkY, 1.0F, 2.0F);
                                                                    break;
                                                                case 9:
                                                                case 10:
                                                                    drawer.setColor(15637515);
                                                                    drawer.fillRect(sparkX - 4, sparkY, 1.0F, 1.0F);
                                                                    drawer.fillRect(sparkX + 3, sparkY, 1.0F, 1.0F);
                                                                    drawer.fillRect(sparkX, sparkY - 4, 1.0F, 1.0F);
                                                                    sparkY += 3;
                                                                    drawer.fillRect(sparkX, sparkY, 1.0F, 1.0F);
                                                                    break;
                                                                default:
                                                                    break;
                                                            }
                                                        }

                                                        at += 3;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Drawn last so it covers the body parts, with the same mirroring.
                if (this.topLayer != null) {
                    this.topLayer.setMirrored(mirrored);
                    this.topLayer.draw(drawer, baseX, baseY, flag);
                }
            }
        }

    }

    /**
     * Parses the sprite format: an unsigned count of frame references, each a key byte and a
     * 4-byte packed reference whose box bytes come from GameProtocol.messageTable; then the part
     * lists; then the scripts. Frame references must be read first because readSequence resolves
     * keys against sequenceKeys and boxes. An exception stops parsing and leaves the later tables
     * as far as they got.
     */
    public final void readFrom(DataInputStream in) {
        try {
            short refCount = ParseUtil.byteToUnsigned(in.readByte());
            this.boxes = new short[refCount][];
            this.sequenceKeys = new short[refCount];
            this.frameRefs = new int[refCount];

            for(int i = 0; i < refCount; ++i) {
                short seqKey = ParseUtil.byteToUnsigned(in.readByte());
                int ref = in.readInt();
                this.sequenceKeys[i] = seqKey;

                try {
                    int lookup = ref;
                    // Kind 5 references read their boxes from the kind 4 entry with the same id,
                    // while frameRefs keeps the kind 5 key for drawing.
                    if (typeOf(ref) == 5) {
                        lookup = packKind((short)4, 0xffff & ref);
                    }

                    byte[] bytes = (byte[])GameProtocol.messageTable.get(new Integer(lookup));
                    if (bytes != null) {
                        DataInputStream boxIn = new DataInputStream(new ByteArrayInputStream(bytes));
                        // The reference is recorded only when box bytes exist; otherwise
                        // frameRefs[i] stays 0 and boxes[i] stays null.
                        this.frameRefs[i] = ref;
                        this.readBoxes(boxIn, i, ref);
                        boxIn.close();
                    }
                } catch (Exception ignored) {
                }
            }

            short sequenceCount = ParseUtil.byteToUnsigned(in.readByte());
            this.sequences = new short[sequenceCount][];

            for(int i = 0; i < sequenceCount; ++i) {
                this.readSequence(in, i);
            }

            short keyedCount = ParseUtil.byteToUnsigned(in.readByte());
            this.keyedFrames = new byte[keyedCount][];

            for(int i = 0; i < keyedCount; ++i) {
                this.readKeyed(in, i);
            }

            // The first script becomes active so a freshly loaded sprite animates without a
            // selectFrame call.
            if (this.keyedFrames.length > 0) {
                this.setData(this.keyedFrames[0]);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Sets bit 2, which makes tick clear the animated bit once the last loop finishes.
     */
    public final void markReady(boolean ready) {
        this.flags &= -3;
        if (ready) {
            this.flags |= 2;
        }
    }

    /**
     * Rewinds the script to its first step and loads that step's frame, delay and movement. A
     * script shorter than 6 bytes has no step, so the previous frame values are kept.
     */
    public final void reset() {
        this.animPos = 2;
        this.tickCounter = 0;
        if (this.animData != null && this.animData.length >= 6) {
            this.currentFrame = ParseUtil.byteToUnsigned(this.animData[2]);
            this.frameDelay = (short)this.animData[3];
            this.stepX = (short)this.animData[4];
            this.stepY = (short)this.animData[5];
        }

    }

    /**
     * The count is stored as a byte, so 300 becomes 44; -1 loops forever and 0 stops stepping,
     * though offsets still move.
     */
    public final void setLoops(int loops) {
        this.loopCount = (byte)loops;
        this.reset();
    }

    /**
     * When frameKey has no script, setData keeps the previous one, and that previous script is the
     * one restarted with the new loop count.
     */
    public final void resetTo(int frameKey, int loops) {
        this.selectFrame(frameKey);
        if (this.animData != null) {
            this.setLoops(loops);
        }

    }

    /**
     * Bit 4 gates both tick and drawFrame.
     */
    public final void setAnimated(boolean animated) {
        this.flags &= -5;
        if (animated) {
            this.flags |= 4;
        }

    }

    public final byte getLoops() {
        return this.loopCount;
    }

    /**
     * Values are truncated to short.
     */
    public final void setOffset(int x, int y) {
        this.offsetX = (short)x;
        this.offsetY = (short)y;
    }

    /**
     * Bit 8 gates drawFrame only, so a hidden sprite keeps animating.
     */
    public final void setVisible(boolean visible) {
        this.flags &= -9;
        if (visible) {
            this.flags |= 8;
        }

    }

    /**
     * Forwards the same key to the extra and top layers, but not to the shadow. The result reports
     * only whether this sprite's own script was found.
     */
    public final boolean selectFrame(int frameKey) {
        if (this.extraLayer != null) {
            this.extraLayer.setData(this.extraLayer.findKeyed(frameKey));
        }

        if (this.topLayer != null) {
            this.topLayer.setData(this.topLayer.findKeyed(frameKey));
        }

        return this.setData(this.findKeyed(frameKey));
    }

    /**
     * drawFrame copies this bit to the shadow and both layers on every draw.
     */
    public final void setMirrored(boolean mirrored) {
        this.flags &= -17;
        if (mirrored) {
            this.flags |= 16;
        }

    }

    public final byte[] getAnimData() {
        return this.animData;
    }

    /**
     * Bit 64; only isPersistent reads it here.
     */
    public final void setPersistent(boolean persistent) {
        this.flags &= -65;
        if (persistent) {
            this.flags |= 64;
        }

    }

    public final boolean hasLayers() {
        return this.topLayer != null || this.extraLayer != null;
    }

    /**
     * Bit 32; copy carries it over to copies.
     */
    public final void setOpaque(boolean opaque) {
        this.flags &= -33;
        if (opaque) {
            this.flags |= 32;
        }

    }

    public final boolean isAnimated() {
        return (this.flags & 4) != 0;
    }

    public final boolean isVisible() {
        return (this.flags & 8) != 0;
    }

    public final boolean isPersistent() {
        return (this.flags & 64) != 0;
    }

    public final boolean isOpaque() {
        return (this.flags & 32) != 0;
    }

    /**
     * Runs only when animated, with a script and at least one part list. Layers are ticked first
     * whatever this sprite's loop state, and the movement step is added before the loop check, so
     * a sprite with loopCount 0 keeps moving on its last step. Once the delay is reached it moves
     * 4 bytes on and wraps to index 2 at the end: a 14-byte script runs 2, 6, 10, then back to 2.
     * With loopCount 2 the first wrap leaves 1 and the second leaves 0 and holds the last step.
     */
    public final void tick() {
        if (this.isAnimated() && this.animData != null && this.sequences.length > 0) {
            if (this.shadow != null) {
                this.shadow.tick();
            }

            if (this.topLayer != null) {
                this.topLayer.tick();
            }

            if (this.extraLayer != null) {
                this.extraLayer.tick();
            }

            ++this.tickCounter;
            this.offsetX = (short)(this.offsetX + this.stepX);
            this.offsetY = (short)(this.offsetY + this.stepY);
            if (this.loopCount == 0 || this.tickCounter < this.frameDelay) {
                return;
            }

            this.tickCounter = 0;
            this.animPos += 4;
            if (this.animPos >= this.animData.length) {
                this.animPos = 2;
            }

            // Guards against a script whose length is not 2 plus a multiple of 4.
            if (this.animPos + 3 < this.animData.length) {
                this.currentFrame = ParseUtil.byteToUnsigned(this.animData[this.animPos]);
                this.frameDelay = (short)this.animData[this.animPos + 1];
                this.stepX = (short)this.animData[this.animPos + 2];
                this.stepY = (short)this.animData[this.animPos + 3];
            }

            if (this.animPos == 2 && this.loopCount > 0) {
                --this.loopCount;
                if (this.loopCount <= 0) {
                    if (this.animData.length >= 6) {
                        this.animPos = (short)(this.animData.length - 4);
                        this.currentFrame = ParseUtil.byteToUnsigned(this.animData[this.animPos]);
                        this.frameDelay = (short)this.animData[this.animPos + 1];
                        this.stepX = (short)this.animData[this.animPos + 2];
                        this.stepY = (short)this.animData[this.animPos + 3];
                    }

                    // Only sprites marked ready stop animating, which also hides them from
                    // drawFrame.
                    if ((this.flags & 2) != 0) {
                        this.setAnimated(false);
                    }
                }
            }

            this.tickCounter = 0;
        }

    }

    /**
     * Zero-based index of the current step: animPos 10 gives 2.
     */
    public final int getFrameCount() {
        return (this.animPos - 2) / 4;
    }

    /**
     * Looks for an existing sprite with the same key and returns a copy of the first match,
     * deep-copying frame references for the kinds isSpecialKind names. NPC keys search session
     * characters' sprite and bar and, for kind 15, their effects. Other keys search cached units'
     * views and their layers and shadow. Negative keys skip the search. Without a match, bytes
     * from GameProtocol.loadSprite are parsed, and empty data or any failure returns null.
     */
    public static final Sprite load(int key, boolean isNpc) {
        Sprite result = null;
        search: {
            if (isNpc) {
                if (key >= 0) {
                    Character[] slots = GameProtocol.sessionSlots;
                    if (slots != null) {
                        short kind = kindOf(key);
                        boolean deepRefs = isSpecialKind(kind);
                        for (int i = 0; i < slots.length; ++i) {
                            Character session = slots[i];
                            if (session != null) {
                                if (session.sprite != null && session.sprite.key == key) {
                                    result = copy(session.sprite, deepRefs);
                                    break search;
                                }

                                if (session.bar != null && session.bar.key == key) {
                                    result = copy(session.bar, deepRefs);
                                    break search;
                                }

                                if (kind == 15 && session.effects != null) {
                                    for (int j = 0; j < session.effects.size(); ++j) {
                                        Sprite candidate = (Sprite)session.effects.get(j);
                                        if (candidate != null && candidate.key == key) {
                                            result = copy(candidate, deepRefs);
                                            break search;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when nothing matched, because every match jumps past the labelled
                // block with break search.
                result = null;
            } else {
                if (key >= 0) {
                    Hashtable units = GameProtocol.cacheMap2;
                    if (units != null) {
                        short kind = kindOf(key);
                        boolean deepRefs = isSpecialKind(kind);
                        Enumeration elements = units.elements();
                        while (elements.hasMoreElements()) {
                            Unit unit = (Unit)elements.nextElement();
                            if (unit != null) {
                                Sprite view = unit.view;
                                // Kind 7 keys are matched only against units' pet views, and units
                                // without a pet are skipped.
                                if (kind == 7) {
                                    if (unit.pet == null) {
                                        continue;
                                    }

                                    view = unit.pet.view;
                                }

                                if (view != null) {
                                    if (view.key == key) {
                                        result = copy(view, deepRefs);
                                        break search;
                                    }

                                    if (view.topLayer != null && view.topLayer.key == key) {
                                        result = copy(view.topLayer, deepRefs);
                                        break search;
                                    }

                                    if (view.extraLayer != null && view.extraLayer.key == key) {
                                        result = copy(view.extraLayer, deepRefs);
                                        break search;
                                    }

                                    if (view.shadow != null && view.shadow.key == key) {
                                        result = copy(view.shadow, deepRefs);
                                        break search;
                                    }
                                }
                            }
                        }
                    }
                }

                result = null;
            }
        }

        if (result == null) {
            try {
                byte[] bytes = GameProtocol.loadSprite(key);
                if (bytes != null && bytes.length > 0) {
                    DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
                    in = new DataInputStream(in);
                    // The key is stored so later loads of the same key can find this sprite and
                    // copy it instead of parsing again.
                    result = new Sprite(key);
                    result.readFrom(in);
                    in.close();
                } else {
                    result = null;
                }
            } catch (Exception e) {
                result = null;
            }
        }

        return result;
    }
  
}
