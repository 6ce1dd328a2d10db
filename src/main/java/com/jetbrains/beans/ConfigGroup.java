/*
 * Builds an immutable group from a DOM node list: four strings, each taken from a child element
 * picked by tag name, plus a list of entries read from the attributes of the nested elements of
 * one more child. Tag names, attribute names and error messages are not literals but are decoded
 * on demand by decodeString from a table that the static initializer fills when the class loads.
 * The element readers and the field reads in the getters are reached through ReflectionHelper,
 * using a fixed numeric id and a caller-supplied key. Every public method takes such a key, which
 * also picks the decoded strings. Any failure leaves parseGroup or a getter unwrapped through
 * rethrow.
 */
package com.jetbrains.beans;

import com.intellij.ide.assets.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Instances exist only through parseGroup. The getters read fields reflectively rather than
 * directly, so each needs the caller's key.
 */
public class ConfigGroup {
    /**
     * The four string fields are final and set once by the constructor; parseGroup only gets that
     * far after checking that all four are non-null.
     */
    private final String kind;
    private final String name;
    private final String value;
    private final String category;
    /**
     * Holds an unmodifiable view of the list given to the constructor. The list is wrapped, not
     * copied, so later changes to that list still show through.
     */
    private final List<ConfigEntry> entries;
    /**
     * Filled once by the static initializer with 15 entries; decodeString indexes it and never
     * writes to it.
     */
    private static final String[] encodedStrings;
    /**
     * Same length as encodedStrings, with each slot null until decodeString first decodes the
     * matching entry.
     */
    private static final String[] decodedStrings;

    /**
     * Private, so parseGroup is the only path that creates an instance.
     */
    private ConfigGroup(String kind, String name, String value, String category, List<ConfigEntry> entries) {
        this.kind = kind;
        this.name = name;
        this.value = value;
        this.category = category;
        // Callers that get this list cannot add or remove elements through it; an attempt throws
        // UnsupportedOperationException.
        this.entries = Collections.unmodifiableList(entries);
    }

