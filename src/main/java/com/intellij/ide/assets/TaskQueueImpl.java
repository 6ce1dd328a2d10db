/*
 * Implements a registry of holders keyed by ActionEvent2, answering key lookups, entry creation,
 * name queries, updates and removals against them. Nearly every method XORs a long seed with
 * per-step constants to derive further seeds, splits some of those into a char/int/char triple,
 * and reaches fields and methods through ReflectionHelper by numeric id, so the member each step
 * touches is fixed by the id together with the seed. The constructor walks an iterator taken from
 * featureFlags and hands each holder, under a key computed from it, to an object held in a field;
 * later lookups fetch holders or routers by key from field-held objects. Exceptions from
 * reflective calls are unwrapped and rethrown unchecked, failure messages come from a lazily
 * decoded string table, and scheduleUpdate queues refreshAll on the application executor.
 */
package com.intellij.ide.assets;

import com.intellij.ide.model.ActionEvent2;
import com.intellij.ide.model.ComponentModel;
import com.intellij.ide.model.LicensePart;
import com.intellij.ide.model.Listener;
import com.intellij.ide.dialog.PluginRegistry;
import com.intellij.ide.dialog.PluginState;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.terms.model.AiTermsResult;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * At each reflective step the numeric id is paired with the seed the method was given or a fixed
 * seed of its own, and the result is cast to the type the next step needs.
 */
final class TaskQueueImpl extends PluginInfo implements PluginRegistry {
  /**
   * Key given to the constructor and stored unchanged.
   */
  private final ActionEvent2 key;
  /**
   * The constructor checks this for null before any field is assigned, so a built instance never
   * holds null here.
   */
  private final @NotNull PluginState descriptor;
  private final Listener settings;
  /**
   * Starts empty for each instance; as a HashMap it keeps one holder per key, the last one put.
   */
  private final Map<ActionEvent2, PluginHolder> itemsByKey = new HashMap<>();
  /**
   * Package-visible flags object from the constructor, assigned and then also passed to the
   * superclass constructor.
   */
  final FeatureFlags featureFlags;

  /**
   * Eight encoded entries produced by the static initializer; decodeString reads them by index.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings: a slot stays null until decodeString first decodes that
   * index.
   */
  private static final String[] decodedStrings;

  // Builds the string table; every piece after the first is preceded by its length
  // and is XOR-decoded with a seven-step mask.
  static {
    // One slot per piece; index advances once for each piece decoded.
    String[] strings = new String[8];
    int index = 0;
    String data = "";
    int dataLength = "".length();
    char ch = '>';
    int pos = -1;
    // keyVal is combined with the per-position constant; it is 123 for pieces of the first block
    // and 26 for every piece of the second.
    int keyVal = 123;
    pos++;
    String piece = data.substring(pos, pos + ch);
    // mode -1 means the first block is being read and 0 the second; the branch after each piece
    // uses it to decide how the next length is read and when to stop.
    int mode = -1;
    while (true) {
      char[] chars = piece.toCharArray();
      int length = chars.length;
      int k = 0;
      // The bounds test is skipped before the first character, and checkLimit is set again after
      // each character, so every later position is tested before it is used.
      boolean checkLimit = length > 1;
      while (true) {
        if (checkLimit) {
          if (length <= k) {
            break;
          }
          checkLimit = false;
        }
        int target = k;
        while (true) {
          int key;
          // The constant depends only on k % 7, so positions 0, 7, 14 and so on share one
          // constant.
          switch (k % 7) {
            case 0:
              key = 126;
              break;
            case 1:
              key = 83;
              break;
            case 2:
              key = 55;
              break;
            case 3:
              key = 108;
              break;
            case 4:
              key = 78;
              break;
            case 5:
              key = 30;
              break;
            default:
              key = 123;
              break;
          }

          // For example at k = 8 the constant is 83 (8 % 7 = 1), so with keyVal 123 the character
          // is XORed with 123 ^ 83 = 40.
          chars[target] = (char)(chars[target] ^ (keyVal ^ key));
          k++;
          if (keyVal != 0) {
            checkLimit = true;
            break;
          }
          target = keyVal;
        }
      }

      // Interned, so equal strings built here share one instance.
      strings[index++] = new String(chars).intern();
      pos += ch;
      // In the second block the next length is the character at pos, and the loop ends once pos
      // passes the end of the block.
      if (mode == 0) {
        if (pos >= dataLength) {
          break;
        }
        ch = data.charAt(pos);
      } else if (pos < dataLength) {
        ch = data.charAt(pos);
        keyVal = 123;
        pos++;
        piece = data.substring(pos, pos + ch);
        mode = -1;
        continue;
      } else {
        data = "";
        dataLength = "".length();
        ch = '\u001a';
        pos = -1;
      }
      // Shared tail for the second block, so each of its pieces is decoded with keyVal 26.
      keyVal = 26;
      pos++;
      piece = data.substring(pos, pos + ch);
      mode = 0;
    }
    // The decoded cache starts all null and is filled on demand by decodeString.
    encodedStrings = strings;
    decodedStrings = new String[8];
  }

