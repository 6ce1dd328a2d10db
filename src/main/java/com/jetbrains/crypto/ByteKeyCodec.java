/*
 * Holds a byte array that carries a pad-bit count, and provides hex text, a comparison that
 * ignores the pad bits of the last byte, a hash that agrees with that comparison, validating
 * constructors and copies into ByteKeyHashed and ByteKeyRaw. Most methods take a long key, often
 * XORed with a constant, and hand it to ReflectionHelper to locate the method or field that does
 * the work. They then invoke that member reflectively and unwrap InvocationTargetException so the
 * helper's own throwable surfaces. Several methods read Settings.state() first, and a null result
 * selects the validating path. Exception messages come from decodeString, which depends on tables
 * the static initializer fills before any message can be built.
 */
package com.jetbrains.crypto;

import com.intellij.ide.assets.ReflectionHelper;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Abstract base whose subclasses inherit the data field and the behaviour here. The two
 * package-private constructors differ: one takes its bytes from a reflectively invoked helper, the
 * other takes the given array as it is.
 */
public abstract class ByteKeyCodec extends ByteKey implements HexEncodable, Marker {

    /**
     * Handle built once in the static initializer from the id, code and salt split out of a fixed
     * seed, bound to this class, with 3 as its last argument.
     */
    final static Lookup LOOKUP;

    /**
     * Returns '#' followed by two characters per byte, high nibble first, read from a char array
     * that ReflectionHelper.findField resolves for the given key. The bytes come from a method
     * found by id and key and invoked on this with one argument derived from key. With key above
     * zero and a null flag, the byte 0xA5 adds the entries at indexes 10 and 5.
     */
    @Override
    public String toHexString(final long key)
            throws IllegalAccessException {
        try {
            // Two keys derived from the caller's key by XOR with separate constants: one goes to
            // the reflective call, the other feeds the exception fields.
            final long argumentKey = key ^ 0x10d65f50dfb0L;
            final long exceptionKey = key ^ 0x723176af5616L;
            // The 64-bit exception key is split into its top 16 bits, middle 32 bits and low 16
            // bits; for 0x0001_00000002_0003 this gives id 1, code 2 and salt 3.
            final int exceptionId = (int) (exceptionKey >>> 48);
            final int exceptionCode = (int) (exceptionKey << 16 >>> 32);
            final int exceptionSalt = (int) (exceptionKey << 48 >>> 48);
            // A null result keeps the loop below on its per-byte path, and a non-null one ends the
            // loop after the first byte.
            final String flag = Settings.state();

            final byte[] array;
            try {
                final Object[] arguments = ReflectionHelper.packArguments(argumentKey);
                // The method is found from a fixed id together with the caller's key, and anything
                // the lookup throws also leaves through rethrow.
                final Method method = ReflectionHelper.findMethod(6008169173179455780L, key);
                try {
                    // The helper is invoked on this instance, and its result must be a byte array
                    // or the cast throws ClassCastException.
                    array = (byte[]) method.invoke(this, arguments);
                } catch (InvocationTargetException ex) {
                    // Unwrapping lets the helper's own exception propagate, so an IOException
                    // thrown inside it reaches the handler below instead of staying wrapped.
                    throw ex.getTargetException();
                }
            } catch (IOException ex) {
                // Only IOException is converted here. The message is a decoded prefix followed by
                // the original message, and the id and salt are narrowed to char, which keeps
                // their 16 bits.
                throw new EncodingException((char) exceptionId,
                        decodeString(-160167540 - -20579, -160167540 - -14303, (int) key) + ex.getMessage(),
                        exceptionCode, ex, (char) exceptionSalt);
            }
            // A capacity of one for the prefix plus two per byte equals the final length, so the
            // buffer never needs to grow.
            final StringBuffer buffer = new StringBuffer(1 + array.length * 2);
            buffer.append('#');
            // index advances only inside the inner loop, after both nibbles of the current byte
            // have been written.
            int index = 0;
            outer:
            while (index != array.length) {
                final byte b = array[index];
                // Masking with 0xF after the unsigned shift removes the sign extension of a
                // negative byte: (byte)0xA5 widens to 0xFFFFFFA5, shifts to 0x0FFFFFFA and masks
                // to 10.
                buffer.append(((char[]) ReflectionHelper.findField(6008275294158411462L, key).get(null))[b >>> 4 & 0xF]);
                // With key above zero and a null flag, this loop appends the low nibble, advances
                // index and returns to the outer loop, so each byte is visited once. With key
                // above zero and a non-null flag, it stops after the first byte's two characters.
                while (true) {
                    if (key > 0L) {
                        buffer.append(((char[]) ReflectionHelper.findField(6008275294158411462L, key).get(null))[b & 0xF]);
                        if (flag != null) {
                            break outer;
                        }
                        ++index;
                    }
                    if (flag == null) {
                        continue outer;
                    }
                    if (key >= 0L) {
                        break outer;
                    }
                }
            }
            // For an empty array the outer loop body never runs, and the result is just the
            // prefix.
            return buffer.toString();
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged through rethrow. The throw keyword
            // only satisfies the compiler, since rethrow throws by itself.
            throw rethrow(thrown);
        }
    }

