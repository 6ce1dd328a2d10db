/*
 * Listens for dynamic plugin load and unload events and turns each one into a deferred, batched
 * update over a set of plugin IDs. Nearly all work goes through ImageTypeManager: methods are
 * resolved by a numeric id plus a long key, values are read through objects it returns, arguments
 * are packed with packArgs, and reflective wrappers are unwrapped so the original exception
 * propagates. An event's plugin ID is mapped to an ID set, a delay is obtained for that set, and
 * the set is merged into pending state; when the guard calls allow it, flushSnapshot is queued to
 * run after that delay. flushSnapshot copies and clears the pending set under its lock and hands
 * the copy to removeSetEntries, which processes it while a running flag is held and requests
 * another pass when it cannot. Each step derives the key for the next by XOR with a constant, and
 * decryptString lazily decodes message strings from a table unpacked by the static initializer.
 */
package com.intellij.ide.assets;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the platform's DynamicPluginListener callbacks; the instance holds the state that the
 * scheduling and flushing steps read back through ImageTypeManager by id rather than by direct
 * field access.
 */
public class PluginStateListener
  implements DynamicPluginListener
{
  private final AtomicBoolean initialized = new AtomicBoolean( false );
  private final AtomicBoolean disposed = new AtomicBoolean( false );
  /**
   * Set produced in the constructor by a resolved static method from a fresh HashSet; being final,
   * it is assigned once and never replaced.
   */
  private final Set<PluginId> pluginIds;
  /**
   * Supplied by the constructor's caller and stored without a null check.
   */
  final FeatureFlags featureFlags;
  /**
   * Encoded message strings unpacked by the static initializer; decryptString indexes it with a
   * 16-bit value, so an index outside its five slots throws ArrayIndexOutOfBoundsException.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings: a slot stays null until decryptString decodes its entry,
   * after which the interned result is returned directly.
   */
  private static final String[] decodedStrings;
  
  /**
   * The key argument, together with a fixed id, selects the static method that builds pluginIds
   * from an empty HashSet; any failure, checked or not, leaves through rethrow unchanged, so
   * construction either sets both final fields or throws.
   */
  protected PluginStateListener(final long key, final FeatureFlags featureFlags) {
    try {
      this.featureFlags = featureFlags;
      final Object[] args = ImageTypeManager.packArgs(new HashSet<PluginId>());
      final Method method = ImageTypeManager.resolveMethod(-8536752863350973369L, key);
      final Set<PluginId> set;
      try {
        // The cast checks only that the result is a Set; element types are not checked at runtime.
        set = (Set<PluginId>) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so the outer catch rethrows the exception the invoked
        // method itself threw.
        throw e.getTargetException();
      }
      this.pluginIds = set;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * On a load event, checks the descriptor, maps its plugin ID to an ID set through one resolved
   * static method, then hands that set and a derived key to a resolved instance method on this
   * listener.
   */
  @Override
  public void pluginLoaded(final @NotNull IdeaPluginDescriptor descriptor) {
    try {
      final long key = 98238304712028L;
      // nextKey is the value the called instance method receives, so the callee works with its own
      // key rather than this method's.
      final long nextKey = key ^ 0x512dc8bad860L;
      try {
        // The parameter is annotated @NotNull, yet the check runs at runtime; a null descriptor
        // goes to the reporting method, and if that returns instead of throwing,
        // descriptor.getPluginId() below throws NullPointerException.
        if (descriptor == null) {
          // reports the null argument
          final Object[] args = ImageTypeManager.packArgs(0);
          final Method method = ImageTypeManager.resolveMethod(8545083195407949413L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        // propagate returns the same exception, so an IllegalArgumentException from the report
        // leaves with its original stack trace.
        throw propagate(e);
      }
      final Object[] idArgs = ImageTypeManager.packArgs(descriptor.getPluginId());
      final Method idMethod = ImageTypeManager.resolveMethod(8400102122845330737L, key);
      final Object ids;
      try {
        ids = idMethod.invoke(null, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // ids is passed untyped; the resolved method must accept it followed by nextKey, in this
      // order.
      final Object[] updateArgs = ImageTypeManager.packArgs(ids, nextKey);
      final Method updateMethod = ImageTypeManager.resolveMethod(8546635369625179299L, key);
      try {
        // Invoked on this, so the update runs against this listener's own state.
        updateMethod.invoke(this, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Follows the same steps as pluginLoaded with its own key and ids; isUpdate is never read, so an
   * unload that is part of an update is handled like any other.
   */
  @Override
  public void pluginUnloaded(final @NotNull IdeaPluginDescriptor descriptor, final boolean isUpdate) {
    try {
      final long key = 973308192698L;
      final long nextKey = key ^ 0x897b64bca86L;
      try {
        if (descriptor == null) {
          // reports the null argument
          final Object[] args = ImageTypeManager.packArgs(1);
          final Method method = ImageTypeManager.resolveMethod(7237392757193591939L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw propagate(e);
      }
      final Object[] idArgs = ImageTypeManager.packArgs(descriptor.getPluginId());
      final Method idMethod = ImageTypeManager.resolveMethod(7382932347336937431L, key);
      final Object ids;
      try {
        ids = idMethod.invoke(null, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final Object[] updateArgs = ImageTypeManager.packArgs(ids, nextKey);
      final Method updateMethod = ImageTypeManager.resolveMethod(7241196853905933893L, key);
      try {
        updateMethod.invoke(this, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Asks an object held by this listener for a delay for the given set, then forwards the set,
   * that delay and a derived key to a resolved instance method.
   */
  void scheduleUpdate(final Set<PluginId> set, final long key) {
    try {
      final long nextKey = key ^ 0x485dee641757L;
      final Object owner = ImageTypeManager.getImageDescr(-5840039974318265822L, key).get(this);
      final Object[] delayArgs = ImageTypeManager.packArgs(set);
      final Method delayMethod = ImageTypeManager.resolveMethod(-5839311775630175673L, key);
      final long delay;
      try {
        // The delay comes back boxed and is unboxed into a long, so a null result throws
        // NullPointerException.
        delay = (Long) delayMethod.invoke(owner, delayArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The packed order set, delay, key is the parameter order the resolved method must declare.
      final Object[] scheduleArgs = ImageTypeManager.packArgs(set, delay, nextKey);
      final Method scheduleMethod = ImageTypeManager.resolveMethod(-5984243401740969480L, key);
      try {
        scheduleMethod.invoke(this, scheduleArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Merges the set into pending state and decides whether a flush is queued. With FeatureFlags
   * disabled, a false merge result ends the call, and otherwise a call with true on a second
   * object decides, a false reply queuing flushSnapshot. With FeatureFlags enabled, the second
   * object is skipped and a false merge result queues the flush directly.
   */
  void tryScheduleUpdate(final Set<PluginId> set, final long delay, final long key) {
    try {
      final long nextKey = key ^ 0x4c0ac1a7a31dL;
      // Read once per call so every branch below sees the same setting.
      final boolean flag = FeatureFlags.isEnabled();
      boolean result;
      try {
        final Object pending = ImageTypeManager.getImageDescr(-5070052110580363700L, key).get(this);
        final Object[] addArgs = ImageTypeManager.packArgs(set);
        final Method addMethod = ImageTypeManager.resolveMethod(-5070414352768050919L, key);
        try {
          result = (Boolean) addMethod.invoke(pending, addArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!flag) {
          if (!result) {
            return;
          }
          // Reached only when the merge returned true with the flag disabled; this call's result
          // replaces result, so only a false reply schedules.
          final Object scheduled = ImageTypeManager.getImageDescr(-5070428074578983831L, key).get(this);
          final Object[] markArgs = ImageTypeManager.packArgs(true);
          final Method markMethod = ImageTypeManager.resolveMethod(-4913534829277312053L, key);
          try {
            result = (Boolean) markMethod.invoke(scheduled, markArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (!result) {
          // runs flushSnapshot after the given delay
          final Object[] runArgs = ImageTypeManager.packArgs(delay, (Runnable) this::flushSnapshot, nextKey);
          // The static runner receives the delay, a method reference to flushSnapshot bound to
          // this listener, and the derived key.
          final Method runMethod = ImageTypeManager.resolveMethod(-4924060446919134801L, key);
          try {
            runMethod.invoke(null, runArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw propagate(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Processes a snapshot of IDs. It may return at once depending on a check on the set, then
   * claims a running flag; if the flag was already claimed, or the readiness or state check fails,
   * it requests another pass with the same set instead of processing it. Processing is delegated
   * to a FeatureFlags object read from this listener.
   */
  private void removeSetEntries(final char keyHigh, final int keyMiddle, final Set<PluginId> set, final char keyLow) {
    try {
      // the key is passed in three parts
      final long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      // Separate keys are derived for the readiness check, the processing call and the retry call.
      final long checkKey = key ^ 0x409ac728d084L;
      final long processKey = key ^ 0x410507ef410bL;
      final long retryKey = key ^ 0x379796195517L;
      final boolean flag = FeatureFlags.isEnabled();
      boolean retry;
      final Object[] emptyArgs = ImageTypeManager.emptyArgs();
      final Method emptyMethod = ImageTypeManager.resolveMethod(-439187499522660345L, key);
      try {
        // A no-argument call on the set seeds retry; with the flag disabled a true result ends the
        // method before the running flag is touched.
        retry = (Boolean) emptyMethod.invoke(set, emptyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!flag && retry) {
        return;
      }
      try {
        final Object running = ImageTypeManager.getImageDescr(-296255961711672081L, key).get(this);
        final Object[] startArgs = ImageTypeManager.packArgs(true);
        final Method startMethod = ImageTypeManager.resolveMethod(-463903947001181813L, key);
        final boolean busy;
        try {
          // Calling the running object with true returns whether another pass already holds it;
          // true means this pass must not process.
          busy = (Boolean) startMethod.invoke(running, startArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // With FeatureFlags enabled, the outcome is just the busy result, and none of the checks
        // or processing below run.
        if (flag) {
          retry = busy;
        } else if (busy) {
          retry = true;
        } else {
          // The finally block below resets the running flag with false even when a check or the
          // processing throws, so a failed pass does not leave it claimed.
          try {
            final Object[] checkArgs = ImageTypeManager.packArgs(checkKey);
            final Method checkMethod = ImageTypeManager.resolveMethod(-359411821012935375L, key);
            final boolean ready;
            try {
              // Static readiness check with checkKey; a false reply requests a retry instead of
              // processing.
              ready = (Boolean) checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!ready) {
              retry = true;
            } else {
              FeatureFlags owner = (FeatureFlags) ImageTypeManager.getImageDescr(-296334866583847115L, key).get(this);
              if (keyLow >= '\0') {
                final Object tracker = ImageTypeManager.getImageDescr(-466352211472472231L, key).get(owner);
                final Object[] stateArgs = ImageTypeManager.emptyArgs();
                final Method stateMethod = ImageTypeManager.resolveMethod(-442226477612128089L, key);
                final Object state;
                try {
                  state = stateMethod.invoke(tracker, stateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                // Compares by reference against a value read from a static member; any other state
                // requests a retry.
                if (state != (PluginState) ImageTypeManager.getImageDescr(-468165846693945738L, key).get(null)) {
                  retry = true;
                } else {
                  // The owner is read again right before processing, so the call goes to the value
                  // held at that moment.
                  owner = (FeatureFlags) ImageTypeManager.getImageDescr(-296334866583847115L, key).get(this);
                  // The processing key comes first, then the set.
                  final Object[] processArgs = ImageTypeManager.packArgs(processKey, set);
                  final Method processMethod = ImageTypeManager.resolveMethod(-296202323784763575L, key);
                  try {
                    processMethod.invoke(owner, processArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
              }
            }
          } finally {
            final Object runningFlag = ImageTypeManager.getImageDescr(-296255961711672081L, key).get(this);
            final Object[] stopArgs = ImageTypeManager.packArgs(false);
            final Method stopMethod = ImageTypeManager.resolveMethod(-452906410942823152L, key);
            try {
              stopMethod.invoke(runningFlag, stopArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          if (keyLow <= '\0') {
            return;
          }
        }
      } catch (Throwable error) {
        // On an exception, a retry is still requested when retry is set and keyMiddle is
        // non-negative, and the exception is then rethrown.
        if (keyMiddle >= 0 && retry) {
          final Object[] retryArgs = ImageTypeManager.packArgs(set, retryKey);
          final Method retryMethod = ImageTypeManager.resolveMethod(-293621090772592172L, key);
          try {
            retryMethod.invoke(this, retryArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        throw error;
      }
      if (keyHigh < '\0') {
        return;
      }
      // On normal completion a set retry flag requests another pass with the same set and
      // retryKey.
      if (retry) {
        final Object[] retryArgs = ImageTypeManager.packArgs(set, retryKey);
        final Method retryMethod = ImageTypeManager.resolveMethod(-293621090772592172L, key);
        try {
          retryMethod.invoke(this, retryArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Runs after the delay chosen in tryScheduleUpdate. It first resets the scheduled marker with
   * false, then copies and clears the pending set while holding its monitor, and finally passes
   * the copy to the removal method with its key split into three parts.
   */
  private void flushSnapshot() {
    try {
      final long key = 60411512892613L;
      final long nextKey = key ^ 0x9131B26D4EEL;
      // nextKey is split into 16, 32 and 16 bit parts because the removal method takes its key as
      // char, int and char arguments and reassembles it.
      final int high = (int) (nextKey >>> 48);
      final int middle = (int) (nextKey << 16 >>> 32);
      final int low = (int) (nextKey << 48 >>> 48);
      final Object scheduled = ImageTypeManager.getImageDescr(3390170787969684167L, key).get(this);
      final Object[] resetArgs = ImageTypeManager.packArgs(false);
      final Method resetMethod = ImageTypeManager.resolveMethod(3267639808245584382L, key);
      try {
        resetMethod.invoke(scheduled, resetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      final HashSet<PluginId> set;
      // Copy and clear run inside one block synchronized on the pending set, so no other block
      // synchronized on that set runs between them.
      synchronized ((Set<PluginId>) ImageTypeManager.getImageDescr(3390639524437088482L, key).get(this)) {
        // The copy is taken before clearing, so the set passed on keeps its contents after the
        // pending set is emptied.
        set = new HashSet<>((Set<PluginId>) ImageTypeManager.getImageDescr(3390639524437088482L, key).get(this));
        final Object pending = ImageTypeManager.getImageDescr(3390639524437088482L, key).get(this);
        final Object[] clearArgs = ImageTypeManager.emptyArgs();
        final Method clearMethod = ImageTypeManager.resolveMethod(3390243777954042561L, key);
        try {
          clearMethod.invoke(pending, clearArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      final Object[] removeArgs = ImageTypeManager.packArgs((char) high, middle, set, (char) low);
      final Method removeMethod = ImageTypeManager.resolveMethod(3390351159215553072L, key);
      try {
        removeMethod.invoke(this, removeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  
  /**
   * Builds an IllegalArgumentException message from decoded strings and always throws it. The
   * format and first two arguments are fixed; with FeatureFlags disabled, index 1 selects one
   * third argument and every other index another, while with the flag enabled the third argument
   * stays null.
   */
  private static void throwFormattedError(final int index) {
    final long key = 130862595996716L;
    final boolean flag = FeatureFlags.isEnabled();
    final String format;
    final Object[] args;
    try {
      // Each call passes id and salt as arithmetic on one base, and all share the low 32 bits of
      // key.
      format = decryptString(-762565260 - 8904, -762565260 - -1488, (int) key);
      args = new Object[3];
      args[0] = decryptString(-762565260 - 8903, 762565260 - 4469, (int) key);
      args[1] = decryptString(-762565260 - 8902, 762565260 - 9669, (int) key);
      if (!flag) {
        switch (index) {
          case 1: {
            args[2] = decryptString(-762565260 - 8908, 762565260 + 9508, (int) key);
            break;
          }
          default: {
            args[2] = decryptString(-762565260 - 8901, 762565260 - 9805, (int) key);
            break;
          }
        }
      }
    } catch (IllegalArgumentException e) {
      throw propagate(e);
    }
    throw new IllegalArgumentException(String.format(format, args));
  }
  
  /**
   * Returns its argument unchanged, so catch blocks can write throw propagate(e) and keep the
   * original exception and stack trace.
   */
  private static IllegalArgumentException propagate(final IllegalArgumentException e) {
    return e;
  }
  
  /**
   * Maps id and key to a table index, decodes that entry on first use and caches the interned
   * string in decodedStrings, so later calls with the same index return the same instance without
   * decoding.
   */
  private static String decryptString(final int id, final int salt, final int key) {
    // Only the low 16 bits of id ^ key ^ 0x7680 are kept, giving 0 to 65535, and the result must
    // still fall inside the five-entry tables.
    final int index = (id ^ key ^ 0x7680) & 0xFFFF;
    if (PluginStateListener.decodedStrings[index] == null) {
      final char[] chars = PluginStateListener.encodedStrings[index].toCharArray();
      final int shift;
      // The low byte of the first encoded char selects a shift from a fixed table with one outcome
      // per byte value.
      switch (chars[0] & 0xFF) {
        case 0: shift = 200; break;
        case 1: shift = 69; break;
        case 2: shift = 156; break;
        case 3: shift = 127; break;
        case 4: shift = 85; break;
        case 5: shift = 35; break;
        case 6: shift = 146; break;
        case 7: shift = 242; break;
        case 8: shift = 49; break;
        case 9: shift = 231; break;
        case 10: shift = 21; break;
        case 11: shift = 238; break;
        case 12: shift = 140; break;
        case 13: shift = 141; break;
        case 14: shift = 8; break;
        case 15: shift = 76; break;
        case 16: shift = 87; break;
        case 17: shift = 57; break;
        case 18: shift = 247; break;
        case 19: shift = 52; break;
        case 20: shift = 109; break;
        case 21: shift = 193; break;
        case 22: shift = 151; break;
        case 23: shift = 55; break;
        case 24: shift = 194; break;
        case 25: shift = 118; break;
        case 26: shift = 0; break;
        case 27: shift = 47; break;
        case 28: shift = 143; break;
        case 29: shift = 89; break;
        case 30: shift = 110; break;
        case 31: shift = 72; break;
        case 32: shift = 115; break;
        case 33: shift = 117; break;
        case 34: shift = 201; break;
        case 35: shift = 19; break;
        case 36: shift = 43; break;
        case 37: shift = 64; break;
        case 38: shift = 223; break;
        case 39: shift = 13; break;
        case 40: shift = 25; break;
        case 41: shift = 181; break;
        case 42: shift = 95; break;
        case 43: shift = 107; break;
        case 44: shift = 220; break;
        case 45: shift = 1; break;
        case 46: shift = 147; break;
        case 47: shift = 124; break;
        case 48: shift = 75; break;
        case 49: shift = 108; break;
        case 50: shift = 228; break;
        case 51: shift = 204; break;
        case 52: shift = 50; break;
        case 53: shift = 100; break;
        case 54: shift = 150; break;
        case 55: shift = 162; break;
        case 56: shift = 14; break;
        case 57: shift = 22; break;
        case 58: shift = 37; break;
        case 59: shift = 24; break;
        case 60: shift = 207; break;
        case 61: shift = 172; break;
        case 62: shift = 161; break;
        case 63: shift = 45; break;
        case 64: shift = 253; break;
        case 65: shift = 171; break;
        case 66: shift = 148; break;
        case 67: shift = 234; break;
        case 68: shift = 236; break;
        case 69: shift = 7; break;
        case 70: shift = 244; break;
        case 71: shift = 225; break;
        case 72: shift = 254; break;
        case 73: shift = 86; break;
        case 74: shift = 144; break;
        case 75: shift = 209; break;
        case 76: shift = 67; break;
        case 77: shift = 152; break;
        case 78: shift = 112; break;
        case 79: shift = 101; break;
        case 80: shift = 126; break;
        case 81: shift = 88; break;
        case 82: shift = 61; break;
        case 83: shift = 31; break;
        case 84: shift = 215; break;
        case 85: shift = 166; break;
        case 86: shift = 241; break;
        case 87: shift = 56; break;
        case 88: shift = 53; break;
        case 89: shift = 222; break;
        case 90: shift = 3; break;
        case 91: shift = 29; break;
        case 92: shift = 187; break;
        case 93: shift = 111; break;
        case 94: shift = 229; break;
        case 95: shift = 167; break;
        case 96: shift = 137; break;
        case 97: shift = 39; break;
        case 98: shift = 168; break;
        case 99: shift = 12; break;
        case 100: shift = 106; break;
        case 101: shift = 6; break;
        case 102: shift = 212; break;
        case 103: shift = 217; break;
        case 104: shift = 97; break;
        case 105: shift = 219; break;
        case 106: shift = 18; break;
        case 107: shift = 159; break;
        case 108: shift = 170; break;
        case 109: shift = 138; break;
        case 110: shift = 90; break;
        case 111: shift = 177; break;
        case 112: shift = 96; break;
        case 113: shift = 33; break;
        case 114: shift = 103; break;
        case 115: shift = 123; break;
        case 116: shift = 188; break;
        case 117: shift = 233; break;
        case 118: shift = 252; break;
        case 119: shift = 157; break;
        case 120: shift = 136; break;
        case 121: shift = 248; break;
        case 122: shift = 11; break;
        case 123: shift = 58; break;
        case 124: shift = 59; break;
        case 125: shift = 192; break;
        case 126: shift = 160; break;
        case 127: shift = 179; break;
        case 128: shift = 227; break;
        case 129: shift = 79; break;
        case 130: shift = 208; break;
        case 131: shift = 191; break;
        case 132: shift = 203; break;
        case 133: shift = 30; break;
        case 134: shift = 210; break;
        case 135: shift = 195; break;
        case 136: shift = 174; break;
        case 137: shift = 180; break;
        case 138: shift = 84; break;
        case 139: shift = 202; break;
        case 140: shift = 16; break;
        case 141: shift = 83; break;
        case 142: shift = 104; break;
        case 143: shift = 20; break;
        case 144: shift = 237; break;
        case 145: shift = 77; break;
        case 146: shift = 92; break;
        case 147: shift = 129; break;
        case 148: shift = 169; break;
        case 149: shift = 26; break;
        case 150: shift = 139; break;
        case 151: shift = 132; break;
        case 152: shift = 131; break;
        case 153: shift = 27; break;
        case 154: shift = 164; break;
        case 155: shift = 80; break;
        case 156: shift = 98; break;
        case 157: shift = 48; break;
        case 158: shift = 245; break;
        case 159: shift = 213; break;
        case 160: shift = 224; break;
        case 161: shift = 46; break;
        case 162: shift = 60; break;
        case 163: shift = 134; break;
        case 164: shift = 32; break;
        case 165: shift = 63; break;
        case 166: shift = 5; break;
        case 167: shift = 186; break;
        case 168: shift = 28; break;
        case 169: shift = 34; break;
        case 170: shift = 176; break;
        case 171: shift = 23; break;
        case 172: shift = 70; break;
        case 173: shift = 66; break;
        case 174: shift = 218; break;
        case 175: shift = 155; break;
        case 176: shift = 226; break;
        case 177: shift = 102; break;
        case 178: shift = 62; break;
        case 179: shift = 10; break;
        case 180: shift = 38; break;
        case 181: shift = 145; break;
        case 182: shift = 15; break;
        case 183: shift = 154; break;
        case 184: shift = 54; break;
        case 185: shift = 173; break;
        case 186: shift = 130; break;
        case 187: shift = 165; break;
        case 188: shift = 184; break;
        case 189: shift = 119; break;
        case 190: shift = 183; break;
        case 191: shift = 128; break;
        case 192: shift = 113; break;
        case 193: shift = 40; break;
        case 194: shift = 99; break;
        case 195: shift = 211; break;
        case 196: shift = 240; break;
        case 197: shift = 249; break;
        case 198: shift = 178; break;
        case 199: shift = 122; break;
        case 200: shift = 17; break;
        case 201: shift = 44; break;
        case 202: shift = 153; break;
        case 203: shift = 94; break;
        case 204: shift = 243; break;
        case 205: shift = 133; break;
        case 206: shift = 51; break;
        case 207: shift = 255; break;
        case 208: shift = 185; break;
        case 209: shift = 78; break;
        case 210: shift = 246; break;
        case 211: shift = 105; break;
        case 212: shift = 91; break;
        case 213: shift = 125; break;
        case 214: shift = 149; break;
        case 215: shift = 196; break;
        case 216: shift = 73; break;
        case 217: shift = 42; break;
        case 218: shift = 251; break;
        case 219: shift = 232; break;
        case 220: shift = 65; break;
        case 221: shift = 198; break;
        case 222: shift = 175; break;
        case 223: shift = 182; break;
        case 224: shift = 205; break;
        case 225: shift = 214; break;
        case 226: shift = 9; break;
        case 227: shift = 190; break;
        case 228: shift = 121; break;
        case 229: shift = 93; break;
        case 230: shift = 41; break;
        case 231: shift = 189; break;
        case 232: shift = 71; break;
        case 233: shift = 2; break;
        case 234: shift = 4; break;
        case 235: shift = 158; break;
        case 236: shift = 250; break;
        case 237: shift = 235; break;
        case 238: shift = 82; break;
        case 239: shift = 120; break;
        case 240: shift = 163; break;
        case 241: shift = 221; break;
        case 242: shift = 197; break;
        case 243: shift = 216; break;
        case 244: shift = 114; break;
        case 245: shift = 142; break;
        case 246: shift = 116; break;
        case 247: shift = 199; break;
        case 248: shift = 68; break;
        case 249: shift = 239; break;
        case 250: shift = 81; break;
        case 251: shift = 74; break;
        case 252: shift = 135; break;
        case 253: shift = 206; break;
        case 254: shift = 36; break;
        default: shift = 230; break;
      }
      // salt ^ key supplies two starting keys, its low byte for even positions and its next byte
      // for odd ones, each reduced by shift and wrapped into 0 to 255; for example a low byte of
      // 16 with shift 200 gives 16 - 200 + 256 = 72.
      final int mixed = salt ^ key;
      int evenKey = (mixed & 0xFF) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xFFFF) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // even and odd positions use separate rolling keys
      for (int j = 0; j < chars.length; j++) {
        // After each char is decoded, its key is rotated right by 3 within 8 bits and XORed with
        // the decoded char, so each output depends on all earlier ones of the same parity; for
        // example key 1 rotates to 32 before the XOR.
        if (j % 2 == 0) {
          chars[j] = (char) (chars[j] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xFF;
        } else {
          chars[j] = (char) (chars[j] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xFF;
        }
      }
      PluginStateListener.decodedStrings[index] = new String(chars).intern();
    }
    return PluginStateListener.decodedStrings[index];
  }
  
  /**
   * Throws the given Throwable as is, checked or not, without wrapping, because the cast to T is
   * erased at runtime. The RuntimeException return type lets callers write throw rethrow(t), so
   * the compiler treats that path as ending.
   */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  static {
    // unpacks the two blocks of the string table
    final String[] strings = new String[5];
    // strings collects one decoded entry per chunk, and count is its next free slot.
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // chunkLength is the first chunk's length; later lengths are read from the char just before
    // each chunk.
    char chunkLength = '>';
    // position starts at -1 because the loop increments it before each substring, which steps past
    // the length char.
    int position = -1;
    int key = 48;
    boolean secondBlock = false;
    while (true) {
      position++;
      final char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        final int mask;
        // Each char is XORed with key ^ mask, where mask cycles through seven constants by
        // position, so position 7 uses the same mask as position 0.
        switch (index % 7) {
          case 0: mask = 97; break;
          case 1: mask = 90; break;
          case 2: mask = 45; break;
          case 3: mask = 112; break;
          case 4: mask = 14; break;
          case 5: mask = 120; break;
          default: mask = 76; break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      // If data remains, the char at the new position is the next chunk's length, and the
      // increment at the loop's top skips it.
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      // After the second block the loop ends; after the first, the state is reset with a new key
      // and first length for the second block.
      if (secondBlock) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\f';
      position = -1;
      key = 117;
      secondBlock = true;
    }
    encodedStrings = strings;
    // The cache starts with five null slots, matching the size of the unpacked table.
    decodedStrings = new String[5];
  }
}
