/*
 * Keys are the prefix followed by the name, with no separator.
 */
package support.text.keys.util;

/**
 * Builds the keys that view models are kept under in their store.
 */
public final class ViewModelKeys {

    public static String concat(String prefix, String name) {
        return prefix + name;
    }
}
