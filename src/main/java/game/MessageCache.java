/*
 * Keeps incoming chat messages in newest-first lists, one per message kind, plus a recent-message
 * list and a timed list for short on-screen summaries. addMessage routes each message by the value
 * of its firstChar into one of six capped lists, and getList hands those live lists back by
 * numeric type. addTimedMessage stamps selected messages with the current time; buildSummary
 * renders the unexpired ones as HTML and removeExpired drops the stale ones, both judged against
 * the same getTimeout window. releaseAll drops parsed text from the cached messages without
 * removing them, while clearAll empties the six kind lists and the timed list.
 */
package game;

import java.util.ArrayList;
import java.util.List;

public final class MessageCache {
   private static final List mainMessages = new ArrayList();
   private static final List alertMessages = new ArrayList();
   private static final List noticeMessages = new ArrayList();
   private static final List replyMessages = new ArrayList();
   private static final List otherMessages = new ArrayList();
   private static final List stateMessages = new ArrayList();
   public static final Object lock = new Object();
   private static final List recentMessages = new ArrayList();
   private static final List timedMessages = new ArrayList();

   /**
    * Type 0 is main, 1 alert, 2 notice, 3 reply and 4 state. Type 5 gives recentMessages only
    * while GameView.currentBattle is set, otherwise otherMessages, which any other value also gets.
    * The live list is returned, not a copy.
    */
   public static List getList(int type) {
      return (List)(type == 0?mainMessages:(type == 2?noticeMessages:(type == 3?replyMessages:(type == 1?alertMessages:(type == 4?stateMessages:(type == 5?(GameView.currentBattle != null?recentMessages:otherMessages):otherMessages))))));
   }

   public static void clearAll() {
      mainMessages.clear();
      alertMessages.clear();
      noticeMessages.clear();
      replyMessages.clear();
      otherMessages.clear();
      stateMessages.clear();
      timedMessages.clear();
   }

   /**
    * Once the six kind lists together hold 50 or more messages, every list holding at least 10
    * loses its last, oldest entry before the new message is stored. For example, sizes 20, 15, 10,
    * 5, 0, 0 total 50, so the first three drop one each, to 19, 14 and 9.
    */
   public static synchronized void addMessage(ChatMessage message) {
      if(message != null) {
         int size = mainMessages.size() + alertMessages.size() + noticeMessages.size() + replyMessages.size() + otherMessages.size() + stateMessages.size();
         if(size >= 50) {
            size = mainMessages.size();
            if(size >= 10) {
               mainMessages.remove(size - 1);
            }

            size = alertMessages.size();
            if(size >= 10) {
               alertMessages.remove(size - 1);
            }

            size = noticeMessages.size();
            if(size >= 10) {
               noticeMessages.remove(size - 1);
            }

            size = replyMessages.size();
            if(size >= 10) {
               replyMessages.remove(size - 1);
            }

            size = otherMessages.size();
            if(size >= 10) {
               otherMessages.remove(size - 1);
            }

            size = stateMessages.size();
            if(size >= 10) {
               stateMessages.remove(size - 1);
            }
         }

         // The message goes in at index 0 so each list stays newest first, and any kind not
         // matched here lands in otherMessages. A list that reaches 20 after the insert loses its
         // last entry, so one kind list never keeps more than 19.
         short kind = message.firstChar();
         if(kind == 100) {
            replyMessages.add(0, message);
            size = replyMessages.size();
            if(size >= 20) {
               replyMessages.remove(size - 1);
            }
         } else if(kind == 103) {
            noticeMessages.add(0, message);
            size = noticeMessages.size();
            if(size >= 20) {
               noticeMessages.remove(size - 1);
            }
         } else if(kind == 116) {
            alertMessages.add(0, message);
            size = alertMessages.size();
            if(size >= 20) {
               alertMessages.remove(size - 1);
            }
         } else if(kind == 113) {
            mainMessages.add(0, message);
            size = mainMessages.size();
            if(size >= 20) {
               mainMessages.remove(size - 1);
            }
         } else if(kind == 109) {
            stateMessages.add(0, message);
            size = stateMessages.size();
            if(size >= 20) {
               stateMessages.remove(size - 1);
            }
         } else {
            otherMessages.add(0, message);
            size = otherMessages.size();
            if(size >= 20) {
               otherMessages.remove(size - 1);
            }
         }
      }

   }

