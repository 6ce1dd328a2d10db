/*
 * Runs BigInteger checks whose every operation is looked up at run time by a numeric id and key
 * through ReflectionHelper and run via call, which unwraps InvocationTargetException so the
 * invoked member's own exception propagates. The static initializer first fills encodedStrings
 * from packed character data in two passes, then derives three BigInteger constants through call.
 * decodeString later turns one entry of encodedStrings into text on demand and caches it in
 * decodedCache. generatePrime validates its arguments, may return early for some start values,
 * then loops over randomized rounds on the start number and returns a GeneratedPrime from one of
 * several factory ids. Branches throughout depend on the sign of the key v and on whether flags
 * read from GeneratedPrime are zero, so the same inputs with a different key can take a different
 * path.
 */
package com.jetbrains.crypto.internal;

import com.intellij.ide.assets.AiTermsAction;
import com.intellij.ide.assets.ReflectionHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Common crypto utilities.
 */
public abstract class CryptoHelper {
  /**
   * Set once in the static block by invoking the member for the same id with the arguments 1, 2
   * and 3 and the fixed key v.
   */
  private static final BigInteger firstConstant;
  private static final BigInteger secondConstant;
  private static final BigInteger thirdConstant;

  /**
   * Filled in decoding order by the static block; its length of four also sizes decodedCache, and
   * a fifth chunk would make arrayIndex run past the end with ArrayIndexOutOfBoundsException.
   */
  private static final String[] encodedStrings = new String[4];
  /**
   * Parallel to encodedStrings: slot i holds the interned decoded text of encodedStrings[i] once
   * decodeString has produced it, and null until then.
   */
  private static final String[] decodedCache = new String[encodedStrings.length];