  /**
   * The seed yields the values handed to each holder; featureFlags and s go on to the superclass
   * constructor.
   */
  TaskQueueImpl(long seed, @NotNull FeatureFlags featureFlags, @NotNull ActionEvent2 key,
                @NlsContexts.DetailedDescription PluginState descriptor,
                @NlsContexts.DetailedDescription Listener settings, String s) {
    // The split keeps 16, 32 and 16 bits: holderSeed 0x0001_0002_0003_0004 gives high 0x0001, mid
    // 0x00020003 and low 0x0004, the same triple getDescriptor reassembles into one long.
    long holderSeed = seed ^ 0x29e40ff6507L;
    int holderHigh = (int)(holderSeed >>> 48);
    int holderMid = (int)(holderSeed << 16 >>> 32);
    int holderLow = (int)(holderSeed << 48 >>> 48);
    // Read once here; it decides below whether the loop stops after its first pass.
    boolean flag = FeatureFlags.primaryFlag();
    // fail always throws, so a null descriptor stops construction before any field is assigned.
    if (descriptor == null) {
      fail(0);
    }

    this.featureFlags = featureFlags;
    super(featureFlags, s);
    this.key = key;
    this.descriptor = descriptor;
    this.settings = settings;
    try {
      // Reads a field of featureFlags and asks it for an iterator with a no-argument call; that
      // iterator drives the loop below.
      Object plugins = ReflectionHelper.field(3545633976914762609L, seed).get(featureFlags);
      Object[] args = ReflectionHelper.noArgs();
      Method method = ReflectionHelper.method(3586013628584193169L, seed);
      Iterator iterator = (Iterator)method.invoke(plugins, args);

      // With flag true the body runs once and handles only the first element; otherwise it repeats
      // until the iterator is exhausted.
      do {
        args = ReflectionHelper.noArgs();
        method = ReflectionHelper.method(3592069873397176639L, seed);
        // A normal return ends the whole constructor once the iterator reports no more elements.
        if (!(Boolean)method.invoke(iterator, args)) {
          return;
        }

        args = ReflectionHelper.noArgs();
        method = ReflectionHelper.method(3591722600822448841L, seed);
        PluginHolder holder = (PluginHolder)method.invoke(iterator, args);
        Object items = ReflectionHelper.field(3673533689875694811L, seed).get(this);
        // The holder receives the split seed triple and returns the key it is handed over under.
        args = ReflectionHelper.args((char)holderHigh, holderMid, (char)holderLow);
        method = ReflectionHelper.method(3546578657213003308L, seed);
        Object holderKey = method.invoke(holder, args);
        args = ReflectionHelper.args(holderKey, holder);
        method = ReflectionHelper.method(3587758306412099599L, seed);
        // A two-argument method on the object held in one of this instance's fields receives the
        // computed key and the holder, so each element of the iterator travels with its own key.
        method.invoke(items, args);
      } while(!flag);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public ActionEvent2 getKey(long seed) {
    try {
      long keySeed = seed ^ 0x697fbb00f725L;
      boolean flag = FeatureFlags.primaryFlag();
      ActionEvent2 current = (ActionEvent2)ReflectionHelper.field(3564731152690538315L, seed).get(this);
      if (flag) {
        return current;
      }
      if (current != null) {
        return current;
      }

      Object[] args = ReflectionHelper.args(keySeed);
      Method method = ReflectionHelper.method(3564623300232272313L, seed);
      return (ActionEvent2)method.invoke(this, args);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public @NotNull PluginState getDescriptor(char high, int mid, char low) {
    try {
      // Shifting mid left 32 and then right 16 without sign fill drops any sign extension from the
      // int: high 0x0001, mid 0x00020003 and low 0x0004 give 0x0001_0002_0003_0004.
      long seed = (long)high << 48 | (long)mid << 32 >>> 16 | (long)low << 48 >>> 48;
      PluginState current = (PluginState)ReflectionHelper.field(4368198709984542077L, seed).get(this);
      if (current == null) {
        Object[] args = ReflectionHelper.args(1);
        Method method = ReflectionHelper.method(4367704520910064881L, seed);
        method.invoke(null, args);
      }

      return current;
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public ActionEvent2 findOwner(long seed) {
    return null;
  }

  @Override
  public Collection listItems(long seed) {
    try {
      Object items = ReflectionHelper.field(-3410804578883377526L, seed).get(this);
      Object[] args = ReflectionHelper.noArgs();
      Method method = ReflectionHelper.method(-3225772307059776050L, seed);
      Object values = method.invoke(items, args);
      args = ReflectionHelper.args(values);
      method = ReflectionHelper.method(-3214393629023060990L, seed);
      return (Collection)method.invoke(null, args);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public ComponentModel createEntry(ActionEvent2 itemKey, long seed) {
    try {
      // Each XOR constant gives one step its own seed, so the same caller seed yields distinct
      // values for the part, state, check and entry steps.
      long partSeed = seed ^ 0x7ef238c9bbbdL;
      int partHigh = (int)(partSeed >>> 48);
      int partMid = (int)(partSeed << 16 >>> 32);
      int partLow = (int)(partSeed << 48 >>> 48);
      long stateSeed = seed ^ 0x7afcb6479f5eL;
      long checkSeed = seed ^ 0x61c7f29ab22bL;
      int checkHigh = (int)(checkSeed >>> 48);
      int checkMid = (int)(checkSeed << 16 >>> 32);
      int checkLow = (int)(checkSeed << 48 >>> 48);
      long entrySeed = seed ^ 0x78afd2981670L;
      Object items = ReflectionHelper.field(5342959370557914118L, seed).get(this);
      Object[] args = ReflectionHelper.args(itemKey);
      Method method = ReflectionHelper.method(5312486752246589889L, seed);
      PluginHolder holder = (PluginHolder)method.invoke(items, args);
      if (holder != null) {
        args = ReflectionHelper.args((char)partHigh, partMid, (char)partLow);
        method = ReflectionHelper.method(5318650634963067673L, seed);
        LicensePart part = (LicensePart)method.invoke(holder, args);
        args = ReflectionHelper.args(stateSeed);
        method = ReflectionHelper.method(5314329405299740899L, seed);
        // The enabled bit comes from the holder's state object, not from the holder itself.
        Object state = method.invoke(holder, args);
        args = ReflectionHelper.args((char)checkHigh, checkMid, (char)checkLow);
        method = ReflectionHelper.method(5322797349712287438L, seed);
        boolean enabled = (Boolean)method.invoke(state, args);
        return new ComponentModel(itemKey, part, entrySeed, true, enabled);
      }

      return null;
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public boolean containsKey(ActionEvent2 itemKey, long seed) {
    try {
      long stateSeed = seed ^ 0x753cee59dd80L;
      boolean flag = FeatureFlags.primaryFlag();
      Object items = ReflectionHelper.field(-516785200852283660L, seed).get(this);
      Object[] args = ReflectionHelper.args(itemKey);
      Method method = ReflectionHelper.method(-338969360446530765L, seed);
      PluginHolder holder = (PluginHolder)method.invoke(items, args);
      Object result = holder;
      if (seed >= 0L) {
        if (!flag && holder == null) {
          return false;
        }

        args = ReflectionHelper.args(stateSeed);
        method = ReflectionHelper.method(-351160256310143177L, seed);
        result = method.invoke(holder, args);
      }

      return (Boolean)result;
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public @NotNull Collection getItems(long seed, ActionEvent2 itemKey) {
    try {
      long itemsSeed = seed ^ 0x1f73518d999cL;
      boolean flag = FeatureFlags.secondaryFlag();
      Object routers = ReflectionHelper.field(4565826415540996477L, seed).get(this);
      Object[] args = ReflectionHelper.args(itemKey);
      Method method = ReflectionHelper.method(4378252413618363578L, seed);
      // Unlike the other lookups, this one fetches a router rather than a holder from its field.
      ActionRouter router = (ActionRouter)method.invoke(routers, args);
      Object result = router;
      Collection collection;
      if (seed <= 0L) {
        collection = (Collection)result;
      } else if (flag && router == null) {
        args = ReflectionHelper.noArgs();
        method = ReflectionHelper.method(4374741347945639390L, seed);
        collection = (List)method.invoke(null, args);
      } else {
        args = ReflectionHelper.args(itemsSeed);
        method = ReflectionHelper.method(4360954439511209251L, seed);
        result = method.invoke(router, args);
        collection = (Collection)result;
      }

      // For a non-negative seed a null collection triggers a static call with the argument 2.
      if (seed >= 0L && collection == null) {
        args = ReflectionHelper.args(2);
        method = ReflectionHelper.method(4565560808681983792L, seed);
        method.invoke(null, args);
      }

      return collection;
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public String getName(ActionEvent2 itemKey) {
    try {
      // A constant seed replaces a caller-supplied one, so every derived seed here is the same on
      // every call.
      long seed = 8412537899063L;
      long infoSeed = seed ^ 0x368ae8449f07L;
      long nameSeed = seed ^ 0x11b157277525L;
      long fallbackSeed = seed ^ 0x45a0c63ced53L;
      String name = null;
      boolean flag = FeatureFlags.secondaryFlag();
      Object items = ReflectionHelper.field(5368094265860815967L, seed).get(this);
      Object[] args = ReflectionHelper.args(itemKey);
      Method method = ReflectionHelper.method(5323521922416470424L, seed);
      PluginHolder holder = (PluginHolder)method.invoke(items, args);
      // The holder is consulted whenever one was found, and on every call when the flag is false.
      if (!flag || holder != null) {
        args = ReflectionHelper.args(infoSeed);
        method = ReflectionHelper.method(5303276660526600378L, seed);
        Object info = method.invoke(holder, args);
        args = ReflectionHelper.args(nameSeed);
        method = ReflectionHelper.method(5297307890935694074L, seed);
        name = (String)method.invoke(info, args);
      }

      if (!flag) {
        return name;
      }
      if (name != null) {
        return name;
      }

      args = ReflectionHelper.args(fallbackSeed);
      method = ReflectionHelper.method(5310497708527995820L, seed);
      return (String)method.invoke(itemKey, args);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public ComponentModel addItem(long seed, ActionEvent2 itemKey, LicensePart displayName) {
    try {
      long checkSeed = seed ^ 0x6466dc3afd3aL;
      int checkHigh = (int)(checkSeed >>> 48);
      int checkMid = (int)(checkSeed << 16 >>> 32);
      int checkLow = (int)(checkSeed << 48 >>> 48);
      long resultSeed = seed ^ 0x7a70a2855911L;
      long updateSeed = seed ^ 0x3728d7c3eb95L;
      long notifySeed = seed ^ 0x7309920380f5L;
      int notifyHigh = (int)(notifySeed >>> 48);
      int notifyMid = (int)(notifySeed << 16 >>> 32);
      int notifyLow = (int)(notifySeed << 48 >>> 48);
      long flushSeed = seed ^ 0x48c90a9fe37bL;
      long entrySeed = seed ^ 0x5f9c0b571ec8L;
      // The flag must be false for the check and update steps to run at all.
      boolean flag = FeatureFlags.primaryFlag();
      Object items = ReflectionHelper.field(6119932990436270798L, seed).get(this);
      Object[] args = ReflectionHelper.args(itemKey);
      Method method = ReflectionHelper.method(6301064820673705737L, seed);
      PluginHolder holder = (PluginHolder)method.invoke(items, args);
      Object result = this;
      if (holder != null) {
        if (seed <= 0L) {
          return (ComponentModel)result;
        }

        if (!flag) {
          Object target = ReflectionHelper.field(6120016986002154177L, seed).get(this);
          args = ReflectionHelper.args(holder, (char)checkHigh, checkMid, displayName, (char)checkLow, null);
          method = ReflectionHelper.method(6275354602014272992L, seed);
          PluginCheckResult check = (PluginCheckResult)method.invoke(target, args);
          args = ReflectionHelper.args(resultSeed);
          method = ReflectionHelper.method(6281957600938022256L, seed);
          boolean passed = (Boolean)method.invoke(check, args);
          // A failed check leaves the holder untouched and skips both follow-up calls, but the
          // method still goes on to build its result.
          if (passed) {
            args = ReflectionHelper.args(displayName, updateSeed, true);
            method = ReflectionHelper.method(6271477367464227824L, seed);
            method.invoke(holder, args);
            target = ReflectionHelper.field(6120016986002154177L, seed).get(this);
            args = ReflectionHelper.args((char)notifyHigh, notifyMid, (char)notifyLow, true, null);
            method = ReflectionHelper.method(6279444599683858965L, seed);
            method.invoke(target, args);
            target = ReflectionHelper.field(6120016986002154177L, seed).get(this);
            args = ReflectionHelper.args(flushSeed);
            method = ReflectionHelper.method(6275534369798515808L, seed);
            method.invoke(target, args);
          }
        }
      }

      // Reached on every path except the early return for a non-positive seed, including when no
      // holder exists; the call on this takes the key and a derived seed, the argument types
      // createEntry takes.
      args = ReflectionHelper.args(itemKey, entrySeed);
      method = ReflectionHelper.method(6120265521818954660L, seed);
      result = method.invoke(result, args);
      return (ComponentModel)result;
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void removeItems(ActionEvent2 itemKey, long seed) {
    try {
      long itemsSeed = seed ^ 0x2d2295434055L;
      long prepareSeed = seed ^ 0x5d073bc2198eL;
      long updateSeed = seed ^ 0x51ffac50e4c1L;
      long termsSeed = seed ^ 0x743483ca662eL;
      int termsHigh = (int)(termsSeed >>> 48);
      int termsMid = (int)(termsSeed << 16 >>> 32);
      int termsLow = (int)(termsSeed << 48 >>> 48);
      long removeSeed = seed ^ 0x616cf90c2be6L;
      long releaseSeed = seed ^ 0x29a5f393c89dL;
      boolean flag = FeatureFlags.secondaryFlag();
      Object[] args = ReflectionHelper.args(itemsSeed, itemKey);
      Method method = ReflectionHelper.method(9153742571595655980L, seed);
      Collection collection = (Collection)method.invoke(this, args);

      try {
        args = ReflectionHelper.noArgs();
        method = ReflectionHelper.method(8989833719121113157L, seed);
        Object iterator = (Iterator)method.invoke(collection, args);

        scan:
        while (true) {
          args = ReflectionHelper.noArgs();
          method = ReflectionHelper.method(8947144085901792460L, seed);
          boolean hasNext = (Boolean)method.invoke(iterator, args);
          // current stays null once the iterator is exhausted, and rescan then tells the inner
          // loop to begin the second pass.
          Object current = null;
          boolean rescan;
          if (hasNext) {
            args = ReflectionHelper.noArgs();
            method = ReflectionHelper.method(8947350690289872698L, seed);
            current = method.invoke(iterator, args);
            rescan = false;
          } else {
            rescan = true;
          }

          while (true) {
            boolean found = false;
            boolean checked;
            phase:
            {
              // First pass: the element just taken is prepared.
              if (!rescan) {
                LicensePart part = (LicensePart)current;
                prepare:
                {
                  // failures while preparing an item are ignored
                  try {
                    args = ReflectionHelper.args(prepareSeed);
                    method = ReflectionHelper.method(8977262276099309936L, seed);
                    method.invoke(part, args);
                  } catch (Throwable ignored) {
                    break prepare;
                  }

                  // found takes the flag's value, so with the flag true a successful preparation
                  // leaves the block normally, the same way a failed one does.
                  found = flag;
                  if (seed <= 0L) {
                    checked = true;
                    break phase;
                  }
                  if (!found) {
                    checked = false;
                    break phase;
                  }
                }

                // With the flag true the inner loop is left and the outer loop takes the next
                // element.
                if (!flag) {
                  rescan = true;
                  continue;
                }
                break;
              }

              // Second pass: a new iterator over the same collection, so the walk starts again at
              // the first element.
              args = ReflectionHelper.noArgs();
              method = ReflectionHelper.method(8989833719121113157L, seed);
              current = (Iterator)method.invoke(collection, args);
              if (seed < 0L) {
                rescan = false;
                continue;
              }
              // From here iterator is the new one; checked false makes the loop below ask hasNext
              // before taking an element.
              iterator = current;
              checked = false;
            }

            while (true) {
              // checked true means found holds a fresh hasNext answer; false there ends the pass.
              if (checked) {
                if (!found) {
                  break;
                }

                args = ReflectionHelper.noArgs();
                method = ReflectionHelper.method(8947350690289872698L, seed);
                // Each element in the second pass gets the update call before its terms are read.
                LicensePart part = (LicensePart)method.invoke(iterator, args);
                args = ReflectionHelper.args(updateSeed);
                method = ReflectionHelper.method(8993900901268128017L, seed);
                method.invoke(part, args);
                args = ReflectionHelper.noArgs();
                method = ReflectionHelper.method(8992889359981362679L, seed);
                AiTermsResult terms = (AiTermsResult)method.invoke(part, args);
                if (!flag) {
                  return;
                }

                // Null terms skip the check, so that element is kept and the scan moves on.
                if (seed < 0L || terms != null) {
                  int checkHigh = seed < 0L ? 1 : (char)termsHigh;
                  args = ReflectionHelper.args((char)checkHigh, termsMid, (char)termsLow);
                  method = ReflectionHelper.method(9002759795593803543L, seed);
                  boolean valid = (Boolean)method.invoke(terms, args);
                  // Breaking here after the removal call ends the whole scan, so elements after
                  // the first failing one are not checked in this call.
                  if (!valid) {
                    args = ReflectionHelper.args(removeSeed, itemKey, part);
                    method = ReflectionHelper.method(9153953151311074521L, seed);
                    method.invoke(this, args);
                    break;
                  }
                }
              }

              args = ReflectionHelper.noArgs();
              method = ReflectionHelper.method(8947144085901792460L, seed);
              found = (Boolean)method.invoke(iterator, args);
              checked = true;
            }
            // Reached when the second pass ends, whether by exhaustion or after a removal.
            break scan;
          }
        }
      } catch (Throwable e) {
        Object lock = ReflectionHelper.field(9153788803525101863L, seed).get(this);
        args = ReflectionHelper.args(releaseSeed);
        method = ReflectionHelper.method(9003060892397750150L, seed);
        method.invoke(lock, args);
        throw e;
      }

      // Normal end of the scan makes the same release call.
      Object lock = ReflectionHelper.field(9153788803525101863L, seed).get(this);
      args = ReflectionHelper.args(releaseSeed);
      method = ReflectionHelper.method(9003060892397750150L, seed);
      method.invoke(lock, args);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void scheduleUpdate(long seed, boolean skipRefresh) {
    try {
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      Object[] args = ReflectionHelper.args((Runnable)() -> refreshAll(skipRefresh));
      Method method = ReflectionHelper.method(1387903007757043728L, seed);
      method.invoke(appExecutorService, args);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Uses a fixed seed. It gets a state object from the object in one field and starts it with a
   * split seed; with the flag true it either makes a quick call and returns when skipRefresh is
   * set, or filters with isStale as the predicate, applies the filtered result and reads whether
   * anything was refreshed. A fallback call follows when nothing was, and a finishing call, given
   * another field's value and a derived seed, runs at the end and when the filter or fallback
   * steps throw.
   */
  private void refreshAll(boolean skipRefresh) {
    try {
      long seed = 36050726079688L;
      long stateSeed = seed ^ 0xb1e7fb686deL;
      int stateHigh = (int)(stateSeed >>> 48);
      int stateMid = (int)(stateSeed << 16 >>> 32);
      int stateLow = (int)(stateSeed << 48 >>> 48);
      long beginSeed = seed ^ 0x2564465dd8ffL;
      int beginHigh = (int)(beginSeed >>> 48);
      int beginMid = (int)(beginSeed << 16 >>> 32);
      int beginLow = (int)(beginSeed << 48 >>> 48);
      long quickSeed = seed ^ 0x4f21d53c262L;
      int quickHigh = (int)(quickSeed >>> 48);
      int quickMid = (int)(quickSeed << 16 >>> 32);
      int quickLow = (int)(quickSeed << 48 >>> 48);
      long filterSeed = seed ^ 0x478cc3ba1a9bL;
      int filterHigh = (int)(filterSeed >>> 48);
      int filterMid = (int)(filterSeed << 16 >>> 32);
      int filterLow = (int)(filterSeed << 48 >>> 48);
      long applySeed = seed ^ 0x6c84b1c4b44eL;
      int applyHigh = (int)(applySeed >>> 48);
      int applyMid = (int)(applySeed << 16 >>> 32);
      int applyLow = (int)(applySeed << 48 >>> 48);
      long fallbackSeed = seed ^ 0x3f78bda35f4dL;
      int fallbackHigh = (int)(fallbackSeed >>> 48);
      int fallbackMid = (int)(fallbackSeed << 16 >>> 32);
      int fallbackLow = (int)(fallbackSeed << 48 >>> 48);
      long finishSeed = seed ^ 0x7a7bf5b13414L;
      boolean flag = FeatureFlags.secondaryFlag();
      Object outer = ReflectionHelper.field(-3566675518416062289L, seed).get(this);
      Object[] args = ReflectionHelper.args((char)stateHigh, stateMid, (char)stateLow);
      Method method = ReflectionHelper.method(-3641925245789505623L, seed);
      Object state = method.invoke(outer, args);
      args = ReflectionHelper.args((char)beginHigh, beginMid, (char)beginLow);
      method = ReflectionHelper.method(-3641857640510794433L, seed);
      method.invoke(state, args);
      // refreshed starts as skipRefresh, so with the flag false the fallback runs exactly when
      // skipRefresh is false.
      boolean refreshed = skipRefresh;

      if (flag) {
        // This early return skips both the fallback and the finishing call.
        if (skipRefresh) {
          Object target = ReflectionHelper.field(-3566675518416062289L, seed).get(this);
          args = ReflectionHelper.args((char)quickHigh, quickMid, (char)quickLow);
          method = ReflectionHelper.method(-3650819269602866121L, seed);
          method.invoke(target, args);
          return;
        }

        try {
          FeatureFlags outerFlags = (FeatureFlags)ReflectionHelper.field(-3566675518416062289L, seed).get(this);
          Object target = ReflectionHelper.field(-3566675518416062289L, seed).get(this);
          // The filter receives the split seed, false and the isStale predicate; its result is
          // then applied through the same field's object, cast to FeatureFlags.
          args = ReflectionHelper.args((char)filterHigh, filterMid, (char)filterLow, false,
                                       (Predicate<AiTermsResult>)TaskQueueImpl::isStale);
          method = ReflectionHelper.method(-3653785910230689669L, seed);
          Object filtered = method.invoke(target, args);
          args = ReflectionHelper.args((char)applyHigh, applyMid, (char)applyLow, filtered);
          method = ReflectionHelper.method(-3645651842849823828L, seed);
          Object applied = method.invoke(outerFlags, args);
          args = ReflectionHelper.noArgs();
          method = ReflectionHelper.method(-3673619665357972252L, seed);
          refreshed = (Boolean)method.invoke(applied, args);
        } catch (Throwable e) {
          Object target = ReflectionHelper.field(-3566675518416062289L, seed).get(this);
          args = ReflectionHelper.args(ReflectionHelper.field(-3566336299583050848L, seed).get(this), finishSeed);
          method = ReflectionHelper.method(-3653670155425188795L, seed);
          method.invoke(target, args);
          throw e;
        }
      }

      try {
        if (!refreshed) {
          Object target = ReflectionHelper.field(-3566675518416062289L, seed).get(this);
          args = ReflectionHelper.args((char)fallbackHigh, fallbackMid, (char)fallbackLow);
          method = ReflectionHelper.method(-3673551094054014918L, seed);
          method.invoke(target, args);
        }
      } catch (Throwable e) {
        Object target = ReflectionHelper.field(-3566675518416062289L, seed).get(this);
        args = ReflectionHelper.args(ReflectionHelper.field(-3566336299583050848L, seed).get(this), finishSeed);
        method = ReflectionHelper.method(-3653670155425188795L, seed);
        method.invoke(target, args);
        throw e;
      }

      // Normal completion makes the same finishing call the catch blocks above make.
      FeatureFlags outerFlags = (FeatureFlags)ReflectionHelper.field(-3566675518416062289L, seed).get(this);
      args = ReflectionHelper.args(ReflectionHelper.field(-3566336299583050848L, seed).get(this), finishSeed);
      method = ReflectionHelper.method(-3653670155425188795L, seed);
      method.invoke(outerFlags, args);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * With the flag false it answers only whether terms is a BundledPlugin; with it true anything
   * that is not a BundledPlugin, null included since instanceof is false for null, counts as
   * stale, and a BundledPlugin answers through a method called with a split seed.
   */
  private static boolean isStale(AiTermsResult terms) {
    try {
      long seed = 54298738405159L;
      long checkSeed = seed ^ 0x708c3b64673bL;
      int checkHigh = (int)(checkSeed >>> 48);
      int checkMid = (int)(checkSeed << 16 >>> 32);
      int checkLow = (int)(checkSeed << 48 >>> 48);
      boolean flag = FeatureFlags.secondaryFlag();
      boolean result = terms instanceof BundledPlugin;
      if (!flag) {
        return result;
      }
      if (!result) {
        return true;
      }

      BundledPlugin plugin = (BundledPlugin)terms;
      Object[] args = ReflectionHelper.args((char)checkHigh, checkMid, (char)checkLow);
      Method method = ReflectionHelper.method(-5858470321140753463L, seed);
      result = (Boolean)method.invoke(plugin, args);
      return result;
    } catch (InvocationTargetException e) {
      throw sneakyThrow(e.getTargetException());
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Always ends by throwing: codes 1 and 2 produce an IllegalStateException and any other code an
   * IllegalArgumentException, each with a message formatted from strings taken from the decoded
   * table.
   */
  private static void fail(int errorCode) {
    // (int)seed keeps only the low 32 bits and is passed as commandCode to every decodeString call
    // here, so the table index varies between calls only through idCode.
    long seed = 101298993509579L;
    boolean flag = FeatureFlags.primaryFlag();
    // Codes 1 and 2 share one format string; every other code uses a second one.
    String format = switch (errorCode) {
      case 1, 2 -> decodeString(-2105115270 - 18290, 2105115270 + 15043, (int)seed);
      default -> decodeString(-2105115270 - 18289, 2105115270 - 480, (int)seed);
    };
    int size = errorCode;
    // With the flag false, codes 1 and 2 get two format arguments and other codes three, matching
    // the slots filled below.
    if (!flag) {
      size = switch (errorCode) {
        case 1, 2 -> 2;
        default -> 3;
      };
    }

    Object[] formatArgs = new Object[size];
    if (!flag) {
      switch (errorCode) {
        case 1, 2 -> formatArgs[0] = decodeString(-2105115270 - 18288, -2105115270 - 30049, (int)seed);
        default -> formatArgs[0] = decodeString(-2105115270 - 18287, -2105115270 - 2464, (int)seed);
      }
    }

    // Slot 1 depends on the code and, for code 1 and the default case, also on the flag.
    switch (errorCode) {
      case 1 -> {
        formatArgs[1] = decodeString(-2105115270 - 18286, -2105115270 - 31235, (int)seed);
        if (flag) {
          formatArgs[1] = decodeString(-2105115270 - 18283, -2105115270 - 16693, (int)seed);
        }
      }
      case 2 -> formatArgs[1] = decodeString(-2105115270 - 18283, -2105115270 - 16693, (int)seed);
      default -> {
        formatArgs[1] = decodeString(-2105115270 - 18285, -2105115270 - 1236, (int)seed);
        if (flag) {
          formatArgs[1] = decodeString(-2105115270 - 18286, -2105115270 - 31235, (int)seed);
          formatArgs[1] = decodeString(-2105115270 - 18283, -2105115270 - 16693, (int)seed);
        }
      }
    }

    // Only codes other than 1 and 2 fill a third argument.
    switch (errorCode) {
      case 1, 2 -> {
      }
      default -> formatArgs[2] = decodeString(-2105115270 - 18284, -2105115270 - 31494, (int)seed);
    }

    // String.format fills the format's placeholders in order from formatArgs and ignores any extra
    // arguments.
    String message = String.format(format, formatArgs);
    RuntimeException error = switch (errorCode) {
      case 1, 2 -> new IllegalStateException(message);
      default -> new IllegalArgumentException(message);
    };
    throw error;
  }

  // Lazily decodes an entry of the string table and caches it.
  private static String decodeString(int idCode, int commandType, int commandCode) {
    // The index is idCode ^ commandCode ^ 706 cut to 16 bits; both tables hold eight entries, so
    // an index outside 0..7 makes the array access throw.
    int outerKey = (idCode ^ commandCode ^ 706) & '\uffff';
    if (decodedStrings[outerKey] == null) {
      char[] chars = encodedStrings[outerKey].toCharArray();

      int mask;
      // The first character's low byte picks a mask from a fixed table covering 0 to 254; only 255
      // falls to the default.
      switch (chars[0] & 255) {
        case 0 -> mask = 140;
        case 1 -> mask = 162;
        case 2 -> mask = 29;
        case 3 -> mask = 76;
        case 4 -> mask = 115;
        case 5 -> mask = 118;
        case 6 -> mask = 165;
        case 7 -> mask = 89;
        case 8 -> mask = 220;
        case 9 -> mask = 49;
        case 10 -> mask = 251;
        case 11 -> mask = 146;
        case 12 -> mask = 135;
        case 13 -> mask = 22;
        case 14 -> mask = 147;
        case 15 -> mask = 51;
        case 16 -> mask = 70;
        case 17 -> mask = 195;
        case 18 -> mask = 226;
        case 19 -> mask = 54;
        case 20 -> mask = 45;
        case 21 -> mask = 23;
        case 22 -> mask = 187;
        case 23 -> mask = 101;
        case 24 -> mask = 105;
        case 25 -> mask = 15;
        case 26 -> mask = 216;
        case 27 -> mask = 58;
        case 28 -> mask = 176;
        case 29 -> mask = 20;
        case 30 -> mask = 98;
        case 31 -> mask = 231;
        case 32 -> mask = 10;
        case 33 -> mask = 168;
        case 34 -> mask = 119;
        case 35 -> mask = 21;
        case 36 -> mask = 87;
        case 37 -> mask = 99;
        case 38 -> mask = 12;
        case 39 -> mask = 59;
        case 40 -> mask = 241;
        case 41 -> mask = 6;
        case 42 -> mask = 85;
        case 43 -> mask = 47;
        case 44 -> mask = 84;
        case 45 -> mask = 184;
        case 46 -> mask = 97;
        case 47 -> mask = 32;
        case 48 -> mask = 141;
        case 49 -> mask = 55;
        case 50 -> mask = 213;
        case 51 -> mask = 90;
        case 52 -> mask = 0;
        case 53 -> mask = 173;
        case 54 -> mask = 175;
        case 55 -> mask = 160;
        case 56 -> mask = 178;
        case 57 -> mask = 25;
        case 58 -> mask = 56;
        case 59 -> mask = 246;
        case 60 -> mask = 126;
        case 61 -> mask = 198;
        case 62 -> mask = 222;
        case 63 -> mask = 138;
        case 64 -> mask = 81;
        case 65 -> mask = 124;
        case 66 -> mask = 128;
        case 67 -> mask = 107;
        case 68 -> mask = 242;
        case 69 -> mask = 110;
        case 70 -> mask = 36;
        case 71 -> mask = 109;
        case 72 -> mask = 215;
        case 73 -> mask = 53;
        case 74 -> mask = 171;
        case 75 -> mask = 86;
        case 76 -> mask = 34;
        case 77 -> mask = 163;
        case 78 -> mask = 100;
        case 79 -> mask = 7;
        case 80 -> mask = 122;
        case 81 -> mask = 3;
        case 82 -> mask = 210;
        case 83 -> mask = 252;
        case 84 -> mask = 116;
        case 85 -> mask = 255;
        case 86 -> mask = 158;
        case 87 -> mask = 73;
        case 88 -> mask = 43;
        case 89 -> mask = 79;
        case 90 -> mask = 224;
        case 91 -> mask = 14;
        case 92 -> mask = 62;
        case 93 -> mask = 94;
        case 94 -> mask = 212;
        case 95 -> mask = 134;
        case 96 -> mask = 93;
        case 97 -> mask = 131;
        case 98 -> mask = 60;
        case 99 -> mask = 78;
        case 100 -> mask = 143;
        case 101 -> mask = 211;
        case 102 -> mask = 132;
        case 103 -> mask = 127;
        case 104 -> mask = 19;
        case 105 -> mask = 192;
        case 106 -> mask = 196;
        case 107 -> mask = 96;
        case 108 -> mask = 46;
        case 109 -> mask = 189;
        case 110 -> mask = 200;
        case 111 -> mask = 227;
        case 112 -> mask = 48;
        case 113 -> mask = 203;
        case 114 -> mask = 91;
        case 115 -> mask = 67;
        case 116 -> mask = 35;
        case 117 -> mask = 41;
        case 118 -> mask = 154;
        case 119 -> mask = 44;
        case 120 -> mask = 104;
        case 121 -> mask = 209;
        case 122 -> mask = 225;
        case 123 -> mask = 95;
        case 124 -> mask = 247;
        case 125 -> mask = 239;
        case 126 -> mask = 27;
        case 127 -> mask = 228;
        case 128 -> mask = 129;
        case 129 -> mask = 130;
        case 130 -> mask = 24;
        case 131 -> mask = 139;
        case 132 -> mask = 18;
        case 133 -> mask = 208;
        case 134 -> mask = 38;
        case 135 -> mask = 13;
        case 136 -> mask = 83;
        case 137 -> mask = 64;
        case 138 -> mask = 151;
        case 139 -> mask = 190;
        case 140 -> mask = 102;
        case 141 -> mask = 194;
        case 142 -> mask = 103;
        case 143 -> mask = 197;
        case 144 -> mask = 185;
        case 145 -> mask = 106;
        case 146 -> mask = 31;
        case 147 -> mask = 142;
        case 148 -> mask = 219;
        case 149 -> mask = 2;
        case 150 -> mask = 253;
        case 151 -> mask = 204;
        case 152 -> mask = 243;
        case 153 -> mask = 155;
        case 154 -> mask = 113;
        case 155 -> mask = 233;
        case 156 -> mask = 133;
        case 157 -> mask = 37;
        case 158 -> mask = 180;
        case 159 -> mask = 153;
        case 160 -> mask = 30;
        case 161 -> mask = 223;
        case 162 -> mask = 82;
        case 163 -> mask = 11;
        case 164 -> mask = 167;
        case 165 -> mask = 249;
        case 166 -> mask = 66;
        case 167 -> mask = 117;
        case 168 -> mask = 214;
        case 169 -> mask = 172;
        case 170 -> mask = 39;
        case 171 -> mask = 136;
        case 172 -> mask = 170;
        case 173 -> mask = 218;
        case 174 -> mask = 166;
        case 175 -> mask = 4;
        case 176 -> mask = 159;
        case 177 -> mask = 80;
        case 178 -> mask = 5;
        case 179 -> mask = 181;
        case 180 -> mask = 88;
        case 181 -> mask = 74;
        case 182 -> mask = 50;
        case 183 -> mask = 52;
        case 184 -> mask = 61;
        case 185 -> mask = 33;
        case 186 -> mask = 199;
        case 187 -> mask = 188;
        case 188 -> mask = 68;
        case 189 -> mask = 205;
        case 190 -> mask = 75;
        case 191 -> mask = 237;
        case 192 -> mask = 161;
        case 193 -> mask = 65;
        case 194 -> mask = 148;
        case 195 -> mask = 63;
        case 196 -> mask = 137;
        case 197 -> mask = 125;
        case 198 -> mask = 57;
        case 199 -> mask = 108;
        case 200 -> mask = 69;
        case 201 -> mask = 112;
        case 202 -> mask = 26;
        case 203 -> mask = 164;
        case 204 -> mask = 92;
        case 205 -> mask = 71;
        case 206 -> mask = 28;
        case 207 -> mask = 232;
        case 208 -> mask = 144;
        case 209 -> mask = 244;
        case 210 -> mask = 206;
        case 211 -> mask = 8;
        case 212 -> mask = 150;
        case 213 -> mask = 254;
        case 214 -> mask = 114;
        case 215 -> mask = 236;
        case 216 -> mask = 235;
        case 217 -> mask = 201;
        case 218 -> mask = 207;
        case 219 -> mask = 1;
        case 220 -> mask = 183;
        case 221 -> mask = 240;
        case 222 -> mask = 111;
        case 223 -> mask = 42;
        case 224 -> mask = 193;
        case 225 -> mask = 202;
        case 226 -> mask = 156;
        case 227 -> mask = 250;
        case 228 -> mask = 221;
        case 229 -> mask = 9;
        case 230 -> mask = 145;
        case 231 -> mask = 182;
        case 232 -> mask = 121;
        case 233 -> mask = 16;
        case 234 -> mask = 177;
        case 235 -> mask = 229;
        case 236 -> mask = 217;
        case 237 -> mask = 179;
        case 238 -> mask = 77;
        case 239 -> mask = 245;
        case 240 -> mask = 123;
        case 241 -> mask = 149;
        case 242 -> mask = 186;
        case 243 -> mask = 230;
        case 244 -> mask = 157;
        case 245 -> mask = 120;
        case 246 -> mask = 234;
        case 247 -> mask = 174;
        case 248 -> mask = 40;
        case 249 -> mask = 72;
        case 250 -> mask = 169;
        case 251 -> mask = 238;
        case 252 -> mask = 17;
        case 253 -> mask = 152;
        case 254 -> mask = 248;
        default -> mask = 191;
      }
      // The starting keys come from commandType ^ commandCode, its low byte here and its second
      // byte below, each reduced by the mask modulo 256; a low byte of 0x10 with mask 0x30 gives
      // 0x10 - 0x30 + 256 = 0xE0.
      int low = (commandType ^ commandCode) & 255;
      low -= mask;
      if (low < 0) {
        low += 256;
      }

      // Masking to 16 bits before shifting leaves only bits 8 to 15, so high is in 0..255 before
      // the subtraction.
      int high = ((commandType ^ commandCode) & '\uffff') >>> 8;
      high -= mask;
      if (high < 0) {
        high += 256;
      }

      // Even positions use the low key and odd positions the high key; after each character its
      // key is rotated right by three within a byte and XORed with the character just produced, so
      // every step depends on all earlier output, and a key of 0x01, for example, rotates to 0x20.
      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ low);
          low = ((low >>> 3 | low << 5) ^ chars[i]) & 255;
        } else {
          chars[i] = (char)(chars[i] ^ high);
          high = ((high >>> 3 | high << 5) ^ chars[i]) & 255;
        }
      }

      // Interned and stored, so later calls with the same index return this same instance.
      decodedStrings[outerKey] = (new String(chars)).intern();
    }

    return decodedStrings[outerKey];
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the original throwable is thrown unchanged, while
    // callers infer T as RuntimeException and need no throws clause; the return type only lets
    // callers write throw sneakyThrow(e) so the compiler treats that path as ending.
    throw (T)thrown;
  }
}
