/*
 * Holds one downloaded update chunk in data, together with version, step and pack counters;
 * applyUpdateData writes that chunk to local storage through FileStorage. The type field chooses
 * between storing the whole chunk as client.apk and a per-step resource kind chosen by curStep.
 * Table steps parse the chunk into an Integer-to-bytes table and store each entry as its own file.
 * The fragment data step instead merges into an existing table file. Results are 0 on success, -3
 * when input is missing and -5 when a write fails, and the static instance field gives the program
 * one shared updater.
 */
package game;

import android.graphics.Matrix;

import app.cache.FileStorage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;

public final class ResourceUpdater
{

    public ResourceUpdater()
    {
        type = 0;
        curVersion = 0;
        // A negative nextVersion makes applyUpdateData return 0 rather than -3 when no data is
        // held.
        nextVersion = -1;
        curStep = -1;
        nextStep = -1;
        curPackIndex = 0;
        nextPackIndex = 0;
        data = null;
        musicName = "";
        progress = 0;
        isLoaded = false;
        loadedCount = 0;
        totalCount = 0;
        matrix = new Matrix();
    }

    /**
     * Writes every table entry to its own file under prefix s. Returns 0 on success, -3 when the
     * table or prefix is null, or -5 at the first failed write; entries already written stay in
     * place. With flag set, the path plus a trailing t is deleted before each write.
     */
    private static int saveEntries(Hashtable hashtable, String s, boolean flag)
    {
        int i = -3;
        if (hashtable != null && s != null)
        {
            for (Iterator iterator = hashtable.keySet().iterator(); iterator.hasNext();)
            {
                Integer integer = (Integer)iterator.next();
                byte abyte0[] = (byte[])hashtable.get(integer);
                if (integer != null && abyte0 != null)
                {
                    int j = integer.intValue();
                    // the high 16 bits of the key select the sub folder
                    String s1 = (new StringBuilder(String.valueOf(s))).append(j >> 16 & 0xffff).append("/").append(j).toString();
                    // Map and matrix entries use a flat path: key 131077 (0x00020005) gives
                    // map/131077, while under sprite/ the same key gives sprite/2/131077.
                    if ("map/".equals(s) || "matrix/".equals(s))
                        s1 = (new StringBuilder(String.valueOf(s))).append(j).toString();
                    try
                    {
                        if (flag)
                            FileStorage.deleteRecursive((new StringBuilder(String.valueOf(s1))).append("t").toString());
                        FileStorage.writeBytesChunked(s1, abyte0, false);
                    }
                    catch (IOException ioexception)
                    {
                        GameView.postMenu(2131362833, null);
                        return -5;
                    }
                }
            }

            i = 0;
        }
        return i;
    }

    /**
     * Returns false for paths that start with a slash or backslash or that hold a .. segment
     * between either separator, so a/../b.ogg is rejected and songs/b.ogg passes; null returns
     * true.
     */
    private static boolean isInsideFolder(String s)
    {
        if (s == null)
            return true;
        if (s.startsWith("/") || s.startsWith("\\"))
            return false;
        String as[] = s.split("[/\\\\]");
        for (int i = 0; i < as.length; i++)
            if ("..".equals(as[i]))
                return false;

        return true;
    }

    /**
     * Copies each non-null entry of the second table into the first, replacing equal keys, then
     * serializes the first table to path s. The file holds an int count followed, per entry, by an
     * int key, an int length and the raw bytes, all big-endian. Returns -3 if either table is
     * null, -5 on a write failure and 0 otherwise, including when s is empty and nothing is
     * written.
     */
    private static int mergeAndSave(Hashtable hashtable, Hashtable hashtable1, String s)
    {
        if (hashtable == null || hashtable1 == null)
        {
            return -3;
        }
        Iterator iterator = hashtable1.keySet().iterator();
        do
        {
            if (!iterator.hasNext())
                break;
            Integer integer = (Integer)iterator.next();
            if (integer != null)
            {
                byte abyte2[] = (byte[])hashtable1.get(integer);
                if (abyte2 != null)
                    hashtable.put(integer, abyte2);
            }
        } while (true);
        try
        {
            if (hashtable != null && s != null && !"".equals(s))
            {
                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                DataOutputStream dataoutputstream = new DataOutputStream(bytearrayoutputstream);
                dataoutputstream.writeInt(hashtable.size());
                Iterator iterator1 = hashtable.keySet().iterator();
                int i = 0;
                while (iterator1.hasNext()) 
                {
                    Integer integer1 = (Integer)iterator1.next();
                    if (integer1 != null)
                    {
                        byte abyte1[] = (byte[])hashtable.get(integer1);
                        if (abyte1 != null)
                        {
                            dataoutputstream.writeInt(integer1.intValue());
                            dataoutputstream.writeInt(abyte1.length);
                            dataoutputstream.write(abyte1);
                            i++;
                        }
                    }
                }
                byte abyte0[] = bytearrayoutputstream.toByteArray();
                // overwrite the header with the number of entries actually written
                abyte0[0] = (byte)(i >> 24 & 0xff);
                abyte0[1] = (byte)(i >> 16 & 0xff);
                abyte0[2] = (byte)(i >> 8 & 0xff);
                abyte0[3] = (byte)(i & 0xff);
                FileStorage.writeBytesChunked(s, abyte0, false);
            }
        }
        catch (IOException ioexception)
        {
            GameView.postMenu(2131362833, null);
            return -5;
        }
        return 0;
    }

