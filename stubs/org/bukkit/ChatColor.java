// Stand-in for Bukkit's ChatColor: '&' codes become '§' codes, and '§' codes can be stripped.
package org.bukkit;

public enum ChatColor {
    /**
     * Only two colours are defined, unlike Bukkit's full ChatColor set.
     */
    GOLD('6'), RED('c');

    private final char code;

    ChatColor(char code) { this.code = code; }
    public String toString() { return "§" + code; }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRrXx".indexOf(chars[i + 1]) > -1) {
                chars[i] = '§';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }

    public static String stripColor(String input) { return input == null ? null : input.replaceAll("(?i)§[0-9A-FK-ORX]", ""); }
}
