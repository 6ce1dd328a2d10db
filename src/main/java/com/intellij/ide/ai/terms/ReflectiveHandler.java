/*
 * Builds a handler over a list of setting values and wires it to its parent, its storage and each
 * value. The constructor checks the list, groups selected entries into an ordered map, takes the
 * entry assignable to ActionHandler as root, attaches parent and storage, and then registers
 * listeners on the handler and on every list entry. Almost every field read and method call goes
 * through ReflectionHelper, which resolves a member from a numeric id and a 64-bit key. Keys
 * travel split into a char, an int and a char and are rejoined with the same bit layout as
 * combineKey. Exceptions from reflective calls are unwrapped and rethrown unchecked through
 * sneakyThrow, and message texts come from a string table filled in the static initializer and
 * finished lazily by decryptString.
 */
package com.intellij.ide.ai.terms;

import com.intellij.ide.ai.ActionEvent2;
import com.intellij.ide.ai.AiTermsAction;
import com.intellij.ide.assets.ReflectionHelper;
import com.intellij.ide.dialog.AiTermsContext;
import com.intellij.ide.dialog.PluginRegistry;
import com.intellij.ide.dialog.PluginState;
import com.intellij.ide.ai.dialog.ScopeCase;
import com.intellij.ide.ai.kinds.ItemKind;
import com.intellij.ide.ai.model.ModelEvent;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class ReflectiveHandler extends AbstractReflectiveHandler implements Refreshable {
  /**
   * Root entry of the constructor's list, found by extractListener with ActionHandler.class. If no
   * entry matches, the constructor throws, so a built instance always has one. The factory in
   * attachChild returns it as the last fallback, and it is read reflectively by field id
   * elsewhere.
   */
  @NotNull
  private final ActionHandler root;
  /**
   * Ordered map built by groupByType from the constructor's list. Its values follow insertion
   * order, which collectItems and the factory fallback in attachChild rely on when they take the
   * first value.
   */
  private final Map<PluginState, SettingValue> handlers;
  private boolean initialized;
  /**
   * Holds the 22 raw table entries produced by the static initializer. decryptString indexes into
   * it, so every computed index must fall in 0..21.
   */
  private static final String[] stringTable;
  /**
   * Lazily filled twin of stringTable. A null slot means the entry has not been worked out yet,
   * and decryptString fills it on first use and returns the cached interned string after that.
   */
  private static final String[] stringCache;

  // Decodes the encrypted string table once when the class is loaded.
  static {
    // Slots for the 22 table entries. count is the next free slot and grows by one per finished
    // chunk.
    String[] decoded = new String[22];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // Length of the first chunk. Later lengths are read from the data itself, from the char that
    // follows each chunk.
    char chunkLength = '\u0012';
    int offset = -1;
    outer:
    while (true) {
      // Salt for the first data segment. The second segment uses 122, set at the bottom of the
      // loop.
      int salt = 21;
      offset++;
      // offset points just past the length char, so each chunk is the chunkLength characters that
      // follow it.
      String chunk = data.substring(offset, offset + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int currentSalt = salt;
        // For a chunk longer than one char, the loop starts in the end-check state. A one-char
        // chunk goes straight to the XOR step for index 0 and is checked afterwards.
        boolean checkEnd = charCount > 1;
        while (true) {
          if (checkEnd) {
            if (charCount <= index) {
              // The chunk is finished once index reaches its length. It is interned so equal texts
              // share one instance.
              String value = new String(chars).intern();
              // stage is -1 while reading the first segment and 0 while reading the second. It
              // decides whether running out of data switches segments or publishes the tables.
              switch (currentStage) {
                case 0:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  stringTable = decoded;
                  stringCache = new String[22];
                  break outer;
                default:
                  decoded[count++] = value;
                  if ((offset += chunkLength) < dataLength) {
                    chunkLength = data.charAt(offset);
                    continue outer;
                  }
                  // End of the first segment: switch to the second data string, reset its length
                  // and offset, and set its first chunk length to 10 before falling through to the
                  // salt change below.
                  data = "";
                  dataLength = "".length();
                  chunkLength = '\n';
                  offset = -1;
                  break;
              }
              // Starting or continuing the second segment always uses salt 122 and stage 0, so
              // every following chunk is taken through the case 0 branch.
              salt = 122;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            checkEnd = false;
            continue;
          }
          int mixKey = currentSalt;
          int at = index;
          while (true) {
            char original = chars[at];
            int mask;
            // The mask cycles with the position in the chunk, so position 7 reuses the mask of
            // position 0, position 8 that of position 1, and so on.
            switch (index % 7) {
              case 0:
                mask = 80;
                break;
              case 1:
                mask = 19;
                break;
              case 2:
                mask = 82;
                break;
              case 3:
                mask = 25;
                break;
              case 4:
                mask = 6;
                break;
              case 5:
                mask = 84;
                break;
              default:
                mask = 66;
                break;
            }
            // Each char is XORed with the segment salt combined with the position mask. With salt
            // 21 and position 0, the char is XORed with 21 ^ 80.
            chars[at] = (char) (original ^ (mixKey ^ mask));
            index++;
            if (currentSalt != 0) {
              checkEnd = true;
              break;
            }
            mixKey = currentSalt;
            at = currentSalt;
          }
        }
      }
    }
  }

  /**
   * Runs the whole setup in a fixed order: reset a flag, validate the list, group it, pick the
   * root, attach parent and storage, then register listeners on this object, on each entry and for
   * scope changes. Grouping and root lookup must come after validation, and listeners are added
   * only once root and handlers are assigned. choice, num and keyLow are the three parts of one
   * 64-bit key.
   */
  public ReflectiveHandler(@NotNull char choice, @NotNull AiTermsAction messageBus, @NotNull int num, @NotNull ActionEvent2 h, @NotNull PluginRegistry nodeStorage, @NotNull List items, char keyLow) throws IllegalAccessException {
    // Each superclass key argument is the combined key XORed with a constant and split into parts.
    // The top 16 bits become a char, bits 16 to 47 an int, and the low 16 bits another char, which
    // is the inverse of combineKey.
    super((char) (int) ((combineKey(choice, num, keyLow) ^ 0x759d4a1dca1aL) >>> 48), messageBus, h,
        (int) ((combineKey(choice, num, keyLow) ^ 0x759d4a1dca1aL) << 16 >>> 32), nodeStorage,
        (char) (int) ((combineKey(choice, num, keyLow) ^ 0x759d4a1dca1aL) << 48 >>> 48),
        (AiTermsContext) ReflectionHelper.getField(8110111445697294090L, combineKey(choice, num, keyLow)).get(null));
    // Master key for this constructor. Every member id below is resolved with it, and the derived
    // keys that follow are XORs of it with fixed constants, one per callee.
    long key = combineKey(choice, num, keyLow);
    long validateKey = key ^ 0xa3dc912f45dL;
    long groupKey = key ^ 0x14b2de4d63a3L;
    long rootKey = key ^ 0x797e0afa5f4bL;
    long attachKey = key ^ 0x3f603d319f7eL;
    long listenerKey = key ^ 0x71dc8e8cc11bL;
    try {
      // Resets a boolean instance field to false before any of the listeners below exist. Nothing
      // they trigger can see an old value.
      ReflectionHelper.getField(8101154615224449142L, key).setBoolean(this, false);
      Object[] validateArgs = ReflectionHelper.args(items, validateKey);
      Method validateMethod = ReflectionHelper.getMethod(8101255122253794750L, key);
      try {
        // The call takes (List, long), matching validateChildren. An empty list, or a list without
        // an ActionHandler or LicenseOwner entry, aborts construction here before any field is
        // assigned.
        validateMethod.invoke(this, validateArgs);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so the callee's own exception reaches the outer catch,
        // which rethrows it unchanged. Every reflective call in this class uses the same pair of
        // steps.
        throw e.getTargetException();
      }
      Object[] groupArgs = ReflectionHelper.args(groupKey, items);
      Method groupMethod = ReflectionHelper.getMethod(8101335586157654790L, key);
      Map grouped;
      try {
        // The static call with a null receiver and (long, List) arguments matches groupByType. It
        // returns the insertion-ordered map stored in handlers.
        grouped = (Map) groupMethod.invoke(null, groupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      handlers = grouped;
      // Arguments match extractListener: the list, the three parts of rootKey, and
      // ActionHandler.class as the type filter.
      Object[] rootArgs = ReflectionHelper.args(items, (char) (int) (rootKey >>> 48), (int) (rootKey << 16 >>> 32), (char) (int) (rootKey << 48 >>> 48), ActionHandler.class);
      Method findMethod = ReflectionHelper.getMethod(8101356547670307583L, key);
      Object rootCandidate;
      try {
        rootCandidate = findMethod.invoke(null, rootArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Builds the failure raised when no root is found. The message is two table strings with
      // String.valueOf(h) between them, so a null h shows as the text null.
      Object[] orElseThrowArgs = ReflectionHelper.args((Supplier<IllegalStateException>) () -> {
        long seed = 45377339031923L;
        String s = String.valueOf(h);
        return new IllegalStateException(decryptString(1009632210 - (char) -15285, -1009501140 + -(char) -3161, (int) seed)
            + s + decryptString(1009632210 - (char) -15283, -1009632210 - -(char) -3842, (int) seed));
      });
      Method orElseThrowMethod = ReflectionHelper.getMethod(8098047182116668875L, key);
      Object rootValue;
      try {
        // Called on the Optional from extractListener with the supplier above. An empty result
        // throws that supplier's exception instead of yielding a value.
        rootValue = orElseThrowMethod.invoke(rootCandidate, orElseThrowArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      root = (ActionHandler) rootValue;
      // (ActionEvent2, long, PluginRegistry) matches attachChild. It runs after root and handlers
      // are set, because its factory reads both.
      Object[] attachArgs = ReflectionHelper.args(h, attachKey, nodeStorage);
      Method attachMethod = ReflectionHelper.getMethod(8098136090423778794L, key);
      try {
        attachMethod.invoke(this, attachArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The listener takes each SettingValue and forwards it, with a key split from its own fixed
      // seed, to a method shaped like processNode. It uses the lambda's seed rather than the
      // constructor key, so it keeps working after the constructor returns.
      Object[] valueListenerArgs = ReflectionHelper.args((char) (int) (listenerKey >>> 48), (int) (listenerKey << 16 >>> 32), ReflectionHelper.getField(8098213682228108363L, key).get(null), (Consumer<SettingValue>) value -> {
        try {
          long seed = 103083398267338L;
          long nodeKey = seed ^ 0x3541b625ae1L;
          Object[] nodeArgs = ReflectionHelper.args(value, (char) (int) (nodeKey >>> 48), (int) (nodeKey << 16 >>> 32), (char) (int) (nodeKey << 48 >>> 48));
          Method nodeMethod = ReflectionHelper.getMethod(221162035508306850L, seed);
          try {
            nodeMethod.invoke(this, nodeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, (char) (int) (listenerKey << 48 >>> 48));
      // The same member id is used again for the scope listener further down, so both listeners go
      // through one registration method with different event-type fields.
      Method valueListenerMethod = ReflectionHelper.getMethod(8085724051092150248L, key);
      try {
        valueListenerMethod.invoke(this, valueListenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = ReflectionHelper.noArgs();
      Method iteratorMethod = ReflectionHelper.getMethod(8344414404947947160L, key);
      Iterator iterator;
      try {
        // The result is cast to Iterator, and the loop below walks it entry by entry. Each pass
        // resolves the methods again rather than caching them.
        iterator = (Iterator) iteratorMethod.invoke(items, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = ReflectionHelper.noArgs();
        Method hasNextMethod = ReflectionHelper.getMethod(8345412350887844662L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasNext) {
          break;
        }
        Object[] nextArgs = ReflectionHelper.noArgs();
        Method nextMethod = ReflectionHelper.getMethod(8345478494127972544L, key);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        SettingValue value = (SettingValue) next;
        // Per-entry subscription: every ModelEvent from this entry is passed to a method on this
        // object, along with a static field and a key split from the lambda's fixed seed.
        Object[] eventArgs = ReflectionHelper.args((char) (int) (listenerKey >>> 48), (int) (listenerKey << 16 >>> 32), ReflectionHelper.getField(8075035076044814112L, key).get(null), (Consumer<ModelEvent>) event -> {
          try {
            long seed = 63220957427755L;
            long eventKey = seed ^ 0x457bbe26ea8L;
            Object[] handleArgs = ReflectionHelper.args((char) (int) (eventKey >>> 48), ReflectionHelper.getField(-5007583095315317327L, seed).get(null), (int) (eventKey << 16 >>> 32), (char) (int) (eventKey << 48 >>> 48), event);
            Method handleMethod = ReflectionHelper.getMethod(-5035371548937717335L, seed);
            try {
              handleMethod.invoke(this, handleArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }, (char) (int) (listenerKey << 48 >>> 48));
        Method listenMethod = ReflectionHelper.getMethod(8076691836059188477L, key);
        try {
          // Registers the event listener on the entry itself, not on this object. An empty list
          // therefore skips this loop and registers no per-entry listeners.
          listenMethod.invoke(value, eventArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // On each ScopeCase, the listener forwards it to every entry of the constructor's list. The
      // lambda keeps a reference to that same list, so entries added to or removed from it later
      // also change who receives scope events.
      Object[] scopeArgs = ReflectionHelper.args((char) (int) (listenerKey >>> 48), (int) (listenerKey << 16 >>> 32), ReflectionHelper.getField(8075202391878719517L, key).get(null), (Consumer<ScopeCase>) scope -> items.forEach((Consumer<SettingValue>) value -> {
        try {
          long seed = 14436520146019L;
          long scopeKey = seed ^ 0x30093ef062e0L;
          Object[] scopeHandlerArgs = ReflectionHelper.args((char) (int) (scopeKey >>> 48), ReflectionHelper.getField(-5275437280176103740L, seed).get(null), (int) (scopeKey << 16 >>> 32), (char) (int) (scopeKey << 48 >>> 48), scope);
          Method scopeHandlerMethod = ReflectionHelper.getMethod(-5274087431842327416L, seed);
          try {
            scopeHandlerMethod.invoke(value, scopeHandlerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }), (char) (int) (listenerKey << 48 >>> 48));
      Method scopeMethod = ReflectionHelper.getMethod(8085724051092150248L, key);
      try {
        scopeMethod.invoke(this, scopeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      // Any failure during construction propagates unchecked with its original type, and the
      // object is never handed out.
      throw sneakyThrow(t);
    }
  }

  // Packs the three key parts into the lookup key used for reflective access.
  private static long combineKey(char high, int mid, char low) {
    // Example: high 0x0001, mid 0x00000002 and low 0x0003 give 0x0001000000020003. The shift pair
    // on mid drops its sign extension, so mid -1 fills only bits 16 to 47 (0x0000FFFFFFFF0000).
    return (long) high << 48 | (long) mid << 32 >>> 16 | (long) low << 48 >>> 48;
  }

  /**
   * Fails fast with an IllegalStateException in three cases: the list is empty, it has no
   * ActionHandler entry, or it has no LicenseOwner entry. The checks run in that order, and each
   * message embeds the resolved owner.
   */
  private void validateChildren(@NotNull List extensions, long token) {
    try {
      long ownerKey = token ^ 0x533a3edeeea1L;
      // Resolves an owner object through a method on this object. It is used only to build the
      // error messages, so a null owner still lets the checks run.
      Object[] ownerArgs = ReflectionHelper.args(ReflectionHelper.getField(-8909877341959276213L, token).get(null), ownerKey);
      Method ownerMethod = ReflectionHelper.getMethod(-8902382364288405125L, token);
      Object owner;
      try {
        owner = ownerMethod.invoke(this, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ActionEvent2 h = (ActionEvent2) owner;
      Object[] emptyArgs = ReflectionHelper.noArgs();
      Method emptyMethod = ReflectionHelper.getMethod(-8700030407653796849L, token);
      boolean empty;
      try {
        // The emptiness result comes from a reflective call on the list and is unboxed as Boolean.
        // An empty list fails before the type checks.
        empty = (Boolean) emptyMethod.invoke(extensions, emptyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (empty) {
        String s = String.valueOf(h);
        throw new IllegalStateException(decryptString(-2086241190 + -(char) -31677, 2086241190 + (char) -9976, (int) token) + s
            + decryptString(-2086241190 + -(char) -31676, -2086241190 + -(char) -9929, (int) token));
      }
      // instanceof is false for null entries, so an entry counts only if it is a real
      // ActionHandler.
      if (!ContainerUtil.exists(extensions, given0 -> given0 instanceof ActionHandler)) {
        String s = String.valueOf(h);
        throw new IllegalStateException(decryptString(-2086241190 + -(char) -31675, -2086241190 + -(char) -15531, (int) token) + s
            + decryptString(-2086241190 + -(char) -31674, 2086241190 + (char) -6190, (int) token));
      }
      // A LicenseOwner entry is required as well. processNode later acts only on targets of this
      // type.
      if (!ContainerUtil.exists(extensions, given0 -> given0 instanceof LicenseOwner)) {
        String s = String.valueOf(h);
        throw new IllegalStateException(decryptString(-2086241190 + -(char) -31673, 2086241190 + (char) -13461, (int) token) + s
            + decryptString(-2086241190 + -(char) -31672, -2086241190 + -(char) -30108, (int) token));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Installs a factory that maps an item and a state to a SettingValue, then registers the handler
   * keys and a default state. If the storage's owner is the same object as h, it also shows a name
   * banner and cross-links notifications with every collected entry.
   */
  private void attachChild(@NotNull ActionEvent2 h, @NotNull long nodePool, @NotNull PluginRegistry nodeStorage) {
    try {
      long factoryKey = nodePool ^ 0x6ddd88ff2805L;
      long stateKey = nodePool ^ 0xf1d0ad13b47L;
      long ownerKey = nodePool ^ 0x7236fe5ddef6L;
      long nameKey = nodePool ^ 0x63c2a33e1f27L;
      long bannerKey = nodePool ^ 0x629e9144b8ecL;
      long itemsKey = nodePool ^ 0x97bbd8f0cfdL;
      long notificationKey = nodePool ^ 0x4ebcb3bd5e65L;
      // Factory resolution order: the root field when the item's marker is non-null, then the
      // handler mapped to the state, then the first handler in map order, and finally the root
      // field again.
      Object[] factoryArgs = ReflectionHelper.args(ReflectionHelper.getField(-1216925106557975755L, nodePool).get(null), ReflectionHelper.getField(-1193300389828522316L, nodePool).get(null),
          (char) (int) (factoryKey >>> 48), ReflectionHelper.getField(-1216707616002232929L, nodePool).get(null), (int) (factoryKey << 16 >>> 32),
          (BiFunction<SettingsItem, PluginState, SettingValue>) (item, state) -> {
        try {
          long seed = 38618667729961L;
          long markerKey = seed ^ 0x63e0b0db09d4L;
          Object[] markerArgs = ReflectionHelper.args(markerKey);
          Method markerMethod = ReflectionHelper.getMethod(-4134922252790382691L, seed);
          Object marker;
          try {
            marker = markerMethod.invoke(item, markerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (marker != null) {
            // A non-null marker short-circuits the state lookup and returns the field read here
            // cast to ActionHandler.
            return (ActionHandler) ReflectionHelper.getField(-4110763675904694404L, seed).get(this);
          }
          Object mapping = ReflectionHelper.getField(-4111546327393832787L, seed).get(this);
          Object[] lookupArgs = ReflectionHelper.args(state);
          Method lookupMethod = ReflectionHelper.getMethod(-4179667822612388474L, seed);
          Object found;
          try {
            // Looks up the state in the map held by an instance field. A missing key or a null
            // value moves on to the fallback.
            found = lookupMethod.invoke(mapping, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          SettingValue handler = (SettingValue) found;
          if (handler != null) {
            return handler;
          }
          // Falls back to the first registered handler.
          Object fallbackMap = ReflectionHelper.getField(-4111546327393832787L, seed).get(this);
          Object[] valuesArgs = ReflectionHelper.noArgs();
          Method valuesMethod = ReflectionHelper.getMethod(-4194936178710410448L, seed);
          Object values;
          try {
            values = valuesMethod.invoke(fallbackMap, valuesArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] streamArgs = ReflectionHelper.noArgs();
          Method streamMethod = ReflectionHelper.getMethod(-4150833515040220434L, seed);
          Object stream;
          try {
            stream = streamMethod.invoke(values, streamArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] findFirstArgs = ReflectionHelper.noArgs();
          Method findFirstMethod = ReflectionHelper.getMethod(-4110664016645044100L, seed);
          Object firstOptional;
          try {
            firstOptional = findFirstMethod.invoke(stream, findFirstArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The orElse step gets a null argument, so an empty map yields null here instead of
          // throwing.
          Object[] orElseArgs = ReflectionHelper.args(null);
          Method orElseMethod = ReflectionHelper.getMethod(-4110869511282632079L, seed);
          Object firstValue;
          try {
            firstValue = orElseMethod.invoke(firstOptional, orElseArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          SettingValue first = (SettingValue) firstValue;
          if (first != null) {
            return first;
          }
          // Reached only when the map is empty or its first value is null, so the factory still
          // returns a handler object.
          return (ActionHandler) ReflectionHelper.getField(-4110763675904694404L, seed).get(this);
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, (char) (int) (factoryKey << 48 >>> 48));
      Method factoryMethod = ReflectionHelper.getMethod(-1216846243944709497L, nodePool);
      try {
        factoryMethod.invoke(this, factoryArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ActionSupport support = (ActionSupport) ReflectionHelper.getField(-1216663229582462424L, nodePool).get(null);
      Object handlerMap = ReflectionHelper.getField(-1216592793781216960L, nodePool).get(this);
      Object[] keySetArgs = ReflectionHelper.noArgs();
      Method keySetMethod = ReflectionHelper.getMethod(-1432748609024304408L, nodePool);
      Set keys;
      try {
        keys = (Set) keySetMethod.invoke(handlerMap, keySetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Passes a fresh ArrayList copy of the map's key set, so the callee never holds a live view
      // of the map. Later map changes do not reach it through this list.
      Object[] stateArgs = ReflectionHelper.args((char) (int) (stateKey >>> 48), support, (int) (stateKey << 16 >>> 32), (char) (int) (stateKey << 48 >>> 48), new ArrayList(keys));
      Method stateMethod = ReflectionHelper.getMethod(-1156915980819616698L, nodePool);
      try {
        stateMethod.invoke(this, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Same method as the previous call, now with two static fields in place of the support
      // object and key list.
      Object[] defaultStateArgs = ReflectionHelper.args((char) (int) (stateKey >>> 48), ReflectionHelper.getField(-1216707616002232929L, nodePool).get(null), (int) (stateKey << 16 >>> 32), (char) (int) (stateKey << 48 >>> 48),
          ReflectionHelper.getField(-1417991451256235091L, nodePool).get(null));
      Method defaultStateMethod = ReflectionHelper.getMethod(-1156915980819616698L, nodePool);
      try {
        defaultStateMethod.invoke(this, defaultStateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] ownerArgs = ReflectionHelper.args(ownerKey);
      Method ownerMethod = ReflectionHelper.getMethod(-1175810558042845953L, nodePool);
      ActionEvent2 owner;
      try {
        owner = (ActionEvent2) ownerMethod.invoke(nodeStorage, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Reference comparison: the banner and notification wiring run only when storage reports
      // this exact parent object, not just an equal one.
      if (h == owner) {
        Object[] nameArgs = ReflectionHelper.args(nameKey);
        Method nameMethod = ReflectionHelper.getMethod(-1175585123871922319L, nodePool);
        String name;
        try {
          name = (String) nameMethod.invoke(nodeStorage, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A null name skips only the banner. The notification wiring below still runs.
        if (name != null) {
          // The banner gets an empty BannerAction array, so it carries no actions.
          Object[] bannerArgs = ReflectionHelper.args((char) (int) (bannerKey >>> 48), (int) (bannerKey << 16 >>> 32), ReflectionHelper.getField(-1221820790450796545L, nodePool).get(null), name, (char) (int) (bannerKey << 48 >>> 48),
              new BannerAction[0]);
          Method bannerMethod = ReflectionHelper.getMethod(-1191000021186689816L, nodePool);
          try {
            bannerMethod.invoke(this, bannerArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] itemsArgs = ReflectionHelper.args((char) (int) (itemsKey >>> 48), (int) (itemsKey << 16 >>> 32), (char) (int) (itemsKey << 48 >>> 48));
        Method itemsMethod = ReflectionHelper.getMethod(-1216484417667605887L, nodePool);
        Object collected;
        try {
          // The argument shape matches collectItems, so the iteration covers the root first and
          // then each grouped handler.
          collected = itemsMethod.invoke(this, itemsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] iteratorArgs = ReflectionHelper.noArgs();
        Method iteratorMethod = ReflectionHelper.getMethod(-1390644916813385242L, nodePool);
        Iterator iterator;
        try {
          iterator = (Iterator) iteratorMethod.invoke(collected, iteratorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        while (true) {
          Object[] hasNextArgs = ReflectionHelper.noArgs();
          Method hasNextMethod = ReflectionHelper.getMethod(-1391925435018623928L, nodePool);
          boolean hasNext;
          try {
            hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (!hasNext) {
            break;
          }
          Object[] nextArgs = ReflectionHelper.noArgs();
          Method nextMethod = ReflectionHelper.getMethod(-1391850769927798850L, nodePool);
          Object next;
          try {
            next = nextMethod.invoke(iterator, nextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          SettingValue value = (SettingValue) next;
          // Forward direction: a notification reaching this object is passed on to the current
          // entry. The entry is captured once per pass of the loop.
          Object[] notificationArgs = ReflectionHelper.args((char) (int) (notificationKey >>> 48), (int) (notificationKey << 16 >>> 32), ReflectionHelper.getField(-1221820790450796545L, nodePool).get(null),
              (Consumer<Notification2>) notification -> {
            try {
              long seed = 134390548344382L;
              long forwardKey = seed ^ 0x471241b2f8bdL;
              Object[] forwardArgs = ReflectionHelper.args((char) (int) (forwardKey >>> 48), ReflectionHelper.getField(3238493274844791813L, seed).get(null), (int) (forwardKey << 16 >>> 32), (char) (int) (forwardKey << 48 >>> 48), notification);
              Method forwardMethod = ReflectionHelper.getMethod(3212151167940103893L, seed);
              try {
                forwardMethod.invoke(value, forwardArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }, (char) (int) (notificationKey << 48 >>> 48));
          Method notificationMethod = ReflectionHelper.getMethod(-1204576221508171626L, nodePool);
          try {
            notificationMethod.invoke(this, notificationArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Backward direction, registered on the entry: its notifications are passed to a method
          // on this object, so each entry and the handler hear each other.
          Object[] backwardArgs = ReflectionHelper.args((char) (int) (notificationKey >>> 48), (int) (notificationKey << 16 >>> 32), ReflectionHelper.getField(-1221820790450796545L, nodePool).get(null),
              (Consumer<Notification2>) notification -> {
            try {
              long seed = 94606353012568L;
              long receiveKey = seed ^ 0x6b233f4741dbL;
              Object[] receiveArgs = ReflectionHelper.args((char) (int) (receiveKey >>> 48), ReflectionHelper.getField(-7667558372636869277L, seed).get(null), (int) (receiveKey << 16 >>> 32), (char) (int) (receiveKey << 48 >>> 48), notification);
              Method receiveMethod = ReflectionHelper.getMethod(-7679293542290663718L, seed);
              try {
                receiveMethod.invoke(this, receiveArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw sneakyThrow(t);
            }
          }, (char) (int) (notificationKey << 48 >>> 48));
          Method backwardMethod = ReflectionHelper.getMethod(-1195684746094746749L, nodePool);
          try {
            backwardMethod.invoke(value, backwardArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @NotNull
  private List collectItems(char myIcons, int lpar, char __) {
    try {
      long key = (long) myIcons << 48 | (long) lpar << 32 >>> 16 | (long) __ << 48 >>> 48;
      Object mapping = ReflectionHelper.getField(-2026406288693275203L, key).get(this);
      Object[] sizeArgs = ReflectionHelper.noArgs();
      Method sizeMethod = ReflectionHelper.getMethod(-2056448762077616928L, key);
      int size;
      try {
        size = (Integer) sizeMethod.invoke(mapping, sizeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Capacity is the map size plus one for the leading element. A map of 3 handlers gives a
      // list of capacity 4 with 4 entries.
      ArrayList list = new ArrayList<>(size + 1);
      Object[] addArgs = ReflectionHelper.args(ReflectionHelper.getField(-2025570459064597908L, key).get(this));
      Method addMethod = ReflectionHelper.getMethod(-2065496220871481679L, key);
      try {
        addMethod.invoke(list, addArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The map field is read again rather than reusing the earlier read, so the values come from
      // the field's current contents.
      Object valuesSource = ReflectionHelper.getField(-2026406288693275203L, key).get(this);
      Object[] valuesArgs = ReflectionHelper.noArgs();
      Method valuesMethod = ReflectionHelper.getMethod(-2244886547394908640L, key);
      Object values;
      try {
        values = valuesMethod.invoke(valuesSource, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] addAllArgs = ReflectionHelper.args(values);
      Method addAllMethod = ReflectionHelper.getMethod(-2026056273299896123L, key);
      try {
        addAllMethod.invoke(list, addAllArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return list;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void refresh(long nodePool) {
    try {
      long ownerKey = nodePool ^ 0x6760312e5a28L;
      long stateKey = nodePool ^ 0xe1af102e4edL;
      Object[] ownerArgs = ReflectionHelper.args(ReflectionHelper.getField(3517581349001596354L, nodePool).get(null), ownerKey);
      Method ownerMethod = ReflectionHelper.getMethod(3530072456181286386L, nodePool);
      Object owner;
      try {
        owner = ownerMethod.invoke(this, ownerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ActionEvent2 h = (ActionEvent2) owner;
      // The early return skips both the state computation and the update, so nothing changes while
      // there is no owner.
      if (h == null) {
        return;
      }
      char stateHigh = (char) (int) (stateKey >>> 48);
      Object marker = ReflectionHelper.getField(3520278452005261598L, nodePool).get(null);
      Object[] stateArgs = ReflectionHelper.args(h);
      Method stateMethod = ReflectionHelper.getMethod(3509865706536953574L, nodePool);
      Object state;
      try {
        state = stateMethod.invoke(this, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = ReflectionHelper.args(stateHigh, marker, (int) (stateKey << 16 >>> 32), (char) (int) (stateKey << 48 >>> 48), state);
      Method updateMethod = ReflectionHelper.getMethod(3484605289575347180L, nodePool);
      try {
        updateMethod.invoke(this, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Applies the owner action to one target only if every condition holds, in order: the flag is
   * still clear, the target is a LicenseOwner, its source is the expected static value,
   * matchesKind passes, its item is enabled, and the item's children are null or empty. The flag
   * is set only after the action succeeds.
   */
  private void processNode(SettingValue target, char dataSource, int structureToScan, char traversalPath) {
    try {
      long key = (long) dataSource << 48 | (long) structureToScan << 32 >>> 16 | (long) traversalPath << 48 >>> 48;
      long valueKey = key ^ 0xac65f4f336dL;
      long kindKey = key ^ 0x55e0433fb24fL;
      long disabledKey = key ^ 0x275aea8b4353L;
      long childrenKey = key ^ 0x1e6bc91796d6L;
      long applyKey = key ^ 0x12aa52dfe5f7L;
      // Once this flag is true, every later call returns at once. This makes the action happen
      // once for the whole handler, not once per entry.
      boolean listenerRegistered = ReflectionHelper.getField(6484135572166873575L, key).getBoolean(this);

      if (listenerRegistered) {
        return;
      }

      if (!(target instanceof LicenseOwner)) {
        return;
      }

      LicenseOwner owner = (LicenseOwner) target;
      Object[] sourceArgs = ReflectionHelper.args(ReflectionHelper.getField(6454043522285012918L, key).get(null), valueKey);
      Method sourceMethod = ReflectionHelper.getMethod(6449953122126600852L, key);
      Object source;
      try {
        source = sourceMethod.invoke(target, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Identity comparison with a static ValueSource field; any other source, including null,
      // stops here.
      if (source != (ValueSource) ReflectionHelper.getField(6457480757913244484L, key).get(null)) {
        return;
      }
      Object[] kindArgs = ReflectionHelper.args(owner, kindKey);
      Method kindMethod = ReflectionHelper.getMethod(6480749964181743248L, key);
      boolean kindMatches;
      try {
        // Static call with (owner, long) arguments, matching matchesKind.
        kindMatches = (Boolean) kindMethod.invoke(null, kindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!kindMatches) {
        return;
      }
      // Same accessor as the source lookup, with a different static field as its selector, and the
      // result cast to SettingsItem.
      Object[] itemArgs = ReflectionHelper.args(ReflectionHelper.getField(6454005791375670802L, key).get(null), valueKey);
      Method itemMethod = ReflectionHelper.getMethod(6449953122126600852L, key);
      Object itemValue;
      try {
        itemValue = itemMethod.invoke(target, itemArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SettingsItem item = (SettingsItem) itemValue;

      Object[] disabledArgs = ReflectionHelper.args(disabledKey);
      Method disabledMethod = ReflectionHelper.getMethod(6457531721007165456L, key);
      boolean disabled;
      try {
        // The disabled check is unboxed directly, so a null item from the accessor fails with an
        // exception here instead of returning.
        disabled = (Boolean) disabledMethod.invoke(item, disabledArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (disabled) {
        return;
      }
      Object[] childrenArgs = ReflectionHelper.args(childrenKey);
      Method childrenMethod = ReflectionHelper.getMethod(6458077843562602655L, key);
      Object childs;
      try {
        childs = childrenMethod.invoke(item, childrenArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Only applies when the item has no children or an empty child list.
      if (childs != null) {
        // The children are fetched a second time before the emptiness test. The list tested is
        // that second result, not the first.
        Object[] childListArgs = ReflectionHelper.args(childrenKey);
        Method childListMethod = ReflectionHelper.getMethod(6458077843562602655L, key);
        try {
          childs = childListMethod.invoke(item, childListArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        List childList = (List) childs;
        Object[] emptyArgs = ReflectionHelper.noArgs();
        Method emptyMethod = ReflectionHelper.getMethod(6525453678095305155L, key);
        Object empty;
        try {
          empty = emptyMethod.invoke(childList, emptyArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A non-empty child list stops the method without touching the flag, so a later call can
        // still succeed.
        if (!(Boolean) empty) {
          return;
        }
      }

      Object[] applyArgs = ReflectionHelper.args(applyKey);
      Method applyMethod = ReflectionHelper.getMethod(6476801718328172687L, key);
      try {
        applyMethod.invoke(owner, applyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Set only after the action returns normally. If the action throws, the flag stays false and
      // the next call retries.
      ReflectionHelper.getField(6484135572166873575L, key).setBoolean(this, true);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * True only when the panel yields a non-null, enabled item whose kind is the same object as a
   * static ItemKind field.
   */
  private static boolean matchesKind(@NotNull PanelModel panel, long typeCache) {
    try {
      long itemKey = typeCache ^ 0x5f261c708122L;
      long disabledKey = typeCache ^ 0x72baa9b4f11cL;
      long kindKey = typeCache ^ 0x4b8b8a282499L;
      Object[] itemArgs = ReflectionHelper.args(ReflectionHelper.getField(-1466260364437984338L, typeCache).get(null), itemKey);
      Method itemMethod = ReflectionHelper.getMethod(-1455362172149782309L, typeCache);
      Object itemValue;
      try {
        itemValue = itemMethod.invoke(panel, itemArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      SettingsItem item = (SettingsItem) itemValue;
      // A panel without an item does not match, and the item is never queried further.
      if (item == null) {
        return false;
      }
      Object[] disabledArgs = ReflectionHelper.args(disabledKey);
      Method disabledMethod = ReflectionHelper.getMethod(-1453933689350307233L, typeCache);
      boolean disabled;
      try {
        disabled = (Boolean) disabledMethod.invoke(item, disabledArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (disabled) {
        return false;
      }
      Object[] kindArgs = ReflectionHelper.args(kindKey);
      Method kindMethod = ReflectionHelper.getMethod(-1454409288005905712L, typeCache);
      Object kind;
      try {
        kind = kindMethod.invoke(item, kindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      // Kinds are compared by reference, so only that exact constant matches.
      return kind == (ItemKind) ReflectionHelper.getField(-1449170424450541489L, typeCache).get(null);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Builds an insertion-ordered map with at most three entries, one each for the first list
   * entries assignable to BannerListener, LicenseOwner and OptionsModel. Each is stored under its
   * own static key field, and a missing type simply adds nothing.
   */
  private static Map groupByType(@NotNull long input, @NotNull List input2) {
    try {
      long findKey = input ^ 0x6dccd4b73ce8L;
      // LinkedHashMap keeps the order of insertion, listener, license and then options, which
      // callers use when they take the first value.
      LinkedHashMap mappings = new LinkedHashMap<>();
      Object[] listenerArgs = ReflectionHelper.args(input2, (char) (int) (findKey >>> 48), (int) (findKey << 16 >>> 32), (char) (int) (findKey << 48 >>> 48), BannerListener.class);
      Method listenerFindMethod = ReflectionHelper.getMethod(1427316080239513948L, input);
      Object listener;
      try {
        // Static call matching extractListener. It returns an Optional for the first entry
        // assignable to BannerListener.
        listener = listenerFindMethod.invoke(null, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] listenerPutArgs = ReflectionHelper.args((Consumer<SettingValue>) value -> {
        try {
          long seed = 53511174304578L;
          Object[] putArgs = ReflectionHelper.args(ReflectionHelper.getField(3664330343986079547L, seed).get(null), value);
          Method putMethod = ReflectionHelper.getMethod(3619554895703800830L, seed);
          try {
            putMethod.invoke(mappings, putArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method listenerIfPresentMethod = ReflectionHelper.getMethod(1405875252554626050L, input);
      try {
        // Called on the Optional with a consumer. The put runs only when an entry was found, so an
        // empty result leaves the map untouched.
        listenerIfPresentMethod.invoke(listener, listenerPutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] licenseArgs = ReflectionHelper.args(input2, (char) (int) (findKey >>> 48), (int) (findKey << 16 >>> 32), (char) (int) (findKey << 48 >>> 48), LicenseOwner.class);
      Method licenseFindMethod = ReflectionHelper.getMethod(1427316080239513948L, input);
      Object license;
      try {
        license = licenseFindMethod.invoke(null, licenseArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] licensePutArgs = ReflectionHelper.args((Consumer<SettingValue>) value -> {
        try {
          long seed = 89633825603508L;
          Object[] putArgs = ReflectionHelper.args(ReflectionHelper.getField(-4746182707732051491L, seed).get(null), value);
          Method putMethod = ReflectionHelper.getMethod(-4697994182660196600L, seed);
          try {
            putMethod.invoke(mappings, putArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method licenseIfPresentMethod = ReflectionHelper.getMethod(1405875252554626050L, input);
      try {
        licenseIfPresentMethod.invoke(license, licensePutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] optionsArgs = ReflectionHelper.args(input2, (char) (int) (findKey >>> 48), (int) (findKey << 16 >>> 32), (char) (int) (findKey << 48 >>> 48), OptionsModel.class);
      Method optionsFindMethod = ReflectionHelper.getMethod(1427316080239513948L, input);
      Object options;
      try {
        options = optionsFindMethod.invoke(null, optionsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] optionsPutArgs = ReflectionHelper.args((Consumer<SettingValue>) value -> {
        try {
          long seed = 56552217109260L;
          Object[] putArgs = ReflectionHelper.args(ReflectionHelper.getField(-2110748306881093198L, seed).get(null), value);
          Method putMethod = ReflectionHelper.getMethod(-2128727336718849104L, seed);
          try {
            putMethod.invoke(mappings, putArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      });
      Method optionsIfPresentMethod = ReflectionHelper.getMethod(1405875252554626050L, input);
      try {
        optionsIfPresentMethod.invoke(options, optionsPutArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The caller gets the live map. Lambdas that have already run hold no further reference to
      // it.
      return mappings;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns an Optional for the first list entry whose runtime class is expectedType or a subtype
   * of it. The three key parts are joined with the combineKey layout.
   */
  private static Optional extractListener(List items, char choice, int num, char lpar, Class expectedType) {
    try {
      long key = (long) choice << 48 | (long) num << 32 >>> 16 | (long) lpar << 48 >>> 48;
      // ContainerUtil.find returns the first match or null. When several entries match, list order
      // decides which one is returned.
      Object[] foundArgs = ReflectionHelper.args(ContainerUtil.find(items, x -> expectedType.isAssignableFrom(x.getClass())));
      Method wrapMethod = ReflectionHelper.getMethod(3416676501775247995L, key);
      try {
        // A static wrapper turns that possibly null result into the returned Optional.
        return (Optional) wrapMethod.invoke(null, foundArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Decodes and caches an entry of the encrypted string table.
  private static String decryptString(int selector, int mask, int seed) {
    // The slot is the low 16 bits of selector ^ seed ^ 0x7ef0. It must land in 0..21 for the
    // 22-entry tables.
    int index = (selector ^ seed ^ 0x7ef0) & 0xffff;
    // Each slot is worked out at most once and then served from the cache. Concurrent first calls
    // may both compute it and store equal interned strings.
    if (stringCache[index] == null) {
      char[] chars = stringTable[index].toCharArray();
      int offset;
      // The low byte of the entry's first char selects a per-entry offset from a 256-case table,
      // and any value not listed takes the default.
      switch (chars[0] & 0xff) {
        case 0: offset = 30; break;
        case 1: offset = 158; break;
        case 2: offset = 36; break;
        case 3: offset = 134; break;
        case 4: offset = 167; break;
        case 5: offset = 103; break;
        case 6: offset = 130; break;
        case 7: offset = 67; break;
        case 8: offset = 191; break;
        case 9: offset = 54; break;
        case 10: offset = 132; break;
        case 11: offset = 26; break;
        case 12: offset = 24; break;
        case 13: offset = 173; break;
        case 14: offset = 219; break;
        case 15: offset = 176; break;
        case 16: offset = 20; break;
        case 17: offset = 157; break;
        case 18: offset = 106; break;
        case 19: offset = 211; break;
        case 20: offset = 149; break;
        case 21: offset = 201; break;
        case 22: offset = 253; break;
        case 23: offset = 182; break;
        case 24: offset = 11; break;
        case 25: offset = 68; break;
        case 26: offset = 221; break;
        case 27: offset = 147; break;
        case 28: offset = 70; break;
        case 29: offset = 246; break;
        case 30: offset = 121; break;
        case 31: offset = 76; break;
        case 32: offset = 226; break;
        case 33: offset = 187; break;
        case 34: offset = 225; break;
        case 35: offset = 195; break;
        case 36: offset = 88; break;
        case 37: offset = 124; break;
        case 38: offset = 251; break;
        case 39: offset = 206; break;
        case 40: offset = 123; break;
        case 41: offset = 247; break;
        case 42: offset = 190; break;
        case 43: offset = 6; break;
        case 44: offset = 250; break;
        case 45: offset = 14; break;
        case 46: offset = 63; break;
        case 47: offset = 137; break;
        case 48: offset = 151; break;
        case 49: offset = 102; break;
        case 50: offset = 184; break;
        case 51: offset = 40; break;
        case 52: offset = 29; break;
        case 53: offset = 205; break;
        case 54: offset = 93; break;
        case 55: offset = 192; break;
        case 56: offset = 1; break;
        case 57: offset = 12; break;
        case 58: offset = 45; break;
        case 59: offset = 31; break;
        case 60: offset = 162; break;
        case 61: offset = 99; break;
        case 62: offset = 216; break;
        case 63: offset = 156; break;
        case 64: offset = 49; break;
        case 65: offset = 172; break;
        case 66: offset = 73; break;
        case 67: offset = 136; break;
        case 68: offset = 242; break;
        case 69: offset = 50; break;
        case 70: offset = 77; break;
        case 71: offset = 244; break;
        case 72: offset = 168; break;
        case 73: offset = 223; break;
        case 74: offset = 129; break;
        case 75: offset = 233; break;
        case 76: offset = 4; break;
        case 77: offset = 119; break;
        case 78: offset = 218; break;
        case 79: offset = 229; break;
        case 80: offset = 197; break;
        case 81: offset = 110; break;
        case 82: offset = 101; break;
        case 83: offset = 65; break;
        case 84: offset = 66; break;
        case 85: offset = 95; break;
        case 86: offset = 185; break;
        case 87: offset = 112; break;
        case 88: offset = 78; break;
        case 89: offset = 75; break;
        case 90: offset = 86; break;
        case 91: offset = 239; break;
        case 92: offset = 141; break;
        case 93: offset = 46; break;
        case 94: offset = 178; break;
        case 95: offset = 237; break;
        case 96: offset = 138; break;
        case 97: offset = 171; break;
        case 98: offset = 22; break;
        case 99: offset = 71; break;
        case 100: offset = 37; break;
        case 101: offset = 208; break;
        case 102: offset = 98; break;
        case 103: offset = 217; break;
        case 104: offset = 139; break;
        case 105: offset = 10; break;
        case 106: offset = 165; break;
        case 107: offset = 142; break;
        case 108: offset = 131; break;
        case 109: offset = 174; break;
        case 110: offset = 196; break;
        case 111: offset = 183; break;
        case 112: offset = 59; break;
        case 113: offset = 202; break;
        case 114: offset = 83; break;
        case 115: offset = 61; break;
        case 116: offset = 240; break;
        case 117: offset = 214; break;
        case 118: offset = 249; break;
        case 119: offset = 193; break;
        case 120: offset = 243; break;
        case 121: offset = 128; break;
        case 122: offset = 140; break;
        case 123: offset = 188; break;
        case 124: offset = 213; break;
        case 125: offset = 8; break;
        case 126: offset = 43; break;
        case 127: offset = 180; break;
        case 128: offset = 32; break;
        case 129: offset = 254; break;
        case 130: offset = 89; break;
        case 131: offset = 198; break;
        case 132: offset = 164; break;
        case 133: offset = 186; break;
        case 134: offset = 90; break;
        case 135: offset = 143; break;
        case 136: offset = 34; break;
        case 137: offset = 236; break;
        case 138: offset = 38; break;
        case 139: offset = 19; break;
        case 140: offset = 120; break;
        case 141: offset = 85; break;
        case 142: offset = 84; break;
        case 143: offset = 0; break;
        case 144: offset = 17; break;
        case 145: offset = 255; break;
        case 146: offset = 155; break;
        case 147: offset = 62; break;
        case 148: offset = 200; break;
        case 149: offset = 3; break;
        case 150: offset = 9; break;
        case 151: offset = 27; break;
        case 152: offset = 60; break;
        case 153: offset = 230; break;
        case 154: offset = 96; break;
        case 155: offset = 25; break;
        case 156: offset = 18; break;
        case 157: offset = 23; break;
        case 158: offset = 175; break;
        case 159: offset = 145; break;
        case 160: offset = 92; break;
        case 161: offset = 58; break;
        case 162: offset = 74; break;
        case 163: offset = 5; break;
        case 164: offset = 212; break;
        case 165: offset = 7; break;
        case 166: offset = 69; break;
        case 167: offset = 72; break;
        case 168: offset = 56; break;
        case 169: offset = 118; break;
        case 170: offset = 97; break;
        case 171: offset = 105; break;
        case 172: offset = 125; break;
        case 173: offset = 52; break;
        case 174: offset = 189; break;
        case 175: offset = 100; break;
        case 176: offset = 79; break;
        case 177: offset = 238; break;
        case 178: offset = 148; break;
        case 179: offset = 48; break;
        case 180: offset = 91; break;
        case 181: offset = 51; break;
        case 182: offset = 16; break;
        case 183: offset = 39; break;
        case 184: offset = 204; break;
        case 185: offset = 163; break;
        case 186: offset = 42; break;
        case 187: offset = 177; break;
        case 188: offset = 82; break;
        case 189: offset = 116; break;
        case 190: offset = 144; break;
        case 191: offset = 227; break;
        case 192: offset = 152; break;
        case 193: offset = 135; break;
        case 194: offset = 252; break;
        case 195: offset = 133; break;
        case 196: offset = 222; break;
        case 197: offset = 203; break;
        case 198: offset = 153; break;
        case 199: offset = 111; break;
        case 200: offset = 235; break;
        case 201: offset = 87; break;
        case 202: offset = 220; break;
        case 203: offset = 81; break;
        case 204: offset = 104; break;
        case 205: offset = 53; break;
        case 206: offset = 21; break;
        case 207: offset = 94; break;
        case 208: offset = 224; break;
        case 209: offset = 55; break;
        case 210: offset = 108; break;
        case 211: offset = 231; break;
        case 212: offset = 160; break;
        case 213: offset = 234; break;
        case 214: offset = 114; break;
        case 215: offset = 64; break;
        case 216: offset = 215; break;
        case 217: offset = 44; break;
        case 218: offset = 199; break;
        case 219: offset = 41; break;
        case 220: offset = 166; break;
        case 221: offset = 35; break;
        case 222: offset = 241; break;
        case 223: offset = 117; break;
        case 224: offset = 154; break;
        case 225: offset = 232; break;
        case 226: offset = 207; break;
        case 227: offset = 161; break;
        case 228: offset = 122; break;
        case 229: offset = 126; break;
        case 230: offset = 80; break;
        case 231: offset = 57; break;
        case 232: offset = 169; break;
        case 233: offset = 179; break;
        case 234: offset = 113; break;
        case 235: offset = 109; break;
        case 236: offset = 210; break;
        case 237: offset = 47; break;
        case 238: offset = 33; break;
        case 239: offset = 107; break;
        case 240: offset = 159; break;
        case 241: offset = 2; break;
        case 242: offset = 194; break;
        case 243: offset = 28; break;
        case 244: offset = 15; break;
        case 245: offset = 245; break;
        case 246: offset = 115; break;
        case 247: offset = 146; break;
        case 248: offset = 181; break;
        case 249: offset = 13; break;
        case 250: offset = 248; break;
        case 251: offset = 127; break;
        case 252: offset = 150; break;
        case 253: offset = 228; break;
        case 254: offset = 209; break;
        default: offset = 170; break;
      }
      // mask ^ seed gives the starting keys: its low byte for even positions and its second byte
      // for odd ones.
      int mixed = mask ^ seed;
      // Subtracting the offset wraps into 0..255. For example, a low byte of 16 with offset 30
      // gives -14, which becomes 242.
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate key streams, so each position depends only on earlier
      // chars of the same parity.
      for (int i = 0; i < chars.length; i++) {
        char original = chars[i];
        if (i % 2 == 0) {
          chars[i] = (char) (original ^ evenKey);
          // The key is rotated right by 3 within 8 bits and mixed with the char just produced. A
          // value of 0x01 rotates to 0x20 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (original ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interning lets equal texts from different slots share one String instance.
      stringCache[index] = new String(chars).intern();
    }
    return stringCache[index];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // This cast is unchecked and erased, so the original throwable is thrown with its real type
    // and stack trace, and the method never returns.
    throw (T) thrown;
  }
}