   /**
    * Keeps the messages in place and only nulls their parsed text and line fields; a null list and
    * null entries are skipped.
    */
   private static void releaseMessages(List messages) {
      if(messages != null) {
         for(int i = 0; i < messages.size(); ++i) {
            ChatMessage message = (ChatMessage)messages.get(i);
            if(message != null) {
               message.parsedText = null;
               message.parsedLines = null;
            }
         }
      }

   }

   /**
    * Scans newest first and returns the first state message whose name is non-empty and differs
    * from the player's, or null if none does. GameProtocol.currentMap2 must be set once such a named
    * message exists.
    */
   public static ChatMessage findNamedMessage() {
      int count = stateMessages.size();
      if(count > 0) {
         for(int i = 0; i < count; ++i) {
            ChatMessage message = (ChatMessage)stateMessages.get(i);
            if(message != null && message.name != null && !"".equals(message.name) && !message.name.equals(GameProtocol.currentMap2.name)) {
               return message;
            }
         }

         return null;
      } else {
         return null;
      }
   }

   /**
    * Capped at 50: when 50 are already held, the oldest, last entry is dropped before the new
    * message goes to the front.
    */
   public static void addRecentMessage(ChatMessage message) {
      if(message != null) {
         int size = recentMessages.size();
         if(size >= 50) {
            recentMessages.remove(size - 1);
         }

         recentMessages.add(0, message);
      }

   }

   public static void releaseAll() {
      releaseMessages(mainMessages);
      releaseMessages(alertMessages);
      releaseMessages(noticeMessages);
      releaseMessages(replyMessages);
      releaseMessages(otherMessages);
      releaseMessages(stateMessages);
   }

   /**
    * Kind 98 is never timed. While protocol flag 65536 is set, only kind 120 is accepted;
    * otherwise any other kind is. Accepted messages are appended, so this list runs oldest first,
    * unlike the kind lists.
    */
   public static void addTimedMessage(ChatMessage message) {
      if(message != null) {
         short kind = message.firstChar();
         if(kind != 98 && (!GameProtocol.hasFlag(65536) || kind == 120)) {
            message.timestamp = System.currentTimeMillis();
            timedMessages.add(message);
         }
      }

   }

   public static void clearRecentMessages() {
      recentMessages.clear();
   }

   public static int getTimedCount() {
      return timedMessages.size();
   }

   /**
    * Works on a copy of the timed list and shows at most 3 unexpired messages, or 1 when flag
    * 32768 is set without flag 16384. Expired entries that removeExpired has not yet dropped are
    * skipped and don't count toward the limit.
    */
   public static String buildSummary() {
      ArrayList snapshot = new ArrayList();
      snapshot.addAll(timedMessages);
      byte maxCount = 3;
      if(!GameProtocol.hasFlag(16384) && GameProtocol.hasFlag(32768)) {
         maxCount = 1;
      }

      byte shown = 0;
      StringBuffer buffer = new StringBuffer();

      for(int i = 0; i < snapshot.size() && shown < maxCount; ++i) {
         ChatMessage message = (ChatMessage)snapshot.get(i);
         if(message != null && System.currentTimeMillis() - message.timestamp <= getTimeout()) {
            if(shown != 0) {
               buffer.append("<br/>");
            }

            // Each line is the sender label, then the sender name (or a fallback string when the
            // name is null or empty) coloured with a colon, two non-breaking spaces, and the
            // message text from its second character on.
            buffer.append(message.getSenderLabel());
            String sender = message.name;
            if(sender == null || "".equals(sender)) {
               sender = StringTable.getString(2131362802);
            }

            buffer.append(ParseUtil.colorState(sender + ":", message.getSenderFlag()) + "&nbsp;&nbsp;");
            buffer.append(message.msg.substring(1));
            ++shown;
         }
      }

      return buffer.toString();
   }

   /**
    * Walks backwards so a removal never shifts an index still to be visited, and null entries are
    * dropped too. An entry goes at an age of the timeout or more, while buildSummary shows it up
    * to an age equal to the timeout.
    */
   public static void removeExpired() {
      for(int i = timedMessages.size() - 1; i >= 0; --i) {
         ChatMessage message = (ChatMessage)timedMessages.get(i);
         if(message == null) {
            timedMessages.remove(i);
         } else if(System.currentTimeMillis() - message.timestamp >= getTimeout()) {
            timedMessages.remove(message);
         }
      }

   }

   /**
    * 2000 ms while a battle scene exists or flag 32768 is set, else 6000 ms. It is read on every
    * check, so a change applies at once to messages already queued.
    */
   private static long getTimeout() {
      if(GameView.battleScene != null) {
         return 2000L;
      } else {
         return GameProtocol.hasFlag(32768)?2000L:6000L;
      }
   }
}
