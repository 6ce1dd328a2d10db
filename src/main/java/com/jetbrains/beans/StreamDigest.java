/*
 * Computes a hash over 64-bit words in 128-byte blocks, one instance per message. The constructor
 * queries a parameter object, stores a new State and runs an init call. update buffers input and
 * compresses blocks. padBlock pads the last block, sets the counter and flag words and compresses
 * it. digest and testBytes finish the hash and then either write the chaining words out as bytes
 * or pass each byte to a predicate. Each method builds its callees' keys by XORing its own key
 * with fixed constants, and the split keys are rebuilt exactly, so every key must be passed on as
 * computed.
 */
package com.jetbrains.beans;

import com.intellij.ide.assets.ReflectionHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

// BLAKE2b-style digest; its fields and methods are reached through keyed reflective lookups.
final class StreamDigest {
  /**
   * Holds the per-instance State. The constructor builds one from the output length it queries and
   * a derived key, then stores it through a reflective field set.
   */
  private State state;
  /**
   * Final and created at construction, so every StreamDigest owns its own CipherState instance.
   */
  private final CipherState buffer = new CipherState();
  /**
   * Static 128-byte array, zero-filled when the static initializer allocates it; 128 is also the
   * block size that update and padBlock work in.
   */
  private static final byte[] block;
  /**
   * True when assertions are off for the Guard class; the static initializer computes it once.
   */
  static final boolean assertionsDisabled;
  /**
   * Encoded chunks produced by the static initializer. decodeString decodes a copy of the slot it
   * selects, so this array itself never changes after class initialization.
   */
  private static final String[] encodedStrings;
  /**
   * Lazy cache with one slot per encoded entry. A slot stays null until decodeString first fills
   * it; later calls return the cached interned value.
   */
  private static final String[] decodedStrings;

  static {
    // Two output slots, so the chunk loop below can store at most two chunks before the store into
    // strings runs past the end.
    String[] strings = new String[2];
    int stringOffset = 0;
    String str = (
      ""
    );
    int stringLength = str.length();
    // The first chunk has a fixed length of 29; every later chunk length is read from the
    // character that follows the previous chunk.
    int chunkLength = 29;
    // Starts at -1 because the loop increments first, so the first chunk begins at index 0 and
    // each later pass steps over the length character.
    int scanIndex = -1;
    while (true) {
      scanIndex++;
      String substring = str.substring(scanIndex, scanIndex + chunkLength);
      char[] charArray = substring.toCharArray();
      int xorIndex = 0;
      do {
        // Each character is XORed with '.' combined with one of seven values chosen by its
        // position modulo 7, so the mask repeats every seven characters and restarts with each
        // chunk.
        charArray[xorIndex] = (char) (charArray[xorIndex] ^ ('.' ^ (
          (xorIndex % 7 == 0) ? 2 : (
          (xorIndex % 7 == 1) ? 53 : (
          (xorIndex % 7 == 2) ? 108 : (
          (xorIndex % 7 == 3) ? 121 : (
          (xorIndex % 7 == 4) ? 60 : (
          (xorIndex % 7 == 5) ? 98 : 32
        )))))
        )));
        xorIndex++;
      } while (xorIndex < charArray.length);
      // Interned so that equal decoded strings share one instance.
      strings[stringOffset++] = new String(charArray).intern();
      // Moves past the chunk. If text remains, the character there gives the next chunk's length,
      // and the increment at the loop top skips it. A 29-character chunk at 0..28 puts the length
      // at 29 and the next chunk at 30.
      if ((scanIndex += chunkLength) < stringLength) {
        chunkLength = str.charAt(scanIndex);
        continue;
      }
      break;
    }
    // Assigned only after the loop, so the static field holds the finished array.
    encodedStrings = strings;
    decodedStrings = new String[2];
    assertionsDisabled = !Guard.class.desiredAssertionStatus();
    // The JVM zero-fills a new array, so block starts as 128 zero bytes.
    block = new byte[128];
  }

