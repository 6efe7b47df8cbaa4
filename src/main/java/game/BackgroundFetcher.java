/*
 * Downloads URLs one at a time on its own thread and hands the raw bytes back through a polled
 * queue. The constructor starts the thread, and enqueue appends a URL and wakes the thread if it
 * is waiting. run takes the oldest URL, calls fetch, stores the returned bytes and then sleeps,
 * and poll removes the oldest result. fetch reports problems through the returned bytes and the
 * static status string rather than by throwing.
 */
package game;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Vector;

public final class BackgroundFetcher implements Runnable {
    private static byte[] readBuffer = new byte[256];
    private static String status = "OK";
    private static String note = "";

    private Vector results = new Vector();
    private boolean waiting = false;
    private boolean running = true;

    private Vector requests = new Vector();

    /**
     * Counts problems since the last successful content check; run turns it into the back-off
     * delay.
     */
    private static byte failures = 0;
    private static int typeRetries = 0;
    private static boolean active = true;

    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the body when the content check passes. Any other non-302 code gives two bytes of
     * the status code, low byte first, so 404 gives {148, 1}. Errors or exhausted retries give the
     * single byte 99. step records how far the request got, so the status string can report it.
     */
    private static byte[] fetch(String url, boolean cdmaFlag) {
        byte[] result = new byte[]{ 99 };
        InputStream responseStream = null;
        HttpURLConnection connection = null;
        int step = 0;

        try {
            StringBuilder sb = new StringBuilder();
            sb.append(url.startsWith("http://") || url.startsWith("https://") ? "" : "http://").append(url);
            step = 1;

            String fullUrl = sb.toString();
            connection = (HttpURLConnection)(new URL(fullUrl)).openConnection();
            step = 2;

            connection.setRequestMethod("GET");
            step = 3;
            connection.setRequestProperty("Connection", "close");
            step = 4;

            int responseCode = connection.getResponseCode();
            Thread.yield();
            step = 5;

            if (responseCode != 200 && responseCode != 302) {
                status = "ePos=5 responseCode!=HTTP_OK : " + responseCode;
                ++failures;
                connection.disconnect();
                return new byte[]{ (byte)(responseCode & 255), (byte)(responseCode >> 8) };
            }

            ByteArrayOutputStream buffer;
            String contentType;
            // Follows the Location header recursively with cdmaFlag set, which skips the
            // content-type check. failures also grows here, so with no success in between a third
            // redirect in a row returns 99.
            if (responseCode == 302) {
                contentType = connection.getHeaderField("Location");
                status = "302:" + contentType;
                ++failures;
                if (failures > 2) {
                    return result;
                }

                result = fetch(contentType, true);
                return result;
            }

            // Unexpected content type: retry the same request once
            contentType = connection.getContentType();
            // typeRetries makes a second mismatch in a row give up with 99 and reset the counter,
            // so the next URL gets its own retry.
            if (contentType != null && !contentType.startsWith("audio/midi") && !cdmaFlag) {
                if (typeRetries > 0) {
                    typeRetries = 0;
                    return result;
                }

                ++typeRetries;
                result = fetch(url, false);
                return result;
            }

            failures = 0;
            responseStream = connection.getInputStream();
            step = 6;

            buffer = new ByteArrayOutputStream();
            int offset = 0;

            while (true) {
                int bytesRead = responseStream.read(readBuffer, offset, readBuffer.length - offset);
                if (bytesRead < 0) {
                    break;
                }

                buffer.write(readBuffer, offset, bytesRead);
                offset += bytesRead;
                // Wraps offset so the shared 256-byte array is reused like a ring; each chunk is
                // already copied into buffer, so the full body is kept.
                if (offset >= readBuffer.length) {
                    offset = 0;
                }

                Thread.yield();
            }

            step = 7;
            result = buffer.toByteArray();
            buffer.close();
            typeRetries = 0;
        } catch (Exception ex) {
            ++failures;
            // For example, an exception from getResponseCode leaves step at 4, giving errorPos=4
            // followed by the exception text.
            status = "errorPos=" + step + ex.toString();
            result = new byte[]{ 99 };
            typeRetries = 0;
            return result;
        } finally {
            // The finally block also runs on the early returns, so the stream and connection are
            // closed after each attempt.
            closeQuietly(responseStream);

            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ex) {
                }
            }
        }

        return result;
    }

    public BackgroundFetcher() {
        failures = 0;
        (new Thread(this)).start();
    }

    /**
     * Uses the same monitor as run's wait, and notifies only while run has flagged itself as
     * waiting.
     */
    private synchronized void notifyWorker() {
        if (this.waiting) {
            this.notify();
        }

    }

    public final void enqueue(String url) {
        this.requests.addElement(url);
        this.notifyWorker();
    }

    /**
     * Returns null when nothing is queued; a non-null result also hides the current GameView
     * panel.
     */
    public final byte[] poll() {
        byte[] response = null;
        byte[] payload = null;
        synchronized(this.results) {
            if (!this.results.isEmpty()) {
                Object first = this.results.firstElement();
                this.results.removeElementAt(0);
                if (first instanceof byte[]) {
                    payload = (byte[])first;
                }
            }

            response = payload;
        }

        if (response != null) {
            GameView.hideCurrentPanel();
        }

        return response;
    }

    @Override
    public final void run() {
        while(this.running) {
            synchronized(this) {
                // Loops on the size check, so a wake-up with no request just waits again; it
                // returns once running is false.
                while(this.requests.size() == 0) {
                    try {
                        this.waiting = true;
                        this.wait();
                        this.waiting = false;
                    } catch (Exception ex) {
                    }

                    if (!this.running) {
                        return;
                    }
                }
            }

            if (this.requests.size() != 0) {
                String targetUrl = (String)this.requests.elementAt(0);
                System.currentTimeMillis();
                // fetch never returns null, so each request adds exactly one result, error markers
                // included.
                byte[] result = fetch(targetUrl, false);
                System.currentTimeMillis();
                if (result != null) {
                    synchronized(this.results) {
                        this.results.addElement(result);
                    }
                }

                try {
                    this.requests.removeElementAt(0);
                    // Back off longer after repeated failures
                    int delay = 200 << Math.min(failures & 0xFF, 5);
                    Thread.sleep(delay);
                } catch (Exception ex) {
                }
            }
        }

    }
}