    /**
     * Validates the array and the pad count, then stores the byte array returned by a static
     * helper. The helper receives the array, the pad count narrowed to a byte and a key derived by
     * XOR. Validation runs only when Settings.state() returns null.
     */
    ByteKeyCodec(final byte[] array, final int padBits, final long key) {
        super();

        final long argumentKey = key ^ 0x13fcecf3909eL;
        final String flag = Settings.state();
        try {
            // A null array is rejected with a decoded message only on the null-flag path; on the
            // other path array.length below throws NullPointerException instead.
            if (flag == null && array == null) {
                throw new NullPointerException(decodeString(-99351060 - 4190, -99351060 - 3608, (int) key));
            }
            final int length = array.length;
            if (flag == null) {
                // With key 5, an empty array with pad count 3 is rejected here, while an empty
                // array with pad count 0 passes.
                if (length == 0 && key > 0L && padBits != 0) {
                    throw new IllegalArgumentException(decodeString(-99351060 - 4189, 99351060 + 20634, (int) key));
                }
                // Negative counts are rejected on this path. Counts above 7 are rejected when key
                // is zero or more or the array is empty, so with key 5 a count of 8 fails.
                if ((padBits > 7 && (key >= 0L || length == 0)) || padBits < 0) {
                    throw new IllegalArgumentException(decodeString(-99351060 - 4192, 99351060 + 9798, (int) key));
                }
            }

            // The cast to byte keeps the low eight bits. For a negative key with a non-empty
            // array, counts above 7 get this far and are truncated, so 300 becomes 44.
            final Object[] arguments = ReflectionHelper.packArguments(array, (byte) padBits, argumentKey);
            final Method method = ReflectionHelper.findMethod(-70055239570241076L, key);
            try {
                // The helper is static, so it is invoked with null as the target, and its result
                // becomes data.
                this.data = (byte[]) method.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the given array itself as data, without copying, so later changes by the caller show
     * through. When check is true and the flag is null, the layout is validated first. With a
     * non-null flag nothing is assigned and data stays null.
     */
    ByteKeyCodec(final long key, final byte[] array, final boolean check) {
        super();

        final String flag = Settings.state();

        if (flag == null) {
            if (check) {
                if (array == null) {
                    throw new NullPointerException(decodeString(-2102100660 - -(char) -13610, -2102100660 - -(char) -25812, (int) key));
                }

                final int padBits;
                // A negative key uses the array length as the pad count. Otherwise the leading
                // byte supplies it, which needs at least one byte; masking with 255 reads 0xFF as
                // 255, not -1.
                if (key < 0L) {
                    padBits = array.length;
                } else {
                    if (array.length < 1) {
                        throw new IllegalArgumentException(decodeString(-2102100660 - -(char) -13607,
                                -2102100660 - -(char) -6279, (int) key));
                    }
                    // the first byte holds the pad bit count
                    padBits = array[0] & 255;
                }
                // A zero pad count needs no further checks, so a single byte {0} with key 1 is
                // accepted.
                if (padBits > 0) {
                    // For key zero or below with a nonzero count, arrays longer than two bytes are
                    // rejected.
                    if (key <= 0L) {
                        if (array.length > 2) {
                            throw new IllegalArgumentException(decodeString(-2102100660 - -(char) -13605, 2102100660 - (char) -6468, (int) key));
                        }
                    } else {
                        // For a positive key, a nonzero count needs the count byte plus at least
                        // one data byte, and the count must not exceed 7. With key 1, {3, 0x5A}
                        // passes while {3} and {9, 0x5A} fail.
                        if (array.length < 2) {
                            throw new IllegalArgumentException(decodeString(-2102100660 - -(char) -13608, 2102100660 - (char) -15020, (int) key));
                        }
                        if (padBits > 7) {
                            throw new IllegalArgumentException(decodeString(-2102100660 - -(char) -13605, 2102100660 - (char) -6468, (int) key));
                        }
                    }
                }
            }
            this.data = array;
        }
    }

    /**
     * Compares this object with another of this class byte by byte, and compares the final byte
     * only above its pad bits, whose count comes from this object's first byte. Both arrays are
     * read through the field that ReflectionHelper.findField resolves for key, once on this and
     * once on other.
     */
    @Override
    boolean matches(final ByteKey other, final long key) {
        try {
            final String flag = Settings.state();
            // On the null-flag path, any object of another type, including null, gives false
            // before the cast.
            if (flag == null && !(other instanceof ByteKeyCodec)) {
                return false;
            }
            final ByteKeyCodec that = (ByteKeyCodec) other;
            final byte[] mine = (byte[]) ReflectionHelper.findField(-2158313844238513831L, key).get(this);
            final byte[] theirs = (byte[]) ReflectionHelper.findField(-2158313844238513831L, key).get(that);
            final int length = mine.length;
            int end = theirs.length;
            int offset = length;
            // For key zero or more with a null flag, differing lengths end the comparison at once.
            // Equal single-byte arrays, which hold only the count byte, match without further
            // work.
            if (flag == null) {
                if (key >= 0L) {
                    if (end != offset) {
                        return false;
                    }
                    end = length;
                    offset = 1;
                }
                if (end == offset) {
                    return true;
                }
                end = length;
                offset = 1;
            }
            // On the key-positive path last is length - 1 here, so the loop covers every byte
            // except the final one, the count byte included.
            final int last = end - offset;
            for (int index = 0; index < last; index++) {
                final byte b = mine[index];
                // A non-null flag returns on the first iteration, based on the low bit of the
                // first byte.
                if (flag != null) {
                    return (b & 1) != 0;
                }
                if (b != theirs[index]) {
                    return false;
                }
            }
            // the last byte is compared without its pad bits
            final int padBits = mine[0] & 0xFF;
            // On the key-positive path last is at least 1 here, because single-byte arrays already
            // returned, so the final byte is never the count byte.
            final byte lastByte = mine[last];
            int mask = 255;
            if (key <= 0L) {
                if (flag == null) {
                    // a byte never equals the unshifted mask 255
                    return false;
                }
            } else {
                // Shifting 255 left by the pad count clears that many low bits. A count of 3 gives
                // the mask 0x7F8, so 0xAD and 0xAF both reduce to 0xA8 and compare equal.
                mask <<= padBits;
            }
            final byte masked = (byte) (lastByte & mask);
            // The other side's final byte uses this object's count. The loop has already required
            // the first bytes to be equal, so both sides share that count.
            final byte theirsMasked = (byte) (theirs[last] & 255 << padBits);
            if (flag != null) {
                return (masked & 1) != 0;
            }
            // Both masked values are bytes, so the comparison is between ints sign-extended from
            // the same bits.
            return masked == theirsMasked;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Hashes every byte before the final one through a reflectively found static helper, then
     * mixes in the final byte with its pad bits cleared. This mirrors the masking in matches, so
     * arrays that differ only in pad bits hash alike. The key here is a fixed constant rather than
     * a parameter.
     */
    @Override
    public int hashCode() {
        try {
            final long key = 84020382159792L;
            final long argumentKey = key ^ 0x1db0fbb9eb4aL;
            final String flag = Settings.state();
            // On the null-flag path, value starts as the array length and mask 2 as the length
            // threshold. Both are then reused for the count byte and its 255 mask.
            int value = ((byte[]) ReflectionHelper.findField(6223206554032127240L, key).get(this)).length;
            int mask = 2;
            if (flag == null) {
                // On the null-flag path, arrays shorter than two bytes, which hold at most the
                // count byte, all hash to 1.
                if (value < mask) {
                    return 1;
                }
                // Reads the leading count byte with sign extension; the 255 mask below turns it
                // back into an unsigned shift amount.
                value = ((byte[]) ReflectionHelper.findField(6223206554032127240L, key).get(this))[0];
                mask = 255;
            }
            final int padBits = value & mask;
            final int last = ((byte[]) ReflectionHelper.findField(6223206554032127240L, key).get(this)).length - 1;
            final byte lastOctet = (byte) (((byte[]) ReflectionHelper.findField(6223206554032127240L, key).get(this))[last] & 255 << padBits);
            // The helper receives the whole array, a derived key and the bounds 0 and last. The
            // final byte is mixed in separately below.
            final Object[] arguments = ReflectionHelper.packArguments((byte[]) ReflectionHelper.findField(6223206554032127240L, key).get(this),
                    argumentKey, 0, last);
            final Method method = ReflectionHelper.findMethod(6223170498302070967L, key);
            final int hash;
            try {
                hash = (Integer) method.invoke(null, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // Multiplying by 257 spreads the helper's hash before the XOR, and lastOctet is
            // sign-extended. With hash 2 and lastOctet (byte)0xA8 = -88, the result is 514 ^ -88 =
            // -598.
            return hash * 257 ^ lastOctet;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Produces text by invoking, on this instance, a method found by id under a fixed key, passing
     * one argument derived from that key. Exceptions thrown inside the helper surface unwrapped.
     */
    @Override
    public String toString() {
        try {
            final long key = 6588199166235L;
            final Object[] arguments = ReflectionHelper.packArguments(key ^ 0x1f9419313796L);
            final Method method = ReflectionHelper.findMethod(7275554792647231959L, key);
            try {
                return (String) method.invoke(this, arguments);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Wraps this object's bytes, read through ReflectionHelper, in a new ByteKeyHashed. The same
     * array reference is passed on, the new object gets n XORed with a constant, and false is the
     * last argument.
     */
    @Override
    ByteKey copyAsHashed(final long n) {
        try {
            return new ByteKeyHashed((byte[]) ReflectionHelper.findField(-4843000506963568737L, n).get(this), n ^ 0xFD678718B87L, false);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Follows the same pattern as copyAsHashed for ByteKeyRaw, whose constructor takes the derived
     * key first and the array second.
     */
    @Override
    ByteKey copyAsRaw(final long n) {
        try {
            return new ByteKeyRaw(n ^ 0x705BDA0640BDL, (byte[]) ReflectionHelper.findField(2694932584053460531L, n).get(this),
                    false);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    private static Exception unwrap(final Exception ex) {
        return ex;
    }

    static {
        // Splits this seed the same way as the exception key in toHexString: the top 16 bits,
        // middle 32 bits and low 16 bits become the handle's id, code and salt.
        final long seed = 0x1e59921557d3L ^ 0x4d58dac60a9cL;
        final int lookupId = (int) (seed >>> 48);
        final int lookupCode = (int) (seed << 16 >>> 32);
        final int lookupSalt = (int) (seed << 48 >>> 48);
        // Has eight slots, the same size as decodedCache, because decodeString indexes both with
        // one slot number.
        final String[] names = new String[8];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        int chunkLength = '\u0015';
        // position starts at -1, so the increment at the top of each pass lands on the first
        // character of a chunk and later steps over each length character.
        int position = -1;
        int key = 64;
        boolean lastPart = false;
        // Each pass decodes one chunk into the next free slot. After the first packed string is
        // used up, the loop switches once to the second string before stopping.
        while (true) {
            ++position;
            final char[] charArray = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The XOR mask cycles through seven values by index % 7 and is combined with the
                // current key, which differs between the two packed strings.
                switch (index % 7) {
                    case 0:
                        mask = 112;
                        break;
                    case 1:
                        mask = 16;
                        break;
                    case 2:
                        mask = 94;
                        break;
                    case 3:
                        mask = 122;
                        break;
                    case 4:
                        mask = 53;
                        break;
                    case 5:
                        mask = 16;
                        break;
                    default:
                        mask = 79;
                        break;
                }
                charArray[index] = (char) (charArray[index] ^ (key ^ mask));
            } while (++index < charArray.length);
            // Interning makes equal decoded texts share one String instance.
            names[count++] = new String(charArray).intern();

            // each further chunk is prefixed by its length
            position += chunkLength;
            // position now points at the character that gives the next chunk's length, and the
            // increment at the top of the loop skips it.
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // lastPart is set only when switching to the second string, so reaching the end a
            // second time stops the loop.
            if (lastPart) {
                break;
            }
            // the second packed string uses another key
            packed = "";
            packedLength = "".length();
            chunkLength = '0';
            position = -1;
            key = 109;
            lastPart = true;
        }
        // Both tables are assigned here during class initialization, so they exist before any call
        // to decodeString can read them.
        decodedNames = names;
        decodedCache = new String[8];
        // The id and salt are narrowed to char, which keeps their 16 bits.
        LOOKUP = new LookupHandle((char) lookupId, ByteKeyCodec.class, lookupCode, (char) lookupSalt, 3);
        // Holds uppercase digits in nibble order, so the entry at index n is the digit for the
        // value n; index 12 gives 'C'.
        HEX_DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    }
    
    /**
     * Throws its argument unchanged. The unchecked cast to T lets checked exceptions pass without
     * a throws clause. The RuntimeException return type only lets callers write throw rethrow(x),
     * so the compiler sees that path end. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    /**
     * Returns the text for a slot, decoding it from decodedNames on first use and reading it from
     * decodedCache afterwards. The slot is derived from id and key. salt XORed with key seeds two
     * running byte keys, one for even character positions and one for odd ones.
     */
    private static String decodeString(int id, int salt, int key) {
        // The slot must fall within the eight-entry tables; any other value throws
        // ArrayIndexOutOfBoundsException.
        final int slot = ((id ^ key) ^ 3941) & 0xFFFF;
        // Each slot is decoded only once. Later calls with the same slot return the cached
        // instance even if salt or key differ.
        if (ByteKeyCodec.decodedCache[slot] == null) {
            final char[] charArray = ByteKeyCodec.decodedNames[slot].toCharArray();
            int offset = 0;
            // The low byte of the first stored character picks a shift from a table with one case
            // for each value 0 to 254, and the default takes 255.
            switch (charArray[0] & 0xFF) {
                case 0:
                    offset = 0;
                    break;
                case 1:
                    offset = 16;
                    break;
                case 2:
                    offset = 63;
                    break;
                case 3:
                    offset = 32;
                    break;
                case 4:
                    offset = 6;
                    break;
                case 5:
                    offset = 230;
                    break;
                case 6:
                    offset = 115;
                    break;
                case 7:
                    offset = 55;
                    break;
                case 8:
                    offset = 131;
                    break;
                case 9:
                    offset = 224;
                    break;
                case 10:
                    offset = 75;
                    break;
                case 11:
                    offset = 97;
                    break;
                case 12:
                    offset = 155;
                    break;
                case 13:
                    offset = 31;
                    break;
                case 14:
                    offset = 146;
                    break;
                case 15:
                    offset = 208;
                    break;
                case 16:
                    offset = 217;
                    break;
                case 17:
                    offset = 37;
                    break;
                case 18:
                    offset = 209;
                    break;
                case 19:
                    offset = 191;
                    break;
                case 20:
                    offset = 233;
                    break;
                case 21:
                    offset = 81;
                    break;
                case 22:
                    offset = 87;
                    break;
                case 23:
                    offset = 38;
                    break;
                case 24:
                    offset = 22;
                    break;
                case 25:
                    offset = 226;
                    break;
                case 26:
                    offset = 211;
                    break;
                case 27:
                    offset = 200;
                    break;
                case 28:
                    offset = 68;
                    break;
                case 29:
                    offset = 111;
                    break;
                case 30:
                    offset = 85;
                    break;
                case 31:
                    offset = 193;
                    break;
                case 32:
                    offset = 216;
                    break;
                case 33:
                    offset = 239;
                    break;
                case 34:
                    offset = 13;
                    break;
                case 35:
                    offset = 190;
                    break;
                case 36:
                    offset = 99;
                    break;
                case 37:
                    offset = 197;
                    break;
                case 38:
                    offset = 167;
                    break;
                case 39:
                    offset = 64;
                    break;
                case 40:
                    offset = 213;
                    break;
                case 41:
                    offset = 134;
                    break;
                case 42:
                    offset = 106;
                    break;
                case 43:
                    offset = 246;
                    break;
                case 44:
                    offset = 24;
                    break;
                case 45:
                    offset = 158;
                    break;
                case 46:
                    offset = 159;
                    break;
                case 47:
                    offset = 138;
                    break;
                case 48:
                    offset = 156;
                    break;
                case 49:
                    offset = 118;
                    break;
                case 50:
                    offset = 174;
                    break;
                case 51:
                    offset = 173;
                    break;
                case 52:
                    offset = 98;
                    break;
                case 53:
                    offset = 236;
                    break;
                case 54:
                    offset = 15;
                    break;
                case 55:
                    offset = 181;
                    break;
                case 56:
                    offset = 100;
                    break;
                case 57:
                    offset = 186;
                    break;
                case 58:
                    offset = 144;
                    break;
                case 59:
                    offset = 74;
                    break;
                case 60:
                    offset = 70;
                    break;
                case 61:
                    offset = 162;
                    break;
                case 62:
                    offset = 61;
                    break;
                case 63:
                    offset = 175;
                    break;
                case 64:
                    offset = 227;
                    break;
                case 65:
                    offset = 251;
                    break;
                case 66:
                    offset = 169;
                    break;
                case 67:
                    offset = 104;
                    break;
                case 68:
                    offset = 43;
                    break;
                case 69:
                    offset = 28;
                    break;
                case 70:
                    offset = 245;
                    break;
                case 71:
                    offset = 50;
                    break;
                case 72:
                    offset = 188;
                    break;
                case 73:
                    offset = 9;
                    break;
                case 74:
                    offset = 76;
                    break;
                case 75:
                    offset = 42;
                    break;
                case 76:
                    offset = 114;
                    break;
                case 77:
                    offset = 192;
                    break;
                case 78:
                    offset = 46;
                    break;
                case 79:
                    offset = 82;
                    break;
                case 80:
                    offset = 35;
                    break;
                case 81:
                    offset = 79;
                    break;
                case 82:
                    offset = 94;
                    break;
                case 83:
                    offset = 105;
                    break;
                case 84:
                    offset = 72;
                    break;
                case 85:
                    offset = 20;
                    break;
                case 86:
                    offset = 119;
                    break;
                case 87:
                    offset = 84;
                    break;
                case 88:
                    offset = 135;
                    break;
                case 89:
                    offset = 204;
                    break;
                case 90:
                    offset = 177;
                    break;
                case 91:
                    offset = 195;
                    break;
                case 92:
                    offset = 80;
                    break;
                case 93:
                    offset = 29;
                    break;
                case 94:
                    offset = 194;
                    break;
                case 95:
                    offset = 137;
                    break;
                case 96:
                    offset = 110;
                    break;
                case 97:
                    offset = 89;
                    break;
                case 98:
                    offset = 184;
                    break;
                case 99:
                    offset = 107;
                    break;
                case 100:
                    offset = 25;
                    break;
                case 101:
                    offset = 170;
                    break;
                case 102:
                    offset = 248;
                    break;
                case 103:
                    offset = 154;
                    break;
                case 104:
                    offset = 58;
                    break;
                case 105:
                    offset = 57;
                    break;
                case 106:
                    offset = 8;
                    break;
                case 107:
                    offset = 149;
                    break;
                case 108:
                    offset = 1;
                    break;
                case 109:
                    offset = 5;
                    break;
                case 110:
                    offset = 221;
                    break;
                case 111:
                    offset = 47;
                    break;
                case 112:
                    offset = 83;
                    break;
                case 113:
                    offset = 123;
                    break;
                case 114:
                    offset = 199;
                    break;
                case 115:
                    offset = 40;
                    break;
                case 116:
                    offset = 52;
                    break;
                case 117:
                    offset = 142;
                    break;
                case 118:
                    offset = 189;
                    break;
                case 119:
                    offset = 247;
                    break;
                case 120:
                    offset = 91;
                    break;
                case 121:
                    offset = 93;
                    break;
                case 122:
                    offset = 207;
                    break;
                case 123:
                    offset = 152;
                    break;
                case 124:
                    offset = 238;
                    break;
                case 125:
                    offset = 12;
                    break;
                case 126:
                    offset = 108;
                    break;
                case 127:
                    offset = 51;
                    break;
                case 128:
                    offset = 92;
                    break;
                case 129:
                    offset = 243;
                    break;
                case 130:
                    offset = 56;
                    break;
                case 131:
                    offset = 19;
                    break;
                case 132:
                    offset = 95;
                    break;
                case 133:
                    offset = 130;
                    break;
                case 134:
                    offset = 88;
                    break;
                case 135:
                    offset = 65;
                    break;
                case 136:
                    offset = 73;
                    break;
                case 137:
                    offset = 187;
                    break;
                case 138:
                    offset = 235;
                    break;
                case 139:
                    offset = 33;
                    break;
                case 140:
                    offset = 120;
                    break;
                case 141:
                    offset = 214;
                    break;
                case 142:
                    offset = 67;
                    break;
                case 143:
                    offset = 7;
                    break;
                case 144:
                    offset = 206;
                    break;
                case 145:
                    offset = 59;
                    break;
                case 146:
                    offset = 127;
                    break;
                case 147:
                    offset = 44;
                    break;
                case 148:
                    offset = 62;
                    break;
                case 149:
                    offset = 11;
                    break;
                case 150:
                    offset = 219;
                    break;
                case 151:
                    offset = 128;
                    break;
                case 152:
                    offset = 21;
                    break;
                case 153:
                    offset = 112;
                    break;
                case 154:
                    offset = 34;
                    break;
                case 155:
                    offset = 215;
                    break;
                case 156:
                    offset = 203;
                    break;
                case 157:
                    offset = 225;
                    break;
                case 158:
                    offset = 3;
                    break;
                case 159:
                    offset = 2;
                    break;
                case 160:
                    offset = 78;
                    break;
                case 161:
                    offset = 241;
                    break;
                case 162:
                    offset = 254;
                    break;
                case 163:
                    offset = 54;
                    break;
                case 164:
                    offset = 179;
                    break;
                case 165:
                    offset = 148;
                    break;
                case 166:
                    offset = 14;
                    break;
                case 167:
                    offset = 229;
                    break;
                case 168:
                    offset = 69;
                    break;
                case 169:
                    offset = 49;
                    break;
                case 170:
                    offset = 201;
                    break;
                case 171:
                    offset = 41;
                    break;
                case 172:
                    offset = 39;
                    break;
                case 173:
                    offset = 176;
                    break;
                case 174:
                    offset = 10;
                    break;
                case 175:
                    offset = 202;
                    break;
                case 176:
                    offset = 18;
                    break;
                case 177:
                    offset = 205;
                    break;
                case 178:
                    offset = 228;
                    break;
                case 179:
                    offset = 140;
                    break;
                case 180:
                    offset = 164;
                    break;
                case 181:
                    offset = 237;
                    break;
                case 182:
                    offset = 160;
                    break;
                case 183:
                    offset = 117;
                    break;
                case 184:
                    offset = 77;
                    break;
                case 185:
                    offset = 48;
                    break;
                case 186:
                    offset = 178;
                    break;
                case 187:
                    offset = 4;
                    break;
                case 188:
                    offset = 90;
                    break;
                case 189:
                    offset = 157;
                    break;
                case 190:
                    offset = 180;
                    break;
                case 191:
                    offset = 30;
                    break;
                case 192:
                    offset = 220;
                    break;
                case 193:
                    offset = 145;
                    break;
                case 194:
                    offset = 161;
                    break;
                case 195:
                    offset = 23;
                    break;
                case 196:
                    offset = 212;
                    break;
                case 197:
                    offset = 231;
                    break;
                case 198:
                    offset = 171;
                    break;
                case 199:
                    offset = 153;
                    break;
                case 200:
                    offset = 234;
                    break;
                case 201:
                    offset = 136;
                    break;
                case 202:
                    offset = 71;
                    break;
                case 203:
                    offset = 166;
                    break;
                case 204:
                    offset = 196;
                    break;
                case 205:
                    offset = 249;
                    break;
                case 206:
                    offset = 103;
                    break;
                case 207:
                    offset = 126;
                    break;
                case 208:
                    offset = 182;
                    break;
                case 209:
                    offset = 139;
                    break;
                case 210:
                    offset = 124;
                    break;
                case 211:
                    offset = 244;
                    break;
                case 212:
                    offset = 255;
                    break;
                case 213:
                    offset = 45;
                    break;
                case 214:
                    offset = 163;
                    break;
                case 215:
                    offset = 102;
                    break;
                case 216:
                    offset = 27;
                    break;
                case 217:
                    offset = 133;
                    break;
                case 218:
                    offset = 132;
                    break;
                case 219:
                    offset = 17;
                    break;
                case 220:
                    offset = 141;
                    break;
                case 221:
                    offset = 218;
                    break;
                case 222:
                    offset = 210;
                    break;
                case 223:
                    offset = 242;
                    break;
                case 224:
                    offset = 101;
                    break;
                case 225:
                    offset = 232;
                    break;
                case 226:
                    offset = 240;
                    break;
                case 227:
                    offset = 36;
                    break;
                case 228:
                    offset = 198;
                    break;
                case 229:
                    offset = 122;
                    break;
                case 230:
                    offset = 183;
                    break;
                case 231:
                    offset = 26;
                    break;
                case 232:
                    offset = 222;
                    break;
                case 233:
                    offset = 252;
                    break;
                case 234:
                    offset = 116;
                    break;
                case 235:
                    offset = 86;
                    break;
                case 236:
                    offset = 96;
                    break;
                case 237:
                    offset = 121;
                    break;
                case 238:
                    offset = 253;
                    break;
                case 239:
                    offset = 165;
                    break;
                case 240:
                    offset = 129;
                    break;
                case 241:
                    offset = 113;
                    break;
                case 242:
                    offset = 125;
                    break;
                case 243:
                    offset = 60;
                    break;
                case 244:
                    offset = 66;
                    break;
                case 245:
                    offset = 143;
                    break;
                case 246:
                    offset = 168;
                    break;
                case 247:
                    offset = 223;
                    break;
                case 248:
                    offset = 250;
                    break;
                case 249:
                    offset = 147;
                    break;
                case 250:
                    offset = 109;
                    break;
                case 251:
                    offset = 53;
                    break;
                case 252:
                    offset = 150;
                    break;
                case 253:
                    offset = 151;
                    break;
                case 254:
                    offset = 185;
                    break;
                default:
                    offset = 172;
                    break;

            }
            final int shift = offset;
            // Takes the low byte of salt ^ key minus the shift, wrapped into 0..255. If salt ^ key
            // ends in 0x1234 and the shift is 0x40, evenKey is 0x34 - 0x40 + 256 = 244 and oddKey
            // is 0x12 - 0x40 + 256 = 210.
            int evenKey = ((salt ^ key) & 0xFF) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Odd positions take the second byte of salt ^ key, with the same shift and wrap.
            int oddKey = (((salt ^ key) & 0xFFFF) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Each decoded character feeds the next key of the same parity, so characters must be
            // processed in order. Changing one stored character alters every later character of
            // that parity.
            for (int i = 0; i < charArray.length; ++i) {
                if (i % 2 == 0) {
                    charArray[i] ^= (char) evenKey;
                    // OR-ing >>> 3 with << 5 and masking to 255 rotates the 8-bit key right by 3,
                    // so 0x01 becomes 0x20, and the result is then XORed with the decoded
                    // character.
                    evenKey = (255 & (charArray[i] ^ (evenKey >>> 3 | evenKey << 5)));
                }
                else {
                    charArray[i] ^= (char) oddKey;
                    oddKey = (255 & (charArray[i] ^ (oddKey >>> 3 | oddKey << 5)));
                }
            }
            // Interned so that repeated messages share one instance.
            ByteKeyCodec.decodedCache[slot] = new String(charArray).intern();
        }
        return ByteKeyCodec.decodedCache[slot];
    }

    /**
     * Byte content set by either constructor. It is package-private and not final, and the second
     * constructor takes the caller's array without copying it.
     */
    byte[] data;
    /**
     * Filled in the static initializer, after the string tables and the lookup handle.
     */
    private final static char[] HEX_DIGITS;
    /**
     * Encoded texts, one per slot, produced by the static initializer and read by decodeString.
     */
    private static final String[] decodedNames;
    /**
     * Filled lazily per slot by decodeString; a null entry means that slot has not been decoded
     * yet.
     */
    private static final String[] decodedCache;
}
