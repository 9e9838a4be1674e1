// Stand-in for the game's class of this name: named values; a missing or other-typed one reads as 0, "" or false.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores ints, strings, booleans and longs raw, and floats and doubles as tags, in one map.
 */
public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> tagMap = new HashMap<>();

    private <T> T get(String key, Class<T> type, T fallback) {
        Object value = tagMap.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    public void setInteger(String key, int value) {
        tagMap.put(key, value);
    }

    public int getInteger(String key) {
        return get(key, Integer.class, 0);
    }

    public void setString(String key, String value) {
        tagMap.put(key, value);
    }

    public String getString(String key) {
        return get(key, String.class, "");
    }

    public void setBoolean(String key, boolean value) {
        tagMap.put(key, value);
    }

    public boolean getBoolean(String key) {
        return get(key, Boolean.class, false);
    }

    public void setLong(String key, long value) {
        tagMap.put(key, value);
    }

    public void setFloat(String key, float value) {
        tagMap.put(key, new NBTTagFloat(value));
    }

    public void setDouble(String key, double value) {
        tagMap.put(key, new NBTTagDouble(value));
    }

    /**
     * Reads only values set by setDouble; the game converts any stored number, which here gives 0.
     */
    public double getDouble(String key) {
        return get(key, NBTTagDouble.class, new NBTTagDouble(0.0D)).getDouble();
    }

    public void setTag(String key, NBTBase value) {
        tagMap.put(key, value);
    }

    /** Null when the key holds no tag. */
    public NBTBase getTag(String key) {
        return get(key, NBTBase.class, null);
    }

    public NBTTagList getTagList(String key, int type) {
        return get(key, NBTTagList.class, new NBTTagList());
    }

    public boolean hasKey(String key) {
        return tagMap.containsKey(key);
    }

    public void removeTag(String key) {
        tagMap.remove(key);
    }
}
