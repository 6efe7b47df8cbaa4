package extra;

/**
 * Held by Character.attachment; nothing reads or writes it yet.
 */
public final class Attachment {
}
