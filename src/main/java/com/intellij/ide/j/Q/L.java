package com.intellij.ide.j.Q;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

/**
 * Each public method either takes a long key or rebuilds one from a (char, int, char) triple, and
 * every reflective lookup inside receives that key next to a fixed number, so results depend on
 * the key handed in. Each method body ends in a catch of Throwable that passes the throwable to
 * rethrow$, so checked and unchecked failures reach the caller unchanged and unwrapped.
 */
public class L extends C implements com.intellij.ide.j.j.z {
  /**
   * Set once from the constructor's name argument; final, so it is never reassigned afterwards.
   */
  @NlsSafe
  private final String Q;
  private final com.intellij.ide.j.H g;
  /**
   * Set from the settings argument; the NotNull annotation documents the contract, and the
   * constructor only assigns the value.
   */
  @NotNull
  private final com.intellij.ide.j.j.jL r;
  /**
   * Set from the details argument; j_6 also returns a y, but it obtains it through a reflective
   * read.
   */
  @NotNull
  private final com.intellij.ide.j.j.y o;
  /**
   * Set from the description argument and not read by name anywhere in this class.
   */
  private final com.intellij.ide.j.I L;
  /**
   * Not taken from a parameter: the constructor obtains it by calling a method on the outer object
   * and then a second method on that call's result.
   */
  private final com.intellij.ide.j.H I;
  /**
   * A plain HashMap created empty with the instance, so it has no locking of its own and accepts a
   * null key; this class never names it again, and any access goes through reflective lookups.
   */
  private final Map<com.intellij.ide.j.H, AF> C = new HashMap<>();
  /**
   * Assigned right after super and before any reflective work, so reads through xj.c on outer or
   * this during construction already see the outer reference.
   */
  final Ai this$0;