    /**
     * Collects one ConfigEntry for each child element that has the expected tag and is not
     * switched off by its switch attribute. The key picks the decoded tag and attribute names, and
     * its sign also steers the branches. With a null flag array the loop stops on the first
     * element it reaches.
     */
    private static List parseEntries(long key, NodeList nodes) {
        // The branches below also depend on the runtime flag table and on the sign of the key.
        String[] flags = StringTable.table();
        List entries = new ArrayList<>();
        int i = 0;
        // The length is read again on each pass, and i only advances where a path reaches the
        // increment below.
        while (i < nodes.getLength()) {
            Node node = nodes.item(i);
            String[] loopFlags;
            checkLoop: {
                retry: {
                    next: {
                        if (flags == null) {
                            break retry;
                        }
                        // Text, comment and other non-element nodes jump straight to the increment
                        // and are ignored.
                        if (!(node instanceof Element)) {
                            break next;
                        }
                        Element element = (Element) node;
                        if (flags == null) {
                            break retry;
                        }
                        // Tag names are compared without regard to case. Only the low 32 bits of
                        // the key reach decodeString, and only its low 16 bits affect which table
                        // entry is used.
                        if (!decodeString(1197586590 + 29025, -1197586590 + -(char) -17993, (int) key)
                                .equalsIgnoreCase(element.getTagName())) {
                            break next;
                        }
                        // The switch attribute decides whether the element counts at all; its
                        // value is only tested, never stored.
                        String switchValue = element.getAttribute(decodeString(1197586590 + 29024, -1197586590 - 28175, (int) key));
                        String firstValue;
                        resolved: {
                            fallback: {
                                // firstValue keeps the switch value only on the early-exit paths,
                                // which skip the attribute read at the end of this block.
                                firstValue = switchValue;
                                if (flags == null) {
                                    break resolved;
                                }
                                if (firstValue == null) {
                                    break fallback;
                                }
                                if (flags == null || key < 0L) {
                                    break resolved;
                                }
                                // DOM getAttribute returns an empty string for an absent
                                // attribute, so an element with no switch attribute lands here and
                                // is kept like one whose switch reads true.
                                if (firstValue.isEmpty()) {
                                    break fallback;
                                }
                                if (flags == null || key < 0L) {
                                    break resolved;
                                }
                                // a set value that does not read as true skips the element
                                if (!Boolean.parseBoolean(firstValue) && flags != null) {
                                    break next;
                                }
                            }
                            // Reached for a blank switch and for one that parses as true.
                            // Boolean.parseBoolean ignores case, so "TRUE" keeps the element,
                            // while "yes" or "1" parse as false and skip it.
                            firstValue = element.getAttribute(decodeString(1197586590 + 29023, 1197586590 + 23231, (int) key));
                        }
                        // The second required value; like firstValue, it must be non-null before
                        // an entry is built.
                        String lastValue = element.getAttribute(decodeString(1197586590 + 29022, 1197586590 + (char) -31653,
                                (int) key));
                        loopFlags = flags;
                        if (key <= 0L) {
                            break checkLoop;
                        }
                        if (loopFlags == null) {
                            break retry;
                        }
                        // Guards the constructor call below. With DOM attributes this mostly
                        // matters when an attribute accessor returns null instead of an empty
                        // string.
                        if (firstValue == null || lastValue == null) {
                            break next;
                        }
                        // The two middle arguments are read inline and have no null check, so only
                        // the first and last values decide whether an entry is added.
                        entries.add(new ConfigEntry(firstValue,
                                element.getAttribute(decodeString(1197586590 + 29021, -1197586590 - 18743, (int) key)),
                                element.getAttribute(decodeString(1197586590 + 29020, -1197586590 + -(char) -28347,
                                        (int) key)), lastValue));
                    }
                    // Both kept and skipped elements reach this increment, so each node is visited
                    // once on the positive-key path.
                    i++;
                }
                loopFlags = flags;
            }
            if (loopFlags == null) {
                break;
            }
        }
        // An empty list, not null, is returned when no child matches; the caller gets it in
        // whatever raw List form it was built.
        return entries;
    }

