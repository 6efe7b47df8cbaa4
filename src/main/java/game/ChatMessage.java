/*
 * Holds one chat entry: the constructor cleans the sender name and pulls a face marker out of the
 * message, and the label methods then classify the entry by the first character of that cleaned
 * text. getSenderLabel relies on firstChar, so a missing or empty message is treated like one
 * starting with 't'.
 */
package game;

public final class ChatMessage {
	public String extra			= "";
	public byte   flags			= 0;
	
	public  long          timestamp 	 = 0;	
    private byte          faceIndex          = -1;
	public  String        name;
	public  String        msg;
	private byte          senderType;
	public  int           senderID;
	public  ColorTextParser   parsedText   = null;
	public  ColorTextParser[] parsedLines  = null;

    /**
     * Only the first "/" followed by a character in the face range is taken; example "hi/kthere"
     * gives faceIndex 1 and msg "hi there", while "hi/k" gives "hi". Other slash pairs stay in the
     * text.
     */
    public ChatMessage(String name, int id, String msg, byte type) {
        // Strips every "/b" from the sender name; a null name passes through unchanged.
        if (name != null && name.indexOf("/b") >= 0) {
        	name = StringTable.replaceAllOccurrences(name, "/b", "", true);
        }
        
        String text = msg;
        if (msg != null) {
			for (int posIndex = 0; posIndex < msg.length(); posIndex++) {
				if (msg.charAt(posIndex) == '/' && posIndex + 1 < msg.length()) {
	   				// "/j" .. "/y" selects face 0..15
	   				int face = msg.charAt(posIndex + 1) - 0x6A;
	   				if (face >= 0 && face < 16) {
						this.faceIndex = (byte) face;
						text = msg.substring(0, posIndex);
						if (posIndex + 2 < msg.length()) {
							text += " " + msg.substring(posIndex + 2, msg.length());
						}
	   					break;
	   				}
				}
			}
        }
		this.name       = name;
		this.msg        = text;
        this.senderType = type;
		this.senderID = id;
	}


    public final short firstChar() {
    	// 116 is the code of 't', the default channel for a null or empty message.
    	return (msg != null && msg.length() > 0) ?
    		(short) msg.charAt(0) : (short) 116;
    }

    
    public final String getSenderLabel() {
		short first = firstChar();
		int code = 21306;
		String label;
		if (first == 108) { // 'l'
			label = StringTable.getStyledString(2131362808, 0);
		} else {
			switch (first) {
		        case 98:  // 'b'
		        case 120: // 'x'
			        code = 31995;
			        break;
		
		        case 100: // 'd'
			        code = 38431;
			        break;
		
		        case 103: // 'g'
			        code = 37096;
			        break;
		
		        case 107: // 'k'
			        code = 23458;
			        break;
		
		        case 109: // 'm'
			        code = 23494;
			        break;
		
		        case 113: // 'q'
			        code = 19990;
			        break;
		
		        case 122: // 'z'
			        code = 25112;
			        break;
		
		        default:
			        break;
			}
			// 't' and any first character not listed above keep the default code.
			label = "" + (char) code;
		}
	
		// Only t, g, d, m, x and q get a bracketed, coloured label; every other first character,
		// including 'l', leaves it plain.
		if (first == 116) {
			label = ParseUtil.colorize("[" + label + "]", 16419860);
		} else if (first == 103) {
			label = ParseUtil.colorize("[" + label + "]", 3983400);
		} else if (first == 100) {
			label = ParseUtil.colorize("[" + label + "]", 6610160);
		} else if (first == 109) {
			label = ParseUtil.colorize("[" + label + "]", 11817210);
		} else if (first == 120) {
			label = ParseUtil.colorize("[" + label + "]", 16404560);
		} else if (first == 113) {
			label = ParseUtil.colorize("[" + label + "]", 16435280);
		}
	
		return label;
	}

    public final int getSenderFlag() {
		// Returns bit 1 of the type: 2 or 3 gives 1, while 0, 1 or 4 give 0.
		return senderType >> 1 & 1;
	}

	@Override
	public final String toString() {
		return 
		(new StringBuffer())
	        .append("name = " + name + " ")
	        .append("senderType = " + senderType + " ")
	        .append("senderID = " + senderID + " ")
	        .append("faceIndex = " + faceIndex + " ")
	        .append("msg = " + msg)
	        .toString();
	}
}
