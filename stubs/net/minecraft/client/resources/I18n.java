// Stand-in for Minecraft's I18n.
package net.minecraft.client.resources;

import java.io.*;
import java.util.*;

public class I18n {
    private static final Properties LANG = new Properties();

    public static void load(InputStream in) throws IOException {
        LANG.load(new InputStreamReader(in, "UTF-8"));
        in.close();
    }

    public static String func_135052_a(String key, Object... args) { return String.format(LANG.getProperty(key, key), args); }
}