    /**
     * Walks the node list once and sorts each element by its tag into one of five slots: four
     * strings, each read by the same reflective reader, and an entry list read by a second one
     * from the element's children. Afterwards it demands kind, name, value and category in that
     * order and throws an Exception with a decoded message for the first that is still null. Every
     * Throwable, including those raised here, leaves through rethrow unchanged.
     */
    public static ConfigGroup parseGroup(NodeList nodes, long key) throws Exception {
        try {
            // The element reader gets a key derived from the caller's key, not the key itself. For
            // example, key 1 gives textKey 0x7e7eaac73286, because XOR with the constant only
            // flips bits.
            long textKey = key ^ 0x7e7eaac73287L;
            // Derived the same way as textKey, using a different constant, for the reader that
            // builds the entry list.
            long entriesKey = key ^ 0x5072d9f8a775L;
            // The branches below also depend on the runtime flag table and on the sign of the key.
            String[] flags = StringTable.table();
            // All slots start as null. A later element with the same tag overwrites an earlier
            // one, so with duplicate tags the last one wins.
            String kind = null;
            String name = null;
            String value = null;
            String category = null;
            List entries = null;
            int i = 0;
            while (true) {
                String current;
                String[] checkFlags;
                checkRest: {
                    checkName: {
                        takeName: {
                            if (i < nodes.getLength()) {
                                Node node = nodes.item(i);
                                String[] loopFlags;
                                checkLoop: {
                                    next: {
                                        loopFlags = flags;
                                        if (key > 0L) {
                                            if (loopFlags == null) {
                                                break takeName;
                                            }
                                            loopFlags = flags;
                                        }
                                        if (key <= 0L) {
                                            break checkLoop;
                                        }
                                        if (loopFlags == null) {
                                            break next;
                                        }
                                        // Non-element nodes advance the index here because the
                                        // shared increment at the end of the body is skipped by
                                        // this break.
                                        if (!(node instanceof Element)) {
                                            i++;
                                            break next;
                                        }
                                        Element element = (Element) node;
                                        // The tag is read once and then checked against up to five
                                        // decoded names in a fixed order. The first match decides
                                        // the slot, so an element fills at most one slot.
                                        String tagName = element.getTagName();
                                        boolean matches;
                                        String[] tagFlags;
                                        kindDone: {
                                            kindChecked: {
                                                kindMiss: {
                                                    // The first candidate; a match fills kind. On a
                                                    // miss, matches is reassigned for the next candidate
                                                    // before the following block tests it.
                                                    matches = decodeString(-1634049690 - -11558,
                                                            1634049690 - 25632, (int) key)
                                                            .equalsIgnoreCase(tagName);
                                                    tagFlags = flags;
                                                    if (key <= 0L) {
                                                        break kindDone;
                                                    }
                                                    if (tagFlags == null) {
                                                        break kindChecked;
                                                    }
                                                    if (!matches) {
                                                        break kindMiss;
                                                    }
                                                    // The method is looked up for each element by a
                                                    // numeric id and the caller's key. The same id
                                                    // appears in all four string slots, so one reader
                                                    // serves kind, name, value and category alike.
                                                    Object[] args = ReflectionHelper.elementArgs(element, textKey);
                                                    Method method = ReflectionHelper.findMethod(-5687200298869876398L, key);
                                                    try {
                                                        // A null receiver means the reflected method is
                                                        // static. Its return value is cast to String, so a
                                                        // different return type would raise
                                                        // ClassCastException.
                                                        kind = (String) method.invoke(null, args);
                                                    } catch (InvocationTargetException ex) {
                                                        // This unwraps the reader's own exception so the
                                                        // caller sees it instead of
                                                        // InvocationTargetException. The outer catch then
                                                        // passes it on unchanged.
                                                        throw ex.getTargetException();
                                                    }
                                                    // Advancing here and breaking to the loop end skips
                                                    // the remaining candidate tests for this element.
                                                    if (flags != null) {
                                                        i++;
                                                        break next;
                                                    }
                                                }
                                                // The second candidate; a match fills name.
                                                matches = decodeString(-1634049690 - -11559,
                                                        1634049690 - (char) -30929, (int) key)
                                                        .equalsIgnoreCase(tagName);
                                            }
                                            tagFlags = flags;
                                        }
                                        nameDone: {
                                            nameChecked: {
                                                nameMiss: {
                                                    if (key < 0L) {
                                                        break nameDone;
                                                    }
                                                    if (tagFlags == null) {
                                                        break nameChecked;
                                                    }
                                                    if (!matches) {
                                                        break nameMiss;
                                                    }
                                                    Object[] args = ReflectionHelper.elementArgs(element, textKey);
                                                    Method method = ReflectionHelper.findMethod(-5687200298869876398L, key);
                                                    try {
                                                        name = (String) method.invoke(null, args);
                                                    } catch (InvocationTargetException ex) {
                                                        throw ex.getTargetException();
                                                    }
                                                    if (flags != null) {
                                                        i++;
                                                        break next;
                                                    }
                                                }
                                                // The third candidate; a match fills value.
                                                matches = decodeString(-1634049690 - -11548, 1634049690 - 27686,
                                                        (int) key).equalsIgnoreCase(tagName);
                                            }
                                            tagFlags = flags;
                                        }
                                        valueDone: {
                                            valueChecked: {
                                                valueMiss: {
                                                    if (key <= 0L) {
                                                        break valueDone;
                                                    }
                                                    if (tagFlags == null) {
                                                        break valueChecked;
                                                    }
                                                    if (!matches) {
                                                        break valueMiss;
                                                    }
                                                    Object[] args = ReflectionHelper.elementArgs(element, textKey);
                                                    Method method = ReflectionHelper.findMethod(-5687200298869876398L, key);
                                                    try {
                                                        value = (String) method.invoke(null, args);
                                                    } catch (InvocationTargetException ex) {
                                                        throw ex.getTargetException();
                                                    }
                                                    if (flags != null) {
                                                        i++;
                                                        break next;
                                                    }
                                                }
                                                // The fourth candidate; a match fills category.
                                                matches = decodeString(-1634049690 - -11549, -1634049690 - -15808,
                                                        (int) key).equalsIgnoreCase(tagName);
                                            }
                                            tagFlags = flags;
                                        }
                                        categoryChecked: {
                                            categoryMiss: {
                                                if (tagFlags == null) {
                                                    break categoryChecked;
                                                }
                                                if (!matches) {
                                                    break categoryMiss;
                                                }
                                                Object[] args = ReflectionHelper.elementArgs(element, textKey);
                                                Method method = ReflectionHelper.findMethod(-5687200298869876398L, key);
                                                try {
                                                    category = (String) method.invoke(null, args);
                                                } catch (InvocationTargetException ex) {
                                                    throw ex.getTargetException();
                                                }
                                                if (flags != null) {
                                                    i++;
                                                    break next;
                                                }
                                            }
                                            // The fifth candidate chooses the list path below
                                            // instead of a string slot.
                                            matches = decodeString(-1634049690 - -11546, -1634049690 - -18560,
                                                    (int) key).equalsIgnoreCase(tagName);
                                        }
                                        if (matches) {
                                            // The list reader receives the element's child nodes
                                            // and entriesKey, with a method id different from the
                                            // string reader's.
                                            Object[] args = ReflectionHelper.toArgs(entriesKey, element.getChildNodes());
                                            Method method = ReflectionHelper.findMethod(-5686939014249070486L, key);
                                            try {
                                                // This replaces any list from an earlier matching
                                                // element, so again the last one wins.
                                                entries = (List) method.invoke(null, args);
                                            } catch (InvocationTargetException ex) {
                                                throw ex.getTargetException();
                                            }
                                        }
                                        // Elements that match none of the five names end up here
                                        // and are ignored.
                                        i++;
                                    }
                                    loopFlags = flags;
                                }
                                if (loopFlags != null) {
                                    continue;
                                }
                            }
                            // Reached once the index passes the end of the node list. From here
                            // current holds each required slot in turn, and each is checked before
                            // the next is loaded.
                            current = kind;
                            checkFlags = flags;
                            if (key <= 0L || key <= 0L) {
                                break checkRest;
                            }
                            if (checkFlags == null) {
                                break checkName;
                            }
                            if (current != null) {
                                break takeName;
                            }
                            // A missing kind fails first, even if the other slots are also empty,
                            // so the message always names the earliest gap in the order kind,
                            // name, value, category.
                            throw new Exception(decodeString(-1634049690 - -11547, -1634049690 - -15448, (int) key));
                        }
                        // Reached only after kind has been found, so current now carries name into
                        // the next check.
                        current = name;
                    }
                    checkFlags = flags;
                }
                afterChecks: {
                    checkCategory: {
                        checkValue: {
                            takeValue: {
                                if (key <= 0L) {
                                    break checkCategory;
                                }
                                if (checkFlags == null) {
                                    break checkValue;
                                }
                                if (current != null) {
                                    break takeValue;
                                }
                                // Thrown when name is null. The message comes from a different
                                // table entry than the one used for kind.
                                throw new Exception(decodeString(-1634049690 - -11552, 1634049690 - 12659, (int) key));
                            }
                            // name was present, so value is carried forward to be checked.
                            current = value;
                        }
                        if (key < 0L) {
                            break afterChecks;
                        }
                        checkFlags = flags;
                    }
                    if (checkFlags == null) {
                        break afterChecks;
                    }
                    if (current != null) {
                        // value was present, so category becomes the last value to be checked.
                        current = category;
                        break afterChecks;
                    }
                    // Thrown when value is null.
                    throw new Exception(decodeString(-1634049690 - -11553, -1634049690 - -21623, (int) key));
                }
                if (current == null) {
                    // Thrown when category is null, which is the last required slot.
                    throw new Exception(decodeString(-1634049690 - -11550, -1634049690 - -11906, (int) key));
                }
                // entries is not among the checked slots, so a group can be built even when no
                // element picked the list path.
                return new ConfigGroup(kind, name, value, category, entries);
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions pass without being declared or wrapped, so callers
            // see the original type, such as the Exception thrown above or a reader's own
            // exception.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the trimmed value of the element's first child node. Only that first child is read,
     * so text that follows a comment or another element inside the same element is ignored.
     */
    private static String readText(Element element, long key) {
        String[] flags = StringTable.table();
        Node firstChild = element.getFirstChild();
        String text;
        // With a non-null flag array, an element with no children gives null instead of failing on
        // the missing child.
        if (flags != null && firstChild == null) {
            text = null;
        } else {
            // For a text child this is its character data. For an element child getNodeValue
            // returns null, which passes straight through the trim step.
            text = firstChild.getNodeValue();
        }
        if (flags == null) {
            return text;
        }
        // Surrounding whitespace is removed, so content of "  abc  " gives "abc". With a null flag
        // array the untrimmed value is returned instead.
        return text != null ? text.trim() : null;
    }

    /**
     * Reads a String field of this instance that ReflectionHelper picks by id and key. A failure
     * in lookup or access is rethrown as is.
     */
    public String getValue(long key) {
        try {
            return (String) ReflectionHelper.getField(4311494972511863880L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The key is passed in three parts and packed back into one long before the field lookup.
     */
    public String getKind(char keyHigh, int keyMiddle, char keyLow) {
        try {
            // keyHigh fills bits 48 to 63, keyMiddle bits 16 to 47, and keyLow bits 0 to 15. The
            // shift left then unsigned shift right drops keyMiddle's sign extension. For example,
            // 1, 2 and 3 give 0x0001000000020003, and keyMiddle -1 fills bits 16 to 47 only.
            return (String) ReflectionHelper.getField(-6624400744844315785L,
                    (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same reflective field read as getValue, using a different id.
     */
    public String getName(long key) {
        try {
            return (String) ReflectionHelper.getField(7632001279877495259L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same reflective field read, with its own id; the value is cast to String.
     */
    public String getCategory(long key) {
        try {
            return (String) ReflectionHelper.getField(8905188039203071189L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the field value as a raw List. When that field holds the list stored by the
     * constructor, it is the unmodifiable view.
     */
    public List getEntries(long key) {
        try {
            return (List) ReflectionHelper.getField(-4148711907877784448L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the same instance it is given, with no wrapping or copying.
     */
    private static Exception wrapException(Exception exception) {
        return exception;
    }

    // Decodes the table entry selected by the arguments once and caches the result.
    private static String decodeString(int id, int seed, int key) {
        // Only the low 16 bits of id, key and the constant decide the slot. For example, when id ^
        // key ends in 0x3a46, the index is 2. Callers must supply values that give 0 to 14,
        // because both arrays hold 15 entries.
        int index = (id ^ key ^ 0x3a44) & 0xffff;
        // Each slot is decoded at most once in the normal case. Later calls return the cached
        // string regardless of the seed they pass.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int shift;
            // The starting shift depends only on the low byte of the first encoded char and is
            // chosen from this fixed mapping.
            switch (chars[0] & 0xff) {
                case 0: shift = 237; break;
                case 1: shift = 183; break;
                case 2: shift = 129; break;
                case 3: shift = 213; break;
                case 4: shift = 214; break;
                case 5: shift = 123; break;
                case 6: shift = 178; break;
                case 7: shift = 59; break;
                case 8: shift = 25; break;
                case 9: shift = 117; break;
                case 10: shift = 16; break;
                case 11: shift = 163; break;
                case 12: shift = 120; break;
                case 13: shift = 170; break;
                case 14: shift = 210; break;
                case 15: shift = 128; break;
                case 16: shift = 194; break;
                case 17: shift = 140; break;
                case 18: shift = 81; break;
                case 19: shift = 225; break;
                case 20: shift = 244; break;
                case 21: shift = 73; break;
                case 22: shift = 34; break;
                case 23: shift = 10; break;
                case 24: shift = 18; break;
                case 25: shift = 68; break;
                case 26: shift = 242; break;
                case 27: shift = 27; break;
                case 28: shift = 118; break;
                case 29: shift = 192; break;
                case 30: shift = 93; break;
                case 31: shift = 114; break;
                case 32: shift = 33; break;
                case 33: shift = 125; break;
                case 34: shift = 87; break;
                case 35: shift = 198; break;
                case 36: shift = 84; break;
                case 37: shift = 201; break;
                case 38: shift = 135; break;
                case 39: shift = 147; break;
                case 40: shift = 177; break;
                case 41: shift = 55; break;
                case 42: shift = 106; break;
                case 43: shift = 122; break;
                case 44: shift = 142; break;
                case 45: shift = 58; break;
                case 46: shift = 36; break;
                case 47: shift = 63; break;
                case 48: shift = 52; break;
                case 49: shift = 158; break;
                case 50: shift = 113; break;
                case 51: shift = 64; break;
                case 52: shift = 154; break;
                case 53: shift = 216; break;
                case 54: shift = 182; break;
                case 55: shift = 173; break;
                case 56: shift = 20; break;
                case 57: shift = 116; break;
                case 58: shift = 126; break;
                case 59: shift = 107; break;
                case 60: shift = 223; break;
                case 61: shift = 155; break;
                case 62: shift = 23; break;
                case 63: shift = 160; break;
                case 64: shift = 245; break;
                case 65: shift = 253; break;
                case 66: shift = 85; break;
                case 67: shift = 101; break;
                case 68: shift = 7; break;
                case 69: shift = 169; break;
                case 70: shift = 157; break;
                case 71: shift = 156; break;
                case 72: shift = 139; break;
                case 73: shift = 44; break;
                case 74: shift = 75; break;
                case 75: shift = 110; break;
                case 76: shift = 37; break;
                case 77: shift = 193; break;
                case 78: shift = 207; break;
                case 79: shift = 3; break;
                case 80: shift = 14; break;
                case 81: shift = 49; break;
                case 82: shift = 188; break;
                case 83: shift = 21; break;
                case 84: shift = 208; break;
                case 85: shift = 247; break;
                case 86: shift = 251; break;
                case 87: shift = 77; break;
                case 88: shift = 186; break;
                case 89: shift = 218; break;
                case 90: shift = 22; break;
                case 91: shift = 32; break;
                case 92: shift = 42; break;
                case 93: shift = 2; break;
                case 94: shift = 109; break;
                case 95: shift = 133; break;
                case 96: shift = 134; break;
                case 97: shift = 78; break;
                case 98: shift = 220; break;
                case 99: shift = 217; break;
                case 100: shift = 176; break;
                case 101: shift = 53; break;
                case 102: shift = 196; break;
                case 103: shift = 254; break;
                case 104: shift = 0; break;
                case 105: shift = 83; break;
                case 106: shift = 235; break;
                case 107: shift = 89; break;
                case 108: shift = 108; break;
                case 109: shift = 82; break;
                case 110: shift = 115; break;
                case 111: shift = 48; break;
                case 112: shift = 17; break;
                case 113: shift = 185; break;
                case 114: shift = 234; break;
                case 115: shift = 29; break;
                case 116: shift = 5; break;
                case 117: shift = 91; break;
                case 118: shift = 124; break;
                case 119: shift = 179; break;
                case 120: shift = 66; break;
                case 121: shift = 187; break;
                case 122: shift = 119; break;
                case 123: shift = 94; break;
                case 124: shift = 190; break;
                case 125: shift = 150; break;
                case 126: shift = 54; break;
                case 127: shift = 130; break;
                case 128: shift = 74; break;
                case 129: shift = 159; break;
                case 130: shift = 161; break;
                case 131: shift = 146; break;
                case 132: shift = 30; break;
                case 133: shift = 197; break;
                case 134: shift = 238; break;
                case 135: shift = 62; break;
                case 136: shift = 132; break;
                case 137: shift = 131; break;
                case 138: shift = 92; break;
                case 139: shift = 232; break;
                case 140: shift = 6; break;
                case 141: shift = 46; break;
                case 142: shift = 222; break;
                case 143: shift = 184; break;
                case 144: shift = 35; break;
                case 145: shift = 240; break;
                case 146: shift = 61; break;
                case 147: shift = 24; break;
                case 148: shift = 181; break;
                case 149: shift = 249; break;
                case 150: shift = 202; break;
                case 151: shift = 65; break;
                case 152: shift = 227; break;
                case 153: shift = 86; break;
                case 154: shift = 246; break;
                case 155: shift = 102; break;
                case 156: shift = 205; break;
                case 157: shift = 250; break;
                case 158: shift = 215; break;
                case 159: shift = 172; break;
                case 160: shift = 204; break;
                case 161: shift = 19; break;
                case 162: shift = 13; break;
                case 163: shift = 144; break;
                case 164: shift = 69; break;
                case 165: shift = 111; break;
                case 166: shift = 141; break;
                case 167: shift = 97; break;
                case 168: shift = 164; break;
                case 169: shift = 137; break;
                case 170: shift = 38; break;
                case 171: shift = 228; break;
                case 172: shift = 47; break;
                case 173: shift = 79; break;
                case 174: shift = 243; break;
                case 175: shift = 230; break;
                case 176: shift = 241; break;
                case 177: shift = 165; break;
                case 178: shift = 104; break;
                case 179: shift = 166; break;
                case 180: shift = 252; break;
                case 181: shift = 233; break;
                case 182: shift = 203; break;
                case 183: shift = 162; break;
                case 184: shift = 15; break;
                case 185: shift = 148; break;
                case 186: shift = 70; break;
                case 187: shift = 4; break;
                case 188: shift = 206; break;
                case 189: shift = 143; break;
                case 190: shift = 224; break;
                case 191: shift = 168; break;
                case 192: shift = 195; break;
                case 193: shift = 112; break;
                case 194: shift = 60; break;
                case 195: shift = 199; break;
                case 196: shift = 67; break;
                case 197: shift = 200; break;
                case 198: shift = 12; break;
                case 199: shift = 209; break;
                case 200: shift = 226; break;
                case 201: shift = 189; break;
                case 202: shift = 56; break;
                case 203: shift = 221; break;
                case 204: shift = 171; break;
                case 205: shift = 80; break;
                case 206: shift = 40; break;
                case 207: shift = 8; break;
                case 208: shift = 153; break;
                case 209: shift = 151; break;
                case 210: shift = 138; break;
                case 211: shift = 174; break;
                case 212: shift = 9; break;
                case 213: shift = 45; break;
                case 214: shift = 43; break;
                case 215: shift = 100; break;
                case 216: shift = 50; break;
                case 217: shift = 127; break;
                case 218: shift = 248; break;
                case 219: shift = 103; break;
                case 220: shift = 152; break;
                case 221: shift = 255; break;
                case 222: shift = 90; break;
                case 223: shift = 26; break;
                case 224: shift = 76; break;
                case 225: shift = 51; break;
                case 226: shift = 239; break;
                case 227: shift = 71; break;
                case 228: shift = 136; break;
                case 229: shift = 98; break;
                case 230: shift = 211; break;
                case 231: shift = 149; break;
                case 232: shift = 1; break;
                case 233: shift = 11; break;
                case 234: shift = 212; break;
                case 235: shift = 41; break;
                case 236: shift = 167; break;
                case 237: shift = 175; break;
                case 238: shift = 39; break;
                case 239: shift = 57; break;
                case 240: shift = 236; break;
                case 241: shift = 88; break;
                case 242: shift = 219; break;
                case 243: shift = 145; break;
                case 244: shift = 105; break;
                case 245: shift = 99; break;
                case 246: shift = 231; break;
                case 247: shift = 229; break;
                case 248: shift = 96; break;
                case 249: shift = 180; break;
                case 250: shift = 72; break;
                case 251: shift = 191; break;
                case 252: shift = 95; break;
                case 253: shift = 28; break;
                case 254: shift = 121; break;
                // Because of the 0xff mask, only the value 255 reaches this default.
                default: shift = 31; break;
            }
            // Only the low 16 bits of mixed are used: the low byte seeds the key for even
            // positions and the next byte the key for odd positions.
            int mixed = seed ^ key;
            // Subtraction wraps modulo 256. For example, a low byte of 16 with shift 237 gives
            // -221, and adding 256 gives 35.
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Every char, including the first one that chose the shift, is XORed with its running
            // key.
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenKey);
                    // The update rotates the 8-bit key right by 3 and then XORs it with the char
                    // just decoded. For example, 35 (00100011) rotates to 100 (01100100) before
                    // the XOR, so each output depends on all earlier chars at the same parity.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interning makes equal decoded strings share one instance. The slot is filled before
            // the return, so the next call with the same index skips decoding.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    /**
     * T is inferred as an unchecked type at each call site, so any Throwable, checked or not, can
     * be thrown without a throws clause. The declared return type lets callers write throw
     * rethrow(x), which ends the method for the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // This line always throws, so the method never returns a value.
        throw (T) thrown;
    }

    // Unpacks the length-prefixed chunks of the packed data into the encoded string table.
    static {
        // The table has room for exactly 15 chunks across both parts, matching the size of
        // decodedStrings.
        String[] table = new String[15];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        // The first chunk's length comes from this starting value rather than from a prefix char
        // in the data; later chunks each get their length from the char just before them.
        char chunkLength = '\b';
        // Starting at -1 means the increment just below points at index 0, so the first chunk
        // starts at the very beginning.
        int position = -1;
        int chunkKey = 23;
        boolean secondPart = false;
        position++;
        String chunk = packed.substring(position, position + chunkLength);
        while (true) {
            char[] chars = chunk.toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats every 7 positions and is combined with the part's chunkKey.
                switch (index % 7) {
                    case 0:
                        mask = 39;
                        break;
                    case 1:
                        mask = 120;
                        break;
                    case 2:
                        mask = 75;
                        break;
                    case 3:
                        mask = 14;
                        break;
                    case 4:
                        mask = 64;
                        break;
                    case 5:
                        mask = 16;
                        break;
                    default:
                        mask = 111;
                        break;
                }
                // With chunkKey 23, position 0 is XORed with 23 ^ 39 = 48 and position 1 with 23 ^
                // 120 = 111.
                chars[index] = (char) (chars[index] ^ (chunkKey ^ mask));
                index++;
            } while (index < chars.length);
            table[count++] = new String(chars).intern();
            // Skips past the chunk just read; the char found there, if any, gives the next chunk's
            // length.
            position += chunkLength;
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
            } else if (secondPart) {
                encodedStrings = table;
                decodedStrings = new String[15];
                break;
            } else {
                // When the first part runs out, reading moves to the second packed string, with
                // its own initial length of 37 and chunkKey 36.
                packed = "";
                packedLength = ""
                        .length();
                chunkLength = '%';
                position = -1;
                chunkKey = 36;
                secondPart = true;
            }
            // Steps past the length char, or from -1 to 0 after a part change, so the substring
            // starts at the chunk's first char.
            position++;
            chunk = packed.substring(position, position + chunkLength);
        }
    }
}
