/*
 * Sends feature-usage statistics events through the IntelliJ event-log API. Almost every public
 * method follows the same chain: it gets a starting record from an instance method on this, adds
 * its own entries one at a time (each add is called on the result of the previous one), builds the
 * record, and hands the result with a static event id to a static logging call. The private
 * j(long) builds a starting record from A and the time elapsed since construction, both fixed in
 * the constructor. Two volatile fields carry objects across calls: g holds an r that one method
 * creates, others forward to, and r(boolean, long) clears, and j does the same for an o. Each step
 * resolves its method or field at run time and gets its own key, made by XORing the caller's key
 * with a fixed mask.
 */
package com.intellij.ide.j.o;

import com.intellij.ide.j.Q.xj;
import com.intellij.ide.j.d;
import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Methods and fields are reached through xj, which resolves them at run time from an id and the caller's key.
public class U {

  /**
   * Static, so it is shared by every instance, and it starts at 0; no method here names it
   * directly.
   */
  private static final AtomicInteger r = new AtomicInteger(0);

  /**
   * Set once in the constructor from a static no-arg call returning a long. It is the only long
   * instance field, so the getLong(this) in j(long) reads it to work out the elapsed value.
   */
  private final long o;
  /**
   * Set once in the constructor from an int-returning call. It is the only int instance field, so
   * the getInt(this) in j(long) reads it into every starting record.
   */
  private final int A;
  /**
   * Holds the r created in j(A, j, String, FusInputEvent, long), the only place an r is stored. Q
   * and r(boolean, long) forward to it, and r(boolean, long) sets it back to null. It is volatile,
   * so a value stored on one thread is seen by readers on other threads.
   */
  private volatile r g;
  /**
   * Holds the o created in g(long). j_3, o(long, boolean), O and A(long, boolean) forward to it,
   * and A(long, boolean) clears it. It is volatile for the same cross-thread visibility as g.
   */
  private volatile o j;