    /**
     * Applies the held chunk with the write flag set to true.
     */
    public final int applyUpdate()
    {
        return applyUpdateData(true);
    }

    public final int applyUpdateData(boolean flag)
    {
        // With no chunk held, a non-negative nextVersion counts as missing input and gives -3;
        // otherwise there is nothing to do and the result is 0.
        if (data == null)
            if (nextVersion >= 0)
                return -3;
            else
                return 0;
        // Type 0 stores the whole chunk as client.apk; after a failed write data is kept, so the
        // call can be repeated.
        if (type == 0)
            try
            {
                FileStorage.writeBytesChunked("client.apk", data, flag);
                data = null;
                return 0;
            }
            catch (IOException ioexception)
            {
                GameView.postMenu(2131362833, null);
                return -5;
            }
        // Each step case below clears data once handled, so a second call lands in the null check
        // above; a step outside 0 to 5 returns 0 and keeps data.
        switch (curStep)
        {
        case 0:
            Hashtable hashtable = FileStorage.parseTable(data);
            // Map entries use flat file names, and each name with a t suffix is deleted before its
            // write; data is cleared even when the save returned -5.
            int i = saveEntries(hashtable, "map/", true);
            hashtable.clear();
            data = null;
            return i;

        case 1:
            Hashtable hashtable1 = FileStorage.parseTable(data);
            int j = saveEntries(hashtable1, "sprite/", false);
            // The keys of the sprite entries are queued on GameView.animationQueue after the save,
            // whatever its result.
            GameView.animationQueue.addAll(hashtable1.keySet());
            hashtable1.clear();
            data = null;
            return j;

        case 2:
            // Loads the stored fragment/frData table, merges the new entries over it and writes
            // the whole table back to the same file.
            Hashtable hashtable2 = FileStorage.readTable("fragment/", "frData");
            Hashtable hashtable3 = FileStorage.parseTable(data);
            int k = mergeAndSave(hashtable2, hashtable3, "fragment/frData");
            data = null;
            hashtable3.clear();
            return k;

        case 3:
            Hashtable hashtable4 = FileStorage.parseTable(data);
            int l = saveEntries(hashtable4, "fragment/", true);
            data = null;
            hashtable4.clear();
            return l;

        case 4:
            Hashtable hashtable5 = FileStorage.parseTable(data);
            int i1 = saveEntries(hashtable5, "matrix/", true);
            hashtable5.clear();
            data = null;
            return i1;

        case 5:
            // The music file name must pass isInsideFolder before it is joined to music/; a failed
            // write here returns -5 without posting a menu and keeps data.
            if (!isInsideFolder(musicName))
                return -5;
            try
            {
                FileStorage.writeBytesChunked((new StringBuilder("music/")).append(musicName).toString(), data, flag);
                data = null;
                return 0;
            }
            catch (IOException ioexception1)
            {
                return -5;
            }
        }
        return 0;
    }

    /**
     * Builds a one-line summary of the version, step and pack counters, giving only the length of
     * data rather than its bytes.
     */
    public final String toString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append((new StringBuilder("curVersion=")).append(curVersion).toString());
        stringbuffer.append((new StringBuilder(" curStep=")).append(curStep).toString());
        stringbuffer.append((new StringBuilder(" curPackIndex=")).append(curPackIndex).toString());
        stringbuffer.append((new StringBuilder(" nextVersion=")).append(nextVersion).toString());
        stringbuffer.append((new StringBuilder(" nextStep=")).append(nextStep).toString());
        stringbuffer.append((new StringBuilder(" nextPackIndex=")).append(nextPackIndex).toString());
        if (data == null)
            stringbuffer.append(" data is null");
        else
            stringbuffer.append((new StringBuilder(" dataLen=")).append(data.length).toString());
        return stringbuffer.toString();
    }

    /**
     * 0 selects the client.apk path in applyUpdateData; any other value routes the chunk by
     * curStep.
     */
    public byte type;
    public int curVersion;
    public int nextVersion;
    public short curStep;
    public short nextStep;
    public short curPackIndex;
    public short nextPackIndex;
    /**
     * The chunk waiting to be applied; applyUpdateData sets it to null once a step has handled it.
     */
    public byte data[];
    public String musicName;
    public int progress;
    public boolean isLoaded;
    public int loadedCount;
    public int totalCount;
    private Matrix matrix;
    public static int totalSizeKb = 0;
    public static int previousSizeKb = 0;
    /**
     * Shared updater reachable from anywhere in the program; null until assigned.
     */
    public static ResourceUpdater instance = null;

}
