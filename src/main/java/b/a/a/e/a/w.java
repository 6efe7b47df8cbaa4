/*
 * String helpers: a(Object) flattens control characters out of any object's text, and a static
 * field holds the platform line separator.
 */
package b.a.a.e.a;

import java.util.Formatter;

/**
 * 字符串工具
 *
 */
public final class w {
    private w() {
    }

    /**
     * 删除控制字符
     */
    public static String a(Object parameter) {
        // A null argument returns null; anything else is handled through its toString.
        String value = parameter == null ? null : parameter.toString();
        if(value != null){
            boolean hasCast = false;
            // This backward pass only detects whether any ISO control character exists; text
            // without one is returned exactly as toString produced it, with no copy made.
            for(int i = value.length()-1; i >= 0; i--){
                if(Character.isISOControl(value.charAt(i))){
                    hasCast = true;
                    break;
                }
            }
            if(hasCast){
                StringBuilder buf = new StringBuilder(value.length());
                int i = 0;
                // 删除字符串头部的所有控制字符
                for(;i < value.length()
                        && Character.isISOControl(value.charAt(i)); i++);
                // 字符串中连续的控制字符以一个空格替之，尾部的则删除
                for(boolean removeProcessed = false; i < value.length(); i++){
                    if (Character.isISOControl(value.charAt(i))) {
                        removeProcessed = true;
                    } else {
                        if(removeProcessed){
                            buf.append(' ');
                            removeProcessed = false;
                        }
                        buf.append(value.charAt(i));
                    }
                }
                value = buf.toString();
            }
        }
        return  value;
    }

    /**
     * Starts as "\n" so a usable value exists even if the Formatter lookup below fails.
     */
    private static String a = "\n";

    static {
        try {
            // %n yields the platform line separator, e.g. "\r\n" on Windows.
            a = new Formatter().format("%n").toString();
        } catch (Exception e) {
            // Use the default value set above.
        }
    }
}