  /**
   * Package-private. Both final fields must be assigned here, so a failed lookup or call aborts
   * construction: the Throwable leaves through rethrow$ and no half-built U is returned.
   */
  U() {
    try {
      // A fixed key for every lookup in the constructor, because the constructor takes no key
      // argument from the caller.
      long key = 95301028352856L;
      Object[] timeArgs = xj.d();
      Method timeMethod = xj.d(1308308219243796561L, key);
      long time;
      try {
        // A static call (null target) with no arguments. The result is unboxed from Long, so a
        // null return would throw NullPointerException before o is set.
        time = (Long) timeMethod.invoke(null, timeArgs);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper, so the outer catch and then the caller see the exception
        // the target itself threw, not InvocationTargetException.
        throw e.getTargetException();
      }
      o = time;
      // get(null) reads a static field. Its value becomes the receiver of the next call, which
      // supplies A.
      Object counter = xj.c(1179828913682482899L, key).get(null);
      Object[] counterArgs = xj.d();
      Method counterMethod = xj.d(1175512524519025944L, key);
      int number;
      try {
        // Calls the resolved method on that static value and unboxes the Integer result into A.
        // The same null-unboxing rule as for o applies.
        number = (Integer) counterMethod.invoke(counter, counterArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      A = number;
    } catch (Throwable thrown) {
      // Any Throwable, checked or not, leaves unchanged. The throw keyword only marks this path as
      // ending, since rethrow$ itself always throws.
      throw rethrow$(thrown);
    }
  }

  /**
   * Hands eventId.log(pairs) to a static target as a Runnable, so the logging runs only if and
   * when that target invokes it. The key is split into three parts: bits 63-48 as a char, bits
   * 47-16 as an int and bits 15-0 as a char, placed around the Runnable in the argument order
   * char, int, Runnable, char.
   */
  private static void j(long key, VarargEventId eventId, List pairs) {
    try {
      // Example: a runKey of 0x0001000000020003 splits into 0x0001, 0x00000002 and 0x0003. The
      // reverse shifts in t, O, Y and the other char/int/char methods rebuild the same long from
      // such parts.
      long runKey = key ^ 0x45e3d4c1bca6L;
      Object[] args = xj.a((char) (int) (runKey >>> 48), (int) (runKey << 16 >>> 32), (Runnable) () -> eventId.log(pairs),
                           (char) (int) (runKey << 48 >>> 48));
      Method method = xj.d(4685521335668561925L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Builds the starting record. It creates a new L, then adds an int entry (A) and a long entry
   * (the time elapsed since construction). Both adds go through the same resolved method with the
   * same addKey.
   */
  @NotNull
  private L j(long key) {
    try {
      long addKey = key ^ 0x6fe63b5954d2L;
      L record = new L();
      // The first add pairs a static field value with A, boxed as an Integer.
      Object[] numberArgs = xj.a(addKey, xj.c(-5895918975740902082L, key).get(null),
                                 Integer.valueOf(xj.c(-5895796350024291118L, key).getInt(this)));
      Method addNumber = xj.d(-5899556102824425981L, key);
      Object withNumber;
      try {
        // Invoked on the fresh L. The returned object, not record, is what the second add is
        // called on.
        withNumber = addNumber.invoke(record, numberArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      EventField timeField = (EventField) xj.c(-5895873260362691071L, key).get(null);
      Object[] timeArgs = xj.d();
      Method timeMethod = xj.d(-6028835212164684244L, key);
      long now;
      try {
        now = (Long) timeMethod.invoke(null, timeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Elapsed is the new long reading minus o. For example, with o = 1000 and a reading of 1250,
      // the entry holds 250. The subtraction is done in long arithmetic, so no int overflow
      // occurs.
      Object[] elapsedArgs = xj.a(addKey, timeField, Long.valueOf(now - xj.c(-5896300759994051996L, key).getLong(this)));
      // The same method id as the first add, looked up again. The second entry is appended to
      // whatever the first add returned.
      Method addElapsed = xj.d(-5899556102824425981L, key);
      L result;
      try {
        // Cast to L. If the add returned something else, a ClassCastException goes out through
        // rethrow$.
        result = (L) addElapsed.invoke(withNumber, elapsedArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Passes only the derived key to a static target, split into 16-bit, 32-bit and 16-bit parts
   * (high as char, middle as int, low as char). No record or event id is involved.
   */
  public void A(long key) {
    try {
      long targetKey = key ^ 0x7ed067fb90eeL;
      Object[] args = xj.a((char) (int) (targetKey >>> 48), (int) (targetKey << 16 >>> 32), (char) (int) (targetKey << 48 >>> 48));
      Method method = xj.d(-7177907864779845911L, key);
      try {
        method.invoke(null, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Logs one event with three boolean entries on top of the starting record. The order is fixed
   * because each step needs the previous result: starting record, three chained adds, build into a
   * List, then the static log call.
   */
  public void j(boolean flag, long key, boolean secondFlag, boolean thirdFlag) {
    try {
      // Four keys are derived from key with distinct XOR masks, one per kind of step. The three
      // adds share addKey.
      long recordKey = key ^ 0x6bb4c8a6d809L;
      long addKey = key ^ 0x452f3ff8cdbL;
      long buildKey = key ^ 0x3634092b2df6L;
      long logKey = key ^ 0x1257960935e5L;
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(8514499203573364161L, key);
      Object record;
      try {
        // An instance method invoked on this. It returns the starting record that the entries are
        // added to.
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each add gets addKey, a static field value naming the entry, and the flag boxed as a
      // Boolean.
      Object[] firstArgs = xj.a(addKey, xj.c(8513436522781402741L, key).get(null), Boolean.valueOf(flag));
      Method firstAdd = xj.d(8514612889490775562L, key);
      Object withFirst;
      try {
        withFirst = firstAdd.invoke(record, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = xj.a(addKey, xj.c(8513417991416862584L, key).get(null), Boolean.valueOf(secondFlag));
      // The same method id as the first add, resolved again for each entry. The receiver is now
      // withFirst, so entries accumulate in call order.
      Method secondAdd = xj.d(8514612889490775562L, key);
      Object withSecond;
      try {
        withSecond = secondAdd.invoke(withFirst, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdArgs = xj.a(addKey, xj.c(8513594600523789993L, key).get(null), Boolean.valueOf(thirdFlag));
      Method thirdAdd = xj.d(8514612889490775562L, key);
      Object withThird;
      try {
        withThird = thirdAdd.invoke(withSecond, thirdArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(8514744450509304382L, key);
      List pairs;
      try {
        // The built value is cast to a raw List, the form the static log call takes as its last
        // argument.
        pairs = (List) buildMethod.invoke(withThird, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, xj.c(8513512786131822931L, key).get(null), pairs);
      Method logMethod = xj.d(8514632882360437721L, key);
      try {
        // Static logging call (null target) with logKey, a static field value and the pairs. It
        // ends the method on success.
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The same sequence as the four-argument j overload, but with two boolean entries. Here the key
   * comes last, so callers must keep the parameter order straight.
   */
  public void A(boolean flag, boolean secondFlag, long key) {
    try {
      long recordKey = key ^ 0x75a854a8c17L;
      long addKey = key ^ 0x68bcbe13d8c5L;
      long buildKey = key ^ 0x5ada44c779e8L;
      long logKey = key ^ 0x7eb9dbe561fbL;
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(2465719729637712351L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The first entry carries flag and the second carries secondFlag. Swapping the arguments at
      // a call site swaps the logged values without any error.
      Object[] firstArgs = xj.a(addKey, xj.c(2467656535072974468L, key).get(null), Boolean.valueOf(flag));
      Method firstAdd = xj.d(2465606042174818836L, key);
      Object withFirst;
      try {
        withFirst = firstAdd.invoke(record, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = xj.a(addKey, xj.c(2467694394287029667L, key).get(null), Boolean.valueOf(secondFlag));
      Method secondAdd = xj.d(2465606042174818836L, key);
      Object withSecond;
      try {
        withSecond = secondAdd.invoke(withFirst, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(2464627987597338144L, key);
      List pairs;
      try {
        pairs = (List) buildMethod.invoke(withSecond, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, xj.c(2467775433362992661L, key).get(null), pairs);
      Method logMethod = xj.d(2464702168055685063L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Logs an event that carries only the starting record: no add step, just build and log. The
   * built value is passed as Object, with no List cast.
   */
  public void U(long key) {
    try {
      long recordKey = key ^ 0x630d68fcc4eaL;
      long buildKey = key ^ 0x3e8da9713115L;
      long logKey = key ^ 0x1aee36532906L;
      // The event id is read before the record is made, so a failing lookup stops the method
      // before any record work.
      Object eventId = xj.c(7701071336810055209L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(7695133682642463010L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(7694815919495704285L, key);
      Object built;
      try {
        built = buildMethod.invoke(record, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The log arguments are in the order logKey, event id, built data, the same order as in
      // every logging step in this class.
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(7694687794247915322L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The same record-build-log sequence as U(long), with its own ids and masks, so it logs its own
   * event with no extra entries.
   */
  public void C(long key) {
    try {
      long recordKey = key ^ 0x78f1f39fbea6L;
      long buildKey = key ^ 0x257132124b59L;
      long logKey = key ^ 0x112ad30534aL;
      Object eventId = xj.c(1194102143963541753L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(1190780631172207470L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(1190465101408015505L, key);
      Object built;
      try {
        built = buildMethod.invoke(record, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(1190390916382010742L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Takes the key in three parts and rebuilds it before following the U(long) sequence.
   */
  public void t(char keyHigh, int keyMiddle, char keyLow) {
    try {
      // Rebuilding: keyHigh fills bits 63-48. keyMiddle is shifted left 32 and then unsigned right
      // 16 into bits 47-16, which clears its sign extension. keyLow is masked to bits 15-0. Parts
      // 0x0001, 0x00000002 and 0x0003 give 0x0001000000020003. A keyMiddle of -1 contributes
      // 0x0000FFFFFFFF0000, not all ones.
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x411193b63cabL;
      long buildKey = key ^ 0x1c91523bc954L;
      long logKey = key ^ 0x38f2cd19d147L;
      Object eventId = xj.c(-7881570326956875243L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(-7887006583416762013L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(-7887957630901741924L, key);
      Object built;
      try {
        built = buildMethod.invoke(record, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(-7888010925202690181L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Another event with no entries beyond the starting record, shaped exactly like U(long).
   */
  public void I(long key) {
    try {
      long recordKey = key ^ 0x4aee4d24c3bL;
      long buildKey = key ^ 0x592e255fb9c4L;
      long logKey = key ^ 0x7d4dba7da1d7L;
      Object eventId = xj.c(-2157335627119284592L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(-2153849872516472333L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(-2154939518596061684L, key);
      Object built;
      try {
        built = buildMethod.invoke(record, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(-2154864238626021397L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Delegates to an instance method on this. The argument array holds flag, secondFlag, a derived
   * key and null, the same shape as the overload below that takes a Set.
   */
  public void j(boolean flag, long key, boolean secondFlag) {
    try {
      Object[] args = xj.a(flag, secondFlag, key ^ 0xc109045c6bcL, null);
      Method method = xj.d(4673049507734313409L, key);
      try {
        method.invoke(this, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Logs two boolean entries. When values is non-null, it also logs four entries saying whether
   * values contains each of four static values.
   */
  public void j(boolean flag, boolean secondFlag, @Nullable long key, @Nullable Set values) {
    try {
      long recordKey = key ^ 0x162595422850L;
      long addKey = key ^ 0x79c3ae1b7c82L;
      long buildKey = key ^ 0x4ba554cfddafL;
      long logKey = key ^ 0x6fc6cbedc5bcL;
      // Called before any other work. Its result matters only at the null check after the two flag
      // entries.
      String[] flags = I.j();
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(-8759239073241840232L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstArgs = xj.a(addKey, xj.c(-8759193505179542414L, key).get(null), Boolean.valueOf(flag));
      Method firstAdd = xj.d(-8759352983505097133L, key);
      Object withFirst;
      try {
        withFirst = firstAdd.invoke(record, firstArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArgs = xj.a(addKey, xj.c(-8759110782254003211L, key).get(null), Boolean.valueOf(secondFlag));
      Method secondAdd = xj.d(-8759352983505097133L, key);
      L builder;
      try {
        // Kept typed as L so the four optional adds below can be called on it without reassigning
        // the variable.
        builder = (L) secondAdd.invoke(withFirst, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // When I.j() returned null, the method ends here. The two flags have been added, but nothing
      // is built or logged.
      if (flags == null) {
        return;
      }
      // A null values skips all four membership entries, so the event then carries only the two
      // flags and the starting record. An empty set still adds all four entries, each as false.
      if (values != null) {
        Object firstField = xj.c(-8759050022765946440L, key).get(null);
        Object[] firstContainsArgs = xj.a(xj.c(-8758507741675774965L, key).get(null));
        Method firstContains = xj.d(-8934920445843154269L, key);
        boolean hasFirst;
        try {
          // Calls contains on values with a static field value as the argument, then unboxes the
          // Boolean result.
          hasFirst = (Boolean) firstContains.invoke(values, firstContainsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] firstValueArgs = xj.a(addKey, firstField, Boolean.valueOf(hasFirst));
        Method firstValueAdd = xj.d(-8759352983505097133L, key);
        try {
          // The return value is not kept. The later build runs on builder, so this entry reaches
          // the event only through changes made to builder itself.
          firstValueAdd.invoke(builder, firstValueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The second membership entry pairs its own static field with the result of a contains
        // check for a different static value.
        Object secondField = xj.c(-8758958168081658508L, key).get(null);
        Object[] secondContainsArgs = xj.a(xj.c(-8758381589277354926L, key).get(null));
        Method secondContains = xj.d(-8934920445843154269L, key);
        boolean hasSecond;
        try {
          hasSecond = (Boolean) secondContains.invoke(values, secondContainsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] secondValueArgs = xj.a(addKey, secondField, Boolean.valueOf(hasSecond));
        Method secondValueAdd = xj.d(-8759352983505097133L, key);
        try {
          secondValueAdd.invoke(builder, secondValueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The third membership entry follows the same read-check-add steps as the first two.
        Object thirdField = xj.c(-8759467507823210358L, key).get(null);
        Object[] thirdContainsArgs = xj.a(xj.c(-8758880760100199489L, key).get(null));
        Method thirdContains = xj.d(-8934920445843154269L, key);
        boolean hasThird;
        try {
          hasThird = (Boolean) thirdContains.invoke(values, thirdContainsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] thirdValueArgs = xj.a(addKey, thirdField, Boolean.valueOf(hasThird));
        Method thirdValueAdd = xj.d(-8759352983505097133L, key);
        try {
          thirdValueAdd.invoke(builder, thirdValueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // The fourth and last membership entry. All four adds use the same method id and addKey.
        Object fourthField = xj.c(-8759382546027954606L, key).get(null);
        Object[] fourthContainsArgs = xj.a(xj.c(-8758836587053016801L, key).get(null));
        Method fourthContains = xj.d(-8934920445843154269L, key);
        boolean hasFourth;
        try {
          hasFourth = (Boolean) fourthContains.invoke(values, fourthContainsArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] fourthValueArgs = xj.a(addKey, fourthField, Boolean.valueOf(hasFourth));
        Method fourthValueAdd = xj.d(-8759352983505097133L, key);
        try {
          fourthValueAdd.invoke(builder, fourthValueArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // The event id is fetched after the optional entries, just before build.
      Object eventId = xj.c(-8758762727641334087L, key).get(null);
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(-8758639912427650457L, key);
      Object built;
      try {
        built = buildMethod.invoke(builder, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(-8758532677900911744L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Rebuilds the key from its three parts, then logs one boolean entry on the starting record. The
   * event id comes from a static field read inline at the log step.
   */
  public void j(char keyHigh, int keyMiddle, boolean flag, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x72f9446983f3L;
      long addKey = key ^ 0x1d1f7f30d721L;
      long buildKey = key ^ 0x2f7985e4760cL;
      long logKey = key ^ 0xb1a1ac66e1fL;
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(3302135390812073531L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = xj.a(addKey, xj.c(3305593905868160399L, key).get(null), Boolean.valueOf(flag));
      Method flagAdd = xj.d(3302231450190874096L, key);
      Object withFlag;
      try {
        withFlag = flagAdd.invoke(record, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(3301256979797420484L, key);
      List pairs;
      try {
        pairs = (List) buildMethod.invoke(withFlag, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, xj.c(3304768816008936585L, key).get(null), pairs);
      Method logMethod = xj.d(3301160740252749859L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Logs group and context entries from the rebuilt key. Both are added through the same resolved
   * method, group first, each on the previous result. A null context is passed to the add
   * unchanged.
   */
  public void A(@NotNull char keyHigh, @NotNull @Nullable A group, @Nullable j context, int keyMiddle, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x45083fed31adL;
      long addKey = key ^ 0x2aee04b4657fL;
      long buildKey = key ^ 0x1888fe60c452L;
      long logKey = key ^ 0x3ceb6142dc41L;
      Object eventId = xj.c(-6951910204843013006L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(-6949690477157426075L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The group object is passed as is. It is not boxed or converted.
      Object[] groupArgs = xj.a(addKey, xj.c(-6952800863102809582L, key).get(null), group);
      Method groupAdd = xj.d(-6949663408408709202L, key);
      Object withGroup;
      try {
        withGroup = groupAdd.invoke(record, groupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = xj.a(addKey, xj.c(-6952403812906436369L, key).get(null), context);
      Method contextAdd = xj.d(-6949663408408709202L, key);
      Object withContext;
      try {
        withContext = contextAdd.invoke(withGroup, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(-6949515702044845158L, key);
      Object built;
      try {
        built = buildMethod.invoke(withContext, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(-6949577856460545411L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Rebuilds the key, then logs only the group entry on the starting record.
   */
  public void j(@NotNull char keyHigh, int keyMiddle, char keyLow, @NotNull A group) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x4747674c4b87L;
      long addKey = key ^ 0x28a15c151f55L;
      long buildKey = key ^ 0x1ac7a6c1be78L;
      long logKey = key ^ 0x3ea439e3a66bL;
      Object eventId = xj.c(-1896144670597792184L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(-1898338598001007025L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] groupArgs = xj.a(addKey, xj.c(-1898071270019616712L, key).get(null), group);
      Method groupAdd = xj.d(-1898311514756625020L, key);
      Object withGroup;
      try {
        withGroup = groupAdd.invoke(record, groupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(-1899289765761556048L, key);
      Object built;
      try {
        built = buildMethod.invoke(withGroup, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(-1899356249777055657L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The same entries as A(char, A, j, int, char): group, then context. The group comes first in
   * the parameter list, and the ids and event differ.
   */
  public void j(@NotNull A group, @Nullable char keyHigh, @Nullable j context, int keyMiddle, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x790f75fece41L;
      long addKey = key ^ 0x16e94ea79a93L;
      long buildKey = key ^ 0x248fb4733bbeL;
      long logKey = key ^ 0xec2b5123adL;
      Object eventId = xj.c(6947478939137628676L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(6944974290778203017L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] groupArgs = xj.a(addKey, xj.c(6948645707383944702L, key).get(null), group);
      Method groupAdd = xj.d(6945089335558883394L, key);
      Object withGroup;
      try {
        withGroup = groupAdd.invoke(record, groupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = xj.a(addKey, xj.c(6946843751506511619L, key).get(null), context);
      Method contextAdd = xj.d(6945089335558883394L, key);
      Object withContext;
      try {
        withContext = contextAdd.invoke(withGroup, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(6945219460404733046L, key);
      Object built;
      try {
        built = buildMethod.invoke(withContext, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(6945148509627374993L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Logs event, context and group entries in that order, each chained on the previous add. The key
   * is passed whole, not in parts.
   */
  public void j(@Nullable FusInputEvent event, @Nullable j context, @NotNull long key, @NotNull A group) {
    try {
      long recordKey = key ^ 0x266cc73e1b7L;
      long addKey = key ^ 0x6d80f72ab565L;
      long buildKey = key ^ 0x5fe60dfe1448L;
      long logKey = key ^ 0x7b8592dc0c5bL;
      Object eventId = xj.c(5736658977228113263L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(5735327785841527935L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // event may be null. It is handed to the add like any other value.
      Object[] eventArgs = xj.a(addKey, xj.c(5736543071901131576L, key).get(null), event);
      Method eventAdd = xj.d(5735213855682488244L, key);
      Object withEvent;
      try {
        withEvent = eventAdd.invoke(record, eventArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = xj.a(addKey, xj.c(5737127427834718453L, key).get(null), context);
      Method contextAdd = xj.d(5735213855682488244L, key);
      Object withContext;
      try {
        withContext = contextAdd.invoke(withEvent, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] groupArgs = xj.a(addKey, xj.c(5735605830106257928L, key).get(null), group);
      Method groupAdd = xj.d(5735213855682488244L, key);
      Object withGroup;
      try {
        withGroup = groupAdd.invoke(withContext, groupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(5734238071025617792L, key);
      Object built;
      try {
        built = buildMethod.invoke(withGroup, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(5734318917545980519L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Forwards a call carrying only callKey to the r stored in g. When I.j() is non-null and g is
   * null, it returns without calling anything.
   */
  public void Q(long key) {
    try {
      long callKey = key ^ 0x3fc28c8872bcL;
      String[] flags = I.j();
      // The field is looked up by id and read from this. Being r-typed, it is g.
      r listener = (r) xj.c(1679622193603651877L, key).get(this);
      if (flags != null) {
        if (listener == null) {
          return;
        }
        // Re-reads the volatile field. The call below uses this second value.
        listener = (r) xj.c(1679622193603651877L, key).get(this);
      }
      Object[] args = xj.a(callKey);
      Method method = xj.d(1680786123285335936L, key);
      try {
        // An instance call with the r as its receiver. The r must have been stored earlier by j(A,
        // j, String, FusInputEvent, long).
        method.invoke(listener, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Starts a tracked interaction. It first stores in g a new r built from the key parts and all
   * four inputs, replacing any earlier one. It then logs context, value, event and group entries.
   */
  public void j(@NotNull A group, @Nullable j context, @Nullable String value, @Nullable FusInputEvent event, long key) {
    try {
      long listenerKey = key ^ 0x68065ef92f0cL;
      // listenerKey is split into 16-bit, 32-bit and 16-bit parts for the r constructor. The
      // constructor's argument order is high part, this, group, middle part, low part, context,
      // value, event.
      int listenerKeyHigh = (int) (listenerKey >>> 48);
      int listenerKeyMiddle = (int) (listenerKey << 16 >>> 32);
      int listenerKeyLow = (int) (listenerKey << 48 >>> 48);
      long recordKey = key ^ 0x6537440a6ec2L;
      long addKey = key ^ 0xad17f533a10L;
      long buildKey = key ^ 0x38b785879b3dL;
      long logKey = key ^ 0x1cd41aa5832eL;
      // Called for its effect only. The result is discarded.
      I.j();
      r listener = new r((char) listenerKeyHigh, this, group, listenerKeyMiddle, (char) listenerKeyLow, context, value, event);
      // Stored before any logging, so the new r is in g even if a later lookup or the log call
      // throws.
      xj.c(-4546310424260608382L, key).set(this, listener);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(-4547899593052224758L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = xj.a(addKey, xj.c(-4545475978486044800L, key).get(null), context);
      Method contextAdd = xj.d(-4547802416990132031L, key);
      Object withContext;
      try {
        withContext = contextAdd.invoke(record, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // value is a nullable String. It goes into the record as one entry, between context and
      // event.
      Object[] valueArgs = xj.a(addKey, xj.c(-4545905177401196004L, key).get(null), value);
      Method valueAdd = xj.d(-4547802416990132031L, key);
      Object withValue;
      try {
        withValue = valueAdd.invoke(withContext, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] eventArgs = xj.a(addKey, xj.c(-4546053049891902387L, key).get(null), event);
      Method eventAdd = xj.d(-4547802416990132031L, key);
      Object withEvent;
      try {
        withEvent = eventAdd.invoke(withValue, eventArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] groupArgs = xj.a(addKey, xj.c(-4544817790114261635L, key).get(null), group);
      Method groupAdd = xj.d(-4547802416990132031L, key);
      Object withGroup;
      try {
        withGroup = groupAdd.invoke(withEvent, groupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(-4548217304676481803L, key);
      List pairs;
      try {
        pairs = (List) buildMethod.invoke(withGroup, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, xj.c(-4546328570474115368L, key).get(null), pairs);
      Method logMethod = xj.d(-4548349759389631214L, key);
      try {
        // There is no return after this call, unlike in the other logging methods, because the
        // check below still has to run.
        logMethod.invoke(null, logArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Only for a non-negative key, and only when d.j() returns null, does I.j receive a fresh
      // one-element array.
      if (key >= 0L && d.j() == null) {
        I.j(new String[1]);
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Ends the interaction started by j(A, j, String, FusInputEvent, long). If I.j() is non-null and
   * g holds an r, it calls that r with callKey and flag. Either way g is then set to null, so a
   * second call has nothing to forward to.
   */
  public void r(boolean flag, long key) {
    try {
      long callKey = key ^ 0x6dcbb7d3bdf8L;
      String[] flags = I.j();
      // The field is read twice, once for this check and once for the call target. Between the
      // reads another thread may change it.
      if (flags != null && (r) xj.c(-6684178043409916585L, key).get(this) != null) {
        Object listener = xj.c(-6684178043409916585L, key).get(this);
        // The argument order is callKey then flag. The tracker counterpart A(long, boolean) uses
        // the reverse order.
        Object[] args = xj.a(callKey, flag);
        Method method = xj.d(-6691921799563535513L, key);
        try {
          method.invoke(listener, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Runs even when nothing was called, so g is cleared on every normal exit.
      xj.c(-6684178043409916585L, key).set(this, null);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Forwards a call carrying only callKey to the o in field j. It has the same early return as Q
   * when I.j() is non-null and the field is null.
   */
  public void j_3(long key) {
    try {
      long callKey = key ^ 0x7e592c329b7fL;
      String[] flags = I.j();
      o tracker = (o) xj.c(-4849564285604830609L, key).get(this);
      if (flags != null) {
        if (tracker == null) {
          return;
        }
        tracker = (o) xj.c(-4849564285604830609L, key).get(this);
      }
      Object[] args = xj.a(callKey);
      Method method = xj.d(-4848909414564676298L, key);
      try {
        method.invoke(tracker, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Like j_3, but also passes flag after callKey, to a different resolved method.
   */
  public void o(long key, boolean flag) {
    try {
      long callKey = key ^ 0x7c6f2af38835L;
      String[] flags = I.j();
      o tracker = (o) xj.c(-1417286888791199095L, key).get(this);
      if (flags != null) {
        if (tracker == null) {
          return;
        }
        tracker = (o) xj.c(-1417286888791199095L, key).get(this);
      }
      Object[] args = xj.a(callKey, flag);
      Method method = xj.d(-1417710434626673456L, key);
      try {
        method.invoke(tracker, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Rebuilds the key from three parts, then forwards to the o in field j in the same way as j_3.
   */
  public void O(char keyHigh, int keyMiddle, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long callKey = key ^ 0x734f09693bf9L;
      String[] flags = I.j();
      o tracker = (o) xj.c(3372030700961132566L, key).get(this);
      if (flags != null) {
        if (tracker == null) {
          return;
        }
        tracker = (o) xj.c(3372030700961132566L, key).get(this);
      }
      Object[] args = xj.a(callKey);
      Method method = xj.d(3372252134496856022L, key);
      try {
        method.invoke(tracker, args);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Creates a new o bound to this with a derived key and stores it in field j. An earlier tracker
   * is replaced without being called.
   */
  public void g(long key) {
    try {
      o tracker = new o(this, key ^ 0x16b32ef5798aL);
      xj.c(9185002266375791018L, key).set(this, tracker);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The final call to the tracker. If I.j() is non-null and field j holds an o, it passes flag
   * then callKey (the reverse of o(long, boolean)). It then clears field j even when no tracker
   * was present.
   */
  public void A(long key, boolean flag) {
    try {
      long callKey = key ^ 0x74153ed6b19eL;
      String[] flags = I.j();
      if (flags != null && (o) xj.c(7345629343774325549L, key).get(this) != null) {
        Object tracker = xj.c(7345629343774325549L, key).get(this);
        Object[] args = xj.a(flag, callKey);
        Method method = xj.d(7347590849705368089L, key);
        try {
          method.invoke(tracker, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Clearing happens on every normal exit, so j_3, o(long, boolean) and O find nothing
      // afterwards until g(long) runs again.
      xj.c(7345629343774325549L, key).set(this, null);
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Logs flag, group, source and detail entries, chained in that order. detail is nullable and is
   * passed as given.
   */
  public void j(boolean flag, @NotNull A group, @NotNull X source, @Nullable t detail, long key) {
    try {
      long recordKey = key ^ 0x694e09ec958bL;
      long addKey = key ^ 0x6a832b5c159L;
      long buildKey = key ^ 0x34cec8616074L;
      long logKey = key ^ 0x10ad57437867L;
      Object eventId = xj.c(4298061584728504691L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(4299689780919957571L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The boolean entry is added first and the object entries after it. All four adds share one
      // method id and addKey.
      Object[] flagArgs = xj.a(addKey, xj.c(4298632602022226935L, key).get(null), Boolean.valueOf(flag));
      Method flagAdd = xj.d(4299804826235376520L, key);
      Object withFlag;
      try {
        withFlag = flagAdd.invoke(record, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] groupArgs = xj.a(addKey, xj.c(4297731699870789172L, key).get(null), group);
      Method groupAdd = xj.d(4299804826235376520L, key);
      Object withGroup;
      try {
        withGroup = groupAdd.invoke(withFlag, groupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = xj.a(addKey, xj.c(4297939408681993410L, key).get(null), source);
      Method sourceAdd = xj.d(4299804826235376520L, key);
      Object withSource;
      try {
        withSource = sourceAdd.invoke(withGroup, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] detailArgs = xj.a(addKey, xj.c(4297895650764191671L, key).get(null), detail);
      Method detailAdd = xj.d(4299804826235376520L, key);
      Object withDetail;
      try {
        withDetail = detailAdd.invoke(withSource, detailArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(4298809042049941436L, key);
      Object built;
      try {
        built = buildMethod.invoke(withDetail, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(4298702907034699355L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Rebuilds the key from its parts, then logs a flag entry and a group entry.
   */
  public void j(char keyHigh, @NotNull boolean flag, int keyMiddle, char keyLow, @NotNull A group) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x24e6f80fc720L;
      long addKey = key ^ 0x4b00c35693f2L;
      long buildKey = key ^ 0x7966398232dfL;
      long logKey = key ^ 0x5d05a6a02accL;
      Object eventId = xj.c(7570240854613187858L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(7566290073021262568L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = xj.a(addKey, xj.c(7569568265741138268L, key).get(null), Boolean.valueOf(flag));
      Method flagAdd = xj.d(7566245413693833507L, key);
      Object withFlag;
      try {
        withFlag = flagAdd.invoke(record, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] groupArgs = xj.a(addKey, xj.c(7570499971399072927L, key).get(null), group);
      Method groupAdd = xj.d(7566245413693833507L, key);
      Object withGroup;
      try {
        withGroup = groupAdd.invoke(withFlag, groupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(7566959576809794839L, key);
      Object built;
      try {
        built = buildMethod.invoke(withGroup, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(7566964556889412848L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Logs flag and source entries. The event id is read after the adds and just before build.
   */
  public void j(boolean flag, X source, long key) {
    try {
      long recordKey = key ^ 0x3bd95336e620L;
      long addKey = key ^ 0x543f686fb2f2L;
      long buildKey = key ^ 0x665992bb13dfL;
      long logKey = key ^ 0x423a0d990bccL;
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(5188361744292383720L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = xj.a(addKey, xj.c(5191697114541381724L, key).get(null), Boolean.valueOf(flag));
      Method flagAdd = xj.d(5188334933745033251L, key);
      Object withFlag;
      try {
        withFlag = flagAdd.invoke(record, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = xj.a(addKey, xj.c(5192100106437850985L, key).get(null), source);
      Method sourceAdd = xj.d(5188334933745033251L, key);
      L withSource;
      try {
        withSource = (L) sourceAdd.invoke(withFlag, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object eventId = xj.c(5190744392693622117L, key).get(null);
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(5189029246626286615L, key);
      Object built;
      try {
        built = buildMethod.invoke(withSource, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(5189093535644939760L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Rebuilds the key from the char, int and char parameters spread across the list, then logs
   * flag, source and context entries.
   */
  public void j(char keyHigh, int keyMiddle, @Nullable boolean flag, X source, @Nullable j context, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x5ecc59aee4cfL;
      long addKey = key ^ 0x312a62f7b01dL;
      long buildKey = key ^ 0x34c98231130L;
      long logKey = key ^ 0x272f07010923L;
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(5399717621624867079L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] flagArgs = xj.a(addKey, xj.c(5396429534162639539L, key).get(null), Boolean.valueOf(flag));
      Method flagAdd = xj.d(5399761214245397196L, key);
      Object withFlag;
      try {
        withFlag = flagAdd.invoke(record, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArgs = xj.a(addKey, xj.c(5395715447962662278L, key).get(null), source);
      Method sourceAdd = xj.d(5399761214245397196L, key);
      Object withSource;
      try {
        withSource = sourceAdd.invoke(withFlag, sourceArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = xj.a(addKey, xj.c(5397003768264928653L, key).get(null), context);
      Method contextAdd = xj.d(5399761214245397196L, key);
      L withContext;
      try {
        withContext = (L) contextAdd.invoke(withSource, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object eventId = xj.c(5397218245652795288L, key).get(null);
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(5398768730213568248L, key);
      Object built;
      try {
        built = buildMethod.invoke(withContext, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(5398751655640200991L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Logs an event with only the starting record, like U(long). It does not touch field j.
   */
  public void o(long key) {
    try {
      long recordKey = key ^ 0x6cbddd36427bL;
      long buildKey = key ^ 0x313d1cbbb784L;
      long logKey = key ^ 0x155e8399af97L;
      Object eventId = xj.c(-1418713496059751364L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(-1415373964313186381L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(-1416252340968265652L, key);
      Object built;
      try {
        built = buildMethod.invoke(record, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(-1416370574772088405L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Logs one context entry on the starting record, with the key passed whole.
   */
  public void j(@Nullable long key, @Nullable j context) {
    try {
      long recordKey = key ^ 0x234147427894L;
      long addKey = key ^ 0x4ca77c1b2c46L;
      long buildKey = key ^ 0x7ec186cf8d6bL;
      long logKey = key ^ 0x5aa219ed9578L;
      Object eventId = xj.c(-2972789854172684102L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(-2975512538420964004L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = xj.a(addKey, xj.c(-2973079612431748650L, key).get(null), context);
      Method contextAdd = xj.d(-2975555842173305193L, key);
      Object withContext;
      try {
        withContext = contextAdd.invoke(record, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(-2974845242245557597L, key);
      Object built;
      try {
        built = buildMethod.invoke(withContext, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(-2974832561423848636L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Rebuilds the key from three parts, then logs an event with only the starting record.
   */
  public void Y(char keyHigh, int keyMiddle, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x16526c994a12L;
      long buildKey = key ^ 0x4bd2ad14bfedL;
      long logKey = key ^ 0x6fb13236a7feL;
      Object eventId = xj.c(-2007194191494488709L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(-2003277134668650534L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(-2003803796434952155L, key);
      Object built;
      try {
        built = buildMethod.invoke(record, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(-2003696557344695870L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The same shape as Y, with its own ids, masks and event.
   */
  public void L(char keyHigh, int keyMiddle, char keyLow) {
    try {
      long key = (long) keyHigh << 48 | (long) keyMiddle << 32 >>> 16 | (long) keyLow << 48 >>> 48;
      long recordKey = key ^ 0x5bd657e6028dL;
      long buildKey = key ^ 0x656966bf772L;
      long logKey = key ^ 0x22350949ef61L;
      Object eventId = xj.c(-6000458304096815803L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(-6003962909039333563L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(-6003788048027539270L, key);
      Object built;
      try {
        built = buildMethod.invoke(record, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(-6003794058899320483L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Logs an event with only the starting record, taking the key whole.
   */
  public void X(long key) {
    try {
      long recordKey = key ^ 0xe7526481d06L;
      long buildKey = key ^ 0x53f5e7c5e8f9L;
      long logKey = key ^ 0x779678e7f0eaL;
      Object eventId = xj.c(-5534441485814603040L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(-5537468039681216306L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(-5537994641334651087L, key);
      Object built;
      try {
        built = buildMethod.invoke(record, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(-5537904994699014442L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Logs an event with only the starting record. It is unrelated to the two-argument r, which
   * clears g.
   */
  public void r(long key) {
    try {
      long recordKey = key ^ 0x2843db415c9cL;
      long buildKey = key ^ 0x75c31acca963L;
      long logKey = key ^ 0x51a085eeb170L;
      Object eventId = xj.c(-960454154048415752L, key).get(null);
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(-955660189771386540L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(-954990711752460629L, key);
      Object built;
      try {
        built = buildMethod.invoke(record, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, eventId, built);
      Method logMethod = xj.d(-954958243882086580L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Logs one kind entry. The built value is cast to List, and the event id is read inline at log
   * time.
   */
  public void j(long key, g kind) {
    try {
      long recordKey = key ^ 0x25b34d1c3247L;
      long addKey = key ^ 0x4a5576456695L;
      long buildKey = key ^ 0x78338c91c7b8L;
      long logKey = key ^ 0x5c5013b3dfabL;
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(-7176523465025069169L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] kindArgs = xj.a(addKey, xj.c(-7173602603080786491L, key).get(null), kind);
      Method kindAdd = xj.d(-7176568160287083452L, key);
      Object withKind;
      try {
        withKind = kindAdd.invoke(record, kindArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(-7177544898450614160L, key);
      List pairs;
      try {
        pairs = (List) buildMethod.invoke(withKind, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, xj.c(-7173573423506499430L, key).get(null), pairs);
      Method logMethod = xj.d(-7177537714918612585L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Logs one context entry. The key comes second here, unlike in j(long, j).
   */
  public void A(@Nullable j context, long key) {
    try {
      long recordKey = key ^ 0x471808444e91L;
      long addKey = key ^ 0x28fe331d1a43L;
      long buildKey = key ^ 0x1a98c9c9bb6eL;
      long logKey = key ^ 0x3efb56eba37dL;
      Object[] recordArgs = xj.a(recordKey);
      Method recordMethod = xj.d(-2255811634361228455L, key);
      Object record;
      try {
        record = recordMethod.invoke(this, recordArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] contextArgs = xj.a(addKey, xj.c(-2254021370569914413L, key).get(null), context);
      Method contextAdd = xj.d(-2255784567188371310L, key);
      Object withContext;
      try {
        withContext = contextAdd.invoke(record, contextArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] buildArgs = xj.a(buildKey);
      Method buildMethod = xj.d(-2255636721826306906L, key);
      List pairs;
      try {
        pairs = (List) buildMethod.invoke(withContext, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] logArgs = xj.a(logKey, xj.c(-2253015531213895624L, key).get(null), pairs);
      Method logMethod = xj.d(-2255703274427065023L, key);
      try {
        logMethod.invoke(null, logArgs);
        return;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  // Lets checked exceptions from reflective calls pass without being declared.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so the original Throwable object is
    // thrown unchanged and the method never returns normally.
    throw (T) thrown;
  }
}