  /**
   * Stores the arguments, derives I, then walks an iterator obtained from a value read from outer.
   * For each AF it yields, it asks the entry for an id and passes id and entry to a two-argument
   * method on a value read from this. The do-while only ends through the return taken when hasNext
   * is false, unless the AN.Y() flag is true, in which case the loop stops after one entry. Every
   * Method is fetched again from xj.d on each pass.
   */
  L(long key, Ai outer, @NotNull String name, @NotNull com.intellij.ide.j.H givenId, @NotNull com.intellij.ide.j.j.jL settings,
    com.intellij.ide.j.j.@NlsContexts.DetailedDescription y details,
    @NlsContexts.DetailedDescription com.intellij.ide.j.I description, String title) {
    // Java requires the superclass constructor to run first, so C receives the outer object and
    // the title before any field here is set.
    super(outer, title);
    this$0 = outer;
    // Each key is split into a (char, int, char) triple for the reflective calls below.
    long outerKey = key ^ 0x61ed010f2fb7L;
    // Every XOR constant in this class fits in 48 bits, so the top 16 bits of the key pass through
    // unchanged, and outerHigh equals the top 16 bits of key itself.
    int outerHigh = (int) (outerKey >>> 48);
    // Shifting left 16 drops the top 16 bits, and the unsigned shift right by 32 leaves bits 16 to
    // 47 as an int, which is negative when bit 47 is set. Example: a mixed value of
    // 0x0001_0000_0002_0003 gives high 1, mid 2 and low 3.
    int outerMid = (int) (outerKey << 16 >>> 32);
    // Keeps the low 16 bits; the later cast to char preserves all of them, because char is an
    // unsigned 16-bit type.
    int outerLow = (int) (outerKey << 48 >>> 48);
    long idKey = key ^ 0x2cb345d1bd58L;
    int idHigh = (int) (idKey >>> 48);
    int idMid = (int) (idKey << 16 >>> 32);
    int idLow = (int) (idKey << 48 >>> 48);
    long entryKey = key ^ 0x65533d71e8ddL;
    int entryHigh = (int) (entryKey >>> 48);
    int entryMid = (int) (entryKey << 16 >>> 32);
    int entryLow = (int) (entryKey << 48 >>> 48);
    // Read once, so every pass of the loop below sees the same value.
    boolean guard = AN.Y();
    try {
      Q = name;
      this.g = givenId;
      this.r = settings;
      this.o = details;
      L = description;
      // The triple is passed back as separate char, int and char arguments; j(char, int, char)
      // shows how such a triple is put back together into one long.
      Object[] outerArgs = xj.a((char) outerHigh, outerMid, (char) outerLow);
      Method outerMethod = xj.d(-4843548492455859025L, key);
      Object service;
      try {
        // The reflective call is made on outer itself, and its result is used only as the receiver
        // of the next call, so its static type stays Object.
        service = outerMethod.invoke(outer, outerArgs);
      } catch (InvocationTargetException e) {
        // Rethrowing the target exception surfaces the failure thrown inside the invoked method
        // instead of the reflective wrapper; every invoke in this class follows the same pattern.
        throw e.getTargetException();
      }
      Object[] idArgs = xj.a((char) idHigh, idMid, (char) idLow);
      Method idMethod = xj.d(-4843186561859674510L, key);
      com.intellij.ide.j.H id;
      try {
        id = (com.intellij.ide.j.H) idMethod.invoke(service, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      I = id;
      // The value read from outer is used only as the receiver of the iterator call below.
      Object entries = xj.c(-4832651999142881621L, key).get(outer);
      Object[] iteratorArgs = xj.d();
      Method iteratorMethod = xj.d(-4891344978963930805L, key);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(entries, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      do {
        Object[] hasNextArgs = xj.d();
        Method hasNextMethod = xj.d(-4898791277132901147L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // An exhausted iterator ends the constructor normally; with no entries at all, the store
        // call never runs.
        if (!hasNext) {
          return;
        }
        Object[] nextArgs = xj.d();
        Method nextMethod = xj.d(-4899288154608161005L, key);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The element is cast without a check, so a non-AF element fails here with
        // ClassCastException, which leaves through rethrow$.
        AF entry = (AF) next;
        // The receiver of the store call is read from this on every pass rather than held in a
        // local.
        Object map = xj.c(-4657174696432841307L, key).get(this);
        Object[] entryIdArgs = xj.a((char) entryHigh, entryMid, (char) entryLow);
        Method entryIdMethod = xj.d(-4833033433063670794L, key);
        Object entryId;
        try {
          entryId = entryIdMethod.invoke(entry, entryIdArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The id comes first and the entry second, so each entry is stored under the id it reports
        // for itself.
        Object[] storeArgs = xj.a(entryId, entry);
        Method storeMethod = xj.d(-4895376619580361259L, key);
        try {
          storeMethod.invoke(map, storeArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } while (!guard);
    } catch (Throwable thrown) {
      // rethrow$ throws the throwable itself and never returns, so the throw here exists only to
      // satisfy Java's rules that the method must exit by a throw; nothing is ever actually
      // returned from rethrow$.
      throw rethrow$(thrown);
    }
  }

  @Override
  public com.intellij.ide.j.H A(long key) {
    try {
      // Derived before the read, so the fallback call gets a key distinct from the one used for
      // the lookups.
      long fallbackKey = key ^ 0x697fbb00f725L;
      boolean guard = AN.X();
      com.intellij.ide.j.H cached = (com.intellij.ide.j.H) xj.c(3534148274712193960L, key).get(this);
      boolean guardCopy = guard;
      com.intellij.ide.j.H result;
      try {
        result = cached;
        if (!guardCopy) {
          return result;
        }
        if (result != null) {
          return cached;
        }
      } catch (IllegalArgumentException e) {
        // a returns its argument unchanged, so this rethrows the very IllegalArgumentException
        // that was caught.
        throw a(e);
      }
      Object[] fallbackArgs = xj.a(fallbackKey);
      Method fallbackMethod = xj.d(3533647947759782442L, key);
      try {
        result = (com.intellij.ide.j.H) fallbackMethod.invoke(this, fallbackArgs);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  @NotNull
  public com.intellij.ide.j.j.jL j(char keyHigh, int keyMid, char keyLow) {
    try {
      // Example: keyHigh 0x0001, keyMid 2 and keyLow 0x0003 give 0x0001_0000_0002_0003. keyMid is
      // sign-extended when widened, but shifting left 32 and then unsigned right 16 clears those
      // sign bits, so keyMid -1 fills only bits 16 to 47 with 0xFFFFFFFF.
      long key = (long) keyHigh << 48 | (long) keyMid << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      try {
        com.intellij.ide.j.j.jL settings = (com.intellij.ide.j.j.jL) xj.c(4390352480858568586L, key).get(this);
        return settings;
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  @NotNull
  public com.intellij.ide.j.j.y j_6(long key) {
    try {
      try {
        com.intellij.ide.j.j.y details = (com.intellij.ide.j.j.y) xj.c(-818396732407301107L, key).get(this);
        return details;
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public com.intellij.ide.j.H j_7(long key) {
    try {
      return (com.intellij.ide.j.H) xj.c(-4166559245635679962L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public Collection j_8(long key) {
    try {
      Object map = xj.c(-3398700773432253906L, key).get(this);
      Object[] valuesArgs = xj.d();
      Method valuesMethod = xj.d(-3225772307059776050L, key);
      Object values;
      try {
        values = valuesMethod.invoke(map, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] wrapArgs = xj.a(values);
      Method wrapMethod = xj.d(-3214393629023060990L, key);
      try {
        return (Collection) wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public com.intellij.ide.j.C j_9(com.intellij.ide.j.H h, long key) {
    try {
      // Seven derived keys are computed up front whether or not the path that needs them is taken.
      long rootKey = key ^ 0x62acde8d8c79L;
      long ownKey = key ^ 0x470408bdab0L;
      int ownHigh = (int) (ownKey >>> 48);
      int ownMid = (int) (ownKey << 16 >>> 32);
      int ownLow = (int) (ownKey << 48 >>> 48);
      long partKey = key ^ 0x7ef238c9bbbdL;
      int partHigh = (int) (partKey >>> 48);
      int partMid = (int) (partKey << 16 >>> 32);
      int partLow = (int) (partKey << 48 >>> 48);
      long stateKey = key ^ 0x7afcb6479f5eL;
      long flagKey = key ^ 0x61c7f29ab22bL;
      int flagHigh = (int) (flagKey >>> 48);
      int flagMid = (int) (flagKey << 16 >>> 32);
      int flagLow = (int) (flagKey << 48 >>> 48);
      long resultKey = key ^ 0x78afd2981670L;
      boolean guard = AN.X();
      Object found;
      resolved: {
        lookup: {
          IllegalArgumentException failure;
          try {
            found = h;
            if (!guard) {
              break resolved;
            }
            Object[] rootArgs = xj.a(rootKey);
            Method rootMethod = xj.d(5356470754471833974L, key);
            com.intellij.ide.j.H root;
            try {
              // The root H is recomputed on every call by a reflective call on this with a derived
              // key, so a change in what that call returns takes effect at once.
              root = (com.intellij.ide.j.H) rootMethod.invoke(this, rootArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // equals is called on h, so a null h fails here with NullPointerException instead of
            // being looked up.
            if (!found.equals(root)) {
              break lookup;
            }
          } catch (IllegalArgumentException caught) {
            try {
              throw a(caught);
            } catch (IllegalArgumentException rethrown) {
              failure = rethrown;
              throw a(failure);
            }
          }
          try {
            // Root case: the returned C comes straight from a method on a value read from this,
            // and the entries are not consulted.
            Object owner = xj.c(5357578685570015678L, key).get(this);
            Object[] ownArgs = xj.a((char) ownHigh, ownMid, (char) ownLow);
            Method ownMethod = xj.d(5318513475080608168L, key);
            try {
              return (com.intellij.ide.j.C) ownMethod.invoke(owner, ownArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (IllegalArgumentException caught) {
            failure = caught;
          }
          throw a(failure);
        }
        // Non-root case: a single lookup with h as its only argument on a value read from this.
        Object entries = xj.c(5357315244256016546L, key).get(this);
        Object[] lookupArgs = xj.a(h);
        Method lookupMethod = xj.d(5312486752246589889L, key);
        try {
          found = lookupMethod.invoke(entries, lookupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      AF entry = (AF) found;
      try {
        // A missing entry gives null rather than an exception, so callers must handle a null C.
        if (entry != null) {
          Object[] partArgs = xj.a((char) partHigh, partMid, (char) partLow);
          Method partMethod = xj.d(5318650634963067673L, key);
          com.intellij.ide.j.F part;
          try {
            // The part is taken from the entry first, then a state object from the entry, and the
            // flag is asked of that state object rather than of the entry.
            part = (com.intellij.ide.j.F) partMethod.invoke(entry, partArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] stateArgs = xj.a(stateKey);
          Method stateMethod = xj.d(5314329405299740899L, key);
          Object state;
          try {
            state = stateMethod.invoke(entry, stateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] flagArgs = xj.a((char) flagHigh, flagMid, (char) flagLow);
          Method flagMethod = xj.d(5322797349712287438L, key);
          boolean flag;
          try {
            flag = (Boolean) flagMethod.invoke(state, flagArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // In this branch the new C is built with true as its fourth argument and resultKey as
          // its key; only part and flag vary from entry to entry.
          return new com.intellij.ide.j.C(h, part, resultKey, true, flag);
        }
        return null;
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public boolean j_10(com.intellij.ide.j.H h, long key) {
    try {
      long checkKey = key ^ 0x753cee59dd80L;
      boolean guard = AN.X();
      // The entry is fetched by the same kind of one-argument lookup that j_9 uses for non-root
      // ids; the root id is not special-cased here.
      Object entries = xj.c(-528325847487247792L, key).get(this);
      Object[] lookupArgs = xj.a(h);
      Method lookupMethod = xj.d(-338969360446530765L, key);
      Object found;
      try {
        found = lookupMethod.invoke(entries, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      AF entry = (AF) found;
      boolean guardCopy = guard;
      InvocationTargetException invocationFailure;
      IllegalArgumentException failure;
      invocationFailed: {
        Object value;
        boolean result;
        convert: {
          try {
            value = entry;
            if (key < 0L) {
              break convert;
            }
            if (guardCopy) {
              // No entry means no check call at all, so the result is false without touching the
              // derived key.
              if (value == null) {
                result = false;
                return result;
              }
              value = entry;
            }
          } catch (IllegalArgumentException caught) {
            throw a(caught);
          }
          try {
            Object[] checkArgs = xj.a(checkKey);
            Method checkMethod = xj.d(-351160256310143177L, key);
            Object target = value;
            try {
              // An InvocationTargetException from the check is kept and unwrapped below instead of
              // directly here, so its cause still reaches the caller.
              value = checkMethod.invoke(target, checkArgs);
            } catch (InvocationTargetException caught) {
              invocationFailure = caught;
              break invocationFailed;
            }
          } catch (IllegalArgumentException caught) {
            failure = caught;
            throw a(failure);
          }
        }
        try {
          try {
            if (false) {
              throw (InvocationTargetException) null;
            }
            // The check's result is unboxed, so a null Boolean from it would fail with
            // NullPointerException.
            result = (Boolean) value;
          } catch (InvocationTargetException caught) {
            invocationFailure = caught;
            break invocationFailed;
          }
          if (!guardCopy) {
            return result;
          }
          // With the flag true, the Boolean is normalised to a plain false or true before
          // returning.
          if (!result) {
            result = false;
            return result;
          }
          return true;
        } catch (IllegalArgumentException caught) {
          failure = caught;
          throw a(failure);
        }
      }
      try {
        // Throws the cause of the saved InvocationTargetException; an IllegalArgumentException
        // cause is caught and rethrown unchanged.
        throw invocationFailure.getTargetException();
      } catch (IllegalArgumentException caught) {
        failure = caught;
      }
      throw a(failure);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  @NotNull
  public Collection j(long key, com.intellij.ide.j.H h) {
    try {
      long rootKey = key ^ 0x717eb995f902L;
      long listKey = key ^ 0x1f73518d999cL;
      boolean guard = AN.X();
      Av group;
      resolved: {
        Object found;
        lookup: {
          fromMap: {
            IllegalArgumentException failure;
            try {
              found = h;
              if (!guard) {
                break lookup;
              }
              Object[] rootArgs = xj.a(rootKey);
              Method rootMethod = xj.d(4552314688823067661L, key);
              com.intellij.ide.j.H root;
              try {
                root = (com.intellij.ide.j.H) rootMethod.invoke(this, rootArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The same root comparison as in j_9, so a null h fails with NullPointerException
              // while the AN.X() flag is true.
              if (!found.equals(root)) {
                break fromMap;
              }
            } catch (IllegalArgumentException caught) {
              try {
                throw a(caught);
              } catch (IllegalArgumentException rethrown) {
                failure = rethrown;
                throw a(failure);
              }
            }
            try {
              Object owner = xj.c(4549447886492046533L, key).get(this);
              // Root case: two chained reads, first the owner from this and then the Av from that
              // owner.
              group = (Av) xj.c(4368004135962832609L, key).get(owner);
              break resolved;
            } catch (IllegalArgumentException caught) {
              failure = caught;
            }
            throw a(failure);
          }
          Object entries = xj.c(4549218394682052057L, key).get(this);
          Object[] lookupArgs = xj.a(h);
          Method lookupMethod = xj.d(4378252413618363578L, key);
          try {
            found = lookupMethod.invoke(entries, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        group = (Av) found;
      }
      Av current = group;
      Collection collection;
      collected: {
        Object value;
        InvocationTargetException invocationFailure;
        convert: {
          fromGroup: {
            try {
              value = current;
              if (key < 0L) {
                break convert;
              }
              if (!guard) {
                break fromGroup;
              }
              // A non-null group skips the default branch and goes on to ask the group for its
              // collection.
              if (value != null) {
                value = current;
                break fromGroup;
              }
            } catch (IllegalArgumentException e) {
              throw a(e);
            }
            // With the AN.X() flag true, a non-negative key and no group, the answer is a List
            // from a static no-argument method, so an unknown id yields that list rather than
            // null.
            Object[] defaultArgs = xj.d();
            Method defaultMethod = xj.d(4374741347945639390L, key);
            try {
              collection = (List) defaultMethod.invoke(null, defaultArgs);
              break collected;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          // Otherwise the group supplies the Collection from a one-argument method called with key
          // XOR a constant.
          Object[] listArgs = xj.a(listKey);
          Method listMethod = xj.d(4360954439511209251L, key);
          Object receiver = value;
          try {
            value = listMethod.invoke(receiver, listArgs);
          } catch (InvocationTargetException e) {
            invocationFailure = e;
            throw invocationFailure.getTargetException();
          }
        }
        try {
          if (false) {
            throw (InvocationTargetException) null;
          }
          collection = (Collection) value;
          break collected;
        } catch (InvocationTargetException e) {
          invocationFailure = e;
        }
        throw invocationFailure.getTargetException();
      }
      return collection;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public com.intellij.ide.j.C j(long key, com.intellij.ide.j.H h, com.intellij.ide.j.F f) {
    try {
      long rootKey = key ^ 0x3d30d5da92b1L;
      long statusKey = key ^ 0xed55be2ad22L;
      int statusHigh = (int) (statusKey >>> 48);
      int statusMid = (int) (statusKey << 16 >>> 32);
      int statusLow = (int) (statusKey << 48 >>> 48);
      long codeKey = key ^ 0x6978ccbe4d2L;
      int codeHigh = (int) (codeKey >>> 48);
      int codeMid = (int) (codeKey << 16 >>> 32);
      int codeLow = (int) (codeKey << 48 >>> 48);
      long buildKey = key ^ 0x2240002e767fL;
      long resetKey = key ^ 0x48c90a9fe37bL;
      long entryKey = key ^ 0x6466dc3afd3aL;
      int entryHigh = (int) (entryKey >>> 48);
      int entryMid = (int) (entryKey << 16 >>> 32);
      int entryLow = (int) (entryKey << 48 >>> 48);
      long groupKey = key ^ 0x559cdaededf3L;
      int groupHigh = (int) (groupKey >>> 48);
      int groupMid = (int) (groupKey << 16 >>> 32);
      int groupLow = (int) (groupKey << 48 >>> 48);
      long checkKey = key ^ 0x2f25a2f50557L;
      int checkHigh = (int) (checkKey >>> 48);
      int checkMid = (int) (checkKey << 16 >>> 32);
      int checkLow = (int) (checkKey << 48 >>> 48);
      long successKey = key ^ 0x7a70a2855911L;
      long recordKey = key ^ 0x660b92f72554L;
      long attachKey = key ^ 0x3728d7c3eb95L;
      long notifyKey = key ^ 0x7309920380f5L;
      int notifyHigh = (int) (notifyKey >>> 48);
      int notifyMid = (int) (notifyKey << 16 >>> 32);
      int notifyLow = (int) (notifyKey << 48 >>> 48);
      long resultKey = key ^ 0x5f9c0b571ec8L;
      // Read once; every later branch uses the same value through guardCopy.
      boolean guard = AN.Y();
      Object[] rootArgs = xj.a(rootKey);
      Method rootMethod = xj.d(6097414683752984510L, key);
      com.intellij.ide.j.H root;
      try {
        root = (com.intellij.ide.j.H) rootMethod.invoke(this, rootArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Computed once and reused: isRoot chooses where the group comes from, seeds allowed, and
      // gates whether a record is written.
      boolean isRoot = h.equals(root);
      boolean guardCopy = guard;
      Av resolvedGroup;
      resolved: {
        try {
          if (isRoot) {
            // Root id: the group is read from the owner value rather than looked up by h.
            Object owner = xj.c(6093844124187623286L, key).get(this);
            resolvedGroup = (Av) xj.c(6281686745130927442L, key).get(owner);
            break resolved;
          }
        } catch (IllegalArgumentException e) {
          throw a(e);
        }
        // Any other id: the group is the lookup result for h, which may be null.
        Object entries = xj.c(6093755436706375274L, key).get(this);
        Object[] lookupArgs = xj.a(h);
        Method lookupMethod = xj.d(6301064820673705737L, key);
        Object found;
        try {
          found = lookupMethod.invoke(entries, lookupArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        resolvedGroup = (Av) found;
      }
      Av group = resolvedGroup;
      Object target;
      InvocationTargetException invocationFailure;
      callResult: {
        callOnTarget: {
          afterCheck: {
            boolean isExpiring;
            decide: {
              IllegalArgumentException storeFailure;
              IllegalArgumentException finalFailure;
              storeStage: {
                IllegalArgumentException codeFailure;
                codeStage: {
                  IllegalArgumentException rootCheckFailure;
                  rootCheckStage: {
                    IllegalArgumentException sameRootFailure;
                    sameRootStage: {
                      IllegalArgumentException dateFailure;
                      dateStage: {
                        IllegalArgumentException statusFailure;
                        statusStage: {
                          IllegalArgumentException ownerFailure;
                          ownerStage: {
                            IllegalArgumentException typeFailure;
                            typeStage: {
                              try {
                                // With a positive key and no group, every check and registration
                                // is skipped, and only the final reflective call for h runs.
                                if (key > 0L && group == null) {
                                  break afterCheck;
                                }
                                // isExpiring first means f is an AL; if the checks below are
                                // skipped without being decided, it is recomputed further down as
                                // whether the group is an AF.
                                isExpiring = f instanceof AL;
                                // A non-positive key or a true AN.Y() flag goes straight to
                                // choosing the check method, bypassing the owner status, code and
                                // build-date checks.
                                if (key <= 0L || guardCopy || key <= 0L) {
                                  break decide;
                                }
                              } catch (IllegalArgumentException caught) {
                                try {
                                  throw a(caught);
                                } catch (IllegalArgumentException rethrown) {
                                  typeFailure = rethrown;
                                  break typeStage;
                                }
                              }
                              IllegalArgumentException resetFailure;
                              expiringCheck: {
                                try {
                                  try {
                                    // Only an AL f goes through the owner-side status, code and
                                    // build-date checks; any other f skips them.
                                    if (!isExpiring) {
                                      break expiringCheck;
                                    }
                                  } catch (IllegalArgumentException caught) {
                                    typeFailure = caught;
                                    break typeStage;
                                  }
                                  target = this;
                                  if (guardCopy) {
                                    break callOnTarget;
                                  }
                                } catch (IllegalArgumentException caught) {
                                  ownerFailure = caught;
                                  break ownerStage;
                                }
                                boolean allowed;
                                dateCheck: {
                                  try {
                                    try {
                                      Object owner = xj.c(6093844124187623286L, key).get(target);
                                      Object[] statusArgs = xj.a((char) statusHigh, statusMid, (char) statusLow);
                                      Method statusMethod = xj.d(6281612489837168014L, key);
                                      boolean status;
                                      try {
                                        // The owner's status method is called with a triple
                                        // derived from the key; a false answer ends the attempt
                                        // without adding f and goes to the final call.
                                        status = (Boolean) statusMethod.invoke(owner, statusArgs);
                                      } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                      }
                                      if (!status) {
                                        break afterCheck;
                                      }
                                    } catch (IllegalArgumentException caught) {
                                      statusFailure = caught;
                                      break statusStage;
                                    }
                                    // allowed starts as isRoot, so the root id skips the code
                                    // check that follows.
                                    allowed = isRoot;
                                    if (key <= 0L || guardCopy) {
                                      break dateCheck;
                                    }
                                  } catch (IllegalArgumentException caught) {
                                    dateFailure = caught;
                                    break dateStage;
                                  }
                                  codeCheck: {
                                    try {
                                      try {
                                        if (allowed) {
                                          break codeCheck;
                                        }
                                      } catch (IllegalArgumentException caught) {
                                        sameRootFailure = caught;
                                        break sameRootStage;
                                      }
                                      target = this;
                                      if (guardCopy) {
                                        break callOnTarget;
                                      }
                                    } catch (IllegalArgumentException caught) {
                                      rootCheckFailure = caught;
                                      break rootCheckStage;
                                    }
                                    try {
                                      try {
                                        Object owner = xj.c(6093844124187623286L, key).get(target);
                                        Object[] codeArgs = xj.a((char) codeHigh, codeMid, (char) codeLow);
                                        Method codeMethod = xj.d(6281261900197050076L, key);
                                        Object code;
                                        try {
                                          // For a non-root id, a code is obtained from h and must
                                          // be accepted by the owner; a refusal ends the attempt
                                          // without adding f.
                                          code = codeMethod.invoke(h, codeArgs);
                                        } catch (InvocationTargetException e) {
                                          throw e.getTargetException();
                                        }
                                        Object[] knownArgs = xj.a(code);
                                        Method knownMethod = xj.d(6281030435643755213L, key);
                                        boolean known;
                                        try {
                                          known = (Boolean) knownMethod.invoke(owner, knownArgs);
                                        } catch (InvocationTargetException e) {
                                          throw e.getTargetException();
                                        }
                                        if (!known) {
                                          break afterCheck;
                                        }
                                      } catch (IllegalArgumentException caught) {
                                        codeFailure = caught;
                                        break codeStage;
                                      }
                                    } catch (IllegalArgumentException caught) {
                                      storeFailure = caught;
                                      break storeStage;
                                    }
                                  }
                                  try {
                                    try {
                                      target = this;
                                      if (key < 0L) {
                                        break callResult;
                                      }
                                      if (guardCopy) {
                                        break callOnTarget;
                                      }
                                    } catch (IllegalArgumentException caught) {
                                      storeFailure = caught;
                                      break storeStage;
                                    }
                                    Object owner = xj.c(6093844124187623286L, key).get(target);
                                    // The owner decides from the group, a Date built from the
                                    // epoch milliseconds of the build time reported by
                                    // ApplicationInfoImpl's shadow instance, and a derived key.
                                    Object[] buildArgs = xj.a(group,
                                        new Date(ApplicationInfoImpl.getShadowInstance()
                                        .getBuildTime().toInstant()
                                        .toEpochMilli()), buildKey);
                                    Method buildMethod = xj.d(6283367972960358948L, key);
                                    try {
                                      allowed = (Boolean) buildMethod.invoke(owner, buildArgs);
                                    } catch (InvocationTargetException e) {
                                      throw e.getTargetException();
                                    }
                                  } catch (IllegalArgumentException caught) {
                                    finalFailure = caught;
                                    throw a(finalFailure);
                                  }
                                }
                                try {
                                  // A failed build check goes straight to the final call; a
                                  // passing one first makes the owner run its reset method with a
                                  // derived key.
                                  if (!allowed) {
                                    break afterCheck;
                                  }
                                  Object owner = xj.c(6093844124187623286L, key).get(this);
                                  Object[] resetArgs = xj.a(resetKey);
                                  Method resetMethod = xj.d(6275534369798515808L, key);
                                  try {
                                    resetMethod.invoke(owner, resetArgs);
                                  } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                  }
                                  if (!guardCopy) {
                                    break afterCheck;
                                  }
                                } catch (IllegalArgumentException caught) {
                                  try {
                                    throw a(caught);
                                  } catch (IllegalArgumentException rethrown) {
                                    resetFailure = rethrown;
                                    throw a(resetFailure);
                                  }
                                }
                              }
                              try {
                                // When f is not an AL, isExpiring is reused to mean the group is
                                // an AF, and that choice picks the check method below.
                                isExpiring = group instanceof AF;
                                break decide;
                              } catch (IllegalArgumentException caught) {
                                resetFailure = caught;
                              }
                              throw a(resetFailure);
                            }
                            // Each stage in this chain rethrows the IllegalArgumentException it
                            // received, handed along unchanged by a, so the exception that finally
                            // escapes is the one first caught.
                            try {
                              throw a(typeFailure);
                            } catch (IllegalArgumentException caught) {
                              ownerFailure = caught;
                            }
                          }
                          try {
                            throw a(ownerFailure);
                          } catch (IllegalArgumentException caught) {
                            statusFailure = caught;
                          }
                        }
                        try {
                          throw a(statusFailure);
                        } catch (IllegalArgumentException caught) {
                          dateFailure = caught;
                        }
                      }
                      try {
                        throw a(dateFailure);
                      } catch (IllegalArgumentException caught) {
                        sameRootFailure = caught;
                      }
                    }
                    try {
                      throw a(sameRootFailure);
                    } catch (IllegalArgumentException caught) {
                      rootCheckFailure = caught;
                    }
                  }
                  try {
                    throw a(rootCheckFailure);
                  } catch (IllegalArgumentException caught) {
                    codeFailure = caught;
                  }
                }
                try {
                  throw a(codeFailure);
                } catch (IllegalArgumentException caught) {
                  storeFailure = caught;
                }
              }
              try {
                throw a(storeFailure);
              } catch (IllegalArgumentException caught) {
                finalFailure = caught;
              }
              throw a(finalFailure);
            }
            jr checkResult;
            checked: {
              try {
                // When isExpiring is true, the group cast to AF, f and a null last argument go to
                // one owner method. Otherwise a value taken from the group goes with f to a
                // different owner method. Both return a jr.
                if (isExpiring) {
                  Object owner = xj.c(6093844124187623286L, key).get(this);
                  Object[] entryArgs = xj.a((AF) group, (char) entryHigh, entryMid, f, (char) entryLow, null);
                  Method entryMethod = xj.d(6275354602014272992L, key);
                  try {
                    checkResult = (jr) entryMethod.invoke(owner, entryArgs);
                    break checked;
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
              } catch (IllegalArgumentException e) {
                throw a(e);
              }
              Object owner = xj.c(6093844124187623286L, key).get(this);
              Object[] groupArgs = xj.a((char) groupHigh, groupMid, (char) groupLow);
              Method groupMethod = xj.d(6269550252368786116L, key);
              Object groupValue;
              try {
                groupValue = groupMethod.invoke(group, groupArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] checkArgs = xj.a((char) checkHigh, groupValue, f, checkMid, (char) checkLow);
              Method checkMethod = xj.d(6284485638428777994L, key);
              try {
                checkResult = (jr) checkMethod.invoke(owner, checkArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            jr outcome = checkResult;
            Object[] successArgs = xj.a(successKey);
            Method successMethod = xj.d(6281957600938022256L, key);
            boolean succeeded;
            try {
              // A reflective method on the jr with a derived key decides whether anything further
              // happens; a false answer leaves the group as it was and goes to the final call.
              succeeded = (Boolean) successMethod.invoke(outcome, successArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (succeeded) {
              Object[] infoArgs = xj.d();
              Method infoMethod = xj.d(6281193635326727697L, key);
              com.intellij.j.g.j info;
              try {
                // f is asked for its info with no arguments; this info is written to the record
                // below only when it is non-null.
                info = (com.intellij.j.g.j) infoMethod.invoke(f, infoArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              notified: {
                attached: {
                  recorded: {
                    IllegalArgumentException recordFailure;
                    IllegalArgumentException lastFailure;
                    recordStage: {
                      IllegalArgumentException checkFailure;
                      checkStage: {
                        try {
                          // With a non-negative key and the AN.Y() flag true, attaching, recording
                          // and notifying are skipped, and only the owner's reset runs. With the
                          // flag false, a non-root id goes straight to attaching f.
                          boolean proceed = guardCopy;
                          if (key >= 0L) {
                            if (proceed) {
                              break notified;
                            }
                            proceed = isRoot;
                          }
                          if (!proceed) {
                            break recorded;
                          }
                        } catch (IllegalArgumentException caught) {
                          try {
                            throw a(caught);
                          } catch (IllegalArgumentException rethrown) {
                            checkFailure = rethrown;
                            break checkStage;
                          }
                        }
                        try {
                          try {
                            if (key <= 0L) {
                              break attached;
                            }
                            // A record is written only for the root id, only when the jr is the
                            // very object held in a static value read with a null receiver (an
                            // identity comparison, not equals), and only when f supplied non-null
                            // info.
                            if (outcome != (jr) xj.c(6286103691942599911L, key).get(null)) {
                              break recorded;
                            }
                          } catch (IllegalArgumentException caught) {
                            checkFailure = caught;
                            break checkStage;
                          }
                          if (key < 0L) {
                            break attached;
                          }
                          if (info == null) {
                            break recorded;
                          }
                        } catch (IllegalArgumentException caught) {
                          recordFailure = caught;
                          break recordStage;
                        }
                        try {
                          Object owner = xj.c(6093844124187623286L, key).get(this);
                          Object store = xj.c(6279683544683461623L, key).get(owner);
                          Object[] codeArgs = xj.a((char) codeHigh, codeMid, (char) codeLow);
                          Method codeMethod = xj.d(6281261900197050076L, key);
                          Object code;
                          try {
                            code = codeMethod.invoke(h, codeArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          // The record receives the code from h, the info, a derived key and the
                          // current time, stored through a value read from the owner.
                          Object[] recordArgs = xj.a(code, info, recordKey, new Date());
                          Method recordMethod = xj.d(6286687541629505016L, key);
                          try {
                            recordMethod.invoke(store, recordArgs);
                            break recorded;
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                        } catch (IllegalArgumentException caught) {
                          lastFailure = caught;
                          throw a(lastFailure);
                        }
                      }
                      try {
                        throw a(checkFailure);
                      } catch (IllegalArgumentException caught) {
                        recordFailure = caught;
                      }
                    }
                    try {
                      throw a(recordFailure);
                    } catch (IllegalArgumentException caught) {
                      lastFailure = caught;
                    }
                    throw a(lastFailure);
                  }
                  // f is attached to the group with a derived key and true; a non-positive key
                  // skips this step but still reaches the notify call.
                  Object[] attachArgs = xj.a(f, attachKey, true);
                  Method attachMethod = xj.d(6284549710570570913L, key);
                  try {
                    attachMethod.invoke(group, attachArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                }
                Object owner = xj.c(6093844124187623286L, key).get(this);
                // The owner is notified with a derived triple, true and null after the attach
                // step.
                Object[] notifyArgs = xj.a((char) notifyHigh, notifyMid, (char) notifyLow, true, null);
                Method notifyMethod = xj.d(6279444599683858965L, key);
                try {
                  notifyMethod.invoke(owner, notifyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              // The owner's reset runs after every successful outcome, whichever of the steps
              // above were taken, provided none of them threw.
              Object owner = xj.c(6093844124187623286L, key).get(this);
              Object[] resetArgs = xj.a(resetKey);
              Method resetMethod = xj.d(6275534369798515808L, key);
              try {
                resetMethod.invoke(owner, resetArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
          // Every path that skips or finishes the checks sets target to this, so the final call is
          // made on this instance.
          target = this;
        }
        Object[] resultArgs = xj.a(h, resultKey);
        Method resultMethod = xj.d(6097528621770715138L, key);
        Object receiver = target;
        try {
          // The returned C comes from this call with h and a derived key, not from the jr computed
          // above.
          target = resultMethod.invoke(receiver, resultArgs);
        } catch (InvocationTargetException e) {
          invocationFailure = e;
          throw invocationFailure.getTargetException();
        }
      }
      try {
        if (false) {
          throw (InvocationTargetException) null;
        }
        // The result is cast to C without a null check, so the method can return null if the
        // reflective call does.
        return (com.intellij.ide.j.C) target;
      } catch (InvocationTargetException e) {
        invocationFailure = e;
      }
      throw invocationFailure.getTargetException();
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public String j(com.intellij.ide.j.H h) {
    try {
      // A constant key rather than a parameter, so every lookup below is the same on every call.
      long key = 8412537899063L;
      long rootKey = key ^ 0x2eda808e8c20L;
      long detailsKey = key ^ 0x368ae8449f07L;
      long nameKey = key ^ 0x11b157277525L;
      long fallbackKey = key ^ 0x45a0c63ced53L;
      boolean guard = AN.X();
      String name = null;
      boolean guardCopy = guard;
      resolved: {
        Object found;
        lookup: {
          fromMap: {
            try {
              found = h;
              if (!guardCopy) {
                break lookup;
              }
              Object[] rootArgs = xj.a(rootKey);
              Method rootMethod = xj.d(5336569515256639791L, key);
              com.intellij.ide.j.H root;
              try {
                root = (com.intellij.ide.j.H) rootMethod.invoke(this, rootArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (!found.equals(root)) {
                break fromMap;
              }
            } catch (IllegalArgumentException e) {
              throw a(e);
            }
            // Root case: the String read from this is used directly, without consulting any entry.
            name = (String) xj.c(5336229842174682686L, key).get(this);
            break resolved;
          }
          Object entries = xj.c(5332347320437127419L, key).get(this);
          Object[] lookupArgs = xj.a(h);
          Method lookupMethod = xj.d(5323521922416470424L, key);
          try {
            found = lookupMethod.invoke(entries, lookupArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        AF entry = (AF) found;
        AF current;
        try {
          current = entry;
          if (guardCopy) {
            // With the flag true, no entry leaves name null, which sends control to the fallback
            // on h.
            if (current == null) {
              break resolved;
            }
            current = entry;
          }
        } catch (IllegalArgumentException e) {
          throw a(e);
        }
        Object[] detailsArgs = xj.a(detailsKey);
        Method detailsMethod = xj.d(5303276660526600378L, key);
        AF receiver = current;
        Object details;
        try {
          // Two steps: the entry yields a details object, and the name is read from it, each step
          // with its own derived key.
          details = detailsMethod.invoke(receiver, detailsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] nameArgs = xj.a(nameKey);
        Method nameMethod = xj.d(5297307890935694074L, key);
        try {
          name = (String) nameMethod.invoke(details, nameArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String result;
      try {
        result = name;
        if (!guardCopy) {
          return result;
        }
        // A non-null name is returned without calling the fallback.
        if (result != null) {
          return name;
        }
      } catch (IllegalArgumentException e) {
        throw a(e);
      }
      Object[] fallbackArgs = xj.a(fallbackKey);
      Method fallbackMethod = xj.d(5310497708527995820L, key);
      try {
        // The fallback's result is returned as is, null included; it is called on h, so h must be
        // non-null here.
        result = (String) fallbackMethod.invoke(h, fallbackArgs);
        return result;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public void j(com.intellij.ide.j.H h, long key) {
    try {
      long listKey = key ^ 0x2d2295434055L;
      long prepareKey = key ^ 0x5d073bc2198eL;
      long resetKey = key ^ 0x51ffac50e4c1L;
      long checkKey = key ^ 0x743483ca662eL;
      int checkHigh = (int) (checkKey >>> 48);
      int checkMid = (int) (checkKey << 16 >>> 32);
      int checkLow = (int) (checkKey << 48 >>> 48);
      long removeKey = key ^ 0x616cf90c2be6L;
      long finishKey = key ^ 0x29a5f393c89dL;
      // Held as 0 or 1 so the same value can also seed pending.
      int guard = AN.Y() ? 1 : 0;
      iteration: {
        try {
          // The parts come from a reflective call on this with a derived key and h.
          Object[] listArgs = xj.a(listKey, h);
          Method listMethod = xj.d(9184982171055642703L, key);
          Collection found;
          try {
            found = (Collection) listMethod.invoke(this, listArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Collection parts = found;
          Object[] iteratorArgs = xj.d();
          Method iteratorMethod = xj.d(8989833719121113157L, key);
          Object iterator;
          try {
            iterator = (Iterator) iteratorMethod.invoke(parts, iteratorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // First pass: each iteration fetches the next part and switches to the second pass once
          // hasNext is false.
          while (true) {
            Object current = iterator;
            Object[] hasNextArgs = xj.d();
            Method hasNextMethod = xj.d(8947144085901792460L, key);
            boolean hasNext;
            try {
              hasNext = (Boolean) hasNextMethod.invoke(current, hasNextArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object element = null;
            int state;
            if (hasNext) {
              Object source = iterator;
              Object[] nextArgs = xj.d();
              Method nextMethod = xj.d(8947350690289872698L, key);
              try {
                element = nextMethod.invoke(source, nextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              state = 0;
            } else {
              // state 1 means the first iterator is exhausted, and the code below starts the
              // second pass.
              state = 1;
            }
            while (true) {
              int pending = 0;
              int phase;
              advance: {
                if (state == 0) {
                  com.intellij.ide.j.F part = (com.intellij.ide.j.F) element;
                  prepare: {
                    try {
                      Object[] prepareArgs = xj.a(prepareKey);
                      Method prepareMethod = xj.d(8977262276099309936L, key);
                      try {
                        prepareMethod.invoke(part, prepareArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (Throwable e) {
                      break prepare;
                    }
                    pending = guard;
                    if (key <= 0L) {
                      phase = 1;
                      break advance;
                    }
                    if (pending != 0) {
                      phase = 0;
                      break advance;
                    }
                  }
                  // With the flag false, the inner loop is left after each prepare, and the outer
                  // loop fetches the next part; with it true, the state switches to the second
                  // pass immediately.
                  if (guard != 0) {
                    state = 1;
                    continue;
                  }
                  break;
                }
                // The second pass restarts from a fresh iterator over the same collection, so
                // every part prepared above is visited again from the start.
                Object[] restartArgs = xj.d();
                Method restartMethod = xj.d(8989833719121113157L, key);
                try {
                  element = (Iterator) restartMethod.invoke(parts, restartArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (key <= 0L) {
                  state = 0;
                  continue;
                }
                iterator = element;
                phase = 0;
              }
              // Phase 0 asks hasNext and stores the answer in pending; phase 1 acts on the next
              // part when pending is set and otherwise ends the pass.
              while (true) {
                if (phase != 0) {
                  if (pending != 0) {
                    Object source = iterator;
                    Object[] nextArgs = xj.d();
                    Method nextMethod = xj.d(8947350690289872698L, key);
                    Object nextPart;
                    try {
                      nextPart = nextMethod.invoke(source, nextArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    com.intellij.ide.j.F part = (com.intellij.ide.j.F) nextPart;
                    Object[] resetArgs = xj.a(resetKey);
                    Method resetMethod = xj.d(8993900901268128017L, key);
                    try {
                      // Each part is reset before its info is read, so the validity check sees the
                      // state left by the reset.
                      resetMethod.invoke(part, resetArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] infoArgs = xj.d();
                    Method infoMethod = xj.d(8992889359981362679L, key);
                    com.intellij.j.g.j info;
                    try {
                      info = (com.intellij.j.g.j) infoMethod.invoke(part, infoArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Throwable failure;
                    failed: {
                      next: {
                        Throwable pendingFailure;
                        rethrow: {
                          com.intellij.j.g.j checked;
                          int high;
                          check: {
                            withKey: {
                              present: {
                                Throwable checkFailure;
                                try {
                                  // With the AN.Y() flag set, the method returns here, inside the
                                  // try, and so without reaching either finisher call below.
                                  if (guard != 0) {
                                    return;
                                  }
                                  try {
                                    checked = info;
                                    high = guard;
                                    if (key > 0L) {
                                      if (high == 0) {
                                        // Parts whose info is null are passed over without a
                                        // check.
                                        if (checked != null) {
                                          break present;
                                        }
                                        break next;
                                      }
                                      break withKey;
                                    }
                                    break check;
                                  } catch (Throwable caught) {
                                    checkFailure = caught;
                                  }
                                } catch (Throwable caught) {
                                  try {
                                    throw a(caught);
                                  } catch (Throwable rethrown) {
                                    checkFailure = rethrown;
                                  }
                                }
                                throw a(checkFailure);
                              }
                              checked = info;
                            }
                            try {
                              high = (char) checkHigh;
                            } catch (Throwable caught) {
                              pendingFailure = caught;
                              break rethrow;
                            }
                          }
                          try {
                            // The validity check runs on the info with the high/mid/low split of
                            // key XOR a constant.
                            Object[] validArgs = xj.a((char) high, checkMid, (char) checkLow);
                            Method validMethod = xj.d(9002759795593803543L, key);
                            com.intellij.j.g.j receiver = checked;
                            boolean valid;
                            try {
                              valid = (Boolean) validMethod.invoke(receiver, validArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            // An invalid part is removed through a reflective call on this with a
                            // derived key, h and the part; with the flag false the pass then ends,
                            // so parts after the first removed one are not checked in this call.
                            if (!valid) {
                              try {
                                Object[] removeArgs = xj.a(removeKey, h, part);
                                Method removeMethod = xj.d(9185167253862859612L, key);
                                try {
                                  removeMethod.invoke(this, removeArgs);
                                } catch (InvocationTargetException e) {
                                  throw e.getTargetException();
                                }
                                if (guard == 0) {
                                  break;
                                }
                              } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                              }
                            }
                            break next;
                          } catch (Throwable caught) {
                            pendingFailure = caught;
                          }
                        }
                        try {
                          throw a(pendingFailure);
                        } catch (Throwable caught) {
                          failure = caught;
                          break failed;
                        }
                      }
                      try {
                        if (guard != 0) {
                          break;
                        }
                        // A valid part, or one with null info, sends control back to phase 0 to
                        // ask for the next part.
                        phase = 0;
                        continue;
                      } catch (Throwable caught) {
                        failure = caught;
                      }
                    }
                    throw a(failure);
                  }
                  break;
                }
                Object source = iterator;
                Object[] hasMoreArgs = xj.d();
                Method hasMoreMethod = xj.d(8947144085901792460L, key);
                try {
                  pending = ((Boolean) hasMoreMethod.invoke(source, hasMoreArgs)).booleanValue() ? 1 : 0;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                phase = 1;
              }
              break iteration;
            }
          }
        } catch (Throwable error) {
          // Acts as a finally for failures: the finisher is invoked with a derived key before the
          // original throwable is rethrown, and if the finisher itself throws, that throwable
          // replaces the original.
          Object finisher = xj.c(9185038239264789648L, key).get(this);
          Object[] finishArgs = xj.a(finishKey);
          Method finishMethod = xj.d(9003060892397750150L, key);
          try {
            finishMethod.invoke(finisher, finishArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          throw error;
        }
      }
      // The normal exit invokes the same finisher with the same key.
      Object finisher = xj.c(9185038239264789648L, key).get(this);
      Object[] finishArgs = xj.a(finishKey);
      Method finishMethod = xj.d(9003060892397750150L, key);
      try {
        finishMethod.invoke(finisher, finishArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  @Override
  public void j(long key, boolean requested) {
    try {
      boolean guard = AN.X();
      // Read once, so the null check, the completion check and complete all act on the same
      // reference.
      CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
      boolean guardCopy = guard;
      started: {
        IllegalArgumentException failure;
        IllegalArgumentException lastFailure;
        failed: {
          try {
            boolean proceed = guardCopy;
            if (key > 0L) {
              if (!proceed) {
                return;
              }
              // With a positive key and the flag true, requested decides whether the startup
              // deferred is touched; scheduling happens either way.
              proceed = requested;
            }
            if (!proceed) {
              break started;
            }
          } catch (IllegalArgumentException caught) {
            try {
              throw a(caught);
            } catch (IllegalArgumentException rethrown) {
              failure = rethrown;
              break failed;
            }
          }
          CompletableDeferred deferred;
          resolved: {
            try {
              try {
                deferred = isInitialStart;
                if (key < 0L || !guardCopy) {
                  break resolved;
                }
              } catch (IllegalArgumentException caught) {
                failure = caught;
                break failed;
              }
              // A null deferred is skipped, so scheduling still happens without touching startup
              // state.
              if (deferred == null) {
                break started;
              }
            } catch (IllegalArgumentException caught) {
              lastFailure = caught;
              throw a(lastFailure);
            }
            deferred = isInitialStart;
          }
          IllegalArgumentException completeFailure;
          try {
            // complete(false) runs only while the deferred is not yet completed, so an earlier
            // outcome is left alone; kotlinx's complete also returns false and changes nothing on
            // an already completed deferred.
            boolean completed = deferred.isCompleted();
            if (!guardCopy || completed) {
              break started;
            }
          } catch (IllegalArgumentException caught) {
            try {
              throw a(caught);
            } catch (IllegalArgumentException rethrown) {
              completeFailure = rethrown;
              throw a(completeFailure);
            }
          }
          try {
            isInitialStart.complete(false);
            break started;
          } catch (IllegalArgumentException caught) {
            completeFailure = caught;
          }
          throw a(completeFailure);
        }
        try {
          throw a(failure);
        } catch (IllegalArgumentException caught) {
          lastFailure = caught;
        }
        throw a(lastFailure);
      }
      ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
      // A runs later on the application executor with the same requested value, so this method
      // returns before that work is done; the method's return value is discarded.
      Object[] executeArgs = xj.a((Runnable) () -> A(requested));
      Method executeMethod = xj.d(1155888164010897218L, key);
      try {
        executeMethod.invoke(appExecutorService, executeArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Runs on the executor. It obtains a service from the outer object and prepares it. With the
   * AN.Y() flag false, a request or a rejected info makes the outer object run its request method
   * and return. Otherwise the outer object builds a query from the filter and applies it, runs its
   * failure method if the result is false, and then releases. With the flag true, it only prepares
   * and releases.
   */
  private void A(boolean requested) {
    try {
      // A constant key, so every derived triple below is the same on every run.
      long key = 130275583787839L;
      long serviceKey = key ^ 0x5dabeceb4929L;
      int serviceHigh = (int) (serviceKey >>> 48);
      int serviceMid = (int) (serviceKey << 16 >>> 32);
      int serviceLow = (int) (serviceKey << 48 >>> 48);
      long prepareKey = key ^ 0x73d1d5001708L;
      int prepareHigh = (int) (prepareKey >>> 48);
      int prepareMid = (int) (prepareKey << 16 >>> 32);
      int prepareLow = (int) (prepareKey << 48 >>> 48);
      long requestKey = key ^ 0x52478e0e0d95L;
      int requestHigh = (int) (requestKey >>> 48);
      int requestMid = (int) (requestKey << 16 >>> 32);
      int requestLow = (int) (requestKey << 48 >>> 48);
      long stateKey = key ^ 0x39dc893891e1L;
      int stateHigh = (int) (stateKey >>> 48);
      int stateMid = (int) (stateKey << 16 >>> 32);
      int stateLow = (int) (stateKey << 48 >>> 48);
      long infoKey = key ^ 0x53a425ca1b84L;
      long validKey = key ^ 0x7768b8221851L;
      int validHigh = (int) (validKey >>> 48);
      int validMid = (int) (validKey << 16 >>> 32);
      int validLow = (int) (validKey << 48 >>> 48);
      long sourceKey = key ^ 0x7482cde6030eL;
      int sourceHigh = (int) (sourceKey >>> 48);
      int sourceMid = (int) (sourceKey << 16 >>> 32);
      int sourceLow = (int) (sourceKey << 48 >>> 48);
      long idKey = key ^ 0x64a74e2fb14bL;
      int idHigh = (int) (idKey >>> 48);
      int idMid = (int) (idKey << 16 >>> 32);
      int idLow = (int) (idKey << 48 >>> 48);
      long acceptKey = key ^ 0x5018d334748eL;
      long queryKey = key ^ 0x113950e7d56cL;
      int queryHigh = (int) (queryKey >>> 48);
      int queryMid = (int) (queryKey << 16 >>> 32);
      int queryLow = (int) (queryKey << 48 >>> 48);
      long applyKey = key ^ 0x3a3122997bb9L;
      int applyHigh = (int) (applyKey >>> 48);
      int applyMid = (int) (applyKey << 16 >>> 32);
      int applyLow = (int) (applyKey << 48 >>> 48);
      long failKey = key ^ 0x69cd2efe90baL;
      int failHigh = (int) (failKey >>> 48);
      int failMid = (int) (failKey << 16 >>> 32);
      int failLow = (int) (failKey << 48 >>> 48);
      long releaseKey = key ^ 0x2cce66ecfbe3L;
      boolean guard = AN.Y();
      // The value read here from this through xj.c is read again for the request, state, query,
      // apply, fail and release steps rather than kept in one local.
      Object owner = xj.c(74534523155098351L, key).get(this);
      Object[] serviceArgs = xj.a((char) serviceHigh, serviceMid, (char) serviceLow);
      Method serviceMethod = xj.d(180741008926816350L, key);
      Object service;
      try {
        service = serviceMethod.invoke(owner, serviceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] prepareArgs = xj.a((char) prepareHigh, prepareMid, (char) prepareLow);
      Method prepareMethod = xj.d(180939416889596616L, key);
      boolean guardCopy;
      try {
        // The service is prepared before any branch, so it runs even when A returns early.
        prepareMethod.invoke(service, prepareArgs);
        guardCopy = guard;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      initial: {
        prepared: {
          IllegalArgumentException failure;
          try {
            if (guardCopy) {
              break prepared;
            }
            try {
              // With the flag false and requested true, the outer object's request method runs,
              // and A returns without evaluating the filter.
              if (requested) {
                Object outerRef = xj.c(74534523155098351L, key).get(this);
                Object[] requestArgs = xj.a((char) requestHigh, requestMid, (char) requestLow);
                Method requestMethod = xj.d(189988471236346816L, key);
                try {
                  requestMethod.invoke(outerRef, requestArgs);
                  break prepared;
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              break initial;
            } catch (IllegalArgumentException caught) {
              failure = caught;
            }
          } catch (IllegalArgumentException caught) {
            try {
              throw a(caught);
            } catch (IllegalArgumentException rethrown) {
              failure = rethrown;
            }
          }
          throw a(failure);
        }
        if (!guardCopy) {
          return;
        }
      }
      // The static j below: with the AN.X() flag false it accepts only oD infos; with it true it
      // accepts any non-oD info and asks an oD for a flag.
      Predicate filter = (Predicate<com.intellij.j.g.j>) com.intellij.ide.j.Q.L::j;
      Object stateOwner = xj.c(74534523155098351L, key).get(this);
      Object[] stateArgs = xj.a((char) stateHigh, stateMid, (char) stateLow);
      Method stateMethod = xj.d(188617368887202553L, key);
      com.intellij.ide.j.C foundState;
      try {
        // state is a C obtained from the outer object, and the info from it may be null.
        foundState = (com.intellij.ide.j.C) stateMethod.invoke(stateOwner, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      com.intellij.ide.j.C state = foundState;
      Object[] infoArgs = xj.a(infoKey);
      Method infoMethod = xj.d(184865070764479987L, key);
      com.intellij.j.g.j info;
      try {
        info = (com.intellij.j.g.j) infoMethod.invoke(state, infoArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Ai outer;
      L self;
      done: {
        Throwable error;
        failed: {
          boolean accepted;
          confirm: {
            register: {
              skip: {
                IllegalArgumentException stageFailure;
                stage: {
                  reject: {
                    filtered: {
                      IllegalArgumentException acceptFailure;
                      acceptStage: {
                        IllegalArgumentException checkFailure;
                        checkStage: {
                          IllegalArgumentException filterFailure;
                          try {
                            if (guardCopy) {
                              break skip;
                            }
                            try {
                              // Null info or a filter rejection leads to the reject step, which
                              // runs the outer object's request method and returns without any
                              // release.
                              if (info != null) {
                                try {
                                  Object[] testArgs = xj.a(info);
                                  Method testMethod = xj.d(181865781973278877L, key);
                                  try {
                                    accepted = (Boolean) testMethod.invoke(filter,
                                        testArgs);
                                  } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                  }
                                  if (!guardCopy) {
                                    try {
                                      if (accepted) {
                                        Object[] validArgs = xj.a((char) validHigh, validMid, (char) validLow);
                                        Method validMethod = xj.d(184428824411310440L, key);
                                        try {
                                          // A failed validity check does not reject: accepted
                                          // stays false, the registry is skipped, and control goes
                                          // on to the query step.
                                          accepted = (Boolean) validMethod.invoke(info, validArgs);
                                          break filtered;
                                        } catch (InvocationTargetException e) {
                                          throw e.getTargetException();
                                        }
                                      }
                                      break reject;
                                    } catch (IllegalArgumentException caught) {
                                      acceptFailure = caught;
                                      break acceptStage;
                                    }
                                  }
                                  break filtered;
                                } catch (IllegalArgumentException caught) {
                                  checkFailure = caught;
                                  break checkStage;
                                }
                              }
                              break reject;
                            } catch (IllegalArgumentException caught) {
                              filterFailure = caught;
                            }
                          } catch (IllegalArgumentException caught) {
                            try {
                              throw a(caught);
                            } catch (IllegalArgumentException rethrown) {
                              filterFailure = rethrown;
                            }
                          }
                          try {
                            throw a(filterFailure);
                          } catch (IllegalArgumentException caught) {
                            checkFailure = caught;
                          }
                        }
                        try {
                          throw a(checkFailure);
                        } catch (IllegalArgumentException caught) {
                          acceptFailure = caught;
                        }
                      }
                      throw a(acceptFailure);
                    }
                    IllegalArgumentException registryFailure;
                    registryStage: {
                      IllegalArgumentException registryCheckFailure;
                      try {
                        if (guardCopy) {
                          break confirm;
                        }
                        try {
                          if (accepted) {
                            try {
                              Object outerRef = xj.c(74534523155098351L, key).get(this);
                              // The registry is read from the outer object, and the id passed to
                              // it comes from the state's source.
                              Object registry = xj.c(197182950970584686L, key).get(outerRef);
                              Object[] sourceArgs = xj.a((char) sourceHigh, sourceMid, (char) sourceLow);
                              Method sourceMethod = xj.d(189102028438315044L, key);
                              Object source;
                              try {
                                source = sourceMethod.invoke(state, sourceArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                              Object[] idArgs = xj.a((char) idHigh, idMid, (char) idLow);
                              Method idMethod = xj.d(194468817392689989L, key);
                              Object id;
                              try {
                                id = idMethod.invoke(source, idArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                              Object[] acceptArgs = xj.a(id, info, acceptKey);
                              Method acceptMethod = xj.d(182062245087964897L, key);
                              try {
                                accepted = (Boolean) acceptMethod.invoke(registry, acceptArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                              if (!guardCopy) {
                                try {
                                  // The registry's refusal rejects just like a filter rejection;
                                  // acceptance goes on to the query step.
                                  if (!accepted) {
                                    break reject;
                                  }
                                  break register;
                                } catch (IllegalArgumentException caught) {
                                  stageFailure = caught;
                                  break stage;
                                }
                              }
                              break confirm;
                            } catch (IllegalArgumentException caught) {
                              registryFailure = caught;
                              break registryStage;
                            }
                          }
                          break register;
                        } catch (IllegalArgumentException caught) {
                          registryCheckFailure = caught;
                        }
                      } catch (IllegalArgumentException caught) {
                        try {
                          throw a(caught);
                        } catch (IllegalArgumentException rethrown) {
                          registryCheckFailure = rethrown;
                        }
                      }
                      try {
                        throw a(registryCheckFailure);
                      } catch (IllegalArgumentException caught) {
                        registryFailure = caught;
                      }
                    }
                    try {
                      throw a(registryFailure);
                    } catch (IllegalArgumentException caught) {
                      stageFailure = caught;
                      break stage;
                    }
                  }
                  try {
                    Object outerRef = xj.c(74534523155098351L, key).get(this);
                    Object[] requestArgs = xj.a((char) requestHigh, requestMid, (char) requestLow);
                    Method requestMethod = xj.d(189988471236346816L, key);
                    try {
                      requestMethod.invoke(outerRef, requestArgs);
                      break skip;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  } catch (IllegalArgumentException caught) {
                    stageFailure = caught;
                  }
                }
                throw a(stageFailure);
              }
              if (!guardCopy) {
                return;
              }
            }
            try {
              try {
                outer = (Ai) xj.c(74534523155098351L, key).get(this);
                self = this;
                if (guardCopy) {
                  break done;
                }
                Object outerRef = xj.c(74534523155098351L, key).get(self);
                // The outer object builds a query from false and the same filter, applies it, and
                // the applied result's Boolean replaces accepted.
                Object[] queryArgs = xj.a((char) queryHigh, queryMid, (char) queryLow, false, filter);
                Method queryMethod = xj.d(197159645532559244L, key);
                Object query;
                try {
                  query = queryMethod.invoke(outerRef, queryArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] applyArgs = xj.a((char) applyHigh, applyMid, (char) applyLow, query);
                Method applyMethod = xj.d(188971154209107035L, key);
                Ai receiver = outer;
                Object applied;
                try {
                  applied = applyMethod.invoke(receiver, applyArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] resultArgs = xj.d();
                Method resultMethod = xj.d(212787202557416211L, key);
                try {
                  accepted = (Boolean) resultMethod.invoke(applied, resultArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              } catch (IllegalArgumentException e) {
                throw a(e);
              }
            } catch (Throwable caught) {
              // Any throwable from the query, apply or failure steps is held, the release below
              // still runs, and only then is it rethrown.
              error = caught;
              break failed;
            }
          }
          try {
            try {
              // A false result from the applied query makes the outer object run its failure
              // method before release.
              if (!accepted) {
                Object outerRef = xj.c(74534523155098351L, key).get(this);
                Object[] failArgs = xj.a((char) failHigh, failMid, (char) failLow);
                Method failMethod = xj.d(212718167413522381L, key);
                try {
                  failMethod.invoke(outerRef, failArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            } catch (IllegalArgumentException e) {
              throw a(e);
            }
          } catch (Throwable caught) {
            error = caught;
            break failed;
          }
          outer = (Ai) xj.c(74534523155098351L, key).get(this);
          self = this;
          break done;
        }
        Object outerRef = xj.c(74534523155098351L, key).get(this);
        // The release gets a value read from this and a derived key; a throw from the release
        // replaces the held throwable.
        Object[] releaseArgs = xj.a(xj.c(73792793756458733L, key).get(this), releaseKey);
        Method releaseMethod = xj.d(191923408619202275L, key);
        try {
          releaseMethod.invoke(outerRef, releaseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        throw error;
      }
      // The normal release uses the outer and self captured on the way here.
      Object[] releaseArgs = xj.a(xj.c(73792793756458733L, key).get(self), releaseKey);
      Method releaseMethod = xj.d(191923408619202275L, key);
      Ai receiver = outer;
      try {
        releaseMethod.invoke(receiver, releaseArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The predicate behind A's filter. With the AN.X() flag false it returns whether info is an oD.
   * With it true a non-oD gives true, while an oD is asked a reflective flag with a derived
   * triple.
   */
  private static boolean j(com.intellij.j.g.j info) {
    try {
      long key = 135466468758639L;
      long flagKey = key ^ 0x3adaecd81c73L;
      int flagHigh = (int) (flagKey >>> 48);
      int flagMid = (int) (flagKey << 16 >>> 32);
      int flagLow = (int) (flagKey << 48 >>> 48);
      boolean guard = AN.X();
      IllegalArgumentException failure;
      IllegalArgumentException lastFailure;
      failed: {
        boolean result;
        try {
          // A null info is not an oD, so it gives false with the flag off and true with it on.
          result = info instanceof oD;
          if (!guard) {
            return result;
          }
          if (!result) {
            result = true;
            return result;
          }
        } catch (IllegalArgumentException caught) {
          try {
            throw a(caught);
          } catch (IllegalArgumentException rethrown) {
            failure = rethrown;
            break failed;
          }
        }
        try {
          try {
            oD details = (oD) info;
            Object[] flagArgs = xj.a((char) flagHigh, flagMid, (char) flagLow);
            Method flagMethod = xj.d(-3027894362756292479L, key);
            try {
              result = (Boolean) flagMethod.invoke(details, flagArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!guard) {
              return result;
            }
          } catch (IllegalArgumentException caught) {
            failure = caught;
            break failed;
          }
          // The Boolean from the flag method is unboxed, so a null answer would fail with
          // NullPointerException.
          if (result) {
            result = true;
            return result;
          }
          return false;
        } catch (IllegalArgumentException caught) {
          lastFailure = caught;
          throw a(lastFailure);
        }
      }
      try {
        throw a(failure);
      } catch (IllegalArgumentException caught) {
        lastFailure = caught;
      }
      throw a(lastFailure);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Returns the given throwable unchanged so that it can be rethrown.
  private static Throwable a(Throwable e) {
    return e;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