  /**
   * Reads the output length from the parameter object, stores a new State and reads the depth. For
   * a depth above one it also reads the node depth, node offset and fanout, which decide whether a
   * boolean on the State is set. An init call runs last. Each query invokes a reflectively found
   * method on the value of one reflective field, with a key derived from the fixed key below.
   */
  StreamDigest() {
    try {
      // Each sub-key below is this value XORed with its own constant, so changing it changes every
      // key handed to the lookups and callees.
      long key = 22903929220055L;
      long outputLengthKey = key ^ 0x587018c48fa5L;
      // Splits the key into its high 16 bits, middle 32 bits and low 16 bits; the callee rebuilds
      // the long from these parts, as update does at its first line. For 0x0001000000020003 the
      // parts are 1, 2 and 3.
      int outputLengthKeyHigh = (int) (outputLengthKey >>> 48);
      int outputLengthKeyMid = (int) (outputLengthKey << 16 >>> 32);
      int outputLengthKeyLow = (int) (outputLengthKey << 48 >>> 48);
      long stateKey = key ^ 0x44a4868d8597L;
      long depthKey = key ^ 0x610e62b2b759L;
      long nodeDepthKey = key ^ 0x2af9812cf69fL;
      int nodeDepthKeyHigh = (int) (nodeDepthKey >>> 48);
      int nodeDepthKeyMid = (int) (nodeDepthKey << 16 >>> 32);
      int nodeDepthKeyLow = (int) (nodeDepthKey << 48 >>> 48);
      long nodeOffsetKey = key ^ 0x54376a6738cL;
      long fanoutKey = key ^ 0x6bd9066675c8L;
      int fanoutKeyHigh = (int) (fanoutKey >>> 48);
      int fanoutKeyMid = (int) (fanoutKey << 16 >>> 32);
      int fanoutKeyLow = (int) (fanoutKey << 48 >>> 48);
      long initKey = key ^ 0x39703144e1b5L;
      // Reads the parameter object from a field of this instance; each later query reads the field
      // again.
      Object params = ReflectionHelper.field(-5820407793771408553L, key).get(this);
      Object[] callArgs = ReflectionHelper.args((char) outputLengthKeyHigh, outputLengthKeyMid, (char) outputLengthKeyLow);
      Method method = ReflectionHelper.method(-5825732238709060277L, key);
      int outputLength;
      try {
        // invoke returns Object, so the result is cast to Integer and unboxed to int.
        outputLength = (Integer) method.invoke(params, callArgs);
      } catch (InvocationTargetException e) {
        // Rethrows what the invoked method threw instead of the reflection wrapper; the outer
        // catch passes it through sneakyThrow unchanged. Every invoke in this class follows the
        // same pattern.
        throw e.getTargetException();
      }
      // The State is created and stored before the depth is read, so the boolean writes below find
      // it in place.
      State newState = new State(outputLength, stateKey);
      ReflectionHelper.field(-5820869540674569860L, key).set(this, newState);
      params = ReflectionHelper.field(-5820407793771408553L, key).get(this);
      callArgs = ReflectionHelper.args(depthKey);
      method = ReflectionHelper.method(-5826209709682447117L, key);
      int depth;
      try {
        depth = (Integer) method.invoke(params, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Node depth, node offset and fanout are read only for a depth above one; with depth 0 or 1
      // the constructor goes straight to the init call.
      if (depth > 1) {
        params = ReflectionHelper.field(-5820407793771408553L, key).get(this);
        // Passes the node-depth key in the same three-part form as the output-length query.
        callArgs = ReflectionHelper.args((char) nodeDepthKeyHigh, nodeDepthKeyMid, (char) nodeDepthKeyLow);
        method = ReflectionHelper.method(-5826168539299418182L, key);
        int nodeDepth;
        try {
          nodeDepth = (Integer) method.invoke(params, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        params = ReflectionHelper.field(-5820407793771408553L, key).get(this);
        callArgs = ReflectionHelper.args(nodeOffsetKey);
        method = ReflectionHelper.method(-5826051301536510186L, key);
        long nodeOffset;
        try {
          nodeOffset = (Long) method.invoke(params, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        params = ReflectionHelper.field(-5820407793771408553L, key).get(this);
        // The depth is queried again with the same id and key as before, giving currentDepth for
        // the comparison below.
        callArgs = ReflectionHelper.args(depthKey);
        method = ReflectionHelper.method(-5826209709682447117L, key);
        int currentDepth;
        try {
          currentDepth = (Integer) method.invoke(params, callArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // If the node depth is one below the depth, the boolean on the State is set. For example,
        // depth 3 and node depth 2 takes this branch.
        if (nodeDepth == currentDepth - 1) {
          Object currentState = ReflectionHelper.field(-5820869540674569860L, key).get(this);
          ReflectionHelper.field(-5825415127433414245L, key).setBoolean(currentState, true);
          // Reads a static boolean (get with a null owner). It throws only when that boolean is
          // false and nodeOffset is non-zero, with a message from decodeString.
          if (!ReflectionHelper.field(-5826004164516638933L, key).getBoolean(null) && nodeOffset != 0L) {
            throw new AssertionError(decodeString(1131396240 - (char) -25748, 1131396240 - (char) -17889, (int) key));
          }
        } else {
          // For any other node depth the boolean is set only when the node offset equals fanout
          // minus one, for example offset 3 with fanout 4; otherwise it keeps its value.
          params = ReflectionHelper.field(-5820407793771408553L, key).get(this);
          callArgs = ReflectionHelper.args((char) fanoutKeyHigh, fanoutKeyMid, (char) fanoutKeyLow);
          method = ReflectionHelper.method(-5826473339931315543L, key);
          int fanout;
          try {
            fanout = (Integer) method.invoke(params, callArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (nodeOffset == fanout - 1) {
            Object currentState = ReflectionHelper.field(-5820869540674569860L, key).get(this);
            ReflectionHelper.field(-5825415127433414245L, key).setBoolean(currentState, true);
          }
        }
      }
      // The init call runs after the State and its boolean are settled, with this instance as the
      // receiver.
      callArgs = ReflectionHelper.args(initKey);
      method = ReflectionHelper.method(-5826430019156888418L, key);
      try {
        method.invoke(this, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      // Any failure, checked or unchecked, leaves the constructor as the original throwable.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Gets a long[] of words from the parameter object and copies its first eight entries into an
   * array field of the object held in another field. The copy uses a reflectively found static
   * method, called with a null receiver and arguments in (source, source position, target, target
   * position, count) order.
   */
  private void copyState(long key) {
    try {
      long paramsKey = key ^ 0x71b08b6fabafL;
      Object params = ReflectionHelper.field(5660172074246992610L, key).get(this);
      Object[] callArgs = ReflectionHelper.args(paramsKey);
      Method method = ReflectionHelper.method(5660317398427127491L, key);
      long[] words;
      try {
        // The cast requires the invoked method to return a long[]; the copy below reads eight
        // entries from it.
        words = (long[]) method.invoke(params, callArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object current = ReflectionHelper.field(5660220499137370313L, key).get(this);
      // Both positions are 0 and the count is 8, so words[0..7] land in the target at 0..7.
      Object[] copyArgs = ReflectionHelper.args(words, 0, (long[]) ReflectionHelper.field(5660347155179663754L, key).get(current), 0, 8);
      Method arraycopy = ReflectionHelper.method(5688531132386826196L, key);
      try {
        arraycopy.invoke(null, copyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Absorbs length bytes of data from offset into the 128-byte block buffer. A block is compressed
   * only when it is full and more input waits, so on the traced path the last block stays buffered
   * for padBlock. The key arrives in three parts. The sign of keyMid and whether keyLow is zero
   * steer some branches; the notes below trace keyMid positive and keyLow non-zero.
   */
  private void update(char keyHigh, byte[] data, int offset, int length, int keyMid, char keyLow) {
    try {
      // Rebuilds the key: keyHigh fills bits 48-63, keyMid bits 16-47 and keyLow bits 0-15,
      // undoing the split the caller made.
      long key = ((long) keyHigh) << 48L | ((long) keyMid) << 32L >>> 16L | ((long) keyLow) << 48L >>> 48L;
      long compressKey = key ^ 0x68a7d52af190L;
      try {
        // Null data is rejected before any state is read or changed, with a message from
        // decodeString.
        if (data == null) {
          throw new IllegalArgumentException(decodeString(-1395895500 - 16948, -1395895500 - -2751, (int) key));
        }
      } catch (IllegalArgumentException ex) {
        // passThrough returns the same exception, so the exception caught is the one rethrown.
        throw passThrough(ex);
      }
      Object current = ReflectionHelper.field(-6981422443578504871L, key).get(this);
      // counter is a two-word count, low word at index 0 and high word at index 1. It and
      // blockBuffer are fetched once and changed in place.
      long[] counter = (long[]) ReflectionHelper.field(-6981168303954325912L, key).get(current);
      current = ReflectionHelper.field(-6981422443578504871L, key).get(this);
      byte[] blockBuffer = (byte[]) ReflectionHelper.field(-6988993323230989370L, key).get(current);
      while (true) {
        int count;
        copy: {
          takeLength: {
            checkFull: {
              // Normal exit once all input is used; a length of zero or less returns at once
              // without touching the buffer.
              if (length <= 0) {
                return;
              }
              current = ReflectionHelper.field(-6981422443578504871L, key).get(this);
              // count is the number of bytes already buffered, read fresh on each pass because a
              // compression below resets it.
              count = ReflectionHelper.field(-6988883615645242419L, key).getInt(current);
              // char is unsigned, so this test never holds and control always reaches the count
              // check.
              if (keyLow < '\0') {
                break checkFull;
              }
              // With an empty buffer, whole blocks are compressed straight from data without
              // copying them first.
              if (count == 0) {
                while (true) {
                  // The loop stops once 128 bytes or fewer remain, so an exact last block is
                  // buffered, not compressed; keyHigh < '\0' never holds for a char. With 300
                  // bytes, two blocks are compressed and 44 bytes are left.
                  if (length <= 128 || keyHigh < '\0') {
                    break takeLength;
                  }
                  // Adds one block to the low counter word before that block is compressed.
                  counter[0] += 128L;
                  long high = counter[1];
                  long carry;
                  if (counter[0] < 0L) {
                    current = ReflectionHelper.field(-6981422443578504871L, key).get(this);
                    carry = ReflectionHelper.field(-6988883615645242419L, key).getInt(current) > -counter[0] ? 1L : 0L;
                  } else {
                    carry = 0L;
                  }
                  counter[1] = high + carry;
                  // Compresses 128 bytes of data at offset directly, without going through the
                  // block buffer.
                  Object[] compressArgs = ReflectionHelper.args(data, compressKey, offset);
                  Method compress = ReflectionHelper.method(-6988829001823118248L, key);
                  try {
                    compress.invoke(this, compressArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  length -= 128;
                  offset += 128;
                  // When keyLow is zero, the bulk loop ends after one block.
                  if (keyLow <= '\0') {
                    break;
                  }
                }
              }
              // Re-reads the buffered count. It is still zero after the bulk loop, which never
              // touches the buffer.
              current = ReflectionHelper.field(-6981422443578504871L, key).get(this);
              count = ReflectionHelper.field(-6988883615645242419L, key).getInt(current);
            }
            // A keyMid of zero or less skips the full-buffer check and goes straight to copying.
            if (keyMid <= 0) {
              break copy;
            }
            // A buffer holding fewer than 128 bytes goes to copying. Only a full buffer is
            // compressed, and only because more input remains.
            if (count != 128) {
              break takeLength;
            }
            // Adds one block to the low word and carries into the high word when the low word
            // wraps to exactly zero. For example, 0xFFFFFFFFFFFFFF80 plus 128 is 0, giving a carry
            // of 1.
            counter[0] += 128L;
            long high = counter[1];
            long carry = counter[0] == 0L ? 1L : 0L;
            counter[1] = high + carry;
            Object[] compressArgs = ReflectionHelper.args(blockBuffer, compressKey, 0);
            Method compress = ReflectionHelper.method(-6988829001823118248L, key);
            try {
              compress.invoke(this, compressArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            current = ReflectionHelper.field(-6981422443578504871L, key).get(this);
            // Empties the buffer after the compression, so the next pass sees count 0 and may take
            // the bulk path.
            ReflectionHelper.field(-6988883615645242419L, key).setInt(current, 0);
            // A negative keyMid goes to copying instead of restarting at the loop head.
            if (keyMid < 0) {
              break takeLength;
            }
            continue;
          }
          // count now holds the remaining length, used only by the zero test below.
          count = length;
        }
        if (keyLow >= '\0') {
          if (count == 0) {
            return;
          }
          current = ReflectionHelper.field(-6981422443578504871L, key).get(this);
          // count becomes the free space in the buffer: 128 minus the bytes already there.
          count = 128 - ReflectionHelper.field(-6988883615645242419L, key).getInt(current);
        }
        int capacity = count;
        int fill = length;
        if (keyHigh >= '\0') {
          // Copies the smaller of the remaining input and the free space; keyHigh >= '\0' always
          // holds for a char. With 100 bytes buffered and 50 remaining, 28 are copied and 22 are
          // left for the next pass.
          fill = fill > capacity ? capacity : length;
        }
        current = ReflectionHelper.field(-6981422443578504871L, key).get(this);
        // The argument order (source, source offset, target, target offset, count) appends fill
        // bytes after the bytes already buffered.
        Object[] copyArgs = ReflectionHelper.args(data, offset, blockBuffer, ReflectionHelper.field(-6988883615645242419L, key).getInt(current), fill);
        Method arraycopy = ReflectionHelper.method(-6962110770434996668L, key);
        try {
          arraycopy.invoke(null, copyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        State target = (State) ReflectionHelper.field(-6981422443578504871L, key).get(this);
        // Records the new fill level. It can reach 128; the next pass compresses that block only
        // if input remains.
        int filled = ReflectionHelper.field(-6988883615645242419L, key).getInt(target) + fill;
        ReflectionHelper.field(-6988883615645242419L, key).setInt(target, filled);
        length -= fill;
        offset += fill;
        // When keyLow is zero, one copy ends the call. Otherwise the loop repeats: for 100
        // buffered plus 50 new bytes it copies 28, compresses the full buffer, resets the fill
        // level to 0, copies the last 22 and returns once length is 0.
        if (keyLow <= '\0') {
          return;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Finishes the hash and returns its bytes. A call with (key, data) arguments, the shape of
   * padBlock, absorbs data and compresses the padded last block. A byte array sized from an int
   * field of the state is then filled by a call shaped like writeWords. The key arrives split in
   * three and is rebuilt as in update.
   */
  private byte[] digest(char keyHigh, byte[] data, int keyMid, char keyLow) {
    try {
      long key = ((long) keyHigh) << 48L | ((long) keyMid) << 32L >>> 16L | ((long) keyLow) << 48L >>> 48L;
      // Two sub-keys derived by XOR: one for the finishing call and one for the output call.
      long finishKey = key ^ 0x3739fe60718dL;
      long outputKey = key ^ 0x571ac35bde65L;
      Object[] finishArgs = ReflectionHelper.args(finishKey, data);
      Method finish = ReflectionHelper.method(8428415833494693021L, key);
      try {
        finish.invoke(this, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object current = ReflectionHelper.field(8424875241680904879L, key).get(this);
      // The array length comes from an int field of the state; the field is read again for the
      // length argument, so the write call covers the whole array.
      byte[] out = new byte[ReflectionHelper.field(8428424570442711163L, key).getInt(current)];
      current = ReflectionHelper.field(8424875241680904879L, key).get(this);
      Object[] outputArgs = ReflectionHelper.args(out, 0, ReflectionHelper.field(8428424570442711163L, key).getInt(current), outputKey);
      Method write = ReflectionHelper.method(8426262943668701832L, key);
      try {
        write.invoke(this, outputArgs);
        // The return is inside the try, so the array is returned only after the write call
        // finishes without throwing.
        return out;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Finishes the hash as digest does. Instead of returning bytes, it passes each output byte to
   * predicate through a call shaped like allBytesMatch, giving it the output length from an int
   * field of the state. The result is that call's Boolean, unboxed.
   */
  private boolean testBytes(byte[] data, char keyHigh, Predicate predicate, int keyMid, char keyLow) {
    try {
      long key = ((long) keyHigh) << 48L | ((long) keyMid) << 32L >>> 16L | ((long) keyLow) << 48L >>> 48L;
      long finishKey = key ^ 0x3c41a07d9bddL;
      long matchKey = key ^ 0x264857b09a2fL;
      // Finishing comes first because the predicate must see the final hash words.
      Object[] finishArgs = ReflectionHelper.args(finishKey, data);
      Method finish = ReflectionHelper.method(-7014438938288369971L, key);
      try {
        finish.invoke(this, finishArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object current = ReflectionHelper.field(-7008973084413507329L, key).get(this);
      Object[] matchArgs = ReflectionHelper.args(matchKey, predicate, ReflectionHelper.field(-7014413568876189141L, key).getInt(current));
      Method match = ReflectionHelper.method(-7016502755620249274L, key);
      try {
        return (Boolean) match.invoke(this, matchArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Absorbs data through a call shaped like update, from offset 0 over the whole array. It then
   * fills the rest of the block buffer from a static byte array, adds the buffered byte count to
   * the counter, sets the flag words and compresses the buffer from offset 0. With a positive key
   * every step runs, in this order; the key's sign selects shorter paths through the labeled
   * blocks.
   */
  private void padBlock(long key, byte[] data) {
    try {
      long updateKey = key ^ 0x1d1a10af9a7bL;
      // Splits the update key into the three parts that update takes and rebuilds.
      int updateKeyHigh = (int) (updateKey >>> 48);
      int updateKeyMid = (int) (updateKey << 16 >>> 32);
      int updateKeyLow = (int) (updateKey << 48 >>> 48);
      long compressKey = key ^ 0x75bdc5856bebL;
      long[] flags;
      int flagIndex;
      long flagValue;
      store: {
        Field field;
        Object owner;
        lastNode: {
          // data must not be null, since data.length is read here before the update-shaped call
          // runs.
          Object[] updateArgs = ReflectionHelper.args((char) updateKeyHigh, data, 0, data.length, updateKeyMid, (char) updateKeyLow);
          Method update = ReflectionHelper.method(394105325420797354L, key);
          try {
            update.invoke(this, updateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The padding source is a static field, so it is read with a null owner.
          byte[] padding = (byte[]) ReflectionHelper.field(394184649889992273L, key).get(null);
          Object current = ReflectionHelper.field(389029602619544354L, key).get(this);
          byte[] blockBuffer = (byte[]) ReflectionHelper.field(394353589726931389L, key).get(current);
          current = ReflectionHelper.field(389029602619544354L, key).get(this);
          int filled = ReflectionHelper.field(394454724004639158L, key).getInt(current);
          current = ReflectionHelper.field(389029602619544354L, key).get(this);
          // Copies 128 minus the fill level bytes from padding position 0 to the end of the block
          // buffer, making it one full block. With 44 bytes buffered, 84 padding bytes follow; a
          // full buffer gets none.
          Object[] padArgs = ReflectionHelper.args(padding, 0, blockBuffer, filled, 128 - ReflectionHelper.field(394454724004639158L, key).getInt(current));
          Method arraycopy = ReflectionHelper.method(367747324197379135L, key);
          try {
            arraycopy.invoke(null, padArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          current = ReflectionHelper.field(389029602619544354L, key).get(this);
          field = ReflectionHelper.field(394454724004639158L, key);
          owner = current;
          // A negative key skips the counter and the first flag word and goes on to the second
          // flag word.
          if (key < 0L) {
            break lastNode;
          }
          // The counter grows by the bytes actually buffered, not by 128, and only when some are
          // buffered. With 44 left after two bulk blocks, the low word goes from 256 to 300.
          if (field.getInt(owner) > 0) {
            current = ReflectionHelper.field(389029602619544354L, key).get(this);
            long[] counter = (long[]) ReflectionHelper.field(389268280360670227L, key).get(current);
            long low = counter[0];
            current = ReflectionHelper.field(389029602619544354L, key).get(this);
            counter[0] = low + ReflectionHelper.field(394454724004639158L, key).getInt(current);
            current = ReflectionHelper.field(389029602619544354L, key).get(this);
            long[] counterAgain = (long[]) ReflectionHelper.field(389268280360670227L, key).get(current);
            long high = counterAgain[1];
            current = ReflectionHelper.field(389029602619544354L, key).get(this);
            // The high word gets a carry only when the low word is exactly zero after the
            // addition.
            long carry = ((long[]) ReflectionHelper.field(389268280360670227L, key).get(current))[0] == 0L ? 1L : 0L;
            counterAgain[1] = high + carry;
          }
          current = ReflectionHelper.field(389029602619544354L, key).get(this);
          flags = (long[]) ReflectionHelper.field(394256477095418908L, key).get(current);
          flagIndex = 0;
          // flags[0] is set to all ones (-1) for the final block. A key of zero or less stores the
          // same value but skips the second word.
          flagValue = -1L;
          if (key <= 0L) {
            break store;
          }
          flags[flagIndex] = flagValue;
          current = ReflectionHelper.field(389029602619544354L, key).get(this);
          field = ReflectionHelper.field(394256477095418908L, key);
          owner = current;
        }
        flags = (long[]) field.get(owner);
        flagIndex = 1;
        Object current = ReflectionHelper.field(389029602619544354L, key).get(this);
        // flags[1] becomes all ones when a boolean on the state is true and zero otherwise, so
        // that boolean must be settled before finishing.
        flagValue = ReflectionHelper.field(394617388960076741L, key).getBoolean(current) ? -1L : 0L;
      }
      flags[flagIndex] = flagValue;
      Object current = ReflectionHelper.field(389029602619544354L, key).get(this);
      Object[] compressArgs = ReflectionHelper.args((byte[]) ReflectionHelper.field(394353589726931389L, key).get(current), compressKey, 0);
      // The compression runs after the counter and flags are set; a compression shaped like
      // loadWords mixes both into its working vector.
      Method compress = ReflectionHelper.method(394535657404171811L, key);
      try {
        compress.invoke(this, compressArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Writes the first length bytes of the hash words into out from offset, each word least
   * significant byte first. Whole words go first; the remaining length mod 8 bytes come from the
   * next word. out needs room for length bytes after offset.
   */
  private void writeWords(byte[] out, int offset, int length, long key) {
    try {
      // Number of complete eight-byte words; a length of 20 gives 2, leaving 4 tail bytes.
      int nwords = length >>> 3;
      long word = 0L;
      int position = offset;
      Object current = ReflectionHelper.field(-6156846751471600438L, key).get(this);
      long[] hash = (long[]) ReflectionHelper.field(-6156755704463780471L, key).get(current);
      int i = 0;
      while (i < nwords) {
        long value = hash[i];
        // Little-endian: output byte k of a word is bits 8k to 8k+7 of its value.
        out[position] = (byte) value;
        out[position + 1] = (byte) (value >>> 8);
        out[position + 2] = (byte) (value >>> 16);
        out[position + 3] = (byte) (value >>> 24);
        out[position + 4] = (byte) (value >>> 32);
        out[position + 5] = (byte) (value >>> 40);
        out[position + 6] = (byte) (value >>> 48);
        word = value >>> 56;
        out[position + 7] = (byte) word;
        position += 8;
        i++;
        // A key of zero or less stops the loop after one word; a positive key writes all nwords
        // words.
        if (key <= 0L || key < 0L) {
          break;
        }
      }
      int base;
      int shift;
      tail: {
        base = length;
        shift = 64;
        // For a non-positive key, base stays length and shift is 64. Java uses only the low five
        // bits of an int shift count, so length << 64 equals length and the tail loop writes
        // nothing.
        if (key <= 0L) {
          break tail;
        }
        // A 64-byte output is exactly eight whole words, so returning here keeps hash[8] from
        // being read.
        if (base == shift) {
          return;
        }
        // The tail comes from the word after the last whole one and starts at byte nwords*8.
        word = hash[nwords];
        base = nwords;
        shift = 3;
      }
      int index = base << shift;
      while (index < length) {
        // Writes the low byte, then shifts right. For length 20, bytes 16..19 receive the four
        // lowest bytes of hash[2].
        out[offset + index] = (byte) word;
        word >>>= 8;
        index++;
        if (key < 0L) {
          break;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Applies predicate to each of the first length hash bytes, least significant byte of each word
   * first. It returns false at the first byte rejected and true once every byte has passed. With a
   * positive key and a non-null array from StringTable.table(), the labeled loops do exactly that:
   * eight bytes per whole word, then the tail bytes of hash[nwords]. Other key signs or a null
   * array change where the loops exit.
   */
  private boolean allBytesMatch(long key, Predicate predicate, int length) {
    try {
      // Whole words to test; the tail holds the remaining length mod 8 bytes.
      int nwords = length >>> 3;
      String[] flags = StringTable.table();
      Object current = ReflectionHelper.field(329895635668095696L, key).get(this);
      long[] hash = (long[]) ReflectionHelper.field(330088115020839827L, key).get(current);
      int wordIndex = 0;
      nextWord:
      while (true) {
        int result = wordIndex;
        restart:
        while (true) {
          // Phase 0 tests the whole word at wordIndex; phase 1 moves to the tail once all nwords
          // words have passed.
          int phase = result < nwords ? 0 : 1;
          dispatch:
          while (true) {
            String[] check;
            tail: {
              skip: {
                if (phase == 0) {
                  // The word shifts right eight bits after each test, so its lowest byte is tested
                  // first.
                  long word = hash[wordIndex];
                  result = 0;
                  check = flags;
                  while (key >= 0L) {
                    if (check == null) {
                      break skip;
                    }
                    int byteIndex = result;
                    while (true) {
                      String[] marker = null;
                      int step;
                      if (byteIndex < 8) {
                        // The predicate receives the low eight bits as a signed byte, so 0xFF
                        // arrives as -1.
                        result = predicate.test((byte) word) ? 1 : 0;
                        if (flags == null) {
                          continue restart;
                        }
                        check = flags;
                        if (key < 0L) {
                          break;
                        }
                        if (check == null) {
                          return (result & 1) != 0;
                        }
                        // Stops at the first rejected byte without testing the rest.
                        if (result == 0) {
                          return false;
                        }
                        byteIndex++;
                        word >>>= 8;
                        marker = flags;
                        step = 0;
                      } else {
                        step = 1;
                      }
                      while (true) {
                        if (step != 0) {
                          // After eight bytes, the next word index restarts the outer loop, which
                          // works out the phase from it again.
                          wordIndex++;
                          marker = flags;
                          if (key >= 0L) {
                            if (marker == null) {
                              phase = 1;
                              continue dispatch;
                            }
                            continue nextWord;
                          }
                          step = 0;
                          continue;
                        }
                        if (marker != null) {
                          break;
                        }
                        step = 1;
                      }
                    }
                  }
                  break tail;
                }
                if (key < 0L) {
                  phase = 0;
                  continue;
                }
                // In phase 1, result takes the length so the check below can recognize a 64-byte
                // output.
                result = length;
              }
              check = flags;
            }
            if (check == null) {
              return (result & 1) != 0;
            }
            // A 64-byte output has no tail, so it passes once all eight words have, and hash[8] is
            // never read.
            if (result == 64) {
              return true;
            }
            long word = hash[nwords];
            // The tail starts at output byte nwords*8. For length 20 that is byte 16, so the four
            // low bytes of hash[2] are tested.
            int byteIndex = nwords << 3;
            while (true) {
              // step 1 means every tail byte up to length has been tested.
              int step = byteIndex < length ? 0 : 1;
              while (true) {
                if (step == 0) {
                  boolean test = predicate.test((byte) word);
                  String[] marker = flags;
                  if (key > 0L) {
                    if (marker == null) {
                      return test;
                    }
                    marker = flags;
                  }
                  if (marker == null) {
                    return test;
                  }
                  // A rejected tail byte ends the scan with false.
                  if (!test) {
                    return false;
                  }
                  word >>>= 8;
                  byteIndex++;
                  if (flags == null) {
                    step = 1;
                    continue;
                  }
                  break;
                }
                // Every tail byte passed, so a positive key returns true.
                if (key > 0L) {
                  return true;
                }
                step = 0;
              }
            }
          }
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Compresses one 128-byte block of data at offset into the eight hash words. It reads sixteen
   * message words and fills a sixteen-word working vector from the hash, eight fixed constants,
   * the counter and the flag words. It then makes twelve round calls and folds both halves of the
   * vector back into the hash.
   */
  private void loadWords(byte[] data, long key, int offset) {
    try {
      Object current = ReflectionHelper.field(7966139731022624969L, key).get(this);
      // message is an array held by the state and reused for each block; every call overwrites its
      // first sixteen entries.
      long[] message = (long[]) ReflectionHelper.field(7968793019503932019L, key).get(current);
      Object[] readArgs = ReflectionHelper.args(data, offset);
      // Each message word comes from a static (byte[], int) method called with a null receiver.
      // Word i is read at offset + 8*i, so data needs 128 bytes from offset.
      Method readLong = ReflectionHelper.method(7968748604640709186L, key);
      long word;
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[0] = word;
      readArgs = ReflectionHelper.args(data, offset + 8);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[1] = word;
      readArgs = ReflectionHelper.args(data, offset + 16);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[2] = word;
      readArgs = ReflectionHelper.args(data, offset + 24);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[3] = word;
      readArgs = ReflectionHelper.args(data, offset + 32);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[4] = word;
      readArgs = ReflectionHelper.args(data, offset + 40);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[5] = word;
      readArgs = ReflectionHelper.args(data, offset + 48);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[6] = word;
      readArgs = ReflectionHelper.args(data, offset + 56);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[7] = word;
      readArgs = ReflectionHelper.args(data, offset + 64);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[8] = word;
      readArgs = ReflectionHelper.args(data, offset + 72);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[9] = word;
      readArgs = ReflectionHelper.args(data, offset + 80);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[10] = word;
      readArgs = ReflectionHelper.args(data, offset + 88);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[11] = word;
      readArgs = ReflectionHelper.args(data, offset + 96);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[12] = word;
      readArgs = ReflectionHelper.args(data, offset + 104);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[13] = word;
      readArgs = ReflectionHelper.args(data, offset + 112);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[14] = word;
      readArgs = ReflectionHelper.args(data, offset + 120);
      readLong = ReflectionHelper.method(7968748604640709186L, key);
      try {
        word = (Long) readLong.invoke(null, readArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      message[15] = word;
      current = ReflectionHelper.field(7966139731022624969L, key).get(this);
      // vector, hash, counter and finalFlags are arrays held by the state and changed in place; of
      // these, only hash carries the result out.
      long[] vector = (long[]) ReflectionHelper.field(7968939200407334990L, key).get(current);
      current = ReflectionHelper.field(7966139731022624969L, key).get(this);
      long[] hash = (long[]) ReflectionHelper.field(7966263904826118538L, key).get(current);
      current = ReflectionHelper.field(7966139731022624969L, key).get(this);
      long[] counter = (long[]) ReflectionHelper.field(7966164936004796408L, key).get(current);
      current = ReflectionHelper.field(7966139731022624969L, key).get(this);
      long[] finalFlags = (long[]) ReflectionHelper.field(7967953579789924343L, key).get(current);
      // The first half of the working vector starts as the current hash words.
      vector[0] = hash[0];
      vector[1] = hash[1];
      vector[2] = hash[2];
      vector[3] = hash[3];
      vector[4] = hash[4];
      vector[5] = hash[5];
      vector[6] = hash[6];
      vector[7] = hash[7];
      // vector[8..11] get fixed constants. vector[12..15] get four more constants XORed with the
      // two counter words and the two flag words, so the counter and flags reach every round.
      vector[8] = 7640891576956012808L;
      vector[9] = -4942790177534073029L;
      vector[10] = 4354685564936845355L;
      vector[11] = -6534734903238641935L;
      vector[12] = counter[0] ^ 0x510e527fade682d1L;
      vector[13] = counter[1] ^ 0x9b05688c2b3e6c1fL;
      vector[14] = finalFlags[0] ^ 0x1f83d9abfb41bd6bL;
      vector[15] = finalFlags[1] ^ 0x5be0cd19137e2179L;
      // Twelve round calls follow, each mixing vector with message in place. The eleventh and
      // twelfth use the same ids as the first and second, so those two lookups repeat at the end.
      Object[] roundArgs = ReflectionHelper.args(vector, message);
      Method round = ReflectionHelper.method(7968842250946831942L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ReflectionHelper.args(vector, message);
      round = ReflectionHelper.method(7969090562120127353L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ReflectionHelper.args(vector, message);
      round = ReflectionHelper.method(7968983381319285842L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ReflectionHelper.args(vector, message);
      round = ReflectionHelper.method(7968131576917151889L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ReflectionHelper.args(vector, message);
      round = ReflectionHelper.method(7968048063458293729L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ReflectionHelper.args(vector, message);
      round = ReflectionHelper.method(7968227946869650461L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ReflectionHelper.args(vector, message);
      round = ReflectionHelper.method(7968182280211336719L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ReflectionHelper.args(vector, message);
      round = ReflectionHelper.method(7968347822104197929L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ReflectionHelper.args(vector, message);
      round = ReflectionHelper.method(7968291703438452335L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ReflectionHelper.args(vector, message);
      round = ReflectionHelper.method(7968537180365758341L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ReflectionHelper.args(vector, message);
      round = ReflectionHelper.method(7968842250946831942L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      roundArgs = ReflectionHelper.args(vector, message);
      round = ReflectionHelper.method(7969090562120127353L, key);
      try {
        round.invoke(this, roundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each hash word absorbs both its lower and upper vector word, for example hash[0] ^=
      // vector[0] ^ vector[8], so the result depends on the old hash as well as on the rounds.
      hash[0] ^= vector[0] ^ vector[8];
      hash[1] ^= vector[1] ^ vector[9];
      hash[2] ^= vector[2] ^ vector[10];
      hash[3] ^= vector[3] ^ vector[11];
      hash[4] ^= vector[4] ^ vector[12];
      hash[5] ^= vector[5] ^ vector[13];
      hash[6] ^= vector[6] ^ vector[14];
      hash[7] ^= vector[7] ^ vector[15];
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * One round of mixing on the sixteen-word vector: four column steps on (0,4,8,12), (1,5,9,13),
   * (2,6,10,14) and (3,7,11,15), then four diagonal steps on (0,5,10,15), (1,6,11,12), (2,7,8,13)
   * and (3,4,9,14). Each step adds two message words and rotates right by 32, 24, 16 and 63 bits.
   * This round reads m[0] to m[15] in order.
   */
  private void compressRound0(long[] v, long[] m) {
    v[0] += v[4] + m[0];
    v[12] ^= v[0];
    // A right rotation by 32, written as two shifts whose amounts add up to 64; the other
    // rotations follow the same pattern.
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    // Second half of the step: the same add, XOR and rotate with the next message word, rotating
    // by 16 and then 63.
    v[0] += v[4] + m[1];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[2];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[3];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[4];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[5];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[6];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[7];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // Diagonal half: v[0] now pairs with v[5], v[10] and v[15], and m[8] to m[15] are used in
    // order.
    v[0] += v[5] + m[8];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[9];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[10];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[11];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[12];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[13];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[14];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[15];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same column and diagonal mixing as compressRound0; only the order in which message words are
   * read differs. The column half reads m[14], m[10], m[4], m[8], m[9], m[15], m[13] and m[6].
   * Each message word is used once per round.
   */
  private void compressRound1(long[] v, long[] m) {
    v[0] += v[4] + m[14];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[10];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[4];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[8];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[9];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[15];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[13];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[6];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // The diagonal half reads m[1], m[12], m[0], m[2], m[11], m[7], m[5] and m[3].
    v[0] += v[5] + m[1];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[12];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[0];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[2];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[11];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[7];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[5];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[3];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same mixing as compressRound0. The column half reads m[11], m[8], m[12], m[0], m[5], m[2],
   * m[15] and m[13], and each message word is used once in the round.
   */
  private void compressRound2(long[] v, long[] m) {
    v[0] += v[4] + m[11];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[8];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[12];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[0];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[5];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[2];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[15];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[13];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // The diagonal half reads m[10], m[14], m[3], m[6], m[7], m[1], m[9] and m[4].
    v[0] += v[5] + m[10];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[14];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[3];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[6];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[7];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[1];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[9];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[4];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same mixing as compressRound0. The column half reads m[7], m[9], m[3], m[1], m[13], m[12],
   * m[11] and m[14]; any change to this order changes the output.
   */
  private void compressRound3(long[] v, long[] m) {
    v[0] += v[4] + m[7];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[9];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[3];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[1];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[13];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[12];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[11];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[14];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // The diagonal half reads m[2], m[6], m[5], m[10], m[4], m[0], m[15] and m[8].
    v[0] += v[5] + m[2];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[6];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[5];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[10];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[4];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[0];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[15];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[8];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same mixing as compressRound0. The column half reads m[9], m[0], m[5], m[7], m[2], m[4], m[10]
   * and m[15], and each message word is used once.
   */
  private void compressRound4(long[] v, long[] m) {
    v[0] += v[4] + m[9];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[0];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[5];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[7];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[2];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[4];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[10];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[15];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // The diagonal half reads m[14], m[1], m[11], m[12], m[6], m[8], m[3] and m[13].
    v[0] += v[5] + m[14];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[1];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[11];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[12];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[6];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[8];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[3];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[13];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same mixing as compressRound0. The column half reads m[2], m[12], m[6], m[10], m[0], m[11],
   * m[8] and m[3].
   */
  private void compressRound5(long[] v, long[] m) {
    v[0] += v[4] + m[2];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[12];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[6];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[10];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[0];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[11];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[8];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[3];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // The diagonal half reads m[4], m[13], m[7], m[5], m[15], m[14], m[1] and m[9].
    v[0] += v[5] + m[4];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[13];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[7];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[5];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[15];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[14];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[1];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[9];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same mixing as compressRound0. The column half reads m[12], m[5], m[1], m[15], m[14], m[13],
   * m[4] and m[10], and each message word is used once.
   */
  private void compressRound6(long[] v, long[] m) {
    v[0] += v[4] + m[12];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[5];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[1];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[15];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[14];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[13];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[4];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[10];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // The diagonal half reads m[0], m[7], m[6], m[3], m[9], m[2], m[8] and m[11].
    v[0] += v[5] + m[0];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[7];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[6];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[3];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[9];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[2];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[8];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[11];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same mixing as compressRound0. The column half reads m[13], m[11], m[7], m[14], m[12], m[1],
   * m[3] and m[9].
   */
  private void compressRound7(long[] v, long[] m) {
    v[0] += v[4] + m[13];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[11];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[7];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[14];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[12];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[1];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[3];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[9];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // The diagonal half reads m[5], m[0], m[15], m[4], m[8], m[6], m[2] and m[10].
    v[0] += v[5] + m[5];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[0];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[15];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[4];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[8];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[6];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[2];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[10];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same mixing as compressRound0. The column half reads m[6], m[15], m[14], m[9], m[11], m[3],
   * m[0] and m[8], and each message word is used once.
   */
  private void compressRound8(long[] v, long[] m) {
    v[0] += v[4] + m[6];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[15];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[14];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[9];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[11];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[3];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[0];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[8];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // The diagonal half reads m[12], m[2], m[13], m[7], m[1], m[4], m[10] and m[5].
    v[0] += v[5] + m[12];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[2];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[13];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[7];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[1];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[4];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[10];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[5];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Same mixing as compressRound0. The column half reads m[10], m[2], m[8], m[4], m[7], m[6], m[1]
   * and m[5].
   */
  private void compressRound9(long[] v, long[] m) {
    v[0] += v[4] + m[10];
    v[12] ^= v[0];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[0] += v[4] + m[2];
    v[12] ^= v[0];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[8] += v[12];
    v[4] ^= v[8];
    v[4] = v[4] << 1 | v[4] >>> 63;
    v[1] += v[5] + m[8];
    v[13] ^= v[1];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[1] += v[5] + m[4];
    v[13] ^= v[1];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[9] += v[13];
    v[5] ^= v[9];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[2] += v[6] + m[7];
    v[14] ^= v[2];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[2] += v[6] + m[6];
    v[14] ^= v[2];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[10] += v[14];
    v[6] ^= v[10];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[3] += v[7] + m[1];
    v[15] ^= v[3];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[3] += v[7] + m[5];
    v[15] ^= v[3];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[11] += v[15];
    v[7] ^= v[11];
    v[7] = v[7] << 1 | v[7] >>> 63;
    // The diagonal half reads m[15], m[11], m[9], m[14], m[3], m[12], m[13] and m[0].
    v[0] += v[5] + m[15];
    v[15] ^= v[0];
    v[15] = v[15] << 32 | v[15] >>> 32;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] >>> 24 | v[5] << 40;
    v[0] += v[5] + m[11];
    v[15] ^= v[0];
    v[15] = v[15] >>> 16 | v[15] << 48;
    v[10] += v[15];
    v[5] ^= v[10];
    v[5] = v[5] << 1 | v[5] >>> 63;
    v[1] += v[6] + m[9];
    v[12] ^= v[1];
    v[12] = v[12] << 32 | v[12] >>> 32;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] >>> 24 | v[6] << 40;
    v[1] += v[6] + m[14];
    v[12] ^= v[1];
    v[12] = v[12] >>> 16 | v[12] << 48;
    v[11] += v[12];
    v[6] ^= v[11];
    v[6] = v[6] << 1 | v[6] >>> 63;
    v[2] += v[7] + m[3];
    v[13] ^= v[2];
    v[13] = v[13] << 32 | v[13] >>> 32;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] >>> 24 | v[7] << 40;
    v[2] += v[7] + m[12];
    v[13] ^= v[2];
    v[13] = v[13] >>> 16 | v[13] << 48;
    v[8] += v[13];
    v[7] ^= v[8];
    v[7] = v[7] << 1 | v[7] >>> 63;
    v[3] += v[4] + m[13];
    v[14] ^= v[3];
    v[14] = v[14] << 32 | v[14] >>> 32;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] >>> 24 | v[4] << 40;
    v[3] += v[4] + m[0];
    v[14] ^= v[3];
    v[14] = v[14] >>> 16 | v[14] << 48;
    v[9] += v[14];
    v[4] ^= v[9];
    v[4] = v[4] << 1 | v[4] >>> 63;
  }

  /**
   * Returns its argument unchanged, so throw passThrough(ex) rethrows the same exception object
   * that was caught.
   */
  private static IllegalArgumentException passThrough(IllegalArgumentException e) {
    return e;
  }

  /**
   * Returns a cached string, decoding it on first use. selector and key pick the slot. The first
   * encoded character picks a shift from a fixed table. Two one-byte running values, derived from
   * seed and key, are XORed into the characters at even and odd positions.
   */
  private static String decodeString(int selector, int seed, int key) {
    // Only the low 16 bits of selector ^ key ^ the constant form the index; with two slots, only
    // results of 0 and 1 fit the arrays.
    int index = ((selector ^ key ^ 0xFFFF8AF3) & 0xFFFF);
    if (decodedStrings[index] == null) {
      // toCharArray returns a copy, so decoding never changes encodedStrings.
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      // The low byte of the first encoded character selects one of 256 shift values; the default
      // case covers 255.
      switch (chars[0] & 0xff) {
        case 0: shift = 95; break;
        case 1: shift = 133; break;
        case 2: shift = 242; break;
        case 3: shift = 214; break;
        case 4: shift = 233; break;
        case 5: shift = 97; break;
        case 6: shift = 124; break;
        case 7: shift = 30; break;
        case 8: shift = 160; break;
        case 9: shift = 57; break;
        case 10: shift = 199; break;
        case 11: shift = 16; break;
        case 12: shift = 11; break;
        case 13: shift = 206; break;
        case 14: shift = 131; break;
        case 15: shift = 64; break;
        case 16: shift = 130; break;
        case 17: shift = 132; break;
        case 18: shift = 2; break;
        case 19: shift = 28; break;
        case 20: shift = 158; break;
        case 21: shift = 208; break;
        case 22: shift = 234; break;
        case 23: shift = 102; break;
        case 24: shift = 15; break;
        case 25: shift = 161; break;
        case 26: shift = 154; break;
        case 27: shift = 143; break;
        case 28: shift = 51; break;
        case 29: shift = 228; break;
        case 30: shift = 141; break;
        case 31: shift = 238; break;
        case 32: shift = 60; break;
        case 33: shift = 146; break;
        case 34: shift = 59; break;
        case 35: shift = 106; break;
        case 36: shift = 185; break;
        case 37: shift = 232; break;
        case 38: shift = 139; break;
        case 39: shift = 14; break;
        case 40: shift = 211; break;
        case 41: shift = 224; break;
        case 42: shift = 166; break;
        case 43: shift = 69; break;
        case 44: shift = 81; break;
        case 45: shift = 221; break;
        case 46: shift = 44; break;
        case 47: shift = 220; break;
        case 48: shift = 227; break;
        case 49: shift = 123; break;
        case 50: shift = 83; break;
        case 51: shift = 184; break;
        case 52: shift = 137; break;
        case 53: shift = 93; break;
        case 54: shift = 87; break;
        case 55: shift = 72; break;
        case 56: shift = 118; break;
        case 57: shift = 6; break;
        case 58: shift = 245; break;
        case 59: shift = 136; break;
        case 60: shift = 17; break;
        case 61: shift = 0; break;
        case 62: shift = 198; break;
        case 63: shift = 49; break;
        case 64: shift = 243; break;
        case 65: shift = 48; break;
        case 66: shift = 112; break;
        case 67: shift = 53; break;
        case 68: shift = 121; break;
        case 69: shift = 182; break;
        case 70: shift = 240; break;
        case 71: shift = 250; break;
        case 72: shift = 197; break;
        case 73: shift = 92; break;
        case 74: shift = 18; break;
        case 75: shift = 50; break;
        case 76: shift = 38; break;
        case 77: shift = 56; break;
        case 78: shift = 115; break;
        case 79: shift = 223; break;
        case 80: shift = 186; break;
        case 81: shift = 167; break;
        case 82: shift = 45; break;
        case 83: shift = 188; break;
        case 84: shift = 86; break;
        case 85: shift = 126; break;
        case 86: shift = 129; break;
        case 87: shift = 190; break;
        case 88: shift = 88; break;
        case 89: shift = 248; break;
        case 90: shift = 156; break;
        case 91: shift = 34; break;
        case 92: shift = 68; break;
        case 93: shift = 246; break;
        case 94: shift = 213; break;
        case 95: shift = 21; break;
        case 96: shift = 55; break;
        case 97: shift = 209; break;
        case 98: shift = 37; break;
        case 99: shift = 172; break;
        case 100: shift = 244; break;
        case 101: shift = 219; break;
        case 102: shift = 35; break;
        case 103: shift = 189; break;
        case 104: shift = 94; break;
        case 105: shift = 210; break;
        case 106: shift = 145; break;
        case 107: shift = 40; break;
        case 108: shift = 1; break;
        case 109: shift = 108; break;
        case 110: shift = 31; break;
        case 111: shift = 177; break;
        case 112: shift = 128; break;
        case 113: shift = 183; break;
        case 114: shift = 193; break;
        case 115: shift = 7; break;
        case 116: shift = 100; break;
        case 117: shift = 24; break;
        case 118: shift = 67; break;
        case 119: shift = 29; break;
        case 120: shift = 200; break;
        case 121: shift = 42; break;
        case 122: shift = 63; break;
        case 123: shift = 212; break;
        case 124: shift = 96; break;
        case 125: shift = 140; break;
        case 126: shift = 162; break;
        case 127: shift = 78; break;
        case 128: shift = 152; break;
        case 129: shift = 142; break;
        case 130: shift = 110; break;
        case 131: shift = 174; break;
        case 132: shift = 163; break;
        case 133: shift = 120; break;
        case 134: shift = 52; break;
        case 135: shift = 171; break;
        case 136: shift = 134; break;
        case 137: shift = 113; break;
        case 138: shift = 75; break;
        case 139: shift = 253; break;
        case 140: shift = 12; break;
        case 141: shift = 205; break;
        case 142: shift = 33; break;
        case 143: shift = 147; break;
        case 144: shift = 80; break;
        case 145: shift = 222; break;
        case 146: shift = 203; break;
        case 147: shift = 65; break;
        case 148: shift = 117; break;
        case 149: shift = 178; break;
        case 150: shift = 58; break;
        case 151: shift = 84; break;
        case 152: shift = 194; break;
        case 153: shift = 125; break;
        case 154: shift = 247; break;
        case 155: shift = 175; break;
        case 156: shift = 19; break;
        case 157: shift = 122; break;
        case 158: shift = 229; break;
        case 159: shift = 169; break;
        case 160: shift = 164; break;
        case 161: shift = 173; break;
        case 162: shift = 191; break;
        case 163: shift = 66; break;
        case 164: shift = 157; break;
        case 165: shift = 180; break;
        case 166: shift = 195; break;
        case 167: shift = 9; break;
        case 168: shift = 54; break;
        case 169: shift = 5; break;
        case 170: shift = 150; break;
        case 171: shift = 109; break;
        case 172: shift = 155; break;
        case 173: shift = 192; break;
        case 174: shift = 82; break;
        case 175: shift = 74; break;
        case 176: shift = 241; break;
        case 177: shift = 230; break;
        case 178: shift = 165; break;
        case 179: shift = 237; break;
        case 180: shift = 239; break;
        case 181: shift = 98; break;
        case 182: shift = 226; break;
        case 183: shift = 159; break;
        case 184: shift = 41; break;
        case 185: shift = 4; break;
        case 186: shift = 70; break;
        case 187: shift = 32; break;
        case 188: shift = 107; break;
        case 189: shift = 207; break;
        case 190: shift = 148; break;
        case 191: shift = 196; break;
        case 192: shift = 111; break;
        case 193: shift = 23; break;
        case 194: shift = 255; break;
        case 195: shift = 235; break;
        case 196: shift = 8; break;
        case 197: shift = 187; break;
        case 198: shift = 170; break;
        case 199: shift = 103; break;
        case 200: shift = 99; break;
        case 201: shift = 252; break;
        case 202: shift = 25; break;
        case 203: shift = 218; break;
        case 204: shift = 36; break;
        case 205: shift = 22; break;
        case 206: shift = 168; break;
        case 207: shift = 73; break;
        case 208: shift = 215; break;
        case 209: shift = 254; break;
        case 210: shift = 179; break;
        case 211: shift = 153; break;
        case 212: shift = 79; break;
        case 213: shift = 114; break;
        case 214: shift = 217; break;
        case 215: shift = 204; break;
        case 216: shift = 13; break;
        case 217: shift = 138; break;
        case 218: shift = 149; break;
        case 219: shift = 201; break;
        case 220: shift = 225; break;
        case 221: shift = 47; break;
        case 222: shift = 116; break;
        case 223: shift = 151; break;
        case 224: shift = 249; break;
        case 225: shift = 236; break;
        case 226: shift = 135; break;
        case 227: shift = 89; break;
        case 228: shift = 27; break;
        case 229: shift = 46; break;
        case 230: shift = 181; break;
        case 231: shift = 61; break;
        case 232: shift = 90; break;
        case 233: shift = 20; break;
        case 234: shift = 202; break;
        case 235: shift = 105; break;
        case 236: shift = 3; break;
        case 237: shift = 71; break;
        case 238: shift = 231; break;
        case 239: shift = 26; break;
        case 240: shift = 91; break;
        case 241: shift = 251; break;
        case 242: shift = 127; break;
        case 243: shift = 10; break;
        case 244: shift = 119; break;
        case 245: shift = 77; break;
        case 246: shift = 176; break;
        case 247: shift = 101; break;
        case 248: shift = 43; break;
        case 249: shift = 104; break;
        case 250: shift = 85; break;
        case 251: shift = 216; break;
        case 252: shift = 144; break;
        case 253: shift = 62; break;
        case 254: shift = 39; break;
        default: shift = 76; break;
      }
      // The low byte of seed ^ key minus the shift, wrapped into 0..255. A byte of 10 with a shift
      // of 30 gives 236.
      int low = ((seed ^ key) & 255) - shift;
      if (low < 0) {
        low += 256;
      }
      // The same for the second byte of seed ^ key; the result seeds the odd positions.
      int high = (((((65535) & (seed ^ key)) >>> 8) & 255) - shift);
      if (high < 0) {
        high += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          // Even positions, the first character included, are XORed with low. low then becomes the
          // decoded character XOR low rotated right three bits, kept to one byte, so each value
          // depends on every earlier even character.
          chars[position] = (char) (chars[position] ^ low);
          low = (chars[position] ^ ((low >>> 3) | (low << 5))) & 255;
        } else {
          // Odd positions use high in the same way, so the two running values advance
          // independently.
          chars[position] = (char) (chars[position] ^ high);
          high = (chars[position] ^ ((high >>> 3) | (high << 5))) & 255;
        }
      }
      // Interned and cached; a later call that selects this index returns it without decoding
      // again, whatever seed it passes.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast to T a no-op at run time, so the original throwable leaves unchanged.
    // The RuntimeException return type only lets call sites write throw sneakyThrow(...) so the
    // compiler sees that the path ends.
    throw (T) thrown;
  }
}