  // Decodes the packed string table, then resolves the numeric constants.
  static {
    // Any failure here, including a checked exception from a reflective call, is rethrown
    // unchecked by sneakyThrow, so class initialization fails instead of leaving the final fields
    // unset.
    try {
      // v is the key handed with each id to ReflectionHelper for every call in this block.
      long v = 39934967777889L;
      String data = "";
      int dataLength = data.length();
      // Length of the chunk about to be decoded: the first chunk is 9 characters ('\t' has code
      // 9), and each later chunk's length is the character just after the previous chunk.
      char splitLength = '\t';
      // Starts at -1 because the loop pre-increments it, so the first chunk begins at 0 and each
      // later chunk begins just past its length character.
      int offset = -1;
      int arrayIndex = 0;
      // Folded into every key byte; it is 113 in the first pass and 104 in the second.
      int decodeVector = 113;
      // Set when the second block is in use, so running out of that block ends the loop instead of
      // switching again.
      boolean lastPart = false;

      while (true) {
        offset++;
        // substring copies exactly splitLength characters; a length character pointing past the
        // end of data makes it throw StringIndexOutOfBoundsException, which the catch rethrows.
        char[] data3 = data.substring(offset, offset + splitLength).toCharArray();
        int i = 0;
        do {
          char ch = data3[i];
          // The key byte repeats with period 7 over positions in the chunk, so position 8 uses the
          // same byte as position 1.
          int reminder = i % 7;
          int keyByte;

          switch (reminder) {
            case 0:
              keyByte = 0x14;
              break;

            case 1:
              keyByte = 0x4d;
              break;

            case 2:
              keyByte = 0x1b;
              break;

            case 3:
              keyByte = 0x42;
              break;

            case 4:
              keyByte = 0x38;
              break;

            case 5:
              keyByte = 0x4a;
              break;

            // For a non-negative i, i % 7 is always 0 to 6, so default only shares the byte of
            // case 6.
            default:
            case 6:
              keyByte = 0x70;
              break;
          }

          // Each char is XORed with decodeVector XOR keyByte; applying the same step again would
          // restore the input.
          data3[i] = (char) (ch ^ (decodeVector ^ keyByte));
          i++;
        } while (i < data3.length);

        // Interning makes equal entries share a single String instance.
        encodedStrings[arrayIndex++] = new String(data3).intern();

        // offset now points at the character after the chunk; while it is still inside data that
        // character is the next chunk's length, and the continue pre-increments past it.
        if ((offset += splitLength) < dataLength) {
          splitLength = data.charAt(offset);
          continue;
        }

        // When the current block is used up, the loop ends after the second pass and otherwise
        // switches to the second block.
        if (lastPart) {
          break;
        }

        // Resets for the second pass: new data, first chunk length 24, offset -1 again and
        // decodeVector 104; arrayIndex is kept, so these entries follow those of the first pass.
        data = "";
        dataLength = data.length();
        splitLength = '\u0018';
        offset = -1;
        decodeVector = 104;
        lastPart = true;
      }

      // Each constant is the result of one member invoked with a single long argument; the cast
      // throws ClassCastException if that result is not a BigInteger.
      firstConstant = (BigInteger) call(null, ReflectionHelper.args(1L), -8143136939019411051L, v);
      secondConstant = (BigInteger) call(null, ReflectionHelper.args(2L), -8143136939019411051L, v);
      thirdConstant = (BigInteger) call(null, ReflectionHelper.args(3L), -8143136939019411051L, v);
    } catch (Throwable thrown) {
      // Because the throw statement means control can never leave this block normally, Java counts
      // the final fields as assigned on every path that completes.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Checks the start number over the given number of randomized rounds; the members used are resolved
   * through {@link ReflectionHelper}, and the flags and key decide which checks run.
   */
  public static GeneratedPrime generatePrime(BigInteger startNumber, SecureRandom random, int minimalRounds, long v) throws Throwable {
    // Two keys are derived from v by XOR: checkKey goes to the first call, and candidateKey is
    // split into a 16-bit high part, a 32-bit middle part and a 16-bit low part for the per-round
    // call; for candidateKey 0x0001000000020003 these come out as 1, 2 and 3.
    long checkKey = v ^ 0x4bfca47cb165L;
    long candidateKey = v ^ 0x742ca82a80L;
    int keyHigh = (int) (candidateKey >>> 48);
    int keyMiddle = (int) (candidateKey << 16 >>> 32);
    int keyLow = (int) (candidateKey << 48 >>> 48);
    // Read once and reused by most branches below; a zero flag skips checks and selects other
    // returns.
    int flag = GeneratedPrime.primaryFlag();

    // Invokes the member for this id with startNumber, checkKey and a decoded string; its result
    // is discarded, so it matters only for its effects or the exception it throws, which call
    // passes through unchanged.
    call(null, ReflectionHelper.args(startNumber, checkKey,
        decodeString(413525850 + (char) -25409, -413525850 + -(char) -22276, (int) v)), -7434020053161328815L, v);
    // A null random is rejected before any round, since each round passes random to the member
    // that yields the base.
    if (random == null) throw new IllegalArgumentException(decodeString(413525850 + (char) -25410, 413525850 + (char) -1626, (int) v));

    // Every path that reaches the rounds loop leaves candidate equal to startNumber; the labeled
    // blocks only decide which early return, if any, happens.
    BigInteger candidate;
    checks:
    {
      int value;
      parityCheck:
      {
        int expected;
        sizeCheck:
        {
          // With a non-negative key and a nonzero flag, minimalRounds must be at least 1; for
          // example 0 throws IllegalArgumentException.
          value = minimalRounds;
          expected = 1;
          // A negative key or a zero flag skips the rounds check and compares minimalRounds to 1
          // at the early-return test below, so minimalRounds 1 returns at once.
          if (v < 0L || flag == 0) break sizeCheck;
          if (value < expected) {
            throw new IllegalArgumentException(decodeString(413525850 + (char) -25407, 413525850 + (char) -13555, (int) v));
          }
          // Otherwise value becomes an int result of a member invoked on startNumber, compared to
          // flag, or to 2 when v is positive and flag is nonzero.
          value = (Integer) call(startNumber, ReflectionHelper.noArgs(), -7055744981831781227L, v);
          expected = flag;
          if (v > 0L) {
            // Skipping parityCheck bypasses both the early return and the boolean test, so the int
            // result itself is the value tested against zero after the block.
            if (expected == 0) break parityCheck;
            expected = 2;
          }
        }
        // A match returns the GeneratedPrime from a no-argument factory id before any round runs.
        if (value == expected) return (GeneratedPrime) call(null, ReflectionHelper.noArgs(), -7433806323714426633L, v);
        candidate = startNumber;
        int bit = flag;
        // A non-negative key with a zero flag skips the remaining checks; otherwise a boolean
        // member is invoked on the candidate with argument 0, or with flag when the key is
        // negative.
        if (v >= 0L) {
          if (bit == 0) break checks;
          bit = 0;
        }
        value = ((Boolean) call(candidate, ReflectionHelper.args(bit), -7055584236376782087L, v)) ? 1 : 0;
      }
      // A zero value returns a GeneratedPrime built from the static value of a resolved field.
      if (value == 0) {
        return (GeneratedPrime) call(null, ReflectionHelper.args(ReflectionHelper.findField(-7433855969312413227L, v).get(null)),
            -7434200076261798444L, v);
      }
      candidate = startNumber;
    }

    // number, reduced, bound, steps and shifted are computed once and reused by every round:
    // reduced and bound apply the same member to startNumber with two different static fields,
    // steps is an int taken from reduced, and shifted passes steps to another member on reduced.
    BigInteger number = candidate;
    BigInteger reduced = (BigInteger) call(startNumber,
        ReflectionHelper.args(ReflectionHelper.findField(-7434309130959225404L, v).get(null)), -7350842331889690215L, v);
    BigInteger bound = (BigInteger) call(startNumber,
        ReflectionHelper.args(ReflectionHelper.findField(-7433855969312413227L, v).get(null)), -7350842331889690215L, v);
    int steps = (Integer) call(reduced, ReflectionHelper.noArgs(), -7434072393817021521L, v);
    BigInteger shifted = (BigInteger) call(reduced, ReflectionHelper.args(steps), -7056005145030817146L, v);
    // Counts rounds that reached their end; it is increased only after the passed or noWitness
    // blocks, so rounds that return are not counted.
    int round = 0;

    rounds:
    while (true) {
      Object base = null;
      int exhausted;
      // While fewer than minimalRounds rounds are counted, a new base is drawn from the member
      // that receives the key parts, a static field, bound and random; after that, exhausted is
      // set instead.
      if (round < minimalRounds) {
        base = call(null, ReflectionHelper.args((char) keyHigh, keyMiddle, ReflectionHelper.findField(-7433855969312413227L, v).get(null),
            bound, random, (char) keyLow), -7351162652460390450L, v);
        exhausted = 0;
      } else {
        exhausted = 1;
      }

      // Lets exhausted be handled before the round body: when it is set, the no-argument factory
      // result is taken and, for a positive key, returned; otherwise exhausted is cleared and the
      // body runs with that value as base.
      while (true) {
        if (exhausted != 0) {
          base = (GeneratedPrime) call(null, ReflectionHelper.noArgs(), -7433806323714426633L, v);
          if (v > 0L) return (GeneratedPrime) base;
          exhausted = 0;
          continue;
        }

        BigInteger witness = (BigInteger) base;
        // divisor is a member result on witness and number; for a positive key it is compared with
        // a static field, and a comparison above zero returns a GeneratedPrime built from divisor
        // without finishing the round.
        BigInteger divisor = (BigInteger) call(witness, ReflectionHelper.args(number), -7434107158877125806L, v);

        BigInteger current;
        powered:
        {
          BigInteger exponent;
          exponentChosen:
          {
            divisorChecked:
            {
              current = divisor;
              // A non-positive key skips both the comparison and the two-argument member, leaving
              // current equal to divisor.
              if (v <= 0L) break powered;
              exponent = (BigInteger) ReflectionHelper.findField(-7434309130959225404L, v).get(null);
              // With a zero flag the two-argument member is applied to divisor and the static
              // field, instead of to witness and shifted.
              if (flag == 0) break exponentChosen;
              int comparison = (Integer) call(current, ReflectionHelper.args(exponent), -7055504863644971616L, v);
              if (comparison <= 0) break divisorChecked;
              return (GeneratedPrime) call(null, ReflectionHelper.args(divisor), -7434200076261798444L, v);
            }
            current = witness;
            exponent = shifted;
          }
          // On the path through divisorChecked this applies the member to witness with shifted and
          // number.
          current = (BigInteger) call(current, ReflectionHelper.args(exponent, number), -7056194008410131232L, v);
        }

        int roundFlag;
        roundDone:
        {
          noWitness:
          {
            passed:
            {
              // Leaving through roundDone skips round++, so with a non-positive key and a nonzero
              // flag the rounds loop restarts without counting; leaving through noWitness counts
              // the round.
              roundFlag = flag;
              if (v <= 0L) break roundDone;
              if (roundFlag == 0) break noWitness;
              // A true test of current against the static field passes the round immediately and
              // jumps to the round count.
              boolean matches = (Boolean) call(current,
                  ReflectionHelper.args(ReflectionHelper.findField(-7434309130959225404L, v).get(null)), -7055274878617013550L, v);
              if (matches) break passed;

              int matched;
              firstCheck:
              {
                // A true test against reduced also passes the round when the key is positive and
                // the flag nonzero; otherwise matched is cleared before the walk.
                matched = ((Boolean) call(current, ReflectionHelper.args(reduced), -7055274878617013550L, v)) ? 1 : 0;
                if (flag == 0) break firstCheck;
                if (matched != 0 && v > 0L) break passed;
                matched = 0;
              }

              // previous holds the value that, after the static field is applied, is combined with
              // number to give the divisor if the walk gives up.
              BigInteger previous = current;
              // Counts advances of current; the walk stops advancing once step reaches steps, so
              // with steps 3 there are at most two advances.
              int step = 1;
              while (true) {
                int finished;
                // Each advance applies the two-argument member to current with a static field and
                // number; finished records whether the allowed steps are used up.
                if (step < steps) {
                  current = (BigInteger) call(current,
                      ReflectionHelper.args(ReflectionHelper.findField(-7433855969312413227L, v).get(null), number), -7056194008410131232L, v);
                  finished = 0;
                } else {
                  finished = 1;
                }

                // Re-entered by continue whenever finished changes inside it, so the decision code
                // below runs again with the new state instead of advancing.
                while (true) {
                  int result;
                  int state;
                  decided:
                  {
                    settled:
                    {
                      if (finished == 0) {
                        advance:
                        {
                          BigInteger next;
                          stepped:
                          {
                            checked:
                            {
                              // result tests current against reduced; a match sets matched and,
                              // with a nonzero flag, marks the walk finished.
                              result = ((Boolean) call(current, ReflectionHelper.args(reduced), -7055274878617013550L, v)) ? 1 : 0;
                              state = flag;
                              if (v < 0L) break decided;
                              if (state == 0) break settled;
                              if (flag == 0) break checked;
                              if (result != 0) {
                                matched = 1;
                                int size = flag;
                                // With a zero flag, AiTermsAction.setFlags receives a new zeroed
                                // int array of length 2 for a non-negative key, or of length flag
                                // for a negative key.
                                if (v >= 0L) {
                                  if (size != 0) {
                                    finished = 1;
                                    continue;
                                  }
                                  size = 2;
                                  AiTermsAction.setFlags(new int[size]);
                                } else {
                                  AiTermsAction.setFlags(new int[size]);
                                }
                              }
                              if (v >= 0L) {
                                next = current;
                                if (flag != 0) {
                                  // With a nonzero flag, result is recomputed by testing the
                                  // advanced value against the static field; a true result
                                  // finishes the walk, a false one records it and counts the step.
                                  result = ((Boolean) call(next,
                                      ReflectionHelper.args(ReflectionHelper.findField(-7434309130959225404L, v).get(null)),
                                      -7055274878617013550L, v)) ? 1 : 0;
                                  break checked;
                                }
                                break stepped;
                              }
                              break advance;
                            }
                            if (result != 0) {
                              finished = 1;
                              continue;
                            }
                            next = current;
                          }
                          // The advanced value becomes previous and the step is counted before the
                          // next advance or decision.
                          previous = next;
                          step++;
                        }
                        // A nonzero flag breaks back out to advance current again; a zero flag
                        // finishes the walk instead.
                        if (flag == 0) {
                          finished = 1;
                          continue;
                        }
                        break;
                      }
                      // Reached once finished is set or state is zero; for a positive key, result
                      // becomes whether any step matched reduced.
                      if (v <= 0L) {
                        finished = 0;
                        continue;
                      }
                      result = matched;
                    }
                    state = flag;
                  }

                  reread:
                  {
                    recheck:
                    {
                      // With a nonzero state, a nonzero result means the round passed; otherwise
                      // result is recomputed by testing current against the static field.
                      if (v < 0L) break reread;
                      if (state == 0) break recheck;
                      if (result != 0) break passed;
                      result = ((Boolean) call(current,
                          ReflectionHelper.args(ReflectionHelper.findField(-7434309130959225404L, v).get(null)),
                          -7055274878617013550L, v)) ? 1 : 0;
                    }
                    state = flag;
                  }

                  Object outcome;
                  produced:
                  {
                    wrapped:
                    {
                      composite:
                      {
                        divisorStep:
                        {
                          // When the round has not passed, previous takes current, the
                          // two-argument member is applied to it once more, and that value is
                          // tested against the static field; if the test fails under a nonzero
                          // flag, previous takes the new value.
                          if (state == 0) break composite;
                          if (result != 0) break divisorStep;
                          previous = current;
                          BigInteger squared = (BigInteger) call(current,
                              ReflectionHelper.args(ReflectionHelper.findField(-7433855969312413227L, v).get(null), number),
                              -7056194008410131232L, v);
                          result = ((Boolean) call(squared,
                              ReflectionHelper.args(ReflectionHelper.findField(-7434309130959225404L, v).get(null)),
                              -7055274878617013550L, v)) ? 1 : 0;
                          if (flag == 0) break composite;
                          if (result == 0) previous = squared;
                        }
                        // The divisor comes from previous and the static field through the member
                        // used for reduced and bound, then from combining it with number through
                        // the member used on witness; with a nonzero flag it is then compared
                        // against the static field.
                        Object difference = call(previous,
                            ReflectionHelper.args(ReflectionHelper.findField(-7434309130959225404L, v).get(null)), -7350842331889690215L, v);
                        divisor = (BigInteger) call(difference, ReflectionHelper.args(number), -7434107158877125806L, v);
                        outcome = divisor;
                        if (v < 0L) break produced;
                        if (flag == 0) break wrapped;
                        result = (Integer) call(outcome,
                            ReflectionHelper.args(ReflectionHelper.findField(-7434309130959225404L, v).get(null)), -7055504863644971616L, v);
                      }
                      // A result of zero or less here returns the no-argument factory result;
                      // otherwise the GeneratedPrime is built from divisor.
                      if (result <= 0) return (GeneratedPrime) call(null, ReflectionHelper.noArgs(), -7434458639291033758L, v);
                      outcome = divisor;
                    }
                    // Same factory id as the other value-carrying returns, so every return that
                    // passes one argument goes through it.
                    outcome = call(null, ReflectionHelper.args(outcome), -7434200076261798444L, v);
                  }
                  // The cast throws ClassCastException if the factory returned a different type.
                  return (GeneratedPrime) outcome;
                }
              }
            }
            // Counting here is what eventually lets round reach minimalRounds, which sends the
            // next pass down the exhausted path.
            round++;
          }
          roundFlag = flag;
        }
        // A nonzero flag starts the next round with a fresh base; a zero flag sets exhausted so
        // the inner loop takes the no-argument factory result.
        if (roundFlag != 0) continue rounds;
        exhausted = 1;
      }
    }
  }

  /**
   * Throws IllegalArgumentException, with prefix before a decoded message, when value fails size
   * checks from one or two members invoked on it; for example, with a positive key and a zero flag
   * a first result of 5 passes but a second result of 1 fails the minimum of 2.
   */
  private static void checkValue(BigInteger value, long v, String prefix) throws Throwable {
    int flag = GeneratedPrime.secondaryFlag();
    invalid:
    {
      Object result = value;
      measured:
      {
        if (v < 0L) break measured;
        // With a zero flag a null value is rejected before any member is invoked on it.
        if (flag == 0) {
          if (result == null) break invalid;
          result = value;
        }
        result = call(result, ReflectionHelper.noArgs(), 2925090388698945930L, v);
      }
      // size holds the int result of the first member invoked on value.
      int size = (Integer) result;
      int minimum = 1;
      compared:
      {
        // A non-positive key or a nonzero flag leaves only the check that size is at least 1.
        if (v <= 0L || flag != 0) break compared;
        if (size < minimum) break invalid;
        // Otherwise size must also be at least 1 here, and then the second member's result must be
        // at least 2.
        size = (Integer) call(value, ReflectionHelper.noArgs(), 3418723250045666800L, v);
        minimum = 2;
      }
      if (size < minimum) break invalid;
      return;
    }
    // The leading empty string turns a null prefix into the text "null".
    throw new IllegalArgumentException("" + prefix + decodeString(-1126546650 - 3495, 1126546650 - 5586, (int) v));
  }

  /**
   * Looks up the method with the given id and invokes it, rethrowing the exception thrown by the method itself.
   */
  private static Object call(Object target, Object[] args, long id, long key) throws Throwable {
    // The method resolved for this id and key is invoked on target, where a null target suits
    // static methods.
    Method method = ReflectionHelper.findMethod(id, key);
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      // Unwrapping lets callers catch the invoked member's own exception; other reflective
      // failures such as IllegalAccessException propagate unchanged.
      throw e.getTargetException();
    }
  }

  /**
   * Returns the decoded string for the given keys, caching the result.
   */
  private static String decodeString(int cacheIndex, int initialSkew, int index) {
    // XORed with index and cut to 16 bits; its low byte seeds the key for even positions and its
    // high byte seeds the key for odd positions.
    initialSkew ^= index;
    initialSkew &= 0xFFFF;
    // Selects the entry from the low 16 bits of cacheIndex XOR index XOR 0x197E; for example
    // cacheIndex 0x197F with index 0 gives entry 1, and any result of 4 or more throws
    // ArrayIndexOutOfBoundsException.
    int pageIndex = (cacheIndex ^ index ^ 0x197E) & 0xFFFF;
    String stringData = decodedCache[pageIndex];

    // Without locking, two threads may both decode the same entry, and each then stores the same
    // interned result.
    if (stringData == null) {
      char[] data = encodedStrings[pageIndex].toCharArray();


      // The low byte of the first char selects a key byte from this fixed 256-entry table;
      // cacheIndex is reused to hold it.
      switch (data[0] & 0xFF) {
        case 0:
          cacheIndex = 0x77;
          break;

        case 1:
          cacheIndex = 0xE7;
          break;

        case 2:
          cacheIndex = 0x78;
          break;

        case 3:
          cacheIndex = 0xAE;
          break;

        case 4:
          cacheIndex = 0x6E;
          break;

        case 5:
          cacheIndex = 0xD7;
          break;

        case 6:
          cacheIndex = 0x56;
          break;

        case 7:
          cacheIndex = 0x88;
          break;

        case 8:
          cacheIndex = 0x50;
          break;

        case 9:
          cacheIndex = 0xC3;
          break;

        case 10:
          cacheIndex = 0xCF;
          break;

        case 11:
          cacheIndex = 0x58;
          break;

        case 12:
          cacheIndex = 0x35;
          break;

        case 13:
          cacheIndex = 0x60;
          break;

        case 14:
          cacheIndex = 0x7F;
          break;

        case 15:
          cacheIndex = 0x34;
          break;

        case 16:
          cacheIndex = 0x36;
          break;

        case 17:
          cacheIndex = 0x0F;
          break;

        case 18:
          cacheIndex = 0x44;
          break;

        case 19:
          cacheIndex = 0x6A;
          break;

        case 20:
          cacheIndex = 0x28;
          break;

        case 21:
          cacheIndex = 0xB3;
          break;

        case 22:
          cacheIndex = 0x1A;
          break;

        case 23:
          cacheIndex = 0xC4;
          break;

        case 24:
          cacheIndex = 0x41;
          break;

        case 25:
          cacheIndex = 0xA3;
          break;

        case 26:
          cacheIndex = 0x43;
          break;

        case 27:
          cacheIndex = 0xB1;
          break;

        case 28:
          cacheIndex = 0xDC;
          break;

        case 29:
          cacheIndex = 0x6D;
          break;

        case 30:
          cacheIndex = 0xAA;
          break;

        case 31:
          cacheIndex = 0xBA;
          break;

        case 32:
          cacheIndex = 0x31;
          break;

        case 33:
          cacheIndex = 0x76;
          break;

        case 34:
          cacheIndex = 0x8E;
          break;

        case 35:
          cacheIndex = 0xC2;
          break;

        case 36:
          cacheIndex = 0x4F;
          break;

        case 37:
          cacheIndex = 0xAB;
          break;

        case 38:
          cacheIndex = 0x40;
          break;

        case 39:
          cacheIndex = 0xDE;
          break;

        case 40:
          cacheIndex = 0xA7;
          break;

        case 41:
          cacheIndex = 0x29;
          break;

        case 42:
          cacheIndex = 0xBC;
          break;

        case 43:
          cacheIndex = 0x6B;
          break;

        case 44:
          cacheIndex = 0x65;
          break;

        case 45:
          cacheIndex = 0x0C;
          break;

        case 46:
          cacheIndex = 0x72;
          break;

        case 47:
          cacheIndex = 0x03;
          break;

        case 48:
          cacheIndex = 0x81;
          break;

        case 49:
          cacheIndex = 0x97;
          break;

        case 50:
          cacheIndex = 0xFA;
          break;

        case 51:
          cacheIndex = 0x49;
          break;

        case 52:
          cacheIndex = 0x0E;
          break;

        case 53:
          cacheIndex = 0xA1;
          break;

        case 54:
          cacheIndex = 0x06;
          break;

        case 55:
          cacheIndex = 0xCA;
          break;

        case 56:
          cacheIndex = 0x1E;
          break;

        case 57:
          cacheIndex = 0x7D;
          break;

        case 58:
          cacheIndex = 0x00;
          break;

        case 59:
          cacheIndex = 0xB6;
          break;

        case 60:
          cacheIndex = 0xF3;
          break;

        case 61:
          cacheIndex = 0x59;
          break;

        case 62:
          cacheIndex = 0x4B;
          break;

        case 63:
          cacheIndex = 0x85;
          break;

        case 64:
          cacheIndex = 0xE2;
          break;

        case 65:
          cacheIndex = 0x95;
          break;

        case 66:
          cacheIndex = 0x10;
          break;

        case 67:
          cacheIndex = 0x4D;
          break;

        case 68:
          cacheIndex = 0x2B;
          break;

        case 69:
          cacheIndex = 0x71;
          break;

        case 70:
          cacheIndex = 0x4C;
          break;

        case 71:
          cacheIndex = 0xD2;
          break;

        case 72:
          cacheIndex = 0xAC;
          break;

        case 73:
          cacheIndex = 0xEC;
          break;

        case 74:
          cacheIndex = 0x68;
          break;

        case 75:
          cacheIndex = 0xE5;
          break;

        case 76:
          cacheIndex = 0xF7;
          break;

        case 77:
          cacheIndex = 0x98;
          break;

        case 78:
          cacheIndex = 0xFE;
          break;

        case 79:
          cacheIndex = 0x64;
          break;

        case 80:
          cacheIndex = 0x3B;
          break;

        case 81:
          cacheIndex = 0xBF;
          break;

        case 82:
          cacheIndex = 0xA9;
          break;

        case 83:
          cacheIndex = 0xEA;
          break;

        case 84:
          cacheIndex = 0x05;
          break;

        case 85:
          cacheIndex = 0x0A;
          break;

        case 86:
          cacheIndex = 0x09;
          break;

        case 87:
          cacheIndex = 0xB4;
          break;

        case 88:
          cacheIndex = 0x19;
          break;

        case 89:
          cacheIndex = 0x0B;
          break;

        case 90:
          cacheIndex = 0x6F;
          break;

        case 91:
          cacheIndex = 0xD1;
          break;

        case 92:
          cacheIndex = 0x3F;
          break;

        case 93:
          cacheIndex = 0x63;
          break;

        case 94:
          cacheIndex = 0xA2;
          break;

        case 95:
          cacheIndex = 0xBB;
          break;

        case 96:
          cacheIndex = 0xD4;
          break;

        case 97:
          cacheIndex = 0xF6;
          break;

        case 98:
          cacheIndex = 0x04;
          break;

        case 99:
          cacheIndex = 0x7C;
          break;

        case 100:
          cacheIndex = 0x0D;
          break;

        case 101:
          cacheIndex = 0xD6;
          break;

        case 102:
          cacheIndex = 0x99;
          break;

        case 103:
          cacheIndex = 0xE1;
          break;

        case 104:
          cacheIndex = 0x74;
          break;

        case 105:
          cacheIndex = 0x27;
          break;

        case 106:
          cacheIndex = 0x3C;
          break;

        case 107:
          cacheIndex = 0xFB;
          break;

        case 108:
          cacheIndex = 0x5C;
          break;

        case 109:
          cacheIndex = 0xD8;
          break;

        case 110:
          cacheIndex = 0x8C;
          break;

        case 111:
          cacheIndex = 0x82;
          break;

        case 112:
          cacheIndex = 0x33;
          break;

        case 113:
          cacheIndex = 0xE0;
          break;

        case 114:
          cacheIndex = 0x3A;
          break;

        case 115:
          cacheIndex = 0xE3;
          break;

        case 116:
          cacheIndex = 0x14;
          break;

        case 117:
          cacheIndex = 0x5D;
          break;

        case 118:
          cacheIndex = 0x96;
          break;

        case 119:
          cacheIndex = 0x8B;
          break;

        case 120:
          cacheIndex = 0x1F;
          break;

        case 121:
          cacheIndex = 0x46;
          break;

        case 122:
          cacheIndex = 0x37;
          break;

        case 123:
          cacheIndex = 0xB5;
          break;

        case 124:
          cacheIndex = 0x80;
          break;

        case 125:
          cacheIndex = 0x13;
          break;

        case 126:
          cacheIndex = 0x83;
          break;

        case 127:
          cacheIndex = 0xA5;
          break;

        case 128:
          cacheIndex = 0x22;
          break;

        case 129:
          cacheIndex = 0xED;
          break;

        case 130:
          cacheIndex = 0x20;
          break;

        case 131:
          cacheIndex = 0xC0;
          break;

        case 132:
          cacheIndex = 0x51;
          break;

        case 133:
          cacheIndex = 0x86;
          break;

        case 134:
          cacheIndex = 0x66;
          break;

        case 135:
          cacheIndex = 0x2D;
          break;

        case 136:
          cacheIndex = 0xD3;
          break;

        case 137:
          cacheIndex = 0xF2;
          break;

        case 138:
          cacheIndex = 0x1C;
          break;

        case 139:
          cacheIndex = 0xC8;
          break;

        case 140:
          cacheIndex = 0xAF;
          break;

        case 141:
          cacheIndex = 0xF5;
          break;

        case 142:
          cacheIndex = 0x90;
          break;

        case 143:
          cacheIndex = 0xC1;
          break;

        case 144:
          cacheIndex = 0x11;
          break;

        case 145:
          cacheIndex = 0x7A;
          break;

        case 146:
          cacheIndex = 0x87;
          break;

        case 147:
          cacheIndex = 0x3D;
          break;

        case 148:
          cacheIndex = 0x1D;
          break;

        case 149:
          cacheIndex = 0x47;
          break;

        case 150:
          cacheIndex = 0x23;
          break;

        case 151:
          cacheIndex = 0xAD;
          break;

        case 152:
          cacheIndex = 0x91;
          break;

        case 153:
          cacheIndex = 0xF4;
          break;

        case 154:
          cacheIndex = 0x8F;
          break;

        case 155:
          cacheIndex = 0xD9;
          break;

        case 156:
          cacheIndex = 0x2A;
          break;

        case 157:
          cacheIndex = 0xCC;
          break;

        case 158:
          cacheIndex = 0xE9;
          break;

        case 159:
          cacheIndex = 0x9B;
          break;

        case 160:
          cacheIndex = 0xFF;
          break;

        case 161:
          cacheIndex = 0x84;
          break;

        case 162:
          cacheIndex = 0x7B;
          break;

        case 163:
          cacheIndex = 0x55;
          break;

        case 164:
          cacheIndex = 0x89;
          break;

        case 165:
          cacheIndex = 0xFD;
          break;

        case 166:
          cacheIndex = 0xBD;
          break;

        case 167:
          cacheIndex = 0x6C;
          break;

        case 168:
          cacheIndex = 0x4A;
          break;

        case 169:
          cacheIndex = 0x48;
          break;

        case 170:
          cacheIndex = 0xBE;
          break;

        case 171:
          cacheIndex = 0xF0;
          break;

        case 172:
          cacheIndex = 0x9D;
          break;

        case 173:
          cacheIndex = 0xD5;
          break;

        case 174:
          cacheIndex = 0x07;
          break;

        case 175:
          cacheIndex = 0xE4;
          break;

        case 176:
          cacheIndex = 0x57;
          break;

        case 177:
          cacheIndex = 0x93;
          break;

        case 178:
          cacheIndex = 0x9A;
          break;

        case 179:
          cacheIndex = 0xB9;
          break;

        case 180:
          cacheIndex = 0x25;
          break;

        case 181:
          cacheIndex = 0x2C;
          break;

        case 182:
          cacheIndex = 0x54;
          break;

        case 183:
          cacheIndex = 0xF9;
          break;

        case 184:
          cacheIndex = 0x39;
          break;

        case 185:
          cacheIndex = 0x1B;
          break;

        case 186:
          cacheIndex = 0xA0;
          break;

        case 187:
          cacheIndex = 0xDB;
          break;

        case 188:
          cacheIndex = 0xD0;
          break;

        case 189:
          cacheIndex = 0xB0;
          break;

        case 190:
          cacheIndex = 0xF1;
          break;

        case 191:
          cacheIndex = 0x94;
          break;

        case 192:
          cacheIndex = 0xB2;
          break;

        case 193:
          cacheIndex = 0x18;
          break;

        case 194:
          cacheIndex = 0x2F;
          break;

        case 195:
          cacheIndex = 0x30;
          break;

        case 196:
          cacheIndex = 0xA4;
          break;

        case 197:
          cacheIndex = 0x17;
          break;

        case 198:
          cacheIndex = 0x5B;
          break;

        case 199:
          cacheIndex = 0x8A;
          break;

        case 200:
          cacheIndex = 0xC5;
          break;

        case 201:
          cacheIndex = 0x4E;
          break;

        case 202:
          cacheIndex = 0x75;
          break;

        case 203:
          cacheIndex = 0x70;
          break;

        case 204:
          cacheIndex = 0xEE;
          break;

        case 205:
          cacheIndex = 0x24;
          break;

        case 206:
          cacheIndex = 0xB7;
          break;

        case 207:
          cacheIndex = 0xE8;
          break;

        case 208:
          cacheIndex = 0x9C;
          break;

        case 209:
          cacheIndex = 0xCE;
          break;

        case 210:
          cacheIndex = 0x7E;
          break;

        case 211:
          cacheIndex = 0x5A;
          break;

        case 212:
          cacheIndex = 0x26;
          break;

        case 213:
          cacheIndex = 0x2E;
          break;

        case 214:
          cacheIndex = 0x73;
          break;

        case 215:
          cacheIndex = 0xEF;
          break;

        case 216:
          cacheIndex = 0x45;
          break;

        case 217:
          cacheIndex = 0x15;
          break;

        case 218:
          cacheIndex = 0x3E;
          break;

        case 219:
          cacheIndex = 0xC7;
          break;

        case 220:
          cacheIndex = 0xE6;
          break;

        case 221:
          cacheIndex = 0x79;
          break;

        case 222:
          cacheIndex = 0xEB;
          break;

        case 223:
          cacheIndex = 0xB8;
          break;

        case 224:
          cacheIndex = 0x67;
          break;

        case 225:
          cacheIndex = 0x5F;
          break;

        case 226:
          cacheIndex = 0xDD;
          break;

        case 227:
          cacheIndex = 0xC6;
          break;

        case 228:
          cacheIndex = 0x02;
          break;

        case 229:
          cacheIndex = 0x01;
          break;

        case 230:
          cacheIndex = 0x62;
          break;

        case 231:
          cacheIndex = 0x12;
          break;

        case 232:
          cacheIndex = 0xFC;
          break;

        case 233:
          cacheIndex = 0xCD;
          break;

        case 234:
          cacheIndex = 0xA8;
          break;

        case 235:
          cacheIndex = 0x53;
          break;

        case 236:
          cacheIndex = 0x32;
          break;

        case 237:
          cacheIndex = 0xF8;
          break;

        case 238:
          cacheIndex = 0x9F;
          break;

        case 239:
          cacheIndex = 0xC9;
          break;

        case 240:
          cacheIndex = 0x42;
          break;

        case 241:
          cacheIndex = 0xCB;
          break;

        case 242:
          cacheIndex = 0x92;
          break;

        case 243:
          cacheIndex = 0x52;
          break;

        case 244:
          cacheIndex = 0x38;
          break;

        case 245:
          cacheIndex = 0x5E;
          break;

        case 246:
          cacheIndex = 0x16;
          break;

        case 247:
          cacheIndex = 0x8D;
          break;

        case 248:
          cacheIndex = 0xA6;
          break;

        case 249:
          cacheIndex = 0xDA;
          break;

        case 250:
          cacheIndex = 0x21;
          break;

        case 251:
          cacheIndex = 0xDF;
          break;

        case 252:
          cacheIndex = 0x69;
          break;

        case 253:
          cacheIndex = 0x61;
          break;

        case 254:
          cacheIndex = 0x08;
          break;

        // Since data[0] & 0xFF ranges over 0 to 255, default is reached only for 255.
        default:
          cacheIndex = 0x9E;
          break;
      }

      cacheIndex &= 0xFF;
      int keyByte = cacheIndex;

      // Both seeds subtract the key byte modulo 256; for initialSkew 0x1234 and keyByte 0x56,
      // firstDecode is 0x34 - 0x56 + 0x100 = 0xDE.
      int firstDecode = initialSkew & 0xFF;
      firstDecode -= keyByte;

      if (firstDecode < 0) {
        firstDecode += 0x100;
      }

      // Same example for odd positions: 0x12 - 0x56 + 0x100 = 0xBC.
      int decoded = (initialSkew & 0xFFFF) >>> 8;
      decoded -= keyByte;

      if (decoded < 0) {
        decoded += 0x100;
      }

      // Even and odd positions each keep their own 8-bit state; position 0, the char that selected
      // the key byte, is decoded like every other.
      for (int i = 0; i < data.length; i++) {
        switch (i % 2) {
          case 0:
            data[i] ^= firstDecode;
            // After the XOR, the state is rotated right by 3 within 8 bits and mixed with the
            // decoded char, so each output depends on every earlier char of the same parity; for
            // example a state of 0x01 rotates to 0x20.
            firstDecode = (((firstDecode >>> 3) | (firstDecode << 5)) ^ data[i]) & 0xFF;
            break;

          default:
            data[i] ^= decoded;
            decoded = (((decoded >>> 3) | (decoded << 5)) ^ data[i]) & 0xFF;
            break;
        }
      }

      // Only the low byte of each char is changed by the XOR; the decoded text is interned and
      // cached for later calls.
      decodedCache[pageIndex] = stringData = new String(data).intern();
    }
    return stringData;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so any throwable is thrown as is, checked or not; the
    // RuntimeException return type lets callers write throw sneakyThrow(...) to end a path.
    throw (T) thrown;
  }
}
